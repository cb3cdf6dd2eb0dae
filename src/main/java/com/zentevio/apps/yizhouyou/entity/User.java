/*
 * Serializable user id plus an opened flag, read through isYzyopened.
 */
package com.zentevio.apps.yizhouyou.entity;

import java.io.Serializable;

/**
 * 旅途的登录用户
 */
public class User implements Serializable {
	private static final long serialVersionUID = 1L;
	public String userid;
	/** 是否已开通旅途 */
	public boolean yzyopened;

	public boolean isYzyopened() {
		return yzyopened;
	}
}
