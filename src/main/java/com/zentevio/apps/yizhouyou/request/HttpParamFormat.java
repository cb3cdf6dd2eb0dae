/*
 * Holds String.format patterns for request parameters: most start with "?" to be added to a URL,
 * while the login and register patterns carry no "?" and read as form bodies. Each %s takes any
 * object, %d needs an integer type and %f a floating type; a wrong argument type makes
 * String.format throw IllegalFormatConversionException.
 */
package com.zentevio.apps.yizhouyou.request;

/**
 * HTTP接口参数格式定义
 */
public final class HttpParamFormat {
	// 全景更多接口
	public static final String FMT_PANORAMA_LIST = "?imei=%s&vsign=%s&province=%s&city=%s&pageno=%d";

	/**
	 * %f prints six decimals, so lat 31.2 gives "31.200000"; without an explicit Locale,
	 * String.format uses the default one, which may use a comma as the decimal separator.
	 */
	public static final String FMT_HOTEL_LIST = "?id=%s&lat=%f&lng=%f&pageno=%d"; // 显示指定页酒店数据列表

	public static final String FMT_HOTEL_DETAIL = "?id=%s&lat=%f&lng=%f"; // 指定酒店信息
	public static final String FMT_HOTEL_ROOMS = "?id=%s&idate=%s&odate=%s"; // 指定酒店房型列表

	public static final String FMT_TICKET_LIST = "?id=%s&pageno=%d"; // 显示指定页景区数据列表
	public static final String FMT_TICKET_PACKAGEINFO = "?id=%s"; // 显示指定订票的指定套餐数据

	public static final String FMT_SCENIC_INFO = "?id=%s&lat=%f&lng=%f"; // 景点信息查询
	/**
	 * Only the coordinates vary; page 1 and distance 10 are fixed in the pattern.
	 */
	public static final String FMT_AROUND_LIST = "?lat=%f&lng=%f&pageno=1&distance=10"; // 周边景点

	public static final String FMT_TOPIC_LIST = "?id=%s&typeid=%s&pageno=%d&lat=%f&lng=%f"; // 专题列表
	public static final String FMT_PERSONAL_ORDER = "?id=%s&pageno=%d"; // 显示指定页个人订单数据列表

	/**
	 * 关注相关接口 start
	 */
	// 添加景区关注
	public static final String FMT_SCENIC_ADDCARE = "?scenicid=%s&userid=%s";
	// 取消景区关注
	public static final String FMT_SCENIC_DELCARE = "?scenicid=%s&userid=%s";
	// 添加图片关注
	public static final String FMT_PIC_ADDCARE = "?picid=%s&userid=%s";
	// 取消图片关注
	public static final String FMT_PIC_DELCARE = "?picid=%s&userid=%s";
	// 添加酒店关注
	public static final String FMT_HOTEL_ADDCARE = "?hotelid=%s&userid=%s";
	// 取消酒店关注
	public static final String FMT_HOTEL_DELCARE = "?hotelid=%s&userid=%s";
	// 添加美食关注
	public static final String FMT_FOOD_ADDCARE = "?foodid=%s&userid=%s";
	// 取消美食关注
	public static final String FMT_FOOD_DELCARE = "?foodid=%s&userid=%s";
	/**
	 * 关注相关接口 end
	 */

	public static final String FMT_LOGIN = "password=%s&phone=%s&lat=%f&lng=%f"; // 登录接口

	/**
	 * type is %d, so passing the code type as a String throws instead of formatting.
	 */
	public static final String FMT_VERIFICATIONCODE_INFO = "?type=%d&phone=%s"; // 获取验证码
	/**
	 * No leading "?", unlike the query patterns, so the caller decides where this text goes.
	 */
	public static final String FMT_REGISTER_INFO = "code=%s&password=%s&phone=%s&lat=%f&lng=%f"; // 注册接口

	// 个人行程定制线路查询
	public static final String FMT_PERSONAL_PACKAGE_ORDER = "?userId=%s&currentPageNum=%d&rowsOfPage=10";

	// 益起购相关接口
	// 益起购列表查询
	public static final String FMT_YIQIGOU_QUERY = "?userid=%s";
	// 益起购立即参与
	public static final String FMT_YIQIGOU_ACCEPT = "?userid=%d&yiqigouid=%d";

	// 预订提交预订接口
	public static final String FMT_RESERVE_INFO = "?ticketid=%s&policyid=%s";
	// 酒店预定提交预订接口
	public static final String FMT_HOTEL_RESERVE_INFO = "?hotelid=%s&roomid=%s&policyid=%s&idate=%s&odate=%s";
}
