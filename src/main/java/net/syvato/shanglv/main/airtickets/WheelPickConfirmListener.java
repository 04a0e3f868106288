/*
 * The confirm button of the ID-type wheel in CheckInFragment. It copies the chosen item into
 * idCardLabel, sets idCardEdit's hint from the wheel's selected index, then closes the popup via
 * dismissPopup.
 */
package net.syvato.shanglv.main.airtickets;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import net.syvato.shanglv.R;
import net.syvato.shanglv.rewriteviews.WheelView;

class WheelPickConfirmListener implements OnClickListener {

	final CheckInFragment fragment;
	private final WheelView wheelView;
	private final RelativeLayout layout;
	private final LinearLayout linearLayout;
	private final PopupWindow popupWindow;

	WheelPickConfirmListener(CheckInFragment fragment, WheelView wheelView,
			RelativeLayout layout, LinearLayout linearLayout,
			PopupWindow popupWindow) {
		this.fragment = fragment;
		this.wheelView = wheelView;
		this.layout = layout;
		this.linearLayout = linearLayout;
		this.popupWindow = popupWindow;
	}

	@Override
	public void onClick(View view) {
		fragment.idCardLabel.setText(wheelView.getSeletedItem());
		int index = wheelView.getSeletedIndex();
		// Index 0 gives the id_up_passengers hint and 1 gives passport_up_passengers. Any other
		// index, such as 2, falls to ticket_up_passengers.
		if (index == 0) {
			fragment.idCardEdit.setHint(fragment.getResources().getText(
					R.string.id_up_passengers));
		} else if (index == 1) {
			fragment.idCardEdit.setHint(fragment.getResources().getText(
					R.string.passport_up_passengers));
		} else {
			fragment.idCardEdit.setHint(fragment.getResources().getText(
					R.string.ticket_up_passengers));
		}
		// The popup closes after both the label and the hint have been updated, using the three
		// views stored at construction.
		fragment.dismissPopup(layout, linearLayout, popupWindow);
	}
}
