package com.zentevio.apps.member.utils;

import android.content.Context;

/**
 * Maps status codes returned by the server to display text taken from string resources; an unknown
 * code is shown as-is or as an empty string, depending on the method.
 */
public class OrderStatusUtil {
	
	/**
	 * Unlisted codes such as "13" or "22" come back unchanged, and null becomes "". Unlike the
	 * dom* methods, the raw code can reach the UI.
	 */
	public static String transformOrderStatus(Context context, String orderStatus){
		// Comparisons are exact: "0" does not match "00", and neither does " 00".
		if(orderStatus != null ){
			if(orderStatus.equals("00")){
				orderStatus = context.getString(2131165948);
			}else if(orderStatus.equals("01")){
				orderStatus = context.getString(2131165949);
			}else if(orderStatus.equals("02")){
				orderStatus = context.getString(2131165950);
			}else if(orderStatus.equals("03")){
				orderStatus = context.getString(2131165951);
			}else if(orderStatus.equals("04")){
				orderStatus = context.getString(2131165952);
			}else if(orderStatus.equals("05")){
				orderStatus = context.getString(2131165953);
			}else if(orderStatus.equals("06")){
				orderStatus = context.getString(2131165954);
			}else if(orderStatus.equals("07")){
				orderStatus = context.getString(2131165955);
			}else if(orderStatus.equals("08")){
				orderStatus = context.getString(2131165956);
			}else if(orderStatus.equals("09")){
				orderStatus = context.getString(2131165957);
			}else if(orderStatus.equals("10")){
				orderStatus = context.getString(2131165958);
			}else if(orderStatus.equals("11")){
				orderStatus = context.getString(2131165959);
			}else if(orderStatus.equals("12")){
				orderStatus = context.getString(2131165976);
			}else if(orderStatus.equals("24")){
				orderStatus = context.getString(2131165986);
			}else if(orderStatus.equals("25")){
				orderStatus = context.getString(2131165987);
			}else if(orderStatus.equals("26")){
				orderStatus = context.getString(2131165988);
			}else if(orderStatus.equals("27")){
				orderStatus = context.getString(2131165989);
			}
	    }else{
	    	// A null code turns into an empty string, so callers never receive null.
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
		// This starts as "", so any code with no branch below yields "" rather than the raw value.
		String statusText = "";
		if(payStatus != null ){
			if(payStatus.equals("0")){
				statusText = context.getString(2131165945);
			}else if(payStatus.equals("1")){
				statusText = context.getString(2131165946);
			}else if(payStatus.equals("2")){
				statusText = context.getString(2131165947);
			}else if(payStatus.equals("3")){
				// Codes "1", "3", "4" and "5" all share the same resource, so they show the same
				// text.
				statusText = context.getString(2131165946);
			}else if(payStatus.equals("4")){
				statusText = context.getString(2131165946);
			}else if(payStatus.equals("5")){
				statusText = context.getString(2131165946);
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
		// The domestic scheme uses unpadded codes ("0" rather than "00"). Do not route these codes
		// through transformOrderStatus, which expects two-digit codes.
		String statusText = "";
		if(orderStatus != null ){
			if(orderStatus.equals("22")){
				statusText = context.getString(2131165984);
			}else if(orderStatus.equals("0")){
				statusText = context.getString(2131165964);
			}else if(orderStatus.equals("1")){
				statusText = context.getString(2131165965);
			}else if(orderStatus.equals("2")){
				statusText = context.getString(2131165966);
			}else if(orderStatus.equals("3")){
				statusText = context.getString(2131165967);
			}else if(orderStatus.equals("4")){
				statusText = context.getString(2131165968);
			}else if(orderStatus.equals("5")){
				statusText = context.getString(2131165969);
			}else if(orderStatus.equals("6")||orderStatus.equals("9999")){
				statusText = context.getString(2131165970);
			}else if(orderStatus.equals("7")){
				statusText = context.getString(2131165971);
			}else if(orderStatus.equals("8")){
				statusText = context.getString(2131165972);
			}else if(orderStatus.equals("9")){
				// Codes "9", "20" and "21" return the code itself rather than a resource string.
				statusText = "9";
			}else if(orderStatus.equals("10")){
				statusText = context.getString(2131165974);
			}else if(orderStatus.equals("11")){
				statusText = context.getString(2131165975);
			}else if(orderStatus.equals("12")){
				statusText = context.getString(2131165976);
			}else if(orderStatus.equals("13")){
				statusText = context.getString(2131165977);
			}else if(orderStatus.equals("14")){
				statusText = context.getString(2131165978);
			}else if(orderStatus.equals("15")){
				statusText = context.getString(2131165979);
			}else if(orderStatus.equals("16")){
				statusText = context.getString(2131165980);
			}else if(orderStatus.equals("17")){
				statusText = context.getString(2131165981);
			}else if(orderStatus.equals("18")){
				statusText = context.getString(2131165982);
			}else if(orderStatus.equals("19")){
				statusText = context.getString(2131165983);
			}else if(orderStatus.equals("20")){
				statusText = "20";
			}else if(orderStatus.equals("21")){
				statusText = "21";
			}else if(orderStatus.equals("23")){
				statusText = context.getString(2131165985);
			}else if(orderStatus.equals("24")){
				statusText = context.getString(2131165986);
			}else if(orderStatus.equals("25")){
				statusText = context.getString(2131165987);
			}else if(orderStatus.equals("26")){
				statusText = context.getString(2131165988);
			}else if(orderStatus.equals("27")){
				statusText = context.getString(2131165989);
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
		// A null or unknown product status gives "".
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
