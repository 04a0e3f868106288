/*
 * On any click, dismisses the PopupWindow handed in at construction; the activity reference is
 * only stored.
 */
package net.syvato.shanglv.main.airtickets;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.PopupWindow;

class InquiryPopupDismissListenerB implements OnClickListener {

	final MakeInquiryActivity activity;
	private final PopupWindow popupWindow;

	InquiryPopupDismissListenerB(MakeInquiryActivity activity,
			PopupWindow popupWindow) {
		this.activity = activity;
		this.popupWindow = popupWindow;
	}

	@Override
	public void onClick(View v) {
		popupWindow.dismiss();
	}

}
