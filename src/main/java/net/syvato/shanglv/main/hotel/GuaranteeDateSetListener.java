/*
 * Stores the card expiry year and month chosen in a date picker as strings on the guarantee
 * activity, and shows them as year-month text.
 */
package net.syvato.shanglv.main.hotel;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class GuaranteeDateSetListener implements DatePickerDialog.OnDateSetListener {

	final HotelOrderGuaranteeActivity guaranteeActivity;

	GuaranteeDateSetListener(HotelOrderGuaranteeActivity guaranteeActivity) {
		this.guaranteeActivity = guaranteeActivity;
	}

	@Override public void onDateSet(DatePicker view, int year, int month, int day) {
		guaranteeActivity.expirationYear = year + "";
		// DatePicker months are zero-based, so March arrives as 2 and is stored as "3", with no
		// leading zero.
		guaranteeActivity.expirationMonth = (month + 1) + "";
		guaranteeActivity.useTimeText.setText(guaranteeActivity.expirationYear + "年" + guaranteeActivity.expirationMonth + "月");
	}
}
