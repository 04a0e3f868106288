/*
 * Mirrors one refund-flight checkbox into its row's JSON object. Each change writes the new state
 * under "check", so the JSON holds which flights are selected.
 */
package net.syvato.shanglv.main.my.order;

import android.widget.CompoundButton;

import org.json.JSONException;
import org.json.JSONObject;

class OrderCheckListener implements CompoundButton.OnCheckedChangeListener {
    private final JSONObject json;
    final IRefundOrderActivity.RefundFlightAdapter activity;

    OrderCheckListener(IRefundOrderActivity.RefundFlightAdapter activity, JSONObject json) {
        this.activity=activity;
        this.json = json;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        try {
            json.put("check", isChecked);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
