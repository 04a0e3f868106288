/*
 * Shows a range-mode calendar for choosing check-in and check-out dates, covering now to one year
 * ahead. It preselects the dates parsed from the "date" and "stopdate" extras as yyyy-MM-dd. Date
 * taps go to SelectHotelDateListener and the back view to SelectHotelDateCloseListener. A prompt
 * is shown, and HideTipRunnable is posted 2 seconds later. isSameDate compares a calendar with
 * today shifted by a day offset.
 */
package net.syvato.shanglv.main.hotel;

import android.content.Intent;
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

/**
 * 选择入住和离店
 */
public class SelectHotelDateActivity extends BaseActivity {


	private CalendarPickerView calendarView;
	// 结束
	private final Calendar endCalendar = Calendar.getInstance();
	// 开始
	private final Calendar startCalendar = Calendar.getInstance();

	/**
	 * Parsed from the "date" extra and preselected in the calendar as the start of the range.
	 */
	private Date checkInDate = null;
	private Date checkOutDate = null;
	LinearLayout messageLayout;
	TextView messageText;
    /** 设置日期格式： */
    private SimpleDateFormat dateFormat;

	boolean dateSelected = false;
	Date arrivalDate = null;
	Date departureDate = null;

	String cityName = null;
	String travelType = null;
	  /**
	   * Ordered Sunday first, so index Calendar.DAY_OF_WEEK minus 1 gives the name for a weekday.
	   */
	  static String[] weekdayNames = { "星期日", "星期一", "星期二", "星期三", "星期四",
            "星期五", "星期六" };

	@Override
	protected int getLayoutId() {
		com.squareup.timessquare.c_2.a = 1;
		return R.layout.sample_calendar_picker;
	}


	@Override
	protected void initView() {
		messageLayout=(LinearLayout) findViewById(R.id.layout_msg);
		messageText=(TextView) findViewById(R.id.txt_msg);
		// Moves the end bound one year past now, so the selectable span runs from the current time
		// to the same time next year.
		endCalendar.add(Calendar.YEAR, 1);
		startCalendar.add(Calendar.YEAR, 0);
	    dateFormat = new SimpleDateFormat("yyyy-MM-dd",Locale.CHINA);
		try {
			checkInDate = dateFormat.parse(getIntent().getStringExtra("date"));
			checkOutDate = dateFormat.parse(getIntent().getStringExtra("stopdate"));
		} catch (ParseException e) {
		}
		calendarView = (CalendarPickerView) findViewById(R.id.calendar_view);
		ArrayList<Date> dates = new ArrayList<Date>();
		// Check-in is added before check-out, giving the range picker its start and end in that
		// order.
		dates.add(checkInDate);
		dates.add(checkOutDate);
		calendarView.init(startCalendar.getTime(), endCalendar.getTime())
				.inMode(CalendarPickerView.SelectionMode.RANGE)
				.withSelectedDates(dates);
		setDateSelectListener();
		findViewById(R.id.back).setOnClickListener(new SelectHotelDateCloseListener(this));
		messageText.setText("请选择入住日期...");
		messageLayout.setVisibility(View.VISIBLE);
		// The no-argument Handler binds to the looper of the thread running initView, so the
		// runnable runs on that same thread after 2000 ms.
		new Handler().postDelayed(new HideTipRunnable(this), 2000);
	}


	@Override
	protected void onResume() {
		super.onResume();

	}


	private void setDateSelectListener() {
		calendarView.setOnDateSelectedListener(new SelectHotelDateListener(this));
	}

	/**
	 * 判断日历是否为今天加上指定天数后的那一天。
	 * @param calendar 要比较的日历
	 * @param between 和今天相差的天数，正负数表示距今早晚。
	 * @return 年、月、日都相同时返回 true
	 */
	static boolean isSameDate(Calendar calendar, int between) {
		// Calendar.add carries across month and year ends: with between = 1 on the last day of a
		// month, today moves to the 1st of the next month. That is why year and month are compared
		// along with the day.
		Calendar today = Calendar.getInstance();
		today.add(Calendar.DAY_OF_MONTH, between);
		return today.get(Calendar.MONTH) == calendar.get(Calendar.MONTH)
				&& today.get(Calendar.YEAR) == calendar.get(Calendar.YEAR)
				&& today.get(Calendar.DAY_OF_MONTH) == calendar.get(Calendar.DAY_OF_MONTH);
	}

	@Override
protected void onDestroy() {

		// Clears the picker's price map before the base class teardown runs.
		calendarView.setPriceMap(null);
		super.onDestroy();
	}

	@Override
	protected void onBroadcastReceived(Intent intent) {
	}
}
