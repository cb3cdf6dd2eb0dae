/*
 * One hotel order row, kept as public string fields and made Serializable; MyOrderHotelAdapter
 * reads name, total, status or showStatus, date and count from it to fill a list row.
 */
package com.zentevio.apps.order.bean;

import com.zentevio.apps.home.activity.BaseActivity;

import java.io.Serializable;

public class HotelListBean extends BaseActivity implements Serializable{
	private static final long serialVersionUID = -3819505126565443212L;

	/**预订单号*/
	public String id;
	/**总金额*/
	public String total;
	/**订单时间yyyy-mm-dd*/
	public String date;
	/**支付币种*/
	public String currency;
	/**状态*/
	public String status;
 
	/**入离日期yyyy-mm-dd yyyy-mm-dd*/ 
	public String dORg;
	/**预订时间*/
	public String createdate;
	/**实付金额*/
	public String actualprice;

	
	/** 入住多少间 */
	public String count;
	/**酒店名称*/
	public String name;
	
	public String showStatus;
}
