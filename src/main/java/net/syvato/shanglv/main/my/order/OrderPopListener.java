/*
 * ConfirmDialog OK handler for the hotel order screen: it shows the activity's popup anchored on
 * the stored view, then cancels the order whose number came in the launching intent.
 */
package net.syvato.shanglv.main.my.order;

import android.content.Context;
import android.view.View;

import net.syvato.shanglv.rewriteviews.ConfirmDialog;

/**
 *HotelOrderDetailActivity取消订单对话框的按钮点击监听器
 * 
 */
class OrderPopListener implements ConfirmDialog.ChoiceOkListener {

	final HotelOrderDetailActivity activity;
	
	private final View view;

	OrderPopListener(HotelOrderDetailActivity activity, View view) {
		this.activity = activity;
		this.view = view;
	}

	@Override
	public void onPop(Context context) {
		activity.showPop(view);
		// Requires the launching intent to carry an orderNo extra.
		String orderNo = activity.getIntent().getExtras().getString("orderNo");
			activity.cancelOrder(orderNo);
	}
}
