package net.syvato.shanglv.main.info;

/**
 * 航空公司
 */
public class AirportCarrier  {
	/**
	 * This class is not Serializable, unlike most classes in this package.
	 */
	private String carrierCode;//carrierCode	String	否
	private String carrierName;//carrierName	String	否	中文名
	private String carrierNameEn;//carrierNameEn	String	否	英文名
	private String counter;//counter	String	否	柜台
	private String carrierTel;//carrierTel	String	否	电话号码
	private String carrierTelStr;//carrierTelStr	String	否	字符串号码
	/**
	 * Stored as the text "1" for domestic or "0" for international, so compare it as a String.
	 */
	private String domestic;//domestic	String	否	国内航空是1或者国际航空是0
	private String position;//position	String	是	位置

	/**
	 * 航空公司代码
	 */
	public String getCarrierCode() {
		return carrierCode;
	}


	public void setCarrierCode(String carrierCode) {
		this.carrierCode = carrierCode;
	}

	/**
	 * 柜台
	 */
	public String getCounter() {
		return counter;
	}


	public void setCounter(String counter) {
		this.counter = counter;
	}

	/**
	 * 电话（数字）
	 */
	public String getCarrierTel() {
		return carrierTel;
	}


	public void setCarrierTel(String carrierTel) {
		this.carrierTel = carrierTel;
	}

	/**
	 * 电话（字符串）
	 */
	public String getCarrierTelStr() {
		return carrierTelStr;
	}


	public void setCarrierTelStr(String carrierTelStr) {
		this.carrierTelStr = carrierTelStr;
	}

	/**
	 * 代码名称（英文）
	 */
	public String getCarrierNameEn() {
		return carrierNameEn;
	}


	public void setCarrierNameEn(String carrierNameEn) {
		this.carrierNameEn = carrierNameEn;
	}

	/**
	 * 国内或者国外
	 */
	public String getDomestic() {
		return domestic;
	}


	public void setDomestic(String domestic) {
		this.domestic = domestic;
	}

	/**
	 * 代码名称（中文）
	 */
	public String getCarrierName() {
		return carrierName;
	}


	public void setCarrierName(String carrierName) {
		this.carrierName = carrierName;
	}
	
	/**
	 * 位置
	 */
	public String getPosition() {
		return position;
	}


	public void setPosition(String position) {
		this.position = position;
	}
}
