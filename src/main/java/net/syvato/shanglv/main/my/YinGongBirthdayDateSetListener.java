/*
 * Formats a date chosen in a picker as zero-padded year-month-day text and writes it into the
 * YinGong passenger activity's birthday field.
 */
package net.syvato.shanglv.main.my;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class YinGongBirthdayDateSetListener implements DatePickerDialog.OnDateSetListener {
	final YinGongPassengersActivity activity;

	YinGongBirthdayDateSetListener(
			final YinGongPassengersActivity pActivity) {
		activity = pActivity;
	}

	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

		// The month arrives zero-based; e.g. year 2001, monthOfYear 0 and day 5 give 2001-01-05.
		String month = "" + (monthOfYear + 1);
		String day = "" + dayOfMonth;
		if ((monthOfYear + 1) <= 9) {
			month = "0" + (monthOfYear + 1);
		}
		if (dayOfMonth <= 9) {
			day = "0" + dayOfMonth;
		}
		activity.birthdayText.setText(year + "-" + month + "-" + day);
	}
}
