/*
 * Handles a tap on a flight row: unless the row is marked sold out, it copies that flight's
 * details and the lowest cabin price across all loaded flights into the activity's
 * currentFlightInfo, then opens MoreSpaceActivity. It reads activity.displayedFlights by the
 * tapped position and activity.allFlights, both set by AirTicketsListHandler, so it relies on the
 * parsed data having arrived first.
 */
package net.syvato.shanglv.main.airtickets.domestic;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Iterator;
import java.util.Locale;

import net.syvato.shanglv.main.info.AirTicketsInfo;

import app.util.AppConstants;

/**
 * 国内机票列表条目监听器
 */
class AirTicketsItemClickListener implements AdapterView.OnItemClickListener {

	final AirTicketsListActivity activity;

	AirTicketsItemClickListener(AirTicketsListActivity activity){
		super();
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Rows are skipped only when the parser set the tank to "已售罄" because the flight had no
		// cabin price list; a null tank still passes this check and opens the next screen.
		if (!"已售罄".equals(activity.displayedFlights.get(position).getTank())) {

			Intent goTanksIntent = new Intent(activity,
					MoreSpaceActivity.class);

			String maxTime, minTime;
			
			SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm",
					Locale.getDefault());
			String depTimeText = activity.displayedFlights.get(position).getDepartureTime();
			Calendar calendar = Calendar.getInstance();
			try {
				// If the departure text does not parse as HH:mm, the stack trace is printed and
				// the calendar keeps the current time, so the window below is built around now.
				calendar.setTime(timeFormat.parse(depTimeText));
			} catch (ParseException e1) {
				e1.printStackTrace();
			}
			// Builds a window of AppConstants.limitHours hours either side of departure: add N,
			// then subtract 2N. E.g. 10:00 with N=2 gives 12:00 and 08:00, and 23:00 wraps to
			// 01:00. limitHours must parse as an int.
			calendar.add(Calendar.HOUR,
					Integer.parseInt(AppConstants.limitHours));
			maxTime = timeFormat.format(calendar.getTime());
			calendar.add(Calendar.HOUR, -2
					* Integer.parseInt(AppConstants.limitHours));
			minTime = timeFormat.format(calendar.getTime());
//			 分析出最最低价配置
			Iterator<AirTicketsInfo> iterator = activity.allFlights.iterator();
			// Starts at Double.MAX_VALUE so any real price is lower; prices 680, null and 450 give
			// 450, and if no flight has a price the huge start value is stored.
			BigDecimal lowest = new BigDecimal(Double.MAX_VALUE);
			while (iterator.hasNext()) {
				AirTicketsInfo airTicketsInfo = (AirTicketsInfo) iterator.next();
				if (airTicketsInfo.getTankPrice() != null) {
					// BigDecimal.compareTo returns only -1, 0 or 1, so -1 means strictly lower; an
					// equal price keeps the earlier one.
					if (airTicketsInfo.getTankPrice().compareTo(lowest) == -1) {//小于
						lowest = airTicketsInfo.getTankPrice();
					}
				}
			}
			
			activity.currentFlightInfo.setLowestPrice(lowest);
			activity.currentFlightInfo.setDistance(activity.displayedFlights
					.get(position).getDistance());
			// Drops the first two characters, which the parser also uses as the carrier code, so
			// "CA1234" becomes "1234"; the carrier code is stored separately below.
			activity.currentFlightInfo.setFlightNo(activity.displayedFlights
					.get(position)
					.getFlightNo()
					.substring(
							2,
							activity.displayedFlights.get(position).getFlightNo()
									.length()));
			activity.currentFlightInfo.setCarrierCode(activity.displayedFlights
					.get(position).getCarrierCode());
			// getArrivalCode holds the parser's flight field 0, the take-off airport, and
			// getStopCode holds field 1, the landing airport.
			activity.currentFlightInfo
					.setSpboardPoint(activity.displayedFlights.get(position)
							.getArrivalCode());
			activity.currentFlightInfo.setSpoffPoint(activity.displayedFlights
					.get(position).getStopCode());
			// currentFlightInfo is not put into the intent; only the order fields and the filter
			// flag travel as extras.
			goTanksIntent.putExtra("orderFieldsInfo",activity.orderFieldsInfo);
			goTanksIntent.putExtra("initPremium", activity.filtered);
			activity.startActivity(goTanksIntent);
		}
	}
	
}
