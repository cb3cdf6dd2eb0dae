/*
 * Serializable city record whose natural order is by first letter alone.
 */
package com.zentevio.apps.yizhouyou.entity;

import java.io.Serializable;

/**
 * 城市：id、名称、首字母、全拼；按首字母排序（CityListResponse 的 Collections.sort，同 CityComparator）
 */
public class City implements Serializable, Comparable<City> {
	private static final long serialVersionUID = 1L;
	public String id;
	public String name;
	public String firstchar;
	public String quanpin;

	/**
	 * A null firstchar on either side throws NullPointerException; cities with the same letter
	 * compare as 0.
	 */
	public int compareTo(City other) {
		return firstchar.compareTo(other.firstchar);
	}
}
