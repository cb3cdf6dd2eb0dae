/*
 * Holds only the sid string of a share.
 */
package com.zentevio.apps.member.bean;

import java.io.Serializable;

/**
 * 分享
 */
public class Share implements Serializable {
	private static final long serialVersionUID = 1L;
	public String sid;
}
