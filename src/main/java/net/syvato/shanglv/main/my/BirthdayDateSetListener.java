/*
 * Writes the date chosen in the dialog that BirthdayPickerClickListener opens into the birthday
 * field of that listener's activity, as zero-padded year-month-day text.
 */
package net.syvato.shanglv.main.my;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class BirthdayDateSetListener implements DatePickerDialog.OnDateSetListener {
	final BirthdayPickerClickListener owner;

	BirthdayDateSetListener(final BirthdayPickerClickListener pOwner) {
		owner = pOwner;
	}

	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		// monthOfYear is zero-based, so 1 is added before padding; e.g. 1990, 2, 7 becomes
		// 1990-03-07.
		String mon = "" + (monthOfYear + 1);
		String day = "" + dayOfMonth;
		if ((monthOfYear + 1) <= 9) {
			mon = "0" + (monthOfYear + 1);
		}
		if (dayOfMonth <= 9) {
			day = "0" + dayOfMonth;
		}
		owner.activity.birthdayText.setText(year + "-" + mon + "-" + day);
	}
}
