/*
 * Click handler for the filter popup that keeps the two layouts and the popup window passed in at
 * construction. Each click hands exactly those views to activity.dismissPopup, so they must be the
 * ones used when the popup was shown.
 */
package net.syvato.shanglv.main.airtickets.domestic;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

/**
 * 国内机票-筛选弹框点击监听器
 */
class FilterPopupClickListener implements View.OnClickListener {

	private final RelativeLayout relativeLayout;
	private final LinearLayout linearLayout;
	private final PopupWindow popupWindow;
	final AirTicketsListActivity activity;

	FilterPopupClickListener(AirTicketsListActivity acticity, RelativeLayout relativeLayout,
			LinearLayout linearLayout, PopupWindow popupWindow){
		super();
		this.activity = acticity;
		this.relativeLayout = relativeLayout;
		this.linearLayout = linearLayout;
		this.popupWindow = popupWindow;
	}

	@Override
	public void onClick(View v) {
		// No filter state is read or applied here; only the popup is dismissed.
		activity.dismissPopup(relativeLayout, linearLayout, popupWindow);
	}
	
}
