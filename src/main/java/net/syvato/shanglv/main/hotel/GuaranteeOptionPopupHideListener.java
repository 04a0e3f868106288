/*
 * A click handler that hides the option popup through hidePopupAnimated. It passes along the outer
 * layout, the inner panel and the popup window it was built with.
 */
package net.syvato.shanglv.main.hotel;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

class GuaranteeOptionPopupHideListener implements View.OnClickListener {
	
	final HotelOrderGuaranteeActivity guaranteeActivity;
	private final RelativeLayout layout;
	private final LinearLayout linearLayout;
	private final PopupWindow popupWindow;

	GuaranteeOptionPopupHideListener(HotelOrderGuaranteeActivity guaranteeActivity, RelativeLayout layout,
			LinearLayout linearLayout, PopupWindow popupWindow) {
		this.guaranteeActivity = guaranteeActivity;
		this.layout = layout;
		this.linearLayout = linearLayout;
		this.popupWindow = popupWindow;
	}

	@Override public void onClick(View v) {
		// Nothing is read from the popup here, so the activity's selection fields keep their
		// current values.
		guaranteeActivity.hidePopupAnimated(layout, linearLayout, popupWindow);
	}
}
