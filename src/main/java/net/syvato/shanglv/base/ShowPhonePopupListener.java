/*
 * Click handler for the top bar's phone area; each click calls showPhonePopup, which builds a new
 * popup.
 */
package net.syvato.shanglv.base;

import android.view.View;

class ShowPhonePopupListener implements View.OnClickListener {
	final BaseHasTopActivity activity;

    ShowPhonePopupListener(BaseHasTopActivity activity) {
        this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showPhonePopup();
	}
}
