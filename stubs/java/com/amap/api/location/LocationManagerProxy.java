// Stand-in for the AMap location SDK (com.amap.api.location.LocationManagerProxy), a device
// service: it answers with the last position Android's own LocationManager knows (network, and
// GPS while enabled), with the city and address Android's Geocoder names for it (empty where it
// names none). With no position it answers with a non-zero error code, so callers take their
// "location failed" path.
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LocationManagerProxy {
	private final Context context;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final List<AMapLocationListener> listeners = new ArrayList<AMapLocationListener>();
	private boolean gpsEnabled = true;

	private LocationManagerProxy(Context context) {
		this.context = context;
	}

	public static LocationManagerProxy getInstance(Context context) {
		return new LocationManagerProxy(context);
	}

	public void setGpsEnable(boolean enable) {
		gpsEnabled = enable;
	}

	/** Answers once, on the main thread, after the caller's current work. */
	public void requestLocationData(final String provider, long minTime, float minDistance,
			final AMapLocationListener listener) {
		listeners.add(listener);
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (listeners.contains(listener)) {
					listener.onLocationChanged(locate(provider));
				}
			}
		});
	}

	public void removeUpdates(AMapLocationListener listener) {
		listeners.remove(listener);
	}

	public void destroy() {
		listeners.clear();
	}

	private AMapLocation locate(String provider) {
		Location fix = lastKnown(LocationManager.NETWORK_PROVIDER);
		if (fix == null && gpsEnabled) {
			fix = lastKnown(LocationManager.GPS_PROVIDER);
		}
		if (fix == null) {
			return new AMapLocation(provider, AMapLocException.NO_POSITION);
		}
		AMapLocation result = new AMapLocation(fix);
		try {
			List<Address> found = new Geocoder(context, Locale.getDefault())
					.getFromLocation(fix.getLatitude(), fix.getLongitude(), 1);
			if (found != null && !found.isEmpty()) {
				result.setPlace(found.get(0).getLocality(), found.get(0).getAddressLine(0));
			}
		} catch (Exception e) {
			// no geocoder answer: the coordinates go on without a city
		}
		return result;
	}

	private Location lastKnown(String name) {
		try {
			LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
			return manager == null ? null : manager.getLastKnownLocation(name);
		} catch (SecurityException e) {
			return null;
		}
	}
}
