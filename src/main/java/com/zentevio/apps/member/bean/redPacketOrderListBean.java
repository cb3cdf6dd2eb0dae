/*
 * Serializable record of one red packet order entry: its batch code, amount, use status and expiry
 * date, all kept as strings.
 */
package com.zentevio.apps.member.bean;

import java.io.Serializable;

public class redPacketOrderListBean implements Serializable {

	private static final long serialVersionUID = 8553566854108282424L;
	
	public String poolCode;  // 批次号
	public String quotAmount;  // 金额
	public String useStatus;  // 使用状态
	public String invalidDate;  // 失效日期

}
