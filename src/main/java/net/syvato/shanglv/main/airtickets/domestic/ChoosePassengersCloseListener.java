/*
 * Close button for the passenger picker: a click finishes ChoosePassengersActivity without setting
 * a result.
 */
package net.syvato.shanglv.main.airtickets.domestic;

import android.view.View;

/**
 * 国内机票-旅客选择关闭按钮监听器
 */
class ChoosePassengersCloseListener implements View.OnClickListener {
	
	final ChoosePassengersActivity activity;
	
	ChoosePassengersCloseListener(ChoosePassengersActivity activity){
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();				
	}
	
}
