/*
 * A Serializable daily sign-in record: member, date, time, continuity flag and score earned.
 */
package com.zentevio.apps.member.bean;

import java.io.Serializable;

public class GbsUserSign implements Serializable {
	private static final long serialVersionUID = 1L;
	public String memberId;
	public String signDate;
	public String signTime;
	public String isContinus;
	public String score;
}
