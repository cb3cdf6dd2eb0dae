/*
 * A sign-in entry without member or score: date, time and continuity flag.
 */
package com.zentevio.apps.member.bean;

import java.io.Serializable;

public class GbsUserSignBean implements Serializable {
	private static final long serialVersionUID = 1L;
	public String signDate;
	public String signTime;
	public String isContinus;
}
