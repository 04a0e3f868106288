/*
 * Formats a date chosen in a picker as zero-padded year-month-day text and writes it into the
 * YinSi passenger activity's birthday field.
 */
package net.syvato.shanglv.main.my;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class YinSiBirthdayDateSetListener implements DatePickerDialog.OnDateSetListener {
	final IYinSiPassengersActivity activity;

	YinSiBirthdayDateSetListener(
			final IYinSiPassengersActivity pActivity) {
		activity = pActivity;
	}

	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

		// The month arrives zero-based, and two-digit values need no padding; e.g. monthOfYear 11
		// and day 31 give -12-31.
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
