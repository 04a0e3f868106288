/*
 * Handles a tap on a flight in the results list and picks the next screen. A one-way search goes
 * straight to the cabin screen. In a round trip, the first pick (no flight in the incoming intent)
 * reopens this list carrying the chosen outbound flight and updated order fields. The second pick
 * goes to the cabin screen with both flights. The chosen flight is first stamped with city names,
 * codes and the public/private flag from the order.
 */
package net.syvato.shanglv.main.airtickets.international;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import net.syvato.shanglv.main.info.IFlightInfo;

class FlightListItemClickListener implements AdapterView.OnItemClickListener {
	final IAirTicketsListActivity activity;

	FlightListItemClickListener(IAirTicketsListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// In round-trip mode row 0 has no flight and is ignored, and later rows shift down by one,
		// so row 3 selects filteredFlights index 2.
		if (activity.isRoundTrip) {
			if (position == 0) {
				return;
			}
			position--;
		}
		Intent intent = new Intent();
		IFlightInfo flightInfo = activity.filteredFlights.get(position);
		flightInfo.setStartcity(activity.orderFlightInfo.getBoardPointName());
		flightInfo.setStartcityCode(activity.orderFlightInfo.getBoardPoint());
		flightInfo.setEndcity(activity.orderFlightInfo.getOffPointName());
		flightInfo.setEndcityCode(activity.orderFlightInfo.getOffPoint());
		flightInfo.setPublicOrPrivate(activity.orderFieldsInfo.getPublicOrPriveate());
		// Any trip type other than "OW" takes the round-trip path.
		if (activity.orderFieldsInfo.getTripType().equals("OW")) {
			//单程
			intent.setClass(activity, IMoreSpaceActivity.class);
			intent.putExtra("flightInfo", flightInfo);
		} else {
			//往返
			if (activity.getIntent().getSerializableExtra("flightInfo") == null) {
				//去程
				intent.setClass(activity, IAirTicketsListActivity.class);
				intent.putExtra("flightInfo", flightInfo);
				activity.orderFieldsInfo.setTripTypeInt(1);
				// Records the flight number and departure time of the first segment, and the
				// arrival time of the last segment, in the first order-flight entry.
				activity.orderFieldsInfo.getOrderFlightInfos().get(0).setFlightNo(flightInfo.getFlight().get(0).getFlightNo());
				activity.orderFieldsInfo.getOrderFlightInfos().get(0)
						.setDepartureTime(flightInfo.getFlight().get(0).getStartTime());
				activity.orderFieldsInfo.getOrderFlightInfos().get(0)
						.setArriveTime(flightInfo.getFlight().get(flightInfo.getFlight().size() - 1).getEndTime());
				intent.putExtra("orderFieldsInfo", activity.orderFieldsInfo);
				// refreshPrice receives the already shifted position of the chosen flight.
				activity.flightAdapter.refreshPrice(position);//第一段被选中
			} else {
				//返程
				intent.setClass(activity, IMoreSpaceActivity.class);
				intent.putExtra("flightInfo", activity.getIntent().getSerializableExtra("flightInfo"));
				intent.putExtra("flightInfoBack", flightInfo);
			}
		}
		activity.startActivity(intent);
	}
}
