/*
 * Response with a code, a message and a list of AreaCode country entries; the list is null until
 * populated.
 */
package com.zentevio.apps.checkin.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 国家列表接口返回体
 * 
 */
public class CheckInCountryResponse implements Serializable{
	private static final long serialVersionUID = 1L;
	/**
	 *  code
	 */
	public String code;
	/**
	 *  message
	 */
	public String message;
	/**
	 *  国家信息列表
	 */
	public List<AreaCode> countryList;

}
