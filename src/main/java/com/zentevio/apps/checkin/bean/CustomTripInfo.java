/*
 * Serializable pair of a date and a trip description, both null until assigned.
 */
package com.zentevio.apps.checkin.bean;

import java.io.Serializable;

/**
 * 自定义行程实体类
 */
public class CustomTripInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	public String date;// 日期
	public String content;// 行程描述内容
}
