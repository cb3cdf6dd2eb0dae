/*
 * Constants shared by hotel HTTP requests: a fixed desktop-browser User-Agent string, one timeout
 * of 15 × 1000 = 15000 milliseconds, and the endpoint URLs for the domestic hotel list, hotel
 * detail, room list and order submission.
 */
package com.zentevio.apps.yizhouyou.hotel.utils;

public interface HotelServerConfigs {
	/** 请求User-Agent */
	String HTTP_USER_AGENT = "Mozilla/5.0 (Windows NT 6.1; WOW64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/37.0.2062.124 Safari/537.36";

	/** 超时设置，统一15s */
	int REQUEST_TIME_OUT = 15 * 1000;

	/** 国内城市酒店列表 */
	String INTERNAL_CITY_HOTEL_LIST_URL = "http://api.travel-service.example/rest/ghotel/list";

	/** 国内城市酒店详情 */
	String INTERNAL_CITY_HOTEL_DETAIL_URL = "http://api.travel-service.example/rest/ghotel/detail";

	/** 国内城市酒店房间列表 */
	String INTERNAL_CITY_ROOM_LIST_URL = "http://api.travel-service.example/rest/ghotel/rooms";

	/** 国内城市酒店提交订单 */
	String INTERNAL_SUBMIT_ORDER_URL = "http://api.travel-service.example/rest/ghotel/reserve";

}
