/*
 * Handles the result of the date-only dialog opened by DateTimePicker.showPicker. It formats the
 * chosen date as yyyy-MM-dd, stores it in the owner's shared dateTimeText and shows it in the
 * target TextView.
 */
package net.syvato.shanglv.rewriteviews;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;

class DatePickerListener implements DatePickerDialog.OnDateSetListener {
    final DateTimePicker owner;
    private final TextView textView;

    DatePickerListener(DateTimePicker dateTimePicker, TextView textView) {
        this.owner = dateTimePicker;
        this.textView = textView;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // The date is read back from the picker view, not from the callback arguments; the time
        // fields keep the current clock but are not formatted.
        Calendar c = Calendar.getInstance();
        c.set(view.getYear(), view.getMonth(),
                view.getDayOfMonth());
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        this.owner.dateTimeText = f.format(c.getTime());
        textView.setText(this.owner.dateTimeText);
    }
}
