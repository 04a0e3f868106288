/*
 * Click handler that fills tgqTextView with the departure rules, adds the return rules when they
 * exist, and then shows endorseBgLayout.
 */
package net.syvato.shanglv.main.my.order;

import android.view.View;

class RouteToggleListener implements View.OnClickListener {
	
	final IOrderDetailActivity activity;
	
	RouteToggleListener(IOrderDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
			if (activity.returnTgq == null) {
				activity.tgqTextView.setText(activity.departureTgq);
			} else {
				// With both parts, e.g. departure A and return B, the text becomes four
				// CRLF-separated lines: 去程：, A, 返程：, B.
				activity.tgqTextView.setText("去程：\r\n" + activity.departureTgq
						+ "\r\n" + "返程：\r\n" + activity.returnTgq);
			}
			activity.endorseBgLayout.setVisibility(View.VISIBLE);
	}

}
