/*
 * The activity reference is kept, but onDismiss ignores both it and the context, so dismissing the
 * dialog leaves the order untouched.
 */
package net.syvato.shanglv.main.my.order;

import android.content.Context;

import net.syvato.shanglv.rewriteviews.ConfirmDialog;

/**
 *HotelOrderDetailActivity对话框取消时不做处理
 * 
 */
class OrderDismissListener implements ConfirmDialog.CancelListener {

	final HotelOrderDetailActivity activity;

	OrderDismissListener(HotelOrderDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDismiss(Context context) {
	}

}
