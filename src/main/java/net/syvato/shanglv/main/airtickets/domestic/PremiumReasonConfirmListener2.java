/*
 * Confirms the over-limit reason. It broadcasts the trip type, price and departure time with
 * action "com.jintai.yijia", then closes MoreSpaceActivity through MainApplication and finishes
 * this screen.
 */
package net.syvato.shanglv.main.airtickets.domestic;

import android.content.Intent;
import android.view.View;

import net.syvato.shanglv.main.info.OrderFieldsInfo;
import net.syvato.shanglv.start.MainApplication;

/**
 * 国内机票-超标理由点击监听器
 */

class PremiumReasonConfirmListener2 implements View.OnClickListener {
	
	private final OrderFieldsInfo info;
	final PremiumReasonActivity activity;

	PremiumReasonConfirmListener2(PremiumReasonActivity activity, OrderFieldsInfo info){
		super();
		this.activity = activity;
		this.info = info;
	}

	@Override
	public void onClick(View v) {
		Intent i = new Intent();
		i.setAction("com.jintai.yijia");		
		i.putExtra("TripType", info.getTripType());
		i.putExtra("TripTypeInt", info.getTripTypeInt());
		// For a round trip whose TripTypeInt is 1, the price comes from leg 1; every other case
		// uses leg 0.
		if(info.getTripType().equals("RT") && info.getTripTypeInt() == 1){
			i.putExtra("price",""+info.getOrderFlightInfos().get(1).getClassPrice());
		}else{
			i.putExtra("price",""+info.getOrderFlightInfos().get(0).getClassPrice());
		}
		// The departure time is read from the leg at index TripTypeInt, so that value must be a
		// valid index into the order flights.
		i.putExtra("Time",info.getOrderFlightInfos().get(info.getTripTypeInt()).getDepartureTime());
		activity.sendBroadcast(i);
		MainApplication app = (MainApplication) activity
				.getApplication();
		// MoreSpaceActivity is closed as well, so the user does not land back on the cabin list.
		app.finishActivity(MoreSpaceActivity.class);
		activity.finish();		
	}
	
}
