/*
 * Turns order, payment and product status codes, given as strings, into display text from the
 * app's string resources through the supplied Context. Each method is a standalone chain of exact
 * String.equals tests, so a code must match character for character, and "06" is not "6". The
 * methods differ only in how they treat unknown codes: transformOrderStatus hands the code back
 * unchanged, while the other three return an empty string. All four return an empty string for a
 * null code, and none of them keeps any state.
 */
package com.zentevio.apps.member.utils;

import android.content.Context;

import com.zentevio.apps.R;

public class OrderStatusUtil {
	
	/**
	 * Reassigns the parameter itself, so a code with no branch falls through and is returned as
	 * given: "05" becomes the member_order_order_status_05 text, while "13" or "99" comes back as
	 * "13" or "99". Codes "12" and "24" to "27" read the same dom_ resources that
	 * domTransforOrderStatus uses for those codes, so both methods show identical text for them.
	 */
	public static String transformOrderStatus(Context context, String orderStatus){
		if(orderStatus != null ){
			if(orderStatus.equals("00")){
				orderStatus = context.getString(R.string.member_order_order_status_00);
			}else if(orderStatus.equals("01")){
				orderStatus = context.getString(R.string.member_order_order_status_01);
			}else if(orderStatus.equals("02")){
				orderStatus = context.getString(R.string.member_order_order_status_02);
			}else if(orderStatus.equals("03")){
				orderStatus = context.getString(R.string.member_order_order_status_03);
			}else if(orderStatus.equals("04")){
				orderStatus = context.getString(R.string.member_order_order_status_04);
			}else if(orderStatus.equals("05")){
				orderStatus = context.getString(R.string.member_order_order_status_05);
			}else if(orderStatus.equals("06")){
				orderStatus = context.getString(R.string.member_order_order_status_06);
			}else if(orderStatus.equals("07")){
				orderStatus = context.getString(R.string.member_order_order_status_07);
			}else if(orderStatus.equals("08")){
				orderStatus = context.getString(R.string.member_order_order_status_08);
			}else if(orderStatus.equals("09")){
				orderStatus = context.getString(R.string.member_order_order_status_09);
			}else if(orderStatus.equals("10")){
				orderStatus = context.getString(R.string.member_order_order_status_10);
			}else if(orderStatus.equals("11")){
				orderStatus = context.getString(R.string.member_order_order_status_11);
			}else if(orderStatus.equals("12")){
				orderStatus = context.getString(R.string.member_order_dom_order_status_12);
			}else if(orderStatus.equals("24")){
				orderStatus = context.getString(R.string.member_order_dom_order_status_24);
			}else if(orderStatus.equals("25")){
				orderStatus = context.getString(R.string.member_order_dom_order_status_25);
			}else if(orderStatus.equals("26")){
				orderStatus = context.getString(R.string.member_order_dom_order_status_26);
			}else if(orderStatus.equals("27")){
				orderStatus = context.getString(R.string.member_order_dom_order_status_27);
			}
	    }else{
	    	// Null is the only input turned into an empty string here.
	    	orderStatus = "";
	    }
		return orderStatus;
	}
	
	/**
	 * 国内付款状态转换，未知状态返回空字符串
	 * @param context
	 * @param payStatus
	 * @return
	 */
	public static String domTransforPayStatus(Context context, String payStatus){
		// Because statusText starts as an empty string, both null and unmatched codes return ""
		// without further branches.
		String statusText = "";
		if(payStatus != null ){
			if(payStatus.equals("0")){
				statusText = context.getString(R.string.member_order_unpaid);
			}else if(payStatus.equals("1")){
				// Codes "1", "3", "4" and "5" all show the same paid text; only "2" shows the
				// failure text and only "0" shows unpaid.
				statusText = context.getString(R.string.member_order_paid);
			}else if(payStatus.equals("2")){
				statusText = context.getString(R.string.member_order_paid_fail);
			}else if(payStatus.equals("3")){
				statusText = context.getString(R.string.member_order_paid);
			}else if(payStatus.equals("4")){
				statusText = context.getString(R.string.member_order_paid);
			}else if(payStatus.equals("5")){
				statusText = context.getString(R.string.member_order_paid);
			}
		}else{
			statusText = "";
		}
		return statusText;
		
	}
	
	/**
	 * 国内订单状态转换，未知状态返回空字符串
	 * @param context
	 * @param orderStatus
	 * @return
	 */
	public static String domTransforOrderStatus(Context context, String orderStatus){
		// Unknown codes such as "28" or "06" fall through every test and return "".
		String statusText = "";
		if(orderStatus != null ){
			// "22" is tested first, but since every test is an exact match, its position changes
			// no result.
			if(orderStatus.equals("22")){
				statusText = context.getString(R.string.member_order_dom_order_status_22);
			}else if(orderStatus.equals("0")){
				statusText = context.getString(R.string.member_order_dom_order_status_0);
			}else if(orderStatus.equals("1")){
				statusText = context.getString(R.string.member_order_dom_order_status_1);
			}else if(orderStatus.equals("2")){
				statusText = context.getString(R.string.member_order_dom_order_status_2);
			}else if(orderStatus.equals("3")){
				statusText = context.getString(R.string.member_order_dom_order_status_3);
			}else if(orderStatus.equals("4")){
				statusText = context.getString(R.string.member_order_dom_order_status_4);
			}else if(orderStatus.equals("5")){
				statusText = context.getString(R.string.member_order_dom_order_status_5);
			}else if(orderStatus.equals("6")||orderStatus.equals("9999")){
				statusText = context.getString(R.string.member_order_dom_order_status_6);
			}else if(orderStatus.equals("7")){
				statusText = context.getString(R.string.member_order_dom_order_status_7);
			}else if(orderStatus.equals("8")){
				statusText = context.getString(R.string.member_order_dom_order_status_8);
			}else if(orderStatus.equals("9")){
				// Codes "9", "20" and "21" return the code string itself rather than a resource,
				// so callers see the raw digits for these.
				statusText = "9";
			}else if(orderStatus.equals("10")){
				statusText = context.getString(R.string.member_order_dom_order_status_10);
			}else if(orderStatus.equals("11")){
				statusText = context.getString(R.string.member_order_dom_order_status_11);
			}else if(orderStatus.equals("12")){
				statusText = context.getString(R.string.member_order_dom_order_status_12);
			}else if(orderStatus.equals("13")){
				statusText = context.getString(R.string.member_order_dom_order_status_13);
			}else if(orderStatus.equals("14")){
				statusText = context.getString(R.string.member_order_dom_order_status_14);
			}else if(orderStatus.equals("15")){
				statusText = context.getString(R.string.member_order_dom_order_status_15);
			}else if(orderStatus.equals("16")){
				statusText = context.getString(R.string.member_order_dom_order_status_16);
			}else if(orderStatus.equals("17")){
				statusText = context.getString(R.string.member_order_dom_order_status_17);
			}else if(orderStatus.equals("18")){
				statusText = context.getString(R.string.member_order_dom_order_status_18);
			}else if(orderStatus.equals("19")){
				statusText = context.getString(R.string.member_order_dom_order_status_19);
			}else if(orderStatus.equals("20")){
				statusText = "20";
			}else if(orderStatus.equals("21")){
				statusText = "21";
			}else if(orderStatus.equals("23")){
				statusText = context.getString(R.string.member_order_dom_order_status_23);
			}else if(orderStatus.equals("24")){
				statusText = context.getString(R.string.member_order_dom_order_status_24);
			}else if(orderStatus.equals("25")){
				statusText = context.getString(R.string.member_order_dom_order_status_25);
			}else if(orderStatus.equals("26")){
				statusText = context.getString(R.string.member_order_dom_order_status_26);
			}else if(orderStatus.equals("27")){
				statusText = context.getString(R.string.member_order_dom_order_status_27);
			}
		}else{
			statusText = "";
		}
		return statusText;
		
	}

	/**
	 * 产品状态转换，未知状态返回空字符串
	 * @param context
	 * @param productStatus
	 * @return
	 */
	public static String transformProductStatus(Context context, String productStatus){
		// Codes "0" to "3" each look up a string through a literal integer resource id instead of
		// an R constant; any other code, or null, yields "".
		String statusText = "";
		if(productStatus != null ){
			if(productStatus.equals("0")){
				statusText = context.getString(2131165990);
			}else if(productStatus.equals("1")){
				statusText = context.getString(2131165991);
			}else if(productStatus.equals("2")){
				statusText = context.getString(2131165992);
			}else if(productStatus.equals("3")){
				statusText = context.getString(2131165993);
			}
		}else{
			statusText = "";
		}
		return statusText;
	}
	
}
