/*
 * Serializable holder of one ticket's number, status, price, segment remark and PNR, kept as
 * public strings with no behavior.
 */
package com.zentevio.apps.member.bean;

import java.io.Serializable;

public class TktInfo implements Serializable{
	private static final long serialVersionUID = 1L;
	
	// 票号 码
	public String tktNumber;
	// 票号状态
	public String tktStatus;
	// 票价
	public String tktPrice;
	// 指定的航段备注
	public String cabinOrderRemark;
	// 该航班的PNR
	public String pnr;
	
	
}
