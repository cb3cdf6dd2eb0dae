/*
 * Serializable response with a code string and a list of PassengerInfo entries.
 */
package com.zentevio.apps.schedule.bean;

import java.io.Serializable;
import java.util.List;

public class PassengerResponse implements Serializable {

    private static final long serialVersionUID = 1L;
	public String code;
	public List<PassengerInfo> passengerBeans;
	
}
