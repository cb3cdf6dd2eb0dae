package com.zentevio.apps.schedule.bean;

import java.io.Serializable;

/**
 * Order and payment result; the M-prefixed fields and mTripType start null, and all amounts are
 * strings.
 */
public class OrderAndPayResponse implements Serializable {

    private static final long serialVersionUID = 1L;
	public String code;
	public String message;
	public String MOrderType; // 8000万里出票
	public String MTripNum; // 8000支付编号
	public String MOrderStatus; // 8000订单状态
	public String MPayStatus; // 8000支付状态
	public String MPayAmount;
	public String MTotalMoney;// 机票金额(不含税)
	public String MTotalAirportTax;// 总计机建费
	public String MCurrencyType;// 币种
	public String mTripType; // 1只有去程2 有去程 返程
	public String departureAriPort;// 起飞机场
	public String arrivalAirPort;// 到达机场
	public String departureDate;// 起飞日期
	 
}
