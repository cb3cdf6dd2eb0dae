/*
 * Serves a fixed array of objects to a wheel by position, turning each into text with toString,
 * and reports a maximum length chosen by the caller, which is -1 when none is given.
 */
package com.zentevio.apps.unitest;

public class ArrayWheelAdapter<T> implements WheelAdapter {
	/**
	 * 位置不确定的长度
	 */
	public static final int DEFAULT_LENGTH = -1;
	/**
	 * 要显示的列表对象
	 */
	private T items[];

	/**
	 * 最大长度
	 */
	private int maxLength;

	public ArrayWheelAdapter(T items[], int maxLength) {
		this.items = items;
		this.maxLength = maxLength;
	}

	public ArrayWheelAdapter(T items[]) {
		this(items, DEFAULT_LENGTH);
	}

	public String getItem(int index) {
		if (index >= 0 && index < items.length)
			return items[index].toString();
		return null;
	}

	public int getItemsCount() {
		return items.length;
	}

	public int getMaximumLength() {
		return maxLength;
	}
}
