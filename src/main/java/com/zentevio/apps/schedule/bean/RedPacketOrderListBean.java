package com.zentevio.apps.schedule.bean;

import java.io.Serializable;

/**
 * 查询我的红包（红包订单使用）
 */
public class RedPacketOrderListBean implements Serializable {

	/** 红包金额(单位：美分)  */
	public String quotAmount;
	/** 有效期  */
	public String invalidDate;
	/** 可用平台标识 */
	public String poolCode;
	/** 是否己使用 */
	public String useType = "0";
	/** 默认不选择 */
	public String useStatus = "0";
	
}
