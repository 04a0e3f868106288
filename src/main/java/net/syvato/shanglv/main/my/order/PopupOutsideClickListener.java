/*
 * Handles taps on the popup's outer area by passing the root layout, content layout and window to
 * the activity's dismissPopup. A tap outside the content therefore closes the popup the same way
 * as cancel and leaves the chosen reason as it was.
 */
package net.syvato.shanglv.main.my.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

class PopupOutsideClickListener implements android.view.View.OnClickListener
{
	final IRefundOrderActivity activity;
	private final RelativeLayout rootLayout;
	private final LinearLayout contentLayout;
	private final PopupWindow window;

	PopupOutsideClickListener(IRefundOrderActivity parentContext, RelativeLayout topLayout,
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
