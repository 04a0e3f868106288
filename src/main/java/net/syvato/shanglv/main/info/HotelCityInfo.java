/*
 * Serializable hotel city entry: code, name, full and short spellings, three flags held as "1"/"0"
 * strings, a leading-letter string and a boolean marker. Because the flags are text, testing for a
 * hot city means comparing IsHot with "1" rather than reading a boolean. Any other value,
 * including null, matches neither meaning.
 */
package net.syvato.shanglv.main.info;

import java.io.Serializable;

public class HotelCityInfo  implements Serializable{
	
	private static final long serialVersionUID = 1L;
	private String Code;//		String	酒店城市代码
	private String Name;//	String	城市名
	private String QuanPin;//		String	全拼
	private String JianPin;//		String	简拼
	private String IsHot;//		是否为热门城市（1：是；0：否）
	private String IsDomc;//		是否为国内城市（1：国内；0：国外）
	private String IsShow;//		是否显示（1：是；0：否）
	/**
	 * Starts as false and is exposed as the bean property letterFirst through isLetterFirst and
	 * setLetterFirst.
	 */
	private boolean isLetterFirst = false;
	/**
	 * The only string here with a default; it starts as "", so getCapitalLetters returns null only
	 * if null is set explicitly.
	 */
	private String capitalLetters="";//城市名字第一个字的首字母


	
	/**
	 * 返回城市名字第一个字的首字母
	 */
	public String getCapitalLetters() {
		return capitalLetters;
	}
	/**
	 * 设置城市名字第一个字的首字母
	 */
	public void setCapitalLetters(String capitalLetters) {
		this.capitalLetters = capitalLetters;
	}
	public boolean isLetterFirst() {
		return isLetterFirst;
	}
	public void setLetterFirst(boolean isLetterFirst) {
		this.isLetterFirst = isLetterFirst;
	}
	/**
	 * 酒店城市代码
	 */	
	public String getCode() {
		return Code;
	}
	public void setCode(String code) {
		Code = code;
	}
	/**
	 * 城市名
	 */	
	public String getName() {
		return Name;
	}
	public void setName(String name) {
		Name = name;
	}
	/**
	 * 全拼
	 */	
	public String getQuanPin() {
		return QuanPin;
	}
	public void setQuanPin(String quanPin) {
		QuanPin = quanPin;
	}
	/**
	 * 简拼
	 */	
	public String getJianPin() {
		return JianPin;
	}
	public void setJianPin(String jianPin) {
		JianPin = jianPin;
	}
	/**
	 * 是否为热门城市（1：是；0：否）
	 */	
	public String getIsHot() {
		return IsHot;
	}
	public void setIsHot(String isHot) {
		IsHot = isHot;
	}
	/**
	 * 是否为国内城市（1：国内；0：国外）
	 */	
	public String getIsDomc() {
		return IsDomc;
	}
	public void setIsDomc(String isDomc) {
		IsDomc = isDomc;
	}
	/**
	 * 是否显示（1：是；0：否）
	 */	
	public String getIsShow() {
		return IsShow;
	}
	public void setIsShow(String isShow) {
		IsShow = isShow;
	}
	

}
