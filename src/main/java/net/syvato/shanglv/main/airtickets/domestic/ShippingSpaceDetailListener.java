/*
 * Opens the detail panel for one class row: it stores the row's ShippingSpaceInfo on the activity,
 * where SelectProductClickListener later reads it. It also fills the refund, endorse and
 * endorsement text from the row's tgq array, shows the price, and makes endorseBg visible.
 */
package net.syvato.shanglv.main.airtickets.domestic;

import android.view.View;

import net.syvato.shanglv.R;
import net.syvato.shanglv.main.info.ShippingSpaceInfo;

import org.json.JSONException;

class ShippingSpaceDetailListener implements View.OnClickListener {
    ShippingSpaceDetailListener(final MoreSpaceActivity.ShippingSpaceAdapter adapter, final ShippingSpaceInfo info) {
        this.outer = adapter;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        // Stored first so that a later confirm in the panel acts on this row.
        outer.activity.shippingSpaceInfo = info;
        // All six views are cleared before filling, so a row with fewer tgq entries does not leave
        // text from the row shown before it.
        outer.activity.refundProvisionsView.setText("");
        outer.activity.refundProvisionsTextView.setText("");
        outer.activity.endorseProvisionsView.setText("");
        outer.activity.endorseProvisionsTextView.setText("");
        outer.activity.endorsementProvisionsView.setText("");
        outer.activity.endorsementProvisionsTextView.setText("");
        // Only indices 0, 1 and 2 are used, in that order (refund, endorse, endorsement); further
        // entries are ignored.
        for (int i = 0; i < info.getTgq().length(); i++) {
            // Each heading is set before its body, so a JSONException leaves the heading shown
            // with an empty body.
            if (i == 0) {
                outer.activity.refundProvisionsView.setText(outer.activity.getString(R.string.refund_provisions));
                try {
                    // Each ";" becomes ";" plus a line break and eight spaces, so every clause
                    // starts on its own indented line, for example "A;B" becomes "        A;\r\n
                    // B".
                    outer.activity.refundProvisionsTextView.setText("        "
                            + info.getTgq().getString(0).replace(";", ";\r\n        "));
                } catch (JSONException e) {
                }
            } else if (i == 1) {
                outer.activity.endorseProvisionsView.setText(outer.activity.getString(R.string.endorse_provisions));
                try {
                    outer.activity.endorseProvisionsTextView.setText("        "
                            + info.getTgq().getString(1).replace(";", ";\r\n        "));
                } catch (JSONException e) {
                }
            } else if (i == 2) {
                outer.activity.endorsementProvisionsView.setText(outer.activity.getString(R.string.endorsement_provisions));
                try {
                    outer.activity.endorsementProvisionsTextView.setText("        "
                            + info.getTgq().getString(2).replace(";", ";\r\n        "));
                } catch (JSONException e) {
                }
            }
        }
        // The price is read back from the field stored above, which holds the same object as info.
        outer.activity.priceView.setText("" + outer.activity.shippingSpaceInfo.getPrice());
        // Shown only after every text is set, so the panel never appears with half-filled text.
        outer.activity.endorseBg.setVisibility(View.VISIBLE);
    }

    final MoreSpaceActivity.ShippingSpaceAdapter outer;
    private final ShippingSpaceInfo info;
}
