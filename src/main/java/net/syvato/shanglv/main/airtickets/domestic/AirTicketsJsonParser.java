/*
 * Turns a flight search response into a list of AirTicketsInfo and hands it to the activity's
 * handler as a message with what 1. The response holds keyed sections: F maps flight numbers to
 * field arrays, P holds airports, A airlines, J plane types, H cabin price rows and R cabin names.
 * On the way it writes filter data straight onto the activity: screeningParams, filterParams,
 * jsonList, defaultAirport and airport defaults in screeningInfo. The flight list itself only
 * reaches the activity through the message, where AirTicketsListHandler stores it.
 */
package net.syvato.shanglv.main.airtickets.domestic;

import android.os.Message;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

import net.syvato.shanglv.R;
import net.syvato.shanglv.main.info.AirTicketsInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 国内机票信息JSON转换线程
 */
class AirTicketsJsonParser implements Runnable {
	
	final AirTicketsListActivity activity;
	private final JSONObject response;
	
	AirTicketsJsonParser(AirTicketsListActivity activity, JSONObject response){
		super();
		this.activity = activity; 
		this.response = response;
	}
	
	@Override
	public void run() {
		// A JSONException anywhere in the response ends the whole parse, and then no message is
		// sent to the handler.
		try {
			// The remaining-seat count is stored only when it is a single digit 1 to 5; a value
			// such as "9" or "A" leaves it unset.
			Pattern pattern = Pattern.compile("^[1-5]$"); // 余位数字检测
			JSONObject jsonObject = response.getJSONObject("F"); // 航班信息列表
			JSONObject airportJsonObject = response.getJSONObject("P"); // 机场信息列表
			activity.screeningParams = response.getJSONObject("A"); // 航空公司信息列表
			JSONObject planeJsonObject = response.getJSONObject("J"); // 机型列表
			Iterator<String> iterator = planeJsonObject.keys();
			activity.filterParams = new HashMap<String, String>();
			while (iterator.hasNext()) {
				String key = iterator.next();
				// filterParams works as a set of the distinct non-empty field-2 values of the
				// plane types, each mapped to an empty string.
				if (!planeJsonObject.getJSONArray(key).getString(2).equals("")) {
					activity.filterParams.put(planeJsonObject.getJSONArray(key).getString(2), "");
				}
			}
			// Groups airports by field 2. Each jsonList element is a single-key object mapping
			// that value to an array of field-1 values, so two airports sharing field 2 "X" end up
			// in one object {"X": [name1, name2]}.
			activity.jsonList = new ArrayList<JSONObject>();
			Iterator<String> airPortIterator = airportJsonObject.keys();
			while (airPortIterator.hasNext()) {
				String airPortKey = airPortIterator.next();
				boolean isChange = true;
				for (int i=0; i<activity.jsonList.size(); i++) {
					JSONObject airPortJsonObject = activity.jsonList.get(i);
					if (airPortJsonObject.has(airportJsonObject.getJSONArray(airPortKey).getString(2))) {
						airPortJsonObject.getJSONArray(airportJsonObject.getJSONArray(airPortKey).getString(2)).put(airportJsonObject.getJSONArray(airPortKey).getString(1));
						isChange = false;
						break;
					}
				}
				if (isChange) {
					JSONObject object = new JSONObject();
					JSONArray thisArray = new JSONArray();
					thisArray.put(airportJsonObject.getJSONArray(airPortKey).getString(1));
					object.put(airportJsonObject.getJSONArray(airPortKey).getString(2), thisArray);
					activity.jsonList.add(object);
				}

			}
			// Zero counts as unset and becomes 1, the same default that ScreeningResetListener
			// applies.
			if (activity.screeningInfo.airport == 0) {
				activity.screeningInfo.airport = 1;
			}
			if (activity.jsonList.size() > 0 && activity.screeningInfo.airport2 == 0) {
				JSONObject object = activity.jsonList.get(0);
				Iterator<String> airKeys = object.keys();
				String key = airKeys.next();
				try {
					JSONArray air = object.getJSONArray(key);
					// The default second airport choice is the size of the first group plus 3, so
					// a group of 2 airports gives 5; it is set only while airport2 is still 0.
					activity.defaultAirport = (air.length() + 3);
					activity.screeningInfo.airport2 = activity.defaultAirport;
				} catch (JSONException e) {}
			}
			JSONObject ticketJsonObject = response.getJSONObject("H"); // 舱位价格列表
			JSONObject priceJsonObject = response.getJSONObject("R"); // 舱位名称列表
			Iterator<String> ticketIterator = jsonObject.keys();
			List<AirTicketsInfo> displayedFlights = new ArrayList<AirTicketsInfo>();
			while (ticketIterator.hasNext()) {
				String key = ticketIterator.next();
				JSONArray flight = jsonObject.getJSONArray(key);

				// Only flight arrays with exactly 17 fields are parsed; any other length is
				// skipped without notice.
				if (flight.length() == 17) {
					AirTicketsInfo info = new AirTicketsInfo();
					info.setArrivalCode(flight.getString(0)); //起飞机场
					info.setStopCode(flight.getString(1)); //降落机场
					info.setFlightNo(key); //航班号
					info.setDepartureTime(flight.getString(3)); //起飞时间
					info.setTimeArrival(flight.getString(5)); //到达时间
					info.setStartAirport(airportJsonObject.getJSONArray(flight.getString(0)).getString(1)); //起飞机场名称
					info.setTakeOffAirport(airportJsonObject.getJSONArray(flight.getString(0)).getString(0) + flight.getString(10)); //起飞航站楼
					info.setStopAirport(airportJsonObject.getJSONArray(flight.getString(1)).getString(1)); //降落机场名称
					info.setArriveAirport(airportJsonObject.getJSONArray(flight.getString(1)).getString(0) + flight.getString(11)); //降落航站楼
					// The first two characters of the flight-number key select the airline in
					// section A.
					info.setHangsi(activity.screeningParams.getJSONArray(key.substring(0, 2)).getString(1));//航空公司
					info.setModels(planeJsonObject.getJSONArray(flight.getString(7)).getString(0));//飞机型号						
					if (!planeJsonObject.getJSONArray(flight.getString(7)).getString(2).equals("")) {
						info.setModels(info.getModels() + "(" + planeJsonObject.getJSONArray(flight.getString(7)).getString(2) + ")");//飞机型号
					}
					info.setStoppingTimes(flight.getString(9)); //经停次数
					// Field 16 is parsed with new BigDecimal; a non-numeric value throws
					// NumberFormatException, which the JSONException catch does not cover.
					info.setYTankPrice(new BigDecimal(flight.getString(16))); //y舱官网价
					info.setDistance(flight.getString(15));//距离
					info.setCarrierCode(key.substring(0, 2)); // 航空公司编码
					// A flight that is missing from section H, or has an empty row list there,
					// falls through to the sold-out marker below.
					if ((ticketJsonObject.has(key)) && (ticketJsonObject.getJSONArray(key).length() > 0)) {
						String asRemaining = ticketJsonObject.getJSONArray(key)
								.getJSONArray(0).getString(6);
						if (pattern.matcher(asRemaining).matches()) {
							info.setAsRemaining(ticketJsonObject.getJSONArray(key).getJSONArray(0).getString(6)); //余位
						}
						JSONArray priceArray = ticketJsonObject.getJSONArray(key);
						// The category starts as "C", and each row whose field 16 is "B" or "Z"
						// overwrites it, so rows B, other, Z end as "Z".
						String tankPrice = "C";
						for (int i=0; i<priceArray.length(); i++) {
							if (priceArray.getJSONArray(i).getString(16).equals("B")) {
								tankPrice = "B";
							} else if (priceArray.getJSONArray(i).getString(16).equals("Z")){
								tankPrice = "Z";
							} 
							// Only row 0's field 14 is searched; the text after the first "|BX"
							// becomes bx, so "abc|BXdef" gives "def".
							if (i == 0 && priceArray.getJSONArray(0).getString(14).indexOf("|BX") > -1) {
								String bx = priceArray.getJSONArray(0).getString(14);
								if (bx.indexOf("|BX") > -1) {
									info.setBx(bx.substring(bx.indexOf("|BX") + 3));
								}
							}
						}
						info.setCategories(tankPrice);//舱位等级
						// Row 0 is the cabin shown in the list: its field 4 is the price, and its
						// field 8 looks up the name in R, with tank left unset if R lacks that
						// code.
						info.setTankPrice(new BigDecimal(ticketJsonObject.getJSONArray(key).getJSONArray(0).getString(4))); //舱位价
						if (priceJsonObject.has(ticketJsonObject.getJSONArray(key).getJSONArray(0).getString(8))) {
							info.setTank(priceJsonObject.getString(ticketJsonObject.getJSONArray(key).getJSONArray(0).getString(8))); //舱位类型
						}
						// Only when there are exactly two rows is row 1 used as the product text
						// of name, currency tag and price. Its R lookup has no has() check, so a
						// missing code throws and ends the parse.
						if (ticketJsonObject.getJSONArray(key).length() == 2) {
							info.setProduct(priceJsonObject.getString(ticketJsonObject.getJSONArray(key).getJSONArray(1).getString(8)) + activity.getString(R.string.moneytag) + ticketJsonObject.getJSONArray(key).getJSONArray(1).getString(4)); //产品价
							String productBx = ticketJsonObject.getJSONArray(key).getJSONArray(1).getString(14);
							if (productBx.indexOf("|BX") > -1) {
								info.setProductBx(productBx.substring(productBx.indexOf("|BX") + 3));
							}
						}
					} else {
						info.setTank("已售罄");
					}
					displayedFlights.add(info);
				}

			}
			// AirTicketsListHandler acts only on what 1, and msg.obj must be this
			// List<AirTicketsInfo>.
			Message msg = new Message();
			msg.obj = displayedFlights;
			msg.what = 1;
			activity.handler.sendMessage(msg);

		} catch (JSONException e1) {

		}

	}
	
}
