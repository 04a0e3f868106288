/*
 * Serializable record of one identity document belonging to a UserInfo, plus a selection flag.
 * CommonlyUsedPassengerActivity fills one from each entry of a traveler's UserPaperInfo JSON
 * array.
 */
package net.syvato.shanglv.main.info;

import java.io.Serializable;

/**
 * 证件信息
 */
public class UserPaperInfo implements Serializable{

	/**
	 * Fixed so that serialized instances keep deserializing; changing it breaks reading data
	 * written with the old value.
	 */
	private static final long serialVersionUID = -5427706121729294059L;

	private String TravelerID;
	private String CardType;
	private String CardID;
	private String CardName;
	/**
	 * The only String field with a default (""); the others stay null until set.
	 */
	private String VisaCountry = "";
	private boolean select = false;

	public String getTravelerID() {
		return TravelerID;
	}
	public void setTravelerID(String travelerID) {
		TravelerID = travelerID;
	}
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
	public String getCardName() {
		return CardName;
	}
	public void setCardName(String cardName) {
		CardName = cardName;
	}
	public String getVisaCountry() {
		return VisaCountry;
	}
	public void setVisaCountry(String visaCountry) {
		VisaCountry = visaCountry;
	}
	public boolean isSelect() {
		return select;
	}
	public void setSelect(boolean select) {
		this.select = select;
	}
}
