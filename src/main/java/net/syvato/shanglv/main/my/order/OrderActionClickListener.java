/*
 * Handles the order action button: when the order JSON has a non-empty order number, the button's
 * current label picks the path. A cancel label opens a confirm dialog wired to the cancel and
 * dismiss listeners; any other label opens the refund screen with the activity's order and flight
 * data.
 */
package net.syvato.shanglv.main.my.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.util.StringUtils;
import net.syvato.shanglv.R;
import net.syvato.shanglv.rewriteviews.ConfirmDialog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * OnClickListener for clicking on action button.
 */
class OrderActionClickListener implements View.OnClickListener
{
	final IOrderDetailActivity activity;
	private final JSONObject order;
	private final TextView actionView;

	OrderActionClickListener(IOrderDetailActivity parentContext, JSONObject orderInfo, TextView actionButton)
	{
		activity = parentContext;
		order = orderInfo;
		actionView = actionButton;
	}

	/**
	 * On action button click, either allow user to
	 * cancel the order or refund for a ticket.
	 */
	@Override
	public void onClick(View v) {
		try
		{
			// A missing OrderNo key throws and is only printed; an empty one makes the click do
			// nothing.
			if (!StringUtils.isEmpty(order.getString("OrderNo")))
			{
				// The label decides the action: the cancel_order text means cancel, and any other
				// text means refund.
				if (actionView.getText().equals(activity.getString(R.string.cancel_order)))
				{
					final ConfirmDialog confirmDialog = new ConfirmDialog(activity);
					confirmDialog.setMessage("确定取消该订单吗？");
					confirmDialog.show(activity.titleLeftLayout);
					confirmDialog.setOkListener(new CancelOrderConfirmListener(this, order));
					confirmDialog.setCancelListener(new CancelOrderDismissListener(this));
				}
				else
				{
					Intent intent = new Intent(activity, IRefundOrderActivity.class);
					Bundle bundle = new Bundle();
					// The order travels as a Serializable and the flight array as its JSON text.
					bundle.putSerializable("order", activity.order);
					bundle.putString("flight", activity.flightInfoArray.toString());
					intent.putExtras(bundle);
					activity.startActivity(intent);
				}
			}
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
	}
}
