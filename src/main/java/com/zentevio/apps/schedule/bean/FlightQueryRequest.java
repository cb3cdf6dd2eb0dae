/*
 * Serializable flight-search parameters: arrival and departure cities, departure date, and
 * isPolicy, isShare and version strings, each behind a getter/setter pair. The no-argument
 * constructor keeps version at 2.0. The six-argument constructor replaces version with whatever is
 * passed, including null.
 */
package com.zentevio.apps.schedule.bean;

import java.io.Serializable;

/**
 * 查询航班请求参数
 */
public class FlightQueryRequest implements Serializable {

    private static final long serialVersionUID = 1L;
	private String arriveCity;
	private String departureCity;
	private String departureDate;// 出发日期
	private String isPolicy;
	private String isShare;//是否共享
	/**
	 * This default applies only when the six-argument constructor is not used.
	 */
	private String version = "2.0" ;

	public FlightQueryRequest() {
		super();
	}

	/**
	 * arriveCity comes before departureCity, so a caller who writes origin first stores the two
	 * cities swapped; both are strings, so the compiler cannot catch it.
	 */
	public FlightQueryRequest(String arriveCity, String departureCity, String departureDate,
			String isPolicy, String isShare , String version) {
		super();
		this.arriveCity = arriveCity;
		this.departureCity = departureCity;
		this.departureDate = departureDate;
		this.isPolicy = isPolicy;
		this.isShare = isShare;
		this.version = version;
	}

	public String getArriveCity() {
		return arriveCity;
	}

	public void setArriveCity(String arriveCity) {
		this.arriveCity = arriveCity;
	}

	public String getDepartureCity() {
		return departureCity;
	}

	public void setDepartureCity(String departureCity) {
		this.departureCity = departureCity;
	}

	public String getDepartureDate() {
		return departureDate;
	}

	public void setDepartureDate(String departureDate) {
		this.departureDate = departureDate;
	}

	public String getIsPolicy() {
		return isPolicy;
	}

	public void setIsPolicy(String isPolicy) {
		this.isPolicy = isPolicy;
	}

	public String getIsShare() {
		return isShare;
	}

	public void setIsShare(String isShare) {
		this.isShare = isShare;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

}
