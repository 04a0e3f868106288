/*
 * Confirms the chosen premium reason: once the reasons have loaded, it writes the first selected
 * reason's code onto one flight of the order and opens the next screen with the order attached.
 * Which flight gets the code and which screen opens depend on the trip type; before loading
 * finishes, a click only shows a toast.
 */
package net.syvato.shanglv.main.airtickets.domestic;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import net.syvato.shanglv.main.info.OrderFieldsInfo;
import net.syvato.shanglv.main.info.OrderFlightInfo;

class PremiumReasonConfirmListener implements View.OnClickListener {

    PremiumReasonConfirmListener(final PremiumReasonActivity activity, final OrderFieldsInfo orderFieldsInfo) {
        this.activity = activity;
        this.orderInfo = orderFieldsInfo;
    }

    public void onClick(View v) {
        // Until the activity marks the reasons as loaded, the list may be incomplete, so no reason
        // is written and no screen opens.
        if (activity.loaded) {
            // The "OW" test runs first, so an "OW" order with trip type int 1 still takes this
            // branch and writes to flight 0.
            if (orderInfo.getTripType().equals("OW")) {
                Intent intent = new Intent(activity, FillOrderActivity.class);
                // Only the first selected reason counts; if none is selected, the flight keeps
                // whatever reason it already had.
                for (int i = 0; i < activity.reasons.size(); i++) {
                    if (((PremiumReasonActivity.PremiumReason) activity.reasons.get(i)).selected) {
                        ((OrderFlightInfo) orderInfo.getOrderFlightInfos().get(0))
                                .setPreiumReason(((PremiumReasonActivity.PremiumReason) activity.reasons.get(i)).code);
                        break;
                    }
                }
                intent.putExtra("orderFieldsInfo", orderInfo);
                activity.startActivity(intent);
            } else if (orderInfo.getTripTypeInt() == 1) {
                // Trip type int 1 writes the reason to the second flight (index 1), so the order
                // must already hold at least two flights here.
                Intent intent = new Intent(activity, FillOrderActivity.class);
                for (int i = 0; i < activity.reasons.size(); i++) {
                    if (((PremiumReasonActivity.PremiumReason) activity.reasons.get(i)).selected) {
                        ((OrderFlightInfo) orderInfo.getOrderFlightInfos().get(1))
                                .setPreiumReason(((PremiumReasonActivity.PremiumReason) activity.reasons.get(i)).code);
                        break;
                    }
                }
                intent.putExtra("orderFieldsInfo", orderInfo);
                activity.startActivity(intent);
            } else {
                // Any other trip type writes the reason to flight 0 and opens the ticket list with
                // TripTypeInt 1, the same value the branch above tests for.
                Intent it = new Intent(activity, AirTicketsListActivity.class);
                it.putExtra("TripTypeInt", 1);
                for (int i = 0; i < activity.reasons.size(); i++) {
                    if (((PremiumReasonActivity.PremiumReason) activity.reasons.get(i)).selected) {
                        ((OrderFlightInfo) orderInfo.getOrderFlightInfos().get(0))
                                .setPreiumReason(((PremiumReasonActivity.PremiumReason) activity.reasons.get(i)).code);
                        break;
                    }
                }
                it.putExtra("orderFieldsInfo", orderInfo);
                activity.startActivity(it);
            }
        } else {
            // Shown instead of navigating while the reasons are still being fetched.
            Toast.makeText(activity, "正在获取溢价原因", Toast.LENGTH_LONG).show();
        }
    }

    final PremiumReasonActivity activity;
    private final OrderFieldsInfo orderInfo;
}
