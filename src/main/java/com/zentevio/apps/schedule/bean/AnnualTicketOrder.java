package com.zentevio.apps.schedule.bean;

import java.io.Serializable;

/*** 飞享年票*/
public class AnnualTicketOrder implements Serializable {

    private static final long serialVersionUID = 1L;

    public String id;//20，Primary Key the Member ID
    public String yearTicketCode; //18票号(表中无此字段)
    public String travelType; //1,
    public String ticketCount; //2,票数
    public String classCode; //50,产品名称
    public String classType; //4, 年票等级4：无舱等限制1：高端舱1、2、3：执行该票时使用的航班舱等
    public String departureCity; //66,出发点
    public String arrivalCity; //65,目的地
    public String returnValidFrom; //8,回程有效期 （表中无此字段，显示为有效通票）
    public String returnValidTo; //9,会是有效期
    public String validFrom; //7,所选年票产品有效期开始。
    public String validTo; //7,所选年票产品有效期结束
    public String expired; //7,截止有效期（表中无此字段）
    public String price; //13,金额 （5万   /   年）
    public String tax; //13
    public String totalAmount; //13,  总额 （一万）
    public String currencyCode; //5,所属币种
    public String passengerCount; //1,乘机人数（1-4人）
    public String remainingNum; //1,剩余次数（表中无此字段）
    public String device; //45,设备,
    public String memberId; //20,
    public String origin; //66,  （表中无此字段）
    public String orderStatus; //1,
    /**
     * 1 new, 2 paying, 3 paid, 4 failed.
     */
    public String payStatus; //5, 1新创建， 2 支付中， 3 支付成功 4支付失败
    public String annualOrderNum; //18,订单号（表中无此字段）
    public String bookingTime; //7,出票时间

}
