/*
 * Turns a tapped calendar date into a result for SelectDateActivity, first deriving a short label
 * for the day. Without hasReturn, a single date and its label are returned at once. With
 * hasReturn, two taps collect a start and a return date. The state for this lives in the
 * activity's isRangeMode, selectedStart, selectedEnd and text fields: the first tap arms range
 * mode and the second tap either completes the pair or restarts it. Between the two taps a hint is
 * shown, and HideHintRunnable hides it two seconds later.
 */
package net.syvato.shanglv.visa;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import com.squareup.timessquare.CalendarPickerView;
import com.squareup.timessquare.c_2;

import java.util.Calendar;
import java.util.Date;

class CalendarDateSelectListener implements CalendarPickerView.h_2 {
    final SelectDateActivity activity;

    CalendarDateSelectListener(SelectDateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Date date) {
        // Only this callback acts on a date; b receives dates and ignores them.
        handleSelectedDate(date);
    }

    @Override
    public void b(Date date) {
    }

    private void handleSelectedDate(Date date){
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);

        String dayDesc = c_2.a(cal);
        // The relative-day and weekday fallbacks below apply only when c_2.a returned an empty
        // string.
        if ("".equals(dayDesc)) {
            if (SelectDateActivity.isSameDayAfter(cal, 0)) {
                dayDesc = "今天";
            } else if (SelectDateActivity.isSameDayAfter(cal, 1)) {
                dayDesc = "明天";
            } else if (SelectDateActivity.isSameDayAfter(cal, 2)) {
                dayDesc = "后天";
            } else {
                // DAY_OF_WEEK runs from 1 (Sunday) to 7, so subtracting one indexes weekNames from
                // 0; for example, a Wednesday (4) reads weekNames[3].
                dayDesc = SelectDateActivity.weekNames[cal.get(Calendar.DAY_OF_WEEK) - 1];
            }
        }

        if (!activity.hasReturn) {
            Intent intent = new Intent();
            intent.putExtra("date",
                    activity.createDateFormat("yyyy-MM-dd").format(
                            date));
            intent.putExtra("dayStr", dayDesc);
            activity.setResult(0, intent);
            activity.finish();
        }else{
            // hasReturn
            if(!activity.isRangeMode){
                activity.isRangeMode = true;
                activity.selectedStart = date;
                activity.startDateText = dayDesc;

                activity.txtMsg.setText("请选择返程日期...");
                activity.layoutMsg.setVisibility(View.VISIBLE);
                new Handler().postDelayed(new HideHintRunnable(this), 2000);
            }else{
                activity.isRangeMode = false;
                activity.selectedEnd = date;
                activity.endDateText = dayDesc;

                // If the return date comes before the start, it becomes the new start and range
                // mode stays on, so the next tap picks the return date. For example, tapping the
                // 10th and then the 8th makes the 8th the start and waits for another tap.
                if(activity.selectedEnd.before(activity.selectedStart)) {
                    activity.selectedStart = activity.selectedEnd;
                    activity.startDateText = activity.endDateText;
                    activity.isRangeMode = true;
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("date",activity.createDateFormat("yyyy-MM-dd").format(activity.selectedStart));
                    intent.putExtra("dayStr",activity.startDateText);
                    intent.putExtra("stopdate",activity.createDateFormat("yyyy-MM-dd").format(activity.selectedEnd));
                    intent.putExtra("stopdayStr",activity.endDateText);
                    activity.setResult(0, intent);
                    activity.finish();
                }
            }
        }
    }
}
