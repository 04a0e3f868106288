/*
 * Holds one flight option as a serializable bean. It covers the route names and codes, airline and
 * flight number, airports and terminals, departure and arrival dates and times, cabin codes and
 * description, price, tax and remaining seats, plus a nested list of IFlight entries. Every
 * accessor stores or returns its field directly, with no validation, conversion or copying.
 * Numbers such as price, tax, remaining count and flight time are held as Strings, so parsing
 * falls to callers. Only tgq and line have starting values ("" and 0); every other field reads
 * null until set.
 */
package net.syvato.shanglv.main.info;

import java.io.Serializable;
import java.util.List;

/**
 * 大程度上要根据数据格式来确定属性种类和数目是一个与外部数据相对应的实体类
 */

public class IFlightInfo implements Serializable {

	/**
	 * 序列化
	 */
	private static final long serialVersionUID = -3739914711207014871L;
	// 出发地名称
	private String startcity;
	// 出发地三字码
	private String startcityCode;

	// 目的地名称
	private String endcity;
	// 目的地三字码
	private String endcityCode;

	// 航空公司名称
	private String ariCompany;

	// 航班代码
	private String avnum;

	// 航班列表
	private List<IFlight> flight;
	// 中转判断符
	private String zzNum;

	// 中转城市
	private String zzCity;

	// 经停机场名称
	private String zzAirCity;
	// 总飞行时间
	private String flightTimeAll;
	// 间隔时间
	private String jtTime;
	// 出发机场
	private String startPoint;
	// 起飞航站楼
	private String startTerimnal;
	// 到达机场
	private String endPoint;
	// 到达航站楼
	private String endTerimal;
	// 到达时间
	private String spaceEndTime;

	// 仓位置标
	private String spaceCode;

	// 仓位描述
	private String spaceCN;

	// 仓位
	private String spaceOne;

	// 仓位组
	private String spaceGroup;

	// 仓位码
	private String flightCode;

	// 租码
	private String tgq = "";
	// 价格
	private String price;

	// 机建费
	private String tax;
	
	/**
	 * spaceEndDate is declared just below its accessors but behaves like any other field. The date
	 * and spaceEndTime are stored separately, so a caller needs both to build the full moment.
	 */
	public String getSpaceEndDate() {
		return spaceEndDate;
	}

	public void setSpaceEndDate(String spaceEndDate) {
		this.spaceEndDate = spaceEndDate;
	}

	private String spaceEndDate;

	// 剩余几张
	private String remaind;

	// 供应商
	private String yjAriCompany;

	// 出发基地
	private String yjBase;
	// 起始城市三字码
	private String tgqStartPoint;
	// 到达城市三字码
	private String tgqEndPoint;
	// 下单主单程YW
	private String tgqSign;

	/**
	 * spaceStartDate is kept apart from spaceStartTime, and neither setter touches the other.
	 */
	public String getSpaceStartDate() {
		return spaceStartDate;
	}

	public void setSpaceStartDate(String spaceStartDate) {
		this.spaceStartDate = spaceStartDate;
	}

	// 机票出发日期
	private String spaceStartDate;

	// 出发三字码
	private String spaceStartPointCode;
	// 到达三字码
	private String spaceEndPointCode;

	// 新增标示符
	private int line = 0;
	
	// 出发时间
	private String spaceStartTime;

	/**
	 * Price and tax are separate Strings, and nothing here adds them. Any total must be computed
	 * by the caller after parsing both.
	 */
	public void setPrice(String price) {
		this.price = price;
	}

	public String getPrice() {
		return price;
	}

	public void setTax(String tax) {
		this.tax = tax;
	}

	public String getTax() {
		return tax;
	}

	/**
	 * remaind is a String, so a seat count taken from it must be parsed; null means it was never
	 * set.
	 */
	public void setRemaind(String remaind) {
		this.remaind = remaind;
	}

	public String getRemaind() {
		return remaind;
	}

	public void setSpaceGroup(String spaceGroup) {
		this.spaceGroup = spaceGroup;
	}

	public String getSpaceGroup() {
		return spaceGroup;
	}

	public void setYjAriCompany(String yjAriCompany) {
		this.yjAriCompany = yjAriCompany;
	}

	public String getYjAriCompany() {
		return yjAriCompany;
	}

	public void setTgqStartPoint(String tgqStartPoint) {
		this.tgqStartPoint = tgqStartPoint;
	}

	public String getTgqStartPoint() {
		return tgqStartPoint;
	}

	public void setTgqEndPoint(String tgqEndPoint) {
		this.tgqEndPoint = tgqEndPoint;
	}

	public String getTgqEndPoint() {
		return tgqEndPoint;
	}

	public void setSpaceOne(String spaceOne) {
		this.spaceOne = spaceOne;
	}

	public String getSpaceOne() {
		return spaceOne;
	}

	public void setTgqSign(String tgqSign) {
		this.tgqSign = tgqSign;
	}

	public String getTgqSign() {
		return tgqSign;
	}

	public void setYjBase(String yjBase) {
		this.yjBase = yjBase;
	}

	public String getYjBase() {
		return yjBase;
	}

	// 区分单价还是总价
	private String taxType;

	public String getTaxType() {
		return taxType;
	}

	public void setTaxType(String taxType) {
		this.taxType = taxType;
	}

	// 主舱等
	private String mainP;
	// 主舱加一级机票
	private String plusOne;

	public String getMainP() {
		return mainP;
	}

	public void setMainP(String mainP) {
		this.mainP = mainP;
	}

	public String getPlusOne() {
		return plusOne;
	}

	public void setPlusOne(String plusOne) {
		this.plusOne = plusOne;
	}

	/**
	 * line is an int starting at 0, so an unset object reports 0 rather than null.
	 */
	public int getLine() {
		return line;
	}

	public void setLine(int line) {
		this.line = line;
	}

	public String getZzAirCity() {
		return zzAirCity;
	}

	public void setZzAirCity(String zzAirCity) {
		this.zzAirCity = zzAirCity;
	}

	public String getSpaceCode() {
		return spaceCode;
	}

	public void setSpaceCode(String spaceCode) {
		this.spaceCode = spaceCode;
	}

	public String getStartcity() {
		return startcity;
	}

	public void setStartcity(String startcity) {
		this.startcity = startcity;
	}

	public String getStartcityCode() {
		return startcityCode;
	}

	public void setStartcityCode(String startcityCode) {
		this.startcityCode = startcityCode;
	}

	public String getEndcity() {
		return endcity;
	}

	public void setEndcity(String endcity) {
		this.endcity = endcity;
	}

	public String getEndcityCode() {
		return endcityCode;
	}

	public void setEndcityCode(String endcityCode) {
		this.endcityCode = endcityCode;
	}

	public String getAriCompany() {
		return ariCompany;
	}

	public void setAriCompany(String ariCompany) {
		this.ariCompany = ariCompany;
	}

	public String getAvnum() {
		return avnum;
	}

	public void setAvnum(String avnum) {
		this.avnum = avnum;
	}

	public String getFlightCode() {
		return flightCode;
	}

	public void setFlightCode(String flightCode) {
		this.flightCode = flightCode;
	}

	public String getSpaceStartPointCode() {
		return spaceStartPointCode;
	}

	public void setSpaceStartPointCode(String spaceStartPointCode) {
		this.spaceStartPointCode = spaceStartPointCode;
	}

	public String getSpaceStartTime() {
		return spaceStartTime;
	}

	public void setSpaceStartTime(String spaceStartTime) {
		this.spaceStartTime = spaceStartTime;
	}

	public String getSpaceEndPointCode() {
		return spaceEndPointCode;
	}

	public void setSpaceEndPointCode(String spaceEndPointCode) {
		this.spaceEndPointCode = spaceEndPointCode;
	}

	public String getSpaceEndTime() {
		return spaceEndTime;
	}

	public void setSpaceEndTime(String spaceEndTime) {
		this.spaceEndTime = spaceEndTime;
	}

	/**
	 * zzNum is stored as a plain String, and this class does not interpret its value.
	 */
	public String getZzNum() {
		return zzNum;
	}

	public void setZzNum(String zzNum) {
		this.zzNum = zzNum;
	}

	public String getFlightTimeAll() {
		return flightTimeAll;
	}

	public void setFlightTimeAll(String flightTimeAll) {
		this.flightTimeAll = flightTimeAll;
	}

	public String getJtTime() {
		return jtTime;
	}

	public void setJtTime(String jtTime) {
		this.jtTime = jtTime;
	}

	public String getStartPoint() {
		return startPoint;
	}

	public void setStartPoint(String startPoint) {
		this.startPoint = startPoint;
	}

	public String getStartTerimnal() {
		return startTerimnal;
	}

	public void setStartTerimnal(String startTerimnal) {
		this.startTerimnal = startTerimnal;
	}

	public String getEndPoint() {
		return endPoint;
	}

	public void setEndPoint(String endPoint) {
		this.endPoint = endPoint;
	}

	public String getEndTerimal() {
		return endTerimal;
	}

	public void setEndTerimal(String endTerimal) {
		this.endTerimal = endTerimal;
	}

	/**
	 * Returns the same list that was passed to setFlight, not a copy, so changes made through
	 * either reference show up in this object. It is null until set.
	 */
	public List<IFlight> getFlight() {
		return flight;
	}

	/**
	 * For this object to serialize, the list given here and every IFlight in it must also be
	 * serializable, because Java serialization writes the list along with the object.
	 */
	public void setFlight(List<IFlight> flight) {
		this.flight = flight;
	}

	public String getZzCity() {
		return zzCity;
	}

	public void setZzCity(String zzCity) {
		this.zzCity = zzCity;
	}

	public String getFlightType() {
		return flightType;
	}

	public void setFlightType(String flightType) {
		this.flightType = flightType;
	}

	public String getPublicOrPrivate() {
		return publicOrPrivate;
	}

	public void setPublicOrPrivate(String publicOrPrivate) {
		this.publicOrPrivate = publicOrPrivate;
	}

	/**
	 * flightType and publicOrPrivate are declared after their accessors, have no default and hold
	 * free Strings with no check on their content.
	 */
	private String flightType;

	private String publicOrPrivate;

	public String getSpaceCN() {
		return spaceCN;
	}

	public void setSpaceCN(String spaceCN) {
		this.spaceCN = spaceCN;
	}

	/**
	 * Returns "" rather than null on a fresh object because tgq is initialized to the empty
	 * string. A setTgq(null) call removes that guarantee.
	 */
	public String getTgq() {
		return tgq;
	}

	public void setTgq(String tgq) {
		this.tgq = tgq;
	}
}
