/*
 * Calls showPop on the stored root view, sets force to "N", calls cancelOrder and dismisses this
 * popup; force is assigned before cancelOrder, so it holds "N" when that call runs.
 */
package net.syvato.shanglv.my.order;

import android.view.View;
import android.widget.PopupWindow;

class RentPopShowListener implements View.OnClickListener {
	final RentOrderDetailActivity activity;
	private final View rootView;
	private final PopupWindow popup;

	RentPopShowListener(RentOrderDetailActivity activity, View rootView, PopupWindow popup) {
		this.activity = activity;
		this.rootView = rootView;
		this.popup = popup;
	}

	@Override
	public void onClick(View v) {
		activity.showPop(rootView);
		activity.force = "N";
		activity.cancelOrder();
		popup.dismiss();
	}
}
