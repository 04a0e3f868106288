/*
 * Confirm handler for a wheel popup on the passenger screen. It copies the wheel's selected item
 * into the activity's genderText, then has the activity hide the picker using the layouts and
 * popup captured at construction.
 */
package net.syvato.shanglv.main.my;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import net.syvato.shanglv.rewriteviews.WheelView;

class IYinGongCostCenterWheelListener implements View.OnClickListener {
	final IYinGongPassengersActivity activity;
	private final WheelView wheel;
	/**
	 * The two layouts and the popup belong to the shown picker and are passed back unchanged to
	 * hideWheelPicker.
	 */
	private final RelativeLayout layout;
	private final PopupWindow popup;
	private final LinearLayout layout2;

	IYinGongCostCenterWheelListener(
			final IYinGongPassengersActivity pActivity, final WheelView wheelView, final RelativeLayout pLayout, final LinearLayout pLayout2,
			final PopupWindow pPopup) {
		activity = pActivity;
		wheel = wheelView;
		layout = pLayout;
		layout2 = pLayout2;
		popup = pPopup;
	}

	@Override
	public void onClick(View v) {
		activity.genderText.setText(wheel.getSeletedItem());
		activity.hideWheelPicker(layout, layout2, popup);
	}
}
