/*
 * Lists rental pickup locations for one city. The city comes from a single network location fix
 * started by showNetworkPrompt, or from ChoiceRentCityActivity when the location row is tapped;
 * each new city sends searchAirports, and onSuccess shows the AddressData rows or the no-result
 * text. Unlike the address search screen, the query carries only the city name.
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

import app.adapter2.VisaSearchAdapter;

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

public class RentSelectAirport extends BaseActivity implements View.OnClickListener,
        AMapLocationListener {

    private RelativeLayout backLayout;
    private LinearLayout locationLayout;
    private TextView locationText;
    private ListView airportList;
    /**
     * Null until a fix or a picked city arrives, so the city picker may be opened with a null
     * "city" extra.
     */
    private String cityName;
    private LocationManagerProxy locationManager;
    String rentType;
    private TextView noResultView;
    private EditText searchEdit;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rent_select_airport;
    }

    /**
     * Finds the views and wires clicks; the first location attempt is left to
     * RentSelectAirportLoadTask, posted with a 500 ms delay.
     */
    @Override
    protected void initView() {
        rentType = getIntent().getStringExtra("RentType");
        backLayout = (RelativeLayout) findViewById(R.id.rl_top_left_back);
        locationLayout = (LinearLayout) findViewById(R.id.ll_location);
        locationText = (TextView) findViewById(R.id.txt_location);
        airportList = (ListView) findViewById(R.id.list_select_airport);
        noResultView = (TextView) findViewById(R.id.txt_no_result);

        backLayout.setOnClickListener(this);
        locationLayout.setOnClickListener(this);

        new Handler().postDelayed(new RentSelectAirportLoadTask(this),500);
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
                // Request code 1 is the one onActivityResult accepts, together with result code 1.
                startActivityForResult(intent, 1);
                break;
        }
    }

    /**
     * Starts a network-only location request unless one is already active; the reply arrives in
     * onLocationChanged(AMapLocation).
     */
    final void showNetworkPrompt() {
        if (locationManager == null) {
            locationManager = LocationManagerProxy.getInstance(this);
            locationManager.requestLocationData("lbs", -1, 15, this);
            locationManager.setGpsEnable(false);
        }
    }

    /**
     * The platform listener callbacks are empty; only the AMapLocation callback below is used.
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
        // A non-null location with error code 0 sets the city and searches; anything else retries
        // via AirportRefreshTask after 500 ms.
        if (location != null && location.getAMapException().getErrorCode() == 0) {
            cityName = location.getCity();
            locationText.setText(cityName);
            searchAirports(cityName);
        } else {
            new Handler().postDelayed(new AirportRefreshTask(this), 500);
        }

        // Released after the first callback regardless of the result, so each showNetworkPrompt
        // call after it creates a fresh manager.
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
        // Cancels any location request still running when the screen is destroyed.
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
        // An empty AddressData array hides the list and shows the no-result text; otherwise the
        // adapter and click listener share the same array.
        if (json.has("AddressData")) {
            JSONArray array = CommonUtils.getJsonArray(json, "AddressData");
            if (array.length() > 0) {
                noResultView.setVisibility(View.GONE);
                airportList.setVisibility(View.VISIBLE);
                VisaSearchAdapter adapter = new VisaSearchAdapter(this, array);
                airportList.setAdapter(adapter);
                airportList.setOnItemClickListener(new AirportItemClickListener(
                        this, array));
            } else {
                noResultView.setVisibility(View.VISIBLE);
                airportList.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onActivityResult(final int requestCode,
                                    final int resultCode, final Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Results without extras, such as a back press, are dropped before the codes are checked.
        if (intent == null || intent.getExtras() == null) {
            return;
        }
        if (requestCode == 1 && resultCode == 1) {

            // The picker returns a JSON array as text with the city name at element 1; on a
            // JSONException the previous cityName is kept and searched again.
            String s = (String) intent.getSerializableExtra("city");
            JSONArray a = CommonUtils.parseJsonArray(s);
            try {
                String str = a.get(1).toString();
                cityName = str;
            } catch (JSONException e) {
                e.printStackTrace();
            }

            locationText.setText(cityName);
            searchAirports(cityName);
        }
    }

    /**
     * Builds one XML query with the CityName element; the reply comes back through onSuccess.
     */
    private void searchAirports(String cityName) {
        Document doc = XmlUtils.createDocument();
        Element root = XmlUtils.createElement(doc,
                "M_GetCityPickupLocation_1_0");

        StringBuffer prefixDesc = new StringBuffer();

        XmlUtils.appendTextElementAndLog(doc, root, "CityName", cityName,
                prefixDesc);

        getDialogHelper().sendRequest(this, doc, root,
                prefixDesc.toString());
    }

}
