/*
 * Drives a five-tab filter panel for the ticket list and builds the option list behind each tab.
 * createView inflates the panel once, caches the tabs' views and colors, and registers this object
 * as their click handler. It must therefore run before any other method touches a tab. A tab click
 * moves the highlight and reports the tab's index to the OnTabChangeListener. getList turns the
 * data passed in for one tab position into AirTicketsScreeningInfo entries, and addCabinTypes
 * fills the cabin list that position 3 returns.
 */
package net.syvato.shanglv.main.airtickets.domestic;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.syvato.shanglv.R;
import net.syvato.shanglv.main.info.AirTicketsScreeningInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TicketScreenView implements View.OnClickListener {

    /**
     * Callback for tab clicks; the index runs from 0 for the first tab to 4 for the fifth.
     */
    public static interface OnTabChangeListener {
        void onTabSelected(int tabIndex);
    }

    /**
     * Starts at 0, so the first click on another tab clears the first tab's highlight.
     */
    private int selectedTabIndex = 0;
    private LinearLayout tab1Layout;
    private ImageView tab1iv;
    private TextView tab1tv;
    private LinearLayout tab2Layout;
    private ImageView tab2iv;
    private TextView tab2tv;
    private LinearLayout tab3Layout;
    private ImageView tab3iv;
    private TextView tab3tv;
    private LinearLayout tab4Layout;
    private ImageView tab4iv;
    private TextView tab4tv;
    private LinearLayout tab5Layout;
    private ImageView tab5iv;
    private TextView tab5tv;
    /**
     * The title colors mark the selected tab and the normail colors an unselected one; all four
     * are read in createView.
     */
    private int titleTextColor;
    private int normailTitleColor;
    private int titleBackgroundColor;
    private int normailBackgroundColor;
    private OnTabChangeListener listener;
    /**
     * Cabin options that addCabinTypes only appends to; getList copies them for position 3.
     */
    public List<AirTicketsScreeningInfo> sitviList = new ArrayList<AirTicketsScreeningInfo>();

    /**
     * When a non-null view is passed, it is returned as is and no field is set, so the tab fields
     * keep whatever an earlier call stored.
     */
    public View createView(View basicView, final Context context) {
        if (basicView == null) {
            // Inflated with a null root and attachToRoot false, so the caller decides where the
            // view goes.
            basicView = LayoutInflater.from(context).inflate(R.layout.popup_ait_ticket_screen, null, false);
            titleTextColor = context.getResources().getColor(R.color.main_small);
            normailTitleColor = context.getResources().getColor(R.color.c666);
            titleBackgroundColor = context.getResources().getColor(R.color.c222);
            normailBackgroundColor = context.getResources().getColor(R.color.main_big);
            this.tab1Layout = (LinearLayout) basicView.findViewById(R.id.s11);
            this.tab1iv = (ImageView) basicView.findViewById(R.id.s12);
            this.tab1tv = (TextView) basicView.findViewById(R.id.s13);
            this.tab2Layout = (LinearLayout) basicView.findViewById(R.id.s21);
            this.tab2iv = (ImageView) basicView.findViewById(R.id.s22);
            this.tab2tv = (TextView) basicView.findViewById(R.id.s23);
            this.tab3Layout = (LinearLayout) basicView.findViewById(R.id.s31);
            this.tab3iv = (ImageView) basicView.findViewById(R.id.s32);
            this.tab3tv = (TextView) basicView.findViewById(R.id.s33);
            this.tab4Layout = (LinearLayout) basicView.findViewById(R.id.s41);
            this.tab4iv = (ImageView) basicView.findViewById(R.id.s42);
            this.tab4tv = (TextView) basicView.findViewById(R.id.s43);
            this.tab5Layout = (LinearLayout) basicView.findViewById(R.id.s51);
            this.tab5iv = (ImageView) basicView.findViewById(R.id.s52);
            this.tab5tv = (TextView) basicView.findViewById(R.id.s53);
            // All five tabs share this object as click listener, and onClick tells them apart by
            // view id.
            tab1Layout.setOnClickListener(this);
            tab2Layout.setOnClickListener(this);
            tab3Layout.setOnClickListener(this);
            tab4Layout.setOnClickListener(this);
            tab5Layout.setOnClickListener(this);
        }
        return basicView;
    }

    /**
     * Colors only the given tab as selected; it neither clears the other tabs nor changes
     * selectedTabIndex, and indices outside 0–4 are ignored.
     */
    public void highlightTab(int tabIndex) {
        if (tabIndex == 0) {
            tab1Layout.setBackgroundColor(titleBackgroundColor);
            tab1tv.setTextColor(titleTextColor);
        } else if (tabIndex == 1) {
            tab2Layout.setBackgroundColor(titleBackgroundColor);
            tab2tv.setTextColor(titleTextColor);
        } else if (tabIndex == 2) {
            tab3Layout.setBackgroundColor(titleBackgroundColor);
            tab3tv.setTextColor(titleTextColor);
        } else if (tabIndex == 3) {
            tab4Layout.setBackgroundColor(titleBackgroundColor);
            tab4tv.setTextColor(titleTextColor);
        } else if (tabIndex == 4) {
            tab5Layout.setBackgroundColor(titleBackgroundColor);
            tab5tv.setTextColor(titleTextColor);
        }
    }

    /**
     * The icon getters return null until createView has inflated the layout.
     */
    public View getTab1Icon() {
        return tab1iv;
    }

    public View getTab2Icon() {
        return tab2iv;
    }

    public View getTab3Icon() {
        return tab3iv;
    }

    public View getTab4Icon() {
        return tab4iv;
    }

    public View getTab5Icon() {
        return tab5iv;
    }

    public void setListener(OnTabChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Each case clears the previous tab, stores the new index, calls the listener, then colors the
     * clicked tab. Example: with tab 0 selected, a click on s31 restores tab 0's colors, stores 2,
     * calls onTabSelected(2), and colors tab 3.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.s11:
            unhighlightTab(selectedTabIndex);
            selectedTabIndex = 0;
            listener.onTabSelected(selectedTabIndex);
            tab1Layout.setBackgroundColor(titleBackgroundColor);
            tab1tv.setTextColor(titleTextColor);
            break;
        case R.id.s21:
            // For the second to fifth tabs, clearing, storing and the callback run only when a
            // listener is set; the clicked tab is colored either way.
            if (listener != null) {
                unhighlightTab(selectedTabIndex);
                selectedTabIndex = 1;
                listener.onTabSelected(selectedTabIndex);
            }
            tab2Layout.setBackgroundColor(titleBackgroundColor);
            tab2tv.setTextColor(titleTextColor);
            break;
        case R.id.s31:
            if (listener != null) {
                unhighlightTab(selectedTabIndex);
                selectedTabIndex = 2;
                listener.onTabSelected(selectedTabIndex);
            }
            tab3Layout.setBackgroundColor(titleBackgroundColor);
            tab3tv.setTextColor(titleTextColor);
            break;
        case R.id.s41:
            if (listener != null) {
                unhighlightTab(selectedTabIndex);
                selectedTabIndex = 3;
                listener.onTabSelected(selectedTabIndex);
            }
            tab4Layout.setBackgroundColor(titleBackgroundColor);
            tab4tv.setTextColor(titleTextColor);
            break;
        case R.id.s51:
            if (listener != null) {
                unhighlightTab(selectedTabIndex);
                selectedTabIndex = 4;
                listener.onTabSelected(selectedTabIndex);
            }
            tab5Layout.setBackgroundColor(titleBackgroundColor);
            tab5tv.setTextColor(titleTextColor);
            break;
        }
    }

    /**
     * Restores the unselected colors on one tab; indices outside 0–4 change nothing.
     */
    private void unhighlightTab(int tabIndex) {
        if (tabIndex == 0) {
            tab1Layout.setBackgroundColor(normailBackgroundColor);
            tab1tv.setTextColor(normailTitleColor);
        } else if (tabIndex == 1) {
            tab2Layout.setBackgroundColor(normailBackgroundColor);
            tab2tv.setTextColor(normailTitleColor);
        } else if (tabIndex == 2) {
            tab3Layout.setBackgroundColor(normailBackgroundColor);
            tab3tv.setTextColor(normailTitleColor);
        } else if (tabIndex == 3) {
            tab4Layout.setBackgroundColor(normailBackgroundColor);
            tab4tv.setTextColor(normailTitleColor);
        } else if (tabIndex == 4) {
            tab5Layout.setBackgroundColor(normailBackgroundColor);
            tab5tv.setTextColor(normailTitleColor);
        }
    }

    /**
     * Hides all five tab icons with GONE, so they also take up no space.
     */
    public void hideIcons() {
        tab1iv.setVisibility(View.GONE);
        tab2iv.setVisibility(View.GONE);
        tab3iv.setVisibility(View.GONE);
        tab4iv.setVisibility(View.GONE);
        tab5iv.setVisibility(View.GONE);
    }

    /**
     * Builds a fresh list for one tab position and reads only the argument that position needs;
     * positions other than 0–4 yield an empty list.
     */
    public List<AirTicketsScreeningInfo> getList(List<JSONObject> topList, Map<String, String> airportTaxList, Context context, int position, JSONObject latest_Airline) {
        List<AirTicketsScreeningInfo> sitvList = new ArrayList<AirTicketsScreeningInfo>();
        // Position 0 lists the start_fly_time string array, one entry per item, with only a name
        // set.
        if (position == 0) {
            String[] timeout = context.getResources().getStringArray(R.array.start_fly_time);
            for (int i = 0; i < timeout.length; i++) {
                AirTicketsScreeningInfo sti = new AirTicketsScreeningInfo();
                sti.name = timeout[i];
                sitvList.add(sti);
            }
            return sitvList;
        } else if (position == 1) {
            // An empty topList yields a single "不限" entry with key and name both "不限".
            if (topList.size() == 0) {
                AirTicketsScreeningInfo sti = new AirTicketsScreeningInfo();
                sti.key = "不限";
                sti.name = "不限";
                sitvList.add(sti);
            } else {
                // Each key of each object yields a heading entry (tag false), then a "不限" entry,
                // then one entry per array string, all tagged with citytag i + 1. Example:
                // [{"P":["a","b"]}] gives P, 不限(1), a(1), b(1).
                for (int i = 0; i < topList.size(); i++) {
                    JSONObject json = topList.get(i);
                    Iterator<?> iter = json.keys();
                    while (iter.hasNext()) {
                        // A JSONException skips only the rest of the current key; entries already
                        // added stay in the list.
                        try {
                            String name = (String) iter.next();
                            AirTicketsScreeningInfo cityItem = new AirTicketsScreeningInfo();
                            cityItem.name = name;
                            cityItem.tag = false;
                            sitvList.add(cityItem);
                            AirTicketsScreeningInfo sti = new AirTicketsScreeningInfo();
                            sti.name = "不限";
                            sti.key = "不限";
                            sti.citytag = i + 1;
                            sitvList.add(sti);
                            JSONArray array = json.getJSONArray(name);
                            for (int j = 0; j < array.length(); j++) {
                                AirTicketsScreeningInfo sti1 = new AirTicketsScreeningInfo();
                                sti1.key = array.getString(j);
                                sti1.name = array.getString(j);
                                sti1.citytag = i + 1;
                                sitvList.add(sti1);
                            }
                        } catch (JSONException e) {
                        }
                    }
                }
            }
        } else if (position == 2) {
            // Position 2 puts a "不限" entry with no key first, then one entry per airportTaxList
            // key, in the map's iteration order; the map's values are not used.
            AirTicketsScreeningInfo sit = new AirTicketsScreeningInfo();
            Iterator<Map.Entry<String, String>> iterator = airportTaxList.entrySet().iterator();
            sit.name = "不限";
            sitvList.add(sit);
            while (iterator.hasNext()) {
                AirTicketsScreeningInfo sit1 = new AirTicketsScreeningInfo();
                Map.Entry<java.lang.String, java.lang.String> entry = (Map.Entry<java.lang.String, java.lang.String>) iterator
                        .next();
                sit1.name = entry.getKey();
                sitvList.add(sit1);
            }
        } else if (position == 3) {// 舱位
            // Position 3 copies the current cabin entries into the new list; the entries
            // themselves are the same objects as in sitviList.
            sitvList.addAll(sitviList);
        } else if (position == 4) {
            // Position 4 puts a "不限" entry with key "" first, then one entry per airline key,
            // named by the first string in that key's array.
            AirTicketsScreeningInfo sit = new AirTicketsScreeningInfo();
            Iterator<?> iterator = latest_Airline.keys();
            sit.name = "不限";
            sit.key = "";
            sitvList.add(sit);
            // The try wraps the whole loop, so one malformed airline entry stops all the airlines
            // after it from being added.
            try {
                while (iterator.hasNext()) {
                    AirTicketsScreeningInfo sit1 = new AirTicketsScreeningInfo();
                    sit1.key = (String) iterator.next();
                    JSONArray name = latest_Airline.getJSONArray(sit1.key);
                    sit1.name = name.getString(0);
                    sitvList.add(sit1);
                }
            } catch (JSONException e) {
            }
        }
        return sitvList;
    }

    public void addCabinTypes(String pjtrip) {
        // 添加舱位的类型
        if (pjtrip.equals("E")) {
            AirTicketsScreeningInfo sit1 = new AirTicketsScreeningInfo();
            sit1.name = "经济舱";
            sit1.key = "E";
            sitviList.add(sit1);
            AirTicketsScreeningInfo sit2 = new AirTicketsScreeningInfo();
            sit2.name = "公务舱/头等舱";
            sit2.key = "F";
            sitviList.add(sit2);
        } else {
            AirTicketsScreeningInfo sit2 = new AirTicketsScreeningInfo();
            sit2.name = "公务舱/头等舱";
            sit2.key = "F";
            sitviList.add(sit2);
            AirTicketsScreeningInfo sit1 = new AirTicketsScreeningInfo();
            sit1.name = "经济舱";
            sit1.key = "E";
            sitviList.add(sit1);
        }   
    }
}
