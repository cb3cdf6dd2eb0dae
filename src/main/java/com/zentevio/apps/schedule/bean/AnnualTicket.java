package com.zentevio.apps.schedule.bean;

import java.io.Serializable;

/*** 飞享年票*/
public class AnnualTicket implements Serializable {

    private static final long serialVersionUID = 1L;

    public String id;//20，Primary Key the Member ID
    public String yearTicketCode; //18规则编码
    /**
     * 4 means no cabin limit; 1 to 3 set the cabin used when the pass is flown.
     */
    public String classType; //4, 年票等级4：无舱等限制1：高端舱1、2、3：执行该票时使用的航班舱等
    public String classCode; //50,产品名称
    public String standardCode; //50,标准版规则代码
    public String validFltno; //1000,航班代码
    public String unvalidFltno; //1000,排除航班代码
    public String price; //13,金额 （5万   /   年）
    public String priceBase; //13, 基础价格
    public String priceListCode; //18, 此处指财务产品代码
    public String priceCode; //501, 价格代码
    public String tax; //13, 税费 （版本号）
    public String currencyCode; //5,所属币种
    public String discount; //4,折扣
    public String totalAmount; //13,  总额 （一万）
    public String ticketCount; //2,票数
    public String applicableDay; //64,适用天数
    public String refundFee; //66, 退票费
    public String saleValidFrom; //7,所选年票产品有效期开始。
    public String saleValidTo; //7,所选年票产品有效期结束
    public String departureCity; //66,出发点 （国内、国际）
    public String arrivalCity; //65,目的地（港澳台、国际地区）
    public String osiRemark; //32,备注  乘机次数  （66次）
    public String travelType; //1,
    public String returnValidFrom; //8,回程有效期
    public String returnValidTo; //9,会是有效期
    public String device; //45,设备,
    /**
     * One to four passengers per pass.
     */
    public String passengerCount; //1,乘机人数（1-4人）
    /**
     * Status codes 1 to 9 run from newly created through to expired.
     */
    public String status; //5, 1新创建，2海外待确认，3已完成，4已取消5待复核6审核通过7审核不通过8已申退9已过期
    public String cooperrationAccountNo;//23

}
