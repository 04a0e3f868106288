/*
 * Close button for the flight list: a click finishes AirTicketsListActivity without setting a
 * result.
 */
package net.syvato.shanglv.main.airtickets.domestic;

import android.view.View;

/**
 * 国内机票列表关闭按钮监听器
 */
class AirTicketsListCloseListener implements View.OnClickListener {

	final AirTicketsListActivity activity;

	AirTicketsListCloseListener(AirTicketsListActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
	
}
