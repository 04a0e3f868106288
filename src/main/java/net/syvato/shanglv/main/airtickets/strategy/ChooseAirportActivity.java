/*
 * Lets the user pick an airport from an alphabetically indexed list headed by hot airports.
 * initView builds the list, side bar and tabs. loadCities then opens a popup and sends two
 * requests, one for hot cities and one for all cities, both carrying domesticFlag. onSuccess tells
 * the replies apart by their CityInfo or HotCityInfo key, and applySortedData fills the adapter
 * only once both have arrived, sorting the cities and putting the hot ones first.
 * getPositionForSection and getSectionForPosition map between side-bar letters and list rows.
 */
package net.syvato.shanglv.main.airtickets.strategy;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.adapter2.CityAirportAdapter;
import app.util.CityInfoComparator;
import app.util.Logger;
import app.util.PinyinHelper;
import app.util.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import net.syvato.shanglv.R;
import net.syvato.shanglv.base.BaseActivity;
import net.syvato.shanglv.main.info.CityInfo;
import net.syvato.shanglv.rewriteviews.SideBar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChooseAirportActivity extends BaseActivity {
	RelativeLayout titleLeftLayout;
	private TextView titleMiddleView;
	ListView countryList;
	private SideBar sideBar;
	private TextView dialogText;
	CityAirportAdapter adapter;
	LinearLayout titleLayout;
	TextView catalogText;
	private LinearLayout linearLayout;
	Button buttonOne;
	Button buttonTwo;

	private PinyinHelper pinyinHelper;
	private CityInfoComparator sortComparator;
	int selectedPosition = -1;
	/**
	 * This is the adapter's backing list. After loading it holds the hot cities first, followed by
	 * the sorted cities.
	 */
	List<CityInfo> allCities = new ArrayList<CityInfo>();
	List<CityInfo> hotCities = new ArrayList<CityInfo>();
	/**
	 * Set when the hot cities arrive; applySortedData waits on this flag and on allCities being
	 * non-empty.
	 */
	private boolean hotCitiesLoaded = false;
	/**
	 * Sent as IsDomc in both requests and compared with "D" in mapHotCityName to pick the header
	 * text.
	 */
	String domesticFlag = "D";

	@Override
	protected int getLayoutId() {
		return R.layout.activity_choose_airport;
	}

	@Override
	protected void initView() {
		initViews();
		loadCities();
	}

	/**
	 * Requests the hot cities; a JSON failure while building the request dismisses the popup and
	 * is logged.
	 */
	private void showNetworkPrompt() {
		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("xmlrootnode", "M_GetHotCityInfo_1_0");
			jsonObject.put("IsDomc", domesticFlag);
			getApiClient().sendRequest(this, jsonObject);
		} catch (JSONException e) {
			dismissPop();
			Logger.error(getClass().getName(), e.toString());
		}
	}

	@Override
	public void onSuccess(JSONObject result) {
		super.onSuccess(result);
		try {
			// A city with an empty airport name is logged and left out of allCities.
			if (result.has("CityInfo")) {
				JSONArray array = result.getJSONArray("CityInfo");
				pinyinHelper = PinyinHelper.getInstance();
				for (int i = 0; i < array.length(); i++) {
					CityInfo cityInfo = new CityInfo();
					JSONObject jsonObject = array.getJSONObject(i);
					cityInfo.setCityName(jsonObject.getString("CityName"));
					cityInfo.setCityCode(jsonObject.getString("CityCode"));
					cityInfo.setAirPortName(jsonObject
							.getString("AirPortName"));
					cityInfo.setIsDomc(jsonObject.getString("IsDomc"));
					if (StringUtils.isEmpty(cityInfo.getAirPortName())) {
						Logger.warn(getClass().getName(), cityInfo.getCityName()
								+ " airport is null");
					} else {
						String pinyin = pinyinHelper.toPinyin(cityInfo
								.getAirPortName());
						// The sort letter is the first pinyin character in upper case; no pinyin,
						// or a first character outside A to Z, gives "#". E.g. pinyin starting
						// with "s" gives "S".
						String sortLetter = "#";
						if (pinyin == null || pinyin.length() == 0) {
							Logger.warn("ChooseAirport",
									jsonObject.getString("CityCode") + ","
											+ jsonObject
													.getString("AirPortName"));
						} else {
							sortLetter = pinyin.substring(0, 1).toUpperCase(
									Locale.getDefault());
						}
						if (sortLetter.matches("[A-Z]")) {
							cityInfo.setSortLetters(sortLetter
									.toUpperCase(Locale.getDefault()));
						} else {
							cityInfo.setSortLetters("#");
						}
						allCities.add(cityInfo);
					}
				}
				// Only this branch and the failure paths call dismissPop, so the popup stays open
				// until the all-cities reply is handled.
				applySortedData();
				dismissPop();
			} else if (result.has("HotCityInfo")) {
				JSONArray array = result.getJSONArray("HotCityInfo");
				for (int i = 0; i < array.length(); i++) {
					CityInfo cityInfo = new CityInfo();
					JSONObject jsonObject = array.getJSONObject(i);
					cityInfo.setCityName(jsonObject.getString("CityName"));
					cityInfo.setCityCode(jsonObject.getString("CityCode"));
					cityInfo.setAirPortName(jsonObject
							.getString("AirPortName"));
					cityInfo.setIsDomc(jsonObject.getString("IsDomc"));
					// Hot entries take the hot label as their sort letters, which mapHotCityName
					// and the section lookups match on.
					cityInfo.setSortLetters(getString(R.string.hot));
					hotCities.add(cityInfo);
				}
				hotCitiesLoaded = true;
				applySortedData();
			} else {
				// Replies with neither key close the popup and are passed to the base handler
				// again.
				dismissPop();
				super.onSuccess(result);
			}
		} catch (JSONException e) {
			dismissPop();
			Logger.error(getClass().getName(), e.toString());
		}
	}

	// Fills the list only once both the hot cities and all cities have arrived
	private void applySortedData() {
		// Both replies call this method, so whichever reply arrives second passes the check and
		// fills the list.
		if (!hotCitiesLoaded || allCities.size() == 0) {
			return;
		}
		// Sorting comes before the insert so the hot entries stay on top whatever the comparator
		// does with them.
		Collections.sort(allCities, sortComparator);
		allCities.addAll(0, hotCities);
		catalogText.setVisibility(View.VISIBLE);
		// The fixed header shows the first row's section. With hot cities present that is the hot
		// label, mapped to display text; with none it is the first sorted letter, e.g. "A".
		catalogText.setText(mapHotCityName(allCities.get(0).getSortLetters()));
		adapter.setCities(allCities);
	}

	final void loadCities() {
		// The popup opens first, then the hot and all-cities requests are sent. applySortedData
		// accepts the replies in either order.
		showPopAfter(countryList);
		showNetworkPrompt();
		requestCities();
	}

	private void requestCities() {
		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("xmlrootnode", "M_GetCityInfo_1_0");
			jsonObject.put("CityText", "");
			jsonObject.put("IsDomc", domesticFlag);
			getApiClient().sendRequest(this, jsonObject);
		} catch (JSONException e) {
			dismissPop();
			Logger.error(getClass().getName(), e.toString());
		}
	}

	/**
	 * Only the hot label is translated into a domestic or international heading; any other section
	 * letter is returned unchanged.
	 */
	String mapHotCityName(String hotFlag) {
		String mappedName = hotFlag;
		if (hotFlag.equals(getString(R.string.hot))) {
			if (domesticFlag.equals("D")) {
				mappedName = "国内城市热门机场";
			} else {
				mappedName = "国际城市热门机场";
			}
		}
		return mappedName;
	}

	private void initViews() {
		sortComparator = new CityInfoComparator();
		titleLayout = (LinearLayout) findViewById(R.id.title_layout);
		catalogText = (TextView) findViewById(R.id.title_layout_catalog);
		titleMiddleView = (TextView) findViewById(R.id.title_middle);
		titleMiddleView.setText(getResources()
				.getString(R.string.select_airport));
		titleLeftLayout = (RelativeLayout) findViewById(R.id.title_left);
		titleLeftLayout
				.setOnClickListener(new CancelAirportSelectionListener(this));

		linearLayout = (LinearLayout) findViewById(R.id.linear);
		sideBar = new SideBar(this);
		// The side bar offers a hot entry followed by A to Z, matching the sort letters that
		// onSuccess assigns.
		sideBar.setB(new String[] { "热门", "A", "B", "C", "D", "E", "F", "G",
				"H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S",
				"T", "U", "V", "W", "X", "Y", "Z" });
		dialogText = (TextView) findViewById(R.id.dialog);
		sideBar.setTextView(dialogText);
		sideBar.setTextView(dialogText);
		countryList = (ListView) findViewById(R.id.country_lvcountry);
		sideBar.setOnTouchingLetterChangedListener(new SideBarLetterListener(
				this));
		AbsListView.LayoutParams params = new AbsListView.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		sideBar.setLayoutParams(params);
		linearLayout.addView(sideBar);
		adapter = new CityAirportAdapter(this, allCities);
		// Airport display type makes the adapter present rows as airports.
		adapter.setDisplayType(CityAirportAdapter.DisplayType.Airport);
		countryList.setAdapter(adapter);

		// The scroll listener and the row-click listener both receive this activity and read its
		// fields and section helpers.
		countryList.setOnScrollListener(new AirportListScrollListener(this));
		countryList.setOnItemClickListener(new AirportCitySelectListener(this));

		buttonOne = (Button) findViewById(R.id.button_one);
		buttonTwo = (Button) findViewById(R.id.button_two);
		buttonOne.setOnClickListener(new ResetAirportListClickListener(this));
		buttonTwo.setOnClickListener(new ChooseAirportCityTabListener(this));

	}

	/**
	 * Treats its argument as a row index and returns the char code of that row's first sort
	 * letter, e.g. "B" gives 66. It returns -1 for an empty list, and an index outside a non-empty
	 * list throws.
	 */
	public int getSectionForPosition(int section) {
		return allCities.size() > 0 ? (int) allCities.get(section)
				.getSortLetters().charAt(0) : -1;
	}

	/**
	 * Linear scan that returns the first row whose upper-cased first sort character equals
	 * section, e.g. 66 finds the first "B" row; it returns -1 when no row matches.
	 */
	public int getPositionForSection(int section) {
		for (int i = 0; i < this.allCities.size(); i++) {
			if (this.allCities.get(i).getSortLetters()
					.toUpperCase(Locale.getDefault()).charAt(0) == section) {// 转成大写，这样小写也可以的
				return i;
			}
		}
		return -1;
	}

	@Override
	protected void onBroadcastReceived(Intent intent) {

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The escape key sets result code 0 with an empty intent, and the default key handling
		// still runs afterwards.
		if (keyCode == KeyEvent.KEYCODE_ESCAPE) {
			setResult(0, new Intent());
		}
		return super.onKeyDown(keyCode, event);
	}
}
