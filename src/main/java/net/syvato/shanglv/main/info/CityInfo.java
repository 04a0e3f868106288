/*
 * Serializable city entry with a name, code, airport, domestic/international marker, tag, sort
 * letters and a boolean flag. Each is read and written through a plain accessor pair.
 */
package net.syvato.shanglv.main.info;

import java.io.Serializable;

public class CityInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	private String CityName;// 城市名字
	private String CityCode;// 城市代码
	private String AirPortName;// 城市的机场
	/**
	 * Defaults to "D", so a city whose setter never runs reports that marker instead of null; it
	 * is the only string here with a default.
	 */
	private String IsDomc = "D";// 是否是国际
	private String Tag;// 标签
	private String sortLetters; // 显示数据拼音的首字母
	/**
	 * Starts as false; the isLetterFirst and setLetterFirst pair exposes it as the bean property
	 * letterFirst.
	 */
	private boolean isLetterFirst = false;

	public boolean isLetterFirst() {
		return isLetterFirst;
	}

	public void setLetterFirst(boolean isLetterFirst) {
		this.isLetterFirst = isLetterFirst;
	}

	public String getTag() {
		return Tag;
	}

	public void setTag(String tag) {
		Tag = tag;
	}

	public String getCityName() {
		return CityName;
	}

	public void setCityName(String cityName) {
		CityName = cityName;
	}

	public String getCityCode() {
		return CityCode;
	}

	public void setCityCode(String cityCode) {
		CityCode = cityCode;
	}

	public String getAirPortName() {
		return AirPortName;
	}

	public void setAirPortName(String airPortName) {
		AirPortName = airPortName;
	}

	public String getIsDomc() {
		return IsDomc;
	}

	public void setIsDomc(String isDomc) {
		IsDomc = isDomc;
	}

	public String getSortLetters() {
		return sortLetters;
	}

	public void setSortLetters(String sortLetters) {
		this.sortLetters = sortLetters;
	}
}
