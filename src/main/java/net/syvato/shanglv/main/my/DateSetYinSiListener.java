package net.syvato.shanglv.main.my;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

/**
 * Formats the picked date as "yyyy-MM-dd", zero-padding single-digit months and days, and
 * writes it into the birthday text view.
 */
class DateSetYinSiListener implements DatePickerDialog.OnDateSetListener {
    final YinSiPassengersActivity activity;

    DateSetYinSiListener( YinSiPassengersActivity activity ) {
        this.activity = activity;
    }

    @Override
    public void onDateSet( DatePicker searchDatePicker, int year, int monthOfYear, int dayOfMonth ) {
        // monthOfYear from DatePicker is 0-based, so 1 is added. Values below 9 get a leading
        // zero, for example 8 gives "09".
        String month = "" + (monthOfYear + 1);
        String day = "" + dayOfMonth;
        if ( monthOfYear < 9 ) {
            month = "0" + (monthOfYear + 1);
        }
        // A day of 5 becomes "05", while 10 stays "10".
        if ( dayOfMonth < 10 ) {
            day = "0" + dayOfMonth;
        }
        activity.birthdayText.setText( year + "-" + month + "-" + day );
    }
}
