/*
 * Groups everything shown for one hotel: a single information record, a list of images and a list
 * of rooms. The three record types are non-static inner classes, so each must be created through
 * an existing HotelDetailInfo, as in outer.new HotelRoomInfo(), and keeps a reference to it. Both
 * lists start empty rather than null. The list setters keep the caller's list itself, so later
 * changes to that list show through the getters.
 */
package net.syvato.shanglv.main.info;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HotelDetailInfo {

	/**
	 * Starts as null, unlike the two lists, and stays null until setHotelInformationInfo runs.
	 */
	private HotelInformationInfo hotelInformationInfo;//酒店详细信息
	/**
	 * Initialized to an empty ArrayList, so a hotel with no images yields an empty list; passing
	 * null to the setter removes that guarantee.
	 */
	private List<HotelImagesInfo> hotelImagesInfos = new ArrayList<HotelImagesInfo>();//酒店图片信息
	private List<HotelRoomInfo> hotelRoomInfos =  new ArrayList<HotelRoomInfo>();//房间信息
	
	public HotelInformationInfo getHotelInformationInfo() {
		return hotelInformationInfo;
	}
	public void setHotelInformationInfo(HotelInformationInfo hotelInformationInfo) {
		this.hotelInformationInfo = hotelInformationInfo;
	}
	public List<HotelImagesInfo> getHotelImagesInfos() {
		return hotelImagesInfos;
	}
	/**
	 * Stores the reference, not a copy, so the caller and this object share one list from then on.
	 */
	public void setHotelImagesInfos(List<HotelImagesInfo> hotelImagesInfos) {
		this.hotelImagesInfos = hotelImagesInfos;
	}
	public List<HotelRoomInfo> getHotelRoomInfos() {
		return hotelRoomInfos;
	}
	/**
	 * Follows the same sharing rule as the image list: the given list is kept as it is.
	 */
	public void setHotelRoomInfos(List<HotelRoomInfo> hotelRoomInfos) {
		this.hotelRoomInfos = hotelRoomInfos;
	}
	
	
	/**
	 * 酒店详细信息
	 */
public class HotelInformationInfo implements Serializable {
	/**
	 * The fields have no access modifier, so code in the same package can read them directly as
	 * well as through the accessors. Every value, including the coordinates, rating and years, is
	 * kept as a string.
	 */
	private static final long serialVersionUID = -5495948869342283199L;	
	String HotelID;//酒店ID	String	酒店ID
	String Name;//酒店名称	String	酒店名
	String SupplierCode;//酒店供应商编号	String	酒店供应商编号
	String Type;//酒店类型	String	酒店类型
	String EstablishmentYear;//建店年份	String	建店年份
	String RenovationYear;//最后装修年份	String	最后装修年份
	String CityCode;//城市代码	String	城市代码
	String CityName;//城市名	String	城市名
	String Image;//酒店封面图片	String	酒店封面图片
	String Phone;//酒店电话	String	酒店电话
	/**
	 * Ratings are kept as display text, so numeric use needs parsing first. GoodRate also carries
	 * a percent sign, which Double.parseDouble would reject unless it is stripped.
	 */
	String GoodRate;//好评率	String	好评率，比如 99%
	String Score;//点评分	String	比如4.5
	/**
	 * Baidulat/Baidulon and GCJLat/GCJLon are separate pairs in different map coordinate systems,
	 * so a latitude should only be combined with the longitude from its own pair.
	 */
	String Baidulat;//百度纬度	String	百度纬度
	String Baidulon;//百度经度	String	百度经度
	String Summary;//简介	String	简介
	String Description;//详细的内容	String	详细的内容
	String Amenities;//设施	String	设施
	String Services;//服务	String	服务
	String Traffic;//交通信息	String	交通信息
	String GCJLat;//高德纬度	String	高德纬度
	String GCJLon;//高德经度	String	高德经度
	public String getHotelID() {
		return HotelID;
	}
	public void setHotelID(String hotelID) {
		HotelID = hotelID;
	}
	public String getName() {
		return Name;
	}
	public void setName(String name) {
		Name = name;
	}
	public String getSupplierCode() {
		return SupplierCode;
	}
	public void setSupplierCode(String supplierCode) {
		SupplierCode = supplierCode;
	}
	public String getType() {
		return Type;
	}
	public void setType(String type) {
		Type = type;
	}
	public String getEstablishmentYear() {
		return EstablishmentYear;
	}
	public void setEstablishmentYear(String establishmentYear) {
		EstablishmentYear = establishmentYear;
	}
	public String getRenovationYear() {
		return RenovationYear;
	}
	public void setRenovationYear(String renovationYear) {
		RenovationYear = renovationYear;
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
	public String getImage() {
		return Image;
	}
	public void setImage(String image) {
		Image = image;
	}
	public String getPhone() {
		return Phone;
	}
	public void setPhone(String phone) {
		Phone = phone;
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
	public String getSummary() {
		return Summary;
	}
	public void setSummary(String summary) {
		Summary = summary;
	}
	public String getDescription() {
		return Description;
	}
	public void setDescription(String description) {
		Description = description;
	}
	public String getAmenities() {
		return Amenities;
	}
	public void setAmenities(String amenities) {
		Amenities = amenities;
	}
	public String getServices() {
		return Services;
	}
	public void setServices(String services) {
		Services = services;
	}
	public String getTraffic() {
		return Traffic;
	}
	public void setTraffic(String traffic) {
		Traffic = traffic;
	}
	/**
	 * Since the two letters after get are both capitals, JavaBeans introspection keeps the
	 * property name as GCJLat instead of lower-casing it.
	 */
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
	
}


/**
 * 酒店图片信息
 */
public class HotelImagesInfo implements Serializable {
	/**
	 * Image record holding two URL strings, one for display and one for preview; like the other
	 * inner records, it needs an enclosing HotelDetailInfo to be created.
	 */
	private static final long serialVersionUID = 1L;
	
	String ShowUrl;//显示图片URL	String	显示图片URL
	String PreviewUrl;//预览图片URL	String	预览图片URL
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
	
}

/**
 * 房间信息
 */
public class HotelRoomInfo implements Serializable {
	/**
	 * Room record that mixes identity fields, bed, window and meal text, a total price and several
	 * coded flags. The flags stay as strings, so checks on them compare text rather than booleans.
	 */
	private static final long serialVersionUID = 3687868555917472092L;
	String RoomID;//房间ID	String	房间ID
	String RoomName;//房型	String	房型
	String ProductID;//产品ID	String	产品ID
	String Name;//房名	String	房名
	String ImageUrl;//图片	String	图片
	String BedType;//所有床型，包括不同政策的房间	String	所有床型，包括不同政策的房间
	String HaveWindow;//所有窗户，包括不同政策的房间	String	所有窗户，包括不同政策的房间
	String Meals;//餐类，包括不同政策的产品	String	含 多个
	/**
	 * The total price is text, so sums or comparisons need a conversion such as new
	 * BigDecimal(price), which throws on an empty or non-numeric value.
	 */
	String Price;//总价	String	总价
	/**
	 * Any value other than the two documented codes, including null, matches neither meaning for
	 * IsBooking or IsAssure, so callers must decide how to treat it.
	 */
	String IsBooking;//是否前台预订（1：是；0：不是）	String	
	String IsAssure;//担保保证（1：是；0：不是）	String	
	/**
	 * PassengerType and PaymentType both use the digits "0" and "1" with different meanings, so a
	 * check must read the right field.
	 */
	String PassengerType;//类型	String	0 成人     1 儿童
	String PaymentType;//类型（0：现付;1：预付）	String	
	String CurrencyCode;//币种	String	币种（如人民币：CNY）
	String PlanType;//计划类型	String	计划类型
	public String getRoomID() {
		return RoomID;
	}
	public void setRoomID(String roomID) {
		RoomID = roomID;
	}
	public String getRoomName() {
		return RoomName;
	}
	public void setRoomName(String roomName) {
		RoomName = roomName;
	}
	public String getProductID() {
		return ProductID;
	}
	public void setProductID(String productID) {
		ProductID = productID;
	}
	public String getName() {
		return Name;
	}
	public void setName(String name) {
		Name = name;
	}
	public String getImageUrl() {
		return ImageUrl;
	}
	public void setImageUrl(String imageUrl) {
		ImageUrl = imageUrl;
	}
	public String getBedType() {
		return BedType;
	}
	public void setBedType(String bedType) {
		BedType = bedType;
	}
	public String getHaveWindow() {
		return HaveWindow;
	}
	public void setHaveWindow(String haveWindow) {
		HaveWindow = haveWindow;
	}
	public String getMeals() {
		return Meals;
	}
	public void setMeals(String meals) {
		Meals = meals;
	}
	public String getPrice() {
		return Price;
	}
	public void setPrice(String price) {
		Price = price;
	}
	public String getIsBooking() {
		return IsBooking;
	}
	public void setIsBooking(String isBooking) {
		IsBooking = isBooking;
	}
	public String getIsAssure() {
		return IsAssure;
	}
	public void setIsAssure(String isAssure) {
		IsAssure = isAssure;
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
	public String getCurrencyCode() {
		return CurrencyCode;
	}
	public void setCurrencyCode(String currencyCode) {
		CurrencyCode = currencyCode;
	}
	public String getPlanType() {
		return PlanType;
	}
	public void setPlanType(String planType) {
		PlanType = planType;
	}
	
	
	
	
}

}
