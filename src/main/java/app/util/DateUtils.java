/*
 * Date helpers for "yyyy-MM-dd" strings that count the whole days between two dates or list the
 * dates of a range. The string form of daysBetween parses both values and hands them to the Date
 * form.
 */
package app.util;

import android.annotation.SuppressLint;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DateUtils {
    @SuppressLint("SimpleDateFormat")
    public static int daysBetween(String smdate, String bdate) {
        // -1 comes back both when parsing fails and for a real gap of one day backwards.
        int days = -1;
        try {
            days = daysBetween(new SimpleDateFormat("yyyy-MM-dd").parse(smdate),
                    new SimpleDateFormat("yyyy-MM-dd").parse(bdate));
        } catch (ParseException e) {
            return days;
        }
        return days;
    }

    public static int daysBetween(Date smdate, Date bdate) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(smdate);
        // Adding the zone and DST offsets gives local wall-clock milliseconds, so a
        // daylight-saving change does not cut a day short.
        long time1 = cal.getTimeInMillis() + cal.get(Calendar.ZONE_OFFSET) + cal.get(Calendar.DST_OFFSET);
        cal.setTime(bdate);
        long time2 = cal.getTimeInMillis() + cal.get(Calendar.ZONE_OFFSET) + cal.get(Calendar.DST_OFFSET);
        // Integer division truncates toward zero, so a gap of 36 hours counts as 1 day and a gap
        // of -36 hours as -1.
        long between_days = (time2 - time1) / (1000 * 3600 * 24);
        return Integer.parseInt(String.valueOf(between_days));
    }

    public static List<String> listDates(String startDate, String endDate) {
        List<String> dateList = new ArrayList<String>();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        try {
            Date datStart = sdf.parse(startDate);
            Date datEnd = sdf.parse(endDate);
            Calendar date = Calendar.getInstance();
            date.setTime(datStart);
            // The end date is excluded. Equal or reversed dates give an empty list.
            while (datEnd.getTime() > date.getTime().getTime()) {
                dateList.add(sdf.format(date.getTime()));
                date.add(Calendar.DATE, 1);
            }
        } catch (ParseException e) {
            // Both dates are parsed before the loop, so a parse failure always returns an empty
            // list.
            return dateList;
        }
        return dateList;
    }
}
