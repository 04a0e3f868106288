package app.resources;

// Resource identifier holder: string ids, style ids and styleable attribute arrays.
public final class AppResources {

    /**
     * Every value is a compile-time constant, so Java copies it into each class that reads it
     * instead of looking it up at run time. Changing a value here has no effect on code compiled
     * against the old value until that code is recompiled. The ids are listed by name, not by
     * value, and the numbers do not follow the alphabetical order of the names.
     */
    public static final class StringIds {
        /**
         * A string id must be unique across this class. Two names sharing a value would make them
         * resolve to the same text.
         */
        public static final int order_message = 2131231488;
        public static final int order_no = 2131231051;
        public static final int order_number = 2131231490;
        public static final int order_payment = 2131231144;
        public static final int order_price = 2131231023;
        public static final int order_prompt = 2131231210;
        public static final int order_remind = 2131230775;
        public static final int order_rent_detail = 2131230727;
        public static final int order_shuoming = 2131231363;
        public static final int order_state = 2131231491;
        public static final int order_status = 2131231362;
        public static final int order_submitted = 2131231137;
        public static final int order_success = 2131231492;
        public static final int order_sum_price = 2131231287;
        public static final int order_total_price_ = 2131231286;
        public static final int order_train = 2131231360;
        public static final int order_train_type = 2131231361;
        public static final int order_type = 2131230821;
        public static final int order_visa = 2131231526;
        public static final int orders_detail = 2131231049;
        public static final int orders_pending = 2131230970;
        public static final int organization = 2131231056;
        public static final int other_ = 2131231313;
        public static final int other_requirements = 2131231243;
        public static final int ow_rt_total = 2131231231;
        public static final int ow_rt_total_price = 2131231230;
        public static final int p_about = 2131231357;
        public static final int passed_audit = 2131231212;
        public static final int passengers_type = 2131231238;
        public static final int passport = 2131230847;
        public static final int passport_up_passengers = 2131230959;
        public static final int password = 2131230852;
        public static final int pay_for_failure = 2131231204;
        public static final int pay_prompt = 2131231205;
        public static final int pay_role = 2131231331;
        public static final int pay_time_desc = 2131231402;
        public static final int pending = 2131230880;
        public static final int people_boarding_plane = 2131231077;
        public static final int phone = 2131230803;
        public static final int phone_number_format_is_not_correct = 2131230992;
        public static final int phone_number_or_username_not_correct = 2131230993;
        public static final int phone_space = 2131231503;
        public static final int placse_choose_airlines = 2131230845;
        public static final int placse_choose_costcenter = 2131231196;
        public static final int placse_choose_gender = 2131231197;
        public static final int placse_choose_passengers = 2131231053;
        public static final int placse_choose_trip = 2131230802;
        public static final int placse_fill_contact = 2131231208;
        public static final int placse_input_correct_information = 2131231187;
        public static final int placse_input_idcard = 2131231185;
        public static final int placse_input_issued = 2131231190;
        public static final int placse_input_login_account = 2131231191;
        public static final int placse_input_login_password = 2131231192;
        public static final int placse_input_login_password_two = 2131231194;
        public static final int placse_input_name = 2131231184;
        public static final int placse_input_nationality = 2131231189;
        public static final int placse_input_passport_name = 2131231183;
        public static final int placse_input_passport_number = 2131231188;
        public static final int placse_input_passport_surname = 2131231182;
        public static final int placse_input_six_twenty = 2131231193;
        public static final int placse_input_surname = 2131231181;
        public static final int placse_installation_weixin = 2131231203;
        public static final int please_enter = 2131230782;
        public static final int please_enter_country = 2131230981;
        public static final int please_enter_ok = 2131230978;
        public static final int please_enter_password = 2131230811;
        public static final int please_enter_phone = 2131230809;
        public static final int please_enter_the_id_number = 2131230980;
        public static final int please_enter_username = 2131230808;
        public static final int please_enter_your_name = 2131230979;
        public static final int please_fill_passengers_information = 2131231209;
        public static final int please_input_email = 2131231035;
        public static final int please_select_passenger = 2131231400;
        public static final int plus_sign = 2131230753;
        public static final int pre_order = 2131231497;
        public static final int premium_prompt = 2131231031;
        public static final int price = 2131231276;
        public static final int price_ = 2131231277;
        public static final int price_changes = 2131230797;
        public static final int price_l_to_t = 2131230952;
        public static final int price_per_KM = 2131230755;
        public static final int price_sorted = 2131230951;
        public static final int price_star = 2131230956;
        public static final int price_t_to_l = 2131230953;
        public static final int pwd_not_to_newpwd = 2131231195;
        public static final int pwd_reset_successfully = 2131231199;
        public static final int qi = 2131230747;
        public static final int qiyejiesuan = 2131231482;
        public static final int query = 2131230841;
        public static final int query_recommended = 2131231030;
        public static final int r_card_no = 2131231332;
        public static final int re_sorting = 2131231302;
        public static final int recent_path = 2131231421;
        public static final int recipient = 2131230930;
        public static final int refund_alert = 2131231094;
        public static final int refund_conditions = 2131231223;
        public static final int refund_order = 2131231062;
        public static final int refund_price_label = 2131231064;
        public static final int refund_provisions = 2131231131;
        public static final int refund_reason_detail_hint = 2131231092;
        public static final int refund_tips = 2131231060;
        public static final int refuse_reason = 2131231171;
        public static final int remove_search_history = 2131231311;
        public static final int rent = 2131230726;
        public static final int rent_cancel_order = 2131230756;
        public static final int rent_date = 2131230732;
        public static final int rent_name = 2131230742;
        public static final int rent_person = 2131230779;
        public static final int rent_phone = 2131230743;
        public static final int rent_phone_ = 2131230744;
        public static final int rent_time = 2131230733;
        public static final int requirements_prompt = 2131231244;
        public static final int reservation = 2131231012;
        public static final int reset = 2131230927;
        public static final int reset_password_one = 2131230859;
        public static final int reset_password_three = 2131230861;
        public static final int reset_password_two = 2131230860;
        public static final int restore_default = 2131231279;
        public static final int return_ = 2131231219;
        public static final int return_date = 2131230723;
        public static final int return_tag = 2131231082;
        public static final int return_time = 2131230839;
        public static final int room_cost_ = 2131231283;
        public static final int room_num = 2131231282;
        public static final int room_people = 2131231284;
        public static final int room_type = 2131231327;
        public static final int s_class = 2131231242;
        public static final int save = 2131231176;
        public static final int save_amount = 2131231166;
        public static final int save_traffic = 2131230892;
        public static final int save_traffic_prompt = 2131230896;
        public static final int screening = 2131230954;
        public static final int screening_room_type = 2131230955;
        public static final int seat_type = 2131231420;
        public static final int seat_type_nochoices = 2131231380;
        public static final int seat_type_space = 2131231419;
        public static final int second_seat_level = 2131231441;
        public static final int select_airport = 2131230739;
        public static final int select_all = 2131230805;
        public static final int select_card_activation = 2131231105;
        public static final int select_card_type = 2131231027;
        public static final int select_city = 2131231416;
        public static final int select_cost_center = 2131231028;
        public static final int select_from_zuzhi = 2131230761;
        public static final int select_hint = 2131231091;
        public static final int select_one_record = 2131231121;
        public static final int select_passenger = 2131230760;
        public static final int select_refund_flight = 2131231089;
        public static final int select_refund_passenger = 2131231088;
        public static final int select_refund_reason = 2131231090;
        public static final int select_refundreason = 2131231061;
        public static final int select_seat = 2131231415;
        public static final int select_sex = 2131231029;
        public static final int select_start_addr = 2131230737;
        public static final int select_stop_addr = 2131230738;
        public static final int select_taxi_user = 2131230736;
        public static final int select_type = 2131231414;
        public static final int select_use_time = 2131231335;
        public static final int selected = 2131230806;
        public static final int send_msg_to_train_passengers = 2131231397;
        public static final int send_sms = 2131231394;
        public static final int send_text_message_to_up_passengers = 2131231054;
        public static final int service_fee = 2131231395;
        public static final int service_of_the_service = 2131230872;
        public static final int service_telephone = 2131230856;
        public static final int setting = 2131230890;
        public static final int shanghai = 2131230818;
        public static final int shangjia = 2131231454;
        public static final int share = 2131230910;
        public static final int share_weixin = 2131231006;
        public static final int share_weixinpyq = 2131231007;
        public static final int shiling = 2131231455;
        public static final int shipping_space = 2131231005;
        public static final int shipping_space_space = 2131230820;
        public static final int show = 2131231417;
        public static final int show_detail = 2131231390;
        public static final int shu = 2131231323;
        public static final int songji = 2131230729;
        public static final int special_requirements = 2131231229;
        public static final int star = 2131231278;
        public static final int start = 2131231201;
        public static final int start_addr = 2131230740;
        public static final int start_city = 2131230815;
        public static final int start_date = 2131231498;
        public static final int start_place = 2131230769;
        public static final int start_time = 2131230816;
        public static final int start_timeo = 2131230781;
        public static final int stop_addr = 2131230741;
        public static final int stop_city = 2131230817;
        public static final int sub_order = 2131231410;
        public static final int submit_approval = 2131231125;
        public static final int submit_audit = 2131231139;
        public static final int submit_go_pay = 2131231126;
        public static final int submit_order = 2131230749;
        public static final int submit_request = 2131231093;
        public static final int submit_reservation = 2131231024;
        public static final int submit_time = 2131231173;
        public static final int subway = 2131230854;
        public static final int sure_password = 2131230926;
        public static final int tax = 2131231135;
        public static final int taxes_and_fees = 2131231232;
        public static final int taxi = 2131230855;
        public static final int test_price = 2131230746;
        public static final int testnum = 2131231375;
        public static final int testtext = 2131231377;
        public static final int testtime = 2131231376;
        /**
         * This is a string id despite its name. It is unrelated to any color attribute in
         * StyleableRes.
         */
        public static final int textColor = 2131231371;
        public static final int three_star = 2131231298;
        public static final int ticket_num = 2131231083;
        public static final int ticket_order_num = 2131231086;
        public static final int ticket_query = 2131230840;
        public static final int ticket_up_passengers = 2131230960;
        public static final int time_chengche = 2131230735;
        public static final int time_h_t_l = 2131230949;
        public static final int time_l_t_h = 2131230948;
        public static final int time_sorted = 2131230950;
        public static final int tip_ticket_time = 2131231202;
        public static final int to = 2131231309;
        public static final int to_resend = 2131230911;
        public static final int to_send_short_messages_to_up_passengers = 2131231019;
        public static final int to_tpreq = 2131231409;
        public static final int today = 2131230899;
        public static final int tomorrow = 2131230900;
        public static final int total_deal_with = 2131231142;
        public static final int total_payment = 2131231143;
        public static final int total_price = 2131231136;
        public static final int tp_price_label = 2131231065;
        public static final int tpno = 2131231408;
        public static final int tprice_add_tax = 2131231303;
        public static final int traffic_accident = 2131231074;
        public static final int trafic_location = 2131231342;
        public static final int train_arrival = 2131231448;
        public static final int train_many_time = 2131231451;
        public static final int train_number = 2131231398;
        public static final int train_order = 2131231445;
        public static final int train_order_num = 2131231396;
        public static final int train_passenger = 2131231386;
        public static final int train_passenger_space = 2131231387;
        public static final int train_passengers_num = 2131231385;
        public static final int train_ramaind = 2131231440;
        public static final int train_ramaind_e = 2131231436;
        public static final int train_start = 2131231449;
        public static final int train_station = 2131231447;
        public static final int train_ticket = 2131230789;
        public static final int train_ticket_much = 2131231446;
        public static final int train_time = 2131231444;
        public static final int train_type_nochoice = 2131231379;
        public static final int train_type_space = 2131231383;
        public static final int train_wait = 2131231450;
        public static final int travelCb = 2131231370;
        public static final int trip = 2131230801;
        public static final int trip_address = 2131231354;
        public static final int trip_flight = 2131231356;
        public static final int trip_housekeeper1 = 2131230869;
        public static final int trip_housekeeper2 = 2131230870;
        public static final int trip_housekeeper3 = 2131230871;
        public static final int trip_ow = 2131231047;
        public static final int trip_rt = 2131231048;
        public static final int trip_standard = 2131230918;
        public static final int trip_time = 2131231355;
        public static final int two_bed = 2131231320;
        public static final int two_breakfast = 2131231317;
        public static final int type = 2131231239;
        public static final int type_nochoice = 2131231378;
        public static final int up_passengers = 2131231016;
        public static final int up_passengers_num = 2131231018;
        public static final int update = 2131231158;
        public static final int update_latest_version_title = 2131231155;
        public static final int use_time = 2131231438;
        public static final int used_receive_sms_check_in = 2131230957;
        public static final int user_name = 2131230851;
        public static final int username_or_password_error = 2131230862;
        public static final int valid_time = 2131231177;
        public static final int verify = 2131230905;
        public static final int verify_code_input = 2131230906;
        public static final int verify_code_lose_effective = 2131230907;
        public static final int verify_identity = 2131231070;
        public static final int verify_infomation = 2131231069;
        public static final int verify_message_sent = 2131230904;
        public static final int version = 2131230783;
        public static final int version_now = 2131230784;
        public static final int view_associate = 2131230909;
        public static final int visa = 2131230790;
        public static final int visaNotice = 2131231519;
        public static final int visa_activation = 2131231107;
        public static final int visa_add_person = 2131231470;
        public static final int visa_addr = 2131231473;
        public static final int visa_addr_hukou = 2131231474;
        public static final int visa_afrika = 2131231461;
        public static final int visa_america = 2131231462;
        public static final int visa_america_n = 2131231463;
        public static final int visa_america_s = 2131231464;
        public static final int visa_asia = 2131231460;
        public static final int visa_banliliucheng = 2131231469;
        public static final int visa_book = 2131231510;
        public static final int visa_country = 2131231119;
        public static final int visa_cycle = 2131231512;
        public static final int visa_detail = 2131231507;
        public static final int visa_dw = 2131231475;
        public static final int visa_enter_times = 2131231516;
        public static final int visa_europe = 2131231465;
        public static final int visa_first_name = 2131231117;
        public static final int visa_history = 2131231458;
        public static final int visa_hot = 2131231459;
        public static final int visa_info = 2131230867;
        public static final int visa_information = 2131231114;
        public static final int visa_interview = 2131231513;
        public static final int visa_last_name = 2131231116;
        public static final int visa_message = 2131231495;
        public static final int visa_more = 2131231468;
        public static final int visa_mq = 2131231525;
        public static final int visa_name = 2131231508;
        public static final int visa_need_info = 2131231523;
        public static final int visa_no = 2131231115;
        public static final int visa_oceania = 2131231466;
        public static final int visa_order_num = 2131231527;
        public static final int visa_order_search = 2131231520;
        public static final int visa_per = 2131231511;
        public static final int visa_person = 2131231471;
        public static final int visa_person_space = 2131231499;
        public static final int visa_send_date = 2131231521;
        public static final int visa_source_num = 2131231522;
        public static final int visa_state = 2131231524;
        public static final int visa_stop_days = 2131231515;
        public static final int visa_urgent = 2131231509;
        public static final int visa_valid_dates = 2131231514;
        public static final int wait_approval = 2131230971;
        public static final int wait_confirm = 2131230973;
        public static final int wait_pay = 2131230772;
        public static final int wait_submit = 2131230972;
        public static final int waiting_for_payment = 2131230878;
        public static final int warm_prompt = 2131230987;
        public static final int weixin_pay = 2131231078;
        public static final int welcome_information = 2131231097;
        public static final int which_trip = 2131231250;
        public static final int x_many_people = 2131231211;
        public static final int xiaoshou = 2131231506;
        public static final int xieyi = 2131231364;
        public static final int xinghao = 2131231435;
        public static final int xingming = 2131231479;
        public static final int xingming0 = 2131231483;
        public static final int xingming_space = 2131231502;
        public static final int xlistview_footer_hint_normal = 2131231044;
        public static final int xlistview_footer_hint_ready = 2131231045;
        public static final int xlistview_header_hint_loading = 2131231042;
        public static final int xlistview_header_hint_normal = 2131231040;
        public static final int xlistview_header_hint_ready = 2131231041;
        public static final int xlistview_header_last_time = 2131231043;
        public static final int year = 2131231215;
        public static final int your_prop = 2131231411;
        public static final int youxiang = 2131231481;
        public static final int youxiang0 = 2131231485;
        public static final int youxiang_space = 2131231504;
        public static final int youxiao_time = 2131231336;
        public static final int yuan = 2131231214;
        public static final int yuding = 2131231453;
        public static final int yugu_price = 2131230757;
        public static final int yuji_time = 2131230771;
        public static final int zaizhi = 2131231476;
        public static final int zero = 2131230832;
        public static final int zhang = 2131231085;
        public static final int zhifu = 2131231486;
        public static final int zhifubao_app_pay = 2131231080;
        public static final int zhifubao_pay = 2131231079;
        public static final int zhifubao_pay_prompt = 2131231145;
        public static final int zip_code = 2131230934;
        public static final int zongbu = 2131231505;
    }

    /**
     * Style ids fill one unbroken run from 2131296256 to 2131296272, which is seventeen values for
     * seventeen styles with none repeated. Dotted style names such as CalendarCell.DayHeader
     * appear with underscores, because a dot is not allowed in a Java identifier.
     */
    public static final class StyleRes {
        public static final int AppBaseTheme = 2131296266;
        public static final int AppTheme = 2131296267;
        public static final int CalendarCell = 2131296257;
        /**
         * The parent style CalendarCell is 2131296257, while its two children take 2131296258 and
         * 2131296259. The numbering does not follow the order in which the names are listed.
         */
        public static final int CalendarCell_CalendarDate = 2131296259;
        public static final int CalendarCell_DayHeader = 2131296258;
        public static final int CalendarTitle = 2131296256;
        public static final int button = 2131296269;
        public static final int checkbox = 2131296270;
        public static final int choose_city = 2131296271;
        public static final int custom_divider = 2131296261;
        public static final int custom_divider_1px = 2131296263;
        public static final int custom_divider_2px = 2131296264;
        public static final int custom_divider_black = 2131296262;
        public static final int custom_divider_vertical = 2131296265;
        public static final int dialog = 2131296268;
        public static final int rg_btn = 2131296272;
        public static final int toast_dialog = 2131296260;
    }

    /**
     * Each int[] lists attribute ids in a fixed, ascending order, and each plain int is a position
     * within the array its name starts with. The pairs only work together: an index is meaningful
     * only against its own array.
     */
    public static final class StyleableRes {
        /**
         * The indices 0 to 6 cover the seven entries of the CalendarPickerView array below, each
         * used exactly once. An index of 7 or more would fall outside that array.
         */
        public static final int CalendarPickerView_android_background = 0;
        public static final int CalendarPickerView_dayBackground = 2;
        public static final int CalendarPickerView_dayTextColor = 3;
        public static final int CalendarPickerView_displayHeader = 5;
        /**
         * Declaration order here differs from the index order. dividerColor is 1 while
         * dayBackground is 2, so the slots are set by the array, not by the order of these lines.
         */
        public static final int CalendarPickerView_dividerColor = 1;
        public static final int CalendarPickerView_headerTextColor = 6;
        public static final int CalendarPickerView_titleTextColor = 4;
        /**
         * The RangeSeekbar indices run from 0 to 10, one for each of the eleven entries of the
         * RangeSeekbar array below. For example, autoMoveDuration = 10 selects the last entry,
         * 2130771992, and seekbarHeight = 0 selects the first, 2130771982.
         */
        public static final int RangeSeekbar_autoMoveDuration = 10;
        /**
         * leftCursorBackground and rightCursorBackground take the adjacent slots 3 and 4.
         * markTextArray follows them at 5.
         */
        public static final int RangeSeekbar_leftCursorBackground = 3;
        public static final int RangeSeekbar_markTextArray = 5;
        public static final int RangeSeekbar_rightCursorBackground = 4;
        public static final int RangeSeekbar_seekbarColorNormal = 8;
        public static final int RangeSeekbar_seekbarColorSelected = 9;
        public static final int RangeSeekbar_seekbarHeight = 0;
        public static final int RangeSeekbar_spaceBetween = 2;
        public static final int RangeSeekbar_textColorNormal = 6;
        public static final int RangeSeekbar_textColorSelected = 7;
        public static final int RangeSeekbar_textSize = 1;
        /**
         * These indices point into the calendar_cell array below and cover 0 to 7, one per entry.
         * For example, state_selectable = 0 selects 2130771974 and state_highlighted = 7 selects
         * 2130771981. The values come from the array position, not from the order of the names
         * here.
         */
        public static final int calendar_cell_state_current_month = 1;
        public static final int calendar_cell_state_highlighted = 7;
        public static final int calendar_cell_state_holidays = 3;
        public static final int calendar_cell_state_range_first = 4;
        public static final int calendar_cell_state_range_last = 6;
        public static final int calendar_cell_state_range_middle = 5;
        /**
         * The state indices start at 0 and do not repeat. Two states sharing an index would read
         * the same attribute value.
         */
        public static final int calendar_cell_state_selectable = 0;
        public static final int calendar_cell_state_today = 2;
        /**
         * Each index constant above names a slot in this array, so the entries must stay in
         * exactly this order. A TypedArray read with this array returns its values in the same
         * order, so CalendarPickerView_dividerColor = 1 reads the value for 2130771968. The
         * entries ascend, and the first one sits far below the others because it belongs to the
         * platform's own attribute space rather than the app's. Inserting, removing or reordering
         * an entry shifts every later index and silently reads the wrong attribute.
         */
        public static final int[] CalendarPickerView = {16842964, 2130771968, 2130771969, 2130771970, 2130771971,
                2130771972, 2130771973};
        /**
         * The eleven values run consecutively from 2130771982 to 2130771992. They start right
         * after the last calendar_cell entry, so the three attribute runs do not overlap.
         */
        public static final int[] RangeSeekbar = {2130771982, 2130771983, 2130771984, 2130771985, 2130771986,
                2130771987, 2130771988, 2130771989, 2130771990, 2130771991, 2130771992};
        /**
         * The eight values run consecutively from 2130771974 to 2130771981. They follow directly
         * after the app attributes in CalendarPickerView, which end at 2130771973.
         */
        public static final int[] calendar_cell = {2130771974, 2130771975, 2130771976, 2130771977, 2130771978,
                2130771979, 2130771980, 2130771981};
    }
}
