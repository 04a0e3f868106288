/*
 * Confirm handler for the wheel picker popup: it copies the wheel's selected item into the
 * activity's refund reason text, then animates the popup out through the activity's dismissPopup.
 */
package net.syvato.shanglv.main.my.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import net.syvato.shanglv.rewriteviews.WheelView;

class PopupOkClickListener implements android.view.View.OnClickListener
{
	final IRefundOrderActivity activity;
	private final WheelView wheelView;
	private final RelativeLayout rootLayout;
	private final LinearLayout contentLayout;
	private final PopupWindow window;

	PopupOkClickListener(IRefundOrderActivity parentContext, WheelView wheelComponent,
						 RelativeLayout topLayout, LinearLayout mainLayout, PopupWindow popup)
	{
		activity = parentContext;
		wheelView = wheelComponent;
		rootLayout = topLayout;
		contentLayout = mainLayout;
		window = popup;
	}

	@Override
	public void onClick(View v)
	{
		// The text is set before dismissal starts, so the new reason already shows while the popup
		// animates away.
		activity.refundReasonView.setText(wheelView.getSeletedItem());
		activity.dismissPopup(rootLayout, contentLayout, window);
	}
}
