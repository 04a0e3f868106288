/*
 * Confirms the ID type picked on a wheel. It saves the wheel index on the activity, maps the index
 * to an idType code and a display label, and then hides the wheel popup with its animation.
 */
package net.syvato.shanglv.main.hotel;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import net.syvato.shanglv.rewriteviews.WheelView;

class GuaranteeIdTypeListener implements View.OnClickListener {
	
	final HotelOrderGuaranteeActivity guaranteeActivity;
	private final WheelView wheel;
	private final RelativeLayout layout;
	private final LinearLayout linearLayout;
	private final PopupWindow popupWindow;

	GuaranteeIdTypeListener(HotelOrderGuaranteeActivity guaranteeActivity, WheelView wheel,
			RelativeLayout layout, LinearLayout linearLayout, PopupWindow popupWindow) {
		this.guaranteeActivity = guaranteeActivity;
		this.wheel = wheel;
		this.layout = layout;
		this.linearLayout = linearLayout;
		this.popupWindow = popupWindow;
	}

	@Override public void onClick(View v) {
		int index = wheel.getSeletedIndex();
		guaranteeActivity.selectedCardTypeIndex = index;
		// Index 0 sets IdentityCard with the label 身份证, index 1 sets Passport with 护照, and index 2
		// sets Other with 其他. Any other index still updates selectedCardTypeIndex but leaves
		// idType and the label unchanged.
		if (index == 0) {
			guaranteeActivity.idType = "IdentityCard";
			guaranteeActivity.cardTypeText.setText("身份证");
		} else if (index == 1) {
			guaranteeActivity.idType = "Passport";
			guaranteeActivity.cardTypeText.setText("护照");
		} else if (index == 2) {
			guaranteeActivity.idType = "Other";
			guaranteeActivity.cardTypeText.setText("其他");
		}
		// This runs for every index, so the popup closes even when no branch matched.
		guaranteeActivity.hidePopupAnimated(layout, linearLayout, popupWindow);
	}
}
