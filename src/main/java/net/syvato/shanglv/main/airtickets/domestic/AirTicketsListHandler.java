/*
 * Receives the flight list that AirTicketsJsonParser sends with what 1 and builds the list screen.
 * It stores the full list, filters and sorts the shown subset, asks for date prices, hides the
 * loading view, and then attaches a new adapter that is given the lowest price.
 */
package net.syvato.shanglv.main.airtickets.domestic;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import net.syvato.shanglv.R;
import net.syvato.shanglv.main.info.AirTicketsInfo;

import app.adapter2.AirTicketsAdapter;

/**
 * 国内机票列表信息获取处理器
 */
class AirTicketsListHandler implements Handler.Callback {

	final AirTicketsListActivity activity;

	AirTicketsListHandler(AirTicketsListActivity activity){
		super();
		this.activity = activity;
	}

	@Override
	public boolean handleMessage(Message msg) {
		if (msg.what == 1) {
			// 返回的结果
			activity.allFlights = (List<AirTicketsInfo>) msg.obj;
			activity.displayedFlights = activity.filterFlights(activity.screeningInfo);
			// The arrival sort is reset to 0 before sorting the new data.
			activity.sorter.setArrivalSort(0);
			Collections.sort(activity.displayedFlights, activity.sorter);
			activity.requestDatePrices();
			activity.loadingLayout.setVisibility(View.GONE);
			activity.dataReady = true;
			Iterator<AirTicketsInfo> iterator = activity.allFlights.iterator();
			// The lowest price is taken over all flights, not just the displayed ones; it stays
			// Double.MAX_VALUE when no flight has a price.
			BigDecimal lowest = new BigDecimal(Double.MAX_VALUE);
			while (iterator.hasNext()) {
				AirTicketsInfo airTicketsInfo = (AirTicketsInfo) iterator.next();
				if (airTicketsInfo.getTankPrice() != null) {
					if (airTicketsInfo.getTankPrice().compareTo(lowest) == -1) {//小于
						lowest = airTicketsInfo.getTankPrice();
					}
				}
			}
			activity.adapter = new AirTicketsAdapter(activity,activity.displayedFlights, lowest);
			activity.listView.setAdapter(activity.adapter);
			activity.flightCountText.setText(String.format(activity.getString(R.string.flight_number), activity.displayedFlights.size()));
		}
		// Returning false lets the Handler's own handleMessage run as well.
		return false;
	}
	
}
