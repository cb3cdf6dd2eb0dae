/*
 * Serializable order record that combines contact details, currency, price totals, coupon data,
 * status and time limits with lists of segments and travellers.
 */
package com.zentevio.apps.schedule.bean;

import java.io.Serializable;
import java.util.List;

public class OrderInfo implements Serializable {

	private static final long serialVersionUID = 1L;
	public String orderNum;
	public String memberId; 
	public String flightType; //flight 机票orderPrecent 酒店 car 租车
	public String language; 
	public String contactName;
	public String contactMobile; // 联系人手机
	public String contactEmail; // 联系人电子邮箱
	public String contactPhone; // 联系人电话
	public String countryCode; // 联系人地区编码
	public String currencyCode; // 币种
	/**
	 * Starts at N, so an order built without setting this field reads as not using points
	 * deduction.
	 */
	public String isSubtracting = "N"; // 是否积分抵扣
	public String cashPrice; // 现金价格
	public String promotion;
	public String orderStatus; // 订单状态
	public String orderTime; // 订单生成时间
	public String issueTimelimit; // 出票时限
	public String ilimitDesc;
	public String totalPrice; // 总价
	public String fprice; // 儿童票单价
	public String totalPromotion;
	public List<SegmentInfo> segmentInfos;
	public List<AirTraveler> airTravelers;
	public String couponAmount; 	// 优惠券抵用总金额
	public String couponCode; 		// 优惠券号码(为空表示没有使用)
	public String couponType; 		// 优惠券类型A001类型的
	public String totalTaxADT;
	public String totalTaxCHD;
	public String ticketChannel; // 出票渠道

}
