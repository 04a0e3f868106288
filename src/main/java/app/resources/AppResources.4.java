package app.resources;

/*
 * Resource id constants.
 */
public final class AppResources {

    /**
     * Every field here is a compile-time constant, so the Java compiler copies its number into
     * each class that uses it. Changing a value only reaches callers that are recompiled;
     * already-compiled users keep the old number. Entries are ordered by their names as strings,
     * not by the number in the name, which is why s97 sits between s969 and s970.
     */
    public static final class Dimen {
        /**
         * The s967 to s999 run rises by exactly one per entry. s967 is 2131166192 and s999 is
         * 2131166224: 32 apart across 32 steps.
         */
        public static final int s967 = 2131166192;
        public static final int s968 = 2131166193;
        public static final int s969 = 2131166194;
        /**
         * s97 starts a separate run of three. 2131165322 is 872 below s969's 2131166194, so a
         * line's neighbours in this listing need not hold neighbouring values.
         */
        public static final int s97 = 2131165322;
        public static final int s970 = 2131166195;
        public static final int s971 = 2131166196;
        public static final int s972 = 2131166197;
        public static final int s973 = 2131166198;
        public static final int s974 = 2131166199;
        public static final int s975 = 2131166200;
        public static final int s976 = 2131166201;
        public static final int s977 = 2131166202;
        public static final int s978 = 2131166203;
        public static final int s979 = 2131166204;
        /**
         * s98 is s97 + 1 (2131165323), even though s970 through s979 are listed in between.
         */
        public static final int s98 = 2131165323;
        public static final int s980 = 2131166205;
        public static final int s981 = 2131166206;
        public static final int s982 = 2131166207;
        public static final int s983 = 2131166208;
        public static final int s984 = 2131166209;
        public static final int s985 = 2131166210;
        public static final int s986 = 2131166211;
        public static final int s987 = 2131166212;
        public static final int s988 = 2131166213;
        public static final int s989 = 2131166214;
        /**
         * s99 (2131165324) closes the short s97 run. No value in this class lies between it and
         * s967.
         */
        public static final int s99 = 2131165324;
        public static final int s990 = 2131166215;
        public static final int s991 = 2131166216;
        public static final int s992 = 2131166217;
        public static final int s993 = 2131166218;
        public static final int s994 = 2131166219;
        public static final int s995 = 2131166220;
        public static final int s996 = 2131166221;
        public static final int s997 = 2131166222;
        public static final int s998 = 2131166223;
        /**
         * The last entry equals s967 + 32. Any code that walks these values by arithmetic must
         * treat s97 to s99 as outside that span.
         */
        public static final int s999 = 2131166224;
    }

    /**
     * The 381 entries run from 2130837504 to 2130837884, one apart, in character-code order of the
     * names (2130837884 - 2130837504 = 380 gaps). Under this scheme, a name inserted mid-list
     * moves every later value up by one. Any number copied out of here, instead of a reference to
     * the constant, would then name a different drawable. No drawable value falls inside the Dimen
     * values shown, so ids from the two classes cannot collide.
     */
    public static final class Drawables {
        /**
         * First entry and lowest value of the class, 2130837504.
         */
        public static final int arrow_a_time = 2130837504;
        public static final int arrow_b_time = 2130837505;
        public static final int arrow_bianjia = 2130837506;
        public static final int arrow_down_gray = 2130837507;
        public static final int arrow_down_white = 2130837508;
        public static final int arrow_r = 2130837509;
        public static final int arrow_r5 = 2130837510;
        public static final int arrow_up_gray = 2130837511;
        public static final int arrow_wf = 2130837512;
        public static final int arrow_ye = 2130837513;
        public static final int bg = 2130837514;
        public static final int bg238 = 2130837515;
        public static final int bg238_h = 2130837516;
        public static final int bg309 = 2130837517;
        public static final int bg309_h = 2130837518;
        public static final int bg361 = 2130837519;
        public static final int bg361_h = 2130837520;
        public static final int bg_b = 2130837521;
        public static final int bg_b1 = 2130837522;
        public static final int bg_big = 2130837523;
        public static final int bg_big_1 = 2130837524;
        public static final int bg_big_2 = 2130837525;
        public static final int bg_big_3 = 2130837526;
        public static final int bg_big_4 = 2130837527;
        public static final int bg_black = 2130837528;
        public static final int bg_bottom = 2130837529;
        public static final int bg_btn_orange_selector = 2130837530;
        public static final int bg_checkbox = 2130837531;
        public static final int bg_checkbox2 = 2130837532;
        public static final int bg_cir = 2130837533;
        public static final int bg_daikaifa = 2130837534;
        public static final int bg_delete = 2130837535;
        public static final int bg_dh = 2130837536;
        public static final int bg_dijia = 2130837537;
        public static final int bg_jix = 2130837538;
        public static final int bg_liecheshike = 2130837539;
        public static final int bg_list_1 = 2130837540;
        public static final int bg_name = 2130837541;
        public static final int bg_num = 2130837542;
        public static final int bg_num_w = 2130837543;
        public static final int bg_num_y = 2130837544;
        public static final int bg_number = 2130837545;
        public static final int bg_qt = 2130837546;
        public static final int bg_search = 2130837547;
        public static final int bg_search_stroke_yellow = 2130837548;
        public static final int bg_share = 2130837549;
        public static final int bg_share_b = 2130837550;
        public static final int bg_solid_corner_orange = 2130837551;
        public static final int bg_solid_corner_orange2 = 2130837552;
        public static final int bg_sp_red = 2130837553;
        public static final int bg_suiyi = 2130837554;
        public static final int bg_tijiao = 2130837555;
        public static final int bg_tishi = 2130837556;
        public static final int bg_white_round = 2130837557;
        public static final int bg_xiala = 2130837558;
        public static final int bg_xingc = 2130837559;
        public static final int bg_xingcheng_line = 2130837560;
        public static final int bg_xunjia_number = 2130837561;
        public static final int bg_xx = 2130837562;
        public static final int bg_zt = 2130837563;
        public static final int blue_border_bg = 2130837564;
        public static final int bottom_jia = 2130837565;
        public static final int bottom_xu = 2130837566;
        public static final int bottom_xuan = 2130837567;
        public static final int bottom_xuan_g = 2130837568;
        /**
         * btn_blue_2 is 2130837570 and btn_blue_2_h is 2130837572, two apart, because btn_blue_2_g
         * sorts between them. A variant's value is fixed by where its full name sorts, not by its
         * base name.
         */
        public static final int btn = 2130837569;
        public static final int btn_blue_2 = 2130837570;
        public static final int btn_blue_2_g = 2130837571;
        public static final int btn_blue_2_h = 2130837572;
        public static final int btn_cb = 2130837573;
        public static final int btn_chfyzhm = 2130837574;
        public static final int btn_city = 2130837575;
        public static final int btn_city_h = 2130837576;
        public static final int btn_country_selector = 2130837577;
        public static final int btn_dingwei = 2130837578;
        public static final int btn_dl = 2130837579;
        public static final int btn_error = 2130837580;
        public static final int btn_error_115 = 2130837581;
        public static final int btn_gray_2 = 2130837582;
        public static final int btn_gray_h = 2130837583;
        public static final int btn_jinse = 2130837584;
        public static final int btn_white_l = 2130837585;
        public static final int btn_white_r = 2130837586;
        public static final int btn_yzhm = 2130837587;
        public static final int button_orange = 2130837588;
        public static final int button_orange_light = 2130837589;
        public static final int button_orange_light_normal = 2130837590;
        public static final int button_orange_light_pressed = 2130837591;
        public static final int button_orange_normal = 2130837592;
        public static final int button_orange_pressed = 2130837593;
        public static final int calendar_bg_selector = 2130837594;
        public static final int checkbox_icon = 2130837595;
        public static final int checkbox_no = 2130837596;
        public static final int checkbox_yes = 2130837597;
        public static final int clock = 2130837598;
        public static final int daohang = 2130837599;
        public static final int dialog_background = 2130837600;
        public static final int donghang = 2130837601;
        public static final int dotted = 2130837602;
        public static final int dotted_line = 2130837603;
        public static final int down = 2130837604;
        public static final int edit_bg = 2130837605;
        public static final int edit_bg_blue = 2130837606;
        public static final int edit_bg_gray = 2130837607;
        public static final int edit_bg_org = 2130837608;
        public static final int foot_call = 2130837609;
        public static final int foot_weizhi = 2130837610;
        public static final int home_blue = 2130837611;
        public static final int i_i = 2130837612;
        public static final int iamge_progress = 2130837613;
        /**
         * ic_launcher sorts after iamge_progress ('a' < 'c') and before icon ('_' < 'o'), so it
         * sits inside the i block at 2130837614.
         */
        public static final int ic_launcher = 2130837614;
        public static final int icon = 2130837615;
        public static final int icon_1 = 2130837616;
        public static final int icon_1_h = 2130837617;
        public static final int icon_2 = 2130837618;
        public static final int icon_2_h = 2130837619;
        public static final int icon_add = 2130837620;
        /**
         * icon_add2 precedes icon_add_g because '2' has a lower character code than '_'. Ordering
         * is by raw character code, not by how names group visually.
         */
        public static final int icon_add2 = 2130837621;
        public static final int icon_add_g = 2130837622;
        public static final int icon_all = 2130837623;
        public static final int icon_arrow = 2130837624;
        public static final int icon_arrow_down = 2130837625;
        public static final int icon_arrow_left = 2130837626;
        public static final int icon_bu = 2130837627;
        public static final int icon_call_top = 2130837628;
        public static final int icon_canting = 2130837629;
        public static final int icon_card = 2130837630;
        public static final int icon_chengcheren = 2130837631;
        public static final int icon_choose = 2130837632;
        public static final int icon_chzch = 2130837633;
        public static final int icon_cir_blue = 2130837634;
        public static final int icon_cir_white = 2130837635;
        public static final int icon_close = 2130837636;
        public static final int icon_cx = 2130837637;
        public static final int icon_d = 2130837638;
        public static final int icon_dd_hc = 2130837639;
        public static final int icon_dd_more = 2130837640;
        public static final int icon_del = 2130837641;
        public static final int icon_del3 = 2130837642;
        public static final int icon_dianhua = 2130837643;
        public static final int icon_dianhua_h = 2130837644;
        public static final int icon_dingwei = 2130837645;
        public static final int icon_dkf = 2130837646;
        public static final int icon_dot_red = 2130837647;
        public static final int icon_down = 2130837648;
        public static final int icon_dt = 2130837649;
        public static final int icon_dw = 2130837650;
        public static final int icon_dw_white = 2130837651;
        public static final int icon_edit = 2130837652;
        public static final int icon_fan = 2130837653;
        public static final int icon_fh = 2130837654;
        public static final int icon_fj = 2130837655;
        public static final int icon_foot_down = 2130837656;
        public static final int icon_foot_jchgl_blue = 2130837657;
        public static final int icon_foot_jchgl_grey = 2130837658;
        public static final int icon_foot_jpchx_blue = 2130837659;
        public static final int icon_foot_jpchx_grey = 2130837660;
        public static final int icon_foot_money = 2130837661;
        public static final int icon_foot_select = 2130837662;
        public static final int icon_foot_shaixuan = 2130837663;
        public static final int icon_foot_time = 2130837664;
        public static final int icon_foot_time_g = 2130837665;
        public static final int icon_foot_up = 2130837666;
        public static final int icon_foot_zhj_blue = 2130837667;
        public static final int icon_foot_zhj_grey = 2130837668;
        public static final int icon_fwdh = 2130837669;
        public static final int icon_g = 2130837670;
        public static final int icon_g_1 = 2130837671;
        public static final int icon_gouxuan = 2130837672;
        public static final int icon_guanjianzi = 2130837673;
        public static final int icon_guanyu = 2130837674;
        public static final int icon_guo_g = 2130837675;
        public static final int icon_guo_o = 2130837676;
        public static final int icon_h = 2130837677;
        public static final int icon_h1 = 2130837678;
        public static final int icon_hangban = 2130837679;
        public static final int icon_hc = 2130837680;
        public static final int icon_hcp = 2130837681;
        public static final int icon_hcp_h = 2130837682;
        public static final int icon_hkgsxx = 2130837683;
        public static final int icon_huiyishi = 2130837684;
        public static final int icon_hukou = 2130837685;
        public static final int icon_ie = 2130837686;
        public static final int icon_jchdb = 2130837687;
        public static final int icon_jiaji = 2130837688;
        public static final int icon_jianshen = 2130837689;
        public static final int icon_jieji = 2130837690;
        public static final int icon_jipiao = 2130837691;
        public static final int icon_jipiao_h = 2130837692;
        public static final int icon_jiudian = 2130837693;
        public static final int icon_jiudian1 = 2130837694;
        public static final int icon_jiudian_h = 2130837695;
        public static final int icon_lianxiren = 2130837696;
        public static final int icon_lo = 2130837697;
        public static final int icon_lx = 2130837698;
        public static final int icon_minus = 2130837699;
        public static final int icon_more = 2130837700;
        public static final int icon_moren = 2130837701;
        public static final int icon_new = 2130837702;
        public static final int icon_num = 2130837703;
        public static final int icon_off = 2130837704;
        public static final int icon_on = 2130837705;
        public static final int icon_p = 2130837706;
        public static final int icon_paixu = 2130837707;
        public static final int icon_password = 2130837708;
        public static final int icon_q1 = 2130837709;
        public static final int icon_qianzheng = 2130837710;
        public static final int icon_qianzheng_h = 2130837711;
        public static final int icon_qiehuan = 2130837712;
        public static final int icon_qu = 2130837713;
        public static final int icon_qz = 2130837714;
        public static final int icon_red_1 = 2130837715;
        public static final int icon_red_2 = 2130837716;
        public static final int icon_rili = 2130837717;
        public static final int icon_rili_h = 2130837718;
        public static final int icon_riqi = 2130837719;
        public static final int icon_sc = 2130837720;
        public static final int icon_sc_h = 2130837721;
        public static final int icon_search = 2130837722;
        public static final int icon_search_gray = 2130837723;
        public static final int icon_search_yel = 2130837724;
        public static final int icon_select = 2130837725;
        public static final int icon_shangwu = 2130837726;
        public static final int icon_share = 2130837727;
        public static final int icon_shezhi = 2130837728;
        public static final int icon_shi_b = 2130837729;
        public static final int icon_shi_g = 2130837730;
        public static final int icon_shouji = 2130837731;
        public static final int icon_shouji_h = 2130837732;
        public static final int icon_shouye = 2130837733;
        public static final int icon_shouye_h = 2130837734;
        public static final int icon_shuaixuan = 2130837735;
        public static final int icon_songqiandi = 2130837736;
        public static final int icon_songqiandi2 = 2130837737;
        public static final int icon_sp = 2130837738;
        public static final int icon_swim = 2130837739;
        public static final int icon_t_call = 2130837740;
        public static final int icon_t_pl = 2130837741;
        public static final int icon_t_time = 2130837742;
        public static final int icon_taxi = 2130837743;
        public static final int icon_taxiuser = 2130837744;
        public static final int icon_time = 2130837745;
        public static final int icon_time_b = 2130837746;
        /**
         * icon_time_cf, icon_time_cf_g and icon_time_cf_h are 2130837747, 2130837748 and
         * 2130837749, and the _dd trio follows the same pattern. Code that derives one state's id
         * from another by adding an offset relies on this ordering holding.
         */
        public static final int icon_time_cf = 2130837747;
        public static final int icon_time_cf_g = 2130837748;
        public static final int icon_time_cf_h = 2130837749;
        public static final int icon_time_dd = 2130837750;
        public static final int icon_time_dd_g = 2130837751;
        public static final int icon_time_dd_h = 2130837752;
        public static final int icon_top_time = 2130837753;
        public static final int icon_train_30 = 2130837754;
        public static final int icon_train_46 = 2130837755;
        public static final int icon_up = 2130837756;
        public static final int icon_user = 2130837757;
        public static final int icon_weixin = 2130837758;
        public static final int icon_weixinpyq = 2130837759;
        public static final int icon_weizhi = 2130837760;
        public static final int icon_wifi = 2130837761;
        public static final int icon_wode = 2130837762;
        public static final int icon_wode_h = 2130837763;
        public static final int icon_xiangqingshuaixuan = 2130837764;
        public static final int icon_xingji = 2130837765;
        public static final int icon_xuanzhong = 2130837766;
        public static final int icon_xunjia_cangwei = 2130837767;
        public static final int icon_xunjia_email = 2130837768;
        public static final int icon_xunjia_tel = 2130837769;
        public static final int icon_yd = 2130837770;
        public static final int icon_yuejie = 2130837771;
        public static final int icon_zaizhi = 2130837772;
        public static final int icon_zhi = 2130837773;
        public static final int icon_zhong_b = 2130837774;
        public static final int icon_zhong_g = 2130837775;
        public static final int icon_zhuangtai = 2130837776;
        public static final int icon_zu_call = 2130837777;
        public static final int icon_zu_time = 2130837778;
        public static final int icon_zuche = 2130837779;
        public static final int icon_zuche_h = 2130837780;
        public static final int icon_zx = 2130837781;
        /**
         * img starts the img block at 2130837782. Plain img sorts before img_1 because a shorter
         * prefix comes first.
         */
        public static final int img = 2130837782;
        public static final int img_1 = 2130837783;
        public static final int img_2 = 2130837784;
        public static final int img_3 = 2130837785;
        public static final int img_4 = 2130837786;
        public static final int img_a = 2130837787;
        public static final int img_airp = 2130837788;
        public static final int img_bzh = 2130837789;
        public static final int img_call = 2130837790;
        public static final int img_car = 2130837791;
        public static final int img_daohang = 2130837792;
        public static final int img_dibiao = 2130837793;
        public static final int img_fangchan = 2130837794;
        public static final int img_feiyong = 2130837795;
        public static final int img_h = 2130837796;
        public static final int img_h1 = 2130837797;
        public static final int img_h2 = 2130837798;
        /**
         * img_haohhua and img_haohua_h are two distinct constants, 2130837799 and 2130837800. Any
         * lookup by name must match each spelling exactly as written.
         */
        public static final int img_haohhua = 2130837799;
        public static final int img_haohua_h = 2130837800;
        public static final int img_jd_zy = 2130837801;
        public static final int img_linearrow = 2130837802;
        public static final int img_photo = 2130837803;
        public static final int img_pt = 2130837804;
        public static final int img_qizhi = 2130837805;
        public static final int img_rili = 2130837806;
        public static final int img_shangwu = 2130837807;
        public static final int img_shangwu_h = 2130837808;
        public static final int img_shushi = 2130837809;
        public static final int img_shushi_h = 2130837810;
        public static final int img_up_down_selector = 2130837811;
        public static final int img_wxtip = 2130837812;
        public static final int img_xingcheng1 = 2130837813;
        public static final int img_xingcheng2 = 2130837814;
        public static final int img_xingcheng3 = 2130837815;
        public static final int img_xingcheng4 = 2130837816;
        public static final int img_yc = 2130837817;
        public static final int img_yg = 2130837818;
        public static final int img_youxuan = 2130837819;
        public static final int img_youxuan_h = 2130837820;
        public static final int img_zj = 2130837821;
        /**
         * imh_youxuan sorts after img_zj since 'h' > 'g'. Its value 2130837822 is therefore not
         * next to img_youxuan's 2130837819.
         */
        public static final int imh_youxuan = 2130837822;
        public static final int input_line = 2130837823;
        /**
         * irrow_q follows input_line ('r' > 'n' in the second letter), so it lands at 2130837824
         * rather than near the arrow_ entries.
         */
        public static final int irrow_q = 2130837824;
        public static final int jiazai = 2130837825;
        public static final int line_blue_gjjp_1 = 2130837826;
        public static final int line_blue_gjjp_2 = 2130837827;
        public static final int line_blue_gjjp_3 = 2130837828;
        public static final int line_gray_gjwf_1 = 2130837829;
        public static final int line_gray_gjwf_2 = 2130837830;
        public static final int line_gray_gjwf_3 = 2130837831;
        public static final int line_gray_gjwf_zhzh = 2130837832;
        public static final int line_grey = 2130837833;
        public static final int line_grey1 = 2130837834;
        public static final int line_white = 2130837835;
        public static final int line_white_2 = 2130837836;
        public static final int listitem_onclick_bg = 2130837837;
        public static final int liucheng_1 = 2130837838;
        public static final int liucheng_2 = 2130837839;
        public static final int liucheng_3 = 2130837840;
        public static final int liucheng_4 = 2130837841;
        public static final int loading = 2130837842;
        public static final int loading720 = 2130837843;
        public static final int login_bg = 2130837844;
        public static final int logo_baic = 2130837845;
        public static final int logo_c = 2130837846;
        public static final int logo_main = 2130837847;
        public static final int low2 = 2130837848;
        public static final int no_select_2 = 2130837849;
        public static final int off = 2130837850;
        public static final int pic = 2130837851;
        public static final int pic_1 = 2130837852;
        public static final int pic_jd = 2130837853;
        public static final int pic_touxiang = 2130837854;
        public static final int point_b = 2130837855;
        public static final int point_li = 2130837856;
        public static final int point_orange_2 = 2130837857;
        public static final int progressbar_bg = 2130837858;
        public static final int room_rating_bar = 2130837859;
        public static final int s_g = 2130837860;
        public static final int s_l_r = 2130837861;
        public static final int sc = 2130837862;
        public static final int seekbar_color = 2130837863;
        public static final int shape_corners = 2130837864;
        public static final int shape_corners_blue = 2130837865;
        public static final int shape_corners_top = 2130837866;
        public static final int shp_box_2 = 2130837867;
        public static final int shp_box_b = 2130837868;
        public static final int shp_box_t = 2130837869;
        public static final int sidebar_background = 2130837870;
        public static final int smalllogo = 2130837871;
        public static final int star_blue = 2130837872;
        public static final int star_gray = 2130837873;
        public static final int t1 = 2130837874;
        public static final int tjf_ceng = 2130837875;
        public static final int tjf_ie = 2130837876;
        public static final int tjf_m2 = 2130837877;
        public static final int tjf_shch = 2130837878;
        public static final int tjf_wz = 2130837879;
        public static final int txt_sharp = 2130837880;
        public static final int txt_sharp_yellow = 2130837881;
        public static final int up = 2130837882;
        public static final int xlistview_arrow = 2130837883;
        /**
         * Last entry and highest value, 2130837884, which is 380 above arrow_a_time.
         */
        public static final int yx_2 = 2130837884;
    }
}
