package app.resources;

/**
 * Holder for groups of resource ids. Its nested classes hold only static final int fields set from
 * literals, so each field is a compile-time constant. javac copies the number into every class
 * that reads it, so changing a value here reaches callers only once they are recompiled as well.
 */
public final class AppResources{

	// View ids.
	public static final class Id2 {
		/**
		 * Entries are sorted by name in ASCII order, not by value. Uppercase letters come before
		 * '_', and '_' comes before lowercase, so StepRunStatus is first and approvalNo sits above
		 * approval_comment. A field's position therefore says nothing about its number. Because
		 * these are constants, they can be used as switch case labels, but two names with the same
		 * value in one switch will not compile.
		 */
		public static final int StepRunStatus = 2131428069;
		public static final int about_jintai = 2131428517;
		public static final int acceptance_notice = 2131427336;
		public static final int acceptance_notice_text = 2131428219;
		public static final int activation = 2131428015;
		public static final int add_flag = 2131427619;
		public static final int add_passenger = 2131428316;
		public static final int add_passengers = 2131427634;
		public static final int addaddress = 2131427629;
		public static final int address = 2131427632;
		public static final int address_list = 2131427631;
		public static final int adults_num = 2131427717;
		public static final int after_day = 2131427417;
		public static final int after_day_price = 2131427418;
		public static final int again = 2131427364;
		public static final int air_number = 2131427409;
		public static final int airline = 2131427531;
		public static final int airline_information = 2131428483;
		public static final int airline_list = 2131427456;
		public static final int airlines = 2131428484;
		public static final int airlines_text = 2131428485;
		/**
		 * airport_strategy, airport_strategy_img and airport_strategy_text are currently
		 * 2131427399, 2131427400 and 2131427401. The same base, _img and _text pattern appears
		 * with check_in, but the adjacency holds only for the values listed here.
		 */
		public static final int airport_shuttle_bus = 2131428480;
		public static final int airport_strategy = 2131427399;
		public static final int airport_strategy_img = 2131427400;
		public static final int airport_strategy_text = 2131427401;
		public static final int airtag = 2131427433;
		/**
		 * airtag_ow and airtag_ow2 are two unrelated values, 2131427693 and 2131427704. The
		 * trailing 2 does not mean an offset from the first.
		 */
		public static final int airtag_ow = 2131427693;
		public static final int airtag_ow2 = 2131427704;
		public static final int airtype = 2131428061;
		public static final int all = 2131428093;
		public static final int all_orders = 2131428503;
		public static final int applicant = 2131427594;
		public static final int apply_amount = 2131427592;
		public static final int apply_time = 2131427596;
		public static final int approvalNo = 2131427880;
		public static final int approval_comment = 2131427725;
		public static final int approval_image = 2131428064;
		public static final int approval_note = 2131427597;
		public static final int approval_order_number = 2131427548;
		public static final int approval_time = 2131427571;
		public static final int approvaled = 2131428458;
		public static final int approvaled_num = 2131428459;
		public static final int approver = 2131427595;
		public static final int arrivaltime = 2131428266;
		public static final int arrivedate = 2131428527;
		public static final int arrivetime = 2131428528;
		/**
		 * arrow and arrow_up are separate ids, 2131427681 and 2131427468. The longer name has the
		 * smaller value, another case where order by name does not follow order by value.
		 */
		public static final int arrow = 2131427681;
		public static final int arrow_up = 2131427468;
		/**
		 * back and back_forth are different ids. back_forth is 2131427406, not an offset from back
		 * (2131427338).
		 */
		public static final int back = 2131427338;
		public static final int back_forth = 2131427406;
		public static final int backendorse = 2131427980;
		public static final int before_day = 2131427412;
		public static final int before_day_price = 2131427413;
		public static final int bg_tishi = 2131428228;
		public static final int birthday = 2131427373;
		public static final int birthday_text = 2131427374;
		public static final int boardcity = 2131428522;
		public static final int boardpointname = 2131428524;
		public static final int bottom_pop = 2131428287;
		public static final int bottom_pop_bg = 2131428286;
		public static final int bt_submit = 2131428028;
		public static final int btn_cancle_order = 2131427862;
		public static final int btn_costtype = 2131428300;
		public static final int btn_guarantee = 2131427753;
		public static final int btn_ischeck = 2131428465;
		public static final int btn_jddh = 2131427770;
		public static final int btn_no = 2131427605;
		public static final int btn_order = 2131427998;
		public static final int btn_paorpu = 2131427842;
		public static final int btn_reservation = 2131427755;
		public static final int btn_room_ins = 2131427866;
		public static final int btn_submit = 2131427603;
		public static final int btn_tel = 2131427872;
		public static final int btn_yes = 2131427604;
		public static final int button_one = 2131427454;
		public static final int button_three = 2131427775;
		public static final int button_two = 2131427455;
		public static final int calendar_grid = 2131428645;
		public static final int calendar_view = 2131428715;
		public static final int cancel = 2131428386;
		public static final int cancle_order = 2131428169;
		public static final int cangwei = 2131428559;
		public static final int car_rental = 2131428498;
		public static final int car_valid_time = 2131427523;
		/**
		 * cardNo, card_id and cardid are three separate constants with three different values.
		 * Each stands for its own view, so the spelling has to match the one that view was given.
		 */
		public static final int cardNo = 2131427881;
		public static final int card_id = 2131428085;
		public static final int card_type = 2131427368;
		public static final int card_type_text = 2131427369;
		public static final int cardid = 2131427342;
		public static final int carrier_img = 2131428195;
		public static final int carriername = 2131428196;
		public static final int carriertelstr = 2131428199;
		public static final int catalog = 2131428204;
		public static final int cb_check = 2131427822;
		public static final int check_afrika = 2131428445;
		public static final int check_america_n = 2131428433;
		public static final int check_america_s = 2131428437;
		public static final int check_asia = 2131428429;
		public static final int check_europe = 2131428441;
		public static final int check_hot = 2131428425;
		public static final int check_in = 2131427402;
		public static final int check_in_img = 2131427403;
		public static final int check_in_text = 2131427404;
		public static final int check_oceania = 2131428449;
		public static final int checkbox = 2131427623;
		public static final int chengben = 2131427624;
		public static final int chk_ow = 2131428100;
		public static final int chk_passenger = 2131428106;
		public static final int chk_rt = 2131428103;
		public static final int chk_sel = 2131428007;
		/**
		 * chk_select_2 to chk_select_4 follow chk_select by one each, up to 2131428470.
		 * chk_select_5 is 2131428472, two further on, so the five cannot be reached by adding 0 to
		 * 4 to chk_select.
		 */
		public static final int chk_select = 2131428467;
		public static final int chk_select_2 = 2131428468;
		public static final int chk_select_3 = 2131428469;
		public static final int chk_select_4 = 2131428470;
		public static final int chk_select_5 = 2131428472;
		public static final int choose_date = 2131427414;
		public static final int choose_texting = 2131427686;
		public static final int chupiao = 2131428056;
		public static final int city = 2131427479;
		public static final int clear_cache = 2131428221;
		public static final int clear_cache_text = 2131428222;
		public static final int code = 2131427363;
		public static final int colck = 2131428293;
		public static final int collection_list = 2131427782;
		public static final int comment = 2131428096;
		public static final int commonly_used_address = 2131428514;
		public static final int commonly_used_passengers = 2131428513;
		public static final int contact = 2131427690;
		public static final int contact_name = 2131427995;
		public static final int contact_phone = 2131427639;
		public static final int content = 2131428215;
		public static final int controlnormal = 2131428277;
		/**
		 * costCenterName and costType sort ahead of cost_center_li and cost_type because uppercase
		 * letters come before '_'. cost_type and costType hold different numbers.
		 */
		public static final int costCenterName = 2131428176;
		public static final int costType = 2131428296;
		public static final int cost_center_li = 2131427636;
		public static final int cost_center_text = 2131427637;
		public static final int cost_text = 2131428562;
		public static final int cost_text2 = 2131428591;
		public static final int cost_type = 2131428284;
		public static final int costcenter = 2131427358;
		public static final int country = 2131427349;
		public static final int country_lvcountry = 2131427616;
		/**
		 * country_text, gender_text and id_card_text are separate ids from country, gender and
		 * id_card. The plain name and its _text partner never share a value.
		 */
		public static final int country_text = 2131427901;
		public static final int cvv = 2131427882;
		public static final int daohang = 2131428644;
		public static final int date = 2131427415;
		public static final int datepicker = 2131428473;
		public static final int dealerUserName = 2131428068;
		public static final int del = 2131427642;
		public static final int delete = 2131427562;
		public static final int departmentname = 2131428092;
		/**
		 * departruedate, departruetime, departruetime_ow and departruetime_rt are spelled as they
		 * stand. departuretime is a different field with a different value, so correcting the
		 * spelling in a caller switches it to another id.
		 */
		public static final int departruedate = 2131428526;
		public static final int departruetime = 2131428009;
		public static final int departruetime_ow = 2131428102;
		public static final int departruetime_rt = 2131428105;
		public static final int departuretime = 2131428262;
		public static final int detail_head = 2131427983;
		public static final int detailed_address = 2131427641;
		public static final int determine = 2131427617;
		public static final int dia_phone = 2131428198;
		public static final int dialog = 2131427614;
		public static final int dianhua0 = 2131428545;
		public static final int dibiao = 2131428570;
		public static final int dingdan = 2131428180;
		public static final int divider_line = 2131427630;
		public static final int dom_listview = 2131428202;
		public static final int duihao = 2131427432;
		public static final int duihao_img = 2131427431;
		public static final int dummy = 2131427462;
		public static final int edit = 2131427627;
		public static final int edit_addr = 2131428357;
		public static final int edit_addr_hukou = 2131428361;
		public static final int edit_card_no = 2131427927;
		public static final int edit_contact_email = 2131428546;
		public static final int edit_contact_mobile = 2131428544;
		public static final int edit_contact_name = 2131428542;
		public static final int edit_dw = 2131428364;
		public static final int edit_filter = 2131427609;
		public static final int edit_jieji_contact_call = 2131428127;
		public static final int edit_jieji_contact_name = 2131428125;
		public static final int edit_jieji_flight_num = 2131428117;
		public static final int edit_search_addr = 2131428188;
		public static final int edit_search_country = 2131428420;
		public static final int edit_songji_contact_call = 2131428150;
		public static final int edit_songji_contact_name = 2131428148;
		public static final int email = 2131427586;
		/**
		 * empty1 and empty2 are consecutive, at 2131427777 and 2131427778. button_one and
		 * button_two are also consecutive, but button_three is 2131427775, well away from them.
		 */
		public static final int empty1 = 2131427777;
		public static final int empty2 = 2131427778;
		/**
		 * endDate (2131427868) and end_date (2131428240) are unrelated values despite the similar
		 * names.
		 */
		public static final int endDate = 2131427868;
		public static final int end_date = 2131428240;
		public static final int end_name = 2131428238;
		public static final int end_time = 2131428239;
		public static final int endorse = 2131427702;
		public static final int endorse2 = 2131427714;
		public static final int endorse_bg = 2131427670;
		public static final int endorse_provisions = 2131427673;
		public static final int endorse_provisions_text = 2131427674;
		public static final int endorsement_provisions = 2131427675;
		public static final int endorsement_provisions_text = 2131427676;
		public static final int et_contact_phone_number = 2131428049;
		public static final int et_e_mail = 2131428051;
		public static final int et_mobile_phone_number = 2131428047;
		public static final int et_ontact = 2131428045;
		public static final int et_other = 2131428044;
		public static final int exam = 2131428511;
		public static final int examNum = 2131428512;
		public static final int exchange = 2131428556;
		public static final int exchange2 = 2131428580;
		public static final int exchange3 = 2131428574;
		public static final int explain = 2131427859;
		public static final int f_password = 2131428014;
		public static final int feature = 2131428475;
		public static final int filter_boardname = 2131427464;
		public static final int filter_edit = 2131428201;
		/**
		 * firstName (2131427898) and firstname (2131427341) differ only in case. Java treats them
		 * as separate fields with separate values, so using one spelling in place of the other
		 * points at a different view.
		 */
		public static final int firstName = 2131427898;
		public static final int firstname = 2131427341;
		/**
		 * flightNo, flightNo2 and flightno are distinct fields with distinct values, as are
		 * flightno_ow and flightno_rt further down.
		 */
		public static final int flightNo = 2131427485;
		public static final int flightNo2 = 2131427493;
		public static final int flight_line = 2131428008;
		public static final int flight_line_ow = 2131428101;
		public static final int flight_line_rt = 2131428104;
		public static final int flight_logo = 2131427551;
		public static final int flight_order_num = 2131427553;
		public static final int flight_sel = 2131427552;
		public static final int flightdate = 2131428223;
		public static final int flightno = 2131428010;
		public static final int flightno_ow = 2131427539;
		public static final int flightno_rt = 2131427547;
		public static final int flighttype = 2131428226;
		public static final int fligtspantime_ow = 2131428075;
		public static final int fligtspantime_rt = 2131428079;
		public static final int flytime = 2131428520;
		public static final int foot = 2131428062;
		public static final int gender = 2131427584;
		public static final int gender_text = 2131427903;
		public static final int gong = 2131427620;
		public static final int gridViewNoScroll1 = 2131428211;
		public static final int gridViewNoScroll2 = 2131428213;
		public static final int gridView_afrika = 2131428447;
		public static final int gridView_america_n = 2131428435;
		public static final int gridView_america_s = 2131428439;
		public static final int gridView_asia = 2131428431;
		public static final int gridView_europe = 2131428443;
		public static final int gridView_history = 2131428423;
		public static final int gridView_hot = 2131428427;
		public static final int gridView_oceania = 2131428451;
		/**
		 * grid_flag sorts after every gridView_ entry because 'V' comes before '_' in ASCII.
		 * gridview, all lowercase, comes after grid_flag for the same reason.
		 */
		public static final int grid_flag = 2131428376;
		public static final int gridview = 2131427896;
		public static final int hangsi = 2131427694;
		public static final int hangsi2 = 2131427705;
		public static final int has_trip = 2131428519;
		public static final int head_portrait = 2131427583;
		public static final int headusername = 2131427601;
		public static final int hiddenshow = 2131428279;
		public static final int history_list = 2131427780;
		public static final int home = 2131427330;
		public static final int home_img = 2131428018;
		public static final int home_text = 2131428019;
		public static final int hot_line = 2131427996;
		public static final int hotel = 2131427495;
		/**
		 * hotelName (2131427863) and hotelname (2131427498) are separate constants with different
		 * values.
		 */
		public static final int hotelName = 2131427863;
		public static final int hotel_order_num = 2131427557;
		public static final int hotel_sel = 2131427556;
		public static final int hoteladdress = 2131427499;
		public static final int hotelname = 2131427498;
		public static final int hotelother = 2131427500;
		public static final int hotelprice = 2131427497;
		public static final int hotelpsg = 2131427501;
		public static final int hotelzhuangtai = 2131427496;
		/**
		 * icon_1 to icon_9 currently run from 2131427736 to 2131427744 in steps of one. Code that
		 * reaches icon_n as icon_1 + (n - 1) depends on that adjacency staying true after any
		 * change here. Referring to each field by name does not.
		 */
		public static final int icon_1 = 2131427736;
		public static final int icon_2 = 2131427737;
		public static final int icon_3 = 2131427738;
		public static final int icon_4 = 2131427739;
		public static final int icon_5 = 2131427740;
		public static final int icon_6 = 2131427741;
		public static final int icon_7 = 2131427742;
		public static final int icon_8 = 2131427743;
		public static final int icon_9 = 2131427744;
		public static final int icon_wz = 2131427869;
		public static final int id_card = 2131427625;
		public static final int id_card_text = 2131428487;
		public static final int id_card_type = 2131427680;
		public static final int id_numbers = 2131427371;
		public static final int ignore = 2131428476;
		public static final int iknow = 2131428229;
		public static final int image = 2131428539;
		public static final int image2 = 2131428540;
		public static final int image_view = 2131428012;
		public static final int img = 2131427451;
		/**
		 * img1, img2 and img3 are three apart: 2131428703, 2131428706 and 2131428709. They are not
		 * consecutive.
		 */
		public static final int img1 = 2131428703;
		public static final int img2 = 2131428706;
		public static final int img3 = 2131428709;
		public static final int img_add_p = 2131427718;
		public static final int img_add_passengers = 2131427949;
		public static final int img_addr = 2131428355;
		public static final int img_addr2 = 2131428359;
		public static final int img_adult_add = 2131428029;
		public static final int img_adult_sub = 2131428031;
		public static final int img_airline = 2131428486;
		public static final int img_airtag = 2131427910;
		public static final int img_airtag_ow1 = 2131428602;
		public static final int img_airtag_ow2 = 2131428615;
		public static final int img_airtag_rt = 2131427990;
		public static final int img_airtag_rt1 = 2131428625;
		public static final int img_airtag_rt2 = 2131428638;
		public static final int img_arrow = 2131427391;
		public static final int img_baby_add = 2131428035;
		public static final int img_baby_sub = 2131428037;
		public static final int img_back = 2131427405;
		public static final int img_bx = 2131427689;
		public static final int img_cangwei = 2131428042;
		public static final int img_checi = 2131428252;
		public static final int img_check = 2131428011;
		public static final int img_chengben = 2131427359;
		public static final int img_chengbenzhongxin = 2131427929;
		public static final int img_chengkeleixing = 2131428039;
		public static final int img_children_add = 2131428032;
		public static final int img_children_sub = 2131428034;
		public static final int img_chushengriqi = 2131427375;
		public static final int img_clock = 2131428294;
		public static final int img_close_time_prompt = 2131427906;
		public static final int img_cvv = 2131427883;
		public static final int img_del = 2131428352;
		public static final int img_del_keyword = 2131427813;
		public static final int img_drop_down_ow = 2131427958;
		public static final int img_drop_down_rt = 2131427966;
		public static final int img_dw = 2131428362;
		public static final int img_email = 2131428050;
		public static final int img_exchange = 2131428247;
		public static final int img_flag = 2131428537;
		public static final int img_for = 2131428227;
		public static final int img_grid = 2131427895;
		public static final int img_guanjianzi = 2131427811;
		public static final int img_guoji = 2131427902;
		public static final int img_haohua_jieji = 2131428134;
		public static final int img_haohua_songji = 2131428157;
		public static final int img_home = 2131427581;
		public static final int img_hotel = 2131427555;
		public static final int img_huochepiao = 2131428490;
		public static final int img_jipiao = 2131428495;
		public static final int img_jiudian = 2131428492;
		public static final int img_lianxidianhua = 2131428048;
		public static final int img_lianxiren = 2131427352;
		public static final int img_line = 2131427916;
		public static final int img_list = 2131427893;
		public static final int img_low = 2131427449;
		public static final int img_mima = 2131427354;
		public static final int img_mingzi = 2131427900;
		public static final int img_new = 2131427334;
		public static final int img_off_on = 2131427685;
		public static final int img_p = 2131428112;
		public static final int img_p1 = 2131428137;
		public static final int img_p1_1 = 2131428139;
		public static final int img_p1_3 = 2131428141;
		public static final int img_p1_4 = 2131428144;
		public static final int img_p1_5 = 2131428147;
		public static final int img_p1_6 = 2131428149;
		/**
		 * Unlike icon_1 to icon_9, img_p_1 to img_p_6 are not evenly spaced. img_p_2 - img_p_1 =
		 * 2, but img_p_4 - img_p_3 = 3, so an offset from img_p_1 does not reach the later ones.
		 * The same holds for img_p1_1 to img_p1_6 above.
		 */
		public static final int img_p_1 = 2131428114;
		public static final int img_p_2 = 2131428116;
		public static final int img_p_3 = 2131428118;
		public static final int img_p_4 = 2131428121;
		public static final int img_p_5 = 2131428124;
		public static final int img_p_6 = 2131428126;
		public static final int img_phone = 2131427579;
		public static final int img_point = 2131427821;
		public static final int img_price_arrow = 2131427838;
		public static final int img_price_star = 2131427834;
		public static final int img_qianzheng = 2131428497;
		public static final int img_qizhi = 2131427794;
		public static final int img_qrmima = 2131427356;
		public static final int img_related = 2131428083;
		public static final int img_rent = 2131427567;
		public static final int img_sel = 2131427928;
		public static final int img_shangwu_jieji = 2131428132;
		public static final int img_shangwu_songji = 2131428155;
		public static final int img_shouji = 2131427691;
		public static final int img_shoujihao = 2131428046;
		public static final int img_show_figure = 2131427730;
		public static final int img_shushi_jieji = 2131428133;
		public static final int img_shushi_songji = 2131428156;
		public static final int img_small = 2131428501;
		public static final int img_start_station = 2131428272;
		public static final int img_stop_station = 2131428274;
		public static final int img_tick = 2131428662;
		public static final int img_train = 2131427559;
		public static final int img_turn = 2131428350;
		public static final int img_up_down = 2131427600;
		public static final int img_usetime = 2131428270;
		public static final int img_vertical = 2131427976;
		public static final int img_vertical_ow1 = 2131428598;
		public static final int img_vertical_ow2 = 2131428611;
		public static final int img_vertical_rt1 = 2131428621;
		public static final int img_vertical_rt2 = 2131428634;
		public static final int img_visa = 2131427563;
		public static final int img_weixin = 2131428532;
		public static final int img_weixinpyq = 2131428535;
		public static final int img_xingbie = 2131427362;
		public static final int img_xingshi = 2131427367;
		public static final int img_youxiaoqi = 2131427886;
		public static final int img_youxuan_jieji = 2131428131;
		public static final int img_youxuan_songji = 2131428154;
		public static final int img_zhengjian = 2131427370;
		public static final int img_zhengjianhm = 2131427372;
		public static final int img_zuche = 2131428500;
		public static final int img_zuoxi = 2131428255;
		public static final int img_zy = 2131427792;
		public static final int include = 2131427643;
		public static final int infomation = 2131427344;
		public static final int int_listview = 2131428203;
		public static final int jiage = 2131428365;
		public static final int jump_air_tickets = 2131428493;
		/**
		 * lastName (2131427899) and lastname (2131427340) are likewise distinct fields that differ
		 * only in case.
		 */
		public static final int lastName = 2131427899;
		public static final int lastname = 2131427340;
		public static final int lay_top = 2131427411;
		public static final int layout_1 = 2131427843;
		public static final int layout_add_way = 2131428564;
		public static final int layout_addr = 2131428388;
		public static final int layout_alipay = 2131427392;
		public static final int layout_alipay_app = 2131427393;
		public static final int layout_all_line = 2131427628;
		public static final int layout_baoxian = 2131427682;
		public static final int layout_bdmap = 2131428697;
		public static final int layout_bottom = 2131427421;
		public static final int layout_bx = 2131427688;
		public static final int layout_cancle = 2131428698;
		public static final int layout_cangwei = 2131428558;
		public static final int layout_cangwei2 = 2131428588;
		public static final int layout_check = 2131427598;
		public static final int layout_choose_texting = 2131428311;
		public static final int layout_close = 2131428667;
		public static final int layout_costcenter = 2131427357;
		public static final int layout_cp = 2131428690;
		public static final int layout_date_2 = 2131428583;
		public static final int layout_del = 2131428351;
		public static final int layout_detail = 2131427381;
		public static final int layout_dingdan3 = 2131428565;
		public static final int layout_fan = 2131427965;
		public static final int layout_gdmap = 2131428696;
	}
	
}
