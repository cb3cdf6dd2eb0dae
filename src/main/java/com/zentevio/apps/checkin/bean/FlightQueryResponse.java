/*
 * Serializable flight query result with a code, a message and a public list of FlightInfo. The
 * list has no accessor, is read and written directly, and is null until assigned.
 */
package com.zentevio.apps.checkin.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 航班查询返回（值机模块的航班信息）
 */
public class FlightQueryResponse implements Serializable{
	private static final long serialVersionUID = 1L;

	private String code;
	private String message;
	public ArrayList<FlightInfo> flightInfos;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}
