/*
 * Flips a passenger's insurance switch. With no product chosen, it asks the callback to pick
 * insurance for that user. Otherwise it blanks the fare, product, profit, receivable and count
 * fields, shows the off icon, redraws the list and sends "-1" to the callback.
 */
package app.adapter2;

import android.view.View;

import net.syvato.shanglv.R;
import net.syvato.shanglv.main.info.UserInfo;

class InsuranceToggleListener implements View.OnClickListener {
	final InsuranceOrderAdapter adapter;
	private final UserInfo info;
	private final InsuranceOrderAdapter.InsuranceViewHolder holder;

	InsuranceToggleListener(InsuranceOrderAdapter adapter, UserInfo info, InsuranceOrderAdapter.InsuranceViewHolder holder) {
		super();
		this.adapter = adapter;
		this.info = info;
		this.holder = holder;
	}

	@Override
	public void onClick(final View view) {
		if ("".equals(info.getProductID())) {// 之前是关闭的，需要打开
			adapter.callback.onInsuranceClick(info.getUserID());
		} else {// 之前是打开的，需要关闭
			info.setFare("");
			info.setProductID("");
			info.setProductName("");
			info.setProfit("");
			info.setReceivable("");
			info.setInsCount("");
			// Setting the icon directly gives immediate feedback; the redraw then also lands on
			// the off icon, because the product ID is now "".
			holder.offOnImage.setImageResource(R.drawable.icon_off);
			adapter.notifyDataSetChanged();

			adapter.callback.onInsuranceClick("-1");
		}

	}
}
