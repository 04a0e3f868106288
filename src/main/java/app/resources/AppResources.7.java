package app.resources;

/**
 * 资源定义类
 */
public final class AppResources {

	/**
	 * Holds integer ids as public static final int fields with literal initializers. That makes
	 * each one a compile-time constant. Java copies the value into every class that reads it, so a
	 * changed number only reaches callers once they are recompiled as well. Being constants, the
	 * fields can also serve as case labels in a switch.
	 */
	public static final class Id2 {
		/**
		 * Fields are listed in ASCII name order, not value order. Where a line sits says nothing
		 * about its number, so a new field goes in by name and its value is written out in full.
		 */
		public static final int stopairport_ow = 2131428076;
		public static final int stopairport_rt = 2131428080;
		public static final int stopat = 2131427482;
		public static final int stopat2 = 2131427488;
		public static final int stopcity = 2131428225;
		public static final int stopdate = 2131427699;
		public static final int stopdate2 = 2131427710;
		/**
		 * The _ow and _rt pairs have unrelated values. Here stopdate_ow is 2131427538 and
		 * stopdate_rt is 2131427546, a gap of 8. Yet stoptime_ow is 2131427537 and stoptime_rt is
		 * 2131427545, also 8 apart, so a matching gap in one pair proves nothing about another.
		 */
		public static final int stopdate_ow = 2131427538;
		public static final int stopdate_rt = 2131427546;
		public static final int stoppingtimes = 2131427697;
		public static final int stoppingtimes2 = 2131427708;
		public static final int stoptime = 2131427442;
		public static final int stoptime2 = 2131427492;
		public static final int stoptime_ow = 2131427537;
		public static final int stoptime_rt = 2131427545;
		/**
		 * submit, submit2 and submit3 are 2131427343, 2131428592 and 2131428569. submit3 is
		 * smaller than submit2, so the suffix number does not track the value's order.
		 */
		public static final int submit = 2131427343;
		public static final int submit2 = 2131428592;
		public static final int submit3 = 2131428569;
		public static final int submit_order = 2131428070;
		public static final int submit_time = 2131427570;
		public static final int subway = 2131428481;
		public static final int surepassword = 2131427720;
		/**
		 * t1 to t4 are 2131428120, 2131428123, 2131428143 and 2131428146. The steps of 3, 20 and 3
		 * show the names and values do not run in step, so each must be looked up by its own
		 * field.
		 */
		public static final int t1 = 2131428120;
		public static final int t2 = 2131428123;
		public static final int t3 = 2131428143;
		public static final int t4 = 2131428146;
		public static final int taxi = 2131427520;
		public static final int taxi_dep = 2131427524;
		public static final int taxi_des = 2131427525;
		public static final int taxi_time = 2131427526;
		public static final int taxilist = 2131428230;
		public static final int taxiprice = 2131427522;
		public static final int taxipsg = 2131427527;
		public static final int taxizhuangtai = 2131427521;
		public static final int taxprice = 2131427982;
		public static final int text = 2131427450;
		/**
		 * textView1 and textView2 differ by 7 (2131428374 and 2131428381). Looking at the values,
		 * one cannot be derived from the other.
		 */
		public static final int textView1 = 2131428374;
		public static final int textView2 = 2131428381;
		public static final int tgq_text = 2131427997;
		public static final int the_area = 2131427640;
		public static final int three_way = 2131428563;
		public static final int ticket = 2131427475;
		public static final int ticket_no1 = 2131428087;
		public static final int ticket_no2 = 2131428090;
		/**
		 * ticket_num, ticket_num2 and ticket_num3 are 2131427653, 2131427661 and 2131427666, gaps
		 * of 8 and 5. A numbered suffix is never a fixed offset from the plain name, and the same
		 * holds for ticket_price/ticket_price2 and ticket_type/ticket_type2.
		 */
		public static final int ticket_num = 2131427653; // 张数
		public static final int ticket_num2 = 2131427661;
		public static final int ticket_num3 = 2131427666;
		public static final int ticket_price = 2131427652;
		public static final int ticket_price2 = 2131427660;
		public static final int ticket_query = 2131427396;
		public static final int ticket_query_img = 2131427397;
		public static final int ticket_query_text = 2131427398;
		public static final int ticket_status = 2131428310;
		public static final int ticket_status1 = 2131428088;
		public static final int ticket_status2 = 2131428091;
		public static final int ticket_type = 2131427651;
		public static final int ticket_type2 = 2131427659;
		public static final int time_arrow = 2131427424;
		public static final int time_arrow1 = 2131428265;
		public static final int time_arrow3 = 2131428267;
		public static final int time_image = 2131427423;
		public static final int time_image1 = 2131428264;
		public static final int time_sorting = 2131427422;
		public static final int time_text = 2131427425;
		public static final int time_use = 2131428263;
		public static final int timelong = 2131427696;
		public static final int timelong2 = 2131427707;
		public static final int timepicker = 2131428474;
		public static final int title = 2131428205;
		public static final int title_layout = 2131427612;
		public static final int title_layout_airline_info = 2131427452;
		public static final int title_layout_catalog = 2131427613;
		public static final int title_layout_no_friends = 2131427611;
		public static final int title_layout_select_airport = 2131427457;
		/**
		 * title_left, title_middle and title_right are 2131427328, 2131427329 and 2131427365. The
		 * first two are adjacent, but the third is 36 further on.
		 */
		public static final int title_left = 2131427328;
		public static final int title_middle = 2131427329;
		public static final int title_right = 2131427365;
		public static final int to_tpreq = 2131428306;
		public static final int toast_dialog = 2131428718;
		public static final int tomap = 2131427870;
		public static final int topbar = 2131427466;
		public static final int tophead = 2131427939;
		public static final int totalTag = 2131427946;
		public static final int tp_price = 2131428002;
		public static final int tpno = 2131428305;
		public static final int tpprice = 2131428095;
		public static final int tpshow = 2131428304;
		public static final int traffic = 2131428218;
		public static final int train = 2131427502;
		public static final int train_arrival = 2131428320;
		public static final int train_cost_text = 2131428257;
		public static final int train_info = 2131428288;
		public static final int train_line = 2131428297;
		public static final int train_line_info = 2131427507;
		public static final int train_num = 2131428268;
		public static final int train_number = 2131428261;
		public static final int train_order = 2131428242;
		public static final int train_order_num = 2131427561;
		public static final int train_passengers = 2131428317;
		public static final int train_price = 2131427504;
		public static final int train_psg = 2131427512;
		public static final int train_seat = 2131428312;
		public static final int train_sel = 2131427560;
		public static final int train_start = 2131427505;
		public static final int train_startdate = 2131427508;
		public static final int train_starttime = 2131427509;
		public static final int train_station = 2131428319;
		public static final int train_status = 2131427503;
		public static final int train_stopdate = 2131427510;
		public static final int train_stoptime = 2131427511;
		public static final int train_t_num = 2131428292;
		public static final int train_ticket = 2131428488; // 火车票行程单信息
		public static final int train_ticket_num = 2131428290;
		public static final int train_ticket_price = 2131428289;
		public static final int train_time = 2131428237;
		public static final int train_to_pay = 2131428302;
		public static final int train_type_text = 2131428253;
		public static final int train_wait = 2131428321;
		public static final int traincar = 2131428308;
		public static final int traininfo = 2131428282;
		public static final int trainseatno = 2131428309;
		public static final int trip = 2131428020;
		public static final int trip_img = 2131428021;
		public static final int trip_list = 2131427635;
		public static final int trip_standard = 2131427410;
		public static final int trip_text = 2131428022;
		public static final int trip_ticket = 2131428521;
		public static final int trip_type = 2131427532;
		public static final int triptype = 2131427480;
		public static final int tuigaiqian_ow = 2131428073;
		public static final int tuigaiqian_rt = 2131428077;
		/**
		 * tv_HaveWindow and tv_RoomName come before tv_about because capital letters sort ahead of
		 * lowercase in ASCII. Names are case-sensitive, so changing their case makes them
		 * different identifiers and breaks every reference.
		 */
		public static final int tv_HaveWindow = 2131428685;
		public static final int tv_RoomName = 2131428684;
		public static final int tv_about = 2131427332;
		public static final int tv_address = 2131427733; // 地址
		public static final int tv_adult_num = 2131428030; // 成人数量
		public static final int tv_adults_num = 2131427948;
		public static final int tv_area = 2131427830;
		public static final int tv_area_num = 2131427831;
		/**
		 * Existing comments on a field describe the item named, not the value. The number itself
		 * carries no meaning that code may test beyond being equal to itself.
		 */
		public static final int tv_arrive_time = 2131427855;// 到达时间
		public static final int tv_b_price = 2131428664;
		public static final int tv_baby_num = 2131428036; // 婴儿数量
		public static final int tv_backendorse = 2131427941;
		public static final int tv_bed = 2131427752;
		public static final int tv_bed0 = 2131428681;
		public static final int tv_bed1 = 2131428682;
		public static final int tv_bed2 = 2131428683;
		public static final int tv_breakfast = 2131427751; // 早餐
		public static final int tv_breakfast0 = 2131428677;
		public static final int tv_breakfast1 = 2131428678;
		public static final int tv_breakfast2 = 2131428679;
		public static final int tv_breakfast3 = 2131428680;
		public static final int tv_bx = 2131427447;
		public static final int tv_bx2 = 2131428063;
		public static final int tv_card_type = 2131427889;
		public static final int tv_center = 2131427823;
		public static final int tv_check_in_date = 2131427844;
		public static final int tv_check_in_day = 2131427800;
		public static final int tv_check_in_holiday = 2131427802;
		public static final int tv_check_in_month = 2131427799;
		public static final int tv_children_num = 2131428033; // 儿童数量
		public static final int tv_city = 2131428053;
		public static final int tv_contact = 2131427878;
		public static final int tv_contact_phone_number = 2131427852;
		public static final int tv_cost = 2131427816; // 费用
		public static final int tv_cost3 = 2131428568;
		public static final int tv_date = 2131427746; // 时间
		public static final int tv_date_ow = 2131427954;
		public static final int tv_date_rt = 2131427962;
		public static final int tv_departur_day = 2131427806;
		public static final int tv_departur_holiday = 2131427808;
		public static final int tv_departur_month = 2131427805;
		public static final int tv_departure_date = 2131427845;// 出发时间
		public static final int tv_details = 2131427735; // 详情
		public static final int tv_distance = 2131427790; // 距离
		public static final int tv_district = 2131427789; // 行政区域
		/**
		 * Field names are referenced as written. Renaming one such as tv_dotnot_add or
		 * tv_departur_day, even to correct the spelling, means renaming it at every use site too.
		 */
		public static final int tv_dotnot_add = 2131428691;
		public static final int tv_endorse = 2131427932;
		public static final int tv_figure_number = 2131427731;
		public static final int tv_flightno = 2131427974;
		/**
		 * The tv_flightno_ow1 and tv_flightno_ow2 family repeats across hangsi, models, starttime,
		 * stoptime, startairport, stopairport and timelong. Within one suffix the values are not
		 * offset by a common amount, so code handling all legs must list each field by name.
		 */
		public static final int tv_flightno_ow1 = 2131428604;
		public static final int tv_flightno_ow2 = 2131428617;
		public static final int tv_flightno_rt = 2131427992;
		public static final int tv_flightno_rt1 = 2131428627;
		public static final int tv_flightno_rt2 = 2131428640;
		public static final int tv_floor = 2131428689;
		public static final int tv_guarantee_price = 2131428666;
		public static final int tv_hangsi = 2131427973; // 航司
		public static final int tv_hangsi_ow1 = 2131428603;
		public static final int tv_hangsi_ow2 = 2131428616;
		public static final int tv_hangsi_rt = 2131427991;
		public static final int tv_hangsi_rt1 = 2131428626;
		public static final int tv_hangsi_rt2 = 2131428639;
		public static final int tv_haswifi = 2131428688;
		public static final int tv_hcity = 2131428214;
		public static final int tv_hotel_end = 2131427785; // 结束日期
		public static final int tv_hotel_name = 2131427783; // 酒店名
		public static final int tv_hotel_phone = 2131428701;
		public static final int tv_hotel_start = 2131427784; // 起始日期
		public static final int tv_img_ow = 2131427953;
		public static final int tv_ing_city = 2131428209;
		public static final int tv_jingting = 2131427915;
		public static final int tv_jintai_phone = 2131428702;
		public static final int tv_keyword_ect = 2131427812;
		public static final int tv_max_seat = 2131427938;
		public static final int tv_middle = 2131428700;
		public static final int tv_min_seat = 2131427937;
		public static final int tv_models = 2131427935;
		public static final int tv_models_name = 2131427936;
		public static final int tv_models_ow1 = 2131428605;
		public static final int tv_models_ow2 = 2131428618;
		public static final int tv_models_rt = 2131427993;
		public static final int tv_models_rt1 = 2131428628;
		public static final int tv_models_rt2 = 2131428641;
		public static final int tv_moneytag = 2131427919;
		public static final int tv_more_space = 2131427952;
		public static final int tv_my_location = 2131427795;
		public static final int tv_name = 2131427727;
		public static final int tv_no_record = 2131427825;
		public static final int tv_num = 2131427912;
		public static final int tv_order_date = 2131427874;
		public static final int tv_order_no = 2131427873;
		public static final int tv_order_type_text3 = 2131428566;
		public static final int tv_other = 2131427911;
		public static final int tv_passengers_type = 2131428040; // 旅客类型
		public static final int tv_pay_type = 2131427875;
		public static final int tv_pbx2 = 2131427438;
		public static final int tv_person = 2131427877;
		public static final int tv_plus_one = 2131427443;
		public static final int tv_plus_two = 2131427975;
		public static final int tv_point = 2131427908;
		public static final int tv_port_ow = 2131427956;
		public static final int tv_port_rt = 2131427964;
		public static final int tv_praise = 2131427729;
		public static final int tv_price = 2131427754; // 价格
		public static final int tv_price2 = 2131427891;
		public static final int tv_price_sorted = 2131427836;
		public static final int tv_price_sorted_1 = 2131427837;
		public static final int tv_price_sorted_2 = 2131427839;
		public static final int tv_price_star = 2131427833;
		public static final int tv_remove = 2131427824;
		public static final int tv_right_text = 2131427576;
		public static final int tv_room_num = 2131427848;
		public static final int tv_room_price = 2131427846;
		public static final int tv_room_type = 2131427749; // 房型
		public static final int tv_s_class = 2131428043;
		public static final int tv_score = 2131427786;
		public static final int tv_screening = 2131427748; // 筛选
		public static final int tv_screening_num = 2131427828;
		public static final int tv_search = 2131427819;
		public static final int tv_serial_num = 2131428052;
		public static final int tv_shippingspace = 2131427920;
		public static final int tv_special_requirements = 2131427856;
		public static final int tv_special_requirements_tx = 2131427857;
		public static final int tv_star = 2131427787; // 酒店星级
		public static final int tv_start = 2131428675;
		public static final int tv_start_date = 2131428575;
		public static final int tv_startaddress = 2131427914;
		public static final int tv_startairport = 2131427977;
		public static final int tv_startairport_ow1 = 2131428599;
		public static final int tv_startairport_ow2 = 2131428612;
		public static final int tv_startairport_rt = 2131427988;
		public static final int tv_startairport_rt1 = 2131428622;
		public static final int tv_startairport_rt2 = 2131428635;
		public static final int tv_startity = 2131428571;
		public static final int tv_starttime = 2131427913;
		/**
		 * tv_starttime_ow1 is 2131428596 while tv_stoptime_ow1 is 2131428597. Neighbouring values
		 * here do not imply neighbouring names elsewhere in the list.
		 */
		public static final int tv_starttime_ow1 = 2131428596;
		public static final int tv_starttime_ow2 = 2131428609;
		public static final int tv_starttime_rt = 2131427986;
		public static final int tv_starttime_rt1 = 2131428619;
		public static final int tv_starttime_rt2 = 2131428632;
		public static final int tv_staytime = 2131427972;
		public static final int tv_staytime_ow = 2131428608;
		public static final int tv_staytime_rt = 2131428631;
		public static final int tv_stop = 2131428676;
		public static final int tv_stopaddress = 2131427918;
		public static final int tv_stopairport = 2131427978;
		public static final int tv_stopairport_ow1 = 2131428601;
		public static final int tv_stopairport_ow2 = 2131428614;
		public static final int tv_stopairport_rt = 2131427989;
		public static final int tv_stopairport_rt1 = 2131428624;
		public static final int tv_stopairport_rt2 = 2131428637;
		public static final int tv_stopcity = 2131428573;
		public static final int tv_stoptime = 2131427917;
		public static final int tv_stoptime_ow1 = 2131428597;
		public static final int tv_stoptime_ow2 = 2131428610;
		public static final int tv_stoptime_rt = 2131427987;
		public static final int tv_stoptime_rt1 = 2131428620;
		public static final int tv_stoptime_rt2 = 2131428633;
		public static final int tv_sure = 2131427876;
		public static final int tv_sure2 = 2131427879;
		public static final int tv_taxes_and_fees = 2131427944;
		public static final int tv_tel = 2131427871; // 联系电话
		public static final int tv_time = 2131427909;
		public static final int tv_timelong = 2131427747;
		public static final int tv_timelong_ow = 2131427959;
		public static final int tv_timelong_ow1 = 2131428600;
		public static final int tv_timelong_ow2 = 2131428613;
		public static final int tv_timelong_rt = 2131427967;
		public static final int tv_timelong_rt1 = 2131428623;
		public static final int tv_timelong_rt2 = 2131428636;
		public static final int tv_top_middle_title = 2131427575;
		public static final int tv_total = 2131427945;
		public static final int tv_total_price = 2131427943;
		public static final int tv_totalscore = 2131428515;
		public static final int tv_traffic = 2131428694;
		public static final int tv_transit = 2131427971; // 中转
		public static final int tv_transit_ow = 2131428607;
		public static final int tv_transit_rt = 2131428630;
		public static final int tv_type = 2131427728;
		public static final int tv_type_shipping = 2131427940;
		public static final int tv_version = 2131427337;
		public static final int tv_version_permotion = 2131427335;
		public static final int tv_week = 2131428054;
		public static final int tv_week_ow = 2131427955;
		public static final int tv_week_rt = 2131427963;
		public static final int tv_window = 2131427750; // 窗户
		public static final int two_way = 2131428577;
		public static final int two_way_bottom = 2131427711;
		public static final int two_way_title = 2131427703;
		/**
		 * txt_0 through txt_9 cannot be reached by adding a digit to a base id. txt_0 is
		 * 2131428403 while txt_1 is 2131427758. The others step by 1 with skips: txt_3 is
		 * 2131427760 and txt_4 is 2131427762, and txt_6 is 2131427764 and txt_7 is 2131427766.
		 * Code that picks one of these by index needs an explicit array or switch over the named
		 * fields.
		 */
		public static final int txt_0 = 2131428403;
		public static final int txt_1 = 2131427758;
		public static final int txt_2 = 2131427759;
		public static final int txt_3 = 2131427760;
		public static final int txt_4 = 2131427762;
		public static final int txt_5 = 2131427763;
		public static final int txt_6 = 2131427764;
		public static final int txt_7 = 2131427766;
		public static final int txt_8 = 2131427767;
		public static final int txt_9 = 2131427768;
		public static final int txt_about = 2131428220;
		public static final int txt_addr = 2131428183;
		public static final int txt_addr_tag = 2131428356;
		public static final int txt_africa = 2131428372;
		public static final int txt_allprice = 2131427382;
		public static final int txt_america = 2131428371;
		public static final int txt_asia = 2131428369;
		public static final int txt_back = 2131427590;
		public static final int txt_baoxian = 2131427683;
		public static final int txt_begin_date = 2131428408;
		public static final int txt_birthday = 2131427922;
		public static final int txt_bottom_price = 2131428399;
		public static final int txt_card_type = 2131427926;
		public static final int txt_cbcenter = 2131428107;
		public static final int txt_contrat_email = 2131428414;
		public static final int txt_contrat_mobile = 2131428413;
		public static final int txt_contrat_name = 2131428412;
		public static final int txt_costType = 2131428401;
		public static final int txt_cost_center = 2131427924;
		public static final int txt_cost_type = 2131428367;
		public static final int txt_dw_tag = 2131428363;
		public static final int txt_end_date = 2131428409;
		public static final int txt_europe = 2131428370;
		public static final int txt_flag_name = 2131428538;
		public static final int txt_go_img = 2131428072;
		/**
		 * txt_hotel_h_1, txt_hotel_h_2 and txt_hotel_h_3 are 2131427773, 2131427774 and
		 * 2131427776. The step of 2 before h_3 means a loop adding 1 to the first id would never
		 * reach it.
		 */
		public static final int txt_hotel_h_1 = 2131427773;
		public static final int txt_hotel_h_2 = 2131427774;
		public static final int txt_hotel_h_3 = 2131427776;
		public static final int txt_hukou = 2131428360;
		public static final int txt_huochepiao = 2131428489; // 火车票订单
		public static final int txt_info = 2131428699;
		public static final int txt_ins = 2131427716;
		public static final int txt_ins_fee = 2131427386;
		public static final int txt_ins_name = 2131427385;
		public static final int txt_ins_num = 2131427669;
		public static final int txt_ins_price = 2131427668;
		public static final int txt_ins_type = 2131427667;
		public static final int txt_jdfw = 2131427769;
		public static final int txt_jdjs = 2131427772;
		public static final int txt_jdwz = 2131427771;
		public static final int txt_jieji_name = 2131428113;
		public static final int txt_jieji_price = 2131428128;
		public static final int txt_jieji_qi = 2131428129;
		public static final int txt_jieji_start_addr = 2131428119;
		public static final int txt_jieji_stop_addr = 2131428122;
		public static final int txt_jieji_time = 2131428115;
		public static final int txt_jieji_type = 2131428130;
		public static final int txt_jipiao = 2131428494; // 机票订单
		public static final int txt_jiudian = 2131428491; // 酒店订单
		public static final int txt_location = 2131428186;
		public static final int txt_lowest_price = 2131427445;
		public static final int txt_msg = 2131428717;
		public static final int txt_name = 2131427589;
		public static final int txt_need_info = 2131428406;
		public static final int txt_no_result = 2131428190;
		public static final int txt_num_price = 2131428396;
		public static final int txt_oceania = 2131428373;
		public static final int txt_ok = 2131427591;
		public static final int txt_orderNo = 2131428173;
		public static final int txt_order_no = 2131428402;
		public static final int txt_order_status = 2131428405;
		public static final int txt_p_num = 2131428348;
		public static final int txt_p_price = 2131428366;
		public static final int txt_p_type = 2131428358;
		public static final int txt_pay_method = 2131428549;
		public static final int txt_pay_promotion = 2131427380;
		public static final int txt_people_num = 2131428400;
		public static final int txt_person_type = 2131428344;
		public static final int txt_phone = 2131427388;
		public static final int txt_price = 2131427390;
		public static final int txt_qianzheng = 2131428496; // 签证订单
		public static final int txt_reason = 2131427606;
		public static final int txt_relatedNo = 2131428082;
		public static final int txt_remark = 2131428415;
		public static final int txt_rent_mobile = 2131428162;
		public static final int txt_rent_names = 2131428161;
		public static final int txt_rent_start = 2131428159;
		public static final int txt_rent_stop = 2131428160;
		/**
		 * txt_ri is 2131427801 and txt_ri2 is 2131427807, 6 apart. As with the other numbered
		 * pairs, each is read from its own field.
		 */
		public static final int txt_ri = 2131427801;
		public static final int txt_ri2 = 2131427807;
	}

}
