// Stand-in for the AMap location SDK's error holder (AMapLocation.getAMapException()):
// 0 is success, anything else a failed location.
package com.amap.api.location;

public class AMapLocException extends Exception {
	public static final int SUCCESS = 0;
	/** No position is known to the platform's LocationManager. */
	public static final int NO_POSITION = 1;

	private final int errorCode;

	public AMapLocException(int errorCode) {
		this.errorCode = errorCode;
	}

	public int getErrorCode() {
		return errorCode;
	}
}
