/*
 * Serializable record of one international flight segment: carrier, flight number, airports with
 * codes, separate date and time strings for departure and arrival, terminals, duration, equipment
 * details and seat bounds. Every field is a String with a plain getter and setter. Nothing is
 * parsed or validated, and unset fields stay null.
 */
package net.syvato.shanglv.main.info;

import java.io.Serializable;

/**
 * 国际航班的一个航段
 */
public class IFlight implements Serializable {
	/**
	 * Fixed at 1 so deserialization does not rest on a computed class hash. Changing a field's
	 * type still breaks reading older serialized segments.
	 */
	private static final long serialVersionUID = 1L;

	// 航空公司二字码
	private String airCode;
	// 航空公司名称
	private String airCompany;
	// 航班号
	private String flightNo;
	// 出发机场
	private String startPoint;
	// 出发机场三字码
	private String startPointCode;
	// 到达机场
	private String endPoint;
	// 到达机场三字码
	private String endPointCode;
	// 起飞日期
	private String startDate;
	// 起飞时间
	private String startTime;
	// 到达日期
	private String endDate;
	// 到达时间
	private String endTime;
	// 起飞航站楼
	private String startTerimal;
	// 到达航站楼
	private String endTerimal;
	// 飞行时间
	private String flightTime;
	// 机型代码
	private String equipment;
	// 经停时间
	private String jtTime;
	// 机型大小
	private String flightCal;
	// 机型类别
	private String flightType;
	// 机型名称
	private String flightTypeName;
	// 最少座位数
	private String minPerson;
	// 最多座位数
	private String maxPerson;

	public String getAirCode() {
		return airCode;
	}

	public void setAirCode(String airCode) {
		this.airCode = airCode;
	}

	public String getAirCompany() {
		return airCompany;
	}

	public void setAirCompany(String airCompany) {
		this.airCompany = airCompany;
	}

	public String getFlightNo() {
		return flightNo;
	}

	public void setFlightNo(String flightNo) {
		this.flightNo = flightNo;
	}

	public String getStartPoint() {
		return startPoint;
	}

	public void setStartPoint(String startPoint) {
		this.startPoint = startPoint;
	}

	public String getStartPointCode() {
		return startPointCode;
	}

	public void setStartPointCode(String startPointCode) {
		this.startPointCode = startPointCode;
	}

	public String getEndPoint() {
		return endPoint;
	}

	public void setEndPoint(String endPoint) {
		this.endPoint = endPoint;
	}

	public String getEndPointCode() {
		return endPointCode;
	}

	public void setEndPointCode(String endPointCode) {
		this.endPointCode = endPointCode;
	}

	/**
	 * Date and time are stored apart, so a departure moment has to be built by joining
	 * getStartDate and getStartTime and parsing the result. Neither value is checked for format
	 * here.
	 */
	public String getStartDate() {
		return startDate;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	public String getStartTime() {
		return startTime;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public String getEndDate() {
		return endDate;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	/**
	 * Accessor names follow the field spelling, so any name-based mapping sees the properties
	 * startTerimal and endTerimal exactly as written.
	 */
	public String getStartTerimal() {
		return startTerimal;
	}

	public void setStartTerimal(String startTerimal) {
		this.startTerimal = startTerimal;
	}

	public String getEndTerimal() {
		return endTerimal;
	}

	public void setEndTerimal(String endTerimal) {
		this.endTerimal = endTerimal;
	}

	/**
	 * Returned exactly as stored, with no unit or format applied. Any arithmetic on the duration
	 * needs parsing by the caller.
	 */
	public String getFlightTime() {
		return flightTime;
	}

	public void setFlightTime(String flightTime) {
		this.flightTime = flightTime;
	}

	public String getEquipment() {
		return equipment;
	}

	public void setEquipment(String equipment) {
		this.equipment = equipment;
	}

	/**
	 * Held as a string like the other times, and null when the segment never had a value set.
	 */
	public String getJtTime() {
		return jtTime;
	}

	public void setJtTime(String jtTime) {
		this.jtTime = jtTime;
	}

	public String getFlightCal() {
		return flightCal;
	}

	public void setFlightCal(String flightCal) {
		this.flightCal = flightCal;
	}

	public String getFlightType() {
		return flightType;
	}

	public void setFlightType(String flightType) {
		this.flightType = flightType;
	}

	public String getFlightTypeName() {
		return flightTypeName;
	}

	public void setFlightTypeName(String flightTypeName) {
		this.flightTypeName = flightTypeName;
	}

	/**
	 * Seat bounds are strings, so comparing them needs Integer.parseInt. As text, "9" sorts after
	 * "10", and a null or non-numeric value throws when parsed.
	 */
	public String getMinPerson() {
		return minPerson;
	}

	public void setMinPerson(String minPerson) {
		this.minPerson = minPerson;
	}

	public String getMaxPerson() {
		return maxPerson;
	}

	public void setMaxPerson(String maxPerson) {
		this.maxPerson = maxPerson;
	}
}
