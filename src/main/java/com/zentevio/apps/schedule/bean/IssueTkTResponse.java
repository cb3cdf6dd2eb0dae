/*
 * Serializable ticket-issuing result that holds contact details, outbound and return flight
 * details, an activity validity window, usage counts and a list of AirTraveler entries. Every
 * string field starts as an empty string rather than null, so string methods can be called on
 * unset fields. airTravelers starts null.
 */
package com.zentevio.apps.schedule.bean;

import java.io.Serializable;
import java.util.List;

public class IssueTkTResponse implements Serializable {

    private static final long serialVersionUID = 1L;
	public String code = "" ;
	public String message = "" ;
	public String etNum = ""; 								/* 电子客票****/
	public String contactName = ""; 						/* 登机人 ****/
	public String countryCode = "";							/* 手机地区编码****/
	public String contactMobile = "";						/* 手机 ****/
	public String currencyType = "";						/* 币种 ****/
	public String departure = ""; 							/* 出发的三字代码(翻译:获取过地址可以基本都是1) ****/
	public String arrival = ""; 							/* 到达的三字代码(翻译:获取过地址可以基本都是1) ****/
	public String departureDate = ""; 						/* 出发日期 ****/
	public String departureTime = ""; 						/* 出发时间 ****/
	public String flightNum = ""; 							/* 航班号 ****/
	public String roundDepartureDate = ""; 					/* 回程时间 ****/
	public String roundDepartureTime = ""; 					/* 回程航班时间 ****/
	public String roundFlightNum = ""; 						/* 回程航班号 ****/
	public String trip_type = "";							/* P行程类型=单程,或者双程 ****/
	
	public String validFrom = "";							/* T001活动生效时间 ****/
	public String validTo = "";								/* 活动失效时间 ****/
	/**
	 * The counts are strings, and nothing here checks that useCount and remainingNum add up to
	 * totalCount.
	 */
	public String totalCount = "";							/* 总共使用次数 ****/
	public String useCount = "";							/* 已经使用的次数 ****/
	public String remainingNum = "";						/* 剩余使用次数 ****/
	
	public List<AirTraveler> airTravelers; 					/*乘客信息 ****/
	
}
