/*
 * Serializable bean for one person's profile and booking values, passed between screens. Almost
 * every value is held as a String; only the two selection flags are booleans, and the documents
 * are a list of UserPaperInfo. CommonlyUsedPassengerActivity builds instances field by field from
 * a server response. BasicInformation reads one back from an intent extra under "user" to fill its
 * text views.
 */
package net.syvato.shanglv.main.info;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 用户信息
 */
public class UserInfo implements Serializable{
	
	/**
	 * Fixed so that serialized instances keep reading back; changing it makes data written with
	 * the old value fail to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = -2292823281711069888L;

	/**
	 * UserID and HeadImg start as null, unlike the other String fields, which start as "" (or
	 * "0"); read them only after they are set.
	 */
	private String UserID;
	private String HeadImg;
	private String TrueName = "";
	private String Sex = "";
	private String Department = "";
	private String Mobile = "";
	private String Email = "";
	/**
	 * Defaults to "0" rather than ""; CommonlyUsedPassengerActivity overwrites it with whatever
	 * CommonUtils.getJsonString returns for DefaultCostCenterCode.
	 */
	private String DefaultCostCenterCode = "0";
	private String DefaultCostCenterCodeString = "";
	/**
	 * selected and selectedT are independent flags; nothing in this class keeps them in step.
	 */
	private boolean selected = false;
	private boolean selectedT = false;
	private String birthday = "";
	private String standerd = "";
	private String unMatchTypeStr = "";
	/**
	 * fare, profit, receivable and insCount are stored as text, so callers must parse them before
	 * doing any arithmetic.
	 */
	private String fare = "";
	private String productID = "";
	private String productName = "";
	private String profit = "";
	private String receivable = "";
	private String insCount = "";
	private String personAddress = "";
	private String personType = "";
	private String censusRegister = "";
	private String workCompany = "";
	/**
	 * Starts as an empty list, so the getter returns null only if setUserPaperInfos was given
	 * null; the passenger screen replaces it only when a response holds at least one card.
	 */
	private List<UserPaperInfo> userPaperInfos = new ArrayList<UserPaperInfo>();
	
	public String getPersonAddress() {
		return personAddress;
	}
	public void setPersonAddress(String personAddress) {
		this.personAddress = personAddress;
	}
	public String getPersonType() {
		return personType;
	}
	public void setPersonType(String personType) {
		this.personType = personType;
	}
	public String getCensusRegister() {
		return censusRegister;
	}
	public void setCensusRegister(String censusRegister) {
		this.censusRegister = censusRegister;
	}
	public String getWorkCompany() {
		return workCompany;
	}
	public void setWorkCompany(String workCompany) {
		this.workCompany = workCompany;
	}
	public String getFare() {
		return fare;
	}
	public void setFare(String fare) {
		this.fare = fare;
	}
	public String getProductID() {
		return productID;
	}
	public void setProductID(String productID) {
		this.productID = productID;
	}
	public String getProductName() {
		return productName;
	}
	public void setProductName(String productName) {
		this.productName = productName;
	}
	public String getProfit() {
		return profit;
	}
	public void setProfit(String profit) {
		this.profit = profit;
	}
	public String getReceivable() {
		return receivable;
	}
	public void setReceivable(String receivable) {
		this.receivable = receivable;
	}
	public String getBirthday() {
		return birthday;
	}
	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}
	public String getDefaultCostCenterCodeString() {
		return DefaultCostCenterCodeString;
	}
	public void setDefaultCostCenterCodeString(String defaultCostCenterCodeString) {
		DefaultCostCenterCodeString = defaultCostCenterCodeString;
	}
	public boolean isSelectedT() {
		return selectedT;
	}
	public void setSelectedT(boolean selectedT) {
		this.selectedT = selectedT;
	}
	public boolean isSelected() {
		return selected;
	}
	public void setSelected(boolean selected) {
		this.selected = selected;
	}
	/**
	 * Returns the stored list itself, so adding or removing entries through it changes this
	 * object.
	 */
	public List<UserPaperInfo> getUserPaperInfos() {
		return userPaperInfos;
	}
	/**
	 * Keeps the given reference as is, including null; later changes to the caller's list show up
	 * here.
	 */
	public void setUserPaperInfos(List<UserPaperInfo> userPaperInfos) {
		this.userPaperInfos = userPaperInfos;
	}
	public String getDefaultCostCenterCode() {
		return DefaultCostCenterCode;
	}
	public void setDefaultCostCenterCode(String defaultCostCenterCode) {
		DefaultCostCenterCode = defaultCostCenterCode;
	}
	public String getUserID() {
		return UserID;
	}
	public void setUserID(String userID) {
		UserID = userID;
	}
	public String getHeadImg() {
		return HeadImg;
	}
	public void setHeadImg(String headImg) {
		HeadImg = headImg;
	}
	public String getTrueName() {
		return TrueName;
	}
	public void setTrueName(String trueName) {
		TrueName = trueName;
	}
	public String getSex() {
		return Sex;
	}
	public void setSex(String sex) {
		Sex = sex;
	}
	public String getDepartment() {
		return Department;
	}
	public void setDepartment(String department) {
		Department = department;
	}
	public String getMobile() {
		return Mobile;
	}
	public void setMobile(String mobile) {
		Mobile = mobile;
	}
	public String getEmail() {
		return Email;
	}
	public void setEmail(String email) {
		Email = email;
	}
	public String getStanderd() {
		return standerd;
	}
	public void setStanderd(String standerd) {
		this.standerd = standerd;
	}
	public String getUnMatchTypeStr() {
		return unMatchTypeStr;
	}
	public void setUnMatchTypeStr(String unMatchTypeStr) {
		this.unMatchTypeStr = unMatchTypeStr;
	}
	public String getInsCount() {
		return insCount;
	}
	public void setInsCount(String insCount) {
		this.insCount = insCount;
	}
}
