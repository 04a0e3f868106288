/*
 * Handles the result of DateTimePicker's time-only dialog. It formats the chosen hour and minute
 * as HH:mm:ss, stores the text in the owner's dateTimeText and shows it in the TextView.
 */
package net.syvato.shanglv.rewriteviews;

import android.app.TimePickerDialog;
import android.widget.TextView;
import android.widget.TimePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;

class TimePickerListener implements TimePickerDialog.OnTimeSetListener {
    final DateTimePicker owner;
    private final TextView textView;

    TimePickerListener(DateTimePicker dateTimePicker, TextView textView) {
        this.owner = dateTimePicker;
        this.textView = textView;
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        Calendar c = Calendar.getInstance();
        // only the time part is formatted below
        c.set(1, 2, 5, view.getCurrentHour(),
                view.getCurrentMinute());
        // This set overload leaves SECOND untouched, so the seconds come from the clock at the
        // moment the time is set.
        SimpleDateFormat f = new SimpleDateFormat("HH:mm:ss");
        this.owner.dateTimeText = f.format(c.getTime());
        textView.setText(this.owner.dateTimeText);
    }
}
