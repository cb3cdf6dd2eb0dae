/*
 * Holds service addresses and remote operation names for login, passwords, user info, points,
 * sign-in, contacts, travelers and registration as interface constants. Any implementing type or
 * static reference can use them. Most are complete REST addresses. USER_URL ends with a slash and
 * pairs with the bare USER_METHOD_ names. The BM_ group pairs a namespace and a server address
 * with operation names.
 */
package com.zentevio.apps.member.utils;

import com.zentevio.apps.bean.BaseConfig;

public interface MemberServerConfig extends BaseConfig {

	/**
	 * Fields declared in an interface are implicitly public, static and final, so these are
	 * compile-time constants inlined into their callers.
	 */
	String MEMBER_LOGIN = "http://api.service.example/rest/gbsUser/login";

	// 忘记密码
	String MEMBER_GETPASSWORD = "http://api.service.example/rest/gbsUser/getPassword";// 取回密码

	// 修改密码
	String MEMBER_CHANGE_PWD = "http://api.service.example/rest/gbsUser/changePassword";

	// 更新接口
	String MEMBER_ACCONT_UPDATEUSERINFO = "http://api.service.example/rest/gbsUser/updateUserInfo";// 账号信息

	// 查询用户信息
	String MEMBER_QUERY_USER_INFO = "http://api.service.example/rest/gbsUser/searchUserInfo";

	// 查询用户可用优惠券
	String MEMBER_QUERY_CANUSECOUPONS = "http://api.service.example/rest/gbsMemberProduct/searchCanUseCoupons";

	// 查询积分
	String MEMBER_SEARCH_SCORE = "http://api.service.example/rest/gbsScore/searchScore";// 查积分
	String MEMBER_SIGN = "http://api.service.example/rest/gbsUserSign/sign";// 签到

	/**
	 * This registration entry sits under the flight path rather than under gbsUser, unlike the
	 * other registration addresses.
	 */
	String REGISTER_HQT = "http://api.service.example/rest/flight/queryConditionsCarriage";

	// 查询签到信息
	String SEARCH = "http://api.service.example/rest/gbsUserSign/search";

	String SEARCHCASH = "http://api.service.example/rest/gbsCash/searchCash";

	// 查询红包订单
	String SEARCHRED = "http://api.service.example/rest/redPacketOrder/searchRedPacketOrderList";

	// 查询常用联系人
	String SEARCHCONTACT = "http://api.service.example/rest/gbsContact/searchContact";

	/* ********************************乘机人接口 开始 ******************************* */
	// 查询已存乘机人
	String PASSENGERLIST = "http://api.service.example/rest/gbsTraveler/searchTraveler";
	// 删除已存乘机人
	String PASSENGERDETELE = "http://api.service.example/rest/gbsTraveler/deleteTraveler";
	// 添加乘机人
	String ADDPASSENGER = "http://api.service.example/rest/gbsTraveler/saveTraveler";
	// 查询联系单个乘客信息
	String SEARCHONEPASSENGER = "http://api.service.example/rest/gbsTraveler/searchTravelerById";

	/* ********************************乘机人接口 结束 ******************************* */

	// 注册时，根据手机获取验证码
	String MEMBER_REGITER_MOBILE = "http://api.service.example/rest/gbsUser/registerByMobile";
	// 注册时根据邮箱获取验证码调用接口
	String MEMBER_REGITER_EMAIL = "http://api.service.example/rest/gbsUser/registerByEmail";
	// 提交验证码
	String MEMBER_REGITER_CHECK_MOBILECODE = "http://api.service.example/rest/gbsUser/checkMobileCode";
	// 提交注册基本信息
	String REGISTER_UPDATEUSERBYMOBILE = "http://api.service.example/rest/gbsUser/updateUserByMobile";
	// 重新发送手机验证码
	String MEMBER_REGITER_RESEND_ACTIVECODE = "http://api.service.example/rest/gbsUser/resendActiveCode";
	// 重置密码
	String RESETPASSWORD = "http://api.service.example/rest/gbsUser/resetPassword";

	/**
	 * The trailing slash lets a USER_METHOD_ name be appended directly, giving for example
	 * ".../travelbuduser/saveUserInfo".
	 */
	String USER_URL = "http://api.service.example/rest/travelbuduser/";

	// 保存用户信息
	String USER_METHOD_SAVE_USER_INFO = "saveUserInfo";
	// 查询用户信息
	String USER_METHOD_QUERY_USER_INFO = "queryUserInfo";

	String USER_METHOD_QUERY_USER_LIST = "queryUserList";

	/**
	 * BM_NAMESPACE is a namespace identifier, separate from the BM_SERVER address that requests go
	 * to.
	 */
	String BM_NAMESPACE = "http://ws.service.example/";
	String BM_SERVER = "http://api.service.example/webservice/bauhiniaMilesService";
	String BM_METHOD_LOGIN = "login";
	String BM_METHOD_ADD_ACCOUNT = "addAccount";
	String BM_METHOD_FIND_PASSWORD = "findPassword";
	/**
	 * Operation names are sent exactly as written, so the differing case of "requestXml" and
	 * "authxml" must be kept.
	 */
	String BM_METHOD_REQUEST = "requestXml";
	String BM_METHOD_AUTH = "authxml";
	String BM_METHOD_RECOMMEND_FRIEND = "recommendFriend";
	String BM_METHOD_GET_CONTACTLIST = "getContactList";
	/**
	 * The value sent is "uploadContactList", even though the constant's name says UPDATE.
	 */
	String BM_METHOD_UPDATE_CONTACTLIST = "uploadContactList";
	String BM_METHOD_ENCRYPT_DATA = "encryptData";
	String BM_METHOD_LOGIN_BY_OTHER_APP = "loginByOtherApp";
	String BM_METHOD_ADD_OTHER_ACCOUNT = "addOtherAccount";
	String BM_METHOD_UPDATE_PASSWORD = "updatePassword";
}
