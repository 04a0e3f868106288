/*
 * Serializable record of one saved address. Its fields are public and also have plain getters and
 * setters, so a direct write and a setter write change the same value.
 */
package net.syvato.shanglv.main.info;

import java.io.Serializable;

/**
 * 常用地址
 */
public class CommonlyUsedAddressInfo implements Serializable {
	/**
	 * Fixed at 1 so deserialization does not depend on a computed class hash. Renaming or retyping
	 * a field can still break reading older serialized copies.
	 */
	private static final long serialVersionUID = 1L;

	// 编号,0 表示新地址
	public long id;
	// 收件人
	public String name;
	// 电话
	public String Tel;
	// 地区
	public String address;
	// 详细地址
	public String detailAddress;
	// 邮编
	public String zipCode;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getTel() {
		return Tel;
	}

	/**
	 * Writes the capitalized field Tel, so getTel and setTel pair with it despite the case
	 * difference.
	 */
	public void setTel(String tel) {
		Tel = tel;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getDetailAddress() {
		return detailAddress;
	}

	public void setDetailAddress(String detailAddress) {
		this.detailAddress = detailAddress;
	}

	public String getZipCode() {
		return zipCode;
	}

	public void setZipCode(String zipCode) {
		this.zipCode = zipCode;
	}
}
