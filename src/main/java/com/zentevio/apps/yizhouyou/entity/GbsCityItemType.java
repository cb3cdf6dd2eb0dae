/*
 * Serializable pair of an item type code and its display name.
 */
package com.zentevio.apps.yizhouyou.entity;

import java.io.Serializable;

/**
 * 海外城市的分类（景点、美食、购物、娱乐）
 */
public class GbsCityItemType implements Serializable {
	private static final long serialVersionUID = 1L;
	public String itemType;
	public String itemTypeName;
}
