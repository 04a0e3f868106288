/*
 * Holds one flight offer as a serializable bean: the route codes and airports, times, aircraft,
 * carrier codes, cabin and prices, remaining seats and product flags. Each data field is private
 * and reached only through its getter and setter. Every setter except setCategories stores its
 * argument exactly as given. Most string fields start as the empty string, so an unset value reads
 * as "" rather than null. The two route codes and the two BigDecimal prices have no initializer
 * and start as null.
 */
package net.syvato.shanglv.main.info;

import java.io.Serializable;
import java.math.BigDecimal;

public class AirTicketsInfo implements Serializable {
	/**
	 * Fixed serial version, so a serialized instance can be read back as long as the fields stay
	 * compatible; an incompatible field change calls for a new value.
	 */
	private static final long serialVersionUID = 7433057939010973892L;
	private String flightNo				= "";// 航班号

	/**
	 * Unlike the string fields around them, these two codes have no initializer and read as null
	 * until their setters run.
	 */
	private String arrivalCode; //到达三字码
	private String stopCode;		//出发三字码
	private String startAirport	= "";// 起飞机场
	private String stopAirport	= "";// 降落机场
	
	private String TakeOffAirport		= "";// 起飞机场+日期
	private String ArriveAirport		= "";// 降落机场+日期
	private String DepartureTime		= "";// 起飞时间
	private String TimeArrival			= "";// 降落时间
	private String models				= "";// 机型
	private String Hangsi				= "";//航司字母码
	private String CarrierCode			= "";// 承运人的三字码
	private String StoppingTimes		= "";// 经停次数
	
	/**
	 * BigDecimal keeps amounts exact, but both prices are null until set, so any arithmetic on
	 * them needs a null check first.
	 */
	private BigDecimal YTankPrice;// 行业运价
	private BigDecimal TankPrice;// 舱位价格
	private String Tank					= "";// 舱位:经济舱等
	private String asRemaining			= "";// 余票
	private String product				= "";//产品id

	/**
	 * Holds a display label, not the raw code, because only setCategories writes it and it
	 * translates the code first.
	 */
	private String categories			= "";// 舱位类型
	private String bx					= "";//是否是bx产品 
	private String productBx			= "";//产品名称是否有缺失
	private String distance				= "";//产品距离
	
	
	public String getArrivalCode() {
		return arrivalCode;
	}
	public void setArrivalCode(String arrivalCode) {
		this.arrivalCode = arrivalCode;
	}
	public String getStopCode() {
		return stopCode;
	}
	public void setStopCode(String stopCode) {
		this.stopCode = stopCode;
	}
	public String getStartAirport() {
		return startAirport;
	}
	public void setStartAirport(String startAirport) {
		this.startAirport = startAirport;
	}
	public String getStopAirport() {
		return stopAirport;
	}
	public void setStopAirport(String stopAirport) {
		this.stopAirport = stopAirport;
	}
	public String getCategories() {
		return categories;
	}
	/**
	 * Maps a one-letter code to its label: for example "D" stores 折上折 and "Z" stores 全网最低. Any
	 * other value, including lowercase letters or "", leaves the current label unchanged, which is
	 * "" on a fresh instance. The argument must not be null, because equals is called on it.
	 */
	public void setCategories(String categoryCode) {
		if (categoryCode.equals("K")) {
			this.categories = "K位";
		} else if (categoryCode.equals("D")) {
			this.categories = "折上折";
		} else if (categoryCode.equals("B")) {
			this.categories = "协议";
		} else if (categoryCode.equals("G")) {
			this.categories = "公务机票";
		} else if (categoryCode.equals("Z")) {
			this.categories = "全网最低";
		}
	}
	public String getAsRemaining() {
		return asRemaining;
	}
	public void setAsRemaining(String asRemaining) {
		this.asRemaining = asRemaining;
	}
	public String getProduct() {
		return product;
	}
	public void setProduct(String product) {
		this.product = product;
	}
	public String getFlightNo() {
		return flightNo;
	}
	public void setFlightNo(String flightNo) {
		this.flightNo = flightNo;
	}
	public String getTakeOffAirport() {
		return TakeOffAirport;
	}
	public void setTakeOffAirport(String takeOffAirport) {
		TakeOffAirport = takeOffAirport;
	}
	public String getArriveAirport() {
		return ArriveAirport;
	}
	public void setArriveAirport(String arriveAirport) {
		ArriveAirport = arriveAirport;
	}
	public String getDepartureTime() {
		return DepartureTime;
	}
	public void setDepartureTime(String departureTime) {
		DepartureTime = departureTime;
	}
	public String getTimeArrival() {
		return TimeArrival;
	}
	public void setTimeArrival(String timeArrival) {
		TimeArrival = timeArrival;
	}
	public String getModels() {
		return models;
	}
	public void setModels(String models) {
		this.models = models;
	}
	public String getStoppingTimes() {
		return StoppingTimes;
	}
	public void setStoppingTimes(String stoppingTimes) {
		StoppingTimes = stoppingTimes;
	}
	public BigDecimal getYTankPrice() {
		return YTankPrice;
	}
	public void setYTankPrice(BigDecimal yTankPrice) {
		YTankPrice = yTankPrice;
	}
	public BigDecimal getTankPrice() {
		return TankPrice;
	}
	public void setTankPrice(BigDecimal tankPrice) {
		TankPrice = tankPrice;
	}
	public String getTank() {
		return Tank;
	}
	public void setTank(String tank) {
		Tank = tank;
	}
	public String getHangsi() {
		return Hangsi;
	}
	public void setHangsi(String hangsi) {
		Hangsi = hangsi;
	}
	public String getCarrierCode() {
		return CarrierCode;
	}
	public void setCarrierCode(String carrierCode) {
		CarrierCode = carrierCode;
	}
	public String getDistance() {
		return distance;
	}
	public void setDistance(String distance) {
		this.distance = distance;
	}
	public String getBx() {
		return bx;
	}
	public void setBx(String bx) {
		this.bx = bx;
	}
	public String getProductBx() {
		return productBx;
	}
	public void setProductBx(String productBx) {
		this.productBx = productBx;
	}
	
	
	
	
}
