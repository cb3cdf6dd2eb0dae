/*
 * Response carrying a code, a message and an array of NaDate entries, all null until set.
 */
package com.zentevio.apps.checkin.bean;

import java.io.Serializable;

/**
 *国航响应信息实体类
 */
public class NaResponse implements Serializable {
	private static final long serialVersionUID = 1L;
	public String code;
	public String message;
	public NaDate[] naDates;
}
