/*
 * Cancel-button handler for a popup: it hands the popup's root layout, content layout and window
 * to the refund activity's dismissPopup. It keeps no state beyond these references from
 * construction, and it does not touch the refund reason text, unlike the OK handler.
 */
package net.syvato.shanglv.main.my.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

class PopupCancelClickListener implements android.view.View.OnClickListener
{
	final IRefundOrderActivity activity;
	private final RelativeLayout rootLayout;
	private final LinearLayout contentLayout;
	private final PopupWindow window;

	PopupCancelClickListener(IRefundOrderActivity parentContext, RelativeLayout topLayout,
							 LinearLayout mainLayout, PopupWindow popup)
	{
		activity = parentContext;
		rootLayout = topLayout;
		contentLayout = mainLayout;
		window = popup;
	}

	@Override
	public void onClick(View v)
	{
		activity.dismissPopup(rootLayout, contentLayout, window);
	}
}
