/*
 * Shows a date picker that runs from now to one year ahead and preselects the dates passed in the
 * intent extras "date" and optional "stopdate", both in yyyy-MM-dd form. A non-empty stopdate
 * switches the picker to range mode with both dates selected and shows a hint, then posts a
 * runnable to run two seconds later; otherwise a single date is preselected. Handling of the
 * user's pick is left to CalendarDateSelectListener, attached near the end of initView.
 */
package net.syvato.shanglv.visa;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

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
     * Ordered Sunday first, so Calendar.DAY_OF_WEEK, which is 1 for Sunday, minus one gives the
     * index.
     */
    static String[] weekNames = new String[]{"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    private CalendarPickerView calendarView;
    private final Calendar maxCalendar = Calendar.getInstance();
    private final Calendar minCalendar = Calendar.getInstance();
    private Date departureDate = null;
    private Date returnDate = null;
    boolean hasReturn = false;


    boolean isRangeMode = false;
    Date selectedStart = null;
    Date selectedEnd = null;
    String startDateText = null;
    String endDateText = null;
    LinearLayout layoutMsg;
    TextView txtMsg;

    @Override
    protected int getLayoutId() {
		com.squareup.timessquare.c_2.a = 0;
        return R.layout.sample_calendar_picker;
    }

    @Override
    protected void initView() {
        layoutMsg = (LinearLayout) findViewById(R.id.layout_msg);
        txtMsg = (TextView) findViewById(R.id.txt_msg);

        // Selectable window: from the current moment to the same moment one year later. Adding
        // zero years leaves minCalendar at now.
        this.maxCalendar.add(Calendar.YEAR, 1);
        this.minCalendar.add(Calendar.YEAR, 0);

        Bundle extras = this.getIntent().getExtras();
        if (extras == null) {
            // 至少要出发日期
            this.departureDate = new Date();
        } else {

            try {
                this.departureDate = this.createDateFormat("yyyy-MM-dd").parse(extras.getString("date"));
                String returnDateString = extras.getString("stopdate");
                // An empty or missing stopdate keeps single-date mode.
                if (returnDateString != null && returnDateString.length() > 0) {
                    this.returnDate = this.createDateFormat("yyyy-MM-dd").parse(returnDateString);
                    this.hasReturn = true;
                }
            } catch (ParseException e) {
                // A parse failure is only printed. If only stopdate fails, departureDate is kept,
                // hasReturn stays false and single mode is used.
                e.printStackTrace();
            }

        }


		calendarView = (CalendarPickerView) findViewById(R.id.calendar_view);
		if (!this.hasReturn) {
			calendarView.init(this.minCalendar.getTime(), this.maxCalendar.getTime()).inMode(CalendarPickerView.SelectionMode.SINGLE).withSelectedDate(departureDate);
		} else {
			ArrayList<Date> selectedDates = new ArrayList<>();
			selectedDates.add(departureDate);
			selectedDates.add(this.returnDate);
			calendarView.init(this.minCalendar.getTime(), this.maxCalendar.getTime()).inMode(CalendarPickerView.SelectionMode.RANGE).withSelectedDates(selectedDates);
            txtMsg.setText("请选择去程日期...");
            layoutMsg.setVisibility(View.VISIBLE);
            // The Handler is created on the UI thread, so the runnable runs there after 2000 ms.
            new Handler().postDelayed(new HideCalendarHintRunnable(this), 2000);
		}



        setDateListener();
        findViewById(R.id.back).setOnClickListener(new CloseClickListener(this));
    }



    @Override
    protected void onBroadcastReceived(Intent intent) {

    }

    private void setDateListener() {
        this.calendarView.setOnDateSelectedListener(new CalendarDateSelectListener(this));
    }

    /**
     * Builds a fresh formatter on each call, using the China locale.
     */
    SimpleDateFormat createDateFormat(String format) {
        return new SimpleDateFormat(format, Locale.CHINA);
    }

    /**
     * True when left falls on the calendar day that is offset days from today, comparing only
     * year, month and day of month. For offset 1, any time tomorrow matches; negative offsets
     * count back.
     */
    static boolean isSameDayAfter(Calendar left, int offset) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, offset);

        return calendar.get(Calendar.MONTH) == left.get(Calendar.MONTH) && calendar.get(Calendar.YEAR) == left.get(Calendar.YEAR) && calendar.get(Calendar.DATE) == left.get(Calendar.DATE);
    }

    @Override
    protected void onDestroy() {
        // Drops the price map before the activity is torn down.
        this.calendarView.setPriceMap(null);
        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
}
