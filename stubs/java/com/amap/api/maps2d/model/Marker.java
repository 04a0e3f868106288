// Stand-in for the AMap 2D map's marker (com.amap.api.maps2d.model.Marker): keeps its options and
// whether its info window is shown.
package com.amap.api.maps2d.model;

public class Marker {
	private final MarkerOptions options;
	private boolean infoWindowShown;

	public Marker(MarkerOptions options) {
		this.options = options;
	}

	public void showInfoWindow() {
		infoWindowShown = true;
	}
}
