/*
 * Lets the user search pickup or drop-off addresses for a car rental within one city. The city
 * comes from a single network location fix started by showNetworkPrompt, or from
 * ChoiceRentCityActivity when the user taps the location row; each new city triggers a search
 * using the city name as the search value. searchAddress posts the query, and onSuccess fills the
 * list or shows the no-result text.
 */
package net.syvato.shanglv.rent;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.adapter2.RentSearchAdapter;

import app.util.CommonUtils;
import app.util.XmlUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;

import net.syvato.shanglv.R;
import net.syvato.shanglv.base.BaseActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class RentSelectAddr extends BaseActivity implements View.OnClickListener,
        AMapLocationListener {

    private RelativeLayout backLayout;
    private LinearLayout locationLayout;
    private TextView locationText;
    private ListView addressList;
    /**
     * Starts empty, so a search or a city picker opened before any fix sends an empty name.
     */
    private String cityName = "";
    private LocationManagerProxy locationManager;
    /**
     * Intent extra "RentType"; must be present, since equals is called on it, and only "JIEJI" and
     * "SONGJI" change the search hint.
     */
    String rentType;
    EditText searchEdit;
    private TextView noResultView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rent_select_addr;
    }

    /**
     * Sends the current cityName and the given text as one XML query; results return through
     * onSuccess under AddressData.
     */
    void searchAddress(String searchValue) {
        Document doc = XmlUtils.createDocument();
        Element root = XmlUtils.createElement(doc,
                "M_QueryCarRentalAddress_1_0");

        StringBuffer prefixDesc = new StringBuffer();

        XmlUtils.appendTextElementAndLog(doc, root, "CityName", cityName,
                prefixDesc);

        XmlUtils.appendTextElementAndLog(doc, root, "SearchValue", searchValue,
                prefixDesc);

        getDialogHelper().sendRequest(this, doc, root,
                prefixDesc.toString());
    }

    @Override
    protected void initView() {
        rentType = getIntent().getStringExtra("RentType");
        backLayout = (RelativeLayout) findViewById(R.id.rl_top_left_back);
        locationLayout = (LinearLayout) findViewById(R.id.ll_location);
        locationText = (TextView) findViewById(R.id.txt_location);
        searchEdit = (EditText) findViewById(R.id.edit_search_addr);
        addressList = (ListView) findViewById(R.id.list_select_addr);

        backLayout.setOnClickListener(this);
        locationLayout.setOnClickListener(this);

        if (rentType.equals("JIEJI")) {
            searchEdit.setHint(R.string.hint_qsr_addr);
        } else if (rentType.equals("SONGJI")) {
            searchEdit.setHint(R.string.hint_start_addr);
        }
        new Handler().postDelayed(new RentSelectAddrLoadTask(this), 500);

        // initSearch assigns noResultView, which onSuccess needs, so it must run before any reply
        // arrives.
        initSearch();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_top_left_back:
                finish();
                break;
            case R.id.ll_location:
                Intent intent = new Intent(this, ChoiceRentCityActivity.class);
                intent.putExtra("city", cityName);
                // Request code 1 is matched in onActivityResult, which also expects result code 1.
                startActivityForResult(intent, 1);
                break;
        }
    }


    /**
     * Creates a location manager only when none is active, so repeated calls while a request is
     * pending start no second request; GPS is turned off, leaving network-based location.
     */
    final void showNetworkPrompt() {
        if (locationManager == null) {
            locationManager = LocationManagerProxy.getInstance(this);
            locationManager.requestLocationData("lbs", -1, 15, this);
            locationManager.setGpsEnable(false);
        }
    }

    /**
     * Only the AMapLocation callback below acts; these platform listener methods are left empty.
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
        // An error code of 0 marks a good fix; a null location or any other code schedules
        // RentSelectAddrRefreshTask 500 ms later.
        if (location != null && location.getAMapException().getErrorCode() == 0) {
            cityName = location.getCity();
            locationText.setText(cityName);
            searchAddress(cityName);
        } else {
            new Handler().postDelayed(new RentSelectAddrRefreshTask(this), 500);
        }

        // The manager is released after the first callback whatever the outcome, so a later
        // showNetworkPrompt call builds a new one.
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

    @Override
    protected void onBroadcastReceived(Intent intent) {

    }

    @Override
    protected void onDestroy() {
        // Stops a location request still pending when the screen closes.
        if (locationManager != null) {
            locationManager.removeUpdates(this);
            locationManager.destroy();
        }
        locationManager = null;
        super.onDestroy();
    }

    @Override
    public void onSuccess(JSONObject json) {
        super.onSuccess(json);
        if (json.has("AddressData")) {
            JSONArray array = CommonUtils.getJsonArray(json, "AddressData");
            if (array.length() > 0) {
                noResultView.setVisibility(View.GONE);
                addressList.setVisibility(View.VISIBLE);
                // The list and its click listener get the same array, so item positions line up
                // with the adapter's rows.
                RentSearchAdapter adapter = new RentSearchAdapter(this, array);
                addressList.setAdapter(adapter);
                addressList.setOnItemClickListener(new RentSelectAddrItemClickListener(
                        this, array));
            } else {
                noResultView.setVisibility(View.VISIBLE);
                addressList.setVisibility(View.GONE);
            }
        }
    }

    private void initSearch() {
        noResultView = (TextView) findViewById(R.id.txt_no_result);
        searchEdit.addTextChangedListener(new RentSelectAddrTextWatcher(this));
    }

    @Override
    protected void onActivityResult(final int requestCode,
                                    final int resultCode, final Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Cancelled or extra-less results are ignored before the codes are checked.
        if (intent == null || intent.getExtras() == null) {
            return;
        }
        if (requestCode == 1 && resultCode == 1) {

            String s = (String) intent.getSerializableExtra("city");
            // The "city" extra is JSON array text whose element 1 is the city name; if reading
            // element 1 fails, the old cityName is kept and searched again.
            JSONArray a = CommonUtils.parseJsonArray(s);
            try {
                String str = a.get(1).toString();
                cityName = str;
            } catch (JSONException e) {
                e.printStackTrace();
            }
            locationText.setText(cityName);
            searchAddress(cityName);
        }
    }

}
