/*
 * Checks that there are at least as many guests as rooms before going on to load product detail.
 */
package net.syvato.shanglv.main.hotel;

import android.view.View;
import android.widget.PopupWindow;

import net.syvato.shanglv.rewriteviews.ToastPopup;

class HotelOrderGuestCountListener implements View.OnClickListener {
	
	final HotelOrderActivity activity;
	private final PopupWindow popupWindow;

	HotelOrderGuestCountListener(HotelOrderActivity activity, PopupWindow popupWindow) {
		this.activity = activity;
		this.popupWindow = popupWindow;
	}

	@Override public void onClick(View v) {
		// With 3 rooms and 2 guests in allUsers, a shortage toast appears by the room count view
		// and the popup stays open. With 2 rooms and 2 guests, the check passes.
		if (activity.roomCount > activity.allUsers.size()) {
			new ToastPopup(activity).setMessage("入住人数不足").show(activity.roomNumView);
		} else {
			popupWindow.dismiss();
			// The flag is cleared before showPop and queryProductDetail run.
			activity.fetchingDetail = false;
			activity.showPop(v);
			activity.submitDirect = 0;
			activity.queryProductDetail();
		}
	}
}
