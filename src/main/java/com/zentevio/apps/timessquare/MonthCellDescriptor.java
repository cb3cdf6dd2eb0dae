/*
 * Describes one day cell of a month grid for MonthView, which shows the day number, greys out
 * unselectable days and colours selected or in-range cells. Every flag is fixed at construction
 * except the selection, which code in this package can change through setSelected.
 */
package com.zentevio.apps.timessquare;

import java.util.Date;

/**
 * 日历中的一天：日期、日号，以及是否本月、可选、已选、今天、在往返之间、标记。
 */
public class MonthCellDescriptor {
	private final Date date;
	private final int value;
	private final boolean isCurrentMonth;
	private boolean isSelected;
	private final boolean isToday;
	private final boolean isSelectable;
	private final boolean isBetween;
	private final int mark;

	/**
	 * Package-private, so only code in this package can build cells.
	 */
	MonthCellDescriptor(Date date, boolean currentMonth, boolean selectable, boolean selected,
			boolean today, boolean between, int mark, int value) {
		this.date = date;
		this.isCurrentMonth = currentMonth;
		this.isSelectable = selectable;
		this.isSelected = selected;
		this.isToday = today;
		this.isBetween = between;
		this.mark = mark;
		this.value = value;
	}

	public Date getDate() {
		return date;
	}

	public int getValue() {
		return value;
	}

	public boolean isCurrentMonth() {
		return isCurrentMonth;
	}

	public boolean isSelectable() {
		return isSelectable;
	}

	public boolean isSelected() {
		return isSelected;
	}

	void setSelected(boolean selected) {
		this.isSelected = selected;
	}

	public boolean isToday() {
		return isToday;
	}

	public boolean isBetween() {
		return isBetween;
	}

	public int getMark() {
		return mark;
	}
}
