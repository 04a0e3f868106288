/*
 * Hides the guarantee option popup by passing its stored layout, panel and window to
 * hidePopupAnimated. Its onClick does exactly what GuaranteeOptionPopupHideListener's does.
 */
package net.syvato.shanglv.main.hotel;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

class GuaranteeOptionPopupListener implements View.OnClickListener {
	
	final HotelOrderGuaranteeActivity guaranteeActivity;
	private final RelativeLayout layout;
	private final LinearLayout linearLayout;
	private final PopupWindow popupWindow;

	GuaranteeOptionPopupListener(HotelOrderGuaranteeActivity guaranteeActivity, final RelativeLayout layout, final LinearLayout linearLayout,
			final PopupWindow popupWindow) {
		this.guaranteeActivity = guaranteeActivity;
		this.layout = layout;
		this.linearLayout = linearLayout;
		this.popupWindow = popupWindow;
	}

	@Override public void onClick(View v) {
		// Nothing is read from the popup before it is hidden, so activity state stays unchanged.
		guaranteeActivity.hidePopupAnimated(layout, linearLayout, popupWindow);
	}
}
