/*
 * Date picker callback that writes the chosen date into birthdayText as year-month-day with a
 * two-digit month and day.
 */
package net.syvato.shanglv.main.my;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class DateSetYinGongListener implements DatePickerDialog.OnDateSetListener {
    final IYinGongPassengersActivity activity;

    DateSetYinGongListener( IYinGongPassengersActivity activity ) {
        this.activity = activity;
    }

    @Override
    public void onDateSet( DatePicker searchDatePicker, int year, int monthOfYear, int dayOfMonth ) {
        String month = "" + (monthOfYear + 1);
        String day = "" + dayOfMonth;
        // monthOfYear is zero-based, so values below 9 are months 1 to 9 and need a leading zero;
        // e.g. 2 gives "03", and day 5 gives "05".
        if ( monthOfYear < 9 ) {
            month = "0" + (monthOfYear + 1);
        }
        if ( dayOfMonth < 10 ) {
            day = "0" + dayOfMonth;
        }
        activity.birthdayText.setText( year + "-" + month + "-" + day );
    }
}
