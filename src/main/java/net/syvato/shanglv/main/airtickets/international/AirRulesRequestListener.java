/*
 * Builds an air-rules request for one cabin row when it is clicked, updates the shown price,
 * records that cabin as the chosen one and opens a popup. The request is a JSON object tagged with
 * an xmlrootnode. For a one-way trip it carries one segment object. For a round trip it carries an
 * array of two: each combined cabin field is split, with its first part going to the outbound
 * segment and its second to the return segment. The request goes out through the activity's API
 * client with the activity passed along, and then the popup is shown.
 */
package net.syvato.shanglv.main.airtickets.international;

import android.view.View;

import net.syvato.shanglv.main.info.ISpaceInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 选择仓位后请求航班规定，更新价格并显示弹窗
 */
class AirRulesRequestListener implements View.OnClickListener {
	final IMoreSpaceActivity.SpaceAdapter adapter;
	private final ISpaceInfo info;
	private final int position;

	AirRulesRequestListener(IMoreSpaceActivity.SpaceAdapter adapter, ISpaceInfo info, int position) {
		this.adapter = adapter;
		this.info = info;
		this.position = position;
	}

	@Override
	public void onClick(View arg0) {
		//		获取航班规定
		try {
			JSONObject jobForSpec = new JSONObject();
			jobForSpec.put("xmlrootnode", "M_InterGetAirRules_1_0");
			// A null return flight marks a one-way trip, and the cabin fields are used whole.
			if (adapter.activity.returnFlight == null) {//单程
				JSONObject job = new JSONObject();
				job.put("DepartureDate", adapter.activity.goFlight.getSpaceStartDate());
				job.put("DepartureTime", adapter.activity.goFlight.getSpaceStartTime());
				job.put("FareReference", info.getYjBase());
				job.put("FilingAirline", info.getYjAriCompany());
				job.put("DepartureAirport", info.getTgqStartPoint());
				job.put("ArrivalAirport", info.getTgqEndPoint());
				job.put("References", info.getTgqSign());
				jobForSpec.put("AirRulesRQ", job);
			} else {// 往返
				JSONArray jsonArray = new JSONArray();
				JSONObject job = new JSONObject();
				job.put("DepartureDate", adapter.activity.goFlight.getSpaceStartDate());
				job.put("DepartureTime", adapter.activity.goFlight.getSpaceStartTime());
				// Round-trip cabin fields hold both legs in one string: fare base split on commas,
				// airline and airports on slashes, references on underscores. For example, a fare
				// base of "A,B" gives "A" here and "B" to the return leg. Each field must contain
				// its separator because index 1 is read below.
				job.put("FareReference", info.getYjBase().split(",")[0]);
				job.put("FilingAirline", info.getYjAriCompany().split("/")[0]);
				job.put("DepartureAirport", info.getTgqStartPoint().split("/")[0]);
				job.put("ArrivalAirport", info.getTgqEndPoint().split("/")[0]);
				job.put("References", info.getTgqSign().split("_")[0]);
				jsonArray.put(job);

				JSONObject jobBack = new JSONObject();
				jobBack.put("DepartureDate", adapter.activity.returnFlight.getSpaceStartDate());
				jobBack.put("DepartureTime", adapter.activity.returnFlight.getSpaceStartTime());
				jobBack.put("FareReference", info.getYjBase().split(",")[1]);
				jobBack.put("FilingAirline", info.getYjAriCompany().split("/")[1]);
				jobBack.put("DepartureAirport", info.getTgqStartPoint().split("/")[1]);
				jobBack.put("ArrivalAirport", info.getTgqEndPoint().split("/")[1]);
				jobBack.put("References", info.getTgqSign().split("_")[1]);
				jsonArray.put(jobBack);
				jobForSpec.put("AirRulesRQ", jsonArray);
			}
			// The price string is parsed as a double and shown truncated toward zero, so "1234.8"
			// displays as 1234. A non-numeric string throws NumberFormatException, which the catch
			// below does not handle.
			Double price = Double.parseDouble(info.getPrice());
			adapter.activity.priceText.setText(price.intValue() + "");
			// Stores the cabin at this row's position as the activity's current cabin, which the
			// fill-order button later sends to the order form.
			adapter.activity.spaceInfo = adapter.activity.spaceInfos.get(position);
			adapter.activity.getApiClient().sendJsonRequest(adapter.activity, jobForSpec);
			adapter.activity.showPop(arg0);
		} catch (JSONException e) {
			// A JSONException thrown while building the body skips the price update, the request
			// and the popup.
			e.printStackTrace();
		}
	}

}
