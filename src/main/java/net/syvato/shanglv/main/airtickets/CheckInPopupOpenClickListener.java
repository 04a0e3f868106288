/*
 * A click handler holding one popup's three views; any click passes them to
 * CheckInFragment.dismissPopup. Which popup closes is fixed by the constructor arguments, not by
 * the view that was clicked.
 */
package net.syvato.shanglv.main.airtickets;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

class CheckInPopupOpenClickListener implements OnClickListener {

	final CheckInFragment fragment;
	private final RelativeLayout layout;
	private final LinearLayout linearLayout;
	private final PopupWindow popupWindow;

	CheckInPopupOpenClickListener(CheckInFragment fragment,
			RelativeLayout layout, LinearLayout linearLayout,
			PopupWindow popupWindow) {
		this.fragment = fragment;
		this.layout = layout;
		this.linearLayout = linearLayout;
		this.popupWindow = popupWindow;
	}

	@Override
	public void onClick(View view) {
		fragment.dismissPopup(layout, linearLayout, popupWindow);
	}

}
