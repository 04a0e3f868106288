/*
 * Serializable bean describing one airport bus line through seven string properties: type, name,
 * route, price, time, details and phone. Each is set and read through a plain accessor pair.
 */
package net.syvato.shanglv.main.info;

import java.io.Serializable;

public class AirportBus implements Serializable{
	/**
	 * Every field below is a String with no initializer, so each reads as null until its setter
	 * runs, including the price, which is kept as text rather than a number.
	 */
	private static final long serialVersionUID = 1L;
	private String LineType;
	private String LineName;
	private String Line;
	private String LinePrice;
	private String LineTime;
	private String LineDetail;
	private String LineTel;
	
	public String getLineType() {
		return LineType;
	}
	public void setLineType(String lineType) {
		LineType = lineType;
	}
	public String getLineName() {
		return LineName;
	}
	public void setLineName(String lineName) {
		LineName = lineName;
	}
	public String getLine() {
		return Line;
	}
	public void setLine(String line) {
		Line = line;
	}
	public String getLinePrice() {
		return LinePrice;
	}
	public void setLinePrice(String linePrice) {
		LinePrice = linePrice;
	}
	public String getLineTime() {
		return LineTime;
	}
	public void setLineTime(String lineTime) {
		LineTime = lineTime;
	}
	public String getLineDetail() {
		return LineDetail;
	}
	public void setLineDetail(String lineDetail) {
		LineDetail = lineDetail;
	}
	public String getLineTel() {
		return LineTel;
	}
	public void setLineTel(String lineTel) {
		LineTel = lineTel;
	}

}
