/*
 * One coupon's code, name, type, amount and end time, all held as strings.
 */
package com.zentevio.apps.schedule.bean;

import java.io.Serializable;

public class CouponBean  implements Serializable {
	

    public String code;
    public String couponName;
    public String couponType;//红包类型（1普通 2推广 3有效期规则）
    public String couponMoney;
    public String endTime;
    
}
