/*
 * Holds one cabin option as a serializable bean: cabin group, code and letter, supplier and base,
 * route codes, price, tax with its type, the main cabin and a remaining count. Most field names
 * match those in IFlightInfo, so values can be copied across one by one. The exception is the
 * remaining count, named remaid here and remaind there. Every field is a String with a bare getter
 * and setter and reads null until set.
 */
package net.syvato.shanglv.main.info;

import java.io.Serializable;

public class ISpaceInfo implements Serializable {
	/**
	 * Fixed value. Changing it stops earlier serialized ISpaceInfo objects from deserializing.
	 */
	private static final long serialVersionUID = -7276677337390088156L;
	// 仓位组
	private String spaceGroup;
	// 仓位唯一码
	private String spaceCode;

	// 仓位
	private String spaceOne;

	// 租码
	private String tgqSign;

	// 供应商
	private String yjAriCompany;

	// 出发基地
	private String yjBase;
	// 起始城市三字码
	private String tgqStartPoint;
	// 到达城市三字码
	private String tgqEndPoint;

	// 区分单价还是总价
	private String taxType;

	// 机建费
	private String tax;

	// 主舱等
	private String mainP;

	// 价格
	private String price;

	/**
	 * Returns the count as a String, so callers must parse it and handle null.
	 */
	public String getRemaid() {
		return remaid;
	}

	public void setRemaid(String remaid) {
		this.remaid = remaid;
	}

	private String remaid;

	public String getSpaceGroup() {
		return spaceGroup;
	}

	public void setSpaceGroup(String spaceGroup) {
		this.spaceGroup = spaceGroup;
	}

	/**
	 * Price is returned exactly as stored; no tax is applied here, since tax is a separate field.
	 */
	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getYjAriCompany() {
		return yjAriCompany;
	}

	public void setYjAriCompany(String yjAriCompany) {
		this.yjAriCompany = yjAriCompany;
	}

	public String getTgqStartPoint() {
		return tgqStartPoint;
	}

	public void setTgqStartPoint(String tgqStartPoint) {
		this.tgqStartPoint = tgqStartPoint;
	}

	public String getTgqEndPoint() {
		return tgqEndPoint;
	}

	public void setTgqEndPoint(String tgqEndPoint) {
		this.tgqEndPoint = tgqEndPoint;
	}

	public String getSpaceCode() {
		return spaceCode;
	}

	public void setSpaceCode(String spaceCode) {
		this.spaceCode = spaceCode;
	}

	public String getSpaceOne() {
		return spaceOne;
	}

	public void setSpaceOne(String spaceOne) {
		this.spaceOne = spaceOne;
	}

	public String getTgqSign() {
		return tgqSign;
	}

	public void setTgqSign(String tgqSign) {
		this.tgqSign = tgqSign;
	}

	public String getYjBase() {
		return yjBase;
	}

	public void setYjBase(String yjBase) {
		this.yjBase = yjBase;
	}

	/**
	 * taxType and tax are set independently, so callers must set both for the pair to describe the
	 * same amount.
	 */
	public String getTaxType() {
		return taxType;
	}

	public void setTaxType(String taxType) {
		this.taxType = taxType;
	}

	public String getTax() {
		return tax;
	}

	public void setTax(String tax) {
		this.tax = tax;
	}

	public String getMainP() {
		return mainP;
	}

	public void setMainP(String mainP) {
		this.mainP = mainP;
	}

}
