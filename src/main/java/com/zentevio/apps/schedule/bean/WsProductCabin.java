/*
 * Serializable cabin code paired with its available seat count, both as strings.
 */
package com.zentevio.apps.schedule.bean;

import java.io.Serializable;

public class WsProductCabin implements Serializable {

    private static final long serialVersionUID = 1L;
	public String cabin; // 舱位
	public String cabinNum; //座位数量
}
