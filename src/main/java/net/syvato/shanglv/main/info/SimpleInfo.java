/*
 * A plain option holder; until the setters run, getName returns null and isSelect returns false.
 */
package net.syvato.shanglv.main.info;

/**
 * 名称加选中状态的简单选项
 */
public class SimpleInfo {
	// 名称
	private String name;
	// 是否选中
	private boolean select;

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
