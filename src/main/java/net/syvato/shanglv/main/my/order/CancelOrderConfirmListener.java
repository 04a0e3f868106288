/*
 * Runs when the user confirms the cancel-order dialog: it reads the order number from the order
 * JSON held since construction and asks the owning listener's activity to cancel that order.
 */
package net.syvato.shanglv.main.my.order;

import android.content.Context;

import net.syvato.shanglv.rewriteviews.ConfirmDialog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The Listener for confirming order cancelation.
 */
class CancelOrderConfirmListener implements ConfirmDialog.ChoiceOkListener
{
	final OrderActionClickListener parent;
	private final JSONObject order;

	CancelOrderConfirmListener(OrderActionClickListener parentContext, JSONObject orderInfo)
	{
		parent = parentContext;
		order = orderInfo;
	}

	/**
	 * On confirm order cancellation, cancel the order.
	 */
	@Override
	public void onConfirm(Context context)
	{
		try
		{
			// getString throws JSONException when OrderNo is absent, and the exception is only
			// printed, so no cancel request is made.
			parent.activity.cancelOrder(order.getString("OrderNo"));
		}
		catch(JSONException e)
		{
			e.printStackTrace();
		}
	}
}
