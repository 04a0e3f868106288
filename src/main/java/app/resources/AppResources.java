package app.resources;

/**
 * Every value here shares one layout: the top byte is 0x7f, the next byte is fixed per nested
 * class, and the low 16 bits number the entries within that class. For example, 0x7f040003 splits
 * into 0x7f, type byte 0x04 (Anim) and entry 3. Because the type byte differs between nested
 * classes, no two constants anywhere in this file share a value, and a new constant must keep that
 * true.
 */
public final class AppResources {
	/**
	 * Type byte 0x04. The entries 0x0000 to 0x000c are all taken once each, with no gaps. Fields
	 * are listed by name, not by value.
	 */
	public static final class Anim {
		public static final int bottom_to_middle = 0x7f040000;
		public static final int left30_to_middle = 0x7f040001;
		public static final int left_to_middle = 0x7f040002;
		public static final int left_to_middle_uniform = 0x7f040003;
		public static final int middle_to_40left = 0x7f040004;
		public static final int middle_to_bottom = 0x7f040005;
		public static final int middle_to_left = 0x7f040006;
		public static final int middle_to_left_uniform = 0x7f040007;
		public static final int middle_to_right = 0x7f040008;
		public static final int middle_to_right_uniform = 0x7f040009;
		public static final int right_to_middle = 0x7f04000a;
		public static final int right_to_middle_uniform = 0x7f04000b;
		public static final int stationary = 0x7f04000c;
	}

	/**
	 * Type byte 0x05. Every name here also appears in Anim but maps to a different value, for
	 * example left30_to_middle is 0x7f050000 here and 0x7f040001 in Anim. A bare name therefore
	 * doesn't identify a value, so always qualify it with Id or Anim.
	 */
	public static final class Id {
		public static final int left30_to_middle = 0x7f050000;
		public static final int middle_to_40left = 0x7f050001;
		public static final int middle_to_right = 0x7f050002;
		public static final int right_to_middle = 0x7f050003;
	}

	/**
	 * Inside AppResources, the simple name String refers to this nested class, not
	 * java.lang.String. Any code added to this file that needs text must write java.lang.String in
	 * full.
	 */
	public static final class String {
		public static final int accommodation_type = 0x7f0a0015;
		public static final int admin_region = 0x7f0a0016;
		public static final int air_company = 0x7f0a000d;
		public static final int bool_price = 0x7f0a0004;
		public static final int card_type = 0x7f0a000e;
		public static final int cost = 0x7f0a000b;
		public static final int dom_int = 0x7f0a000c;
		public static final int gender = 0x7f0a0010;
		public static final int hotel_screening = 0x7f0a0014;
		public static final int hotel_sorting_array = 0x7f0a0000;
		public static final int hotel_star = 0x7f0a0008;
		public static final int keyword = 0x7f0a0013;
		public static final int price_choose = 0x7f0a0001;
		public static final int price_choose_nomoneytag = 0x7f0a0002;
		public static final int psg_type = 0x7f0a000a;
		public static final int re_sorting_array = 0x7f0a0003;
		public static final int screening_name = 0x7f0a0007;
		public static final int screening_train = 0x7f0a0018;
		public static final int shipping_space = 0x7f0a0005;
		public static final int shipping_space2 = 0x7f0a0009;
		public static final int shipping_space_i = 0x7f0a0006;
		public static final int special_requirements = 0x7f0a0017;
		public static final int start_fly_time = 0x7f0a000f;
		public static final int train_type = 0x7f0a0019;
		public static final int week_daysname = 0x7f0a0012;
		public static final int week_daysname_two = 0x7f0a0011;
	}

	/**
	 * Type byte 0x01. The entries 0x0000 to 0x0018 are all taken once each, 25 in all. The listed
	 * order is alphabetical, so the value order differs; dividerColor is entry 0 although it is
	 * listed fifth.
	 */
	public static final class Attr {
		public static final int autoMoveDuration = 0x7f010018;
		public static final int dayBackground = 0x7f010001;
		public static final int dayTextColor = 0x7f010002;
		public static final int displayHeader = 0x7f010004;
		public static final int dividerColor = 0x7f010000;
		public static final int headerTextColor = 0x7f010005;
		public static final int leftCursorBackground = 0x7f010011;
		public static final int markTextArray = 0x7f010013;
		public static final int rightCursorBackground = 0x7f010012;
		public static final int seekbarColorNormal = 0x7f010016;
		public static final int seekbarColorSelected = 0x7f010017;
		public static final int seekbarHeight = 0x7f01000e;
		public static final int spaceBetween = 0x7f010010;
		public static final int state_current_month = 0x7f010007;
		public static final int state_highlighted = 0x7f01000d;
		public static final int state_holidays = 0x7f010009;
		public static final int state_range_first = 0x7f01000a;
		public static final int state_range_last = 0x7f01000c;
		public static final int state_range_middle = 0x7f01000b;
		public static final int state_selectable = 0x7f010006;
		public static final int state_today = 0x7f010008;
		public static final int textColorNormal = 0x7f010014;
		public static final int textColorSelected = 0x7f010015;
		public static final int textSize = 0x7f01000f;
		public static final int titleTextColor = 0x7f010003;
	}

	/**
	 * Type byte 0x06. The entries 0x0000 to 0x004a are all taken once each, 75 in all. The names
	 * are used exactly as they stand, and a name says nothing reliable about its value's position.
	 */
	public static final class Color {
		public static final int bg_gray = 0x7f060016;
		public static final int bg_gray_light = 0x7f060010;
		public static final int bgcolor = 0x7f060041;
		public static final int black = 0x7f060011;
		public static final int blue_light = 0x7f060032;
		public static final int blues = 0x7f060039;
		public static final int c0072c6 = 0x7f060013;
		public static final int c222 = 0x7f060044;
		public static final int c2c6 = 0x7f060020;
		public static final int c33 = 0x7f060036;
		public static final int c333 = 0x7f06001e;
		public static final int c34_3 = 0x7f06001a;
		public static final int c3ab = 0x7f060023;
		public static final int c444 = 0x7f060027;
		public static final int c62 = 0x7f060014;
		public static final int c64 = 0x7f060024;
		public static final int c66 = 0x7f060034;
		public static final int c666 = 0x7f060042;
		public static final int c777 = 0x7f06001f;
		public static final int c78 = 0x7f06001d;
		public static final int c7e = 0x7f060035;
		public static final int c99 = 0x7f06003c;
		public static final int c999 = 0x7f060019;
		public static final int cae = 0x7f06001c;
		public static final int calendar_active_holidays_bg = 0x7f060002;
		public static final int calendar_active_month_bg = 0x7f060000;
		public static final int calendar_active_today_bg = 0x7f060001;
		public static final int calendar_bg = 0x7f060003;
		public static final int calendar_divider = 0x7f060004;
		public static final int calendar_divider_header = 0x7f060005;
		public static final int calendar_highlighted_day_bg = 0x7f060008;
		public static final int calendar_inactive_month_bg = 0x7f060006;
		public static final int calendar_month_text = 0x7f06000e;
		public static final int calendar_selected_day_bg = 0x7f060007;
		public static final int calendar_selected_range_bg = 0x7f060009;
		public static final int calendar_text_active = 0x7f06000b;
		public static final int calendar_text_inactive = 0x7f06000a;
		public static final int calendar_text_selected = 0x7f06000c;
		public static final int calendar_text_selector = 0x7f060049;
		public static final int calendar_text_unselectable = 0x7f06000d;
		public static final int cb0c1de = 0x7f060029;
		public static final int cb4c7eb = 0x7f06002a;
		public static final int cbf = 0x7f060046;
		public static final int cccc = 0x7f060043;
		public static final int ccdcdca = 0x7f06001b;
		public static final int ce6 = 0x7f060047;
		public static final int ceaf = 0x7f060033;
		public static final int cf4 = 0x7f06002e;
		public static final int cf6f6f6 = 0x7f06002b;
		public static final int cf7 = 0x7f060021;
		public static final int cf8 = 0x7f060022;
		public static final int cfa4 = 0x7f060025;
		public static final int checkin_rg_selector = 0x7f06004a;
		public static final int cscroll = 0x7f060045;
		public static final int custom_header_text = 0x7f060026;
		public static final int grays = 0x7f06003b;
		public static final int green_light = 0x7f060030;
		public static final int main_big = 0x7f06003f;
		public static final int main_bule = 0x7f060012;
		public static final int main_more = 0x7f060040;
		public static final int main_p_small = 0x7f06003e;
		public static final int main_small = 0x7f06003d;
		public static final int orange = 0x7f06002d;
		public static final int orange_light = 0x7f060031;
		public static final int oranges = 0x7f060037;
		public static final int org = 0x7f06002c;
		public static final int red = 0x7f060028;
		public static final int red_light = 0x7f06002f;
		public static final int reds = 0x7f060038;
		public static final int trablack = 0x7f06003a;
		public static final int translucent_black = 0x7f060017;
		public static final int translucent_cb = 0x7f060018;
		public static final int transparent = 0x7f060015;
		public static final int visa_red = 0x7f060048;
		public static final int white = 0x7f06000f;
	}

	/**
	 * Type byte 0x07. Within this class the entry number can't be worked out from the digits in a
	 * name. The f and s runs sit in separate, non-adjacent ranges, and the s run doesn't advance
	 * in step with its number. Look each value up by name and never compute one from another.
	 */
	public static final class Dimen {
		public static final int calendar_day_headers_paddingbottom = 0x7f070000;
		public static final int calendar_month_text_size = 0x7f070003;
		public static final int calendar_month_title_bottommargin = 0x7f070002;
		public static final int calendar_month_topmargin = 0x7f070001;
		public static final int calendar_text_medium = 0x7f070004;
		public static final int calendar_text_small = 0x7f070005;
		/**
		 * f0 to f17 occupy entries 0x052a to 0x053b and sit after every s entry shown here. f18
		 * onward starts again at entry 0x0007. So f17 is 0x7f07053b, but f18 is 0x7f070007.
		 */
		public static final int f0 = 0x7f07052a;
		public static final int f1 = 0x7f07052b;
		public static final int f10 = 0x7f070534;
		public static final int f11 = 0x7f070535;
		public static final int f12 = 0x7f070536;
		public static final int f13 = 0x7f070537;
		public static final int f14 = 0x7f070538;
		public static final int f15 = 0x7f070539;
		public static final int f16 = 0x7f07053a;
		public static final int f17 = 0x7f07053b;
		/**
		 * f18 to f52 run contiguously from 0x0007 to 0x0029. The next entry, 0x002a, belongs to
		 * s0, so this run has no room to grow in place.
		 */
		public static final int f18 = 0x7f070007;
		public static final int f19 = 0x7f070008;
		public static final int f2 = 0x7f07052c;
		public static final int f20 = 0x7f070009;
		public static final int f21 = 0x7f07000a;
		public static final int f22 = 0x7f07000b;
		public static final int f23 = 0x7f07000c;
		public static final int f24 = 0x7f07000d;
		public static final int f25 = 0x7f07000e;
		public static final int f26 = 0x7f07000f;
		public static final int f27 = 0x7f070010;
		public static final int f28 = 0x7f070011;
		public static final int f29 = 0x7f070012;
		public static final int f3 = 0x7f07052d;
		public static final int f30 = 0x7f070013;
		public static final int f31 = 0x7f070014;
		public static final int f32 = 0x7f070015;
		public static final int f33 = 0x7f070016;
		public static final int f34 = 0x7f070017;
		public static final int f35 = 0x7f070018;
		public static final int f36 = 0x7f070019;
		public static final int f37 = 0x7f07001a;
		public static final int f38 = 0x7f07001b;
		public static final int f39 = 0x7f07001c;
		public static final int f4 = 0x7f07052e;
		public static final int f40 = 0x7f07001d;
		public static final int f41 = 0x7f07001e;
		public static final int f42 = 0x7f07001f;
		public static final int f43 = 0x7f070020;
		public static final int f44 = 0x7f070021;
		public static final int f45 = 0x7f070022;
		public static final int f46 = 0x7f070023;
		public static final int f47 = 0x7f070024;
		public static final int f48 = 0x7f070025;
		public static final int f49 = 0x7f070026;
		public static final int f5 = 0x7f07052f;
		public static final int f50 = 0x7f070027;
		public static final int f51 = 0x7f070028;
		public static final int f52 = 0x7f070029;
		public static final int f6 = 0x7f070530;
		public static final int f7 = 0x7f070531;
		public static final int f8 = 0x7f070532;
		public static final int f9 = 0x7f070533;
		/**
		 * The s offsets aren't steady. s0 is entry 0x2a and s1 is 0x2b, but s10 is 0x33 rather
		 * than 0x34. s100 is 0x8d, whereas s0 + 100 would give 0x8e. s1000 is 0x411, whereas s0 +
		 * 1000 would give 0x412.
		 */
		public static final int s0 = 0x7f07002a;
		public static final int s1 = 0x7f07002b;
		public static final int s10 = 0x7f070033;
		public static final int s100 = 0x7f07008d;
		/**
		 * From s1000 to s1224 the entries run contiguously from 0x0411 to 0x04f1. Within this
		 * block only, sN is entry 0x0411 + (N - 1000); for example, s1100 is 0x0411 + 100 =
		 * 0x0475. The interleaved three-digit names such as s101 and s110 come from a different,
		 * lower range and don't follow this rule.
		 */
		public static final int s1000 = 0x7f070411;
		public static final int s1001 = 0x7f070412;
		public static final int s1002 = 0x7f070413;
		public static final int s1003 = 0x7f070414;
		public static final int s1004 = 0x7f070415;
		public static final int s1005 = 0x7f070416;
		public static final int s1006 = 0x7f070417;
		public static final int s1007 = 0x7f070418;
		public static final int s1008 = 0x7f070419;
		public static final int s1009 = 0x7f07041a;
		public static final int s101 = 0x7f07008e;
		public static final int s1010 = 0x7f07041b;
		public static final int s1011 = 0x7f07041c;
		public static final int s1012 = 0x7f07041d;
		public static final int s1013 = 0x7f07041e;
		public static final int s1014 = 0x7f07041f;
		public static final int s1015 = 0x7f070420;
		public static final int s1016 = 0x7f070421;
		public static final int s1017 = 0x7f070422;
		public static final int s1018 = 0x7f070423;
		public static final int s1019 = 0x7f070424;
		public static final int s102 = 0x7f07008f;
		public static final int s1020 = 0x7f070425;
		public static final int s1021 = 0x7f070426;
		public static final int s1022 = 0x7f070427;
		public static final int s1023 = 0x7f070428;
		public static final int s1024 = 0x7f070429;
		public static final int s1025 = 0x7f07042a;
		public static final int s1026 = 0x7f07042b;
		public static final int s1027 = 0x7f07042c;
		public static final int s1028 = 0x7f07042d;
		public static final int s1029 = 0x7f07042e;
		public static final int s103 = 0x7f070090;
		public static final int s1030 = 0x7f07042f;
		public static final int s1031 = 0x7f070430;
		public static final int s1032 = 0x7f070431;
		public static final int s1033 = 0x7f070432;
		public static final int s1034 = 0x7f070433;
		public static final int s1035 = 0x7f070434;
		public static final int s1036 = 0x7f070435;
		public static final int s1037 = 0x7f070436;
		public static final int s1038 = 0x7f070437;
		public static final int s1039 = 0x7f070438;
		public static final int s104 = 0x7f070091;
		public static final int s1040 = 0x7f070439;
		public static final int s1041 = 0x7f07043a;
		public static final int s1042 = 0x7f07043b;
		public static final int s1043 = 0x7f07043c;
		public static final int s1044 = 0x7f07043d;
		public static final int s1045 = 0x7f07043e;
		public static final int s1046 = 0x7f07043f;
		public static final int s1047 = 0x7f070440;
		public static final int s1048 = 0x7f070441;
		public static final int s1049 = 0x7f070442;
		public static final int s105 = 0x7f070092;
		public static final int s1050 = 0x7f070443;
		public static final int s1051 = 0x7f070444;
		public static final int s1052 = 0x7f070445;
		public static final int s1053 = 0x7f070446;
		public static final int s1054 = 0x7f070447;
		public static final int s1055 = 0x7f070448;
		public static final int s1056 = 0x7f070449;
		public static final int s1057 = 0x7f07044a;
		public static final int s1058 = 0x7f07044b;
		public static final int s1059 = 0x7f07044c;
		public static final int s106 = 0x7f070093;
		public static final int s1060 = 0x7f07044d;
		public static final int s1061 = 0x7f07044e;
		public static final int s1062 = 0x7f07044f;
		public static final int s1063 = 0x7f070450;
		public static final int s1064 = 0x7f070451;
		public static final int s1065 = 0x7f070452;
		public static final int s1066 = 0x7f070453;
		public static final int s1067 = 0x7f070454;
		public static final int s1068 = 0x7f070455;
		public static final int s1069 = 0x7f070456;
		public static final int s107 = 0x7f070094;
		public static final int s1070 = 0x7f070457;
		public static final int s1071 = 0x7f070458;
		public static final int s1072 = 0x7f070459;
		public static final int s1073 = 0x7f07045a;
		public static final int s1074 = 0x7f07045b;
		public static final int s1075 = 0x7f07045c;
		public static final int s1076 = 0x7f07045d;
		public static final int s1077 = 0x7f07045e;
		public static final int s1078 = 0x7f07045f;
		public static final int s1079 = 0x7f070460;
		public static final int s108 = 0x7f070095;
		public static final int s1080 = 0x7f070461;
		public static final int s1081 = 0x7f070462;
		public static final int s1082 = 0x7f070463;
		public static final int s1083 = 0x7f070464;
		public static final int s1084 = 0x7f070465;
		public static final int s1085 = 0x7f070466;
		public static final int s1086 = 0x7f070467;
		public static final int s1087 = 0x7f070468;
		public static final int s1088 = 0x7f070469;
		public static final int s1089 = 0x7f07046a;
		public static final int s109 = 0x7f070096;
		public static final int s1090 = 0x7f07046b;
		public static final int s1091 = 0x7f07046c;
		public static final int s1092 = 0x7f07046d;
		public static final int s1093 = 0x7f07046e;
		public static final int s1094 = 0x7f07046f;
		public static final int s1095 = 0x7f070470;
		public static final int s1096 = 0x7f070471;
		public static final int s1097 = 0x7f070472;
		public static final int s1098 = 0x7f070473;
		public static final int s1099 = 0x7f070474;
		public static final int s11 = 0x7f070034;
		public static final int s110 = 0x7f070097;
		public static final int s1100 = 0x7f070475;
		public static final int s1101 = 0x7f070476;
		public static final int s1102 = 0x7f070477;
		public static final int s1103 = 0x7f070478;
		public static final int s1104 = 0x7f070479;
		public static final int s1105 = 0x7f07047a;
		public static final int s1106 = 0x7f07047b;
		public static final int s1107 = 0x7f07047c;
		public static final int s1108 = 0x7f07047d;
		public static final int s1109 = 0x7f07047e;
		public static final int s111 = 0x7f070098;
		public static final int s1110 = 0x7f07047f;
		public static final int s1111 = 0x7f070480;
		public static final int s1112 = 0x7f070481;
		public static final int s1113 = 0x7f070482;
		public static final int s1114 = 0x7f070483;
		public static final int s1115 = 0x7f070484;
		public static final int s1116 = 0x7f070485;
		public static final int s1117 = 0x7f070486;
		public static final int s1118 = 0x7f070487;
		public static final int s1119 = 0x7f070488;
		public static final int s112 = 0x7f070099;
		public static final int s1120 = 0x7f070489;
		public static final int s1121 = 0x7f07048a;
		public static final int s1122 = 0x7f07048b;
		public static final int s1123 = 0x7f07048c;
		public static final int s1124 = 0x7f07048d;
		public static final int s1125 = 0x7f07048e;
		public static final int s1126 = 0x7f07048f;
		public static final int s1127 = 0x7f070490;
		public static final int s1128 = 0x7f070491;
		public static final int s1129 = 0x7f070492;
		public static final int s113 = 0x7f07009a;
		public static final int s1130 = 0x7f070493;
		public static final int s1131 = 0x7f070494;
		public static final int s1132 = 0x7f070495;
		public static final int s1133 = 0x7f070496;
		public static final int s1134 = 0x7f070497;
		public static final int s1135 = 0x7f070498;
		public static final int s1136 = 0x7f070499;
		public static final int s1137 = 0x7f07049a;
		public static final int s1138 = 0x7f07049b;
		public static final int s1139 = 0x7f07049c;
		public static final int s114 = 0x7f07009b;
		public static final int s1140 = 0x7f07049d;
		public static final int s1141 = 0x7f07049e;
		public static final int s1142 = 0x7f07049f;
		public static final int s1143 = 0x7f0704a0;
		public static final int s1144 = 0x7f0704a1;
		public static final int s1145 = 0x7f0704a2;
		public static final int s1146 = 0x7f0704a3;
		public static final int s1147 = 0x7f0704a4;
		public static final int s1148 = 0x7f0704a5;
		public static final int s1149 = 0x7f0704a6;
		public static final int s115 = 0x7f07009c;
		public static final int s1150 = 0x7f0704a7;
		public static final int s1151 = 0x7f0704a8;
		public static final int s1152 = 0x7f0704a9;
		public static final int s1153 = 0x7f0704aa;
		public static final int s1154 = 0x7f0704ab;
		public static final int s1155 = 0x7f0704ac;
		public static final int s1156 = 0x7f0704ad;
		public static final int s1157 = 0x7f0704ae;
		public static final int s1158 = 0x7f0704af;
		public static final int s1159 = 0x7f0704b0;
		public static final int s116 = 0x7f07009d;
		public static final int s1160 = 0x7f0704b1;
		public static final int s1161 = 0x7f0704b2;
		public static final int s1162 = 0x7f0704b3;
		public static final int s1163 = 0x7f0704b4;
		public static final int s1164 = 0x7f0704b5;
		public static final int s1165 = 0x7f0704b6;
		public static final int s1166 = 0x7f0704b7;
		public static final int s1167 = 0x7f0704b8;
		public static final int s1168 = 0x7f0704b9;
		public static final int s1169 = 0x7f0704ba;
		public static final int s117 = 0x7f07009e;
		public static final int s1170 = 0x7f0704bb;
		public static final int s1171 = 0x7f0704bc;
		public static final int s1172 = 0x7f0704bd;
		public static final int s1173 = 0x7f0704be;
		public static final int s1174 = 0x7f0704bf;
		public static final int s1175 = 0x7f0704c0;
		public static final int s1176 = 0x7f0704c1;
		public static final int s1177 = 0x7f0704c2;
		public static final int s1178 = 0x7f0704c3;
		public static final int s1179 = 0x7f0704c4;
		public static final int s118 = 0x7f07009f;
		public static final int s1180 = 0x7f0704c5;
		public static final int s1181 = 0x7f0704c6;
		public static final int s1182 = 0x7f0704c7;
		public static final int s1183 = 0x7f0704c8;
		public static final int s1184 = 0x7f0704c9;
		public static final int s1185 = 0x7f0704ca;
		public static final int s1186 = 0x7f0704cb;
		public static final int s1187 = 0x7f0704cc;
		public static final int s1188 = 0x7f0704cd;
		public static final int s1189 = 0x7f0704ce;
		public static final int s119 = 0x7f0700a0;
		public static final int s1190 = 0x7f0704cf;
		public static final int s1191 = 0x7f0704d0;
		public static final int s1192 = 0x7f0704d1;
		public static final int s1193 = 0x7f0704d2;
		public static final int s1194 = 0x7f0704d3;
		public static final int s1195 = 0x7f0704d4;
		public static final int s1196 = 0x7f0704d5;
		public static final int s1197 = 0x7f0704d6;
		public static final int s1198 = 0x7f0704d7;
		public static final int s1199 = 0x7f0704d8;
		public static final int s12 = 0x7f070035;
		public static final int s120 = 0x7f0700a1;
		public static final int s1200 = 0x7f0704d9;
		public static final int s1201 = 0x7f0704da;
		public static final int s1202 = 0x7f0704db;
		public static final int s1203 = 0x7f0704dc;
		public static final int s1204 = 0x7f0704dd;
		public static final int s1205 = 0x7f0704de;
		public static final int s1206 = 0x7f0704df;
		public static final int s1207 = 0x7f0704e0;
		public static final int s1208 = 0x7f0704e1;
		public static final int s1209 = 0x7f0704e2;
		public static final int s121 = 0x7f0700a2;
		public static final int s1210 = 0x7f0704e3;
		public static final int s1211 = 0x7f0704e4;
		public static final int s1212 = 0x7f0704e5;
		public static final int s1213 = 0x7f0704e6;
		public static final int s1214 = 0x7f0704e7;
		public static final int s1215 = 0x7f0704e8;
		public static final int s1216 = 0x7f0704e9;
		public static final int s1217 = 0x7f0704ea;
		public static final int s1218 = 0x7f0704eb;
		public static final int s1219 = 0x7f0704ec;
		public static final int s122 = 0x7f0700a3;
		public static final int s1220 = 0x7f0704ed;
		public static final int s1221 = 0x7f0704ee;
		public static final int s1222 = 0x7f0704ef;
		public static final int s1223 = 0x7f0704f0;
		public static final int s1224 = 0x7f0704f1;
	}
}
