/*
 * Closes one popup of MakeInquiryActivity on click by handing its three stored views to hidePopup.
 * The view argument plays no part.
 */
package net.syvato.shanglv.main.airtickets;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

class InquiryPopupToggleClickListenerB implements OnClickListener {

	final MakeInquiryActivity activity;
	private final RelativeLayout layout;
	private final LinearLayout linearLayout;
	private final PopupWindow popupWindow;

	InquiryPopupToggleClickListenerB(MakeInquiryActivity activity,
			RelativeLayout layout, LinearLayout linearLayout,
			PopupWindow popupWindow) {
		this.activity = activity;
		this.layout = layout;
		this.linearLayout = linearLayout;
		this.popupWindow = popupWindow;
	}

	@Override
	public void onClick(View v) {
		activity.hidePopup(layout, linearLayout, popupWindow);
	}

}
