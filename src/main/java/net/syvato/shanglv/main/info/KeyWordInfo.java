/*
 * Holds one keyword entry as a serializable bean: an ID, a name and its full and abbreviated
 * pinyin forms, all Strings that read null until set.
 */
package net.syvato.shanglv.main.info;

import java.io.Serializable;

/**
 * 关键词信息
 */
public class KeyWordInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	// 编号String
	private String ID;
	// 名字 String
	private String Name;
	// 全拼String
	private String QuanPin;
	// 简拼String
	private String JianPin;

	public String getID() {
		return ID;
	}

	/**
	 * The setter is spelled setId while the getter is getID, so code must call setId to assign the
	 * ID.
	 */
	public void setId(String iD) {
		ID = iD;
	}

	public String getName() {
		return Name;
	}

	public void setName(String name) {
		Name = name;
	}

	public String getQuanPin() {
		return QuanPin;
	}

	public void setQuanPin(String quanPin) {
		QuanPin = quanPin;
	}

	public String getJianPin() {
		return JianPin;
	}

	public void setJianPin(String jianPin) {
		JianPin = jianPin;
	}

}
