/*
 * Offers three ways to pick a date or time for a TextView, chosen by showPicker's type argument: a
 * date-only dialog, a 24-hour time dialog, or an AlertDialog holding both a DatePicker and a
 * TimePicker. This class and the separate listener classes write their formatted result into the
 * shared field dateTimeText before putting it on the TextView. In the combined dialog this object
 * listens to both pickers and keeps the dialog title showing the current selection. onDateChanged
 * dereferences dialog, datePicker and timePicker, so it works only after the default branch of
 * showPicker has set them.
 */
package net.syvato.shanglv.rewriteviews;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import net.syvato.shanglv.R;

public class DateTimePicker  implements DatePicker.OnDateChangedListener, TimePicker.OnTimeChangedListener {
    private String title;
    private Activity activity;
    private AlertDialog dialog;
    /**
     * Last formatted value, written here and by the listener classes; its format depends on which
     * path wrote it.
     */
    String dateTimeText;
    DatePicker datePicker;
    TimePicker timePicker;

    public DateTimePicker(Activity acti){
        this.activity = acti;
    }

    /**
     * Builds the initial title from the current clock, sets both pickers to now, and registers
     * this object for date changes.
     */
    public void initPickers(DatePicker datePicker, TimePicker timePicker) {
        Calendar c = Calendar.getInstance();
        title = new StringBuilder()
                .append(c.get(Calendar.YEAR)).append("-")
                .append(c.get(Calendar.MONTH)).append("-")
                .append(c.get(Calendar.DAY_OF_MONTH)).append(" ")
                .append(c.get(Calendar.HOUR_OF_DAY)).append(":")
                .append(c.get(Calendar.MINUTE))
                .append(c.get(Calendar.SECOND)).toString();
        datePicker.init(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH), this);
        timePicker.setCurrentHour(c.get(Calendar.HOUR_OF_DAY));
        timePicker.setCurrentMinute(c.get(Calendar.MINUTE));
    }

    /**
     * Types 1 and 2 show a framework dialog and return null; any other value builds and returns
     * the combined dialog.
     */
    public AlertDialog showPicker(TextView showText, int type) {
        Calendar c = Calendar.getInstance();

        switch (type) {
            case 1:
                new DatePickerDialog(
                        activity,
                        android.R.style.Theme_Holo_Light_Dialog,
                        new DatePickerListener(this,showText),
                        c.get(Calendar.YEAR),
                        c.get(Calendar.MONTH),
                        c.get(Calendar.DAY_OF_MONTH)
                ).show();
                return null;
            case 2:
                new TimePickerDialog(
                        activity,
                        android.R.style.Theme_Holo_Light_Dialog,
                        new TimePickerListener(this, showText),
                        c.get(Calendar.HOUR_OF_DAY),
                        c.get(Calendar.MINUTE),
                        true
                ).show();
                return null;
            default:
                LinearLayout dialogView = (LinearLayout) activity.getLayoutInflater().inflate(R.layout.datetime, null);
                datePicker = (DatePicker) dialogView.findViewById(R.id.datepicker);
                timePicker = (TimePicker) dialogView.findViewById(R.id.timepicker);
                this.initPickers(datePicker,timePicker);
                timePicker.setIs24HourView(true);
                // The pickers are kept in fields because the confirm listener and onDateChanged
                // read them later.
                timePicker.setOnTimeChangedListener(this);

                dialog = new AlertDialog.Builder(activity, android.R.style.Theme_Holo_Light_Panel)
                        .setTitle(title)
                        .setView(dialogView)
                        .setPositiveButton("设置", new DateTimeConfirmListener(this, showText))
                        .show();

                // Called only after the dialog exists, since it sets the dialog title; it replaces
                // the initial title with the yyyy-MM-dd HH:mm:ss form.
                onDateChanged(null,0,0,0);
                return dialog;
        }
    }

    @Override
    public void onTimeChanged(TimePicker view, int hourOfDay,
                              int minute) {
        // A time change reuses the date handler, which reads both pickers and ignores its
        // arguments.
        onDateChanged(null, 0, 0, 0);
    }

    @Override
    public void onDateChanged(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
        Calendar c = Calendar.getInstance();
        c.set(datePicker.getYear(), datePicker.getMonth(),
                datePicker.getDayOfMonth(), timePicker.getCurrentHour(),
                timePicker.getCurrentMinute());
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        dateTimeText = f.format(c.getTime());
        dialog.setTitle(dateTimeText);
    }
}
