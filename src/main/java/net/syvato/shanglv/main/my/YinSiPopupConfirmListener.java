/*
 * Confirm handler for a picker popup that reads no selection and only calls dismissPopup with the
 * layouts and popup captured at construction.
 */
package net.syvato.shanglv.main.my;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

class YinSiPopupConfirmListener implements View.OnClickListener {
	final IYinSiPassengersActivity activity;
	private final RelativeLayout layout;
	private final PopupWindow popup;
	private final LinearLayout layout2;

	YinSiPopupConfirmListener(
			final IYinSiPassengersActivity pActivity,
			final RelativeLayout pLayout,
			final LinearLayout pLayout2,
			final PopupWindow pPopup) {
		activity = pActivity;
		layout = pLayout;
		layout2 = pLayout2;
		popup = pPopup;
	}

	@Override
	public void onClick(View v) {
		activity.dismissPopup(layout, layout2, popup);
	}
}
