/*
 * The confirm button of a wheel popup in CheckInFragment. It copies the wheel's selected item text
 * into airlinesText, then closes the popup through dismissPopup with the three views given at
 * construction.
 */
package net.syvato.shanglv.main.airtickets;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import net.syvato.shanglv.rewriteviews.WheelView;

class CheckInWheelConfirmListener implements OnClickListener {

	final CheckInFragment fragment;
	private final WheelView wheelView;
	private final RelativeLayout layout;
	private final LinearLayout linearLayout;
	private final PopupWindow popupWindow;

	CheckInWheelConfirmListener(CheckInFragment fragment,
			WheelView wheelView, RelativeLayout layout,
			LinearLayout linearLayout, PopupWindow popupWindow) {
		this.fragment = fragment;
		this.wheelView = wheelView;
		this.layout = layout;
		this.linearLayout = linearLayout;
		this.popupWindow = popupWindow;
	}

	@Override
	public void onClick(View view) {
		// The label is set from the wheel first, and the popup is closed after that.
		fragment.airlinesText.setText(wheelView
				.getSeletedItem());

		fragment.dismissPopup(layout, linearLayout,
				popupWindow);
	}

}
