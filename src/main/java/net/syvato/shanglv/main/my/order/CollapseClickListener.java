/*
 * Click handler that keeps a refund popup and its two layouts, and on any click hands all three
 * back to the order-detail activity's dismissRefundPopup.
 */
package net.syvato.shanglv.main.my.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

class CollapseClickListener implements View.OnClickListener {

		final IOrderDetailActivity activity;

		private final RelativeLayout layout;
		
		private final LinearLayout innerLayout;
		
		private final PopupWindow popup;
		
		/**
		 * Only references are kept here; the views and the popup stay owned by the activity that
		 * built them.
		 */
		CollapseClickListener(IOrderDetailActivity orderDetailActivity, RelativeLayout layout, LinearLayout innerLayout, PopupWindow popup) {
			this.activity = orderDetailActivity;
			this.layout = layout;
			this.innerLayout = innerLayout;
			this.popup = popup;
		}

		@Override
		public void onClick(View v) {
			activity.dismissRefundPopup(layout, innerLayout, popup);
		
		}
	}
