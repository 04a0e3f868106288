/*
 * Lets the user pick a car-rental city from a locally cached list, with a recent-history grid in a
 * list header, a letter side bar and a typed filter. initData shows whatever RentCityCache already
 * holds, then always asks the server for data timestamps; onSuccess downloads the full city list
 * only when the stored stamp is unset or differs, writes it to the cache and redraws.
 * refreshCityList rebuilds the rows from the cache on each filter change, and onScroll keeps a
 * floating letter title in step with the top row.
 */
package net.syvato.shanglv.rent;

import android.annotation.SuppressLint;
import android.graphics.drawable.ColorDrawable;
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
import app.util.CommonUtils;
import app.util.SharedPrefsHelper;
import app.util.XmlUtils;

import net.syvato.shanglv.R;
import net.syvato.shanglv.base.BaseHasTopActivity;
import net.syvato.shanglv.rewriteviews.GridViewNoScroll;
import net.syvato.shanglv.rewriteviews.SideBar;

import org.json.JSONArray;
import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

import travel.cache.RentCityCache;

@SuppressLint("DefaultLocale")
public class ChoiceRentCityActivity extends BaseHasTopActivity implements
        TextWatcher, View.OnFocusChangeListener, AbsListView.OnScrollListener,
        SideBar.LetterChangedListener {
    private TextView catalogTitle, dialogText;
    private ListView cityListView;
    private LinearLayout hotCityLayout, titleLayout, contentLayout;
    private Boolean hotCityFlag;
    private SideBar sideBar;
    private EditText filterEdit;
    private CityIndexAdapter cityAdapter;
    private View headerView;
    /**
     * Adapter row shown at the top on the previous onScroll call; starting at -1 means the
     * floating title text is set on the first scroll past the header.
     */
    private int lastPosition = -1;
    /**
     * Set once the full city list has been requested, so an error reply does not send another
     * request.
     */
    private boolean cityListRequested = false;
    /**
     * Server stamp waiting to be saved; null when none is pending.
     */
    private String pendingTimeStamp;

    /**
     * City rows now shown in the index list; each row is a JSONArray whose element 2 supplies the
     * section letter and whose element 5 flags a row that starts a new section.
     */
    JSONArray jarray = new JSONArray();
    JSONArray array = new JSONArray();

    @Override
    protected int getLayoutId() {
        setTopBarTitle(R.string.select_city, false, false);
        return R.layout.activity_choice_city;
    }

    @Override
    protected void initData() {
        filterEdit = (EditText) findViewById(R.id.edit_filter);
        filterEdit.setOnFocusChangeListener(this);
        filterEdit.addTextChangedListener(this);

        catalogTitle = (TextView) findViewById(R.id.title_layout_catalog);
        cityListView = (ListView) findViewById(R.id.listview_city);
        sideBar = new SideBar(this, hotCityFlag);
        dialogText = (TextView) findViewById(R.id.dialog);
        titleLayout = (LinearLayout) findViewById(R.id.title_layout);
        titleLayout.setVisibility(View.GONE);
        contentLayout = (LinearLayout) findViewById(R.id.linear);

        // Placeholder the list shows while it has no rows, so the loading text stays until cached
        // or downloaded cities fill the adapter.
        TextView empty = new TextView(this);
        empty.setText(R.string.city_loading);
        empty.setGravity(Gravity.CENTER);

        addContentView(empty, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        cityListView.setEmptyView(empty);

        sideBar.setTextView(dialogText);
        sideBar.setOnTouchingLetterChangedListener(this);

        addSideBar();

        // Must run before headerView is read below and before refreshCityList, which both
        // dereference the header and its views.
        initHeaderAndAdapter();

        // The starting intent must carry extras with a "city" string; with no extras, getString on
        // the null bundle throws.
        Bundle bundle = getIntent().getExtras();
        TextView txt = (TextView) headerView.findViewById(R.id.tv_ing_city);
        txt.setText(bundle.getString("city"));

        // An empty search returns every cached city; with an empty cache the list keeps the
        // loading placeholder until the server replies.
        jarray = RentCityCache.searchCities(ChoiceRentCityActivity.this, "");

        if (jarray.length() > 0) {
            array = RentCityCache.getRecentHistory(ChoiceRentCityActivity.this);
            refreshCityList();
        }

        // Sent on every visit, even with a filled cache, so stale cached cities can be replaced.
        requestTimeStamp();

    }

    /**
     * Maps a side-bar letter to a list position, shifted by one because the header takes list
     * position 0: a section at adapter row 4 selects list row 5, and a -1 result scrolls back to
     * the top.
     */
    @Override
    public void onTouchingLetterChanged(String s) {
        int position = cityAdapter.getPositionForSection(Character.valueOf(s.charAt(0)));
        if (position != -1) {

            cityListView.setSelection(position + 1);
        } else {
            cityListView.setSelection(0);
        }

    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            filterEdit.setHint("");
        } else
            filterEdit.setHint(R.string.bejing);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        refreshCityList();
    }

    /**
     * Raises the flag before sending so a later error reply will not request again; an empty
     * CitySearchValue asks for all cities.
     */
    private void requestCityList() {
        cityListRequested = true;
        JSONObject jsonObject = new JSONObject();

        CommonUtils.putJsonString(jsonObject, "xmlrootnode",
                "M_QueryCarRentalCitys_1_0");
        CommonUtils.putJsonString(jsonObject, "CitySearchValue", "");
        getApiClient().sendJsonRequest(ChoiceRentCityActivity.this, jsonObject);
    }

    private void requestTimeStamp() {
        Document doc = XmlUtils.createDocument();
        Element root = XmlUtils.createElement(doc,
                "M_BaseDataTimeStamp_1_0");

        getDialogHelper().sendRequest(ChoiceRentCityActivity.this, doc, root, "");

    }

    /**
     * Dispatches on the reply's top-level key; branches are tried in order, so a reply holding
     * several of these keys takes only the first match.
     */
    @Override
    public void onSuccess(JSONObject json) {
        super.onSuccess(json);
        if (json.has("BaseDataTimeStampList")) {
            // Last saved stamp for the rental cities, kept under the preference key
            // "TrainStationTimeStamp"; empty when none was saved.
            String from = SharedPrefsHelper.getValue(this,
                    "TrainStationTimeStamp", "").toString();
            JSONArray array = CommonUtils
                    .getJsonArray(json, "BaseDataTimeStampList");

            boolean mustRequest = false;

            for (int i = 0, len = array.length(); i < len; i++) {
                JSONObject o = CommonUtils.getArrayJsonObject(array, i);
                String type = CommonUtils.getJsonString(o, "Type");

                if (!"CarRentalCitys".equals(type))
                    continue;

                String to = CommonUtils.getJsonString(o, "Timestamp");
                // The new stamp is compared with the old one read earlier (from), and stored only
                // once the city list has been cached, so a later visit refetches only when the
                // server stamp changes again. If no "CarRentalCitys" entry is present, nothing is
                // stored or requested.
                pendingTimeStamp = to;
                // An unset stamp forces a download; otherwise stored "X" against server "X" skips
                // it, while server "Y" triggers it.
                if ("".equals(from)) {
                    mustRequest = true;
                } else {
                    if (!to.equals(from)) {
                        mustRequest = true;
                    }
                }
                break;
            }

            if (mustRequest) {
                requestCityList();
            }
        } else if (json.has("CityData")) {
            RentCityCache.replaceCities(ChoiceRentCityActivity.this,
                    CommonUtils.getJsonArray(json, "CityData"));
            // A CityData reply that follows an error-driven request has no pending stamp, so the
            // stored stamp stays as it was.
            if (pendingTimeStamp != null) {
                SharedPrefsHelper.putValue(this, "TrainStationTimeStamp", pendingTimeStamp);
                pendingTimeStamp = null;
            }
            jarray = RentCityCache.searchCities(ChoiceRentCityActivity.this, "");
            array = RentCityCache.getRecentHistory(ChoiceRentCityActivity.this);
            refreshCityList();
        } else if (json.has("M_ErrorInfo_1_0")) {
            // An error reply leads to a full city list request, unless one was already sent.
            if (!cityListRequested) {
                requestCityList();
            }
        }
    }

    /**
     * Rebuilds the index list from the cache: an empty filter shows every city and, when history
     * exists, binds the header grid; a non-empty filter shows only matches and slides the header
     * out of view. Without history, or with a filter, the floating title takes the first row's
     * letter.
     */
    private void refreshCityList() {
        if (filterEdit.getText().toString().length() == 0) {
            jarray = RentCityCache.searchCities(ChoiceRentCityActivity.this, "");
            if (array.length() > 0) {

                GridViewNoScroll history = (GridViewNoScroll) headerView
                        .findViewById(R.id.gridViewNoScroll1);
                history.setSelector(new ColorDrawable(0x00000000));

                history.setAdapter(new CityListAdapter(
                        ChoiceRentCityActivity.this, array));

                history.setOnItemClickListener(new CityItemClickListener(this));

            } else {
                hotCityLayout.setVisibility(View.GONE);

                if (jarray.length() > 0) {
                    JSONArray tmp = CommonUtils.getArrayJsonArray(jarray, 0);
                    // Element 2 of the row must be a non-empty string, since substring(0, 1)
                    // throws on an empty one.
                    catalogTitle.setText(CommonUtils.getArrayString(tmp, 2)
                            .substring(0, 1).toUpperCase());
                }

            }

            if (array.length() > 0) {
                headerView.setPadding(0, 0, 0, 0);
                hotCityLayout.setVisibility(View.VISIBLE);
            } else {
                // Negative top padding equal to the header's height slides it out of view; before
                // layout the height is 0, so the padding is left unchanged.
                if (headerView.getHeight() != 0) {
                    headerView.setPadding(0, -1 * headerView.getHeight(), 0, 0);
                }
                hotCityLayout.setVisibility(View.GONE);
            }

        } else {
            jarray = RentCityCache.searchCities(ChoiceRentCityActivity.this,
                    filterEdit.getText().toString().trim());
            if (jarray.length() > 0) {
                JSONArray tmp = CommonUtils.getArrayJsonArray(jarray, 0);
                catalogTitle.setText(CommonUtils.getArrayString(tmp, 2)
                        .substring(0, 1).toUpperCase());
            }

            if (headerView.getHeight() != 0) {
                headerView.setPadding(0, -1 * headerView.getHeight(), 0, 0);
            }
        }

        catalogTitle.setVisibility(View.VISIBLE);
        cityAdapter.setData(jarray);
    }

    /**
     * Builds the list header with both hot-city sections hidden and binds the index adapter;
     * jarray is still empty here, so rows arrive later through setData.
     */
    private void initHeaderAndAdapter() {
        headerView = LayoutInflater.from(this).inflate(
                R.layout.activity_select_a_intcity_item_head, null, false);
        hotCityLayout = (LinearLayout) headerView.findViewById(R.id.ll_hcity);

        hotCityLayout.setVisibility(View.GONE);
        LinearLayout hotcity = (LinearLayout) headerView
                .findViewById(R.id.ll_hotcity);
        hotcity.setVisibility(View.GONE);

        cityListView = (ListView) findViewById(R.id.listview_city);

        cityAdapter = new CityIndexAdapter(this, jarray);

        // The header is added before setAdapter, an order older Android ListView releases require.
        cityListView.addHeaderView(headerView);
        cityListView.setAdapter(cityAdapter);
        cityListView.setOnScrollListener(this);

        cityListView.setOnItemClickListener(new CityOffsetItemClickListener(
                this));
    }

    /**
     * List item 0 is the header, so list item n maps to city row n - 1, and row firstVisibleItem
     * is the one just below the top row. When it starts a section, the title moves up by how far
     * the top child's bottom falls short of the title height: title 40 px and bottom 25 px give a
     * top margin of -15.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        if (firstVisibleItem == 0) {
            titleLayout.setVisibility(View.GONE);
        } else {
            titleLayout.setVisibility(View.VISIBLE);

            // Text and margin are reset only when the top row changes, not on every pixel of
            // scrolling.
            if (firstVisibleItem != lastPosition && jarray.length() > 0) {
                ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) titleLayout
                        .getLayoutParams();
                mlp.topMargin = 0;
                titleLayout.setLayoutParams(mlp);

                JSONArray tmp = CommonUtils.getArrayJsonArray(jarray,
                        firstVisibleItem - 1);
                catalogTitle.setText(CommonUtils.getArrayString(tmp, 2)
                        .substring(0, 1).toUpperCase());
            }

            // when the next row starts a new section, push the floating title up
            int shouldBeTitleIndex = firstVisibleItem;
            if (jarray.length() > shouldBeTitleIndex) {
                if (CommonUtils.getArrayBoolean(CommonUtils.getArrayJsonArray(
                        jarray, shouldBeTitleIndex), 5)) {
                    View v = view.getChildAt(0);
                    if (v != null) {
                        int headerHeight = titleLayout.getHeight();
                        int bottom = v.getBottom();
                        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) titleLayout
                                .getLayoutParams();
                        if (bottom < headerHeight) {
                            float newTopMargin = bottom - headerHeight;
                            lp.topMargin = (int) newTopMargin;
                            titleLayout.setLayoutParams(lp);
                        } else {
                            if (lp.topMargin != 0) {
                                lp.topMargin = 0;
                                titleLayout.setLayoutParams(lp);
                            }
                        }
                    }
                }
            }

            lastPosition = firstVisibleItem;
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    private void addSideBar() {
        AbsListView.LayoutParams lp = new AbsListView.LayoutParams(
                AbsListView.LayoutParams.MATCH_PARENT,
                AbsListView.LayoutParams.MATCH_PARENT);
        sideBar.setLayoutParams(lp);
        contentLayout.addView(sideBar);
    }
}
