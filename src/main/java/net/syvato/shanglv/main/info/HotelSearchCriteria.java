/*
 * Collects the filters for a hotel search as a serializable bean: keywords, district, business
 * area, landmark, price range, star level, brand, facilities, coordinates and sort settings, plus
 * stay dates, city and type markers. Each setter stores its argument unchanged. The filter fields
 * declared first all have initializers: coordinateType starts at "GCJ" and the rest at the empty
 * string, so an untouched object gives empty strings for them. The fields declared after the sort
 * settings (the dates, TravelType, IsDomc and the city code and name) have no initializer and read
 * null.
 */
package net.syvato.shanglv.main.info;

import java.io.Serializable;

/**
 * 酒店搜索条件
 */
public class HotelSearchCriteria implements Serializable {
	/**
	 * Fixed at 1L. Changing it breaks deserialization of criteria objects written with the old
	 * value.
	 */
	private static final long serialVersionUID = 1L;

	// 酒店类型
	private String hotelType = "";

	// 关键字String
	private String keywords = "";
	// 行政区
	private String district = "";
	// 商业区
	private String downtown = "";
	// 景点String
	private String landmark = "";
	// 价格范围
	private String priceRange = "";

	// 星级
	private String starLevel = "";
	// 酒店品牌
	private String brandName = "";
	// 酒店设施
	private String facilities = "";
	// 坐标系类型String
	private String coordinateType = "GCJ";
	// 酒店坐标点纬度String
	private String Lat = "";
	// 酒店坐标点经度string
	private String Lon = "";
	// 排序规则String
	private String sortBy = "";
	// 排序方式
	private String sortType = "";

	public String getHotelType() {
		return hotelType;
	}

	public void setHotelType(String hotelType) {
		this.hotelType = hotelType;
	}

	public String getKeywords() {
		return keywords;
	}

	public void setKeywords(String keywords) {
		this.keywords = keywords;
	}

	public String getDistrict() {
		return district;
	}

	public void setDistrict(String district) {
		this.district = district;
	}

	public String getDowntown() {
		return downtown;
	}

	public void setDowntown(String downtown) {
		this.downtown = downtown;
	}

	public String getLandmark() {
		return landmark;
	}

	public void setLandmark(String landmark) {
		this.landmark = landmark;
	}

	public String getPriceRange() {
		return priceRange;
	}

	public void setPriceRange(String priceRange) {
		this.priceRange = priceRange;
	}

	public String getStarLevel() {
		return starLevel;
	}

	public void setStarLevel(String starLevel) {
		this.starLevel = starLevel;
	}

	public String getBrandName() {
		return brandName;
	}

	public void setBrandName(String brandName) {
		this.brandName = brandName;
	}

	public String getFacilities() {
		return facilities;
	}

	public void setFacilities(String facilities) {
		this.facilities = facilities;
	}

	public String getCoordinateType() {
		return coordinateType;
	}

	/**
	 * Defaults to "GCJ". The setter only replaces this label; the Lat and Lon strings are not
	 * converted when it changes.
	 */
	public void setCoordinateType(String coordinateType) {
		this.coordinateType = coordinateType;
	}

	public String getLat() {
		return Lat;
	}

	/**
	 * Passing null replaces the empty-string default, so getLat can then return null.
	 */
	public void setLat(String lat) {
		Lat = lat;
	}

	public String getLon() {
		return Lon;
	}

	public void setLon(String lon) {
		Lon = lon;
	}

	public String getSortBy() {
		return sortBy;
	}

	public void setSortBy(String sortBy) {
		this.sortBy = sortBy;
	}

	public String getSortType() {
		return sortType;
	}

	public void setSortType(String sortType) {
		this.sortType = sortType;
	}

	// 入住时间
	private String ArrivalDate;
	/**
	 * Like ArrivalDate above, this field has no initializer, so it reads null until set, not the
	 * empty string that the filter fields start with.
	 */
	private String DepartureDate;

	private String TravelType;
	public String getTravelType() {
		return TravelType;
	}

	public void setTravelType(String travelType) {
		TravelType = travelType;
	}

	/**
	 * IsDomc is a free String with no default and no check on its content.
	 */
	private String IsDomc;
	public String getIsDomc() {
		return IsDomc;
	}

	public void setIsDomc(String isDomc) {
		IsDomc = isDomc;
	}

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
	 * cityCode and cityName are stored independently; setting one never fills the other.
	 */
	private String cityCode;

	private String cityName;

	public String getCityCode() {
		return cityCode;
	}

	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
	}

	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

}
