/*
 * Drives a two-tap stay selection on the calendar. The first tap sets the arrival date and shows a
 * tip that hides two seconds later; the second tap sets the departure date and returns both dates
 * with their labels. The activity's dateSelected flag records which tap comes next, and each date
 * carries a text tag that is sent back alongside it.
 */
package net.syvato.shanglv.main.hotel;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.squareup.timessquare.CalendarPickerView;

import java.util.Calendar;
import java.util.Date;

class SelectHotelDateListener implements CalendarPickerView.h_2 {
    final SelectHotelDateActivity activity;

    SelectHotelDateListener(SelectHotelDateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b(Date date) {
    }

    @Override
    public void a(Date date) {
        handleDateSelection(date);
    }

    private void handleDateSelection(Date selectedDate) {
        Calendar c = Calendar.getInstance();
        c.setTime(selectedDate);
        String tag = com.squareup.timessquare.c_2.a(c);

        // An empty tag falls back to a word. The first isSameDate check that passes, for 0, 1 or
        // 2, picks the matching word; otherwise weekdayNames is indexed by DAY_OF_WEEK minus one,
        // so Sunday, value 1, reads index 0.
        if ("".equals(tag)) {
            if (SelectHotelDateActivity.isSameDate(c, 0)) {
                tag = "今天";
            } else if (SelectHotelDateActivity.isSameDate(c, 1)) {
                tag = "明天";
            } else if (SelectHotelDateActivity.isSameDate(c, 2)) {
                tag = "后天";
            } else {
                tag = SelectHotelDateActivity.weekdayNames[c.get(Calendar.DAY_OF_WEEK) - 1];
            }
        }

        if (activity.dateSelected) {
            // 选择离店日期
            activity.dateSelected = false;
            activity.departureDate = selectedDate;
            activity.travelType = tag;

            // A departure before the arrival restarts the range. For example, with arrival on the
            // 10th, a tap on the 8th makes the 8th the arrival, and dateSelected stays true so the
            // next tap again picks the departure. Equal dates are not before each other, so the
            // result is returned.
            if (activity.departureDate.before(activity.arrivalDate)) {
                activity.arrivalDate = activity.departureDate;
                activity.cityName = activity.travelType;
                activity.dateSelected = true;
            } else {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable("date", activity.arrivalDate);
                bundle.putSerializable("stopdate", activity.departureDate);
                intent.putExtras(bundle);
                // The arrival's tag is kept in cityName and the departure's in travelType; dayStr
                // and stopdayStr return them in that pairing.
                intent.putExtra("dayStr", activity.cityName);
                intent.putExtra("stopdayStr", activity.travelType);
                // Result code 0 equals Activity.RESULT_CANCELED, so a caller testing for RESULT_OK
                // would skip these dates.
                activity.setResult(0, intent);
                activity.finish();
            }
        } else {
            // 选择入住日期
            activity.dateSelected = true;
            activity.arrivalDate = selectedDate;
            activity.cityName = tag;
            activity.messageText.setText("请选择离店日期...");
            activity.messageLayout.setVisibility(View.VISIBLE);

            // The new Handler binds to the calling thread's Looper, so the hide runs on this
            // thread two seconds later.
            Handler handler = new Handler();
            handler.postDelayed(new DelayedHideTipRunnable(this), 2000);
        }
    }
}
