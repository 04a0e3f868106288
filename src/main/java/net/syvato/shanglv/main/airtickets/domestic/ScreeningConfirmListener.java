/*
 * Confirms the filter popup: it closes the popup, takes the adapter's ScreeningInfo as the
 * activity's filter, and either refilters the loaded flights or starts a new search. It then shows
 * the check mark if any criterion differs from its default.
 */
package net.syvato.shanglv.main.airtickets.domestic;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import java.util.Collections;

import net.syvato.shanglv.R;

import app.adapter2.ScreeningAdapter;

/**
 * 国内机票-筛选条件确认监听器
 */
class ScreeningConfirmListener implements View.OnClickListener {

	private final RelativeLayout relativeLayout;
	private final LinearLayout linearLayout;
	private final PopupWindow popupWindow;
	final AirTicketsListActivity activity;
	private final ScreeningAdapter filterData;

	ScreeningConfirmListener(AirTicketsListActivity activity, RelativeLayout relativeLayout,
			LinearLayout linearLayout, PopupWindow popupWindow, ScreeningAdapter filterData){
		this.activity = activity;
		this.relativeLayout = relativeLayout;
		this.linearLayout = linearLayout;
		this.popupWindow = popupWindow;
		this.filterData = filterData;
	}

	@Override
	public void onClick(View v) {					
		activity.dismissPopup(relativeLayout, linearLayout, popupWindow);
		// The activity now holds the adapter's ScreeningInfo object.
		activity.screeningInfo = filterData.getScreeningInfo();

		// If the chosen cabin class key equals the class already in orderFieldsInfo, the loaded
		// flights are filtered and sorted locally.
		if (activity.screeningInfo.shippingkey.equals(activity.orderFieldsInfo.getClassType())) {
			activity.displayedFlights = activity.filterFlights(activity.screeningInfo);
			Collections.sort(activity.displayedFlights, activity.sorter);
			activity.adapter.setTickets(activity.displayedFlights);
			activity.flightCountText.setText(String.format(activity.getString(R.string.flight_number), activity.displayedFlights.size()));
		} else {
			// Otherwise the class is written into orderFieldsInfo and the list is emptied and
			// shown as loading. dataReady is set to false, and the parser's message later restores
			// the list.
			activity.orderFieldsInfo.setClassType(activity.screeningInfo.shippingkey);
			activity.dataReady = false;
			activity.loadingLayout.setVisibility(View.VISIBLE);
			activity.displayedFlights.clear();
			activity.adapter.setTickets(activity.displayedFlights);
			activity.flightCountText.setText(String.format(activity.getString(R.string.flight_number), activity.displayedFlights.size()));
			// 开始网络查询
			activity.searchFlights("Y");
		}
		// The check mark is hidden only when time, plane type, cabin class and airline are 0,
		// airport is 0 or 1, and airportkey2 is empty or "不限".
		if (activity.screeningInfo.time == 0
				&& (activity.screeningInfo.airport == 1 || activity.screeningInfo.airport == 0)
				&& (activity.screeningInfo.airportkey2.equals("") || activity.screeningInfo.airportkey2.equals("不限"))
				&& activity.screeningInfo.airtype == 0
				&& activity.screeningInfo.shipping == 0
				&& activity.screeningInfo.airlines == 0) {
			activity.checkMark.setVisibility(View.GONE);
		} else {
			activity.checkMark.setVisibility(View.VISIBLE);
		}
		return;
	}
	
}
