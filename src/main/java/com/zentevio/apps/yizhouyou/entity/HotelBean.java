/*
 * Serializable label and content pair for one row of hotel information.
 */
package com.zentevio.apps.yizhouyou.entity;

import java.io.Serializable;

/**
 * 酒店信息弹框中的一行：标签和内容
 */
public class HotelBean implements Serializable {

	private static final long serialVersionUID = 1L;

	public String itemLabel;

	public String itemContent;

}
