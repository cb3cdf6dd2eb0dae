/*
 * Serializable post record with string fields; only fav has a starting value, so the rest begin
 * null.
 */
package com.zentevio.apps.traveltools.bean;

import java.io.Serializable;

public class PostInfo implements Serializable{
	
	private static final long serialVersionUID = 1L;
	
	public String id;
	public String city;
	public String province;
	public String type;
	public String title;
	public String content;
	/*
	 * "-2"初始默认
	 * "0"未收藏
	 * "1"已收藏
	 */
	public String fav = "-2";
}
