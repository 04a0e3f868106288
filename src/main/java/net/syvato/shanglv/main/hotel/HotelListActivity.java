/*
 * Shows a paged list of hotels matching a HotelSearchCriteria taken from the starting intent, and
 * lets the user narrow it by keyword, area, screening filters, price and star level, or change its
 * sort order. Each criteria change handled here resets currentPage to 1 and calls
 * requestHotelList, which sends the criteria as one JSON request; onSuccess then replaces the
 * adapter's list for the first page or appends later pages. The first request waits for a location
 * result: requestLocation starts the AMap proxy, and onLocationChanged stores the position (or
 * empty strings), sends the request and releases the proxy. Keyword, screening and area screens
 * report back through onActivityResult with request codes 1, 2 and 3, while keyword and finish
 * broadcasts arrive through onBroadcastReceived. The price-star and sort choices use full-screen
 * popups whose background and content layouts are kept in fields so dismissPopup can animate them
 * out.
 */
package net.syvato.shanglv.main.hotel;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import app.adapter2.HotelListAdapter;
import app.adapter2.HotelSortingAdapter;
import app.util.Logger;
import net.syvato.shanglv.R;
import net.syvato.shanglv.base.BaseHasTopActivity;
import net.syvato.shanglv.main.airtickets.TripStandardActivity;
import net.syvato.shanglv.main.info.HotelInfo;
import net.syvato.shanglv.main.info.HotelSearchCriteria;
import net.syvato.shanglv.main.info.KeyWordInfo;
import net.syvato.shanglv.rewriteviews.RangeSeekbar;
import net.syvato.shanglv.rewriteviews.xlistview.XSwipeListView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 酒店列表
 * <p>1.显示符合条件的酒店</p>
 * <p>2.查看详情</p>
 * <p>3.地址、酒店名称、价星、排序、筛选</p>
 */
public class HotelListActivity extends BaseHasTopActivity implements
        View.OnClickListener, AMapLocationListener, XSwipeListView.XListViewListener {
    /** 查询信息*/
    HotelSearchCriteria searchCriteria = new HotelSearchCriteria();

    /** 酒店列表控件*/
    private XSwipeListView listView;
    /** 酒店列表适配器*/
    HotelListAdapter hotelAdapter;
    /** 酒店列表*/
    List<HotelInfo> list = new ArrayList<HotelInfo>();
    /** 酒店信息列表*/
    private List<HotelInfo> hotelListInfo = new ArrayList<HotelInfo>();

    /** 距离*/
    private TextView distanceView;
    /** 全部个数*/
    private TextView allCountView;

    /** 筛选项个数*/
    private TextView screeningNumView;
    /** 区域个数*/
    private TextView areaNumView;
    /** 价星*/
    ImageView priceStarView;
    /** 排序*/
    TextView priceSortedView;
    /** 排序1*/
    TextView priceSortedView1;
    /** 排序2*/
    TextView priceSortedView2;
    /** 价格排序箭头*/
    ImageView priceArrowView;

    /** popup*/
    PopupWindow popupWindow;
    /** 内容布局*/
    private LinearLayout popupContentLayout;
    /** 背景布局*/
    private RelativeLayout popupBackgroundLayout;


    /** 无数据提示*/
    private TextView emptyView;

    /** 排序 */
    int sortIndex = 0;
    /** 当前页面*/
    int currentPage = 1;
    /** 区间最小值*/
    int priceMinIndex = 0;
    /** 区间最大值*/
    int priceMaxIndex = 5;
    /** 所选星级*/
    List<Integer> starIndexFrom = new ArrayList<Integer>(5);

    /**
     * Besides returning the layout, configures the shared top bar: the title view is kept as
     * allCountView, which onSuccess later fills with the total count, the search layout and the
     * right text both route their clicks to onClick.
     */
    @Override
    protected int getLayoutId() {
        setTopBarTitle(R.string.all,false,false);
        LinearLayout linearLayout = getSearchLayout();
        linearLayout.setVisibility(View.VISIBLE);
        linearLayout.setOnClickListener(this);
        allCountView = getTitleView();
        TextView textView = getRightTextView();
        textView.setText(R.string.trip_standard);//标准
        textView.setOnClickListener(this);
        return R.layout.activity_hotel_list;
    }

    /**广播*/
    @Override
    protected void onBroadcastReceived(Intent intent) {
        // Category "0" sets downtown, "1" brand, "2" district and "3" landmark, all from the
        // "id" extra. Any other value, including a missing one, sets the keywords from the
        // "keyword" extra.
        if (intent != null
                && intent.getAction().equals("com.jintai.hotel.keyword")) {
            String type = intent.getStringExtra("categery");

            if ("0".equals(type)) {
                searchCriteria.setDowntown(intent.getStringExtra("id"));
            } else if ("1".equals(type)) {
                searchCriteria.setBrandName(intent.getStringExtra("id"));
            } else if ("2".equals(type)) {
                searchCriteria.setDistrict(intent.getStringExtra("id"));
            } else if ("3".equals(type)) {
                searchCriteria.setLandmark(intent.getStringExtra("id"));
            } else {
                searchCriteria.setKeywords(intent.getStringExtra("keyword"));
            }
            // Resetting to page 1 makes the request ask for the first page, and a reply with
            // CurrentPage "1" makes onSuccess replace the shown list instead of appending to it.
            currentPage = 1;
            requestHotelList();
        } else {
            // Any other action is ignored, except the finish broadcast, which closes this screen.
            if (intent != null
                    && intent.getAction().equals("com.jintai.finish")) {
                finish();
            }
        }
    }

    @Override
    public void onClick(View view) {
        Intent it = null;
        // Request codes 1, 2 and 3 used below are matched in onActivityResult to the keyword,
        // screening and area results; the price-star and sort cases open popups in place instead.
        switch (view.getId()) {
            case R.id.tv_right_text://标准
                it = new Intent(this,TripStandardActivity.class);
                startActivity(it);
                break;
            case R.id.ll_search://底部进入关键字搜索
                it = new Intent(this, HotelKeywordActivity.class);
                it.putExtra("cityCode", searchCriteria.getCityCode());
                startActivityForResult(it, 1);
                break;
            case R.id.rl_screening:// 筛选
                it = new Intent(this, HotelScreeningActivity.class);
                it.putExtra("cityCode", searchCriteria.getCityCode());
                // The current brand, type and facility values go out under the same keys ("Brand",
                // "type", "Amenities") that onActivityResult reads back for request code 2.
                it.putExtra("Brand", searchCriteria.getBrandName());
                it.putExtra("type", searchCriteria.getHotelType());
                it.putExtra("Amenities", searchCriteria.getFacilities());
                startActivityForResult(it, 2);
                break;
            case R.id.rl_area:// 区域
                it = new Intent(this, HotelAdminRegionActivity.class);
                it.putExtra("cityCode", searchCriteria.getCityCode());
                // Downtown is sent as "ComLocation"; together with "District" and "Landmark" these
                // are the same keys read back for request code 3.
                it.putExtra("ComLocation", searchCriteria.getDowntown());
                it.putExtra("District", searchCriteria.getDistrict());
                it.putExtra("Landmark", searchCriteria.getLandmark());
                startActivityForResult(it, 3);
                break;
            case R.id.rl_price_star:// 价星筛选
                showStarPopup();
                break;
            case R.id.rl_price_sorted:// 排序
                showPriceSortPopup();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A screen closed without setting a result delivers null data, so the criteria stay
        // untouched and no request is sent.
        if (data == null) {
            return;
        }
        if (requestCode == 1) {// 搜索
            // The chosen keyword replaces any previous keywords; district, downtown, landmark and
            // screening values set earlier stay in the criteria.
            KeyWordInfo keywordinfo = (KeyWordInfo) data.getSerializableExtra("keywordinfo");

            searchCriteria.setKeywords(keywordinfo.getName());
            currentPage = 1;
            requestHotelList();

        } else if (requestCode == 2) {// 筛选
            String brand = data.getStringExtra("Brand");
            String type = data.getStringExtra("type");
            String Amenities = data.getStringExtra("Amenities");
            // The badge counts comma-separated entries over all three strings: brand "a,b", type
            // "" and Amenities "c" give 2 + 0 + 1 = 3. String.split drops trailing empty pieces,
            // so "a," counts as 1.
            int num = 0;
            if (brand != null && brand.length() > 0) {
                num = num + brand.split(",").length;
            }
            if (type != null && type.length() > 0) {
                num = num + type.split(",").length;
            }
            if (Amenities != null && Amenities.length() > 0) {
                num = num + Amenities.split(",").length;
            }

            // With no entries the badge is hidden rather than showing 0.
            if (num > 0) {
                screeningNumView.setText(num + "");
                screeningNumView.setVisibility(View.VISIBLE);
            } else {
                screeningNumView.setVisibility(View.GONE);
            }
            // Each value replaces the previous one as returned, including null or empty ones.
            searchCriteria.setBrandName(brand);
            searchCriteria.setHotelType(type);
            searchCriteria.setFacilities(Amenities);
            currentPage = 1;
            requestHotelList();

        } else if (requestCode == 3) {// 区域
            String ComLocation = data.getStringExtra("ComLocation");
            String District = data.getStringExtra("District");
            String Landmark = data.getStringExtra("Landmark");
            // Counted the same way as the screening badge; for example District "d1,d2" with the
            // other two empty shows 2.
            int num = 0;
            if (ComLocation != null && ComLocation.length() > 0) {
                num = num + ComLocation.split(",").length;
            }
            if (District != null && District.length() > 0) {
                num = num + District.split(",").length;
            }
            if (Landmark != null && Landmark.length() > 0) {
                num = num + Landmark.split(",").length;
            }

            if (num > 0) {
                areaNumView.setText(num + "");
                areaNumView.setVisibility(View.VISIBLE);
            } else {
                areaNumView.setVisibility(View.GONE);
            }
            searchCriteria.setDowntown(ComLocation);
            searchCriteria.setDistrict(District);
            searchCriteria.setLandmark(Landmark);
            currentPage = 1;
            requestHotelList();

        }
    }

    @Override
    protected void initData() {
        // Preselects star index 0, so the first star cell is highlighted the first time
        // showStarPopup opens; entries are indices 0–4 into that popup's five-cell array.
        starIndexFrom.add(0);
        // Both actions are handled in onBroadcastReceived.
        registerActions("com.jintai.hotel.keyword", "com.jintai.finish");
        // Replaces the default instance created at the field; the starting intent must carry
        // "SearchCriteri", because the checks below and requestHotelList use the result without a
        // null check.
        searchCriteria = (HotelSearchCriteria) getIntent().getSerializableExtra("SearchCriteri");
        distanceView = (TextView) findViewById(R.id.tv_distance);
        showPopAfter(distanceView);
        listView = (XSwipeListView) findViewById(R.id.listview);
        listView.setPullRefreshEnable(true);
        listView.setRightViewWidth((int) getResources().getDimension(R.dimen.s0));
        listView.setXListViewListener(this);
        // Load-more stays disabled until onSuccess receives a first page, so onLoadMore cannot
        // fire before any rows exist.
        listView.setPullLoadEnable(false);
        listView
                .setOnItemClickListener(new HotelListItemClickListener(this));

        // The adapter starts with the empty list field; onSuccess later hands it a new list
        // through setHotels.
        hotelAdapter = new HotelListAdapter(this, list);
        hotelAdapter.setOnItemClickListener(new HotelListDeleteListener(this));
        listView.setAdapter(hotelAdapter);
        // Must run before the badge checks below, which use areaNumView and screeningNumView
        // looked up there.
        bindFilterViews();


        // Any of district, downtown or landmark already set shows the area badge as "1", without
        // counting comma-separated entries the way onActivityResult does.
        if (searchCriteria.getDistrict() != null
                && searchCriteria.getDistrict().length() > 0) {
            areaNumView.setText("1");
            areaNumView.setVisibility(View.VISIBLE);
        }
        if (searchCriteria.getDowntown() != null
                && searchCriteria.getDowntown().length() > 0) {
            areaNumView.setText("1");
            areaNumView.setVisibility(View.VISIBLE);
        }
        if (searchCriteria.getLandmark() != null
                && searchCriteria.getLandmark().length() > 0) {
            areaNumView.setText("1");
            areaNumView.setVisibility(View.VISIBLE);
        }
        // Only a preset brand shows the screening badge here; a preset hotel type or facility list
        // does not.
        if (searchCriteria.getBrandName() != null
                && searchCriteria.getBrandName().length() > 0) {
            screeningNumView.setText("1");
            screeningNumView.setVisibility(View.VISIBLE);
        }
        // The list is not requested directly: onLocationChanged sends the first request once a
        // location result, good or failed, arrives.
        requestLocation();
    }

    /**
     * Builds one request from searchCriteria plus currentPage and passes it to sendRequest with
     * this activity, whose onSuccess parses the reply. A JSONException is only logged, and then
     * nothing is sent.
     */
    final void requestHotelList() {
        JSONObject json = new JSONObject();
        try {
            json.put("xmlrootnode", "M_GetHotelList_1_0");
            json.put("FeeType", searchCriteria.getTravelType());
            json.put("City", searchCriteria.getCityCode());
            json.put("CheckInDate", searchCriteria.getArrivalDate());
            json.put("CheckOutDate",searchCriteria.getDepartureDate());

            // The hotel type is a free string searched for the two category words; each flag is 1
            // when its word occurs and an empty string otherwise, so a type containing both words
            // sets both flags. getHotelType must not return null here.
            if (searchCriteria.getHotelType().indexOf("公寓") > -1) {
                json.put("IsApartment", 1);
            } else {
                json.put("IsApartment", "");
            }
            if (searchCriteria.getHotelType().indexOf("经济") > -1) {
                json.put("IsEconomy", 1);
            } else {
                json.put("IsEconomy", "");
            }
            json.put("Keywords", searchCriteria.getKeywords());

            json.put("District", searchCriteria.getDistrict());
            json.put("Downtown",searchCriteria.getDowntown());
            json.put("Landmark", searchCriteria.getLandmark());

            json.put("PriceRange", searchCriteria.getPriceRange());
            json.put("StarLevel", searchCriteria.getStarLevel());
            json.put("BrandName", searchCriteria.getBrandName());
            json.put("Facilities", searchCriteria.getFacilities());

            // onLocationChanged sets Lat and Lon as strings, to empty strings when no position was
            // obtained.
            json.put("CoordinateType", searchCriteria.getCoordinateType());
            json.put("Lat",searchCriteria.getLat());
            json.put("Lon",searchCriteria.getLon());

            // onLoadMore increments this counter, while refresh and every criteria change in this
            // class reset it to 1.
            json.put("CurrentPage", currentPage);
            json.put("SortBy",searchCriteria.getSortBy());
            json.put("SortType",searchCriteria.getSortType());
            getApiClient().sendRequest(this, json);
        } catch (JSONException e) {
            Logger.error(e.toString());
        }
    }

    /**
     * Every reply goes to super.onSuccess and dismissPop first; only one holding QueryHotels_2_0
     * updates the title, the list and the load-more state. A JSONException while reading it is
     * logged and leaves the list as it was.
     */
    @Override
    public void onSuccess(JSONObject arg0) {
        super.onSuccess(arg0);
        dismissPop();
        try {
            if (arg0.has("QueryHotels_2_0")) {
                JSONObject object = arg0.getJSONObject("QueryHotels_2_0");
                // Provisional title; the same view is set again at the end with the R.string.all
                // text and the total.
                allCountView.setText("全部（"+object.getString("Total")+"）");

                Gson gson = new Gson();

                // Gson reads the Hotels.Hotel value, taken as a JSON string, into a list of the
                // type given by HotelListTypeToken; hotelListInfo holds only this page.
                hotelListInfo = gson.fromJson(object.getJSONObject("Hotels").getString("Hotel"),new HotelListTypeToken(this).getType());

                // Each distance is prefixed with the marker, or with "当前" when the marker is
                // missing or empty. For example, marker "X" and distance "1.2km" give "X1.2km".
                // A distance of "-1" (no position) is left as it is, so the row shows none.
                String currentPlace = "当前";
                if (object.has("Marker")
                        && !object.getString("Marker").equals("")) {
                    currentPlace = object.getString("Marker");
                }

                for (int i = 0; i < hotelListInfo.size(); i++) {
                    if (!hotelListInfo.get(i).getDistance().equals("-1")) {
                        hotelListInfo.get(i).setDistance("" + currentPlace
                                + hotelListInfo.get(i).getDistance());
                    }
                }
                // CurrentPage arrives as a string. On "1" a fresh list is built and handed to the
                // adapter with setHotels, dropping earlier pages; any other page is appended to
                // list and the adapter is only notified.
                if (object.getString("CurrentPage").equals("1")) {
                    // Re-enables load-more, which a previous search may have turned off on
                    // reaching its last page.
                    if (!listView.getEnablePullLoad()) {
                        listView.setPullLoadEnable(true);
                    }
                    list = new ArrayList<HotelInfo>();
                    list.addAll(hotelListInfo);
                    hotelAdapter.setHotels(list);
                } else {
                    list.addAll(hotelListInfo);
                    hotelAdapter.notifyDataSetChanged();
                }

                // The placeholder is created and added to the content only once; a non-null
                // emptyView keeps later empty results from adding another, and the list shows it
                // whenever it has no rows.
                if (object.getString("Total").equals("0") && emptyView == null) {
                    TextView view = new TextView(this);
                    view.setText("暂无数据");
                    view.setGravity(Gravity.CENTER);
                    ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT);
                    addContentView(view, lp);
                    listView.setEmptyView(view);
                    emptyView = view;
                }
                // Ends both the refresh and the load-more indicator, whichever one started this
                // request.
                listView.stopRefresh();
                listView.stopLoadMore();
                listView.setRefreshTime("刚刚");
                // Example: CurrentPage "3" and TotalPage "3" disable load-more, so onLoadMore
                // cannot ask for a fourth page; the two values are compared as strings.
                if (object.getString("CurrentPage").equals(
                        object.getString("TotalPage"))) {
                    listView.setPullLoadEnable(false);
                }

                 allCountView.setText(getString(R.string.all) + "(" + object.getString("Total") + ")");
            }
        } catch (JSONException e) {
            Logger.error(e.toString());
        }
    }

    /**
     * Wires the four filter bars to onClick and caches the badge, star and sort views; initData
     * must call it before touching areaNumView or screeningNumView.
     */
    private void bindFilterViews() {
        ((RelativeLayout) findViewById(R.id.rl_screening))
                .setOnClickListener(this);
        ((RelativeLayout) findViewById(R.id.rl_area)).setOnClickListener(this);
        ((RelativeLayout) findViewById(R.id.rl_price_star))
                .setOnClickListener(this);
        ((RelativeLayout) findViewById(R.id.rl_price_sorted))
                .setOnClickListener(this);

        screeningNumView = (TextView) findViewById(R.id.tv_screening_num);
        areaNumView = (TextView) findViewById(R.id.tv_area_num);
        priceStarView = (ImageView) findViewById(R.id.img_price_star);
        priceSortedView = (TextView) findViewById(R.id.tv_price_sorted);
        priceSortedView1 = (TextView) findViewById(R.id.tv_price_sorted_1);
        priceSortedView2 = (TextView) findViewById(R.id.tv_price_sorted_2);
        priceArrowView = (ImageView) findViewById(R.id.img_price_arrow);
    }

    /**
     * Restarts from page 1. With a known position the list is requested at once; with an empty Lat
     * or Lon a new location request starts and onLocationChanged sends the list request. Lat and
     * Lon must be non-null strings.
     */
    @Override
    public void onRefresh() {
        currentPage = 1;
        if (!searchCriteria.getLat().equals("")
                && !searchCriteria.getLon().equals("")) {
            requestHotelList();
        } else {
            requestLocation();
        }

    }

    /**
     * Moves to the next page before requesting, so the request carries the incremented page; when
     * the position is missing, the location path sends that same page once a result arrives.
     */
    @Override
    public void onLoadMore() {
        currentPage++;
        if (!searchCriteria.getLat().equals("")
                && !searchCriteria.getLon().equals("")) {
            requestHotelList();
        } else {
            requestLocation();
        }

    }

    /****************************************** Popup ************************************************/
    //1.排序popup
    private void showPriceSortPopup() {

        // Each call inflates a new full-screen popup and replaces popupWindow, popupContentLayout
        // and popupBackgroundLayout, which dismissPopup and onKeyDown use afterwards.
        View view = LayoutInflater.from(this).inflate(
                R.layout.popup_hotel_price_star_sorting, null, false);

        popupWindow = new PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, false);

        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);

        popupContentLayout = (LinearLayout) view
                .findViewById(R.id.main);
        popupBackgroundLayout = (RelativeLayout) view
                .findViewById(R.id.all);

        ListView listView = (ListView) view.findViewById(R.id.listview);
        // The sorting adapter receives the current sortIndex; item clicks go to
        // HotelListSortListener and taps on the background layout to
        // HotelListRefreshClickListener.
        listView.setAdapter(new HotelSortingAdapter(this, sortIndex));
        listView.setOnItemClickListener(
                new HotelListSortListener(this));
        popupBackgroundLayout.setOnClickListener(
                new HotelListRefreshClickListener(this));

        // The background fades in from transparent while the content slides in with
        // bottom_to_middle, both over 300 ms.
        AlphaAnimation backgroundAnimation = new AlphaAnimation(0, 1);
        backgroundAnimation.setDuration(300);
        Animation contentAnimation = AnimationUtils.loadAnimation(this,
                R.anim.bottom_to_middle);
        contentAnimation.setDuration(300);

        // Animations start only after showAtLocation has attached the view to the window.
        popupWindow.showAtLocation(view,Gravity.CENTER,0,0);
        popupBackgroundLayout.startAnimation(backgroundAnimation);
        popupContentLayout.startAnimation(contentAnimation);
    }

    //2.筛选popup
    private void showStarPopup() {
        // The five star cells and their labels are gathered into parallel arrays indexed 0–4, so a
        // listener given index i and both arrays can change cell i and its label together.
        View view = LayoutInflater.from(HotelListActivity.this).inflate(
                R.layout.popup_hotel_price_star_choose, null, false);
        LinearLayout ll_star1 = (LinearLayout) view
                .findViewById(R.id.ll_star1);
        TextView txt_star1 = (TextView) view
                .findViewById(R.id.txt_1);
        LinearLayout ll_star2 = (LinearLayout) view
                .findViewById(R.id.ll_star2);
        TextView txt_star2 = (TextView) view
                .findViewById(R.id.txt_2);
        LinearLayout ll_star3 = (LinearLayout) view
                .findViewById(R.id.ll_star3);
        TextView txt_star3 = (TextView) view
                .findViewById(R.id.txt_3);
        LinearLayout ll_star4 = (LinearLayout) view
                .findViewById(R.id.ll_star4);
        TextView txt_star4 = (TextView) view
                .findViewById(R.id.txt_4);
        LinearLayout ll_star5 = (LinearLayout) view
                .findViewById(R.id.ll_star5);
        TextView txt_star5 = (TextView) view
                .findViewById(R.id.txt_5);

        LinearLayout[] ll_star = {ll_star1, ll_star2, ll_star3, ll_star4,
                ll_star5};
        TextView[] textview = {txt_star1, txt_star2, txt_star3, txt_star4,
                txt_star5};
        // 星级图片点击监听
        ll_star1.setTag(false);//是否被选中
        ll_star2.setTag(false);
        ll_star3.setTag(false);
        ll_star4.setTag(false);
        ll_star5.setTag(false);
        // Every cell starts tagged false, meaning unselected; each listener gets its own index and
        // both arrays.
        for (int i = 0; i < ll_star.length; i++) {
            ll_star[i].setOnClickListener(new HotelListStarFilterListener(this, i , ll_star, textview));
        }

        // Restores the earlier selection from starIndexFrom: the initial [0], for example, marks
        // only the first cell, setting its tag to true, its background to star_blue and its label
        // colour to main_small. Every stored index must lie within 0–4.
        for(int i=0;i<starIndexFrom.size();i++){
            ll_star[starIndexFrom.get(i)].setTag(true);
            ll_star[starIndexFrom.get(i)].setBackgroundResource(R.drawable.star_blue);
            textview[starIndexFrom.get(i)].setTextColor(getResources()
                    .getColor(R.color.main_small));
        }

        //区间选择条
        RangeSeekbar rangeSeekbar = (RangeSeekbar) view
                .findViewById(R.id.seekbar);
        // The range bar restarts at the saved indices, 0 and 5 by default; these fields and
        // starIndexFrom are package-private, so classes in this package can reach them.
        rangeSeekbar.setLeftSelection(priceMinIndex);
        rangeSeekbar.setRightSelection(priceMaxIndex);

        // Same window settings as the sort popup; this also replaces popupWindow and both layout
        // fields used by dismissPopup.
        popupWindow = new PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, false);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);

        popupContentLayout = (LinearLayout) view
                .findViewById(R.id.main);
        popupBackgroundLayout = (RelativeLayout) view
                .findViewById(R.id.all);
        //取消，确定
        TextView cancelButton = (TextView) view
                .findViewById(R.id.cancel);
        TextView okButton = (TextView) view.findViewById(R.id.ok);

        // Background taps, cancel and OK each get their own listener; the OK listener is given the
        // star cells and the range bar.
        popupBackgroundLayout.setOnClickListener(
                new HotelListSearchClickListener(this));
        cancelButton.setOnClickListener(new HotelListBackClickListener(this));
        okButton.setOnClickListener(new HotelListPriceFilterListener(this, ll_star, rangeSeekbar));

        //动画
        AlphaAnimation backgroundAnimation = new AlphaAnimation(0, 1);
        backgroundAnimation.setDuration(300);
        Animation contentAnimation = AnimationUtils.loadAnimation(
                HotelListActivity.this, R.anim.bottom_to_middle);
        contentAnimation.setDuration(300);

        //显示
        popupWindow.showAtLocation(
                view, Gravity.CENTER, 0, 0);
        // Same entry animation as the sort popup: background fade and bottom_to_middle slide, 300
        // ms each.
        popupBackgroundLayout.startAnimation(backgroundAnimation);
        popupContentLayout.startAnimation(contentAnimation);
    }

    /**
     * Only starts the exit animations: the background fades out and the content slides down with
     * middle_to_bottom over 300 ms. popupWindow.dismiss is not called here; the end of the content
     * animation is reported to PopupDismissAnimationListener. Both layout fields must already be
     * set, which opening either popup does.
     */
    final void dismissPopup() {

        AlphaAnimation ah = new AlphaAnimation(1, 0);
        ah.setDuration(300);
        Animation am = AnimationUtils.loadAnimation(this,
                R.anim.middle_to_bottom);
        am.setDuration(300);
        am.setAnimationListener(new PopupDismissAnimationListener(this));

        popupBackgroundLayout.startAnimation(ah);
        popupContentLayout.startAnimation(am);
    }


    //弹窗显示时按返回键先关闭弹窗
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With a popup showing, Back starts its exit animation; the key event is still passed to
        // super.onKeyDown in every case.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (popupWindow != null && popupWindow.isShowing()) {
                dismissPopup();
            }
        }
        return super.onKeyDown(keyCode, event);
    }
    /********************************************* popup end ***************************************************/

    /********************************************** map begin **************************************************/
    private LocationManagerProxy locationManager;

    /**
     * Creates the proxy only when none exists; onLocationChanged destroys it and sets the field to
     * null after each result, so the next call starts a new request instead of doing nothing.
     */
    private void requestLocation() {
        if (locationManager == null) {
            locationManager = LocationManagerProxy.getInstance(this);
            // 仅使用网络定位，距离间隔15米
            locationManager.requestLocationData(
                    "lbs", -1, 15, this);
            locationManager.setGpsEnable(false);
        }
    }


    @Override
    protected void onDestroy() {
        // Stops and releases the proxy when a location request is still pending as the screen
        // closes, for example before any result arrived.
        if (locationManager != null) {
            locationManager.removeUpdates(this);
            locationManager.destroy();
        }
        locationManager = null;
        super.onDestroy();
    }

    /**
     * The platform Location callbacks are left empty; results arrive only through the AMapLocation
     * overload below.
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

    /**
     * An error code of 0 counts as success: latitude and longitude are stored as strings and the
     * address is shown. Otherwise both are emptied, which makes the next onRefresh or onLoadMore
     * ask for a location again. The list is requested in both cases, then the proxy is released,
     * so each requestLocation yields a single result.
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null
                && aMapLocation.getAMapException().getErrorCode() == 0) {

            searchCriteria.setLat(aMapLocation.getLatitude() + "");
            searchCriteria.setLon(aMapLocation.getLongitude() + "");
            distanceView.setText(aMapLocation.getAddress());
        } else {
            searchCriteria.setLat("");
            searchCriteria.setLon("");
            distanceView.setText("暂时无法获取您的位置");
        }
        requestHotelList();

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
    /********************************************** map end **************************************************/
}
