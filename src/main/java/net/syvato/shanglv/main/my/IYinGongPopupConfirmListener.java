/*
 * Confirm handler for a wheel popup that reads no selection and only hides the picker through
 * hideWheelPicker, using the layouts and popup captured at construction.
 */
package net.syvato.shanglv.main.my;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

class IYinGongPopupConfirmListener implements View.OnClickListener {
	final IYinGongPassengersActivity activity;
	private final RelativeLayout layout;
	private final PopupWindow popup;
	private final LinearLayout layout2;

	IYinGongPopupConfirmListener(final IYinGongPassengersActivity pActivity, final RelativeLayout pLayout, final LinearLayout pLayout2,
			final PopupWindow pPopup) {
		activity = pActivity;
		layout = pLayout;
		layout2 = pLayout2;
		popup = pPopup;
	}

	@Override
	public void onClick(View v) {
		activity.hideWheelPicker(layout, layout2, popup);
	}
}
