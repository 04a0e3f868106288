package app.resources;

/**
 * Holds the resource numbers as int constants, one nested class per kind. Each field is a
 * compile-time constant, so Java copies its value into every class that reads it. If a number
 * changes, every user must be recompiled, or it keeps the old value. Because they are constants,
 * the fields can also serve as switch case labels.
 */
public final class AppResources {

    /**
     * View ids. Every value here starts with 0x7f0b and differs only in the low 16 bits, so the
     * list can hold at most 65536 distinct entries. No two values in this class repeat. Keep it
     * that way: two fields tested in the same switch with an equal value would not compile, and
     * lookups by number would hit the wrong view.
     */
    public static final class Id2 {
        /**
         * Entries are sorted by name, not by value, and there are gaps. 0x7f0b0355 is followed by
         * 0x7f0b0358, while 0x7f0b0356 appears further down as txt_total_price. A new id cannot be
         * worked out from its neighbours.
         */
        public static final int txt_rmb_sign = 0x7f0b0355;
        public static final int txt_road = 0x7f0b0358;
        /**
         * Here, name order and number order run opposite. txt_seatPrice (0x7f0b03b9) is listed
         * before txt_seatType (0x7f0b03b8), although its value is one higher. Read each value as
         * written, never from its position in the list.
         */
        public static final int txt_seatPrice = 0x7f0b03b9;
        public static final int txt_seatType = 0x7f0b03b8;
        public static final int txt_service = 0x7f0b0183;
        public static final int txt_service_fee = 0x7f0b0037;
        public static final int txt_service_price = 0x7f0b0151;
        public static final int txt_showbz = 0x7f0b0104;
        public static final int txt_songji_name = 0x7f0b032a;
        public static final int txt_songji_price = 0x7f0b0337;
        public static final int txt_songji_qi = 0x7f0b0338;
        public static final int txt_songji_start_addr = 0x7f0b032e;
        public static final int txt_songji_stop_addr = 0x7f0b0331;
        public static final int txt_songji_time = 0x7f0b032c;
        public static final int txt_songji_type = 0x7f0b0339;
        public static final int txt_source_num = 0x7f0b03fa;
        /**
         * txt_start_time and txt_starttime are separate fields with unrelated values (0x7f0b04e0
         * and 0x7f0b0033). Swapping one for the other refers to a different view, and it still
         * compiles.
         */
        public static final int txt_start_time = 0x7f0b04e0;
        public static final int txt_starttime = 0x7f0b0033;
        public static final int txt_total_price = 0x7f0b0356;
        public static final int txt_triptype = 0x7f0b0032;
        public static final int txt_visa_info = 0x7f0b0437;
        public static final int txt_visa_mobile = 0x7f0b042e;
        public static final int txt_visa_name = 0x7f0b042b;
        public static final int txt_visa_names = 0x7f0b042d;
        public static final int txt_way_type = 0x7f0b0031;
        public static final int txt_weixin = 0x7f0b04b5;
        public static final int txt_weixinpyq = 0x7f0b04b8;
        public static final int txt_zuche = 0x7f0b0493;
        public static final int update = 0x7f0b047d;
        public static final int use_time_text = 0x7f0b022d;
        public static final int useraccount = 0x7f0b0017;
        public static final int username = 0x7f0b0013;
        public static final int userpassword = 0x7f0b0019;
        public static final int userpassword2 = 0x7f0b001b;
        public static final int usetime = 0x7f0b03af;
        public static final int valid_time = 0x7f0b0095;
        public static final int view = 0x7f0b02d9;
        /**
         * view and view2 are far apart (0x7f0b02d9 and 0x7f0b047f). A numeric suffix in these
         * names does not mean the values are adjacent.
         */
        public static final int view2 = 0x7f0b047f;
        public static final int viewGroup = 0x7f0b04f2;
        public static final int viewPager = 0x7f0b04f1;
        public static final int view_line = 0x7f0b0420;
        public static final int view_yd = 0x7f0b0554;
        public static final int visa = 0x7f0b00b9;
        public static final int visa_add_list = 0x7f0b03fb;
        public static final int visa_basic_submit = 0x7f0b03f2;
        public static final int visa_countryImg = 0x7f0b03e6;
        public static final int visa_date = 0x7f0b00bd;
        public static final int visa_detail_doCycle = 0x7f0b03ed;
        public static final int visa_detail_enterTimes = 0x7f0b03f1;
        public static final int visa_detail_interView = 0x7f0b03ee;
        public static final int visa_detail_stopDays = 0x7f0b03f0;
        public static final int visa_detail_validDates = 0x7f0b03ef;
        public static final int visa_doc_icon = 0x7f0b03f9;
        public static final int visa_info = 0x7f0b03e8;
        public static final int visa_list = 0x7f0b0421;
        public static final int visa_list_date = 0x7f0b0428;
        public static final int visa_list_info = 0x7f0b0427;
        public static final int visa_list_name = 0x7f0b0426;
        public static final int visa_list_price = 0x7f0b042a;
        public static final int visa_list_urgent = 0x7f0b0429;
        public static final int visa_more = 0x7f0b0417;
        public static final int visa_mq_more = 0x7f0b041e;
        public static final int visa_name = 0x7f0b00bc;
        public static final int visa_notice_layout = 0x7f0b03f4;
        public static final int visa_notice_submit = 0x7f0b03f6;
        public static final int visa_notice_tv = 0x7f0b03f5;
        public static final int visa_order_num = 0x7f0b00ed;
        public static final int visa_per = 0x7f0b03ec;
        public static final int visa_person_icon = 0x7f0b03f7;
        public static final int visa_person_mobile = 0x7f0b043b;
        public static final int visa_person_name = 0x7f0b043a;
        public static final int visa_price = 0x7f0b03eb;
        public static final int visa_resource_item_listview = 0x7f0b0441;
        public static final int visa_resource_listview = 0x7f0b0442;
        public static final int visa_resource_title = 0x7f0b0440;
        public static final int visa_sel = 0x7f0b00ec;
        public static final int visa_status = 0x7f0b00be;
        public static final int visa_urgent = 0x7f0b03ea;
        public static final int visacountry = 0x7f0b0016;
        public static final int visaprice = 0x7f0b00bb;
        public static final int visapsg = 0x7f0b00bf;
        public static final int visazhuangtai = 0x7f0b00ba;
        public static final int wait_approval = 0x7f0b0468;
        public static final int wait_approval_num = 0x7f0b0469;
        public static final int wait_submit = 0x7f0b0466;
        public static final int wait_submit_num = 0x7f0b0467;
        public static final int waiting_for_payment = 0x7f0b0499;
        public static final int waiting_for_payment_layout = 0x7f0b0498;
        public static final int waiting_for_payment_num = 0x7f0b049a;
        public static final int webview = 0x7f0b0301;
        public static final int wheel_view = 0x7f0b0568;
        public static final int wheel_view2 = 0x7f0b056a;
        public static final int xieyi = 0x7f0b006b;
        public static final int xieyi_back = 0x7f0b00a1;
        public static final int xieyi_go = 0x7f0b009b;
        /**
         * The xlistview footer ids fill the run 0x7f0b056f to 0x7f0b0571, and the header ids fill
         * 0x7f0b0572 to 0x7f0b0577, with no gaps. In this alphabetical listing they appear out of
         * numeric order: the footer progressbar 0x0570 comes after its hint textview 0x0571.
         */
        public static final int xlistview_footer_content = 0x7f0b056f;
        public static final int xlistview_footer_hint_textview = 0x7f0b0571;
        public static final int xlistview_footer_progressbar = 0x7f0b0570;
        public static final int xlistview_header_arrow = 0x7f0b0576;
        public static final int xlistview_header_content = 0x7f0b0572;
        public static final int xlistview_header_hint_textview = 0x7f0b0574;
        public static final int xlistview_header_progressbar = 0x7f0b0577;
        public static final int xlistview_header_text = 0x7f0b0573;
        public static final int xlistview_header_time = 0x7f0b0575;
        public static final int yijia = 0x7f0b00a6;
        public static final int youxiang0 = 0x7f0b04c3;
        public static final int zhifu0 = 0x7f0b04c6;
        public static final int zhuangtai = 0x7f0b0094;
        public static final int zip_code = 0x7f0b0131;
    }

    /**
     * Layout numbers. Unlike Id2, these run densely with no gaps, in the same order as the names.
     * The first is 0x7f030000 and the last is 0x7f0300ff, so there are exactly 256 entries,
     * numbered 0 to 255 in the low 16 bits. A layout's number is its alphabetical rank. For
     * example, activity_add_passengers is the ninth name, so its value is 0x7f030008.
     */
    public static final class Layout {
        /**
         * All values here start with 0x7f03, and all Id2 values start with 0x7f0b. The two sets
         * therefore never collide, even where the low 16 bits are equal: Layout 0x7f030017 and Id2
         * 0x7f0b0017 are different numbers.
         */
        public static final int activity_about_jintai = 0x7f030000;
        public static final int activity_about_version_jintai = 0x7f030001;
        public static final int activity_activation_user_five = 0x7f030002;
        public static final int activity_activation_user_four = 0x7f030003;
        public static final int activity_activation_user_one = 0x7f030004;
        public static final int activity_activation_user_six = 0x7f030005;
        public static final int activity_activation_user_three = 0x7f030006;
        public static final int activity_activation_user_two = 0x7f030007;
        public static final int activity_add_passengers = 0x7f030008;
        public static final int activity_air_method_payment = 0x7f030009;
        public static final int activity_air_tickets = 0x7f03000a;
        public static final int activity_air_tickets_list = 0x7f03000b;
        public static final int activity_air_tickets_list_item = 0x7f03000c;
        public static final int activity_air_tickets_reason_list_item = 0x7f03000d;
        public static final int activity_air_tickets_screening_list_item = 0x7f03000e;
        public static final int activity_airline_information = 0x7f03000f;
        public static final int activity_airport_shuttle_bus = 0x7f030010;
        public static final int activity_airport_shuttle_bus_detail = 0x7f030011;
        public static final int activity_airport_subway = 0x7f030012;
        public static final int activity_all_order = 0x7f030013;
        public static final int activity_all_order_new = 0x7f030014;
        public static final int activity_all_order_new_item = 0x7f030015;
        public static final int activity_all_order_status = 0x7f030016;
        public static final int activity_approvaled_item = 0x7f030017;
        public static final int activity_base_has_top = 0x7f030018;
        public static final int activity_basic_information = 0x7f030019;
        public static final int activity_cb_passenger_list = 0x7f03001a;
        public static final int activity_cb_passenger_list_item = 0x7f03001b;
        public static final int activity_check_name_passengers = 0x7f03001c;
        public static final int activity_check_nomal_order_details = 0x7f03001d;
        public static final int activity_check_order_result = 0x7f03001e;
        public static final int activity_checkin_prompt = 0x7f03001f;
        public static final int activity_choice_city = 0x7f030020;
        public static final int activity_choose_airport = 0x7f030021;
        public static final int activity_choose_passengers = 0x7f030022;
        public static final int activity_choose_passengers_list_item = 0x7f030023;
        public static final int activity_choose_passengers_list_item2 = 0x7f030024;
        public static final int activity_choose_texting = 0x7f030025;
        public static final int activity_choose_texting_list_item = 0x7f030026;
        public static final int activity_commonly_used_address = 0x7f030027;
        public static final int activity_commonly_used_address_list_item = 0x7f030028;
        public static final int activity_commonly_used_passenger = 0x7f030029;
        public static final int activity_commonly_used_passenger_list_item = 0x7f03002a;
        public static final int activity_edit_passengers = 0x7f03002b;
        public static final int activity_editor_commonly_used_address = 0x7f03002c;
        public static final int activity_fill_order = 0x7f03002d;
        public static final int activity_fill_order_bx_list_item = 0x7f03002e;
        public static final int activity_fill_order_foot = 0x7f03002f;
        public static final int activity_fill_order_head = 0x7f030030;
        public static final int activity_fill_order_list_item = 0x7f030031;
        /**
         * The numbering follows plain string order, not the meaning of the words. _one, _three,
         * _two get 0x32, 0x33, 0x34. The same pattern holds in the activation_user group starting
         * at 0x7f030002.
         */
        public static final int activity_forgot_password_one = 0x7f030032;
        public static final int activity_forgot_password_three = 0x7f030033;
        public static final int activity_forgot_password_two = 0x7f030034;
        public static final int activity_generate_approval_img = 0x7f030035;
        public static final int activity_hotel_amenities = 0x7f030036;
        public static final int activity_hotel_details = 0x7f030037;
        public static final int activity_hotel_details_head = 0x7f030038;
        public static final int activity_hotel_details_item = 0x7f030039;
        public static final int activity_hotel_explain = 0x7f03003a;
        public static final int activity_hotel_history = 0x7f03003b;
        public static final int activity_hotel_history_item = 0x7f03003c;
        public static final int activity_hotel_historyx_item = 0x7f03003d;
        public static final int activity_hotel_home = 0x7f03003e;
        public static final int activity_hotel_keyword = 0x7f03003f;
        /**
         * Because the values are dense and alphabetical, adding or removing one name renumbers
         * every later entry. Inserting one here would push activity_hotel_keyword_item1 to
         * 0x7f030041 and every later layout up by one. All readers of any of those constants must
         * then be recompiled.
         */
        public static final int activity_hotel_keyword_item1 = 0x7f030040;
        public static final int activity_hotel_keyword_item2 = 0x7f030041;
        public static final int activity_hotel_keyword_item2_hascheck = 0x7f030042;
        public static final int activity_hotel_keyword_search = 0x7f030043;
        public static final int activity_hotel_keyword_search_foot = 0x7f030044;
        public static final int activity_hotel_keyword_search_item = 0x7f030045;
        public static final int activity_hotel_list = 0x7f030046;
        public static final int activity_hotel_order = 0x7f030047;
        public static final int activity_hotel_order_detail = 0x7f030048;
        public static final int activity_hotel_order_guarantee = 0x7f030049;
        public static final int activity_hotel_pictures_show = 0x7f03004a;
        public static final int activity_hotel_screening = 0x7f03004b;
        public static final int activity_i_add_passengers = 0x7f03004c;
        public static final int activity_i_air_tickets_list = 0x7f03004d;
        public static final int activity_i_air_tickets_list_head = 0x7f03004e;
        public static final int activity_i_air_tickets_list_item = 0x7f03004f;
        public static final int activity_i_edit_passenger_foot = 0x7f030050;
        public static final int activity_i_edit_passenger_item = 0x7f030051;
        public static final int activity_i_edit_passengers = 0x7f030052;
        public static final int activity_i_edit_passengers_new = 0x7f030053;
        public static final int activity_i_fill_order = 0x7f030054;
        public static final int activity_i_fill_order_head = 0x7f030055;
        public static final int activity_i_more_space = 0x7f030056;
        public static final int activity_i_more_space_foot = 0x7f030057;
        public static final int activity_i_more_space_head = 0x7f030058;
        public static final int activity_i_more_space_head_item = 0x7f030059;
        public static final int activity_i_more_space_list_item = 0x7f03005a;
        public static final int activity_i_order_detail = 0x7f03005b;
        public static final int activity_i_order_detail_head = 0x7f03005c;
        public static final int activity_i_refund_order = 0x7f03005d;
        public static final int activity_i_refund_order_item = 0x7f03005e;
        public static final int activity_iair_screening_item1 = 0x7f03005f;
        public static final int activity_iair_screening_item2 = 0x7f030060;
        public static final int activity_imageview = 0x7f030061;
        public static final int activity_login = 0x7f030062;
        public static final int activity_main = 0x7f030063;
        public static final int activity_make_inquiry = 0x7f030064;
        public static final int activity_make_inquiry_foot = 0x7f030065;
        public static final int activity_make_inquiry_item = 0x7f030066;
        public static final int activity_month_pay = 0x7f030067;
        public static final int activity_more_space = 0x7f030068;
        public static final int activity_more_space_head = 0x7f030069;
        public static final int activity_more_space_list_item = 0x7f03006a;
        public static final int activity_my_hotel_expandablelist_item = 0x7f03006b;
        public static final int activity_no_approval_details = 0x7f03006c;
        public static final int activity_no_approval_details_head = 0x7f03006d;
        public static final int activity_not_paying = 0x7f03006e;
        public static final int activity_not_travel = 0x7f03006f;
        public static final int activity_order_detail_check_item = 0x7f030070;
        public static final int activity_order_detail_foot = 0x7f030071;
        public static final int activity_order_detail_head = 0x7f030072;
        public static final int activity_order_detail_orderno_item = 0x7f030073;
        public static final int activity_order_detail_refund = 0x7f030074;
        public static final int activity_pay_webview = 0x7f030075;
        public static final int activity_premium_reason = 0x7f030076;
        public static final int activity_premium_reason_foot = 0x7f030077;
        public static final int activity_premium_reason_head = 0x7f030078;
        public static final int activity_refund_order = 0x7f030079;
        public static final int activity_refund_order_passenger = 0x7f03007a;
        public static final int activity_rent_detail_list_item = 0x7f03007b;
        public static final int activity_rent_home = 0x7f03007c;
        public static final int activity_rent_method_payment = 0x7f03007d;
        public static final int activity_rent_order = 0x7f03007e;
        public static final int activity_rent_passengers_list_item = 0x7f03007f;
        public static final int activity_rent_search_list_item = 0x7f030080;
        public static final int activity_rent_select_addr = 0x7f030081;
        public static final int activity_rent_select_airport = 0x7f030082;
        public static final int activity_rent_select_passenger = 0x7f030083;
        public static final int activity_rent_select_passenger_item = 0x7f030084;
        public static final int activity_rent_select_passenger_zuzhi = 0x7f030085;
        public static final int activity_select_a_bus = 0x7f030086;
        public static final int activity_select_a_carrier = 0x7f030087;
        public static final int activity_select_a_city = 0x7f030088;
        public static final int activity_select_a_domcity_item = 0x7f030089;
        public static final int activity_select_a_hotel_city = 0x7f03008a;
        public static final int activity_select_a_intcity_item_head = 0x7f03008b;
        public static final int activity_select_a_intcity_item_item = 0x7f03008c;
        public static final int activity_select_a_taxi = 0x7f03008d;
        public static final int activity_service_telephone = 0x7f03008e;
        public static final int activity_service_telephone_list = 0x7f03008f;
        public static final int activity_setting = 0x7f030090;
        public static final int activity_share_img = 0x7f030091;
        public static final int activity_special_requirements = 0x7f030092;
        public static final int activity_special_requirements_item = 0x7f030093;
        public static final int activity_splash = 0x7f030094;
        public static final int activity_taxi = 0x7f030095;
        public static final int activity_train_detail = 0x7f030096;
        public static final int activity_train_detail_head = 0x7f030097;
        public static final int activity_train_detail_item = 0x7f030098;
        public static final int activity_train_home = 0x7f030099;
        public static final int activity_train_line_item = 0x7f03009a;
        public static final int activity_train_list = 0x7f03009b;
        public static final int activity_train_list_item = 0x7f03009c;
        public static final int activity_train_method_payment = 0x7f03009d;
        public static final int activity_train_order = 0x7f03009e;
        public static final int activity_train_order_detail = 0x7f03009f;
        public static final int activity_train_order_detail_item = 0x7f0300a0;
        public static final int activity_train_order_foot = 0x7f0300a1;
        public static final int activity_train_order_head = 0x7f0300a2;
        public static final int activity_train_station = 0x7f0300a3;
        public static final int activity_train_station_item = 0x7f0300a4;
        public static final int activity_trip_standard = 0x7f0300a5;
        public static final int activity_visa_detail = 0x7f0300a6;
        public static final int activity_visa_detail_resource = 0x7f0300a7;
        public static final int activity_visa_fill_order = 0x7f0300a8;
        public static final int activity_visa_fill_order_item = 0x7f0300a9;
        public static final int activity_visa_home = 0x7f0300aa;
        public static final int activity_visa_list = 0x7f0300ab;
        public static final int activity_visa_list_item = 0x7f0300ac;
        public static final int activity_visa_method_payment = 0x7f0300ad;
        public static final int activity_visa_mq_desc = 0x7f0300ae;
        public static final int activity_visa_order_detail = 0x7f0300af;
        public static final int activity_visa_order_list_item = 0x7f0300b0;
        public static final int activity_visa_resource_certificate = 0x7f0300b1;
        public static final int activity_visa_resource_detai_listview = 0x7f0300b2;
        public static final int activity_visa_resource_detail = 0x7f0300b3;
        public static final int activity_visa_resource_detail_listview_item = 0x7f0300b4;
        public static final int activity_visa_search_country = 0x7f0300b5;
        public static final int activity_visa_search_list_item = 0x7f0300b6;
        public static final int activity_wait_approval = 0x7f0300b7;
        public static final int activity_wait_approval_item = 0x7f0300b8;
        public static final int activity_wait_submit_new_item = 0x7f0300b9;
        /**
         * After the activity_ block ends at 0x7f0300b9, the sequence carries straight on without a
         * gap. The numbering covers the whole class and does not restart for each name prefix.
         */
        public static final int datetime = 0x7f0300ba;
        public static final int dialog_found_version = 0x7f0300bb;
        public static final int edittext_clickable_button = 0x7f0300bc;
        public static final int fragment_air_tickets_query = 0x7f0300bd;
        public static final int fragment_airport_strategy = 0x7f0300be;
        public static final int fragment_check_in = 0x7f0300bf;
        public static final int fragment_home = 0x7f0300c0;
        public static final int fragment_my = 0x7f0300c1;
        public static final int fragment_phone = 0x7f0300c2;
        public static final int fragment_trip = 0x7f0300c3;
        public static final int fragment_trip_list_item = 0x7f0300c4;
        public static final int fragment_trip_share = 0x7f0300c5;
        public static final int grid_visa_hotcountry_item = 0x7f0300c6;
        public static final int grid_visa_hotflag_item = 0x7f0300c7;
        public static final int imageview = 0x7f0300c8;
        public static final int include_visa_person_list_foot = 0x7f0300c9;
        public static final int include_visa_person_list_head = 0x7f0300ca;
        public static final int inclue_air_tickets_query_one_way = 0x7f0300cb;
        public static final int inclue_air_tickets_query_three_way = 0x7f0300cc;
        public static final int inclue_air_tickets_query_three_way_foot = 0x7f0300cd;
        public static final int inclue_air_tickets_query_three_way_item = 0x7f0300ce;
        public static final int inclue_air_tickets_query_two_way = 0x7f0300cf;
        public static final int inclue_marquee_viewpage = 0x7f0300d0;
        public static final int inclue_title_have_left_arrow = 0x7f0300d1;
        public static final int inclue_title_home_have_left_arrow = 0x7f0300d2;
        public static final int international_air_ticket_listitem_ow = 0x7f0300d3;
        public static final int international_air_ticket_listitem_rt = 0x7f0300d4;
        public static final int item_city_hasline = 0x7f0300d5;
        public static final int list_item = 0x7f0300d6;
        public static final int marker_activity = 0x7f0300d7;
        public static final int month = 0x7f0300d8;
        public static final int mybutton = 0x7f0300d9;
        public static final int popup_air_baoxian = 0x7f0300da;
        public static final int popup_ait_ticket_screen = 0x7f0300db;
        public static final int popup_button = 0x7f0300dc;
        public static final int popup_choose_psg_space = 0x7f0300dd;
        public static final int popup_choose_shipping_space = 0x7f0300de;
        public static final int popup_choose_shipping_space_item = 0x7f0300df;
        public static final int popup_dialog = 0x7f0300e0;
        public static final int popup_dialog_ok = 0x7f0300e1;
        public static final int popup_hotel_order_detail = 0x7f0300e2;
        public static final int popup_hotel_order_detail_foot = 0x7f0300e3;
        public static final int popup_hotel_order_detail_item = 0x7f0300e4;
        public static final int popup_hotel_order_explain = 0x7f0300e5;
        public static final int popup_hotel_price_star_choose = 0x7f0300e6;
        public static final int popup_hotel_price_star_sorting = 0x7f0300e7;
        public static final int popup_hotel_price_star_sorting_item = 0x7f0300e8;
        public static final int popup_hotel_roomtype = 0x7f0300e9;
        public static final int popup_hotel_type = 0x7f0300ea;
        public static final int popup_iair_boolprice = 0x7f0300eb;
        public static final int popup_iair_boolprice_item = 0x7f0300ec;
        public static final int popup_iair_screen = 0x7f0300ed;
        public static final int popup_iair_screen_item = 0x7f0300ee;
        public static final int popup_iait_ticket_screen = 0x7f0300ef;
        public static final int popup_listview = 0x7f0300f0;
        public static final int popup_listview_item = 0x7f0300f1;
        public static final int popup_loading = 0x7f0300f2;
        public static final int popup_map_select = 0x7f0300f3;
        public static final int popup_network_prompt = 0x7f0300f4;
        public static final int popup_order = 0x7f0300f5;
        public static final int popup_phone = 0x7f0300f6;
        public static final int popup_phone_two = 0x7f0300f7;
        public static final int popup_price = 0x7f0300f8;
        public static final int popup_train_screen = 0x7f0300f9;
        public static final int popup_wheel_view = 0x7f0300fa;
        public static final int sample_calendar_picker = 0x7f0300fb;
        public static final int toast_dialog = 0x7f0300fc;
        public static final int week = 0x7f0300fd;
        public static final int xlistview_footer = 0x7f0300fe;
        /**
         * This is the last slot, 0x7f0300ff, which is 255 in the low byte. One more layout would
         * take 0x7f030100 and carry into the next byte of the value. That is fine for an int, but
         * code that keeps only the low byte would then confuse it with 0x7f030000.
         */
        public static final int xlistview_header = 0x7f0300ff;
    }
}
