/*
 * Holds one flight option of an order as a serializable bean. It covers route and airport names
 * and codes, departure and arrival dates and times, carrier and cabin data, prices, taxes and fare
 * policy values. Every accessor only reads or writes its own field, so nothing here is computed,
 * checked or kept consistent; callers fill the fields and read them back. Three fields start with
 * defaults: an empty premium reason, a policy ID of "0" and the flag set to false. All the other
 * fields start as null until their setter runs.
 */
package net.syvato.shanglv.main.info;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 航班信息类
 */
public class OrderFlightInfo implements Serializable {

    /**
     * Fixed serialization ID; changing it makes instances serialized earlier fail to deserialize
     * with InvalidClassException.
     */
    private static final long serialVersionUID = -3413063554555285068L;
    private String spboardPoint;    // 订票地
    private String spoffPoint;      // 目的地
    private String tank;            // 保险个数
    private String tgq;             // 退改签
    private String startAirPort;    // 始发机场
    private String stopAirPort;     // 到达机场
    /**
     * Kept apart from departureDate, which carries the same description. No code here copies one
     * into the other, so a caller that sets only one leaves the other null.
     */
    private String startadte;       // 出发日期
    private String timelong;        // 飞行时长
    private String stoppingtimes;   // 经停情况
    private String stopdate;        // 当前航班是否跨天到达
    private String title;           // 有节假日才显示：比如666人民币
    private String boardPointName;  // 起飞点
    private String offPointName;    // 到达点
    private String boardPoint;      // 起飞点三字码
    private String offPoint;        // 到达点三字码
    private String departureDate;   // 出发日期
    private String departureTime;   // 出发时间
    private String arriveDate;      // 到达日期
    private String arriveTime;      // 到达时间
    private String boardPointAT;    // 航站楼
    private String offpointAT;      // 航站楼
    private String carrierCode;     // 航空公司
    private String flightNo;        // 航班号
    private String classCode;       // 舱位代码
    private String aircraft;        // 机型
    /**
     * The BigDecimal price fields are stored exactly as given, with no rounding or scale change.
     * ticketPrice and dlPrice below are plain strings, so any arithmetic that mixes the two kinds
     * needs the caller to parse the strings first.
     */
    private BigDecimal yPrice;      // Y舱价格
    private BigDecimal lowestPrice; // 最低价
    private BigDecimal airPortTax;  // 机场税
    private BigDecimal fuelSurTax;  // 燃油税
    private BigDecimal classPrice;  // 舱位价格
    /**
     * Starts as an empty string rather than null, so reading it before any set yields "". Calling
     * setPreiumReason(null) still makes it null.
     */
    private String preiumReason = "";      // 溢价原因
    private String prdType;         // 政策类型（PlcType:EDT编跌托，DP低价）
    /**
     * Defaults to "0", so an instance whose policy type carries no ID still has a value. A setter
     * call replaces it with any string, null included.
     */
    private String prdId = "0";           // 政策ID（当是编跌托政策时才有此值）
    private String ticketPrice;     // 机票价
    private String dlPrice;         // 打了折后的机票价
    private String distance;        // 两地距离（看地图用的）
    private BigDecimal discount;    // 政策的折扣
    private String classType;       // 舱位类型
    /**
     * Defaults to false. Its accessors are named isBx and setBx, so JavaBeans introspection
     * exposes it as the property bx, not isBx.
     */
    private boolean isBx = false;          //是否为不变更区信息 默认为false
    /**
     * Like every accessor in this class, returns the field as stored, with no null check and no
     * default substituted.
     */
    public String getSpboardPoint() {
        return spboardPoint;
    }
    public void setSpboardPoint(String spboardPoint) {
        this.spboardPoint = spboardPoint;
    }
    public String getSpoffPoint() {
        return spoffPoint;
    }
    public void setSpoffPoint(String spoffPoint) {
        this.spoffPoint = spoffPoint;
    }

    public String getTank() {
        return tank;
    }

    public void setTank(String tank) {
        this.tank = tank;
    }

    public String getTgq() {
        return tgq;
    }

    public void setTgq(String tgq) {
        this.tgq = tgq;
    }

    public String getStartAirPort() {
        return startAirPort;
    }

    public void setStartAirPort(String startAirPort) {
        this.startAirPort = startAirPort;
    }

    public String getStopAirPort() {
        return stopAirPort;
    }

    public void setStopAirPort(String stopAirPort) {
        this.stopAirPort = stopAirPort;
    }

    public String getStartadte() {
        return startadte;
    }

    public void setStartadte(String startadte) {
        this.startadte = startadte;
    }

    public String getTimelong() {
        return timelong;
    }

    public void setTimelong(String timelong) {
        this.timelong = timelong;
    }

    public String getStoppingtimes() {
        return stoppingtimes;
    }

    public void setStoppingtimes(String stoppingtimes) {
        this.stoppingtimes = stoppingtimes;
    }

    public String getStopdate() {
        return stopdate;
    }

    public void setStopdate(String stopdate) {
        this.stopdate = stopdate;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBoardPointName() {
		return boardPointName;
	}

	public void setBoardPointName(String boardPointName) {
		this.boardPointName = boardPointName;
	}

	public String getOffPointName() {
		return offPointName;
	}

	public void setOffPointName(String offPointName) {
		this.offPointName = offPointName;
	}

	public String getBoardPoint() {
        return boardPoint;
    }

    public void setBoardPoint(String boardPoint) {
        this.boardPoint = boardPoint;
    }

    public String getOffPoint() {
        return offPoint;
    }

    public void setOffPoint(String offPoint) {
        this.offPoint = offPoint;
    }

    public String getDepartureDate() {
        return departureDate;
    }

    public void setDepartureDate(String departureDate) {
        this.departureDate = departureDate;
    }

    public String getDepartureTime() {
        return departureTime;
    }

    public void setDepartureTime(String departureTime) {
        this.departureTime = departureTime;
    }

    public String getArriveDate() {
        return arriveDate;
    }

    public void setArriveDate(String arriveDate) {
        this.arriveDate = arriveDate;
    }

    public String getArriveTime() {
        return arriveTime;
    }

    public void setArriveTime(String arriveTime) {
        this.arriveTime = arriveTime;
    }

    public String getBoardPointAT() {
        return boardPointAT;
    }

    public void setBoardPointAT(String boardPointAT) {
        this.boardPointAT = boardPointAT;
    }

    public String getOffpointAT() {
        return offpointAT;
    }

    public void setOffpointAT(String offpointAT) {
        this.offpointAT = offpointAT;
    }

    public String getCarrierCode() {
        return carrierCode;
    }

    public void setCarrierCode(String carrierCode) {
        this.carrierCode = carrierCode;
    }

    public String getFlightNo() {
        return flightNo;
    }

    public void setFlightNo(String flightNo) {
        this.flightNo = flightNo;
    }

    public String getClassCode() {
        return classCode;
    }

    public void setClassCode(String classCode) {
        this.classCode = classCode;
    }

    public String getAircraft() {
        return aircraft;
    }

    public void setAircraft(String aircraft) {
        this.aircraft = aircraft;
    }

    /**
     * The lowercase y after get makes JavaBeans introspection report the property as yPrice.
     * Renaming the method getYPrice would change the reported name to YPrice, because a name whose
     * first two letters are capitals is kept as is.
     */
    public BigDecimal getyPrice() {
        return yPrice;
    }

    /**
     * Stores the caller's reference itself. BigDecimal is immutable, so sharing the instance
     * cannot let later changes leak in from the caller.
     */
    public void setyPrice(BigDecimal yPrice) {
        this.yPrice = yPrice;
    }

    public BigDecimal getLowestPrice() {
        return lowestPrice;
    }

    public void setLowestPrice(BigDecimal lowestPrice) {
        this.lowestPrice = lowestPrice;
    }

    public BigDecimal getAirPortTax() {
        return airPortTax;
    }

    public void setAirPortTax(BigDecimal airPortTax) {
        this.airPortTax = airPortTax;
    }

    public BigDecimal getFuelSurTax() {
        return fuelSurTax;
    }

    public void setFuelSurTax(BigDecimal fuelSurTax) {
        this.fuelSurTax = fuelSurTax;
    }

    public BigDecimal getClassPrice() {
        return classPrice;
    }

    public void setClassPrice(BigDecimal classPrice) {
        this.classPrice = classPrice;
    }

    /**
     * Returns "" if no setter has run, because of the field's initial value, unlike most String
     * getters here, which return null.
     */
    public String getPreiumReason() {
        return preiumReason;
    }

    public void setPreiumReason(String preiumReason) {
        this.preiumReason = preiumReason;
    }

    public String getPrdType() {
        return prdType;
    }

    public void setPrdType(String prdType) {
        this.prdType = prdType;
    }

    public String getPrdId() {
        return prdId;
    }

    /**
     * Accepts null or any other string with no check, dropping the "0" default.
     */
    public void setPrdId(String prdId) {
        this.prdId = prdId;
    }

    public String getTicketPrice() {
        return ticketPrice;
    }

    public void setTicketPrice(String ticketPrice) {
        this.ticketPrice = ticketPrice;
    }

    public String getDlPrice() {
        return dlPrice;
    }

    public void setDlPrice(String dlPrice) {
        this.dlPrice = dlPrice;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public BigDecimal getDiscount() {
        return discount;
    }

    public void setDiscount(BigDecimal discount) {
        this.discount = discount;
    }

    public String getClassType() {
		return classType;
	}

	public void setClassType(String classType) {
		this.classType = classType;
	}

	public boolean isBx() {
		return isBx;
	}

	public void setBx(boolean isBx) {
		this.isBx = isBx;
	}

}
