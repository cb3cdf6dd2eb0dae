/*
 * Holds one product type and its order count, both kept as strings exactly as received.
 */
package com.zentevio.apps.member.bean;

import java.io.Serializable;

/**
 * 会员产品的订单统计（searchUserInfo 返回的 products 中的一项）
 */
public class MemberProductBean implements Serializable {
	private static final long serialVersionUID = 1L;
	public String type;// 产品类型
	public String totalCount;// 订单数
}
