/*
 * Close button for the filter popup. It keeps the layouts and popup window given at construction
 * and passes them to activity.dismissPopup on each click, doing the same thing as
 * FilterPopupClickListener.
 */
package net.syvato.shanglv.main.airtickets.domestic;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

/**
 * 国内机票弹出窗体关闭按钮监听器
 */
class FilterPopupDismissClickListener implements View.OnClickListener {

	private final RelativeLayout relativeLayout;
	private final LinearLayout linearLayout;
	private final PopupWindow popupWindow;
	final AirTicketsListActivity activity;

	FilterPopupDismissClickListener(AirTicketsListActivity activity, RelativeLayout relativeLayout,
			LinearLayout linearLayout, PopupWindow popupWindow){
		super();
		this.activity = activity;
		this.relativeLayout = relativeLayout;
		this.linearLayout = linearLayout;
		this.popupWindow = popupWindow;
	}

	@Override
	public void onClick(View v) {
		// Dismisses without applying filters; ScreeningConfirmListener is the path that commits
		// choices.
		activity.dismissPopup(relativeLayout, linearLayout, popupWindow);
	}
	
}
