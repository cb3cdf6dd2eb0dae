/*
 * Describes one fare offer between two cities: product type, currency, one-way and round-trip
 * prices with their text forms, weekly frequency, cabin, stay limits, and ticketing and validity
 * dates.
 */
package com.zentevio.apps.schedule.bean;

import java.io.Serializable;

public class CheapFlightInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    public String productType;// 产品类型
    public String dispartureCode;// 出发城市代码
    public String dispartureName;// 出发城市名称
    public String arrivalCode;// 目的地城市代码
    public String arrivalName;// 目的地城市名称
    public String currencyType;// 币别
    public String oneWayPrice;
    public String roundTripPrice;
    public String perWeek;// 每周出发次数
    public String cabin;// 舱位
    public String validDate;// 有效期（默认离线查询日期起往后顺延半年）
    public String advanceSaleDays;
    public String longStay;// 长滞留
    public String shortStay;// 短滞留
    public String lastTicketTime;// 最晚出票时间
    public String invalidDate;// 失效期
    public String designationCustomerNum;// 限定客人数量
    public String routeType;// 单/返
    /**
     * Paired with oneWayPrice; nothing here keeps the two in step, so both must be set together.
     */
    public String oneWayPriceText;
    public String roundTripPriceText;

}
