/*
 * Filter option made of a name, a selection flag and an int mark. A new item starts unselected,
 * selectable and with mark 0.
 */
package net.syvato.shanglv.main.info;

/**
 * 筛选条件项
 */
public class IAirScreeningItem {
	// 名称
	private String name;
	// 是否选中
	private boolean selected = false;
	// 是否可选(标题项不可选)
	private boolean optional = true;
	// 互斥组标记,同一标记的项只能选中一个
	private int notmustmark = 0;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public boolean isOptional() {
		return optional;
	}

	public void setOptional(boolean optional) {
		this.optional = optional;
	}

	/**
	 * The mark's exclusivity is not enforced here. setSelected changes only this item, so callers
	 * must clear the other items that share the mark.
	 */
	public int getNotmustmark() {
		return notmustmark;
	}

	public void setNotmustmark(int notmustmark) {
		this.notmustmark = notmustmark;
	}
}
