/*
 * Returns fare offers in two lists, one for Hong Kong and one for the mainland, with an image URL
 * and the ticketing and validity dates they share.
 */
package com.zentevio.apps.schedule.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class CheapFlightResponse implements Serializable {

	private static final long serialVersionUID = 1L;

	public String code;
	public String message;
	
	public String imageUrl;
	public String lastTicketTime; //最晚出票时间
	public String validDate;//有效期
	public String invalidDate;//失效期
	
	public ArrayList<CheapFlightInfo> cheapFlightInfos_hk;//香港特价
	public ArrayList<CheapFlightInfo> cheapFlightInfos_inland;	//内地特价

}
