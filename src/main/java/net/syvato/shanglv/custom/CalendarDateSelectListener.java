/*
 * Turns a date tapped in a CalendarPickerView into a result for SelectDateActivity. It labels the
 * date, then either returns it at once or collects a start and an end date. The range state
 * between taps lives in the activity's hasStopDate, isSelectionEnabled, pickedStart, pickedEnd and
 * label fields. Each path that ends selection sets result code 0 with yyyy-MM-dd dates and
 * finishes the activity.
 */
package net.syvato.shanglv.custom;

import android.content.Intent;

import com.squareup.timessquare.CalendarPickerView;

import java.util.Calendar;
import java.util.Date;

class CalendarDateSelectListener implements CalendarPickerView.OnDateSelectedListener {

    final SelectDateActivity activity;

    CalendarDateSelectListener(SelectDateActivity activity) {
        this.activity = activity;
    }

    /**
     * Left empty, so unselecting leaves the activity's range state as it is.
     */
    @Override
    public void onDateUnselected(Date date) {

    }

    @Override
    public void onDateSelected(Date date) {
        handleSelectedDate(date);
    }

    /**
     * Handle when a date was selected
     *
     * @param date the date picked
     */
    private void handleSelectedDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        String holidayName = com.squareup.timessquare.c_2.a(calendar);

        // An empty label falls back to 今天, 明天 or 后天, chosen by isSameDayAfterDays with offsets 0,
        // 1 and 2, or otherwise to the weekday name.
        if ("".equals(holidayName)) {
            if (SelectDateActivity.isSameDayAfterDays(calendar, 0)) {
                holidayName = "今天";
            } else if (SelectDateActivity.isSameDayAfterDays(calendar, 1)) {
                holidayName = "明天";
            } else if (SelectDateActivity.isSameDayAfterDays(calendar, 2)) {
                holidayName = "后天";
            } else {
                // DAY_OF_WEEK runs from 1 (Sunday) to 7, so subtracting one gives a 0 to 6 index,
                // and a Saturday reads weekDayNames[6].
                holidayName = SelectDateActivity.weekDayNames[calendar
                        .get(Calendar.DAY_OF_WEEK) - 1];
            }
        }
        if (!activity.hasStopDate) {
            Intent intent = new Intent();
            intent.putExtra("date",
                    activity.createDateFormat("yyyy-MM-dd").format(date));
            intent.putExtra("dayStr", holidayName);
            activity.setResult(0, intent);
            activity.finish();
        } else {
            // When isSelectionEnabled is true a start date is held, and this tap becomes the end.
            if (!activity.isSelectionEnabled) {
                activity.isSelectionEnabled = true;
                activity.pickedStart = date;
                activity.startDateText = holidayName;
            } else {
                activity.isSelectionEnabled = false;
                activity.pickedEnd = date;
                activity.endDateText = holidayName;
                // An end earlier than the start replaces the start and keeps waiting, so tapping
                // the 10th and then the 5th leaves the 5th as the start.
                if (activity.pickedEnd.before(activity.pickedStart)) {
                    activity.pickedStart = activity.pickedEnd;
                    activity.startDateText = activity.endDateText;
                    activity.isSelectionEnabled = true;
                } else {
                    Intent intent = new Intent();
                    intent.putExtra(
                            "date",
                            activity.createDateFormat("yyyy-MM-dd").format(
                                    activity.pickedStart));
                    intent.putExtra("dayStr", activity.startDateText);
                    intent.putExtra(
                            "stopdate",
                            activity.createDateFormat("yyyy-MM-dd").format(
                                    activity.pickedEnd));
                    intent.putExtra("stopdayStr", activity.endDateText);
                    activity.setResult(0, intent);
                    activity.finish();
                }
            }
        }
    }
}
