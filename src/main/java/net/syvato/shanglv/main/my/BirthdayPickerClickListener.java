/*
 * Opens a date picker for the new-passenger birthday. It starts on the date already in the field
 * when PriceFormatter.isValidDate accepts that text, and on today otherwise; the chosen date comes
 * back through BirthdayDateSetListener.
 */
package net.syvato.shanglv.main.my;

import android.app.DatePickerDialog;
import android.view.View;

import java.util.Calendar;

import app.util.PriceFormatter;

class BirthdayPickerClickListener implements View.OnClickListener {
	final IYinGongPassengersNewActivity activity;

	BirthdayPickerClickListener(final IYinGongPassengersNewActivity pActivity) {
		activity = pActivity;
	}

	@Override
	public void onClick(View v) {
		final String date = activity.birthdayText.getText().toString().trim();
		final Calendar c = Calendar.getInstance();
		int year = c.get(Calendar.YEAR);
		int month = c.get(Calendar.MONTH);
		int day = c.get(Calendar.DAY_OF_MONTH);
		if(PriceFormatter.isValidDate(date)){
			year = Integer.parseInt(date.split("-")[0]);
			// Parsing expects three dash-separated integer fields, and the month is shifted to
			// Calendar's zero-based form; e.g. 1990-03-07 gives 1990, 2, 7.
			month = Integer.parseInt(date.split("-")[1]) - 1;
			day = Integer.parseInt(date.split("-")[2]);
		}
		new DatePickerDialog(activity, android.R.style.Theme_Holo_Light_Panel, new BirthdayDateSetListener(this), year, month, day).show();
	}
}
