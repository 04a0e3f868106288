/*
 * Serializable identity-document record holding the document type and number, the holder's surname
 * and given name, nationality and issuing region. All fields are strings with no initializer, so
 * each is null until set, and each setter stores its argument unchanged.
 */
package net.syvato.shanglv.main.info;

import java.io.Serializable;

public class CardInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	private String CardType;// 证件类型
	/**
	 * The number is kept as a String, so leading zeros and letters in the document number are
	 * preserved.
	 */
	private String CardID;// 证件号
	private String CardLastName;// 中文姓
	private String CardFirstName;// 中文名
	private String Country;// 国籍
	private String VisaCountry;// 签发地区

	public String getCardType() {
		return CardType;
	}

	public void setCardType(String cardType) {
		CardType = cardType;
	}

	public String getCardID() {
		return CardID;
	}

	public void setCardID(String cardID) {
		CardID = cardID;
	}

	public String getCardLastName() {
		return CardLastName;
	}

	public void setCardLastName(String cardLastName) {
		CardLastName = cardLastName;
	}

	public String getCardFirstName() {
		return CardFirstName;
	}

	public void setCardFirstName(String cardFirstName) {
		CardFirstName = cardFirstName;
	}

	public String getCountry() {
		return Country;
	}

	public void setCountry(String country) {
		Country = country;
	}

	public String getVisaCountry() {
		return VisaCountry;
	}

	public void setVisaCountry(String visaCountry) {
		VisaCountry = visaCountry;
	}
}
