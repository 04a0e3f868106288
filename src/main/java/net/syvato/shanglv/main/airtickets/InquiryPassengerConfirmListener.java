/*
 * The confirm button for the shippingSpaces popup in MakeInquiryActivity. It copies selectList
 * into shippingSpaces, writes the names of the selected entries into spaceLevelText, then closes
 * the popup through hidePopup.
 */
package net.syvato.shanglv.main.airtickets;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import net.syvato.shanglv.main.info.SimpleInfo;

class InquiryPassengerConfirmListener implements OnClickListener {

	final MakeInquiryActivity activity;
	private final RelativeLayout layout;
	private final LinearLayout linearLayout;
	private final PopupWindow popupWindow;

	InquiryPassengerConfirmListener(MakeInquiryActivity activity,
			RelativeLayout layout, LinearLayout linearLayout,
			PopupWindow popupWindow) {
		this.activity = activity;
		this.layout = layout;
		this.linearLayout = linearLayout;
		this.popupWindow = popupWindow;
	}

	@Override
	public void onClick(View v) {
		// clear then addAll replaces shippingSpaces' contents with the same SimpleInfo objects
		// held in selectList; the entries are shared, not copied.
		activity.shippingSpaces.clear();
		activity.shippingSpaces.addAll(activity.selectList);
		StringBuffer name = new StringBuffer();
		for (int i = 0; i < activity.shippingSpaces.size(); i++) {
			SimpleInfo obj = (SimpleInfo) activity.shippingSpaces.get(i);
			// Each selected name is followed by a space, so picks A and B read "A B " with a
			// trailing space, and no picks give empty text.
			if (obj.isSelect())
				name.append(obj.getName() + " ");
		}
		activity.spaceLevelText.setText(name);
		activity.hidePopup(layout, linearLayout, popupWindow);
	}

}
