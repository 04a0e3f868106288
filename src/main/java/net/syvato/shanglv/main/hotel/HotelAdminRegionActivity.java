/*
 * Builds a two-pane picker for hotel search location filters, using three option groups that come
 * from the server. initData parses the already chosen IDs from comma-separated intent extras, then
 * requests the city's base data; onSuccess turns the response into three option lists, marks the
 * options whose IDs were passed in, and gives the same grouped lists to both adapters. The left
 * list gets group titles, and the right adapter gets an item listener. The top-right text view,
 * both list views and the submit button each get a listener object that holds this activity.
 */
package net.syvato.shanglv.main.hotel;

import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import app.adapter2.HotelKeywordAdapter;
import app.adapter2.HotelScreeningAdapter;
import app.util.Logger;
import net.syvato.shanglv.R;
import net.syvato.shanglv.base.BaseHasTopActivity;
import net.syvato.shanglv.main.info.HotelScreeningRoghtInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HotelAdminRegionActivity extends BaseHasTopActivity {

    private ListView leftListView;
    private ListView rightListView;
    /**
     * Index 0 holds the ComLocation options, 1 the District options and 2 the Landmark options, in
     * response order. Element 0 of each inner list is a "no limit" entry with an empty ID, so real
     * options start at index 1.
     */
    private List<List<HotelScreeningRoghtInfo>> groupedOptions;
    HotelScreeningAdapter rightAdapter;
    HotelKeywordAdapter leftAdapter;

    private String comLocationParam;
    /**
     * Each array is non-null once initData has run: it is empty when its extra is missing or
     * empty. onSuccess loops over these arrays, so they must be set before any response arrives.
     */
    private String[] selectedComLocationIds;
    private String districtParam;
    private String[] selectedDistrictIds;
    private String landmarkParam;
    private String[] selectedLandmarkIds;

    @Override
    protected int getLayoutId() {
        // Besides returning the layout, this sets up the top bar. The right text view reads as
        // restore-default and gets a listener holding this activity.
        setTopBarTitle(R.string.location_area, false, false);
        TextView rightClear = getRightTextView();
        rightClear.setText(R.string.restore_default);
        rightClear.setOnClickListener(new HotelAdminRegionConfirmListener(this));
        return R.layout.activity_hotel_screening;
    }

    private void requestHotelBaseData() {

        try {
            JSONObject root = new JSONObject();
            root.put("xmlrootnode", "M_GetHotelBaseData_1_0");
            root.put("CityCode", getIntent().getStringExtra("cityCode"));
            // The activity is passed as the callback target, and onSuccess receives the response.
            // If building the JSON fails, the error is only logged and no request goes out.
            getApiClient().sendRequest(this, root);
        } catch (JSONException e) {
            Logger.log(e.toString());
        }
    }

    @Override
    public void onSuccess(JSONObject response) {
        try {

            // A response without this key leaves groupedOptions and both adapters untouched. A
            // missing nested key throws JSONException, which aborts the whole parse.
            if (response.has("QueryHotelBaseData_2_0")) {
                JSONObject responseObject
                        = response.getJSONObject("QueryHotelBaseData_2_0");

                JSONArray comLocations = responseObject.getJSONObject("ComLocations")
                        .getJSONArray("ComLocation");

                groupedOptions = new ArrayList<>();
                List<HotelScreeningRoghtInfo> optionsFirst = new ArrayList<HotelScreeningRoghtInfo>();

                // The placeholder is added first so that it stays at position 0. Whether it is
                // selected is decided only after the loop has checked every real option.
                HotelScreeningRoghtInfo itemLimit = new HotelScreeningRoghtInfo();
                itemLimit.setId("");
                itemLimit.setName(getString(R.string.no_limit));
                itemLimit.setSelect(false);
                optionsFirst.add(itemLimit);

                // This stays true only if some passed-in ID matches an ID in this group. With
                // extra "12,40" and response IDs 12 and 33, option 12 is marked and "no limit" is
                // not. With extra "99" alone, nothing matches, so "no limit" ends up selected.
                boolean emptyChose= true;
                for (int i = 0; i < comLocations.length(); i++) {
                    JSONObject badge = comLocations.getJSONObject(i);

                    HotelScreeningRoghtInfo item = new HotelScreeningRoghtInfo();
                    item.setId(badge.getString("ID"));
                    item.setName(badge.getString("Name"));

                    boolean select = false;
                    // The IDs are compared as exact strings, so an extra written as "12, 40"
                    // yields " 40", which matches no option.
                    for (int j = 0; j < selectedComLocationIds.length; j++) {
                        if(selectedComLocationIds[j].equals(badge.getString("ID"))) {
                            select = true;
                            emptyChose = false;
                            break;
                        }
                    }
                    item.setSelect(select);
                    optionsFirst.add(item);
                }
                optionsFirst.get(0).setSelect(emptyChose);
                groupedOptions.add(optionsFirst);

                JSONArray districts = responseObject.getJSONObject("Districts")
                        .getJSONArray("District");
                List<HotelScreeningRoghtInfo> optionsSecond = new ArrayList<HotelScreeningRoghtInfo>();

                HotelScreeningRoghtInfo itemLimit1 = new HotelScreeningRoghtInfo();
                itemLimit1.setId("");
                itemLimit1.setName(getString(R.string.no_limit));
                itemLimit1.setSelect(false);
                optionsSecond.add(itemLimit1);

                // The districts follow the same pattern: "no limit" is selected only when no
                // passed-in district ID matches.
                boolean emptyChose1= true;
                for (int i = 0; i < districts.length(); i++) {
                    JSONObject sort = districts.getJSONObject(i);

                    HotelScreeningRoghtInfo item = new HotelScreeningRoghtInfo();
                    item.setId(sort.getString("ID"));
                    item.setName(sort.getString("Name"));

                    boolean select = false;
                    for (int j = 0; j < selectedDistrictIds.length; j++) {
                        if(selectedDistrictIds[j].equals(sort.getString("ID"))) {
                            select = true;
                            emptyChose1 = false;
                            break;
                        }
                    }
                    item.setSelect(select);
                    optionsSecond.add(item);
                }
                optionsSecond.get(0).setSelect(emptyChose1);
                groupedOptions.add(optionsSecond);

                JSONArray locations = responseObject.getJSONObject("Landmarks")
                        .getJSONArray("Landmark");
                List<HotelScreeningRoghtInfo> optionsThird = new ArrayList<HotelScreeningRoghtInfo>();

                HotelScreeningRoghtInfo itemLimit2 = new HotelScreeningRoghtInfo();
                itemLimit2.setId("");
                itemLimit2.setName(getString(R.string.no_limit));
                itemLimit2.setSelect(false);
                optionsThird.add(itemLimit2);

                // The landmarks follow the same pattern again, driven by selectedLandmarkIds.
                boolean emptyChose2= true;
                for (int i = 0; i < locations.length(); i++) {
                    JSONObject human = locations.getJSONObject(i);

                    HotelScreeningRoghtInfo item = new HotelScreeningRoghtInfo();
                    item.setId(human.getString("ID"));
                    item.setName(human.getString("Name"));

                    boolean select = false;
                    for (int j = 0; j < selectedLandmarkIds.length; j++) {
                        if(selectedLandmarkIds[j].equals(human.getString("ID"))) {
                            select = true;
                            emptyChose2 = false;
                            break;
                        }
                    }
                    item.setSelect(select);
                    optionsThird.add(item);
                }
                optionsThird.get(0).setSelect(emptyChose2);
                groupedOptions.add(optionsThird);

                // The titles from the array resource and the grouped lists are handed together to
                // the left adapter.
                String[] titles = getResources().getStringArray(R.array.admin_region);

                leftAdapter
                        = new HotelKeywordAdapter(this, titles, groupedOptions);
                leftListView.setAdapter(leftAdapter);

                rightAdapter
                        = new HotelScreeningAdapter(this, groupedOptions);
                rightAdapter.setListener(new HotelAdminRegionItemListener(this));
                rightListView.setAdapter(rightAdapter);
            }
        } catch (JSONException e) {
            // Any parse error is only logged. If it comes before the adapters are set, both lists
            // stay without adapters.
            Logger.log(e.toString());
        }
    }

    @Override
    protected void initData() {
        leftListView = (ListView) findViewById(R.id.listview1);
        leftListView.setOnItemClickListener(new AdminRegionItemClickListener(this));
        rightListView = (ListView) findViewById(R.id.listview2);
        rightListView.setOnItemClickListener(new AdminRegionItemClickListener2(this));
        // A value such as "a,b" splits into {"a","b"}. Null or empty gives an empty array, so the
        // matching loops in onSuccess run zero times.
        comLocationParam = getIntent().getStringExtra("ComLocation");
        if (comLocationParam != null && comLocationParam.length() > 0) {
            selectedComLocationIds = comLocationParam.split(",");
        } else {
            selectedComLocationIds = new String[0];
        }
        districtParam = getIntent().getStringExtra("District");
        if (districtParam  != null && districtParam .length() > 0) {
            selectedDistrictIds = districtParam .split(",");
        } else {
            selectedDistrictIds = new String[0];
        }
        landmarkParam = getIntent().getStringExtra("Landmark");
        if (landmarkParam != null && landmarkParam.length() > 0) {
            selectedLandmarkIds = landmarkParam.split(",");
        } else {
            selectedLandmarkIds = new String[0];
        }
        // The request is sent only after all three ID arrays are parsed, because onSuccess
        // compares the response against them.
        requestHotelBaseData();
        Button bottomButton = (Button) findViewById(R.id.submit);
        // The submit button gets a confirm listener that holds this activity.
        bottomButton.setOnClickListener(new HotelRegionConfirmListener(this));
    }
}
