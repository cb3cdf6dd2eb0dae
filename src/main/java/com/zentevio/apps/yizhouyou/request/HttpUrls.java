/*
 * Holds the app's endpoint addresses as static final String constants, most built by joining one
 * of three roots (URL_HAIHANG, URL_HAIHANG_PAY, URL_BASE) with a relative path, plus absolute
 * addresses on other hosts. Each joined value is a compile-time constant expression, so javac
 * folds it into one literal and copies that literal into every class that reads it; after editing
 * a root or path, callers must be recompiled or they keep the old address. A trailing "?" means
 * the caller appends a query string directly, a trailing "/" means an id segment is appended, and
 * ".json" values are used as they are.
 */
package com.zentevio.apps.yizhouyou.request;

/**
 * Http URLs
 */
public final class HttpUrls {
    // +++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
    // 服务地址
    // +++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
    public static final String URL_HAIHANG = "http://app.travel.example/app/";//服务器
    public static final String URL_HAIHANG_PAY = "http://app.travel.example/";//支付
    /**
     * Second service root, on its own host with the explicit port 20080; it ends in "/" so paths
     * are joined without a leading slash. Constants for member cards, exchanges, messages,
     * broadcast notes, special-price tickets, group buying, sale lists, comments, pictures and
     * city info are derived from it, so pointing it elsewhere moves all of them at once while the
     * URL_HAIHANG endpoints stay where they are.
     */
    public static final String URL_BASE = "http://api.vendor.example:20080/";//基础服务器

    // +++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
    // URI
    // +++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
    /**
     * 应用下载页
     */
    public static final String URL_APP = "http://www.travel.example/app/tuijian/android_download.html";
    //登录
    public static final String URL_LOGIN = URL_HAIHANG + "account/login.json";
    //保存分享
    public static final String URL_NOTIFY_SHARE = URL_HAIHANG + "common/notifyShare.json";
    //注册
    public static final String URL_REGISTER = URL_HAIHANG + "account/register.json";
    //绑定或者注册第三方账户
    public static final String URL_THIRDBINDING = URL_HAIHANG + "account/thirdBinding.json";
    //绑定手机号码
    public static final String URL_BINDING_PHONE = URL_HAIHANG + "account/bindingPhone.json";
    //获取验证码(注册验证码)
    public static final String URL_VERIFICATIONCODE = URL_HAIHANG + "account/verificationcode.json";

    //积分明细
    public static final String URL_MEMBER_POINTS_DETAIL = URL_HAIHANG + "personal/points_detail.json";
    //获取支付密码验证码
    public static final String URL_PAYPWD_VCODE = URL_HAIHANG + "account/sendpaypwdcode.json";
    //重置支付密码
    public static final String URL_RESET_PAYPWD = URL_HAIHANG + "account/resetpaypwd.json";
    //修改登录密码
    public static final String URL_ACCOUNT_CHANGEPWD = URL_HAIHANG + "account/changepwd.json";

    // 我
    //个人信息
    public static final String URL_MEMBER_ACCOUNT = URL_HAIHANG + "personal/account.json";
    //编辑个人信息
    public static final String URL_MEMBER_INFO_EDIT = URL_HAIHANG + "personal/modify.json";
    public static final String URL_MEMBER_CARDLIST = URL_BASE + "personal/digicards.json";
    public static final String URL_MEMBER_EXCHANGELIST = URL_BASE + "personal/exchangelist.json";
    /**
     * Third URL_BASE personal endpoint; no shared prefix constant covers these three, so moving
     * them to another host means changing the root on each line separately.
     */
    public static final String URL_MEMBER_ACCOUNTLIST = URL_BASE + "personal/accountdetail.json";
    // 消息
    //消息列表
    public static final String URL_NEWS = URL_BASE + "personal/messages";

    // 基础组件
    //电子名片
    public final static String URL_CARD_BINDLIST = URL_BASE + "card/list.json";
    //联系人列表
    public final static String URL_MEMBER_CONTACTLIST = URL_BASE + "contact/list.json";
    //返回当前的系统日期
    public final static String URL_CURRENT_DATE = URL_HAIHANG + "common/currentdate.json";
    // 支持可使用的城市列表
    public final static String URL_CITYLIST = URL_HAIHANG + "common/citylist.json";
    // 热门城市列表
    public final static String URL_HOTCITYLIST = URL_HAIHANG + "common/hotcitylist.json";
    // Banners
    public final static String URL_BANNER = URL_HAIHANG + "common/banner.json";
    // 应用帮助文档
    public final static String URL_PROTOCOL = URL_HAIHANG + "common/protocol.json";
    // 广播通知
    public final static String URL_NOTE = URL_BASE + "common/broadcast.json";
    // 应用推荐文案
    public final static String URL_INVITE = "http://www.travel.example/app/yaoqing/android.html";
    //美食分享
    public final static String URL_FOOD_SHARE_LINK = URL_HAIHANG + "common/share/f/";
    //酒店分享
    public final static String URL_HOTEL_SHARE_LINK = URL_HAIHANG + "common/share/h/";
    //景点分享
    public final static String URL_SCENIC_SHARE_LINK = URL_HAIHANG + "common/share/s/";
    // 订单支付
    public final static String URL_YIZHOUYOU_RT = URL_HAIHANG_PAY + "web/phone/pay/netPhonePay.jsp?";
    public final static String URL_ORDER_NO = URL_HAIHANG_PAY + "web/phone/pay/fPhonePay.jsp?";
    /**
     * Written as a full address on a separate pay host rather than joined to URL_HAIHANG_PAY, so
     * changing that root leaves this signing page untouched. Like its neighbours it ends in "?"
     * and expects the query string to be appended.
     */
    public final static String URL_ZHIFUBAO_SIGN = "http://pay.travel.example/web/phone/pay/fPhonePaySign.jsp?";
    public final static String URL_ZHIFUBAO_RT = URL_HAIHANG_PAY + "web/phone/pay/fPhonePayRt.jsp";

    public final static String URL_ZHIFUBAO_WAP = URL_HAIHANG_PAY + "ALIWAPPaymentServlet?";
    // +++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
    // 通用模块
    // +++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
    // 活动（gua）配置项
    public final static String URL_ACTIVITY_GUA = URL_HAIHANG + "activity/gua.json?";
    //首页活动接口
    public final static String URL_ACTIVITY = URL_HAIHANG + "activity/index.json";
    //首页活动标题
    public final static String URL_ACTIVITY_TITLE = URL_HAIHANG + "activity/title.json";
    // 电子名片历史
    public final static String URL_CARD_HISTORY = URL_BASE + "card/history.json";

    // +++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
    // 首页
    // +++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
    // 获取微社区新鲜事
    public final static String URL_TOPIC_LIST = URL_HAIHANG + "topic/list.json";
    // 获取微社区新鲜事Type
    public final static String URL_TOPIC_TYPES = URL_HAIHANG + "topic/types.json";

    // +++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
    // 门票模块
    // +++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
    //景区列表
    public final static String URL_SCENICLIST = URL_HAIHANG + "scenic/list.json";
    //景区景点类型列表
    public final static String URL_SCENICTYPE_LIST = URL_HAIHANG + "scenic/types.json";
    // 景区详情
    public final static String URL_SCENICDETAIL = URL_HAIHANG + "scenic/detail.json";
    // 获取门票游玩项目列表
    public final static String URL_TICKETLIST = URL_HAIHANG + "ticket/list.json";
    // 特价门票列表
    public final static String URL_TICKETSCENIC = URL_BASE + "ticket/scenic.json";
    // 门票价格查询
    public final static String URL_TICKEPRICE = URL_HAIHANG + "ticket/price.json";
    // 特价门票预定
    public final static String URL_TICKET_RESERVE = URL_HAIHANG + "ticket/reserve.json";
    // 特价门票userinfo填写页
    public final static String URL_RESERVEINFO = URL_HAIHANG + "ticket/reserveinfo.json";
    // 特价门票订单详情页
    public final static String URL_TICKET_ORDERINFO = URL_HAIHANG + "ticket/orderinfo.json";
    // 门票取消订单
    public final static String URL_TICKET_CANCELORDER = URL_HAIHANG_PAY + "cancel/order.json";
    // 一起购 提交接受接口
    public final static String URL_YIQIGOU_ACCEPT = URL_BASE + "yiqigou/accept.json";

    // 一起购菜单项
    public final static String URL_TICKET_YIQIGOU = URL_BASE + "ticket/yiqigou.json";
    // 一起购进行时状态
    public final static String URL_YIQIGOU_STATUS = URL_BASE + "yiqigou/status.json";
    // 一起购咨询查询
    public final static String URL_YIQIGOU_QUERY = URL_BASE + "yiqigou/query.json";

    // 主题游订单预定
    public final static String URL_TICKET_PACKAGE_RESERVE = URL_HAIHANG + "packageorder/book.json";

    // +++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
    // 景区美食模块
    // +++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
    // 获取景区美食列表
    public final static String URL_FOOD = URL_HAIHANG + "food/list.json";
    // 美食类型
    public final static String URL_FOODTYPE_LIST = URL_HAIHANG + "food/types.json";
    // 美食详情页
    public final static String URL_FOOD_DETAIL = URL_HAIHANG + "food/detail.json";
    // 周边的景点
    public final static String URL_SCENIC_NEARSCENIC = URL_HAIHANG + "around/scenic.json";
    // 美食关注添加
    public final static String URL_FOOD_ADDCARE = URL_HAIHANG + "food/addcare.json";
    // 美食关注删除
    public final static String URL_FOOD_DELCARE = URL_HAIHANG + "food/delcare.json";

    // +++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
    // 景点周边模块
    // +++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
    // 获取周边的美食
    public final static String URL_SCENIC_NEARFOODS = URL_HAIHANG + "scenic/food.json?";
    // 获取周边的睡觉
    public final static String URL_SCENIC_NEARSLEEP = URL_HAIHANG + "hotel/list.json?";
    // 获取周边的玩的
    public final static String URL_SCENIC_NEARFUN = URL_BASE + "scenic/fun.json?";
    // 获取周边玩的详情页
    public final static String URL_SCENIC_NEARFUN_DETAIL = URL_BASE + "scenic/fundetail.json";
    // 获取景点周边的购物
    public final static String URL_SCENIC_SHOPPING = URL_BASE + "scenic/shopping.json";
    // 获取景区的设施
    public final static String URL_SCENIC_EQUIPEMENT = URL_BASE + "scenic/equipment.json";
    // 添加关注
    public final static String URL_SCENIC_ADDCARE = URL_HAIHANG + "scenic/addcare.json";
    // 删除关注
    public final static String URL_SCENIC_DELCARE = URL_HAIHANG + "scenic/delcare.json";

    // +++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
    // 住宿模块
    // +++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
    // 获取住宿列表
    public final static String URL_HOTEL = URL_HAIHANG + "hotel/list.json";
    // 获取酒店搜索
    public final static String URL_HOTEL_SEARCH = URL_HAIHANG + "hotel/search.json";
    // 住宿类型
    public final static String URL_HOTEL_TYPE = URL_HAIHANG + "hotel/types.json";
    // 住宿详情页
    public final static String URL_HOTEL_DETAIL = URL_HAIHANG + "hotel/detail.json";
    // 关注添加
    public final static String URL_HOTEL_ADDCARE = URL_HAIHANG + "hotel/addcare.json";
    // 关注删除
    public final static String URL_HOTEL_DELCARE = URL_HAIHANG + "hotel/delcare.json";
    // 酒店房间
    public final static String URL_HOTEL_ROOMS = URL_HAIHANG + "hotel/rooms.json";
    // 酒店预定页
    public final static String URL_HOTEL_RESERVE = URL_HAIHANG + "hotel/reserve.json";
    // 酒店预定详情页
    public final static String URL_HOTEL_RESERVEINFO = URL_HAIHANG + "hotel/reserveinfo.json";
    // 酒店订单取消
    public final static String URL_HOTEL_CANCELORDER = URL_HAIHANG_PAY + "web/phone/prod/hotelNew/order/cancelOrder.jsp";
    // 酒店订单详情页
    public final static String URL_HOTEL_ORDERINFO = URL_HAIHANG + "hotel/orderinfo.json";
    //+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
    //主题游模块
    //+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
    //主题游信息
    public final static String URL_PACKAGEINFO = URL_HAIHANG + "package/info.json";
    //套票酒店价格日历
    public final static String URL_PACKAGEWTICKE_HOTELPRICE = URL_HAIHANG + "/package/getPackgeSubCalendar.json";

    //+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
    //全景导游列表
    //+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
    public final static String URL_PANORAMA_LIST = URL_HAIHANG + "guider/list.json";


    // +++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
    // 周边搜索
    // +++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
    public final static String URL_AROUND_LIST = URL_HAIHANG + "around/list.json";

    // +++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
    // 个人资料
    // +++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
    // 个人设置
    public final static String URL_MEMBER_SETTING = URL_HAIHANG + "personal/settings.json";

    // +++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
    // 个人美食
    // +++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
    // 获取我的关注美食
    public final static String URL_MYCOLLECT_FOOD = URL_HAIHANG + "personal/food.json?";

    // +++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
    // 个人酒店
    // +++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
    // 获取我的关注酒店
    public final static String URL_MYCOLLECT_HOTEL = URL_HAIHANG + "personal/hotel.json?";

    // +++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
    // 个人景区
    // +++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
    // 获取我的关注景区
    public final static String URL_MYCOLLECT_SCENIC = URL_HAIHANG + "personal/scenic.json?";

    // +++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
    // 门票订单模块
    // +++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
    //激活订单页
    public final static String URL_SALELIST = URL_BASE + "sale/list.json";

    // +++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
    // 评论模块
    // +++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
    // 待评价列表
    public final static String URL_MEMBER_TOCOMMMENTS = URL_BASE + "personal/tocomment.json";
    // 我的评论列表
    public final static String URL_MEMBER_COMMMENTSLIST = URL_BASE + "personal/comments.json";
    // +++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
    // 个人酒店订单模块
    // +++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
    //酒店订单列表
    public final static String URL_PERSONAL_HOTEL_ORDERS = URL_HAIHANG + "personal/roomorders.json";
    //门票订单列表
    public final static String URL_PERSONAL_TICKET_ORDERS = URL_HAIHANG + "personal/ticketorders.json";
    //主题游订单列表
    public final static String URL_PERSONAL_PACKAGE_ORDERS = URL_HAIHANG + "packageorder/list.json";
    //主题游订单详情
    public final static String URL_PACKAGETICKET_ORDERINFO = URL_HAIHANG + "packageorder/detail.json";

    // +++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
    // 个人照片
    // +++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
    // 获取个人相册
    public final static String URL_PERSONAL_PICTURE = URL_BASE + "personal/picture.json";

    // +++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
    // 拍摄点
    // +++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
    // 关注添加
    public final static String URL_PIC_ADDCARE = URL_BASE + "pic/addcare.json";
    // 关注删除
    public final static String URL_PIC_DELCARE = URL_BASE + "pic/delcare.json";

    // +++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
    // 城市信息
    // +++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
    public final static String URL_CITY = URL_BASE + "home/city.json";
    // +++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
    // 国内国际酒店门票交通相关
    // +++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
    //酒店预定验证
    public final static String URL_HOME_HOTEL_VALIDATEORDER = "http://booking.trips.example/rest/ehotel/validateOrder";
    //酒店列表
    public final static String URL_HOME_HOTEL = "http://booking.trips.example/rest/ehotel/list";
    //酒店详情
    public final static String URL_HOME_HOTEL_DETAIL = "http://booking.trips.example/rest/ehotel/detail";
    //酒店房间价格信息
    public final static String URL_HOME_HOTEL_ROOMS = "http://booking.trips.example/rest/ehotel/rooms";
    //酒店订单预定
    public final static String URL_HOME_HOTEL_ADDORDER = "http://booking.trips.example/rest/ehotel/addOrder";
    //酒店订单列表
    public final static String URL_HOTEL_ORDER_LIST = "http://booking.trips.example/rest/ehotel/orderList";
    //酒店订单详情
    public final static String URL_HOTEL_ORDER_DETAIL = "http://booking.trips.example/rest/ehotel/orderDetail";
    //酒店订单取消
    public final static String URL_HOTEL_ORDER_CANCEL = "http://booking.trips.example/rest/ehotel/cancelOrder";
    //酒店订单删除
    public final static String URL_HOTEL_ORDER_DELETE = "http://booking.trips.example/rest/ehotel/orderDelete";
    //酒店获取卡人信息
    public final static String URL_HOME_HOTEL_CARD_LIST = "http://booking.trips.example/rest/card/list";
    //酒店信息卡号密码等进行des加密
    public static final String URL_HOME_HOTEL_ENCRYPT_CARD = "http://booking.trips.example/rest/des/getData";
    //机票订单删除
    public final static String URL_FLIGHT_ORDER_DELETE = "http://booking.trips.example/webservice/flightWebService?wsdl";
    //国内机票订单删除
    public final static String URL_DOMESTICFLIGHT_ORDER_DELETE = "http://booking.trips.example/webservice/domesticFlightWebService?wsdl";
    //类型信息
    public final static String URL_TYPE_LIST_INTERNATION = "http://booking.trips.example/rest/cityCollection/getItemType";
    //热门目的地城市集合（所有城市）
    public final static String URL_GETCITYINFO_LIST = "http://booking.trips.example/rest/cityCollection/getCityInfo";

    //热门目的地城市集合（城市 主要为国外）
    public final static String URL_GETCITYS_LIST = "http://booking.trips.example/rest/cityCollection/getCitys";
    //港澳台
    public final static String URL_AREAS_LIST = "http://booking.trips.example/rest/cityCollection/getAreas";
    //酒店可订城市列表(国内酒店)
    public final static String URL_HOTELCITY_LIST = "http://booking.trips.example/rest/ghotel/getCitys?bean.cityStatus=1";
    //度假订单删除
    public final static String URL_HOLIDAY_ORDER_DELETE = "http://booking.trips.example/rest/specialHolidayOrder/delOrder";
    //租车订单删除
    public final static String URL_CAR_ORDER_DELETE = "http://booking.trips.example/rest/gbsEhiOrder/delOrder";
    //年票订单删除
    public final static String URL_ANNUALTICKET_ORDER_DELETE = "http://booking.trips.example/rest/annualTicket/delOrder";

}
