/*
 * Forwards a tap on a reason row to the adapter's selectItem.
 */
package net.syvato.shanglv.main.airtickets.domestic;

import android.view.View;
import android.widget.AdapterView;

/**
 * 国内机票-列表项监听器
 */
class PremiumReasonItemClickListener implements
		android.widget.AdapterView.OnItemClickListener {

	final PremiumReasonActivity activity;

	PremiumReasonItemClickListener(PremiumReasonActivity acticity){
		super();
		this.activity = acticity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// 列表带有头部视图，位置需减一
		activity.adapter.selectItem(position - 1);
	}
	
}
