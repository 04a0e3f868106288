/*
 * Holds one entry of a right-hand filter list: an id and a name as strings, plus a select flag
 * that stays false until setSelect(true) is called.
 */
package net.syvato.shanglv.main.info;

/**
 * 酒店筛选右侧列表项
 */
public class HotelScreeningRoghtInfo {
	// 编号
	private String id;
	// 名称
	private String name;
	// 是否选中
	private boolean select;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public boolean isSelect() {
		return select;
	}

	public void setSelect(boolean select) {
		this.select = select;
	}
}
