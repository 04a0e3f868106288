/*
 * Carries one room's details from a hotel room query: bed type, meals, wifi, area, floor and
 * price, the currency, payment, plan and passenger type codes, and the city and picture URLs. Each
 * field is a String whose getter and setter store and return the value unchanged, and every field
 * is null until set. The class does not implement Serializable, so unlike the hotel and search
 * classes beside it, it cannot be written out through Java serialization as it stands.
 */
package net.syvato.shanglv.main.info;

/**
 * 房间信息
 */
public class HotelRoomQueryInfo {

	// 房间编码String
	private String RoomID;
	// 房间名称String
	private String RoomName;
	// 提供餐食String
	private String Meals;
	// 床型String
	private String BedType;
	// 是否提供wifi String
	private String Wifi;
	// 面积String
	private String Area;
	// 楼层String
	private String Floor;
	// 价格 String
	private String Price;
	// 备注String
	private String Remark;
	// 货币币种代码
	private String CurrencyCode;
	// 销售人群代码
	private String PassengerType;
	// 支付类型代码
	private String PaymentType;
	// 计划类型代码
	private String PlanType;

	// 城市代码String
	private String CityCode;
	// 城市名称String
	private String CityName;
	// 图片URL地址String
	private String ShowUrl;
	// 图片预览URL地址String
	private String PreviewUrl;
	// 名称String
	private String Name;
	// 房间描述String
	private String Descrition;

	public String getRoomID() {
		return RoomID;
	}

	public void setRoomID(String roomID) {
		RoomID = roomID;
	}

	/**
	 * RoomName and Name are independent fields, and setting one leaves the other untouched.
	 */
	public String getRoomName() {
		return RoomName;
	}

	public void setRoomName(String roomName) {
		RoomName = roomName;
	}

	public String getMeals() {
		return Meals;
	}

	public void setMeals(String meals) {
		Meals = meals;
	}

	public String getBedType() {
		return BedType;
	}

	public void setBedType(String bedType) {
		BedType = bedType;
	}

	public String getWifi() {
		return Wifi;
	}

	public void setWifi(String wifi) {
		Wifi = wifi;
	}

	public String getArea() {
		return Area;
	}

	public void setArea(String area) {
		Area = area;
	}

	public String getFloor() {
		return Floor;
	}

	public void setFloor(String floor) {
		Floor = floor;
	}

	/**
	 * Price is a String, so any sum or comparison needs the caller to parse it and to handle null
	 * or non-numeric values.
	 */
	public String getPrice() {
		return Price;
	}

	public void setPrice(String price) {
		Price = price;
	}

	public String getRemark() {
		return Remark;
	}

	public void setRemark(String remark) {
		Remark = remark;
	}

	/**
	 * Price carries no currency of its own; the currency code is held separately here, so showing
	 * or comparing prices means reading both fields.
	 */
	public String getCurrencyCode() {
		return CurrencyCode;
	}

	public void setCurrencyCode(String currencyCode) {
		CurrencyCode = currencyCode;
	}

	public String getPassengerType() {
		return PassengerType;
	}

	public void setPassengerType(String passengerType) {
		PassengerType = passengerType;
	}

	public String getPaymentType() {
		return PaymentType;
	}

	public void setPaymentType(String paymentType) {
		PaymentType = paymentType;
	}

	public String getPlanType() {
		return PlanType;
	}

	public void setPlanType(String planType) {
		PlanType = planType;
	}

	public String getCityCode() {
		return CityCode;
	}

	public void setCityCode(String cityCode) {
		CityCode = cityCode;
	}

	public String getCityName() {
		return CityName;
	}

	public void setCityName(String cityName) {
		CityName = cityName;
	}

	/**
	 * ShowUrl and PreviewUrl are stored apart, and neither setter derives one from the other.
	 */
	public String getShowUrl() {
		return ShowUrl;
	}

	public void setShowUrl(String showUrl) {
		ShowUrl = showUrl;
	}

	public String getPreviewUrl() {
		return PreviewUrl;
	}

	public void setPreviewUrl(String previewUrl) {
		PreviewUrl = previewUrl;
	}

	public String getName() {
		return Name;
	}

	public void setName(String name) {
		Name = name;
	}

	/**
	 * The accessors keep the spelling Descrition, so callers must use getDescrition and
	 * setDescrition.
	 */
	public String getDescrition() {
		return Descrition;
	}

	public void setDescrition(String descrition) {
		Descrition = descrition;
	}

}
