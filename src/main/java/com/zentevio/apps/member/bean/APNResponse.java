/*
 * A Serializable reply to a payment request. It holds a result code and message, payability flags,
 * old and new totals, order and trip numbers, a currency type and a pay URL, all as strings.
 */
package com.zentevio.apps.member.bean;

import java.io.Serializable;

public class APNResponse  implements Serializable{
    private static final long serialVersionUID = 1L;
    public String code;
    public String message;
    public String isCanPay;
    public String supportOtherPay;
    public String mFlag;
    public String oldTotalMoney;
    public String newTotalMoney;
    public String result;
    public String orderNum;
    public String tripNum;

    public String mCurrencyType;
    public String payUrl;

}
