/*
 * Policy-query parameters for a route: cities, departure and return dates, flight number, route
 * type and seat class. Each is a private string with a getter/setter pair. Unlike most classes in
 * this package, it does not implement Serializable.
 */
package com.zentevio.apps.schedule.bean;

/**
 * 获取政策-请求参数
 */
public class PolicyQueryRequest {
	private String arriveCity; // 到达城市
	private String departureCity; // 出发城市
	private String departureDate;// 出发日期
	private String flightNo;
	private String returnDate;// 回程日期
	private String routeType;// "1": "单程", "2": "往返", "3": "缺口"
	private String seatClass;//舱位
	
	/**
	 * Leaves all seven fields null.
	 */
	public PolicyQueryRequest() {
		super();
	}


	/**
	 * Argument order matches field order, with arriveCity first. Each field is set straight from
	 * its argument without checks, so a null routeType, returnDate or seatClass stays null.
	 */
	public PolicyQueryRequest(String arriveCity, String departureCity,
			String departureDate, String flightNo, String returnDate,
			String routeType,String seatClass) {
		super();
		this.arriveCity = arriveCity;
		this.departureCity = departureCity;
		this.departureDate = departureDate;
		this.flightNo = flightNo;
		this.returnDate = returnDate;
		this.routeType = routeType;
		this.seatClass = seatClass;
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


	public String getFlightNo() {
		return flightNo;
	}


	public void setFlightNo(String flightNo) {
		this.flightNo = flightNo;
	}


	public  String getReturnDate() {
		return returnDate;
	}


	public void setReturnDate(String returnDate) {
		this.returnDate = returnDate;
	}


	public String getRouteType() {
		return routeType;
	}


	public void setRouteType(String routeType) {
		this.routeType = routeType;
	}


	public String getSeatClass() {
		return seatClass;
	}


	public void setSeatClass(String seatClass) {
		this.seatClass = seatClass;
	}
	

}
