/*
 * Holds one hotel's listing data as a serializable bean, with a plain getter and setter for each
 * field. The accessors do no validation or conversion, so each value comes back exactly as it was
 * stored. Almost every value is kept as a String, including price, score, rating and both
 * coordinate pairs, so parsing and formatting are left to callers. Only two fields start with a
 * value: id begins at 0 and SoldOut at "0". Every other field reads null until it is set.
 */
package net.syvato.shanglv.main.info;

import java.io.Serializable;

/**
 * 酒店信息
 */
public class HotelInfo implements Serializable {

	/**
	 * Fixed at 1L. Changing it makes HotelInfo objects serialized with the old value fail to
	 * deserialize with an InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * GCJLat and GCJLon are independent of the Baidulat and Baidulon pair further down. Setting
	 * one pair never updates the other, so callers must fill whichever pair they read.
	 */
	private String GCJLat;
	private String GCJLon;

	public String getGCJLat() {
		return GCJLat;
	}

	public void setGCJLat(String gCJLat) {
		GCJLat = gCJLat;
	}

	public String getGCJLon() {
		return GCJLon;
	}

	public void setGCJLon(String gCJLon) {
		GCJLon = gCJLon;
	}

	// 酒店的信息
	// 入住时间
	private String ArrivalDate;
	// 退房时间
	private String DepartureDate;
	// 酒店编号
	private String HotelID;
	// 酒店代码String
	private String HotelCode;

	// 名称String
	private String Name;
	// 酒店图片路径String
	private String ImgUrl;
	// 酒店星级
	private String StartLevel;
	// 交通信息String
	private String Traffic;
	// 好评率String
	private String GoodRate;
	// 点评分数String
	private String Score;
	// 酒店最低价格
	private String MinPrice;
	// 百度纬度String
	private String Baidulat;
	// 百度经度String
	private String Baidulon;
	// 酒店设施String
	private String Amenities;
	// 商圈编号String
	private String BusinessZoneID;
	// 商圈名称String
	private String BusinessZoneName;

	// 距离String
	private String Distance;

	// 酒店的数据类型标识
	private String TravelType;

	// 供应商标识
	private String SupplierCode;

	// 城市信息String
	private String city;

	// 序号
	private int id = 0;

	// 售罄标志
	private String SoldOut = "0";

	public String getArrivalDate() {
		return ArrivalDate;
	}

	public void setArrivalDate(String arrivalDate) {
		ArrivalDate = arrivalDate;
	}

	public String getDepartureDate() {
		return DepartureDate;
	}

	public void setDepartureDate(String departureDate) {
		DepartureDate = departureDate;
	}

	/**
	 * HotelID and HotelCode are separate String fields, and neither setter fills the other.
	 */
	public String getHotelID() {
		return HotelID;
	}

	public void setHotelID(String hotelID) {
		HotelID = hotelID;
	}

	public String getHotelCode() {
		return HotelCode;
	}

	public void setHotelCode(String hotelCode) {
		HotelCode = hotelCode;
	}

	public String getName() {
		return Name;
	}

	public void setName(String name) {
		Name = name;
	}

	public String getImgUrl() {
		return ImgUrl;
	}

	public void setImgUrl(String imgUrl) {
		ImgUrl = imgUrl;
	}

	public String getStartLevel() {
		return StartLevel;
	}

	public void setStartLevel(String startLevel) {
		StartLevel = startLevel;
	}

	public String getTraffic() {
		return Traffic;
	}

	public void setTraffic(String traffic) {
		Traffic = traffic;
	}

	public String getGoodRate() {
		return GoodRate;
	}

	public void setGoodRate(String goodRate) {
		GoodRate = goodRate;
	}

	public String getScore() {
		return Score;
	}

	public void setScore(String score) {
		Score = score;
	}

	/**
	 * MinPrice is a String, so any comparison or sort by price needs the caller to parse it and to
	 * handle null or non-numeric text.
	 */
	public String getMinPrice() {
		return MinPrice;
	}

	public void setMinPrice(String minPrice) {
		MinPrice = minPrice;
	}

	public String getBaidulat() {
		return Baidulat;
	}

	public void setBaidulat(String baidulat) {
		Baidulat = baidulat;
	}

	public String getBaidulon() {
		return Baidulon;
	}

	public void setBaidulon(String baidulon) {
		Baidulon = baidulon;
	}

	public String getAmenities() {
		return Amenities;
	}

	public void setAmenities(String amenities) {
		Amenities = amenities;
	}

	public String getBusinessZoneID() {
		return BusinessZoneID;
	}

	public void setBusinessZoneID(String businessZoneID) {
		BusinessZoneID = businessZoneID;
	}

	public String getBusinessZoneName() {
		return BusinessZoneName;
	}

	public void setBusinessZoneName(String businessZoneName) {
		BusinessZoneName = businessZoneName;
	}

	public String getDistance() {
		return Distance;
	}

	public void setDistance(String distance) {
		Distance = distance;
	}

	public String getTravelType() {
		return TravelType;
	}

	public void setTravelType(String travelType) {
		TravelType = travelType;
	}

	/**
	 * id is an int that starts at 0 on each new object. Unlike the String identifiers, it can
	 * never read null.
	 */
	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	/**
	 * Returns "0" on a fresh object because the field is initialized to it. Calling
	 * setSoldOut(null) replaces that default with null, so callers comparing the result must allow
	 * for it.
	 */
	public String getSoldOut() {
		return SoldOut;
	}

	public void setSoldOut(String soldOut) {
		SoldOut = soldOut;
	}

	public String getSupplierCode() {
		return SupplierCode;
	}

	public void setSupplierCode(String supplierCode) {
		SupplierCode = supplierCode;
	}

}
