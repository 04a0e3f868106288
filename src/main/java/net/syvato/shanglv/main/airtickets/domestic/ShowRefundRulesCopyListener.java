/*
 * Fills the rules panel from the flight's tgq JSON array and then shows it: element 0 fills the
 * refundProvisions pair, 1 the endorseProvisions pair and 2 the endorsementProvisions pair. Each
 * title is set only when its element exists, so a two-element array leaves the endorsement pair
 * blank.
 */
package net.syvato.shanglv.main.airtickets.domestic;

import android.view.View;

import net.syvato.shanglv.R;
import net.syvato.shanglv.main.info.OrderFlightInfo;

import org.json.JSONArray;
import org.json.JSONException;

class ShowRefundRulesCopyListener implements View.OnClickListener {

	final FillOrderActivity activity;
	private final OrderFlightInfo orderFlightInfo;

	ShowRefundRulesCopyListener(FillOrderActivity activity, OrderFlightInfo orderFlightInfo) {
		this.activity = activity;
		this.orderFlightInfo = orderFlightInfo;
	}

	@Override
	public void onClick(View view) {
		// All six views are blanked first so text from an earlier click with a longer array does
		// not linger.
		activity.refundProvisions.setText("");
		activity.refundProvisionsText.setText("");
		activity.endorseProvisions.setText("");
		activity.endorseProvisionsText.setText("");
		activity.endorsementProvisions.setText("");
		activity.endorsementProvisionsText.setText("");
		JSONArray jsonArray;
		try {
			// A tgq that is not a JSON array falls back to an empty one, leaving everything blank
			// while the panel still opens.
			jsonArray = new JSONArray(orderFlightInfo.getTgq());
		} catch (JSONException e1) {
			jsonArray = new JSONArray();
		}

		// Elements past index 2 are ignored.
		for (int i = 0; i < jsonArray.length(); i++) {
			if (i == 0) {
				activity.refundProvisions.setText(activity
						.getString(R.string.refund_provisions));
				try {
					// Each semicolon starts an indented new line: "A;B" becomes eight spaces,
					// "A;", CRLF, eight spaces, "B". If reading the element throws, the text stays
					// blank under an already set title.
					activity.refundProvisionsText.setText(
							"        " + jsonArray.getString(0).replace(
							";", ";\r\n        "));
				} catch (JSONException e) {
				}
			} else if (i == 1) {
				activity.endorseProvisions.setText(activity
						.getString(R.string.endorse_provisions));
				try {
					activity.endorseProvisionsText.setText(
							"        " + jsonArray.getString(1).replace(
							";", ";\r\n        "));
				} catch (JSONException e) {
				}
			} else if (i == 2) {
				activity.endorsementProvisions.setText(activity
						.getString(R.string.endorsement_provisions));

				try {
					activity.endorsementProvisionsText.setText(
							"        " + jsonArray.getString(2).replace(
							";", ";\r\n        "));
				} catch (JSONException e) {
				}
			}
		}

		activity.endorseBackground.setVisibility(View.VISIBLE);
	}
}
