/*
 * Serializable restaurant detail with an int price, a double distance, and string lists for images
 * and specials.
 */
package com.zentevio.apps.yizhouyou.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 美食详情
 */
public class FoodDetail implements Serializable {
	private static final long serialVersionUID = 1L;
	public String id;
	public String name;
	public String level;
	public int price;
	public String address;
	public String tel;
	public String opentime;
	public double distance;
	public List<String> images;
	public List<String> specials;
}
