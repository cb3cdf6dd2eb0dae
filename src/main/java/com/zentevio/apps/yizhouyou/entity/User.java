package com.zentevio.apps.yizhouyou.entity;

import java.io.Serializable;

/**
 * 一周游的登录用户
 */
public class User implements Serializable {
	private static final long serialVersionUID = 1L;
	public String userid;
	/** 是否已开通一周游 */
	public boolean yzyopened;

	public boolean isYzyopened() {
		return yzyopened;
	}
}
