// Stand-in for the modified times-square calendar fork's holiday helper (com.squareup.timessquare.c_2):
// the display mode flag and the Chinese public holiday label of a day.
package com.squareup.timessquare;

import android.icu.util.ChineseCalendar;

import java.util.Calendar;

public class c_2 {
	/** Display mode: 0 for flights and visas (去程/返程), 1 for hotels (入住/离店). */
	public static int a = 0;

	/** The public holiday on the given day, or "" when it is none. */
	public static String a(Calendar calendar) {
		int month = calendar.get(Calendar.MONTH) + 1;
		int day = calendar.get(Calendar.DAY_OF_MONTH);
		if (month == 1 && day == 1) {
			return "元旦";
		}
		if (month == 4 && day == qingmingDay(calendar.get(Calendar.YEAR))) {
			return "清明";
		}
		if (month == 5 && day == 1) {
			return "劳动节";
		}
		if (month == 10 && day == 1) {
			return "国庆";
		}
		ChineseCalendar lunar = new ChineseCalendar(calendar.getTime());
		if (lunar.get(ChineseCalendar.IS_LEAP_MONTH) == 1) {
			return "";
		}
		int lunarMonth = lunar.get(ChineseCalendar.MONTH) + 1;
		int lunarDay = lunar.get(ChineseCalendar.DAY_OF_MONTH);
		if (lunarMonth == 1 && lunarDay == 1) {
			return "春节";
		}
		if (lunarMonth == 5 && lunarDay == 5) {
			return "端午";
		}
		if (lunarMonth == 8 && lunarDay == 15) {
			return "中秋";
		}
		if (lunarMonth == 12 && lunarDay == lunar.getActualMaximum(ChineseCalendar.DAY_OF_MONTH)) {
			return "除夕";
		}
		return "";
	}

	/** The April day of the Qingming solar term, by the usual formula for the years 2001-2099. */
	private static int qingmingDay(int year) {
		int y = year % 100;
		return (int) (y * 0.2422 + 4.81) - y / 4;
	}
}
