/*
 * Turns JSON response strings from the member, annual-ticket and refund services into bean
 * objects. json2RB reads code and message and, only for codes 1000 and 2002, picks a parsing
 * branch from a caller-given tag, storing the parsed beans in a MemberResponse under fixed string
 * keys. The other parse methods each map one response shape field by field, reading strings
 * through getJsonStringByKey so that absent, JSON-null, empty and "(null)" values all become "".
 * The class keeps no state. JSON errors are printed and swallowed, so callers get a partly filled
 * result instead of an exception, except in parseCantRefund, which returns null.
 */
package com.zentevio.apps.member.utils;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zentevio.apps.bean.BaseResponse;
import com.zentevio.apps.checkin.bean.AirTraveler;
import com.zentevio.apps.member.bean.AnnualTicketRule;
import com.zentevio.apps.member.bean.AnnualTicketUsingDetail;
import com.zentevio.apps.member.bean.AnnualTicketUsingDetailResponse;
import com.zentevio.apps.member.bean.FlightRefundInfoBean;
import com.zentevio.apps.member.bean.GbsScore;
import com.zentevio.apps.member.bean.GbsUserBean;
import com.zentevio.apps.member.bean.GbsUserSign;
import com.zentevio.apps.member.bean.GetCantRefundResponse;
import com.zentevio.apps.member.bean.MemberProductBean;
import com.zentevio.apps.member.bean.MemberResponse;
import com.zentevio.apps.member.bean.OrderBean;
import com.zentevio.apps.member.bean.User;
import com.zentevio.apps.schedule.bean.AnnualTicketOrder;
import com.zentevio.apps.schedule.bean.AnnualTicketOrderDetailResponse;
import com.zentevio.apps.schedule.bean.CommonContactInfo;
import com.zentevio.apps.schedule.bean.FlightSegmentInfo;
import com.zentevio.apps.yizhouyou.hotel.beans.ValidateOrderResultBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.MemberProductListTypeToken;

/**
 * 访问服务器接口，由json返回数据
 */

public class JsonUtil {

	/**
	 * Reads key as a string without ever returning null. isNull is true both for a missing key and
	 * for a JSON null, so both give "" without calling getString. Any other value passes through
	 * noNull, so a stored "(null)" also comes back as "". A JSONException is only printed, and the
	 * method falls through to "".
	 */
	public static String getJsonStringByKey(JSONObject json, String key) {
		if (json.isNull(key)) {
			return "";
		}
		try {
			return noNull(json.getString(key));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return "";
	}

	/**
	 * Normalises the server's empty markers: null, "" and the literal text "(null)" all map to "",
	 * and any other string is returned unchanged.
	 */
	public static String noNull(String in) {
		return in == null || in.equals("") || in.equals("(null)") ? "" : in;
	}

	/**
	 * Parses a member-service response, with tag naming the expected payload. Whenever it returns,
	 * the MemberResponse is non-null. Code and message are assigned only after the branch
	 * finishes. If the text is not JSON, or a branch throws JSONException (for example SIGN with
	 * no score), the response comes back without code and message and holds only the entries put
	 * before the failure.
	 */
	public static MemberResponse json2RB(String json, String tag) {
		MemberResponse rb = new MemberResponse();
		try {
			JSONObject jObj = new JSONObject(json);
			// The "" fallbacks keep code and message non-null when the keys are absent. Both are
			// reused by the VALIDATEORDER branch.
			String message = jObj.optString("message", "");
			String code = jObj.optString("code", "");

			// 2002 的返回也带数据（订单、会员部分）
			if ("1000".equals(code) || "2002".equals(code)) {
				// Tags are compared case-sensitively against fixed strings. An unknown tag matches
				// no branch, and any code other than 1000 or 2002 skips all of them, so the
				// response then carries only code and message.
				if ("GbsScore".equals(tag)) {
					// isNull guards both an absent and a JSON-null score. getJSONObject would
					// throw on either and abort the whole parse.
					if (!jObj.isNull("score")) {
						GbsScore gbsScore = new GbsScore();
						JSONObject jsonObject = jObj.getJSONObject("score");
						// The id key is read with a capital I. A missing id gives 0, and each
						// missing string field gives "".
						gbsScore.setId(jsonObject.optLong("Id", 0));
						gbsScore.setMemberId(jsonObject
								.optString("memberId", ""));
						gbsScore.setTotalScore(jsonObject.optString(
								"totalScore", ""));
						gbsScore.setInuseScore(jsonObject.optString(
								"inuseScore", ""));
						gbsScore.setInuserednvelopeMoney(jsonObject.optString(
								"inuserednvelopeMoney", ""));
						gbsScore.setRednvelopeTotalMoney(jsonObject.optString(
								"rednvelopeTotalMoney", ""));
						gbsScore.setGrade(jsonObject.optString("grade", ""));
						gbsScore.setScoreType(jsonObject.optString("scoreType", ""));
						// The SIGN branch stores an Integer under the same "score" key, so a
						// reader of "score" must know which tag produced the response.
						rb.put("score", gbsScore);
					}
				} else if ("GbsUserSign".equals(tag)) {
					// "user" is shared by three branches holding different types: GbsUserSign
					// here, GbsUserBean and User below. Callers must cast according to the tag
					// they passed.
					if (!jObj.isNull("user")) {
						GbsUserSign gUserSign = new GbsUserSign();
						JSONObject jsonObject = jObj.getJSONObject("user");
						gUserSign.memberId = jsonObject
								.optString("memberId", "");
						gUserSign.signDate = jsonObject.optString("signDate",
								"");
						gUserSign.signTime = jsonObject.optString("signTime",
								"");
						gUserSign.score = jsonObject.optString("score", "");
						gUserSign.isContinus = jsonObject.optString(
								"isContinus", "");

						rb.put("user", gUserSign);
					}

				} else if ("ListOfMemberProductBean".equals(tag)) {
					rb.put("totalUnpaid", jObj.optString("totalUnpaid", ""));// 获取总未支付订单
					rb.put("totalUndeparted",
							jObj.optString("totalUndeparted", ""));// 获取总待出行订单
					rb.put("totalOrder", jObj.optString("totalOrder", ""));// 获取总订单数
					if (!jObj.isNull("products")) {
						JSONArray productKeyJsonArray = jObj
								.getJSONArray("products");
						Gson gs = new Gson();
						// The list stored under "products" is this Gson result, parsed from the
						// array's text form by element field names.
						List<MemberProductBean> list = gs.fromJson(
								jObj.optString("products"),
								new MemberProductListTypeToken().getType());
						int size = productKeyJsonArray.length();
						List<MemberProductBean> memberProductBeans = new ArrayList<MemberProductBean>();
						for (int i = 0; i < size; i++) {
							MemberProductBean mb = new MemberProductBean();
							JSONObject statusObject = productKeyJsonArray
									.getJSONObject(i);
							String type = statusObject.getString("type");
							String totalCount = statusObject
									.getString("totalCount");
							mb.totalCount = totalCount;
							mb.type = type;
							memberProductBeans.add(mb);
						}
						rb.put("products", list);
					}
					rb.put("totalScore", jObj.optString("totalScore", ""));
					if (!jObj.isNull("user")) {
						// Gson maps the user object onto GbsUserBean by field name, unlike the
						// GbsUserBean tag, which copies each key by hand.
						rb.put("user", new Gson().fromJson(jObj.optString("user", ""), GbsUserBean.class));
					}
					// OrderBean is always stored for this tag. optInt yields 0 for any missing
					// counter, so an absent count reads as no unpaid orders of that kind.
					OrderBean orderBean = new OrderBean();
					orderBean.mdUnpaid = jObj.optInt("mdUnpaid");// 未支付套餐
					orderBean.mtripUnpaid = jObj.optInt("mtripUnpaid");// 未支付包车
					orderBean.annUnpaid = jObj.optInt("annUnpaid");// 未支付年票
					orderBean.shUnpaid = jObj.optInt("shUnpaid");// 未支付附属产品
					orderBean.hotelUnpaid = jObj.optInt("hotelUnpaid");// 未支付酒店
					orderBean.carUnpaid = jObj.optInt("carUnpaid");// 未支付租车
					rb.put("OrderBean", orderBean);
					rb.put("totalProductNum", jObj.optString("totalProductNum"));// 我的产品总数
				} else if ("GbsUserBean".equals(tag)) {
					if (!jObj.isNull("user")) {
						GbsUserBean userBean = new GbsUserBean();
						JSONObject jsonObject = jObj.getJSONObject("user");
						userBean.setFirstname(jsonObject.optString("firstname",
								""));
						userBean.setLastname(jsonObject.optString("lastname",
								""));
						userBean.setNickName(jsonObject.optString("nickName",
								""));
						userBean.setEmail(jsonObject.optString("email", ""));
						userBean.setPassword(jsonObject.optString("password",
								""));
						userBean.setSex(jsonObject.optString("sex", ""));
						userBean.setLanguage(jsonObject
								.optString("language", ""));
						userBean.setBirthday(jsonObject
								.optString("birthday", ""));
						userBean.setMobile(jsonObject.optString("mobile", ""));
						userBean.setAreaCode(jsonObject
								.optString("areaCode", ""));
						userBean.setMemberId(jsonObject
								.optString("memberId", ""));
						userBean.avatarUrl = jsonObject
								.optString("avatarUrl", "");
						rb.put("user", userBean);
					}
				} else if ("User".equals(tag)) {
					if (!jObj.isNull("user")) {
						// Unlike the other branches, this passes the whole response object, not
						// the user sub-object, to User.createByJSON. The isNull check only decides
						// whether the call is made.
						User user = User.createByJSON(jObj);
						rb.put("user", user);
					}
				} else if ("gbsUserSignList".equals(tag)) {
					// The source key is gbsUsersSignList, while the stored key is gbsUserSignList.
					// When the source key is absent, optString gives "" and Gson returns null for
					// empty input, so null is stored.
					rb.put("gbsUserSignList", (List<GbsUserSign>) new Gson().fromJson(
							jObj.optString("gbsUsersSignList"), new TypeToken<List<GbsUserSign>>() {}.getType()));
				} else if ("SIGN".equals(tag)) {
					// getInt throws if score is missing or not a number, which skips the code and
					// message assignment below. The value is stored boxed as an Integer.
					rb.put("score", jObj.getInt("score"));
				} else if ("RegisterAgreenment".equals(tag)) {
					if (!jObj.isNull("conditionContent")) {
						String conditionContent = jObj
								.optString("conditionContent");
						rb.put("conditionContent", conditionContent);
					}

				} else if ("VALIDATEORDER".equals(tag)) {
					// The bean gets copies of the response's own code and message, so a caller
					// holding only resultBean still sees them. optBoolean gives false when
					// needCuarantee is absent.
					ValidateOrderResultBean bean = new ValidateOrderResultBean();
					bean.resultCode = jObj.optString("resultCode");
					bean.cancelTime = jObj.optString("cancelTime");
					bean.needCuarantee = jObj.optBoolean("needCuarantee");
					bean.cuaranteeAmount = jObj.optString("cuaranteeAmount");
					bean.currencyCode = jObj.optString("currencyCode");
					bean.changeRule = jObj.optString("changeRule");
					bean.changeRuleDesc = jObj.optString("changeRuleDesc");
					// 添加返回信息
					bean.code = code;
					bean.message = message;

					rb.put("resultBean", bean);
				} else if ("VALIDATEORDER".equals(tag)) {
					ValidateOrderResultBean bean = new ValidateOrderResultBean();
					bean.resultCode = jObj.optString("resultCode");
					bean.cancelTime = jObj.optString("cancelTime");
					bean.needCuarantee = jObj.optBoolean("needCuarantee");
					bean.cuaranteeAmount = jObj.optString("cuaranteeAmount");
					bean.currencyCode = jObj.optString("currencyCode");
					// 添加返回信息
					bean.code = code;
					bean.message = message;

					rb.put("resultBean", bean);
				}
			}
			// Reached only when nothing above threw a JSONException, so code and message here mark
			// a fully parsed response.
			rb.code = code;
			rb.message = message;

			// Logs at verbose level under the tag json.
			Log.v("json", code + " " + message);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return rb;
	}

	/**
	 * 解析年票规查询返回结果
	 */
	public static AnnualTicketRule parseAtRuleResp(String resp) {
		// Returns null only for null input. Otherwise it returns a rule object whose fields stay
		// at their defaults if the text is not JSON, and whose rule fields stay unset when "rule"
		// is absent or null. The full response text goes to standard output before parsing.
		AnnualTicketRule r = null;
		if (resp != null) {
			System.out.println("年票票规查询结果：" + resp);
			r = new AnnualTicketRule();
			try {
				JSONObject obj = new JSONObject(resp);
				r.code = getJsonStringByKey(obj, "code");
				r.message = getJsonStringByKey(obj, "message");
				if (!obj.isNull("rule")) {
					JSONObject ruleObj = obj.getJSONObject("rule");
					r.id = JsonUtil.getJsonStringByKey(ruleObj, "id");
					r.yearTicketCode = JsonUtil.getJsonStringByKey(ruleObj,
							"yearTicketCode");
					r.condition = JsonUtil.getJsonStringByKey(ruleObj,
							"condition");
					r.describe = JsonUtil
							.getJsonStringByKey(ruleObj, "describe");
				}

			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return r;
	}

	/**
	 * 解析年票行程使用详情返回结果
	 */
	public static AnnualTicketUsingDetailResponse parseAtUsingDetailResp(
			String resp) {
		// Builds three levels: response, then details, then each detail's flights and passengers.
		// Each list is created only when its key is present and non-null, so an absent key leaves
		// the list null while an empty array gives an empty list.
		AnnualTicketUsingDetailResponse r = null;
		if (resp != null) {
			r = new AnnualTicketUsingDetailResponse();
			try {
				JSONObject obj = new JSONObject(resp);
				r.code = getJsonStringByKey(obj, "code");
				r.message = getJsonStringByKey(obj, "message");
				if (!obj.isNull("details")) {
					r.details = new ArrayList<AnnualTicketUsingDetail>();
					JSONArray detailsArr = obj.getJSONArray("details");
					for (int i = 0; i < detailsArr.length(); i++) {
						AnnualTicketUsingDetail d = new AnnualTicketUsingDetail();
						// A detail is added to r.details only after all its fields are read. A
						// JSONException inside one detail therefore drops that detail and stops
						// the loop, leaving the earlier details in place.
						JSONObject detailObj = detailsArr.getJSONObject(i);
						if (!detailObj.isNull("flights")) {
							d.flightSegmentInfos = new ArrayList<FlightSegmentInfo>();
							JSONArray flightsArr = detailObj
									.getJSONArray("flights");
							for (int j = 0; j < flightsArr.length(); j++) {
								JSONObject flightObj = flightsArr
										.getJSONObject(j);
								FlightSegmentInfo info = new FlightSegmentInfo();
								info.tripNum = getJsonStringByKey(flightObj,
										"tripNum");
								info.airlineCode = getJsonStringByKey(flightObj,
										"airlineCode");
								// Server key names differ from bean fields here and below:
								// departureAirport fills disparture, arrivalAirport fills arrival,
								// flightNum fills flightNo, planeModel fills aircraftType, and
								// terminal and arriTerminal fill depTerm and arrTerm.
								info.disparture = getJsonStringByKey(flightObj,
										"departureAirport");

								info.arrival = getJsonStringByKey(flightObj,
										"arrivalAirport");

								info.flightNo = getJsonStringByKey(flightObj,
										"flightNum");
								info.departureDate = getJsonStringByKey(
										flightObj, "departureDate");
								info.departureTime = getJsonStringByKey(
										flightObj, "departureTime");

								info.arrivalDate = getJsonStringByKey(flightObj,
										"arrivalDate");
								info.arrivalTime = getJsonStringByKey(flightObj,
										"arrivalTime");

								info.aircraftType = getJsonStringByKey(
										flightObj, "planeModel");
								info.depTerm = getJsonStringByKey(flightObj,
										"terminal");
								info.arrTerm = getJsonStringByKey(flightObj,
										"arriTerminal");
								info.pnr = getJsonStringByKey(flightObj, "pnr");
								info.flightType = getJsonStringByKey(flightObj,
										"flightType");
								d.flightSegmentInfos.add(info);
							}
						}
						if (!detailObj.isNull("passengers")) {
							d.airTravelers = new ArrayList<AirTraveler>();
							JSONArray pArr = detailObj
									.getJSONArray("passengers");
							for (int k = 0; k < pArr.length(); k++) {
								// This is the checkin AirTraveler imported above, a different
								// class from the schedule AirTraveler built in parseAtOrderDetail.
								// This one also receives id, ticketNum and annualOrderNum.
								AirTraveler t = new AirTraveler();
								JSONObject pObj = pArr.getJSONObject(k);
								t.id = getJsonStringByKey(pObj, "id");
								t.givenName = getJsonStringByKey(pObj,
										"firstname");
								t.surname = getJsonStringByKey(pObj, "surname");
								t.birthDate = getJsonStringByKey(pObj,
										"birthday");
								t.docType = getJsonStringByKey(pObj, "certType");
								t.docID = getJsonStringByKey(pObj, "certNo");
								t.effectiveDate = getJsonStringByKey(pObj,
										"certEffectivedate");
								t.expireDate = getJsonStringByKey(pObj,
										"certExpiredate");
								t.gender = getJsonStringByKey(pObj, "gender");
								t.nationality = getJsonStringByKey(pObj,
										"nationality");
								t.namePrefix = getJsonStringByKey(pObj,
										"nameprefix");
								// passagerType is the key exactly as the server spells it. The
								// same key is used in parseAtOrderDetail.
								t.passengerTypeCode = getJsonStringByKey(pObj,
										"passagerType");
								t.tktNo = getJsonStringByKey(pObj, "ticketNum");
								t.annualOrderNum = getJsonStringByKey(pObj,
										"annualOrderNum");
								d.airTravelers.add(t);
							}
						}
						d.ticketNum = getJsonStringByKey(detailObj, "ticketNum");
						d.classType = getJsonStringByKey(detailObj, "classType");
						d.applyTime = getJsonStringByKey(detailObj, "applyTime");
						d.orderNum = getJsonStringByKey(detailObj, "orderNum");
						r.details.add(d);
					}
				}

			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return r;
	}

	/**
	 * 解析年票订单详情返回结果
	 */
	public static AnnualTicketOrderDetailResponse parseAtOrderDetail(String resp) {
		// Follows the same rules as the other parsers: null input gives null, and text that is not
		// JSON gives a response with default fields. Only the response length is printed, not its
		// body. canUse and canInvalid are kept as strings and are not converted to booleans.
		AnnualTicketOrderDetailResponse r = null;
		if (resp != null) {
			System.out.println("年票订单详情：" + resp.length());
			r = new AnnualTicketOrderDetailResponse();
			try {
				JSONObject obj = new JSONObject(resp);
				r.code = getJsonStringByKey(obj, "code");
				r.message = JsonUtil.getJsonStringByKey(obj, "message");
				r.canUse = getJsonStringByKey(obj, "canUse");
				r.canInvalid = getJsonStringByKey(obj, "canInvalid");
				// Each of order, contact and passengers is read only when present and non-null, so
				// an absent section leaves its field null.
				if (!obj.isNull("order")) {
					r.annualTicketOrder = new AnnualTicketOrder();
					JSONObject orderObj = obj.getJSONObject("order");
					r.annualTicketOrder.id = getJsonStringByKey(orderObj, "id");
					r.annualTicketOrder.annualOrderNum = getJsonStringByKey(
							orderObj, "annualOrderNum");
					r.annualTicketOrder.yearTicketCode = getJsonStringByKey(
							orderObj, "yearTicketCode");
					r.annualTicketOrder.departureCity = getJsonStringByKey(
							orderObj, "departureCity");
					r.annualTicketOrder.arrivalCity = getJsonStringByKey(
							orderObj, "arrivalCity");
					r.annualTicketOrder.classType = getJsonStringByKey(orderObj,
							"classType");
					r.annualTicketOrder.classCode = getJsonStringByKey(orderObj,
							"classCode");
					r.annualTicketOrder.travelType = getJsonStringByKey(
							orderObj, "travelType");
					r.annualTicketOrder.validFrom = getJsonStringByKey(orderObj,
							"validFrom");
					r.annualTicketOrder.validTo = getJsonStringByKey(orderObj,
							"validTo");
					r.annualTicketOrder.currencyCode = getJsonStringByKey(
							orderObj, "currencyCode");
					r.annualTicketOrder.price = getJsonStringByKey(orderObj,
							"price");
					r.annualTicketOrder.orderStatus = getJsonStringByKey(
							orderObj, "orderStatus");
					r.annualTicketOrder.payStatus = getJsonStringByKey(orderObj,
							"payStatus");
					r.annualTicketOrder.bookingTime = getJsonStringByKey(
							orderObj, "bookingTime");
					r.annualTicketOrder.ticketCount = getJsonStringByKey(
							orderObj, "ticketCount");

					r.annualTicketOrder.remainingNum = getJsonStringByKey(
							orderObj, "remainingNum");
					r.annualTicketOrder.passengerCount = getJsonStringByKey(
							orderObj, "passengerCount");
					r.annualTicketOrder.device = getJsonStringByKey(orderObj,
							"device");
					r.annualTicketOrder.totalAmount = getJsonStringByKey(
							orderObj, "totalAmount");
					r.annualTicketOrder.memberId = getJsonStringByKey(orderObj,
							"memberId");
					r.annualTicketOrder.tax = getJsonStringByKey(orderObj, "tax");
					r.annualTicketOrder.expired = getJsonStringByKey(orderObj,
							"expired");
					r.annualTicketOrder.origin = getJsonStringByKey(orderObj,
							"origin");
					r.annualTicketOrder.returnValidFrom = getJsonStringByKey(
							orderObj, "returnValidFrom");
					r.annualTicketOrder.returnValidTo = getJsonStringByKey(
							orderObj, "returnValidTo");

				}
				if (!obj.isNull("contact")) {
					r.contactInfo = new CommonContactInfo();
					JSONObject contactObj = obj.getJSONObject("contact");
					// Contact keys are renamed: surname fills name, mobile fills phone and
					// countryCode fills areaCode. No given name is read.
					r.contactInfo.name = getJsonStringByKey(contactObj,
							"surname");
					r.contactInfo.email = getJsonStringByKey(contactObj, "email");
					r.contactInfo.phone = getJsonStringByKey(contactObj,
							"mobile");
					r.contactInfo.areaCode = getJsonStringByKey(contactObj,
							"countryCode");

				}
				if (!obj.isNull("passengers")) {
					// The fully qualified name is needed because the simple name AirTraveler
					// already refers to the imported checkin class. Passenger id and ticket fields
					// are not read here.
					r.airTravelers = new ArrayList<com.zentevio.apps.schedule.bean.AirTraveler>();
					JSONArray pArr = obj.getJSONArray("passengers");
					for (int i = 0; i < pArr.length(); i++) {
						JSONObject pObj = pArr.getJSONObject(i);
						com.zentevio.apps.schedule.bean.AirTraveler t = new com.zentevio.apps.schedule.bean.AirTraveler();
						t.givenName = JsonUtil
								.getJsonStringByKey(pObj, "firstname");
						t.surname = JsonUtil.getJsonStringByKey(pObj, "surname");
						t.birthDate = JsonUtil.getJsonStringByKey(pObj,
								"birthday");
						t.docType = JsonUtil
								.getJsonStringByKey(pObj, "certType");
						t.docID = JsonUtil.getJsonStringByKey(pObj, "certNo");
						t.effectiveDate = JsonUtil.getJsonStringByKey(pObj,
								"certEffectivedate");
						t.expireDate = JsonUtil.getJsonStringByKey(pObj,
								"certExpiredate");
						t.gender = JsonUtil.getJsonStringByKey(pObj, "gender");
						t.nationality = JsonUtil.getJsonStringByKey(pObj,
								"nationality");
						t.namePrefix = JsonUtil.getJsonStringByKey(pObj,
								"nameprefix");
						t.passengerTypeCode = JsonUtil.getJsonStringByKey(pObj,
								"passagerType");
						r.airTravelers.add(t);
					}
				}

			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return r;
	}

	/**
	 * 解析不能退票结果
	 */
	public static GetCantRefundResponse parseCantRefund(String resp) {
		// Unlike the other parsers, a JSONException resets the result to null. A null return
		// therefore means either null input or unparsable input, and the caller cannot tell which.
		GetCantRefundResponse r = null;
		if (resp != null) {
			r = new GetCantRefundResponse();
			try {
				JSONObject obj = new JSONObject(resp);
				r.code = getJsonStringByKey(obj, "code");
				r.message = getJsonStringByKey(obj, "message");
				// beans stays null when the key is absent or JSON null, while an empty array gives
				// an empty list. Each element contributes passengerCode, segmentCode and tktNum,
				// with "" for any missing key.
				if (!obj.isNull("beans")) {
					r.beans = new ArrayList<FlightRefundInfoBean>();
					JSONArray beansArr = obj.getJSONArray("beans");
					for (int i = 0; i < beansArr.length(); i++) {
						JSONObject beanObj = beansArr.getJSONObject(i);
						FlightRefundInfoBean bean = new FlightRefundInfoBean();
						bean.passengerCode = JsonUtil.getJsonStringByKey(
								beanObj, "passengerCode");
						bean.segmentCode = JsonUtil.getJsonStringByKey(beanObj,
								"segmentCode");
						bean.tktNum = JsonUtil.getJsonStringByKey(beanObj,
								"tktNum");
						r.beans.add(bean);
					}
				}

			} catch (JSONException e) {
				e.printStackTrace();
				r = null;
			}
		}
		return r;
	}

	/**
	 * 解析申请退票结果
	 */
	public static BaseResponse parseApplyRefund(String resp) {
		// Reads only code and message. Null input gives null, while text that is not JSON gives a
		// BaseResponse whose fields keep their defaults.
		BaseResponse r = null;
		if (resp != null) {
			r = new BaseResponse();
			try {
				JSONObject obj = new JSONObject(resp);
				r.code = JsonUtil.getJsonStringByKey(obj, "code");
				r.message = JsonUtil.getJsonStringByKey(obj, "message");
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return r;
	}
}
