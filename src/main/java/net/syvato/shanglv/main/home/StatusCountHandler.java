/*
 * Handler callback that updates MyFragment's user area from data the fragment stored before
 * sending the message. Message 1 asks the fragment to refresh user info, and 3 shows the stored
 * score total. Message 2 walks the stored order-status JSON array and sets the label and count
 * badge for the NW, UT and WA status codes. The fragment fields read here must already be filled
 * when the message arrives.
 */
package net.syvato.shanglv.main.home;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import net.syvato.shanglv.R;

import org.json.JSONException;
import org.json.JSONObject;

class StatusCountHandler implements Handler.Callback {
	
	final MyFragment fragment;
	
	StatusCountHandler(MyFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public boolean handleMessage(Message msg) {
		switch(msg.what) {
		case 1:
			fragment.refreshUserInfo();
			break;
		case 3:
			fragment.totalScoreText.setText(fragment.scoreTotal);
			break;
		case 2:
			// Each entry is parsed inside its own try, so a malformed entry is logged and skipped
			// while later entries still update.
			int length = fragment.orderStatusArray.length();
			for (int i = 0; i < length; i++) {
				try {
					int orderNum = 0;
					JSONObject object = fragment.orderStatusArray.getJSONObject(i);
					// The count picks the badge state. From 1 to 99 the badge is shown with the
					// count. Above 99 it is shown capped, so 150 displays as 99. At zero or below,
					// the label gets a trailing 0, the badge text becomes 0, and its visibility is
					// left unchanged.
					if ("NW".equals(object.getString("StatusCode"))) {
						orderNum = object.getInt("Count");
						if (orderNum > 0 && orderNum < 100) {
							fragment.waitingPaymentText.setText(R.string.waiting_for_payment);
							fragment.waitingPaymentNumButton.setVisibility(View.VISIBLE);
						} else if (orderNum > 99) {
							fragment.waitingPaymentText.setText(R.string.waiting_for_payment);
							fragment.waitingPaymentNumButton.setVisibility(View.VISIBLE);
							orderNum = 99;
						} else {
							fragment.waitingPaymentText.setText(fragment.getString(R.string.waiting_for_payment) + 0);
						}
						fragment.waitingPaymentNumButton.setText(orderNum + "");
						// The raw Count string is kept on the fragment, not the capped number.
						fragment.orderCount = object.getString("Count");
					} else if ("UT".equals(object.getString("StatusCode"))) {
						// This Status text survives only when the count is zero or below and the
						// fragment is detached; every other branch replaces it.
						fragment.notTravelText.setText(object.getString("Status"));
						orderNum = object.getInt("Count");
						if (orderNum > 0 && orderNum < 100) {
							fragment.notTravelText.setText(R.string.not_to_travel);
							fragment.notTravelNumButton.setVisibility(View.VISIBLE);
						} else if (orderNum > 99) {
							fragment.notTravelText.setText(R.string.not_to_travel);
							fragment.notTravelNumButton.setVisibility(View.VISIBLE);
							orderNum = 99;
						} else if(fragment.isAdded()){
							fragment.notTravelText.setText(fragment.getString(R.string.not_to_travel) + 0);
						}
						fragment.notTravelNumButton.setText(orderNum + "");
						fragment.notTravelCount = object.getString("Count");
					} else if ("WA".equals(object.getString("StatusCode"))) {
						fragment.examText.setText(object.getString("Status"));
						orderNum = object.getInt("Count");
						if (orderNum > 0 && orderNum < 100) {
							fragment.examText.setText(R.string.pending);
							fragment.examNumButton.setVisibility(View.VISIBLE);
						} else if (orderNum > 99) {
							fragment.examText.setText(R.string.pending);
							fragment.examNumButton.setVisibility(View.VISIBLE);
							orderNum = 99;
						} else {
							fragment.examText.setText(fragment.getString(R.string.pending) + 0);
						}
						fragment.examNumButton.setText(orderNum + "");
						fragment.pendingCount = object.getString("Count");
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			break;
		}
		
		// Returning false lets the Handler's own handleMessage run after this callback.
		return false;
	}

}
