/*
 * Shows one place, given as latitude and longitude strings in the intent, as a marker with a name
 * and address window on a 2D AMap map, and moves the camera to it once the map has loaded. The
 * navigate button checks which of two map apps are installed by package name and opens a popup
 * with a row for each one found. Meanwhile one network-only location request runs, and each fix it
 * delivers is passed through convertCoordinate and stored in convertedCoords. The map view gets
 * each lifecycle call from the matching activity callback.
 */
package net.syvato.shanglv.main.hotel;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.amap.api.location.LocationProviderProxy;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.LatLngBounds;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

import net.syvato.shanglv.R;

public class MarkerActivity extends Activity implements View.OnClickListener,
		AMapLocationListener, AMap.OnMapLoadedListener {

	private MapView mapView;
	private AMap aMap;
	private LatLng markerPosition;
	private LocationManagerProxy locationManager;
	private String name = "";
	private String address = "";
	String lat = "";
	String lon = "";
	String bdLat = "";
	String bdLon = "";
	String convertedCoords = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		name = getIntent().getStringExtra("name");
		address = getIntent().getStringExtra("address");

		lat = getIntent().getStringExtra("lat");
		lon = getIntent().getStringExtra("lon");
		bdLat = getIntent().getStringExtra("bdlat");
		bdLon = getIntent().getStringExtra("bdlon");

		// The "lat" and "lon" extras must be numeric strings, or parseDouble throws and the
		// activity fails to start. markerPosition has to be set before initMapAndLocation, because
		// addMarker reads it.
		markerPosition = new LatLng(Double.parseDouble(lat),
				Double.parseDouble(lon));
		setContentView(R.layout.marker_activity);
		mapView = (MapView) findViewById(R.id.map);

		LinearLayout backLayout = (LinearLayout) findViewById(R.id.back);
		LinearLayout navigateLayout = (LinearLayout) findViewById(R.id.daohang);
		backLayout.setOnClickListener(this);
		navigateLayout.setOnClickListener(this);

		// MapView needs its own onCreate before getMap is called in initMapAndLocation. The later
		// onResume, onPause, onSaveInstanceState and onDestroy overrides pass on the rest of the
		// lifecycle.
		mapView.onCreate(savedInstanceState);
		initMapAndLocation();
	}

	/**
	 * The null checks keep a second call from adding a second map setup or location request. GPS
	 * is turned off, so fixes come only from the network provider named in the request.
	 */
	private void initMapAndLocation() {
		if (aMap == null) {
			aMap = mapView.getMap();
			setupMap();
		}
		if (locationManager == null) {
			locationManager = LocationManagerProxy.getInstance(this);
			locationManager.requestLocationData(
					LocationProviderProxy.AMapNetwork, -1, 15, this);
			locationManager.setGpsEnable(false);
		}
	}

	private void setupMap() {
		// The load listener goes on before the marker is added, so onMapLoaded can move the camera
		// once the map is ready.
		aMap.setOnMapLoadedListener(this);
		addMarker();
	}

	@Override
	protected void onResume() {
		super.onResume();
		mapView.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		mapView.onPause();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		mapView.onSaveInstanceState(outState);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Updates are removed before the proxy is destroyed. The field is then set to null, so
		// nothing still points to the destroyed proxy.
		if (locationManager != null) {
			locationManager.removeUpdates(this);
			locationManager.destroy();
			locationManager = null;
		}
		mapView.onDestroy();
	}

	public void addMarker()
	{
		// An anchor of 0.5, 0.5 puts the centre of the icon on the point. The info window with the
		// name and address is opened right away, without a tap.
		Marker marker = aMap.addMarker(new MarkerOptions().anchor(0.5f, 0.5f).position(markerPosition).title(name).snippet(address).draggable(true));
		marker.showInfoWindow();
	}


	public void onMapLoaded() {
		// A bounds built from a single point centres the camera on the marker. 13 is the padding
		// passed to newLatLngBounds.
		LatLngBounds bounds = new LatLngBounds.Builder().include(
				markerPosition).build();

		aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 13));
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.daohang:
			boolean isGdmapInstalled = isAppInstalled(this,
					"com.autonavi.minimap");
			boolean isBdmapInstalled = isAppInstalled(this,
					"com.baidu.BaiduMap");
			// Neither app installed gives a toast. Both installed gives "gdbd", which matches no
			// branch in showMapSelectPopup, so both rows stay visible. Only one installed gives
			// "bd" or "gd", which hides the other app's row.
			if (!isBdmapInstalled && !isGdmapInstalled) {
				Toast.makeText(this, "您尚未安装高德地图或百度地图",
						Toast.LENGTH_SHORT).show();
			} else if (isBdmapInstalled && isGdmapInstalled) {
				showMapSelectPopup("gdbd");
			} else if (isBdmapInstalled) {
				showMapSelectPopup("bd");
			} else if (isGdmapInstalled) {
				showMapSelectPopup("gd");
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Collects the name of every installed package, printing each one, and then checks whether the
	 * list contains the name asked for. A navigate tap calls this twice, so the full package list
	 * is read twice.
	 */
	private boolean isAppInstalled(Context context, String packagename) {
		PackageManager pm = context.getPackageManager();
		List<PackageInfo> pinfo = pm.getInstalledPackages(0);
		List<String> pName = new ArrayList<String>();

		if (pinfo != null) {
			for (int i = 0; i < pinfo.size(); i++) {
				String pn = pinfo.get(i).packageName;
				System.out.println(pn);
				pName.add(pn);
			}
		}
		return pName.contains(packagename);
	}

	/**
	 * Opens a full-screen popup. A tag of "" hides both app rows, "bd" hides the gdmap row, "gd"
	 * hides the bdmap row, and any other tag keeps both rows. The backdrop, the cancel row and
	 * each app row get listeners that receive the backdrop, the panel and the window.
	 */
	private void showMapSelectPopup(String tag) {

		LayoutInflater inflater = (LayoutInflater) LayoutInflater.from(this);

		View view = inflater.inflate(R.layout.popup_map_select, null, false);

		final PopupWindow window = new PopupWindow(view,
				android.view.ViewGroup.LayoutParams.MATCH_PARENT,
				android.view.ViewGroup.LayoutParams.MATCH_PARENT, false);

		// Android honours outside touches on a PopupWindow only when it has a background drawable,
		// so an empty BitmapDrawable is set.
		window.setBackgroundDrawable(new BitmapDrawable());
		window.setOutsideTouchable(true);
		window.setFocusable(true);

		final LinearLayout main = (LinearLayout) view.findViewById(R.id.main);
		final RelativeLayout all = (RelativeLayout) view.findViewById(R.id.all);
		final LinearLayout gdmapLayout = (LinearLayout) view
				.findViewById(R.id.layout_gdmap);
		final LinearLayout bdmapLayout = (LinearLayout) view
				.findViewById(R.id.layout_bdmap);
		final LinearLayout cancleLayout = (LinearLayout) view
				.findViewById(R.id.layout_cancle);

		if ("".equals(tag)) {
			gdmapLayout.setVisibility(View.GONE);
			bdmapLayout.setVisibility(View.GONE);
		} else if ("bd".equals(tag)) {
			gdmapLayout.setVisibility(View.GONE);
		} else if ("gd".equals(tag)) {
			bdmapLayout.setVisibility(View.GONE);
		}
		all.setOnClickListener(new PopupCloseClickListener(this,all,main,window));
		cancleLayout.setOnClickListener(new PopupDismissClickListener(this,all,main,window));

		gdmapLayout.setOnClickListener(new AmapNavigateClickListener(this,all,main,window));
	    bdmapLayout.setOnClickListener(new BaiduNavigateClickListener(this,all,main,window));

		// Over 300 ms the backdrop fades in from fully transparent while the panel plays the
		// bottom_to_middle animation. Both start after the window is shown.
		AlphaAnimation aa = new AlphaAnimation(0.0f, 1.0f);
		aa.setDuration(300);
		Animation ta = AnimationUtils.loadAnimation(this, R.anim.bottom_to_middle);
		ta.setDuration(300);

		window.showAtLocation(view, Gravity.CENTER, 0, 0);

		all.startAnimation(aa);
		main.startAnimation(ta);
	}

	/**
	 * Plays the opening animations in reverse: the backdrop fades out and the panel runs
	 * middle_to_bottom. The window is not dismissed here; it is handed to the listener on the
	 * panel animation.
	 */
	final void dismissPopup(final View backGroup, final View main, final PopupWindow window) {
		AlphaAnimation aa = new AlphaAnimation(1.0f, 0.0f);
		aa.setDuration(300);

		Animation ta = AnimationUtils.loadAnimation(this, R.anim.middle_to_bottom);
		ta.setDuration(300);
		ta.setAnimationListener(new MarkerPopupHelper(this,window));

		backGroup.startAnimation(aa);
		main.startAnimation(ta);
	}

	/**
	 * Treats the point as plane coordinates (x = longitude, y = latitude). It takes the radius and
	 * angle, nudges them by small sine and cosine terms, then adds fixed offsets and returns
	 * "lat,lng". For example, (0, 0) gives z = 0 and theta = 0.000003, so the result is
	 * "0.006,0.0065".
	 */
	private String convertCoordinate(double lat, double lon) {

		double x = lon;
		double y = lat;

		double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * Math.PI);
		double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * Math.PI);
		double lng = z * Math.cos(theta) + 0.0065;
		double la = z * Math.sin(theta) + 0.006;

		String convertedCoord = new StringBuilder(String.valueOf(la)).append(",").append(lng).toString();

		return convertedCoord;
	}

	/**
	 * These four platform LocationListener callbacks are empty; fixes arrive only through the
	 * AMapLocation overload.
	 */
	public void onLocationChanged(Location location) {
	}

	public void onProviderDisabled(String provider) {
	}

	public void onProviderEnabled(String provider) {
	}

	public void onStatusChanged(String provider, int status, Bundle extras) {
	}

	public void onLocationChanged(AMapLocation location) {
		// Only a fix with error code 0 is converted. A failed fix leaves convertedCoords as it
		// was, which starts as "".
		if (location != null && location.getAMapException().getErrorCode() == 0) {
			Double geoLat = location.getLatitude();
			Double geoLng = location.getLongitude();

			String bdCoord = convertCoordinate(geoLat, geoLng);

			convertedCoords = bdCoord;
		}
	}
}
