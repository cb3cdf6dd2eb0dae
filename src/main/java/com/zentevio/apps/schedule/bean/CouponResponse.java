/*
 * Extends the base reply with one coupon and two coupon product lists, the second held separately
 * as threeCouponProductBeans.
 */
package com.zentevio.apps.schedule.bean;

import com.zentevio.apps.bean.BaseResponse;

import java.util.ArrayList;

public class CouponResponse extends BaseResponse{

	public CouponBean couponBean;
	
	public ArrayList<CouponProductBean> couponProductBeans;
	
	public ArrayList<CouponProductBean> threeCouponProductBeans;
	
}
