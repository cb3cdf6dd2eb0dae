/*
 * Holds one cabin option's pricing and status as private String fields, with a getter and setter
 * for each one. Prices, discount and fees stay text, so any numeric use of discount, ticketPrice,
 * fprice, promotionPrice, childprice, finalPrice or threePercentPrice needs parsing first. The
 * accessors only read and write fields and apply no validation or conversion.
 */
package com.zentevio.apps.checkin.bean;

import java.io.Serializable;

/**
 * 舱位信息实体类
 * 
 */
public class CabinInfo implements Serializable{
	/**
	 * Fixed at 1L; changing it makes earlier serialized instances fail to deserialize with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * 折扣
	 */
	private String discount;

	/**
	 * 标准价格
	 */
	private String ticketPrice;
	
	/**
	 * 舱等英文文本
	 */
	private String cabinText;
	
	/**
	 * No field here has an initializer or a constructor assignment, so each getter returns null
	 * until its setter runs.
	 */
	private String pid;

	/**
	 * cabinType 说明：舱位等级缩写
	 * 
	 */
	private String cabinType;

	/**
	 * 使用条件
	 */
	private String policymargin;
	
	/**
	 * 是否激活
	 */
	private String isactivation;

	private String isspyseatcode;
	
	/**
	 * fprice 机建费
	 */
	private String fprice;
	
	private String status;
	
	private String seatcode;
	
	/**
	 * 促销价格
	 */
	private String promotionPrice;
	private String childprice;
	
	private String finalPrice;
	
	private String threePercentPrice;

	
	
	public String getThreePercentPrice() {
		return threePercentPrice;
	}
	public void setThreePercentPrice(String threePercentPrice) {
		this.threePercentPrice = threePercentPrice;
	}
	public String getCabinText() {
		return cabinText;
	}
	public void setCabinText(String cabinText) {
		this.cabinText = cabinText;
	}
	public String getTicketPrice() {
		return ticketPrice;
	}
	public void setTicketPrice(String ticketPrice) {
		this.ticketPrice = ticketPrice;
	}
	public String getDiscount() {
		return discount;
	}
	public void setDiscount(String discount) {
		this.discount = discount;
	}
	public String getSeatcode() {
		return seatcode;
	}
	public void setSeatcode(String seatcode) {
		this.seatcode = seatcode;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public String getFprice() {
		return fprice;
	}
	public void setFprice(String fprice) {
		this.fprice = fprice;
	}
	public String getIsspyseatcode() {
		return isspyseatcode;
	}
	public void setIsspyseatcode(String isspyseatcode) {
		this.isspyseatcode = isspyseatcode;
	}
	public String getIsactivation() {
		return isactivation;
	}
	public void setIsactivation(String isactivation) {
		this.isactivation = isactivation;
	}
	public String getPolicymargin() {
		return policymargin;
	}
	public void setPolicymargin(String policymargin) {
		this.policymargin = policymargin;
	}
	public String getPid() {
		return pid;
	}
	public void setPid(String pid) {
		this.pid = pid;
	}
	public String getFinalPrice() {
		return finalPrice;
	}
	public void setFinalPrice(String finalPrice) {
		this.finalPrice = finalPrice;
	}
	public String getChildprice() {
		return childprice;
	}
	public void setChildprice(String childprice) {
		this.childprice = childprice;
	}
	public String getPromotionPrice() {
		return promotionPrice;
	}
	public void setPromotionPrice(String promotionPrice) {
		this.promotionPrice = promotionPrice;
	}
	public String getCabinType() {
		return cabinType;
	}
	public void setCabinType(String cabinType) {
		this.cabinType = cabinType;
	}
	
	
}
