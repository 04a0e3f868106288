// Stand-in for the AMap location SDK's result (com.amap.api.location.AMapLocation): a platform
// Location with the city and address that Android's Geocoder gives, and an error holder.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
	private String city = "";
	private String address = "";
	private AMapLocException exception = new AMapLocException(AMapLocException.SUCCESS);

	public AMapLocation(Location location) {
		super(location);
	}

	public AMapLocation(String provider, int errorCode) {
		super(provider);
		exception = new AMapLocException(errorCode);
	}

	void setPlace(String city, String address) {
		this.city = city == null ? "" : city;
		this.address = address == null ? "" : address;
	}

	public String getCity() {
		return city;
	}

	public String getAddress() {
		return address;
	}

	public AMapLocException getAMapException() {
		return exception;
	}
}
