/*
 * Carries the order-level settings for a booking as a serializable bean: class type, purpose,
 * domestic flag, policy id, trip type, a list of OrderFlightInfo entries and the bx flag. Each
 * setter stores its value unchanged.
 */
package net.syvato.shanglv.main.info;

import java.io.Serializable;
import java.util.List;

public class OrderFieldsInfo implements Serializable {
	/**
	 * 序列化
	 */
	private static final long serialVersionUID = 1705086201894335460L;
	// 类型
	private String classType;
	
	private String publicOrPriveate; // 因公还是因私
	private String isDomc; // 国内外 国内（0） 国外（1）
	/**
	 * Defaults to the string "0", so an unset policy reads "0", not null.
	 */
	private String policyId = "0"; // 政策Id
	/**
	 * TripType (default "OW") and TripTypeInt (default 0) are separate fields with separate
	 * setters. Changing one never updates the other, so callers must keep them consistent.
	 */
	private String TripType="OW";//行程类型 单程(OW)
	private int TripTypeInt=0;
	public String getClassType() {
		return classType;
	}

	public void setClassType(String classType) {
		this.classType = classType;
	}

	public int getTripTypeInt() {
		return TripTypeInt;
	}

	public void setTripTypeInt(int tripTypeInt) {
		TripTypeInt = tripTypeInt;
	}

	/**
	 * The list is stored and returned by reference, not copied. For serialization to work, the
	 * list and its OrderFlightInfo elements must be serializable.
	 */
	private List<OrderFlightInfo> orderFlightInfos; // 订单航班信息

	public String getPublicOrPriveate() {
		return publicOrPriveate;
	}

	public void setPublicOrPriveate(String publicOrPriveate) {
		this.publicOrPriveate = publicOrPriveate;
	}

	public String getIsDomc() {
		return isDomc;
	}

	public void setIsDomc(String isDomc) {
		this.isDomc = isDomc;
	}

	public String getPolicyId() {
		return policyId;
	}

	public void setPolicyId(String policyId) {
		this.policyId = policyId;
	}

	public String getTripType() {
		return TripType;
	}

	public void setTripType(String tripType) {
		TripType = tripType;
	}

	public List<OrderFlightInfo> getOrderFlightInfos() {
		return orderFlightInfos;
	}

	public void setOrderFlightInfos(List<OrderFlightInfo> orderFlightInfos) {
		this.orderFlightInfos = orderFlightInfos;
	}
	/**
	 * bx starts as false, so a fresh object reports false from isBx until setBx(true) is called.
	 */
	private boolean  bx = false;

	public boolean isBx() {
		return bx;
	}

	public void setBx(boolean bx) {
		this.bx = bx;
	}
}
