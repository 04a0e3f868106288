/*
 * Confirm handler for the certificate-type wheel on the YinSi screen. It shows the chosen label in
 * cardTypeText, stores the wheel position in cardTypeIndex, derives the cardType code from that
 * position and then dismisses the popup.
 */
package net.syvato.shanglv.main.my;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import net.syvato.shanglv.rewriteviews.WheelView;

class YinSiIdTypeWheelListener implements View.OnClickListener {
	final IYinSiPassengersActivity activity;
	private final WheelView wheel;
	private final RelativeLayout layout;
	private final PopupWindow popup;
	private final LinearLayout layout2;

	YinSiIdTypeWheelListener(
			final IYinSiPassengersActivity pActivity,
			final WheelView wheelView,
			final RelativeLayout pLayout,
			final LinearLayout pLayout2,
			final PopupWindow pPopup) {
		activity = pActivity;
		wheel = wheelView;
		layout = pLayout;
		layout2 = pLayout2;
		popup = pPopup;
	}

	@Override
	public void onClick(View v) {
		activity.cardTypeText.setText(wheel.getSeletedItem());
		// Label and code both come from this one position, so cardType matches cardTypeText only
		// while the wheel lists types in the order of the chain below; e.g. position 3 sets TB. A
		// position outside 0 to 6 leaves cardType at its previous value while the label and index
		// still change.
		activity.cardTypeIndex = wheel.getSeletedIndex();
		// Map the selected wheel position to the certificate type code
		if (activity.cardTypeIndex == 0) {
			activity.cardType = "FOID";
		} else if (activity.cardTypeIndex == 1) {
			activity.cardType = "ID";
		} else if (activity.cardTypeIndex == 2) {
			activity.cardType = "HX";
		} else if (activity.cardTypeIndex == 3) {
			activity.cardType = "TB";
		} else if (activity.cardTypeIndex == 4) {
			activity.cardType = "GA";
		} else if (activity.cardTypeIndex == 5) {
			activity.cardType = "HY";
		} else if (activity.cardTypeIndex == 6) {
			activity.cardType = "TW";
		}
		activity.dismissPopup(layout, layout2, popup);
	}
}
