/*
 * Runs a train-ticket city picker: a filter box, an indexed city list read from TrainCityCache, a
 * side letter bar, and a list header with the located city, recent cities and hot cities. At start
 * it shows whatever the cache holds, then asks the server for base-data timestamps. If the stored
 * train-station stamp is missing or differs, it requests the full city list, whose reply replaces
 * the cache, saves the stamp and redraws the list. Each timestamp reply also starts a one-shot
 * network location whose city fills the header. The shared arrays allCities, hotCities and
 * commonCities feed refreshCityList, which runs on load, on the city-list reply and on every
 * filter edit.
 */
package net.syvato.shanglv.custom;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import app.adapter.CityIndexAdapter;
import app.adapter.CityListAdapter;
import util.CityJsonHelper;
import app.util.SharedPrefsHelper;
import app.util.XmlUtils;
import travel.cache.TrainCityCache;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;

import java.util.Date;

import net.syvato.shanglv.base.BaseHasTopActivity;
import net.syvato.shanglv.rewriteviews.GridViewNoScroll;
import net.syvato.shanglv.rewriteviews.SideBar;

import org.json.JSONArray;
import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * 
 * 火车票城市选择功能
 * 
 */
@SuppressLint("DefaultLocale")
public class ChoiceCityActivity extends BaseHasTopActivity implements
		TextWatcher, View.OnFocusChangeListener, AbsListView.OnScrollListener,
		AMapLocationListener, SideBar.LetterChangedListener {
	private EditText filterEdit;
	private TextView catalogTitleView;
	private ListView cityListView;
	private SideBar sideBar;
	private TextView dialogView;
	/**
	 * Train-station stamp from the latest timestamp reply, held until the city-list reply has been
	 * cached, then stored and cleared.
	 */
	private String pendingTimeStamp;
	/**
	 * Set by requestCityData so that a later error reply does not send a second city-list request.
	 */
	private boolean cityDataRequested = false;
	private LinearLayout titleLayout;
	private LinearLayout listContainer;
	private CityIndexAdapter cityAdapter;
	private View headerView;
	private LocationManagerProxy locationProxy;
	/**
	 * Last list position onScroll saw at the top while past the header; -1 at start, so the first
	 * scroll past the header always sets the pinned letter.
	 */
	private int firstVisibleItem = -1;
	/**
	 * Rows shown by cityAdapter; each row is a JSONArray whose index 2 gives the pinned letter
	 * (first character, upper-cased) and whose index 5 is a boolean read while scrolling.
	 */
	JSONArray allCities = new JSONArray();
	JSONArray hotCities = new JSONArray();
	JSONArray commonCities = new JSONArray();

	@Override
	protected int getLayoutId() {
		setTopBarTitle(net.syvato.shanglv.R.string.select_city, false, false);
		return net.syvato.shanglv.R.layout.activity_choice_city;
	}

	@Override
	protected void initData() {
		filterEdit = (EditText) findViewById(net.syvato.shanglv.R.id.edit_filter);
		filterEdit.setOnFocusChangeListener(this);
		filterEdit.addTextChangedListener(this);
		catalogTitleView = (TextView) findViewById(net.syvato.shanglv.R.id.title_layout_catalog);
		cityListView = (ListView) findViewById(net.syvato.shanglv.R.id.listview_city);
		sideBar = new SideBar(this);
		dialogView = (TextView) findViewById(net.syvato.shanglv.R.id.dialog);
		titleLayout = (LinearLayout) findViewById(net.syvato.shanglv.R.id.title_layout);
		titleLayout.setVisibility(View.GONE);
		listContainer = (LinearLayout) findViewById(net.syvato.shanglv.R.id.linear);
		// Centered loading text laid over the content; the list shows it as its empty view while
		// the adapter has no rows.
		TextView emptyTextView = new TextView(this);
		emptyTextView.setText(net.syvato.shanglv.R.string.city_loading);
		emptyTextView.setGravity(Gravity.CENTER);
		addContentView(emptyTextView, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		cityListView.setEmptyView(emptyTextView);
		sideBar.setTextView(dialogView);
		sideBar.setOnTouchingLetterChangedListener(this);
		initSideBar();
		// initHeader must run before refreshCityList, which reads headerView and cityAdapter; the
		// located-city text starts as the "city" extra.
		initHeader();
		((TextView) headerView
				.findViewById(net.syvato.shanglv.R.id.tv_ing_city))
				.setText(getIntent().getExtras().getString("city"));
		// An empty query returns the whole cache; if it is empty, the loading view stays until the
		// city-list reply arrives.
		allCities = TrainCityCache.searchTrainCities(this, "");

		if (allCities.length() > 0) {
			hotCities = TrainCityCache.getHotCities(this);
			commonCities = TrainCityCache.getTrainHistory(this);
			refreshCityList();
		}
		// Timestamps are requested even when cached cities exist, so a stale cache is detected and
		// refetched.
		requestTimeStamps();

	}

	@Override
	public void onTouchingLetterChanged(String s) {
		// The header occupies list position 0, so the adapter position is shifted by one; a letter
		// whose section starts at adapter row 12 selects list position 13. A letter with no
		// section jumps to the top.
		int position = cityAdapter.getPositionForSection(s.charAt(0));
		if (position != -1) {
			cityListView.setSelection(position + 1);
		} else {
			cityListView.setSelection(0);
		}
	}

	@Override
	public void onFocusChange(View arg0, boolean hasFocus) {
		// The hint is cleared while the field has focus and restored when focus leaves.
		if (hasFocus) {
			filterEdit.setHint("");
		} else {
			filterEdit.setHint(net.syvato.shanglv.R.string.bejing);
		}

	}

	@Override
	public void afterTextChanged(Editable arg0) {

	}

	@Override
	public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
			int arg3) {

	}

	@Override
	public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
		// Every edit re-queries the cache with the new text and rebuilds the list.
		refreshCityList();

	}

	/**
	 * 请求城市列表数据
	 */
	private void requestCityData() {
		// The reply to this JSON request carries "trainstation_data" and is handled in onSuccess.
		cityDataRequested = true;
		JSONObject jsonObject = new JSONObject();
		CityJsonHelper.putJsonString(jsonObject, "xmlrootnode",
				"M_GetTrainCityInfo_1_0");
		CityJsonHelper.putJsonString(jsonObject, "TimeStamp",
				CityJsonHelper.formatDate(new Date(),
						"yyyy-MM-dd HH:mm:ss"));
		getApiClient().sendRequest(ChoiceCityActivity.this, jsonObject);

	}

	/**
	 * 请求更新时间戳
	 */
	private void requestTimeStamps() {
		// The reply to this XML request carries "BaseDataTimeStampList" and is handled in
		// onSuccess.
		Document doc = XmlUtils.createDocument();
		Element root = XmlUtils.createElement(doc, "M_BaseDataTimeStamp_1_0");
		getDialogHelper().sendRequest(ChoiceCityActivity.this, doc, root, "");

	}

	@Override
	public void onSuccess(JSONObject jsonObject) {
		super.onSuccess(jsonObject);
		// Replies are told apart by their top-level key: timestamps, city data, or an error.
		if (jsonObject.has("BaseDataTimeStampList")) {
			// The stored stamp is only replaced once the city list has been cached, so the
			// comparison below is against the previous value.
			String storedStamp = SharedPrefsHelper.getValue(ChoiceCityActivity.this,
					"TrainStationTimeStamp", "").toString();
			boolean isUpdate = false;
			JSONArray array = CityJsonHelper.getJsonArray(jsonObject,
					"BaseDataTimeStampList");
			for (int i = 0, l = array.length(); i < l; i++) {
				JSONObject item = CityJsonHelper.getArrayJsonObject(array, i);
				if ("TrainStation".equals(CityJsonHelper.getJsonString(item,
						"Type"))) {
					String timestamp = CityJsonHelper.getJsonString(item,
							"Timestamp");
					pendingTimeStamp = timestamp;
					// A refetch happens when no stamp is stored or the server stamp differs; with
					// an equal stamp the cached list is kept. Only the first "TrainStation" entry
					// counts, and with none, nothing is requested.
					if ("".equals(storedStamp) || !timestamp.equals(storedStamp)) {
						isUpdate = true;
					}
					break;
				}
			}
			if (isUpdate) {
				requestCityData();
			}
			// As in the flight and hotel city pickers, location starts on every timestamp reply.
			startLocation();
		} else if (jsonObject.has("trainstation_data")) {
			TrainCityCache.replaceTrainCities(this, CityJsonHelper
					.getJsonArray(jsonObject, "trainstation_data"));
			// The stamp is saved only after the cache is replaced; if no city-list reply arrives,
			// the old stamp remains and the next timestamp check requests the list again.
			if (pendingTimeStamp != null) {
				SharedPrefsHelper.putValue(ChoiceCityActivity.this,
						"TrainStationTimeStamp", pendingTimeStamp);
				pendingTimeStamp = null;
			}

			// All three arrays are reloaded from the refreshed cache before redrawing.
			allCities = TrainCityCache.searchTrainCities(this, "");

			hotCities = TrainCityCache.getHotCities(this);
			commonCities = TrainCityCache.getTrainHistory(this);
			refreshCityList();

		} else if (jsonObject.has("M_ErrorInfo_1_0")) {
			// An error reply leads to a city list request, unless one was already sent.
			if (!cityDataRequested) {
				requestCityData();
			}
		}

	}

	private void refreshCityList() {
		// An empty filter shows the full list with the header grids; any text shows only matches
		// and hides the header.
		if (filterEdit.getText().toString().length() == 0) {
			allCities = TrainCityCache.searchTrainCities(this, "");
			// The recent-cities grid is filled only when history exists; otherwise its section is
			// hidden.
			if (commonCities.length() > 0) {
				GridViewNoScroll gridViewNoScroll = (GridViewNoScroll) headerView
						.findViewById(net.syvato.shanglv.R.id.gridViewNoScroll1);
				gridViewNoScroll.setSelector(new ColorDrawable(
						Color.TRANSPARENT));
				CityListAdapter cityListAdapter = new CityListAdapter(this,
						commonCities, getIntent().getExtras().getString("city"));
				gridViewNoScroll.setAdapter(cityListAdapter);
				gridViewNoScroll
						.setOnItemClickListener(new ChoiceCityListClickListener(
								this));
			} else {
				((LinearLayout) headerView
						.findViewById(net.syvato.shanglv.R.id.ll_hcity))
						.setVisibility(View.GONE);
				if (commonCities.length() > 0) {
					JSONArray a = CityJsonHelper.getArrayJsonArray(
							commonCities, 0);
					catalogTitleView.setText(CityJsonHelper.getArrayString(a, 2)
							.substring(0, 1).toUpperCase());
				}

			}
			// The hot-cities grid follows the same rule as the recent-cities grid.
			if (hotCities.length() > 0) {
				GridViewNoScroll gridViewNoScroll = (GridViewNoScroll) headerView
						.findViewById(net.syvato.shanglv.R.id.gridViewNoScroll2);
				gridViewNoScroll.setSelector(new ColorDrawable(
						Color.TRANSPARENT));
				CityListAdapter cityListAdapter = new CityListAdapter(this,
						hotCities, getIntent().getExtras().getString("city"));
				gridViewNoScroll.setAdapter(cityListAdapter);
				gridViewNoScroll
						.setOnItemClickListener(new ChoiceCityRecordClickListener(
								this));
			} else {
				((LinearLayout) headerView
						.findViewById(net.syvato.shanglv.R.id.ll_hotcity))
						.setVisibility(View.GONE);
				if (hotCities.length() > 0) {
					JSONArray a = CityJsonHelper
							.getArrayJsonArray(hotCities, 0);
					catalogTitleView.setText(CityJsonHelper.getArrayString(a, 2)
							.substring(0, 1).toUpperCase());
				}
			}

			// Besides GONE, the header gets a top padding of minus its measured height, so a
			// 240-pixel header gets -240; this is skipped while the height is still 0, and padding
			// is reset to 0 when shown.
			if (commonCities.length() > 0 || hotCities.length() > 0) {
				headerView.setPadding(0, 0, 0, 0);
				headerView.setVisibility(View.VISIBLE);
			} else {
				if (headerView.getHeight() != 0) {
					headerView.setPadding(0,
							headerView.getHeight() * -1, 0, 0);
				}
				headerView.setVisibility(View.GONE);
			}

		} else {
			// The trimmed text is the query; the pinned letter comes from the first match, so
			// "shanghai" at index 2 shows "S".
			allCities = TrainCityCache.searchTrainCities(this, filterEdit
					.getText().toString().trim());

			if (allCities.length() > 0) {

				JSONArray a = CityJsonHelper.getArrayJsonArray(allCities, 0);

				catalogTitleView.setText(CityJsonHelper.getArrayString(a, 2)
						.substring(0, 1).toUpperCase());

			}
			if (headerView.getHeight() != 0) {
				headerView.setPadding(0, headerView.getHeight() * -1, 0,
						0);
			}
			headerView.setVisibility(View.GONE);

		}

		catalogTitleView.setVisibility(View.VISIBLE);

		// The adapter always receives the current allCities, filtered or not.
		cityAdapter.setData(allCities);

	}

	/**
	 * 初始化城市列表头部
	 */
	private void initHeader() {
		// Inflated without a parent and hidden until refreshCityList decides to show it.
		headerView = LayoutInflater.from(this).inflate(
				net.syvato.shanglv.R.layout.activity_select_a_intcity_item_head,
				null, false);
		headerView.setVisibility(View.GONE);
		cityListView = (ListView) findViewById(net.syvato.shanglv.R.id.listview_city);
		cityAdapter = new CityIndexAdapter(this, allCities);
		// The header is added before setAdapter, which older platform versions require.
		this.cityListView.addHeaderView(headerView);
		cityListView.setAdapter(cityAdapter);
		this.cityListView.setOnScrollListener(this);
		this.cityListView.setOnItemClickListener(new CityItemClickListener(this));

	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// 判断当前滚动到哪个位置
		if (firstVisibleItem == 0) {
			// At position 0 the header is on top, so the pinned letter bar is hidden.
			titleLayout.setVisibility(View.GONE);
		} else {
			titleLayout.setVisibility(View.VISIBLE);
			if (firstVisibleItem != this.firstVisibleItem) {
				if (allCities.length() > 0) {
					ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) titleLayout
							.getLayoutParams();
					mlp.topMargin = 0;
					titleLayout.setLayoutParams(mlp);
					// The list position minus one skips the header: list position 5 maps to
					// adapter row 4.
					JSONArray a = CityJsonHelper.getArrayJsonArray(allCities,
							firstVisibleItem - 1);
					catalogTitleView.setText(CityJsonHelper.getArrayString(a, 2)
							.substring(0, 1).toUpperCase());
				}
			}

			if (allCities.length() > firstVisibleItem) {
				JSONArray a = CityJsonHelper.getArrayJsonArray(allCities,
						firstVisibleItem);
				// When that row's index 5 flag is true and the top child's bottom is above the
				// title's height, the title is pushed up by the difference: height 60 and bottom
				// 40 give topMargin -20.
				if (CityJsonHelper.getArrayBoolean(a, 5)) {
					View nextTitleView = view.getChildAt(0);
					if (nextTitleView != null) {
						int titleHeight = titleLayout.getHeight();
						int bottom = nextTitleView.getBottom();
						ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) titleLayout
								.getLayoutParams();
						if (bottom < titleHeight) {
							float pushedDistance = bottom - titleHeight;
							mlp.topMargin = (int) pushedDistance;
							titleLayout.setLayoutParams(mlp);
						} else {
							if (mlp.topMargin != 0) {
								mlp.topMargin = 0;
								titleLayout.setLayoutParams(mlp);
							}
						}
					}
				}
			}

			this.firstVisibleItem = firstVisibleItem;
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		switch (scrollState) {
		case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
			break;
		case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
			break;
		case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
			break;
		default:
			break;
		}

	}

	/**
	 * 初始化SideBar
	 */
	private void initSideBar() {
		AbsListView.LayoutParams params = new AbsListView.LayoutParams(
				AbsListView.LayoutParams.MATCH_PARENT,
				AbsListView.LayoutParams.MATCH_PARENT);
		sideBar.setLayoutParams(params);
		this.listContainer.addView(sideBar);
	}

	/**
	 * 开启定位
	 */

	private void startLocation() {
		// Only one proxy exists at a time, so repeated timestamp replies do not stack location
		// requests; the "lbs" provider with GPS off locates by network.
		if (locationProxy == null) {
			locationProxy = LocationManagerProxy.getInstance(this);
			locationProxy.requestLocationData("lbs", -1, 15, this);
			locationProxy.setGpsEnable(false);
		}
	}

	@Override
	protected void onDestroy() {
		// Releases the proxy if no location callback arrived before the screen closed.
		if (locationProxy != null) {
			locationProxy.removeUpdates(this);
			locationProxy.destroy();
			locationProxy = null;
		}
		super.onDestroy();
	}

	/**
	 * The platform LocationListener callbacks do nothing; only the AMap callback is used.
	 */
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
		TextView tView = (TextView) headerView
				.findViewById(net.syvato.shanglv.R.id.tv_ing_city);
		// A null location or a nonzero error code shows the failure text; otherwise the last
		// character is dropped from the city name, which is shown and bound to a click that
		// matches it.
		if (location != null
				&& location.getAMapException().getErrorCode() == 0) {
			String city = location.getCity().substring(0,
					location.getCity().length() - 1);
			tView.setText(city);
			tView.setOnClickListener(new CityMatchClickListener(this, city));
		} else {
			tView.setText("定位失败");
		}
		// The proxy is torn down after the first callback, so a later startLocation creates a
		// fresh one.
		if (locationProxy != null) {
			locationProxy.removeUpdates(this);
			locationProxy.destroy();
		}
		locationProxy = null;
		if (locationProxy != null) {
			locationProxy.removeUpdates(this);
			locationProxy.destroy();
		}
		locationProxy = null;
	}

}
