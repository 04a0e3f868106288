/*
 * Starts an address search on every text change while the search box holds a non-blank keyword.
 * The keyword is trimmed before being passed to searchAddress.
 */
package net.syvato.shanglv.rent;

import android.text.Editable;
import android.text.TextWatcher;

class RentSelectAddrTextWatcher implements TextWatcher {
	
	final RentSelectAddr activity;
	
	RentSelectAddrTextWatcher(final RentSelectAddr activity) {
		this.activity = activity;
	}
	
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		if (s.length() != 0) {
			String keyword = activity.searchEdit.getText().toString().trim();
			// Text made only of spaces passes the length check but trims to nothing, so no search
			// is sent.
			if (!"".equals(keyword)) {
				activity.searchAddress(keyword);
			}
		}
	}
	
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
	
	@Override
	public void afterTextChanged(Editable editable) {}
	
}
