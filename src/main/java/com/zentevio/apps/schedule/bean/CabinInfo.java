/*
 * Holds one cabin's fare data behind private fields: seat code, status, name, discount, adult,
 * child, final and promotion prices, and activity and policy flags. Every field has exactly one
 * getter and one setter, and each reads or writes only its own field, with no checks or
 * conversion, so values pass through as the strings given. All fields start null, and no code here
 * links one price field to another.
 */
package com.zentevio.apps.schedule.bean;

import java.io.Serializable;

public class CabinInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	
	/**
	 * Paired with backPriceStr; neither setter derives one from the other, so a caller who changes
	 * one must set the other too.
	 */
	private String backPrice ;//新修加
	
	private String backPriceStr ;//新修加
	
	private String threePercentPrice ;//新修加
	
	private String productCode ;
	
	private String seatcode ;//舱位代码 
	
	/**
	 * Kept as a raw string; setStatus accepts any value, not only the two codes listed.
	 */
	private String status ; //C_U优惠机票；C_R正价机票
	
	
	
	private String cabinText ;//舱位名称  
	
	
	
	private String discount ; //折扣
	
	private String fprice ; //成人价格
	
	private String childprice ; //儿童价格
	
	/**
	 * Stored as given; setFinalPrice does not compare it with fprice or promotionPrice, so picking
	 * the lower price is up to whoever sets it.
	 */
	private String finalPrice ; //最近价格（特价优先）（也就是最终价格，包括特价和优惠后的价格）
	
	private String isactivation ; //活动标识 Y-是特价， N-不是特价
	
	private String isspyseatcode ; //政策舱位标识 Y-不是特价， N-特价
	
	/**
	 * A string code rather than an enum; setCabinType accepts any value.
	 */
	private String cabinType ; //1-经济舱，2-公务舱，3-头等舱，4-超经舱
	
	private String policymargin ; //大厅-差旅政策标准
	
	private String pid ; //特价活动id
	
	private String ticketPrice ; //经济舱价格(直接从ticketNav获取所有的航班后显示的 最近价格)
	
	private String promotionPrice ; //促销价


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

	public String getProductCode() {
		return productCode;
	}

	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}

	public String getBackPrice() {
		return backPrice;
	}

	public void setBackPrice(String backPrice) {
		this.backPrice = backPrice;
	}

	public String getBackPriceStr() {
		return backPriceStr;
	}

	public void setBackPriceStr(String backPriceStr) {
		this.backPriceStr = backPriceStr;
	}
	
	
		
	
	
	
}
