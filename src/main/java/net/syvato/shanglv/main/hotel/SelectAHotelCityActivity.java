/*
 * Lets the user pick a hotel city from two lists, domestic and international, each with a header
 * showing the located city, recent picks and hot cities. initView first loads the cities cached in
 * HotelCityTable by tag. If there are no domestic cities it requests the full city list, and in
 * every case it sends a timestamp request. onSuccess handles both replies: a timestamp list can
 * trigger a fresh download and starts the location lookup, while a city list is split into
 * domestic and international, hot and all, is saved, and both lists are redrawn. The one location
 * fix fills both headers and then stops the location lookup.
 */
package net.syvato.shanglv.main.hotel;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.amap.api.location.LocationProviderProxy;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.adapter2.HotelCityAdapter;
import app.adapter2.HotelCityIndexAdapter;
import app.db.HotelCityTable;
import app.util.CommonUtils;
import app.util.HotelCityComparator;
import app.util.Logger;
import app.util.SharedPrefsHelper;
import app.util.XmlUtils;
import net.syvato.shanglv.R;
import net.syvato.shanglv.base.BaseActivity;
import net.syvato.shanglv.main.info.HotelCityInfo;
import net.syvato.shanglv.rewriteviews.GridViewNoScroll;
import net.syvato.shanglv.rewriteviews.SideBar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class SelectAHotelCityActivity extends BaseActivity implements AMapLocationListener {
	ListView domListView;
	ListView intListView;

	HotelCityIndexAdapter domAdapter;
	HotelCityIndexAdapter intAdapter;

	private HotelCityComparator cityComparator;

	TextView catalogView;

	LinearLayout titleLayout;

	private View intHeadView;
	private View domHeadView;

	EditText filterEdit;

	String currentCity;
	private LocationManagerProxy locationManager;

	List<HotelCityInfo> domCities = new ArrayList<HotelCityInfo>();
	List<HotelCityInfo> domHotCities = new ArrayList<HotelCityInfo>();
	List<HotelCityInfo> domSpecialCities = new ArrayList<HotelCityInfo>();

	List<HotelCityInfo> intCities = new ArrayList<HotelCityInfo>();
	List<HotelCityInfo> intHotCities = new ArrayList<HotelCityInfo>();
	List<HotelCityInfo> intSpecialCities = new ArrayList<HotelCityInfo>();

	String domesticFlag = "D";
	int selectedDomPosition = -1;
	int selectedIntPosition = -1;
	private String cityCode = "" ;
	/**
	 * Holds the "HotelCity" stamp from a timestamp reply until a city list has been saved, so the
	 * stamp is only stored once the data it describes is stored.
	 */
	private String pendingTimeStamp;

	@Override
	protected void onBroadcastReceived(Intent intent) {
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_select_a_hotel_city;
	}

	@Override
	protected void initView() {
		cityCode = getIntent().getStringExtra("cityCode");
		filterEdit = (EditText) findViewById(R.id.filter_edit);
		filterEdit.addTextChangedListener(new CityFilterTextWatcher(this));

		cityComparator = new HotelCityComparator();

		// The title and side bar are built first because the refresh methods write to catalogView.
		// Both lists are built before any refresh because the refresh methods use their header
		// views and adapters.
		initTitleAndSideBar();
		initIntlList();
		initDomesticList();

		domHotCities = HotelCityTable.queryByTag(this, "3");
		intHotCities = HotelCityTable.queryByTag(this, "4");
		domCities = HotelCityTable.queryByTag(this, "5");
		intCities = HotelCityTable.queryByTag(this, "6");
		// "1" and "2": the recent picks that the list taps save
		domSpecialCities = HotelCityTable.queryByTag(this, "1");
		intSpecialCities = HotelCityTable.queryByTag(this, "2");

		// Only the domestic cache is checked. If it is empty, both headers stay hidden until a
		// city list reply arrives, even if international cities are cached.
		if (domCities.size() > 0) {
			refreshDomesticView(true);
			refreshIntlView(true);

		} else {
			requestHotelCityList();
		}

		showNetworkPrompt();
	}

	private void showNetworkPrompt() {
		Document doc = XmlUtils.createDocument();
		Element root = XmlUtils.createElement(doc, "M_BaseDataTimeStamp_1_0");
		getDialogHelper().sendRequest(this, doc, root, "");
	}

	/**
	 * The null check keeps a single location proxy. The proxy is released in onLocationChanged
	 * after the first fix, or in onDestroy.
	 */
	private void startLocation() {
		if (locationManager == null) {
			locationManager = LocationManagerProxy.getInstance(this);
			locationManager.requestLocationData(
					LocationProviderProxy.AMapNetwork, -1, 15, this);
			locationManager.setGpsEnable(false);
		}
	}

	@Override
	protected void onDestroy() {
		// The location proxy is released before super.onDestroy.
		if (locationManager != null) {
			locationManager.removeUpdates(this);
			locationManager.destroy();
		}
		locationManager = null;
		super.onDestroy();
	}

	private void requestHotelCityList() {
		JSONObject req;
		try {
			req = new JSONObject();
			req.put("xmlrootnode",
					"M_GetHotelCityInfo_1_0");
			getApiClient().sendJsonRequest(this, req);
		} catch (JSONException e) {
			Logger.log(e.toString());
		}
	}

	@Override
	public void onSuccess(JSONObject o) {
		super.onSuccess(o);
		// Only the first "HotelCity" entry counts. The new stamp is stored once the city list has
		// been saved, and a download is requested when no stamp was stored or the stamp changed.
		if (o.has("BaseDataTimeStampList")) {
			// A missing stored stamp reads as "", which forces a download. For example, with
			// nothing stored and "HotelCity" stamp T, update becomes true and pendingTimeStamp
			// becomes T.
			String oldTimeStamp = SharedPrefsHelper.getValue(this,
					"HotelCityTimeStamp", "").toString();

			JSONArray list = CommonUtils.getJsonArray(o, "BaseDataTimeStampList");
			int len = list.length();
			boolean update = false;

			for (int i = 0; i < len; i++) {
				JSONObject tsItem = CommonUtils.getArrayJsonObject(list, i);
				String type = CommonUtils.getJsonString(tsItem, "Type");
				if (!"HotelCity".equals(type)) {
					continue;
				}
				String timeStamp = CommonUtils.getJsonString(tsItem, "Timestamp");
				pendingTimeStamp = timeStamp;
				if (!"".equals(oldTimeStamp)) {
					if (!timeStamp.equals(oldTimeStamp)) {
						update = true;
					}
				} else {
					update = true;
				}
				break;
			}
			if (update) {
				requestHotelCityList();
			}

			// This runs for every timestamp reply, whether or not a download was requested.
			startLocation();

		}
		try {
			// This check is separate from the one above, so a single reply carrying both keys is
			// handled by both branches.
			if (o.has("QueryHotelCity_2_0")){

				JSONObject jsonObject = o.getJSONObject("QueryHotelCity_2_0");
				String json = jsonObject.getString("Item");
				Gson gson = new Gson();

				Type type = new CityListTypeToken(this).getType();

				// The parsed cities replace the cached ones and each tagged table. IsDomc other
				// than "D" means international, and IsHot "Y" also adds the city to the hot list. A
				// null IsDomc or IsHot throws NullPointerException.
				List<HotelCityInfo> ninfoList = gson.fromJson(json, type);
				// New lists are made instead of clearing the old ones. The adapters built in
				// initDomesticList and initIntlList get them only through setHotelCities in the
				// refresh methods.
				domCities = new ArrayList<HotelCityInfo>();
				domHotCities = new ArrayList<HotelCityInfo>();
				intCities = new ArrayList<HotelCityInfo>();
				intHotCities = new ArrayList<HotelCityInfo>();
				for (int i = 0; i < ninfoList.size(); i++) {
					HotelCityInfo cityinfo = ninfoList.get(i);
					if (cityinfo.getIsDomc().equals("D")) {
						domCities.add(cityinfo);
						if (cityinfo.getIsHot().equals("Y")) {
							domHotCities.add(cityinfo);
						}
					} else {
						intCities.add(cityinfo);
						if (cityinfo.getIsHot().equals("Y")) {
							intHotCities.add(cityinfo);
						}
					}
				}
				HotelCityTable.replaceByTag(this, domHotCities, "3");
				HotelCityTable.replaceByTag(this, intHotCities, "4");
				HotelCityTable.replaceByTag(this, domCities, "5");
				HotelCityTable.replaceByTag(this, intCities, "6");
				// If the list came from the request in initView before any timestamp reply,
				// pendingTimeStamp is null and no stamp is stored. Clearing it afterwards keeps a
				// stamp from being saved twice.
				if (pendingTimeStamp != null) {
					SharedPrefsHelper.putValue(this, "HotelCityTimeStamp", pendingTimeStamp);
					pendingTimeStamp = null;
				}

				refreshDomesticView(true);
				refreshIntlView(true);
			}

		} catch (JsonSyntaxException t) {
			Logger.log( t.toString());
		} catch (JSONException e) {

			Logger.log( e.toString());
		}
	}

	/**
	 * Sorts the domestic cities, then fills or hides the recent-pick row and the hot row, and
	 * decides whether the header shows. When the recent row is hidden, catalogView shows the first
	 * hot city's letter. When the hot row is also hidden, that is replaced by the first city's
	 * letter.
	 */
	final void refreshDomesticView(boolean update) {
		Collections.sort(domCities, cityComparator);

		if (domSpecialCities.size() > 0) {
			GridViewNoScroll gridView = (GridViewNoScroll) domHeadView
					.findViewById(R.id.gridViewNoScroll1);
			// A ColorDrawable of 0 is fully transparent, so tapping a grid cell shows no selection
			// highlight.
			ColorDrawable sage = new ColorDrawable(0);
			gridView.setSelector(sage);
			gridView.setAdapter(new HotelCityAdapter(this, domSpecialCities,cityCode));
			gridView.setOnItemClickListener(new CityHistoryItemClickListener(this));
		} else {
			LinearLayout llayout = (LinearLayout) domHeadView.findViewById(R.id.ll_hcity);
			llayout.setVisibility(View.GONE);
			if (domHotCities.size() > 0) {
				String currentC = (String) domHotCities.get(0).getCapitalLetters();
				catalogView.setText(currentC);
			}
		}
		if (domHotCities.size() > 0) {
			GridViewNoScroll gridView = (GridViewNoScroll) domHeadView.findViewById(R.id.gridViewNoScroll2);
			ColorDrawable sage = new ColorDrawable(0);
			gridView.setSelector(sage);
			gridView.setOnItemClickListener(new CityPickItemClickListener(this));
			gridView.setAdapter(new HotelCityAdapter(this, domHotCities,cityCode));
		} else {
			LinearLayout llayout = (LinearLayout) domHeadView.findViewById(R.id.ll_hotcity);
			llayout.setVisibility(View.GONE);
			if (domCities.size() > 0) {
				String currentC = (String) domCities.get(0).getCapitalLetters();
				catalogView.setText(currentC);
			}

		}
		// Example: update true, no recent picks and three hot cities shows the header at zero
		// padding. With update false, the else branch runs even when there are rows to show.
		if ((domHotCities.size() > 0 || domSpecialCities.size() > 0) && update) {
			domHeadView.setPadding(0, 0, 0, 0);
			domHeadView.setVisibility(View.VISIBLE);
		} else {
			// A header that has never been laid out has height 0 and is left as it is. Otherwise a
			// top padding equal to minus its height pulls it out of view before it is hidden.
			if (domHeadView.getHeight() != 0) {
				domHeadView.setPadding(0, domHeadView.getHeight() * -1, 0, 0);
				domHeadView.setVisibility(View.GONE);
			}
		}
		catalogView.setVisibility(View.VISIBLE);
		domAdapter.setHotelCities(domCities);
	}

	/**
	 * Works like refreshDomesticView but uses the international lists and its own click listeners.
	 * Unlike the domestic version, it sets the header to GONE whenever the show condition fails,
	 * whatever its height.
	 */
	final void refreshIntlView(boolean update) {
		Collections.sort(intCities, cityComparator);
		if (intSpecialCities.size() > 0) {
			GridViewNoScroll gridView = (GridViewNoScroll) intHeadView.findViewById(R.id.gridViewNoScroll1);
			ColorDrawable sage = new ColorDrawable(0);
			gridView.setSelector(sage);
			gridView.setAdapter(new HotelCityAdapter(this, intSpecialCities,cityCode));
			gridView.setOnItemClickListener(new CityRecentItemClickListener(this));
		} else {
			LinearLayout llayout = (LinearLayout) intHeadView.findViewById(R.id.ll_hcity);
			llayout.setVisibility(View.GONE);
			if (intHotCities.size() > 0) {
				String currentC = (String) intHotCities.get(0).getCapitalLetters();
				catalogView.setText(currentC);
			}
		}

		if (intHotCities.size() > 0) {
			GridViewNoScroll gridView = (GridViewNoScroll) intHeadView.findViewById(R.id.gridViewNoScroll2);
			ColorDrawable sage = new ColorDrawable(0);
			gridView.setSelector(sage);
			gridView.setOnItemClickListener(new CityRecentPickItemClickListener(this));
			gridView.setAdapter(new HotelCityAdapter(this, intHotCities,cityCode));
		} else {
			LinearLayout llayout = (LinearLayout) intHeadView.findViewById(R.id.ll_hotcity);
			llayout.setVisibility(View.GONE);
			if (intCities.size() > 0) {
				String currentC = (String) intCities.get(0).getCapitalLetters();
				catalogView.setText(currentC);
			}

		}

		if ((intHotCities.size() > 0 || intSpecialCities.size() > 0) && update) {
			intHeadView.setPadding(0, 0, 0, 0);
			intHeadView.setVisibility(View.VISIBLE);
		} else {
			if (intHeadView.getHeight() != 0) {
				intHeadView.setPadding(0, intHeadView.getHeight() * -1, 0, 0);
			}
			intHeadView.setVisibility(View.GONE);
		}
		catalogView.setVisibility(View.VISIBLE);
		intAdapter.setHotelCities(intCities);
	}

	/**
	 * The header starts hidden until a refresh decides to show it. It is added before setAdapter
	 * because older Android releases reject addHeaderView after an adapter is set.
	 */
	private void initDomesticList() {
		domHeadView = LayoutInflater.from(this).inflate(
				R.layout.activity_select_a_intcity_item_head, null, false);
		domHeadView.setVisibility(View.GONE);
		domListView = (ListView) findViewById(R.id.dom_listview);
		domListView.addHeaderView(domHeadView);
		domAdapter = new HotelCityIndexAdapter(this, domCities);
		domListView.setAdapter(domAdapter);
		domListView.setOnScrollListener(new CityListScrollListener(this));
		domListView.setOnItemClickListener(new CityListItemClickListener(this));
	}

	private void initIntlList() {
		intHeadView = LayoutInflater.from(this).inflate(
				R.layout.activity_select_a_intcity_item_head, null, false);
		// Both headers are inflated from the same layout. Only the international one turns on the
		// ll_ing_city row here.
		intHeadView.findViewById(R.id.ll_ing_city).setVisibility(View.VISIBLE);
		intHeadView.setVisibility(View.GONE);
		intListView = (ListView) findViewById(R.id.int_listview);
		intListView.addHeaderView(intHeadView);
		intAdapter = new HotelCityIndexAdapter(this, intCities);
		intListView.setAdapter(intAdapter);
		intListView.setOnScrollListener(new CitySearchScrollListener(this));
		intListView.setOnItemClickListener(new CitySearchItemClickListener(this));
	}

	private void initTitleAndSideBar() {
		titleLayout = (LinearLayout) findViewById(R.id.title_layout);
		titleLayout.setVisibility(View.GONE);
		catalogView = (TextView) findViewById(R.id.title_layout_catalog);
		catalogView.setVisibility(View.GONE);
		LinearLayout linear = (LinearLayout) findViewById(R.id.linear);
		SideBar sideBar = new SideBar(this);
		// Three section labels come before A to Z, making 29 entries. Letter touches go to
		// CitySideBarLetterListener.
		sideBar.setB(new String[] { "当前", "历史", "热门", "A", "B", "C", "D",
				"E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P",
				"Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z" });
		sideBar.setTextView((TextView) findViewById(R.id.dialog));
		sideBar.setOnTouchingLetterChangedListener(new CitySideBarLetterListener(this));
		sideBar.setLayoutParams(new AbsListView.LayoutParams(
				AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT));
		linear.addView(sideBar);
		RelativeLayout left = (RelativeLayout) findViewById(R.id.title_left);
		left.setOnClickListener(new CityBackClickListener(this));
	}


	@Override
	public void onLocationChanged(Location location) {
		
	}

	@Override
	public void onProviderDisabled(String provider) {
		
	}

	@Override
	public void onProviderEnabled(String provider) {
		
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
		
	}

	@Override
	public void onLocationChanged(AMapLocation location) {
		// Both headers have their own tv_ing_city view, and both are updated from the same fix.
		TextView gps1 = (TextView) intHeadView.findViewById(R.id.tv_ing_city);
		TextView gps2 = (TextView) domHeadView.findViewById(R.id.tv_ing_city);
		if (location != null && location.getAMapException().getErrorCode() == 0) {
			currentCity = location.getCity();
			gps1.setText(currentCity);
			gps2.setText(currentCity);
			// The text shown keeps a trailing "市", but currentCity has it removed. For example,
			// "上海市" is displayed as is and stored as "上海".
			if (currentCity.endsWith("市")) {
				currentCity = currentCity.substring(0, currentCity.length() - 1);
			}
			gps1.setOnClickListener(new CityConfirmClickListener(this));
			gps2.setOnClickListener(new CityConfirmAltClickListener(this));
		} else {
			// On a null or failed fix, both headers show the failure text and get no click
			// listener.
			gps1.setText("定位失败");
			gps2.setText("定位失败");
		}
		// Location stops after the first callback, whatever its result, so a failed attempt is not
		// repeated while the activity is open.
		if (locationManager != null) {
			locationManager.removeUpdates(this);
			locationManager.destroy();
		}
		locationManager = null;
		if (locationManager != null) {
			locationManager.removeUpdates(this);
			locationManager.destroy();
		}
		locationManager = null;
	}
}
