/*
 * Serializable pair of an airport name and its phone information, both plain strings that stay
 * null until set.
 */
package net.syvato.shanglv.main.info;

import java.io.Serializable;

public class AirportInfo implements Serializable{
	private static final long serialVersionUID = 740698062226028285L;
	private String CityAT;//机场
	private String TelInfo;//机场电话

	public String getCityAT() {
		return CityAT;
	}

	public void setCityAT(String cityAT) {
		CityAT = cityAT;
	}

	public String getTelInfo() {
		return TelInfo;
	}

	public void setTelInfo(String telInfo) {
		TelInfo = telInfo;
	}


}
