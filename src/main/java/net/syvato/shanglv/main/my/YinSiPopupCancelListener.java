/*
 * Cancel handler for a picker popup that reads no selection and only calls dismissPopup with the
 * captured layouts and popup, exactly as YinSiPopupConfirmListener does.
 */
package net.syvato.shanglv.main.my;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

class YinSiPopupCancelListener implements View.OnClickListener {
	final IYinSiPassengersActivity activity;
	private final RelativeLayout layout;
	private final PopupWindow popup;
	private final LinearLayout layout2;

	YinSiPopupCancelListener(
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
