/*
 * Holds the app's shared constants in one interface, so a class can read them by implementing
 * BaseConfig or by qualifying names with it, as HQTRequestParams does for ENCODING and the ticket
 * channel values. Every field is implicitly public static final, and each primitive or string
 * value, including those built by joining SERVER_URL to a path, is a compile-time constant copied
 * into the classes that use it, so a change here only reaches classes that are recompiled. The
 * values cover service addresses and method names, preference keys, date patterns, image, paging,
 * gesture and location limits, hotel order states and distribution channel names. The only shared
 * mutable state is the contents of the arrays.
 */
package com.zentevio.apps.bean;

import java.util.Locale;

/**
 * 常量设置
 */
public interface BaseConfig {

    /**
     * ID
     */
    public static final int BASE_ID = 0;
    /**
     * 请求标识
     */
    public static final int RQF_PAY = 1;
    /**
     * Kept distinct from RQF_PAY, which is 1, so a request code compared against both matches only
     * one of them; giving two flags the same int would make their results indistinguishable, and a
     * switch listing both as case labels would not compile.
     */
    public static final int RQF_INSTALL_CHECK = 2;
    /**
     * 一页显示最大的数目
     */
    public static final int PAGE_SIZE = 20;

    /**
     * 最大页数
     */
    public static final int PAGE_MAX_COUNT = 500;

    /**
     * SharedPreference存储名称（本地）
     */
    public static final String SP_HK_AIRLINE = "hkhome_sharedpreference";

    /**
     * Being an int, this overflows when multiplied by any int above 2147, since 2148 times 1000000
     * exceeds 2,147,483,647; widen the other operand to long first.
     */
    public static final int SCALE = 1000000;

    /**
     * 服务器地址
     */
    public static final String SERVER_URL = "http://service.travelsite.example";

    /**
     * SERVER_URL has no trailing slash, so every path joined to it below begins with a slash; this
     * value ends in one, so text appended to it should not start with one.
     */
    public static final String SHARE_URL = "http://app.travelsite.example/";

    /**
     * Many page addresses further down share this prefix but are written out in full rather than
     * built on H5_URL, so changing this value does not move them.
     */
    public static final String H5_URL = "http://pages.travelsite.example/html";

    /**
     * The product is computed in int arithmetic as 3,600,000 and only then widened to long; adding
     * a larger factor without an L suffix could overflow before the widening.
     */
    public static final long PAY_TIME_OUT = 1000 * 60 * 60;

    /**
     * These three are distinct uppercase literals, and String.equals is case-sensitive, so a
     * lowercase spelling would match none of them.
     */
    public static final String OK = "OK";
    public static final String BUSINESS = "BUSINESS";
    public static final String ERROR = "ERROR";

    //wap支付https地址
    public static final String BILL_SERVER = "https://mobile.99bill.com:443/payment";
    // 商户证书路径
    public static final String PRIVATE_KEY_PATH = "81231004511874990.pem";

    public static final String TITLE_STR = "public static final Stringt color=\"7f746e\">药店</font>";

    /**
     * 程序名称
     */
    public static final String PACKAGE_NAME = "com.zentevio.apps";

    /**
     * SharedPreference key
     */
    public static final String PREF_LOGIN_USERID = "login_userid";
    /**
     * Data saved under a preference key is found only by the same string, so renaming any key
     * value here leaves entries written under the old name unread.
     */
    public static final String PREF_LOGIN_USERNAME = "login_username";
    public static final String PREF_LOGIN_PASSWORD = "login_password";

    public static final String PREF_RULE_DATA = "rule_data";
    public static final String PREF_AUTO_LOADMORE = "pref_auto_loadmore";

    /**
     * In this group each value is the lowercase spelling of its own name, except URL, whose value
     * is uppercase, and split, which holds the single character used as a separator.
     */
    public static final String SID = "sid";
    public static final String partner = "partner";
    public static final String URL = "URL";
    public static final String charset = "charset";
    public static final String data = "data";
    public static final String sign = "sign";
    public static final String split = "&";
    public static final String sign_type = "sign_type";
    public static final String action = "action";
    public static final String platform = "platform";
    /**
     * Like the other namespace strings in this interface, this one ends in a slash and is not
     * built from SERVER_URL, so a host change does not touch it.
     */
    public static final String OR_NAMESPACE = "http://flight.webservice.mfm.hka.hna.com/";

    /**
     * Joining SERVER_URL with a literal is still a compile-time constant, so this address is fixed
     * when the using class is compiled, not when the app runs.
     */
    public static final String OR_SERVER = SERVER_URL + "/webservice/flightWebService";
    /**
     * These method names have the same values as the ANNUAL_METHOD_ group below, yet they are
     * separate constants, so editing one group leaves the other unchanged.
     */
    public static final String OR_METHOD_REQUEST = "requestXml";
    public static final String OR_METHOD_REQUEST_ONE = "requestOneXml";
    public static final String OR_METHOD_REQUEST_TWO = "requestTwoXml";
    public static final String OR_METHOD_AUTH = "authxml";

    //Domestic
    public static final String OR_DOMENTIS_NAMESPACE = "http://web.domesticflight.webservice.mfm.hka.hna.com/";
    /**
     * Both this and the next address hang off SERVER_URL under the same webservice path, so they
     * follow any change to the host but differ only in the final segment.
     */
    public static final String OR_AMADEUS_SERVER = SERVER_URL + "/webservice/flightAmadeusWebService";//AMADEUS接口
    public static final String OR_DOMENTIS_SERVER = SERVER_URL + "/webservice/domesticFlightWebService";//国内运价接口

    /**
     * 年票
     */
    public static final String ANNUAL_NAMESPACE = "http://web.annualtkt.webservice.mfm.hka.hna.com/";
    /**
     * Built from SERVER_URL like OR_SERVER, and it pairs by prefix with the ANNUAL_METHOD_ names
     * that follow.
     */
    public static final String ANNUAL_SERVER = SERVER_URL + "/webservice/annualTktWebService";
    public static final String ANNUAL_METHOD_REQUEST = "requestXml";
    public static final String ANNUAL_METHOD_REQUEST_ONE = "requestOneXml";
    public static final String ANNUAL_METHOD_REQUEST_TWO = "requestTwoXml";
    public static final String ANNUAL_METHOD_AUTH = "authxml";
    /**
     * Ends in a slash so a bare action name can be appended directly; for example
     * ANNUAL_TICKET_URL + ANNUAL_QUERY_TICKET_LIST ends in /rest/annualTicket/list.
     */
    public static final String ANNUAL_TICKET_URL = SERVER_URL + "/rest/annualTicket/";
    /**
     * Each of these action values has no leading slash and no host, so it forms a usable address
     * only when joined to ANNUAL_TICKET_URL.
     */
    public static final String ANNUAL_QUERY_TICKET_LIST = "list";
    public static final String ANNUAL_QUERY_LOWEST_TICKET_LIST = "lowestList";
    public static final String ANNUAL_QUERY_TICKET_DETAIL = "detail";
    public static final String ANNUAL_QUERY_TICKET_RULE = "rule";
    public static final String ANNUAL_QUERY_NA_DATE = "na";
    public static final String ANNUAL_QUERY_TICKET_ORDER_LIST = "orderList";
    public static final String ANNUAL_QUERY_TICKET_ORDER_DETAIL = "orderDetail";
    public static final String ANNUAL_QUERY_TICKET_USING_DETAIL = "tktDetail";
    public static final String ANNUAL_QUERY_CHANGE_LOGIN_USER = "orderChangeLoginUser";
    public static final String ANNUAL_TICKET_BOOKING = "booking";
    public static final String ANNUAL_TICKET_PAY = "pay";
    public static final String ANNUAL_TICKET_REFUND = "refund";

    /**
     * The final modifier fixes only the array reference; any code can still overwrite an element,
     * which every reader of this shared array would then see. The order is simplified Chinese
     * first, then traditional.
     */
    public static final Locale[] SUPPORT_LOCALES = {Locale.SIMPLIFIED_CHINESE, Locale.TRADITIONAL_CHINESE};

    public static final String PAYMENT_APPLY = "paymentApply";

    /*航班查询*/
    public static final String ONE_WAY = "oneway";
    public static final String ROUND_TRIP = "roundtrip";
    public static final String ECONOMY = "ECONOMY";
    /*航班预订*/
    public static final String DATE_FORMAT = "yyyy-MM-dd";
    /**
     * Holds exactly the same pattern as DATE_FORMAT; in date pattern letters yyyy is the
     * four-digit year and MM the month, while lowercase mm would mean minutes.
     */
    public static final String TIMEFORMAT = "yyyy-MM-dd";

    /**
     * HH is the hour of day from 0 to 23 and ss the seconds, so this pattern gives a full date and
     * time with no time zone.
     */
    public static final String TIMEFORMAT_FULL = "yyyy-MM-dd HH:mm:ss";

    /**
     * Unlike TIMEFORMAT_FULL this keeps only a two-digit year and drops seconds, so text in this
     * pattern cannot be parsed back to the exact second or an unambiguous century.
     */
    public static final String TIMEFORMAT_SHORT = "yy-MM-dd HH:mm";

    public static final String ANZHUOSHICHANG = "anzhuoshichang";

    /**
     * These payment addresses are all built on SERVER_URL, so they move with the host; the first
     * two share one rest path prefix and the third uses a different one.
     */
    public static final String METHOD_QUERY_WEI_PAY_URL = SERVER_URL + "/rest/wxpay/queryPayUrl";
    public static final String QUERY_KUAI_QIAN_PAY_SIGN = SERVER_URL + "/rest/wxpay/queryPayAmountAndUrl";
    public static final String METHOD_QUERY_XKX_WEI_PAY_URL = SERVER_URL + "/rest/privilegeCoupon/queryPayUrl";
    /**
     * These are bare names with no host or slash, unlike the full addresses on either side, so
     * they mean something only after being joined to a base address.
     */
    public static final String ADD_ORDER = "addOrder";
    public static final String FLIGHT_COMPARE_PRICES = "flightComparePrices";
    public static final String FLIGHT_COMPARE_PRICES_B2C = "flightComparePricesB2C";
    public static final String ADD_B2C_ORDER = "addB2cOrder";
    /**
     * Order checks and refunds share the same order path under SERVER_URL that PRODUCT_URL_ORDER
     * also points to.
     */
    public static final String CHECK_ORDER_SUBTRACTING = SERVER_URL + "/rest/order/checkOrderSubtracting";

    public static final String REFUND = SERVER_URL + "/rest/order/refund";
    public static final String GET_CANT_REFUND = SERVER_URL + "/rest/order/getCantRefund";
    /*个人中心注册登录*/
    public static final String SENDCODE = SERVER_URL + "/rest/gbsUser/getMobileVCode";
    /**
     * These user account addresses all sit under one rest path on SERVER_URL.
     */
    public static final String SETPASSWORD = SERVER_URL + "/rest/gbsUser/setPassword";
    public static final String OTHER_LOGIN_CHECK = SERVER_URL + "/rest/gbsUser/loginByOtherApp";
    public static final String BANDPHONE = SERVER_URL + "/rest/gbsUser/bindOtherApp";
    /**
     * Like ADD_ORDER, this is a bare name rather than a full address.
     */
    public static final String GET_POLICYS = "getPolicys";
    //刮刮乐  分享
    public static final String GUAGUALE_SHARE = SERVER_URL + "/rest/scratch/searchActive";
    /**
     * This and INDEX_SHARE share one path prefix and differ only in the final segment.
     */
    public static final String QUERY_LOWER_PRICE_CALENDAR = SERVER_URL + "/rest/lowerPriceRemind/queryLowPriceCalendar";
    public static final String INDEX_SHARE = SERVER_URL + "/rest/lowerPriceRemind/userShare";

    /**
     * The three city collection addresses share one prefix and differ only in the last segment.
     */
    public static final String INDEX_GETCITYINFO = SERVER_URL + "/rest/cityCollection/getCityInfo";
    public static final String INTERNATIONAL_DETAIL = SERVER_URL + "/rest/cityCollection/getItemInfo";
    public static final String INTERNATIONAL_ITEM = SERVER_URL + "/rest/cityCollection/getItems";

    public static final String INDEX_PICTURE = SERVER_URL + "/rest/common/ad";
    /**
     * Written in full rather than built on H5_URL, so changing H5_URL leaves this address as it
     * is.
     */
    public static final String INDEX_DRAWING_URL = "http://pages.travelsite.example/html/common/prize.html";

    /**
     * 券码状态接口
     */
    public static final String UP_COUPON_CODE_STATUS = SERVER_URL + "/rest/gbsMemberProduct/upCouponStatus";
    /**
     * Has the same value as UP_COUPON_CODE_STATUS, but the two are separate constants, so editing
     * one does not change the other.
     */
    public static final String UP_COUPON_STATUS = SERVER_URL + "/rest/gbsMemberProduct/upCouponStatus";
    public static final String SEARCH_CAN_USE_PLANE_COUPON = SERVER_URL + "/rest/gbsMemberProduct/searchCanUsePlaneCoupon";
    public static final String USE_PLANE_COUPON = SERVER_URL + "/rest/gbsMemberProduct/usePlaneCoupon";
    public static final String SEARCH_CASH = SERVER_URL + "/rest/gbsCash/searchCash";
    public static final String SEARCH_RED_PACKET_ORDER_LIST = SERVER_URL + "/rest/redPacketOrder/searchRedPacketOrderList";

    /**
     * sharedpreference key
     */
    public static final String SP_FIRST_LAUNCH = "first_launch_for_tip";
    /**
     * Each preference key here is a distinct string, so each names its own stored entry.
     */
    public static final String SP_HISTORY_CITY = "sp_history_city";
    public static final String SP_SEARCH_RECORD = "sp_search_record";
    /**
     * Differs from SP_SEARCH_RECORD only in its prefix, so the two keys store separate entries;
     * making them equal would let one overwrite the other.
     */
    public static final String SC_SEARCH_RECORD = "sc_search_record";
    /**
     * The four schedule keys split departure and arrival for domestic and international searches,
     * giving four separate stored values.
     */
    public static final String SCHEDULE_DOM_DEPART_CITY = "schedule_dom_depart_city";
    public static final String SCHEDULE_DOM_ARRIVAL_CITY = "schedule_dom_arrival_city";
    public static final String SCHEDULE_INTER_DEPART_CITY = "schedule_inter_depart_city";
    public static final String SCHEDULE_INTER_ARRIVAL_CITY = "schedule_inter_arrival_city";

    /**
     * 手机系统
     */
    public static final String DEVICE = "device";
    /**
     * DEVICE and VERSION are plain lowercase key names, not values read from the device.
     */
    public static final String VERSION = "version";

    /**
     * 华企通
     */
    public static final String TICKET_CHANNEL_CODE = "1006";
    /**
     * HQTRequestParams sends these three values in every body it builds through its auth
     * constructors, as auth.channelCode, auth.channelUser and auth.channelPwd.
     */
    public static final String TICKET_CHANNEL_USER = "demo_channel_user";
    public static final String TICKET_CHANNEL_PWD = "YOUR_CHANNEL_PASSWORD";

    /**
     * get_device_info
     */
    public static final String IMEI = "imei";
    /**
     * IMEI and IMSI hold key names only; these constants read nothing from the device.
     */
    public static final String IMSI = "imsi";

    /**
     * 商户信息
     */
    public static final String MEMBERCODE = "YOUR_MEMBER_CODE";
    public static final String MERCHANTID = "YOUR_MERCHANT_ID";
    /* WebService */
    public static final String WS_NAMESPACE = "http://ecashserver.webservices.bcs.hkairlines.com/";
    /**
     * Has the same value as WS_PARAM_COMMON, while WS_PARAM_COMMON_RESPONSE adds a Response suffix
     * to it.
     */
    public static final String WS_METHOD = "doCommon";
    public static final String WS_PARAM_AUTH = "authXml";
    public static final String WS_PARAM_COMMON = "doCommon";
    public static final String WS_PARAM_COMMON_RESPONSE = "doCommonResponse";
    public static final String WS_PARAM_RETURN = "return";
    public static final String WS_PARAM_REQUEST = "requestXml";
    public static final String WS_ENCRYPT_KEY = "YOUR_WS_ENCRYPT_KEY";
    /**
     * Unlike most addresses here, this one is not built on SERVER_URL, so changing the main host
     * does not affect it.
     */
    public static final String WS_SERVER = "http://www.carrier.example/services/EcashServer";
    public static final String WS_SERVICE_NAME = "EcashServerService";
    /**
     * An int with no unit in its name; its value is ten times LOCATION_INTERVAL below.
     */
    public static final int WS_TIMEOUT = 30000;

    /**
     * 略缩图限制尺寸
     */
    public static final int IMAGE_LIMITED_HEIGHT = 600;
    /**
     * Width 800 and height 600 give a 4:3 landscape box; the same pair appears again as
     * IMAGE_DETAIL_MAX_WIDTH and IMAGE_DETAIL_MAX_HEIGHT, declared in the opposite order.
     */
    public static final int IMAGE_LIMITED_WIDTH = 800;

    /**
     * 分页设置
     */
    public static final int PAGESIZE = 10;

    /**
     * 最大图片尺寸
     */
    public static final int IMAGE_DETAIL_MAX_WIDTH = 800;
    /**
     * Kept as separate constants from the IMAGE_LIMITED pair, so raising one pair does not raise
     * the other.
     */
    public static final int IMAGE_DETAIL_MAX_HEIGHT = 600;

    /**
     * 滑动手势参数
     */
    public static final int SWIPE_MIN_DISTANCE = 120;
    /**
     * The allowed off-path distance, 250, is larger than the minimum swipe distance, 120.
     */
    public static final int SWIPE_MAX_OFF_PATH = 250;
    public static final int SWIPE_THRESHOLD_VELOCITY = 200;
    /**
     * 酒店订单状态
     */
    public static final long HotelYLStatus[] = {
            1, 2, 4, 8, 16, 32, 64, 128, 256, 512, 1024, 2048, 4096, 8192};

    /**
     * Both arrays have fourteen entries, so index i here lines up with the flag 1 << i in
     * HotelYLStatus; for example index 3 holds 8 there and 等待支付 here. Adding or removing an entry
     * in one array without the other breaks that pairing. Because the flags are distinct powers of
     * two from 1 to 8192, any set of them can be OR'ed into one long without overlap.
     */
    public static final String HotelYLStatusStr[] = {
            "担保失败",
            "等待担保", "等待确认", "等待支付",
            "等待核实入住", "酒店拒绝订单", "未入住",
            "已经离店", "已经取消", "已经确认",
            "已经入住", "正在担保-处理中",
            "正在支付-处理中", "支付失败"
    };
    /**
     * 发布渠道
     */
    public static final String GOOGLE = "googleplay";
    /**
     * Each channel constant must hold a distinct value to be told apart in a comparison; QUDAO and
     * TAOBAO below share one value, so a test against either matches both.
     */
    public static final String WANGYI = "wangyi";
    public static final String LIQU = "liqushichang";
    public static final String BAIDU = "baiduyun";
    public static final String XIAOMI = "xiaomikaifa";
    public static final String YINGYONGHUI = "yingyonghui";
    public static final String WANDOUJIA = "wandoujia";
    public static final String HUAWEI = "huawei";
    public static final String MUMAYI = "mumayi";
    public static final String JIFENG = "jifeng";
    public static final String ANZHI = "anzhikaifa";
    public static final String MEIZU = "meizu";
    public static final String YOUYI = "youyi";
    public static final String MOGU = "mogu";
    public static final String TENGXUN = "tengxunkaifa";
    public static final String NDUO = "nduo";
    public static final String LIANTONG = "liantong";
    /**
     * A Java name cannot begin with a digit, so these two constant names move the number to the
     * end while their values keep it first.
     */
    public static final String YINGYONG360 = "360yingyong";
    public static final String SHOUJI91 = "91shouji";
    public static final String SHOUGOU = "sougoushouji";
    public static final String QUDAO = "taobaoyingyong";
    /**
     * Same value as QUDAO, so a switch on channel strings cannot list both as case labels.
     */
    public static final String TAOBAO = "taobaoyingyong";
    public static final String JINLIYI = "jinliyiyong";
    public static final String BENDI = "guanfang";
    public static final String AlixPay = "AlixPay";
    /**
     * Both order pages end with an empty memberId parameter, so a member id is appended directly,
     * as in HOLIDAY_ORDER + memberId.
     */
    public static final String HOLIDAY_ORDER = "http://pages.travelsite.example/html/holiday/order_list.html?memberId=";
    public static final String CAR_ORDER = "http://pages.travelsite.example/html/car/orders.html?memberId=";

    public static final String CAR = "http://pages.travelsite.example/html/car/car.html";
    /**
     * Ends in a slash, so ALIPAY_URL + ALIPAY_METHOD_SIGN ends in /rest/alipay/sign and ALIPAY_URL
     * + ALIPAY_METHOD_GET_CONFIG in /rest/alipay/getConfig.
     */
    public static final String ALIPAY_URL = SERVER_URL + "/rest/alipay/";
    public static final String ALIPAY_METHOD_SIGN = "sign";
    public static final String ALIPAY_METHOD_GET_CONFIG = "getConfig";
    public static final String PRICE_CONFIRM = "priceConfirm";

    /**
     * HQTRequestParams passes this charset name to its RequestParams superclass in every
     * constructor, so it applies to every body it builds.
     */
    public static final String ENCODING = "UTF-8";

    //关于程序
    public static final String ABOUT_MANLE = "关于慢乐";
    public static final String RECOMMEND_APP = "推荐应用";
    public static final String AUTO_UPDATE = "自动更新";
    public static final String NONAUTO_UPDATE = "手动更新";
    public static final String MEDICINAL_SHOP = "药品商城";
    public static final String MEDICINAL_SHOP_ADV = "药品广告";
    public static final String NO_SIGNATURE = "无";
    //定位状态
    public static final String LOCATION_UNKNOWN = "未知";

    /**
     * 定位相关设置
     */
    public static final float LOCATION_DISTANCE_CHANGED = 10;
    /**
     * LOCATION_TIMEOUT, 300000, is one hundred times this interval, 3000;
     * LOCATION_DISTANCE_CHANGED above is a float, unlike these ints.
     */
    public static final int LOCATION_INTERVAL = 3000;
    public static final int LOCATION_TIMEOUT = 300000;

    /**
     * 搜索相关设置
     */
    public static final String CITY = "北京";
    public static final String NORESULT = "noresult";

    public static final String NEARME = "nearme";

    /**
     * 更新相关设置
     */
    public static final String actionUpdate = "update";
    /**
     * The rule, coupon, red packet and point pages that follow are written in full rather than
     * built on H5_URL.
     */
    public static final String FORCE_UPDATE_URL = SERVER_URL + "/rest/travelbuduser/queryUserAppVersion";
    public static final String KEY = "key";
    public static final String COUPON_RULE = "http://pages.travelsite.example/html/coupon/coupon_rule.html";
    public static final String ACCOUNT_RULE = "http://pages.travelsite.example/html/Point/account_rule.html";
    public static final String MEMBER_COUPON = "http://pages.travelsite.example/html/coupon/coupon_index.html";
    public static final String MEMBER_REDBAG = "http://pages.travelsite.example/html/Point/redbag.html";
    public static final String REDBAG_RULE = "http://pages.travelsite.example/html/Point/redbag_rule.html";
    public static final String MEMBER_POINT = "http://pages.travelsite.example/html/Point/point.html";
    public static final String CASHLIST = "http://pages.travelsite.example/html/Point/cashList.html";
    public static final String H5_LOW_PRICE_ALERT = "http://pages.travelsite.example/html/ticket/add_lowPro.html";
    public static final String H5_MY_LOW_PRICE_ALERT = "http://pages.travelsite.example/html/ticket/my_lowPro.html";
    public static final String USER_AGENT = "user_agent";
    /**
     * Ends with an empty islogin parameter, so the caller appends its value directly after the
     * equals sign.
     */
    public static final String INDEX_BANNER = "http://pages.travelsite.example/html/common/coupon20.html?islogin=";
    public static final String SCITY = "http://pages.travelsite.example/html/strategy/strategy_city.html";

    public static final String PLAN = "http://pages.travelsite.example/html/common/plan.html";
    public static final String SPEC = "http://pages.travelsite.example/html/spec/index.html";
    public static final String SPECCITY = "http://pages.travelsite.example/html/spec/cityList.html";
    public static final String SPECGROUP = "http://pages.travelsite.example/html/spec/productLabelList.html";
    public static final String SPECSEARCH = "http://pages.travelsite.example/html/spec/search.html";

    /**
     * 值机
     */
    public static final String CHECK_IN_URL = SERVER_URL + "/rest/checkin/";

    /**
     * These check-in method names have no slash and are joined to CHECK_IN_URL, which ends in one.
     */
    public static final String CHECK_IN_METHOD_CHECK_IN_LIST = "checkInList";
    public static final String CHECK_IN_METHOD_GET_CHEECK_IN_CONDITION = "getCheckinCondition";
    public static final String CHECK_IN_METHOD_UPDATE_PASSENGER = "updatePassengerByFlight";
    public static final String CHECK_IN_METHOD_GET_DETAIL = "getCheckinDetail";
    public static final String CHECK_IN_METHOD_QUERY_DEPART_AIRPORTS = "queryDeptAirPorts";
    public static final String CHECK_IN_METHOD_QUERY_FLIGHT_BY_CODE = "querFlightListByCode";
    public static final String CHECK_IN_METHOD_COUNTRY_LIST = "countryList";
    public static final String CHECK_IN_METHOD_DO_CHECK_IN = "doCheckin";
    public static final String CHECK_IN_METHOD_QUERY_AIRLINES_LIST = "queryAirlineslist";

    //发送验证码
    public static final String CHECK_IN_METHOD_SEND_MESSAGE = "sendMessage";
    public static final String CHECK_IN_METHOD_QUERY_SEAT_CHART = "querySeatChart";
    public static final String CHECK_IN_METHOD_DELETE_PSR = "deletePsr";

    public static final String FLIGHT_METHOD_QUERY_CONDITIONS_CARRIAGE = "queryConditionsCarriage";
    public static final String FLIGHT_METHOD_REMOVE_ORDER = "removeOrderByNum";
    public static final String FLIGHT_METHOD_QUREY_MEAL_NAME = "queryMealName";
    public static final String FLIGHT_QUERY = "flightQuery";
    public static final String FLIGHT_QUERY_AVFD = "flightQueryAVFD";
    public static final String SEARCH_DOM_TICKET_RULE = "searchNewTrcketRule ";

    //   微信 ID
    public static final String HK_WX_APP_ID = "YOUR_HK_WX_APP_ID";
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";
    public static final String STRATEGY = "http://pages.travelsite.example/html/strategy/index.html";
    /**
     * FLIGHT_URL ends in a slash for appending a method name, while QUERY_HK_AIRPORTS is already a
     * complete path under the same prefix.
     */
    public static final String FLIGHT_URL = SERVER_URL + "/rest/flight/";
    public static final String QUERY_HK_AIRPORTS = SERVER_URL + "/rest/flight/queryHKAirPorts";
    /**
     * 国内改签相关
     */
    public static final String DOMESTIC_HANDLE_PASSENGER = "handlPassenger";
    public static final String DOMESTIC_HANDLE_DELIVETY = "handlDelivery";
    /**
     * 常用联系人 地址相关
     */
    public static final String HANDLE_COMMON_CONTACT = "handlCommonContact";
    /**
     * Equal to DOMESTIC_HANDLE_PASSENGER, so a switch on these strings cannot list both.
     */
    public static final String HANDLE_PASSENGER = "handlPassenger";
    public static final String ADDANDCHANGE = SERVER_URL + "/rest/gbsContact/saveOrUpdateContact";
    public static final String DELETE = SERVER_URL + "/rest/gbsContact/deleteContact";
    /**
     * 产品
     */
    public static final String PRODUCT_URL = SERVER_URL + "/rest/product/";
    /**
     * Both product bases end in a slash; the order base shares its path with REFUND and
     * CHECK_ORDER_SUBTRACTING.
     */
    public static final String PRODUCT_URL_ORDER = SERVER_URL + "/rest/order/";
    public static final String PRODUCT_METHOD_PRODUCT_LIST = "productList";
    public static final String INDEX_SPECIAL_PRODUCT_DETAIL = "http://pages.travelsite.example/html/holiday/hld.html";
    /**
     * Written out with the service host instead of SERVER_URL, and the language parameter is fixed
     * to CN, so neither changes with the host constant or the locale.
     */
    public static final String INDEX_SPECIAL_PRODUCT_LIST = "http://service.travelsite.example/rest/specialHolidayProduct/productList?language=CN";
    public static final String PRODUCTSHARE = "http://service.travelsite.example/rest/specialHolidayProduct/productShare";
    public static final String RAIDERSSHARE = "http://service.travelsite.example/rest/raidersController/raidersShare";

    /**
     * Also written in full rather than built on SERVER_URL, so a host change leaves it pointing
     * where it did.
     */
    public static final String INDEX_SPECIAL_TICKET = "http://service.travelsite.example/rest/flightApply/searchSaleSinks";
    public static final String H5_SPECIAL_TICKET = "http://pages.travelsite.example/html/spec/spec_ticket.html";
    public static final String H5_SPECIAL_TICKET_CITY = "http://pages.travelsite.example/html/spec/spec_ticket_city.html";
    public static final String SPECSX = "http://pages.travelsite.example/html/spec/paramSelection.html";

    /**
     * 团队游
     */
    public static final String PRODUCT_METHOD_PRODUCT_CITY_LIST = "cityList";
    /**
     * These group-tour method names carry no slash and are meant to follow PRODUCT_URL.
     */
    public static final String PRODUCT_METHOD_PRODUCT_HOTEL = "productHotel";
    public static final String PRODUCT_METHOD_PRODUCT_ROUTE = "productRoute";
    public static final String PRODUCT_METHOD_PRODUCT_FLIGHT = "productFlight";
    public static final String PRODUCT_METHOD_SAVE_ORDER = "saveOrder";
    // 团队游产品详情-热门推荐
    public static final String PRODUCT_METHOD_RECOMMEND_PRODUCT_LIST = "recommendProductList";
    // 团队游产品详情-特别注意
    public static final String PRODUCT_METHOD_PRODUCT_INFO = "productInfo";
    // 团队游订单列表
    public static final String PRODUCT_METHOD_PRODUCT_ORDER_LIST = "productOrderList";

    /**
     * 活动
     */
    public static final String CAMPAIGN_URL = SERVER_URL + "/rest/campaign/";
    /**
     * Method names are used exactly as written, so CampaignList keeps its capital C while the
     * other two start lowercase.
     */
    public static final String CAMPAIGN_METHOD_CAMPAIGNLIST = "CampaignList";
    public static final String CAMPAIGN_METHOD_SAVE_CAMPAIGN = "saveCampaign";
    public static final String CAMPAIGN_METHOD_SHOW_ALL_CAMPAIGN = "showallCampaign";

    /**
     * 首页分享类型
     */
    public static final long SHARE_FIRSTPAGE_CONCERN = 1L;
    /**
     * Declared as long with an L suffix, so comparing them with a long share type needs no cast.
     */
    public static final long SHARE_FIRSTPAGE_LATEST = 2L;

    /**
     * 产品 所有类型合计(机票,酒店,门票,其他)
     */
    public static final String INDEX_PRODUCT_URL = SERVER_URL + "/rest/indexProduct/";
    /**
     * Each _android name is a distinct value from its plain counterpart; all these names are
     * appended to INDEX_PRODUCT_URL, which ends in a slash.
     */
    public static final String INDEX_PRODUCT_GET_LEFT_LIST = "getLeftIndexproductList";
    public static final String INDEX_PRODUCT_GET_RIGHT_LIST = "getRightIndexproductList";
    public static final String INDEX_PRODUCT_GET_LEFT_LIST_ANDROID = "getLeftIndexproductList_android";
    public static final String INDEX_PRODUCT_GET_RIGHT_LIST_ANDROID = "getRightIndexproductList_android";
    public static final String INDEX_PRODUCT_QUERY_DT_DETAIL = "queryIndexpDTDetail";
    public static final String INDEX_PRODUCT_SEARCH = "searchIndexproducts_new";
    public static final String INDEX_PRODUCT_GET_DETAIL = "getIndexproductDetail";
    public static final String INDEX_PRODUCT_GET_LIST = "getIndexproductList_android_new";
    /**
     * Written in full with the service host rather than built on SERVER_URL.
     */
    public static final String CHECK_COUPON = "http://service.travelsite.example/rest/gbsProduct/checkCoupon";
}
