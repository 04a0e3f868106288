package app.resources;

/**
 * Generated resource identifiers; the nested StringIds class holds the string resource ids.
 */
public final class AppResources
{
    /**
     * Every field here is a static final int with a constant initializer, so Java copies the value
     * into each class that reads it at compile time. If a value changes, every referencing class
     * must be recompiled, or it keeps the old number. Because they are compile-time constants,
     * these fields can also serve as switch case labels.
     */
    public static final class StringIds
    {
        /**
         * Fields are listed by name, not by value, so reading down the list says nothing about
         * numeric order. AppId is 2131230785 and app_name, much further down, is 2131230786.
         */
        public static final int AppId = 2131230785;

        /**
         * Name spellings are part of the identifier and must match exactly where they are
         * referenced. Fields whose names differ only by case, a leading or trailing underscore, or
         * a digit are separate constants.
         */
        public static final int RMB_sign = 2131230745;

        /**
         * _for_one_night (2131231270) and for_one_night (2131231269) are separate ids that differ
         * by 1. Swapping one name for the other compiles without error but yields a different id.
         */
        public static final int _for_one_night = 2131231270;

        public static final int _line = 2131231222;

        public static final int _special_requirements_ = 2131231228;

        public static final int a_discount_ticket = 2131230863;

        public static final int about_jintai = 2131230935;

        public static final int about_jintai_ = 2131230936;

        public static final int about_jintai_trip = 2131230891;

        public static final int activation_confirm = 2131231127;

        public static final int activation_no_suit = 2131231129;

        public static final int activation_no_user = 2131231128;

        public static final int activation_user = 2131230813;

        public static final int active_infomation = 2131231071;

        public static final int add_a_way = 2131231233;

        public static final int add_commonly_used_address = 2131230885;

        public static final int add_passengers = 2131230883;

        public static final int add_passengers_ = 2131230985;

        public static final int add_passengers_ok = 2131230986;

        public static final int add_passengers_prompt = 2131230988;

        public static final int add_train_passenger = 2131231413;

        public static final int addr_mes = 2131230780;

        public static final int adult = 2131230864;

        public static final int adult_ = 2131230865;

        public static final int adults_num = 2131231017;

        public static final int after_day = 2131230922;

        public static final int after_tomorrow = 2131230901;

        public static final int again_resend = 2131230912;

        public static final int air_delay_risks = 2131231075;

        public static final int air_number = 2131231224;

        public static final int air_tickets = 2131230787;

        public static final int air_tickets_intdom = 2131230788;

        public static final int airline_information = 2131230857;

        public static final int airline_travel_rules = 2131231140;

        public static final int airlines = 2131230844;

        public static final int airport = 2131231002;

        public static final int airport_bus = 2131231009;

        public static final int airport_carrier = 2131231011;

        public static final int airport_construction_and_fuel = 2131230866;

        public static final int airport_shuttle_bus = 2131230849;

        public static final int airport_strategy = 2131230842;

        public static final int airport_subway = 2131231010;

        /**
         * all (2131230875) and all_ (2131230876) are adjacent but separate. all_orders, declared a
         * few lines later, is 2131230874, so an order that holds for one name group does not carry
         * over to the next.
         */
        public static final int all = 2131230875;

        public static final int all_ = 2131230876;

        public static final int all_order_not_pay = 2131230975;

        public static final int all_order_number = 2131230877;

        public static final int all_orders = 2131230874;

        public static final int all_zhang = 2131231289;

        public static final int alllowprice = 2131231374;

        public static final int app_name = 2131230786;

        public static final int applicant = 2131231167;

        public static final int apply_amount = 2131231165;

        public static final int apply_time = 2131231172;

        public static final int approval_comment = 2131231170;

        public static final int approval_details = 2131231161;

        public static final int approval_note = 2131231169;

        public static final int approval_order = 2131231160;

        public static final int approval_order_number = 2131231164;

        public static final int approval_time = 2131231174;

        public static final int approvaled = 2131230881;

        public static final int approver = 2131231168;

        public static final int arrival_place = 2131230770;

        public static final int arrival_time = 2131231392;

        public static final int arrive_time = 2131231285;

        public static final int associate = 2131230908;

        public static final int authentication_successful = 2131231198;

        public static final int baby = 2131231236;

        public static final int baby_age = 2131231237;

        public static final int baby_age_prompt = 2131231249;

        public static final int back_forth = 2131230834;

        public static final int back_space_forth = 2131230835;

        public static final int backendorse = 2131231013;

        public static final int basicInfo = 2131231517;

        public static final int basic_information = 2131230937;

        public static final int bdmap = 2131231373;

        public static final int because_business = 2131230827;

        public static final int because_s = 2131230828;

        public static final int before_day = 2131230920;

        public static final int before_ty = 2131231329;

        public static final int begin_search = 2131230829;

        public static final int beijing = 2131230819;

        public static final int being_loaded_please_later = 2131231141;

        public static final int bejing = 2131230917;

        public static final int benren = 2131230731;

        public static final int big_bed = 2131231319;

        public static final int bir = 2131231149;

        public static final int bir_ = 2131231150;

        public static final int breakfast = 2131231314;

        public static final int brow_desc = 2131231401;

        public static final int btn_confirm_image = 2131231130;

        public static final int buy_desc = 2131231399;

        public static final int call_customer_service_phone = 2131230873;

        public static final int cancel = 2131230794;

        public static final int cancel_booking = 2131230796;

        /**
         * cancel_order (2131231063) and cancle_order (2131231494) are unrelated values despite the
         * similar names. Each call site must name the one it means.
         */
        public static final int cancel_order = 2131231063;

        public static final int cancel_order_remind = 2131230778;

        public static final int cancel_pay = 2131231207;

        public static final int cancle_order = 2131231494;

        public static final int car_price_per = 2131230751;

        public static final int car_price_perKM = 2131230754;

        public static final int car_price_perMinute = 2131230752;

        public static final int car_rental = 2131230792;

        public static final int car_type = 2131230748;

        public static final int card_no = 2131231333;

        public static final int charge_and_fuel_surcharge = 2131231073;

        public static final int checi = 2131230734;

        public static final int check_Info = 2131231407;

        public static final int check_in = 2131230843;

        public static final int check_in_ = 2131231257;

        public static final int check_in_date = 2131231254;

        public static final int check_in_notice = 2131230963;

        public static final int check_in_notice_text = 2131230966;

        public static final int check_in_prompt = 2131230961;

        public static final int check_in_protocol = 2131230962;

        public static final int check_in_protocol_text = 2131230965;

        public static final int check_in_risk = 2131230964;

        public static final int check_in_risk_text = 2131230967;

        public static final int check_in_time = 2131231255;

        public static final int check_out_time_late = 2131231256;

        public static final int check_result = 2131231406;

        public static final int chengben = 2131231500;

        public static final int children = 2131231234;

        public static final int children_age = 2131231235;

        public static final int china = 2131230982;

        public static final int choiceSpace = 2131231227;

        public static final int choice_train_passenger = 2131231412;

        public static final int choose_airport_at = 2131230824;

        public static final int choose_bed = 2131231318;

        public static final int choose_date = 2131230902;

        public static final int choose_go = 2131231216;

        public static final int choose_passengers = 2131231052;

        public static final int choose_psg_type = 2131230823;

        public static final int choose_return = 2131231217;

        public static final int choose_shipping_space = 2131230822;

        public static final int chuqian = 2131231456;

        public static final int city_loading = 2131231388;

        public static final int clear_cache = 2131230898;

        public static final int close = 2131231138;

        public static final int closed = 2131230894;

        public static final int comfortable = 2131231294;

        public static final int commonly_used_address = 2131230884;

        public static final int commonly_used_address_m = 2131230886;

        public static final int commonly_used_address_mo = 2131230887;

        public static final int commonly_used_passengers = 2131230882;

        public static final int company_no = 2131230853;

        public static final int contact_phone = 2131230931;

        public static final int contact_phone_number = 2131231247;

        public static final int contact_phone_number_ = 2131231246;

        public static final int continue_booking = 2131230798;

        public static final int continue_pay = 2131231206;

        public static final int cost = 2131230825;

        /**
         * cost, cost2 and cost_ are three separate ids: 2131230825, 2131231178 and 2131231179.
         */
        public static final int cost2 = 2131231178;

        public static final int cost_ = 2131231179;

        public static final int cost_center = 2131230773;

        public static final int cost_detail = 2131231072;

        public static final int cost_space = 2131231393;

        public static final int country = 2131231118;

        public static final int countrys = 2131231457;

        public static final int create_approval_fail = 2131231122;

        public static final int create_approval_image = 2131231066;

        public static final int create_approval_success = 2131231120;

        public static final int customer_service_telephone = 2131230837;

        public static final int cvv = 2131231334;

        public static final int date = 2131231253;

        public static final int date_format = 2131231221;

        public static final int date_of_birth = 2131231220;

        public static final int day = 2131230921;

        public static final int day_name_format = 2131230720;

        public static final int default_airport = 2131231008;

        public static final int default_sort = 2131231312;

        public static final int delete = 2131230928;

        public static final int delete_message = 2131230929;

        public static final int departure_ = 2131231258;

        public static final int departure_date = 2131231261;

        public static final int departure_time = 2131231389;

        /**
         * desc1 through desc13 hold consecutive values from 2131231422 to 2131231434. They are
         * declared in text order, though, so desc10 to desc13 come before desc2.
         */
        public static final int desc1 = 2131231422;

        /**
         * desc10 is 2131231431, which is desc1 + 9. The numeric order follows the digit in the
         * name, not the declaration order.
         */
        public static final int desc10 = 2131231431;

        public static final int desc11 = 2131231432;

        public static final int desc12 = 2131231433;

        public static final int desc13 = 2131231434;

        public static final int desc2 = 2131231423;

        public static final int desc3 = 2131231424;

        public static final int desc4 = 2131231425;

        public static final int desc5 = 2131231426;

        public static final int desc6 = 2131231427;

        public static final int desc7 = 2131231428;

        public static final int desc8 = 2131231429;

        public static final int desc9 = 2131231430;

        public static final int destination = 2131231251;

        public static final int detail = 2131231225;

        public static final int detailed_address = 2131230933;

        public static final int details = 2131231162;

        public static final int determine = 2131230795;

        public static final int determine_cancle = 2131231403;

        public static final int determine_tp = 2131231404;

        public static final int dianhua = 2131231480;

        public static final int dianhua0 = 2131231484;

        public static final int dingdanzongjia = 2131231487;

        public static final int dingwei = 2131230725;

        public static final int distance = 2131231273;

        public static final int document_type = 2131230977;

        public static final int domestic = 2131230914;

        public static final int domestic_cities = 2131230913;

        public static final int domestic_include_gang = 2131231271;

        public static final int donot_associate_information = 2131231200;

        public static final int down_approval_file = 2131231067;

        public static final int download_approval_fail = 2131231123;

        public static final int download_approval_success = 2131231124;

        public static final int download_failure = 2131231152;

        public static final int download_pictures = 2131231175;

        public static final int e_mail = 2131231248;

        public static final int economy = 2131231297;

        public static final int economy_class = 2131230826;

        public static final int edit_passengers = 2131230888;

        public static final int email = 2131230946;

        public static final int empty_filter = 2131230998;

        public static final int endorse_provisions = 2131231132;

        public static final int endorsement_provisions = 2131231133;

        public static final int fare = 2131231014;

        public static final int fare2 = 2131231134;

        public static final int feiyong = 2131231478;

        public static final int fill_in_the_order = 2131231058;

        public static final int fill_in_the_order_ = 2131231059;

        public static final int fill_information = 2131231096;

        public static final int finish = 2131231113;

        public static final int firstName = 2131230940;

        public static final int first_buy_ticket = 2131230923;

        public static final int first_name_en = 2131230942;

        public static final int five_star = 2131231300;

        public static final int flight_number = 2131230919;

        public static final int fly = 2131231000;

        public static final int fly_time = 2131230999;

        public static final int for_one_night = 2131231269;

        public static final int forced_cancel = 2131230777;

        public static final int forget_password_hint = 2131231102;

        public static final int forgot_password_ = 2131230812;

        public static final int four_star = 2131231299;

        public static final int frequent_contacts = 2131231055;

        public static final int fuwu_price = 2131230759;

        public static final int gdmap = 2131231372;

        public static final int gender = 2131230944;

        public static final int go_ = 2131231218;

        public static final int go_date = 2131230722;

        public static final int go_tag = 2131231081;

        public static final int go_time = 2131230838;

        public static final int go_to_the_airport = 2131230968;

        public static final int go_to_the_downtown = 2131230969;

        public static final int guarantee = 2131231281;

        public static final int guji_price = 2131230768;

        public static final int guojihangban = 2131231305;

        public static final int handle_check_in = 2131230858;

        public static final int has_breakfast = 2131231315;

        public static final int hava_card = 2131231337;

        public static final int hava_card_name = 2131231338;

        public static final int hava_card_type_no = 2131231339;

        public static final int head_portrait = 2131230938;

        public static final int hidden = 2131231418;

        public static final int high_grade = 2131231295;

        public static final int high_praise = 2131231288;

        public static final int hint_qsr_addr = 2131230763;

        public static final int hint_qsr_name = 2131230764;

        public static final int hint_qsr_tel = 2131230765;

        public static final int hint_start_addr = 2131230762;

        public static final int history = 2131230995;

        public static final int history_choose = 2131230996;

        public static final int home_page = 2131230800;

        public static final int hot = 2131230994;

        public static final int hot_line = 2131231050;

        public static final int hot_visa = 2131231467;

        public static final int hotel = 2131230791;

        public static final int hotel_address = 2131231345;

        public static final int hotel_collection = 2131231268;

        public static final int hotel_conn = 2131231350;

        /**
         * hotel_desc1 through hotel_desc5 run consecutively from 2131231365 to 2131231369.
         * Computing hotel_desc1 + 4 gives hotel_desc5 here, but only within this run. Other runs
         * with similar names, such as desc1 to desc13, start at unrelated values.
         */
        public static final int hotel_desc1 = 2131231365;

        public static final int hotel_desc2 = 2131231366;

        public static final int hotel_desc3 = 2131231367;

        public static final int hotel_desc4 = 2131231368;

        public static final int hotel_desc5 = 2131231369;

        public static final int hotel_details = 2131231163;

        public static final int hotel_distance = 2131231290;

        public static final int hotel_exp = 2131231343;

        public static final int hotel_fen_distance = 2131231291;

        public static final int hotel_history = 2131231266;

        public static final int hotel_history_look = 2131231267;

        public static final int hotel_info = 2131231347;

        public static final int hotel_name = 2131231344;

        public static final int hotel_num = 2131231084;

        public static final int hotel_order_date = 2131231353;

        public static final int hotel_order_no = 2131231352;

        public static final int hotel_order_num = 2131231087;

        public static final int hotel_pre_order = 2131231351;

        public static final int hotel_query = 2131231272;

        public static final int hotel_room_type = 2131231348;

        public static final int hotel_service = 2131231341;

        public static final int hotel_sheshi = 2131231340;

        public static final int hotel_time = 2131231346;

        public static final int hotel_to_map = 2131231349;

        public static final int i_add_passengers_prompt = 2131230989;

        public static final int i_know = 2131231148;

        public static final int id_card = 2131230846;

        public static final int id_card_activation = 2131231106;

        public static final int id_card_first_name = 2131231111;

        public static final int id_card_information = 2131231109;

        public static final int id_card_last_name = 2131231110;

        public static final int id_card_no = 2131231112;

        public static final int id_number = 2131230983;

        public static final int id_up_passengers = 2131230958;

        public static final int idcard_error = 2131231186;

        public static final int ignore = 2131231159;

        public static final int in_the_area = 2131230932;

        public static final int in_the_system_is_being_developed = 2131230807;

        public static final int include_tax_price = 2131231304;

        public static final int info_loading = 2131231439;

        public static final int inn = 2131231293;

        public static final int input1 = 2131231324;

        public static final int input2 = 2131231325;

        public static final int input_address = 2131231036;

        public static final int input_address_hint = 2131231039;

        public static final int input_boardname_hint = 2131231046;

        public static final int input_carrier = 2131230991;

        public static final int input_contact_phone = 2131231033;

        public static final int input_contact_phone_ = 2131231034;

        public static final int input_detail_address = 2131231037;

        public static final int input_id_card = 2131230990;

        public static final int input_recipient = 2131231032;

        public static final int input_true_name_hint = 2131231095;

        public static final int input_zip_code = 2131231038;

        public static final int ins = 2131231382;

        public static final int international = 2131230915;

        public static final int international_city = 2131230916;

        public static final int invalid_date = 2131230721;

        public static final int invoice_reimbursement = 2131231076;

        public static final int is_latest_version_label = 2131231153;

        public static final int jia = 2131231322;

        public static final int jiaji = 2131231493;

        public static final int jian = 2131231321;

        public static final int jichang = 2131230730;

        public static final int jieji = 2131230728;

        public static final int jintaicopy = 2131231180;

        public static final int kehuleibie = 2131231477;

        public static final int keyword = 2131231262;

        public static final int keyword_ect = 2131231263;

        public static final int landing = 2131231001;

        public static final int lastName = 2131230941;

        public static final int last_name_en = 2131230943;

        public static final int later_on_wifi = 2131231156;

        public static final int later_update_tip = 2131231157;

        public static final int latest_version_title = 2131231154;

        public static final int lianxiren_message = 2131231501;

        public static final int lifeng = 2131231472;

        public static final int local_time = 2131231306;

        public static final int location_area = 2131231275;

        public static final int log_out = 2131230947;

        public static final int login = 2131230814;

        public static final int login_account = 2131231098;

        public static final int login_account_hint = 2131231099;

        public static final int login_password = 2131231100;

        /**
         * login_password (2131231100) and login_password2 (2131231104) are separate ids, and they
         * are not adjacent. Other constants sit between them.
         */
        public static final int login_password2 = 2131231104;

        public static final int login_password_hint = 2131231101;

        public static final int logoff_message = 2131231057;

        public static final int luxury = 2131231296;

        public static final int lxr_name = 2131230766;

        public static final int lxr_tel = 2131230767;

        public static final int machine_building_fuel = 2131231015;

        public static final int make_an_inquiry = 2131230836;

        public static final int make_phone_call = 2131230799;

        public static final int man = 2131231308;

        public static final int many_person = 2131231437;

        public static final int map = 2131231280;

        public static final int market_department = 2131230774;

        public static final int marketing_epartment = 2131230984;

        public static final int max_seat = 2131231240;

        public static final int method_payment = 2131231026;

        public static final int min_seat = 2131231241;

        public static final int minus_ten_yuan = 2131230924;

        public static final int mobile_phone = 2131230850;

        public static final int mobile_phone_no = 2131230848;

        public static final int mobile_phone_number = 2131230945;

        public static final int mobile_phone_number_ = 2131231245;

        public static final int models = 2131231003;

        public static final int models_name = 2131231004;

        public static final int moneytag = 2131230997;

        public static final int month = 2131231260;

        public static final int month_ = 2131231259;

        public static final int month_name_format = 2131230724;

        public static final int month_pay = 2131231405;

        public static final int more_and_more = 2131230793;

        public static final int more_space = 2131231307;

        public static final int more_ticket_query = 2131230868;

        public static final int my = 2131230804;

        public static final int my_hotel = 2131231265;

        public static final int my_hotel_collection_browsing_history = 2131231264;

        public static final int my_integral = 2131230889;

        public static final int my_location = 2131231252;

        public static final int name = 2131230939;

        public static final int navigation = 2131231274;

        public static final int need = 2131231020;

        public static final int needRes = 2131231518;

        public static final int need_resource = 2131231496;

        public static final int network_impassability = 2131231213;

        public static final int network_prompt1 = 2131231146;

        public static final int network_prompt2 = 2131231147;

        public static final int network_prompt3 = 2131231151;

        public static final int new_password = 2131230925;

        public static final int next_step = 2131231068;

        public static final int next_verify_mobile_new_pwd = 2131230903;

        public static final int next_verify_mobile_phone_number = 2131230810;

        public static final int no_card_activation = 2131231108;

        public static final int no_info = 2131231443;

        public static final int no_limit = 2131231292;

        public static final int no_need = 2131231330;

        public static final int no_result = 2131231528;

        public static final int no_search_history = 2131231310;

        public static final int no_ticket = 2131231442;

        public static final int noequal_password_hint = 2131231103;

        public static final int nomal_train_number = 2131231381;

        public static final int nomal_train_passenger = 2131231384;

        public static final int not_cancel = 2131230776;

        public static final int not_need = 2131231021;

        public static final int not_query_flight = 2131231226;

        public static final int not_to_travel = 2131230879;

        public static final int not_to_travel_s = 2131230976;

        public static final int notification = 2131230893;

        public static final int notification_prompt = 2131230897;

        public static final int now_mh = 2131231326;

        public static final int one = 2131230833;

        public static final int one_breakfast = 2131231316;

        public static final int one_room = 2131231328;

        public static final int one_space_way = 2131230831;

        public static final int one_way = 2131230830;

        public static final int online_payment = 2131231025;

        public static final int only_see_direct = 2131231301;

        public static final int ontact = 2131231022;

        public static final int opend = 2131230895;

        public static final int order_ = 2131231391;

        public static final int order_air = 2131231359;

        public static final int order_all_price = 2131230758;

        public static final int order_desc = 2131231452;

        public static final int order_detail_message = 2131231489;

        public static final int order_did_not_pay = 2131230974;

        public static final int order_head = 2131230750;

        /**
         * order_hotel (2131231358) and order_air (2131231359) differ by 1 but are declared in the
         * opposite order. This is one more case where name order and value order do not match.
         */
        public static final int order_hotel = 2131231358;
    }
}
