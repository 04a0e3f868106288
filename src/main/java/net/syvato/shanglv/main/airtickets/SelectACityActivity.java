/*
 * Lets the user pick a flight city from a domestic list and an international list, each topped by
 * a header with recent and hot city grids and a current-location line. On start it shows the lists
 * cached in CityTable when both full lists exist, otherwise downloads them, and it always asks the
 * server for base-data timestamps. Replies arrive in onSuccess as a chain: a new or missing
 * timestamp triggers the hot-city request, the hot-city reply triggers the full city request, and
 * the full reply fills, caches and redraws both lists. The timestamp reply also starts a one-shot
 * AMap location that fills the headers' city text.
 */
package net.syvato.shanglv.main.airtickets;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.adapter2.CityAirportIndexAdapter;
import app.adapter2.CityListAdapter;
import app.adapter2.CombinedCityAdapter;
import app.db.CityTable;
import app.util.CityInfoComparator;
import app.util.CommonUtils;
import app.util.PinyinHelper;
import app.util.SharedPrefsHelper;
import app.util.XmlUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import net.syvato.shanglv.R;
import net.syvato.shanglv.base.BaseActivity;
import net.syvato.shanglv.main.info.CityInfo;
import net.syvato.shanglv.rewriteviews.GridViewNoScroll;
import net.syvato.shanglv.rewriteviews.SideBar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class SelectACityActivity extends BaseActivity implements AMapLocationListener {
    ListView domListView, intlListView;
    CombinedCityAdapter domAdapter;
    CityAirportIndexAdapter intlAdapter;
    EditText filterEdit;
    private CityInfoComparator pinyinComparator;
    private LinearLayout sideBarContainer;
    private TextView dialogText;
    private SideBar sideBar;
    /**
     * Replaced in initView by the cityCode intent extra, which is null when absent, and handed to
     * every CityListAdapter.
     */
    private String cityCode = "";
    LinearLayout titleLayout;
    TextView titleCatalog;
    private View intlHeaderView;
    private View domHeaderView;
    Button buttonOne;
    Button buttonTwo;
    int lastFirstVisibleItem = -1;
    int lastIntlFirstVisibleItem = -1;
    String isDomc = "D";
    /**
     * AirCity timestamp from the latest timestamp reply. It is held until an unfiltered full list
     * has been cached, then written to prefs and cleared.
     */
    private String pendingTimeStamp;
    /**
     * Set on the first error reply so the restart from the hot cities happens at most once per
     * activity instance.
     */
    private boolean errorRetried = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_a_city;
    }

    @Override
    protected void initView() {
        cityCode = getIntent().getStringExtra("cityCode");
        pinyinComparator = new CityInfoComparator();
        initTitleViews();
        initFilterEdit();
        initDomListView();
        initIntlListView();

        // Tags 3 and 4 hold the domestic and international hot cities, and 5 and 6 the full lists;
        // the reply handlers write the same tags with replaceByTag.
        domHotCities = CityTable.queryByTag(this, "3");
        intlHotCities = CityTable.queryByTag(this, "4");
        domCities = CityTable.queryByTag(this, "5");
        intlCities = CityTable.queryByTag(this, "6");
        // The download is skipped only when both full lists are cached; if either is empty, the
        // whole hot-then-full chain runs again.
        if (domCities.size() > 0 && intlCities.size() > 0) {
            refreshDomCityList();
            refreshIntlCityList();
        } else {
            requestHotCityInfo();
        }

        // Sent on every start, so a changed server timestamp can still trigger a download after
        // cached lists were shown.
        showNetworkPrompt();
    }

    /**
     * Builds an XML request with root M_BaseDataTimeStamp_1_0 and sends it through the dialog
     * helper; the BaseDataTimeStampList branch of onSuccess handles the reply.
     */
    private void showNetworkPrompt() {
        Document request = XmlUtils.createDocument();
        Element rootNode = XmlUtils.createElement(request, "M_BaseDataTimeStamp_1_0");
        getDialogHelper().sendRequest(this, request, rootNode, "");
    }

    /**
     * First step of the download chain. Its HotCityInfo reply is cached and then followed by
     * requestCityInfo.
     */
    private void requestHotCityInfo() {
        try {
            JSONObject requestObject = new JSONObject();
            requestObject.put("xmlrootnode", "M_GetHotCityInfo_1_0");
            requestObject.put("IsDomc", "A");

            getApiClient().sendRequest(this, requestObject);
        } catch (JSONException e) {

        }
    }

    /**
     * Asks for the cities matching the current filter text. The reply echoes the keyword as
     * KeyWord, which onSuccess checks against the field before using it, and only a reply for an
     * empty filter gets cached.
     */
    final void requestCityInfo() {
        try {
            JSONObject requestObject = new JSONObject();
            requestObject.put("xmlrootnode", "M_GetCityInfo_1_0");
            requestObject.put("CityText", filterEdit.getText().toString());
            requestObject.put("IsDomc", "A");
            getApiClient().sendRequest(this, requestObject);
        } catch (JSONException e) {

        }
    }

    /**
     * Sorts the domestic cities with the pinyin comparator and lays out the header before handing
     * the list to the adapter. With no filter text, the recent and hot grids are each shown when
     * non-empty, otherwise their section is hidden; when both are empty the header collapses.
     * While filtering, the header always collapses. The catalog title takes the sort letter of the
     * first entry of the next filled section; for example, no recent cities but some hot ones
     * shows the hot cities' letter.
     */
    private void refreshDomCityList() {
        Collections.sort(domCities, pinyinComparator);
        if (filterEdit.getText().toString().length() == 0) {
            if (domRecentCities.size() > 0) {
                GridViewNoScroll gridViewNoScroll = (GridViewNoScroll) domHeaderView.findViewById(R.id.gridViewNoScroll1);
                gridViewNoScroll.setSelector(new ColorDrawable(Color.TRANSPARENT));
                gridViewNoScroll.setAdapter(new CityListAdapter(this, domRecentCities, cityCode));
                gridViewNoScroll.setOnItemClickListener(new CityHistoryItemListener(this));
            } else {
                ((LinearLayout) domHeaderView.findViewById(R.id.ll_hcity)).setVisibility(View.GONE);
                if (domHotCities.size() > 0) {
                    titleCatalog.setText(domHotCities.get(0).getSortLetters());
                }
            }
            if (domHotCities.size() > 0) {
                GridViewNoScroll gridViewNoScroll = (GridViewNoScroll) domHeaderView.findViewById(R.id.gridViewNoScroll2);
                gridViewNoScroll.setSelector(new ColorDrawable(Color.TRANSPARENT));
                gridViewNoScroll.setOnItemClickListener(new RecentCityItemClickListener(this));
                gridViewNoScroll.setAdapter(new CityListAdapter(this, domHotCities, cityCode));
            } else {
                ((LinearLayout) domHeaderView.findViewById(R.id.ll_hotcity)).setVisibility(View.GONE);
                if (domCities.size() > 0) {
                    titleCatalog.setText(domCities.get(0).getSortLetters());
                }
            }
            if (domHotCities.size() <= 0 && domRecentCities.size() <= 0) {
                // A negative top padding equal to the header's height pulls it out of view. It is
                // applied only once the header has been measured, because getHeight returns 0
                // before layout.
                if (domHeaderView.getHeight() != 0) {
                    domHeaderView.setPadding(0, -1 * domHeaderView.getHeight(), 0, 0);
                }
                domHeaderView.setVisibility(View.GONE);
            } else {
                // Resets any earlier collapse, because the same header view is reused on every
                // refresh.
                domHeaderView.setPadding(0, 0, 0, 0);
                domHeaderView.setVisibility(View.VISIBLE);
            }
        } else {
            if (domCities.size() > 0) {
                titleCatalog.setText(domCities.get(0).getSortLetters());
            }
            if (domHeaderView.getHeight() != 0) {
                domHeaderView.setPadding(0, -1 * domHeaderView.getHeight(), 0, 0);
            }
            domHeaderView.setVisibility(View.GONE);

        }
        titleCatalog.setVisibility(View.VISIBLE);
        // The adapter gets the same list object it was created with, now refilled and re-sorted.
        domAdapter.setCities(domCities);
    }

    /**
     * Same layout steps as refreshDomCityList, applied to the international list and header with
     * its own grid click listeners.
     */
    private void refreshIntlCityList() {
        Collections.sort(intlCities, pinyinComparator);
        if (filterEdit.getText().toString().length() == 0) {
            if (intlRecentCities.size() > 0) {
                GridViewNoScroll gridViewNoScroll = (GridViewNoScroll) intlHeaderView.findViewById(R.id.gridViewNoScroll1);
                gridViewNoScroll.setSelector(new ColorDrawable(Color.TRANSPARENT));
                gridViewNoScroll.setAdapter(new CityListAdapter(this, intlRecentCities, cityCode));
                gridViewNoScroll.setOnItemClickListener(new HotCityItemClickListener(this));
            } else {
                ((LinearLayout) intlHeaderView.findViewById(R.id.ll_hcity)).setVisibility(View.GONE);
                if (intlHotCities.size() > 0) {
                    titleCatalog.setText(intlHotCities.get(0).getSortLetters());
                }
            }
            if (intlHotCities.size() > 0) {
                GridViewNoScroll gridViewNoScroll = (GridViewNoScroll) intlHeaderView.findViewById(R.id.gridViewNoScroll2);
                gridViewNoScroll.setSelector(new ColorDrawable(Color.TRANSPARENT));
                gridViewNoScroll.setOnItemClickListener(new NearbyCityItemClickListener(this));
                gridViewNoScroll.setAdapter(new CityListAdapter(this, intlHotCities, cityCode));
            } else {
                ((LinearLayout) intlHeaderView.findViewById(R.id.ll_hotcity)).setVisibility(View.GONE);
                if (intlCities.size() > 0) {
                    titleCatalog.setText(intlCities.get(0).getSortLetters());
                }
            }
            if (intlHotCities.size() <= 0 && intlRecentCities.size() <= 0) {
                if (intlHeaderView.getHeight() != 0) {
                    intlHeaderView.setPadding(0, -1 * intlHeaderView.getHeight(), 0, 0);
                }
                intlHeaderView.setVisibility(View.GONE);
            } else {
                intlHeaderView.setPadding(0, 0, 0, 0);
                intlHeaderView.setVisibility(View.VISIBLE);
            }
        } else {
            if (intlCities.size() > 0) {
                titleCatalog.setText(intlCities.get(0).getSortLetters());
            }
            if (intlHeaderView.getHeight() != 0) {
                intlHeaderView.setPadding(0, -1 * intlHeaderView.getHeight(), 0, 0);
            }
            intlHeaderView.setVisibility(View.GONE);
        }
        titleCatalog.setVisibility(View.VISIBLE);
        intlAdapter.setCities(intlCities);
    }

    @Override
    protected void onBroadcastReceived(Intent intent) {

    }


    @Override
    public void onSuccess(JSONObject jsonObject) {
        super.onSuccess(jsonObject);

        // Timestamp reply. Only the first entry of Type "AirCity" counts. The stored value is only
        // replaced once the full list has been cached, so the comparison uses the old stamp.
        if (jsonObject.has("BaseDataTimeStampList")) {
            String value = SharedPrefsHelper.getValue(SelectACityActivity.this, "FlightCityTimeStamp", "").toString();
            final JSONArray stampList = CommonUtils.getJsonArray(jsonObject, "BaseDataTimeStampList");
            boolean refresh = false;
            // If no entry has Type AirCity, refresh stays false and pendingTimeStamp keeps its
            // previous value.
            for (int i = 0, count = stampList.length(); i < count; i++) {
                JSONObject object = CommonUtils.getArrayJsonObject(stampList, i);
                if (!"AirCity".equals(CommonUtils.getJsonString(object, "Type")))
                    continue;
                String string = CommonUtils.getJsonString(object, "Timestamp");
                pendingTimeStamp = string;
                if ("".equals(value) || !string.equals(value)) {
                    refresh = true;
                }
                break;
            }
            if (refresh) {
                requestHotCityInfo();
            }
            // Location starts only after a timestamp reply; startLocation ignores repeat calls
            // while a request is pending.
            titleLayout.setVisibility(View.GONE);
            startLocation();
        }
        try {
            /**
             * 热门城市
             */
            if (jsonObject.has("HotCityInfo")) {
                // Both hot lists are rebuilt from this reply alone. Every entry gets the shared
                // hot label as its sort letter, and any IsDomc other than D goes to the
                // international list.
                domHotCities.clear();
                intlHotCities.clear();
                String hotcityJson = jsonObject.getString("HotCityInfo");
                Gson gson = new Gson();

                List<CityInfo> hotcitylist = gson.fromJson(hotcityJson, new CityListTypeToken(this).getType());
                for (int i = 0; i < hotcitylist.size(); i++) {
                    hotcitylist.get(i).setSortLetters(getString(R.string.hot));
                    if (hotcitylist.get(i).getIsDomc().equals("D")) {
                        domHotCities.add(hotcitylist.get(i));
                    } else {
                        intlHotCities.add(hotcitylist.get(i));

                    }
                }
                // Cached at once, whatever the filter text, before the full list is requested.
                CityTable.replaceByTag(this, domHotCities, "3");
                CityTable.replaceByTag(this, intlHotCities, "4");

                requestCityInfo();
                return;
            } else if (jsonObject.has("CityInfo")) {
                // A reply for a keyword other than the trimmed current filter text is ignored, so
                // a slower reply for earlier input cannot overwrite newer results.
                if (filterEdit.getText().toString().trim().equals(CommonUtils.getJsonString(jsonObject, "KeyWord"))) {
                    domCities.clear();
                    intlCities.clear();
                    PinyinHelper pinyinHelper = PinyinHelper.getInstance();
                    String hotcityJson = jsonObject.getString("CityInfo");
                    Gson gson = new Gson();
                    List<CityInfo> citylist = gson.fromJson(hotcityJson, new CityInfoListToken(this).getType());

                    for (int i = 0; i < citylist.size(); i++) {
                        String pinyin = pinyinHelper.toPinyin(citylist.get(i).getCityName());
                        // The upper-cased first character of the city name's pinyin becomes the
                        // sort letter, which the comparator and the catalog title use.
                        String sortString = pinyin.substring(0, 1).toUpperCase(Locale.getDefault());

                        citylist.get(i).setSortLetters(sortString);
                        if (citylist.get(i).getIsDomc().equals("D")) {
                            domCities.add(citylist.get(i));
                        } else {
                            intlCities.add(citylist.get(i));
                        }
                    }
                    // 仅在未输入关键字时缓存完整的城市列表
                    if (filterEdit.getText().toString().length() == 0) {
                        CityTable.replaceByTag(this, domCities, "5");
                        CityTable.replaceByTag(this, intlCities, "6");
                        // The timestamp is saved only here, after both full lists are cached, so
                        // an interrupted download runs again on the next visit.
                        if (pendingTimeStamp != null) {
                            SharedPrefsHelper.putValue(SelectACityActivity.this, "FlightCityTimeStamp", pendingTimeStamp);
                            pendingTimeStamp = null;
                        }
                    }

                    refreshDomCityList();
                    refreshIntlCityList();

                }
            } else if (jsonObject.has("M_ErrorInfo_1_0")) {
                // On an error reply, the full lists are emptied and the whole download restarts
                // once from the hot cities.
                domCities.clear();
                intlCities.clear();
                refreshDomCityList();
                refreshIntlCityList();
                if (!errorRetried) {
                    errorRetried = true;
                    requestHotCityInfo();
                }
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * The header is inflated without a parent and stays hidden until a refresh decides its
     * visibility. It is added before setAdapter, which older Android versions require.
     */
    private void initIntlListView() {
        intlHeaderView = LayoutInflater.from(this).inflate(R.layout.activity_select_a_intcity_item_head, null, false);
        intlHeaderView.setVisibility(View.GONE);
        intlListView = (ListView) findViewById(R.id.int_listview);

        // The adapter is bound to the intlCities list object itself. Field initializers run at
        // construction, so the list is already non-null here.
        intlAdapter = new CityAirportIndexAdapter(this, intlCities);
        intlListView.addHeaderView(intlHeaderView);

        intlListView.setAdapter(intlAdapter);
        intlListView.setOnScrollListener(new CityIndexScrollListener(this));
        intlListView.setOnItemClickListener(new CityPickItemClickListener(this));
    }

    /**
     * Mirrors initIntlListView for the domestic list, using the same header layout but a different
     * adapter and listeners.
     */
    private void initDomListView() {
        domHeaderView = LayoutInflater.from(this).inflate(R.layout.activity_select_a_intcity_item_head, null, false);
        domHeaderView.setVisibility(View.GONE);

        domListView = (ListView) findViewById(R.id.dom_listview);
        domAdapter = new CombinedCityAdapter(this, domCities);

        domListView.addHeaderView(domHeaderView);

        domListView.setAdapter(domAdapter);
        domListView.setOnScrollListener(new CityIndexScrollListenerB(this));
        domListView.setOnItemClickListener(new CityListItemListener(this));
    }

    private void initTitleViews() {
        titleLayout = (LinearLayout) findViewById(R.id.title_layout);
        titleCatalog = (TextView) findViewById(R.id.title_layout_catalog);
        // Hidden until a list refresh sets its first letter.
        titleCatalog.setVisibility(View.GONE);
        sideBarContainer = (LinearLayout) findViewById(R.id.linear);
        // The side bar is built in code, fills its container, and shows the touched letter in the
        // dialog text view.
        sideBar = new SideBar(this);
        dialogText = (TextView) findViewById(R.id.dialog);
        sideBar.setTextView(dialogText);
        sideBar.setOnTouchingLetterChangedListener(new CityLetterSideBarListener(this));
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(
                AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT);
        sideBar.setLayoutParams(params);
        sideBarContainer.addView(sideBar);
        ((RelativeLayout) findViewById(R.id.title_left)).setOnClickListener(new FinishClickListener(this));
        buttonOne = (Button) findViewById(R.id.button_one);
        buttonTwo = (Button) findViewById(R.id.button_two);
        buttonOne.setOnClickListener(new ListTabClickListener(this));
        buttonTwo.setOnClickListener(new GridTabClickListener(this));
    }

    private void initFilterEdit() {
        filterEdit = (EditText) findViewById(R.id.filter_edit);
        filterEdit.setOnFocusChangeListener(new CityFocusHintListener(this));
        // Text changes go to CitySearchTextWatcher. The filter text is what requestCityInfo sends
        // and what its replies are matched against.
        filterEdit.addTextChangedListener(new CitySearchTextWatcher(this));
    }

    /**
     * Non-null only while a location request is outstanding; onLocationChanged and onDestroy both
     * release and clear it.
     */
    private LocationManagerProxy locationProxy;
    /**
     * City from the last successful fix, without a trailing 市 character.
     */
    String currentCity;

    @Override
    protected void onDestroy() {
        // Stops updates from a request still pending when the screen closes.
        if (locationProxy != null) {
            locationProxy.removeUpdates(this);
            locationProxy.destroy();
            locationProxy = null;
        }
        super.onDestroy();
    }

    /**
     * Creates one request; while locationProxy is set, later calls do nothing. GPS is switched off
     * for this request.
     */
    private void startLocation() {
        if (locationProxy == null) {
            locationProxy = LocationManagerProxy.getInstance(this);
            locationProxy.requestLocationData("lbs", -1, 15, this);
            locationProxy.setGpsEnable(false);

        }

    }

    /**
     * These lists are shared by the network replies, the CityTable cache, the adapters and the
     * header grids. They are cleared and refilled in place rather than replaced, so the adapters
     * keep the same objects.
     */
    List<CityInfo> domCities = new ArrayList<CityInfo>();
    List<CityInfo> domHotCities = new ArrayList<CityInfo>();
    /**
     * The recent lists start empty here and only feed the first header grid.
     */
    List<CityInfo> domRecentCities = new ArrayList<CityInfo>();

    List<CityInfo> intlCities = new ArrayList<CityInfo>();
    List<CityInfo> intlHotCities = new ArrayList<CityInfo>();
    List<CityInfo> intlRecentCities = new ArrayList<CityInfo>();

    /**
     * Only the AMapLocation callback does work; the plain Android location callbacks are empty.
     */
    @Override
    public void onLocationChanged(Location location) {

    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onProviderDisabled(String provider) {

    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        TextView cityintl = ((TextView) intlHeaderView.findViewById(R.id.tv_ing_city));
        TextView citydom = ((TextView) domHeaderView.findViewById(R.id.tv_ing_city));

        // A fix counts only when it is non-null with error code 0. Otherwise both headers and a
        // toast report failure, and no click listener is attached.
        if (amapLocation != null && amapLocation.getAMapException().getErrorCode() == 0) {
            // 定位成功回调信息，设置相关消息
            currentCity = amapLocation.getCity();
            cityintl.setText(currentCity);
            citydom.setText(currentCity);
            // For example, a city name ending in 市 loses that last character in currentCity, while
            // the headers keep the full name.
            if (currentCity.lastIndexOf("市") == currentCity.length() - 1) {
                currentCity = currentCity.substring(0, currentCity.length() - 1);
            }
            cityintl.setOnClickListener(new CityConfirmClickListener(this));
            citydom.setOnClickListener(new CitySearchConfirmClickListener(this));
        } else {
            cityintl.setText("定位失败");
            citydom.setText("定位失败");
            Toast.makeText(SelectACityActivity.this, "定位失败", Toast.LENGTH_LONG).show();
        }
        // Whatever the outcome, the proxy is released after the first callback, so each
        // startLocation call yields a single fix.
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
