/*
 * A Serializable score account for a member, read and written through getters and setters. It
 * holds total and in-use score, grade, red-envelope total and in-use money, and a score type.
 */
package com.zentevio.apps.member.bean;

import java.io.Serializable;

public class GbsScore implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * The only boxed field. getId returns null until setId is called, so unboxing the result to a
	 * long before then throws NullPointerException.
	 */
	private Long Id;
	private String memberId;
	/**
	 * Scores and money amounts are strings, so callers must parse them before any arithmetic, and
	 * non-numeric text makes that parsing fail.
	 */
	private String totalScore;
	private String inuseScore;
	private String grade;
	private String rednvelopeTotalMoney;
	private String inuserednvelopeMoney;
	private String scoreType;

	public Long getId() {
		return Id;
	}

	public String getGrade() {
		return grade;
	}

	public void setGrade(String grade) {
		this.grade = grade;
	}

	public void setId(Long id) {
		Id = id;
	}

	public String getMemberId() {
		return memberId;
	}

	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}

	public String getTotalScore() {
		return totalScore;
	}

	public void setTotalScore(String totalScore) {
		this.totalScore = totalScore;
	}

	public String getInuseScore() {
		return inuseScore;
	}

	public void setInuseScore(String inuseScore) {
		this.inuseScore = inuseScore;
	}

	public String getRednvelopeTotalMoney() {
		return rednvelopeTotalMoney;
	}

	public void setRednvelopeTotalMoney(String rednvelopeTotalMoney) {
		this.rednvelopeTotalMoney = rednvelopeTotalMoney;
	}

	public String getInuserednvelopeMoney() {
		return inuserednvelopeMoney;
	}

	public void setInuserednvelopeMoney(String inuserednvelopeMoney) {
		this.inuserednvelopeMoney = inuserednvelopeMoney;
	}

	public String getScoreType() {
		return scoreType;
	}

	public void setScoreType(String scoreType) {
		this.scoreType = scoreType;
	}

}
