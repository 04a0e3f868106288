/*
 * Turns a tap on the calendar into the activity's result: either one date, or in range mode a
 * start and an end date, each with a day label. It reads and writes SelectDateActivity's shared
 * fields (isRange, rangeStarted, firstSelectedDate/firstDateText,
 * secondSelectedDate/secondDateText). Range mode therefore depends on taps arriving in order: the
 * start first, then the end.
 */
package net.syvato.shanglv.main.airtickets;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import com.squareup.timessquare.CalendarPickerView;

import java.util.Calendar;
import java.util.Date;

class CalendarDateSelectListener implements CalendarPickerView.OnDateSelectedListener {

	final SelectDateActivity activity;

	CalendarDateSelectListener(SelectDateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDateUnselected(Date date) {

	}

	@Override
	public void onDateSelected(Date date) {
		selectDate(date);
	}

	private void selectDate(Date date) {
		Calendar c = Calendar.getInstance();
		c.setTime(date);

		String cc = com.squareup.timessquare.c_2.a(c);
		if ("".equals(cc)) {
			if (SelectDateActivity.isSameDayOffset(c, 0)) {
				cc = "";
			} else if (SelectDateActivity.isSameDayOffset(c, 1)) {
				cc = "";
			} else if (SelectDateActivity.isSameDayOffset(c, 2)) {
				cc = "";
			} else {
				// Calendar numbers the days from Sunday = 1, so subtracting 1 indexes WEEK_NAMES
				// from 0; a Wednesday (4) reads entry 3.
				cc = SelectDateActivity.WEEK_NAMES[c.get(Calendar.DAY_OF_WEEK)
						- 1];
			}

		}

		if (!activity.isRange) {
			Intent data = new Intent();
			// In single mode the tapped date goes back as yyyy-MM-dd text with its label, under
			// result code 0, and the screen closes at once.
			data.putExtra("date",
					activity.newDateFormat("yyyy-MM-dd").format(date));
			data.putExtra("dayStr", cc);

			activity.setResult(0, data);
			activity.finish();
		} else {
			if (!activity.rangeStarted) {
				activity.rangeStarted = true;
				activity.firstSelectedDate = date;
				activity.firstDateText = cc;
				activity.msgText.setText("请选择返程日期...");
				activity.msgLayout.setVisibility(View.VISIBLE);
				// After 2000 ms DelayedHideTipRunnable hides the prompt; it reaches msgLayout
				// through this listener's activity field.
				new Handler().postDelayed(new DelayedHideTipRunnable(this), 2000L);
			} else {

				activity.rangeStarted = false;
				activity.secondSelectedDate = date;
				activity.secondDateText = cc;

				// A second tap earlier than the first becomes the new start, and rangeStarted is
				// set back to true so the next tap is still taken as the end. A tap on the same
				// day is not before() the first, so it closes the range.
				if (activity.secondSelectedDate.before(activity.firstSelectedDate)) {
					// 如果选择日期在start date之前
					activity.firstSelectedDate = activity.secondSelectedDate;
					activity.firstDateText = activity.secondDateText;
					// 说明第二次的点击为起程时间
					activity.rangeStarted = true;
				} else {
					Intent data = new Intent();
					data.putExtra(
							"date",
							activity.newDateFormat("yyyy-MM-dd").format(
									activity.firstSelectedDate));
					data.putExtra("dayStr", activity.firstDateText);
					// The end of the range goes back under stopdate/stopdayStr, beside date/dayStr
					// for the start.
					data.putExtra(
							"stopdate",
							activity.newDateFormat("yyyy-MM-dd").format(
									activity.secondSelectedDate));
					data.putExtra("stopdayStr", activity.secondDateText);
					activity.setResult(0, data);
					activity.finish();
				}
			}
		}

	}

}
