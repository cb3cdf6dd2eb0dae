/*
 * Serializable request that pairs a comemend string with one PassengerInfo as its body.
 */
package com.zentevio.apps.schedule.bean;

import java.io.Serializable;

/**
 * 出行人请求
 **/
public class PassengerRequestBody implements Serializable {

    private static final long serialVersionUID = 1L;
	public String comemend;
	public PassengerInfo passengerBean;

}
