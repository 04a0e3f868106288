/*
 * Shows the airport-guide menu for one airport and keeps that airport's phone and transport data
 * in the airports list. initViews wires the five menu rows and the shared activity title, sets the
 * default airport name and sends the first request. onSuccess refills airports from the reply, and
 * the menu taps pass that list, and the city code where used, to detail activities. Tapping the
 * title opens ChooseAirportActivity, and onActivityResult stores the chosen CityInfo, retitles and
 * requests again. selectedCity stays null until a choice is made, and the getters then fall back
 * to the default code and name.
 */
package net.syvato.shanglv.main.airtickets;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import net.syvato.shanglv.R;
import net.syvato.shanglv.base.BaseActivity;
import net.syvato.shanglv.base.BaseFragment;
import net.syvato.shanglv.main.airtickets.strategy.AirlineInformationActivity;
import net.syvato.shanglv.main.airtickets.strategy.AirportShuttleBusActivity;
import net.syvato.shanglv.main.airtickets.strategy.ChooseAirportActivity;
import net.syvato.shanglv.main.airtickets.strategy.ServiceTelephoneActivity;
import net.syvato.shanglv.main.airtickets.strategy.SubwayActivity;
import net.syvato.shanglv.main.airtickets.strategy.TaxiActivity;
import net.syvato.shanglv.main.info.AirportInfo;
import net.syvato.shanglv.main.info.CityInfo;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 机场攻略
 */
@SuppressLint("ValidFragment")
public class AirportStrategyFragment extends BaseFragment implements View.OnClickListener {

	private LinearLayout shuttleBusLayout, subwayLayout, taxiLayout, 
						serviceTelephoneLayout, airlineInformationLayout;
	/** 当前选择的机场 */
	private CityInfo selectedCity;
	/** 默认机场代码 北京首都 */
	private String defaultAirportCode = "PEK";
	/** 机场信息及电话 */
	private List<AirportInfo> airports = new ArrayList<AirportInfo>();
	/** 标题，点击选择机场 */
	private TextView titleText;

	
	/**
	 * Extra keys shared with the detail activities. ServiceTelephoneActivity gets the list under
	 * phonesKey, and the others use airportListKey and cityKey.
	 */
	public static final String phonesKey = "phones";
	public static String airportListKey = "ats";
	public static String cityKey = "city";
	
	/**
	 * Lets the host hand over its title view directly. After the framework recreates the fragment
	 * through the no-argument constructor, initViews finds the title by id instead; the
	 * SuppressLint annotation silences the lint rule against such constructors.
	 */
	public AirportStrategyFragment(TextView textView) {
		this.titleText = textView;
	}

	public AirportStrategyFragment() {
	}
	
	@Override
	protected int getLayoutId() {
		return R.layout.fragment_airport_strategy;
	}

	@Override
	protected void initViews(View view) {
		shuttleBusLayout = (LinearLayout) view.findViewById(R.id.airport_shuttle_bus);
		subwayLayout = (LinearLayout) view.findViewById(R.id.subway);
		taxiLayout = (LinearLayout) view.findViewById(R.id.taxi);
		serviceTelephoneLayout = (LinearLayout) view.findViewById(R.id.service_telephone);
		airlineInformationLayout = (LinearLayout) view.findViewById(R.id.airline_information);
		if (titleText == null) {
			titleText = (TextView) getActivity().findViewById(R.id.title_middle);
		}
		
		shuttleBusLayout.setOnClickListener(this);
		subwayLayout.setOnClickListener(this);
		taxiLayout.setOnClickListener(this);
		serviceTelephoneLayout.setOnClickListener(this);
		airlineInformationLayout.setOnClickListener(this);
		
		// Making this fragment the title's listener replaces the listener the activity set, so
		// title taps reach onClick here.
		titleText.setText(getResources().getString(R.string.default_airport));
		titleText.setOnClickListener(this);
		titleText.setClickable(true);
		
		requestAirportTel();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			
		case R.id.title_middle:
			Intent chooseCityIntent = new Intent(getActivity(), ChooseAirportActivity.class);
			// Request code 0 is the only one onActivityResult reads; results from the detail
			// screens started with 1 to 5 are ignored.
			startActivityForResult(chooseCityIntent, 0);
			break;
			
		case R.id.airport_shuttle_bus:
			Intent airportShuttleBusIntent = new Intent(getActivity(), AirportShuttleBusActivity.class);
			Bundle bundle_5 = new Bundle();
			// The cast holds because airports is declared as an ArrayList instance.
			bundle_5.putSerializable(airportListKey, (Serializable) airports);
			bundle_5.putString(cityKey,getSelectedCityCode());
			airportShuttleBusIntent.putExtras(bundle_5);
			startActivityForResult(airportShuttleBusIntent,1);
			break;
		case R.id.subway:
			Intent subwayIntent = new Intent(getActivity(), SubwayActivity.class);
			Bundle bundle_4 = new Bundle();
			bundle_4.putSerializable(airportListKey, (Serializable) airports);
			bundle_4.putString(cityKey,getSelectedCityCode());
			subwayIntent.putExtras(bundle_4);
			startActivityForResult(subwayIntent,2);
			break;
		case R.id.taxi:
			Intent taxiIntent = new Intent(getActivity(), TaxiActivity.class);
			taxiIntent.putExtra(cityKey, getSelectedCityCode());
			startActivityForResult(taxiIntent, 3);
			break;
		case R.id.service_telephone:
			Intent serviceTelephoneIntent = new Intent(getActivity(), ServiceTelephoneActivity.class);
			Bundle bundle_2 = new Bundle();
			bundle_2.putSerializable(phonesKey, (Serializable) airports);
			serviceTelephoneIntent.putExtras(bundle_2);
			startActivityForResult(serviceTelephoneIntent,4);
			break;
		case R.id.airline_information:
			Intent airlineInformationIntent = new Intent(getActivity(), AirlineInformationActivity.class);
			Bundle bundle_1 = new Bundle();
			bundle_1.putSerializable(airportListKey, (Serializable) airports);
			bundle_1.putString(cityKey,getSelectedCityCode());
			airlineInformationIntent.putExtras(bundle_1);
			startActivityForResult(airlineInformationIntent,5);
			break;
		}
	}
	

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		
		// resultCode is not checked, so any returned intent with a CityInfo under cityKey becomes
		// the selection. For example, choosing an airport sets the title to its name and requests
		// data for its city code, while backing out with no data keeps the previous airport.
		case 0:
			if (data != null) {
				selectedCity = (CityInfo) data.getSerializableExtra(cityKey);
				if (selectedCity != null) {
					titleText.setText(selectedCity.getAirPortName());
					requestAirportTel();
				}
				
			}
			break;

		default:
			break;
		}
	}

	/**
	 * 获取当前所选的机场名称
	 */
	public String getSelectedAirportName() {
		// The activity calls this to restore the title when the strategy tab is shown again.
		return selectedCity != null ? selectedCity.getAirPortName() : getResources().getString(R.string.default_airport);
	}
	
	/**
	 * 获取当前所选的机场代码
	 */
	private String getSelectedCityCode() {
		// Falls back to PEK until an airport is chosen.
		return selectedCity != null ? selectedCity.getCityCode() : defaultAirportCode;
	}

	
	/**
	 * 请求获取机场电话
	 */
	private void  requestAirportTel(){
		((BaseActivity) getActivity()).showPopAfter(titleText); //显示加载动画
		
		JSONObject requestJson = new JSONObject();
		// Uses the same fallback as getSelectedCityCode.
		String code =selectedCity != null ? selectedCity.getCityCode() : defaultAirportCode;
		
		try {
			requestJson.put("xmlrootnode", "M_GetAirportTelInfo_1_0");
			// This fragment is passed as the callback, so the reply arrives in its onSuccess or
			// onFailure.
			requestJson.put("CityAirPortCode",code);
			((BaseActivity) getActivity()).getApiClient().sendRequest(this, requestJson);
		} catch (JSONException e) {
			((BaseActivity) getActivity()).dismissPop(); //隐藏加载动画
			e.printStackTrace();
		}
	}
	
	
	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
			Throwable error) {
		// The reply can arrive after the activity is gone, so the popup is dismissed only while
		// the activity is still present and not finishing.
		if (getActivity() != null && !getActivity().isFinishing()) {
			((BaseActivity) getActivity()).dismissPop(); //隐藏加载动画
		}
	}
	
	

	@Override
	public void onSuccess(JSONObject json) {
		super.onSuccess(json);
		//解析服务端返回的数据
		try {
			if (getActivity() != null && !getActivity().isFinishing()) {
				((BaseActivity) getActivity()).dismissPop();
			}
			if (json.has("AirportTel")) {
				JSONArray jsonArray = json.getJSONArray("AirportTel");
				// Cleared before parsing so the list holds only the new airport. If an entry lacks
				// CityAT or TelInfo, getString throws and the entries parsed before it remain.
				airports.clear(); 
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject dataObject = jsonArray.getJSONObject(i);
					AirportInfo airportInfo = new AirportInfo();
					airportInfo.setCityAT(dataObject.getString("CityAT")); 
					airportInfo.setTelInfo(dataObject.getString("TelInfo"));
					airports.add(airportInfo);
				}
			} else {
				// A reply without AirportTel leaves the list empty rather than keeping the old
				// airport's data.
				airports.clear(); //清空原数据
			}	
		} catch (JSONException e) {
			if (getActivity() != null && !getActivity().isFinishing()) {
				((BaseActivity) getActivity()).dismissPop();
			}
			e.printStackTrace();
		}
	} 
	
}
