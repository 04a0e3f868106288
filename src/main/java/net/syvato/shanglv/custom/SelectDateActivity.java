/*
 * Shows a calendar for picking a date, or a date range, within the coming year. initView reads a
 * preselected start date and an optional stop date from the extras, in yyyy-MM-dd form. It uses
 * range mode when a stop date is present and single mode otherwise. Date taps go to
 * CalendarDateSelectListener and the back button to DateCancelClickListener. The picked-date
 * fields, their text fields and isSameDayAfterDays are package-visible, so other classes in this
 * package can use them.
 */
package net.syvato.shanglv.custom;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.squareup.timessquare.CalendarPickerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import net.syvato.shanglv.R;
import net.syvato.shanglv.base.BaseActivity;

public class SelectDateActivity extends BaseActivity {

    /**
     * Indexed by Calendar.DAY_OF_WEEK minus 1: Sunday is 1 in Calendar and 0 here.
     */
    static String[] weekDayNames = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    @Override
    protected int getLayoutId() {
        com.squareup.timessquare.c_2.a = 0;
        return R.layout.sample_calendar_picker;
    }

    private CalendarPickerView calendarView;
    private final Calendar maxCalendar = Calendar.getInstance();
    private final Calendar minCalendar = Calendar.getInstance();


    private Date startDate = null;
    private Date endDate = null;

    boolean hasStopDate = false;

    boolean isSelectionEnabled = false;

    @Override
    protected void initView() {
        // The selectable window runs from now to one year from now; adding 0 years leaves
        // minCalendar at the current time.
        maxCalendar.add(Calendar.YEAR, 1);
        minCalendar.add(Calendar.YEAR, 0);
        // 选中日期
        Bundle bundle = getIntent().getExtras();
        // With no extras, today is preselected in single mode.
        if (bundle == null)
            startDate = new Date();
        else {
            try {
                // On a ParseException the trace is printed and the dates parsed so far are kept. A
                // bad start date leaves startDate null, and a bad stop date leaves hasStopDate
                // false, so single mode is used.
                startDate = createDateFormat("yyyy-MM-dd").parse(bundle.getString("date"));
                String stopDate = bundle.getString("stopdate");
                if (stopDate != null && stopDate.length() > 0) {
                    endDate = createDateFormat("yyyy-MM-dd").parse(stopDate);
                    hasStopDate = true;
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }


        calendarView = (CalendarPickerView) findViewById(R.id.calendar_view);

        // A stop date switches to RANGE mode with both the start and the stop preselected.
        if (!hasStopDate) {
            calendarView.init(minCalendar.getTime(), maxCalendar.getTime())
                    .inMode(CalendarPickerView.SelectionMode.SINGLE)
                    .withSelectedDate(startDate);
        } else {
            ArrayList<Date> selectedDates = new ArrayList<>();
            selectedDates.add(startDate);
            selectedDates.add(endDate);
            calendarView.init(minCalendar.getTime(), maxCalendar.getTime())
                    .inMode(CalendarPickerView.SelectionMode.RANGE)
                    .withSelectedDates(selectedDates);

        }


        setDateListener();


        findViewById(R.id.back).setOnClickListener(new DateCancelClickListener(this));
    }


    private void setDateListener() {


        calendarView.setOnDateSelectedListener(new CalendarDateSelectListener(this));


    }


    Date pickedStart = null;
    Date pickedEnd = null;


    String startDateText = null;


    String endDateText = null;


    /**
     * Each call builds a new formatter with the Chinese locale.
     */
    SimpleDateFormat createDateFormat(String formatString) {
        return new SimpleDateFormat(formatString, Locale.CHINA);
    }

    /**
     * Compares the calendar day only, ignoring time of day. With days = 1, any time tomorrow gives
     * true and any time today gives false.
     */
    static boolean isSameDayAfterDays(Calendar cal, int days) {
        Calendar now = Calendar.getInstance();
        now.add(Calendar.DAY_OF_MONTH, days);
        return now.get(Calendar.MONTH) == cal.get(Calendar.MONTH)
                && now.get(Calendar.YEAR) == cal.get(Calendar.YEAR)
                && now.get(Calendar.DAY_OF_MONTH) == cal.get(Calendar.DAY_OF_MONTH);

    }

    @Override
    protected void onDestroy() {
        // Clears the picker's price map before the activity is torn down.
        calendarView.setPriceMap(null);
        super.onDestroy();
    }

    @Override
    protected void onBroadcastReceived(Intent intent) {

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

}
