/*
 * Runs when the positive button of DateTimePicker's combined dialog is pressed. It reads the
 * owner's datePicker and timePicker, which showPicker's default branch must have set first, and
 * writes the result to dateTimeText and the TextView.
 */
package net.syvato.shanglv.rewriteviews;

import android.content.DialogInterface;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;

class DateTimeConfirmListener implements DialogInterface.OnClickListener {
    final DateTimePicker owner;
    private final TextView textView;

    DateTimeConfirmListener(DateTimePicker dateTimePicker, TextView textView) {
        this.owner = dateTimePicker;
        this.textView = textView;
    }

    @Override
    public void onClick(DialogInterface arg0, int arg1) {
        Calendar c = Calendar.getInstance();
        c.set(this.owner.datePicker.getYear(), this.owner.datePicker.getMonth(),this.owner.datePicker.getDayOfMonth(), this.owner.timePicker.getCurrentHour(), this.owner.timePicker.getCurrentMinute());
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        this.owner.dateTimeText = f.format(c.getTime());
        // dateTimeText keeps minute precision while the shown text gets a fixed :00 suffix, so a
        // picked 9:05 is stored ending in 09:05 but shown ending in 09:05:00.
        textView.setText(this.owner.dateTimeText + ":00");
    }
}
