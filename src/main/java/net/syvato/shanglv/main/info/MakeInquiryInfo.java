/*
 * Holds the inputs for a route inquiry as a serializable bean: departure and arrival cities as
 * CityInfo objects, a time string and a day label.
 */
package net.syvato.shanglv.main.info;

import java.io.Serializable;

public class MakeInquiryInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * For this object to serialize, the CityInfo instances stored here must themselves be
	 * serializable.
	 */
	private  CityInfo startcity; // 出发城市
	private  CityInfo stopcity;  // 到达城市
	private  String time; // 出发时间
	/**
	 * Starts as "今天", so an untouched inquiry carries that label rather than null.
	 */
	private  String weekOrholiday="今天"; //周末  节假日
	
	public  CityInfo getStartcity() {
		return startcity;
	}
	public  void setStartcity(CityInfo startcity) {
		this.startcity = startcity;
	}
	public  CityInfo getStopcity() {
		return stopcity;
	}
	public  void setStopcity(CityInfo stopcity) {
		this.stopcity = stopcity;
	}
	public  String getTime() {
		return time;
	}
	public  void setTime(String time) {
		this.time = time;
	}
	public  String getWeekOrholiday() {
		return weekOrholiday;
	}
	public  void setWeekOrholiday(String weekOrholiday) {
		this.weekOrholiday = weekOrholiday;
	}

}
