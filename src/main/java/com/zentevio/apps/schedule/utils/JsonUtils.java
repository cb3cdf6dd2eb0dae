/*
 * Turns JSON response strings into the schedule beans: annual ticket lists, rules, details and
 * orders, low-price calendars, airports, coupons, coupon checks, score and red packet totals, and
 * red-packet order lists. Each public parse method returns null only when its input string is
 * null. Otherwise it builds the response object first and then fills it through
 * getJsonStringByKey, which passes each value through noNull, so every field read here is a
 * non-null String. A JSONException stops the parse where it occurs and is only printed, so the
 * caller still gets a partly filled object. All members are static and keep no state between
 * calls.
 */
package com.zentevio.apps.schedule.utils;

import android.content.Context;

import com.zentevio.apps.R;
import com.zentevio.apps.member.bean.PageInfo;
import com.zentevio.apps.schedule.bean.AirportBean;
import com.zentevio.apps.schedule.bean.AirportResponse;
import com.zentevio.apps.schedule.bean.AnnualTicket;
import com.zentevio.apps.schedule.bean.AnnualTicketCount;
import com.zentevio.apps.schedule.bean.AnnualTicketDetailResponse;
import com.zentevio.apps.schedule.bean.AnnualTicketGroup;
import com.zentevio.apps.schedule.bean.AnnualTicketListResponse;
import com.zentevio.apps.schedule.bean.AnnualTicketOrder;
import com.zentevio.apps.schedule.bean.AnnualTicketOrderListResponse;
import com.zentevio.apps.schedule.bean.AnnualTicketRule;
import com.zentevio.apps.schedule.bean.CashBean;
import com.zentevio.apps.schedule.bean.CashResponse;
import com.zentevio.apps.schedule.bean.CouponBean;
import com.zentevio.apps.schedule.bean.CouponProductBean;
import com.zentevio.apps.schedule.bean.CouponResponse;
import com.zentevio.apps.schedule.bean.LowerPriceCalendarBean;
import com.zentevio.apps.schedule.bean.LowerPriceCalendarResponse;
import com.zentevio.apps.schedule.bean.RedPacketOrderListBean;
import com.zentevio.apps.schedule.bean.RedPacketOrderListResponse;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {

	/**
	 * Reads one value as text and never returns null. A missing key, an explicit JSON null, or the
	 * text "null" or "(null)" all come back as "". A null jsonObject is not guarded and throws
	 * outside the catch.
	 */
	public static String getJsonStringByKey(JSONObject jsonObject, String key) {
		String result = "";
		try {
			// isNull is true both for an absent key and for a JSON null, so getString below only
			// runs when a value is really there.
			if (jsonObject.isNull(key)) {
				result = "";
			} else {
				// getString also accepts non-string values and gives their text form, so a numeric
				// 580 becomes "580".
				result = jsonObject.getString(key);
			}
		} catch (JSONException e) {
			// On failure result keeps its starting "" and the trace is only printed; the caller
			// cannot tell a failed read from an empty value.
			e.printStackTrace();
		}
		// noNull catches servers that send the word null as a string, e.g. "null" becomes "".
		return noNull(result);
	}

	/**
	 * 解析年票列表
	 * 
	 */
	public static AnnualTicketListResponse parseAtResp(String atResp) {

		// Stays null only when atResp is null; any other input yields an object, even if the JSON
		// is malformed.
		AnnualTicketListResponse atListResp = null;
		if (atResp != null) {
			// Logs the whole raw response to standard output before parsing.
			System.out.println("年票查询结果：" + atResp);
			// Created before parsing so that a JSONException still returns this object, with code
			// and message possibly unset.
			atListResp = new AnnualTicketListResponse();

			try {
				// Throws JSONException when the text is not a JSON object, which skips every field
				// below and goes straight to the catch.
				JSONObject respObject = new JSONObject(atResp);
				atListResp.code = getJsonStringByKey(respObject, "code");
				atListResp.message = getJsonStringByKey(respObject, "message");

				// 解析pageinfo
				if (!respObject.isNull("pageInfo")) {
					// PageInfo is only created when "pageInfo" is present and not null; otherwise
					// the field is not assigned here. All five paging values stay strings, so
					// callers must parse numbers themselves.
					atListResp.pageInfo = new PageInfo();
					JSONObject pageInfoObject = respObject
							.getJSONObject("pageInfo");
					atListResp.pageInfo.pageSize = getJsonStringByKey(
							pageInfoObject, "pageSize");
					atListResp.pageInfo.toPage = getJsonStringByKey(
							pageInfoObject, "toPage");
					atListResp.pageInfo.totalRecord = getJsonStringByKey(
							pageInfoObject, "totalRecord");
					atListResp.pageInfo.totalPage = getJsonStringByKey(
							pageInfoObject, "totalPage");
					atListResp.pageInfo.curPage = getJsonStringByKey(
							pageInfoObject, "curPage");
				}

				// The tickets are nested three levels deep: groups by city pair, then counts
				// inside each group, then tickets inside each count. Each level's list is created
				// only when its key is present.
				if (!respObject.isNull("annualTicketGroups")) {
					atListResp.annualTicketGroups = new ArrayList<AnnualTicketGroup>();
					JSONArray atGroupJsonArray = respObject
							.getJSONArray("annualTicketGroups");
					// An empty "annualTicketGroups" array gives an empty list rather than an
					// unassigned field. A non-object element makes getJSONObject throw and ends
					// the whole parse.
					for (int i = 0; i < atGroupJsonArray.length(); i++) {
						AnnualTicketGroup atGroup = new AnnualTicketGroup();
						JSONObject atGroupJsonObject = atGroupJsonArray
								.getJSONObject(i);
						atGroup.departureCity = getJsonStringByKey(
								atGroupJsonObject, "departureCity");
						atGroup.arrivalCity = getJsonStringByKey(
								atGroupJsonObject, "arrivalCity");

						// A group without "annualTicketCounts" is still added below; its counts
						// list is simply left unassigned.
						if (!atGroupJsonObject.isNull("annualTicketCounts")) {
							atGroup.annualTicketCounts = new ArrayList<AnnualTicketCount>();
							JSONArray atCountJsonArray = atGroupJsonObject
									.getJSONArray("annualTicketCounts");
							for (int j = 0; j < atCountJsonArray.length(); j++) {
								AnnualTicketCount atCount = new AnnualTicketCount();
								JSONObject atCountJsonObject = atCountJsonArray
										.getJSONObject(j);
								atCount.ticketCount = getJsonStringByKey(
										atCountJsonObject, "ticketCount");

								// Tickets are only read when this count object carries
								// "annualTickets"; a count without them is still added to its
								// group.
								if (!atCountJsonObject.isNull("annualTickets")) {
									atCount.annualTickets = new ArrayList<AnnualTicket>();
									JSONArray atJsonArray = atCountJsonObject
											.getJSONArray("annualTickets");
									for (int k = 0; k < atJsonArray.length(); k++) {
										AnnualTicket at = new AnnualTicket();
										JSONObject atJsonObject = atJsonArray
												.getJSONObject(k);
										at.id = getJsonStringByKey(
												atJsonObject, "id");
										at.yearTicketCode = getJsonStringByKey(
												atJsonObject, "yearTicketCode");
										at.departureCity = getJsonStringByKey(
												atJsonObject, "departureCity");
										at.arrivalCity = getJsonStringByKey(
												atJsonObject, "arrivalCity");
										at.classType = getJsonStringByKey(
												atJsonObject, "classType");
										at.travelType = getJsonStringByKey(
												atJsonObject, "travelType");
										at.currencyCode = getJsonStringByKey(
												atJsonObject, "currencyCode");
										at.price = getJsonStringByKey(
												atJsonObject, "price");
										at.discount = getJsonStringByKey(
												atJsonObject, "discount");
										at.ticketCount = getJsonStringByKey(
												atJsonObject, "ticketCount");
										// Tickets keep the order of the JSON array.
										atCount.annualTickets.add(at);
									}
								}

								// The count is added after its tickets are filled, so a failure
								// inside the ticket loop leaves this count out of the group.
								atGroup.annualTicketCounts.add(atCount);
							}

						}
						// The group is added only after all its counts are parsed; groups added
						// earlier stay in the list if a later one fails.
						atListResp.annualTicketGroups.add(atGroup);
					}
				}

			} catch (JSONException e) {
				// Whatever was parsed before the exception stays in atListResp and is returned.
				e.printStackTrace();
			}

		}
		return atListResp;
	}

	/**
	 * 解析年票规则
	 * 
	 */
	public static AnnualTicketRule parseAtRuleResp(String atRuleResp) {

		// Null only for a null input string; otherwise the rule is returned even when parsing
		// fails.
		AnnualTicketRule atRule = null;
		if (atRuleResp != null) {
			// Logs the raw rule response to standard output.
			System.out.println("年票票规查询结果：" + atRuleResp);
			atRule = new AnnualTicketRule();

			try {
				JSONObject respObject = new JSONObject(atRuleResp);
				atRule.code = getJsonStringByKey(respObject, "code");
				atRule.message = getJsonStringByKey(respObject, "message");

				// The rule fields are copied flat onto atRule itself, next to code and message,
				// not into a nested object.
				if (!respObject.isNull("rule")) {
					JSONObject ruleObject = respObject.getJSONObject("rule");
					atRule.id = getJsonStringByKey(ruleObject, "id");
					atRule.yearTicketCode = getJsonStringByKey(ruleObject,
							"yearTicketCode");
					atRule.condition = getJsonStringByKey(ruleObject,
							"condition");
					atRule.describe = getJsonStringByKey(ruleObject, "describe");
				}

			} catch (JSONException e) {
				// A failure here leaves the rule fields that were not reached unassigned.
				e.printStackTrace();
			}

		}
		return atRule;
	}

	/**
	 * 解析年票明细
	 * 
	 */
	public static AnnualTicketDetailResponse parseAtDetailResp(
			String atDetailResp) {
		// Null only when atDetailResp is null.
		AnnualTicketDetailResponse atDetailResponse = null;
		if (atDetailResp != null) {
			// Logs the raw detail response to standard output.
			System.out.println("年票明細查询结果：" + atDetailResp);
			atDetailResponse = new AnnualTicketDetailResponse();

			try {
				JSONObject respObject = new JSONObject(atDetailResp);
				atDetailResponse.code = getJsonStringByKey(respObject, "code");
				atDetailResponse.message = getJsonStringByKey(respObject,
						"message");

				// The detail reads many more fields than the list parse, such as sale and return
				// validity dates, flight number limits, price codes, tax and total amount.
				if (!respObject.isNull("annualTicket")) {
					AnnualTicket at = new AnnualTicket();
					JSONObject atJsonObject = respObject
							.getJSONObject("annualTicket");
					at.id = getJsonStringByKey(atJsonObject, "id");
					at.yearTicketCode = getJsonStringByKey(atJsonObject,
							"yearTicketCode");
					at.departureCity = getJsonStringByKey(atJsonObject,
							"departureCity");
					at.arrivalCity = getJsonStringByKey(atJsonObject,
							"arrivalCity");
					at.classType = getJsonStringByKey(atJsonObject, "classType");
					at.classCode = getJsonStringByKey(atJsonObject, "classCode");
					at.travelType = getJsonStringByKey(atJsonObject,
							"travelType");
					at.saleValidFrom = getJsonStringByKey(atJsonObject,
							"saleValidFrom");
					at.saleValidTo = getJsonStringByKey(atJsonObject,
							"saleValidTo");
					at.currencyCode = getJsonStringByKey(atJsonObject,
							"currencyCode");
					at.price = getJsonStringByKey(atJsonObject, "price");
					at.discount = getJsonStringByKey(atJsonObject, "discount");
					at.status = getJsonStringByKey(atJsonObject, "status");
					at.cooperrationAccountNo = getJsonStringByKey(atJsonObject,
							"cooperrationAccountNo");
					at.ticketCount = getJsonStringByKey(atJsonObject,
							"ticketCount");
					at.passengerCount = getJsonStringByKey(atJsonObject,
							"passengerCount");
					at.returnValidFrom = getJsonStringByKey(atJsonObject,
							"returnValidFrom");
					at.returnValidTo = getJsonStringByKey(atJsonObject,
							"returnValidTo");
					at.validFltno = getJsonStringByKey(atJsonObject, "validFltno");
					at.unvalidFltno = getJsonStringByKey(atJsonObject, "unvalidFltno");
					at.applicableDay = getJsonStringByKey(atJsonObject,
							"applicableDay");
					at.standardCode = getJsonStringByKey(atJsonObject,
							"standardCode");
					at.priceBase = getJsonStringByKey(atJsonObject, "priceBase");
					at.priceCode = getJsonStringByKey(atJsonObject, "priceCode");
					at.osiRemark = getJsonStringByKey(atJsonObject, "osiRemark");
					at.refundFee = getJsonStringByKey(atJsonObject, "refundFee");
					at.priceListCode = getJsonStringByKey(atJsonObject,
							"priceListCode");
					at.tax = getJsonStringByKey(atJsonObject, "tax");
					at.totalAmount = getJsonStringByKey(atJsonObject,
							"totalAmount");

					// Assigned only after every field has been read, so an exception partway
					// leaves annualTicket unassigned rather than half filled.
					atDetailResponse.annualTicket = at;
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return atDetailResponse;
	}

	/**
	 * 解析年票订单列表
	 * 
	 */
	public static AnnualTicketOrderListResponse parseAtOrderListResp(
			String atOrderListResp) {
		// Null only when atOrderListResp is null; unlike the other annual ticket parsers, this one
		// does not log the raw text.
		AnnualTicketOrderListResponse aoListResp = null;
		if (atOrderListResp != null) {

			aoListResp = new AnnualTicketOrderListResponse();

			try {
				JSONObject respObject = new JSONObject(atOrderListResp);
				aoListResp.code = getJsonStringByKey(respObject, "code");
				aoListResp.message = getJsonStringByKey(respObject, "message");

				// 解析pageinfo
				if (!respObject.isNull("pageInfo")) {
					// Same paging handling as parseAtResp: created only when "pageInfo" is
					// present, with all values kept as strings.
					aoListResp.pageInfo = new PageInfo();
					JSONObject pageInfoObject = respObject
							.getJSONObject("pageInfo");
					aoListResp.pageInfo.pageSize = getJsonStringByKey(
							pageInfoObject, "pageSize");
					aoListResp.pageInfo.toPage = getJsonStringByKey(
							pageInfoObject, "toPage");
					aoListResp.pageInfo.totalRecord = getJsonStringByKey(
							pageInfoObject, "totalRecord");
					aoListResp.pageInfo.totalPage = getJsonStringByKey(
							pageInfoObject, "totalPage");
					aoListResp.pageInfo.curPage = getJsonStringByKey(
							pageInfoObject, "curPage");
				}

				// Orders form a flat list, one AnnualTicketOrder per array element in array order;
				// an empty array gives an empty list.
				if (!respObject.isNull("annualTicketOrders")) {
					aoListResp.annualTicketOrders = new ArrayList<AnnualTicketOrder>();
					JSONArray atOrderJsonArray = respObject
							.getJSONArray("annualTicketOrders");
					for (int i = 0; i < atOrderJsonArray.length(); i++) {
						JSONObject atOrderJsonObject = atOrderJsonArray
								.getJSONObject(i);
						AnnualTicketOrder ao = new AnnualTicketOrder();
						ao.id = getJsonStringByKey(atOrderJsonObject, "id");
						ao.annualOrderNum = getJsonStringByKey(
								atOrderJsonObject, "annualOrderNum");
						ao.yearTicketCode = getJsonStringByKey(
								atOrderJsonObject, "yearTicketCode");
						ao.departureCity = getJsonStringByKey(
								atOrderJsonObject, "departureCity");
						ao.arrivalCity = getJsonStringByKey(atOrderJsonObject,
								"arrivalCity");
						ao.classType = getJsonStringByKey(atOrderJsonObject,
								"classType");
						ao.classCode = getJsonStringByKey(atOrderJsonObject,
								"classCode");
						ao.travelType = getJsonStringByKey(atOrderJsonObject,
								"travelType");
						ao.validFrom = getJsonStringByKey(atOrderJsonObject,
								"validFrom");
						ao.validTo = getJsonStringByKey(atOrderJsonObject,
								"validTo");
						ao.currencyCode = getJsonStringByKey(atOrderJsonObject,
								"currencyCode");
						ao.price = getJsonStringByKey(atOrderJsonObject,
								"price");
						ao.orderStatus = getJsonStringByKey(atOrderJsonObject,
								"orderStatus");
						ao.payStatus = getJsonStringByKey(atOrderJsonObject,
								"payStatus");
						ao.bookingTime = getJsonStringByKey(atOrderJsonObject,
								"bookingTime");
						ao.ticketCount = getJsonStringByKey(atOrderJsonObject,
								"ticketCount");
						ao.remainingNum = getJsonStringByKey(atOrderJsonObject,
								"remainingNum");
						ao.passengerCount = getJsonStringByKey(
								atOrderJsonObject, "passengerCount");
						ao.device = getJsonStringByKey(atOrderJsonObject,
								"device");
						ao.totalAmount = getJsonStringByKey(atOrderJsonObject,
								"totalAmount");
						ao.memberId = getJsonStringByKey(atOrderJsonObject,
								"memberId");
						ao.tax = getJsonStringByKey(atOrderJsonObject, "tax");
						ao.expired = getJsonStringByKey(atOrderJsonObject,
								"expired");
						ao.origin = getJsonStringByKey(atOrderJsonObject,
								"origin");
						// The order is added after all its fields are read; orders already added
						// survive a failure on a later element.
						aoListResp.annualTicketOrders.add(ao);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return aoListResp;
	}
	
	/**
	 * 解析低价日历
	 * 
	 * 
	 */
	public static LowerPriceCalendarResponse parseLowerPriceCalendarResponse(String calendarResponse) {
		// Null only when calendarResponse is null.
		LowerPriceCalendarResponse response = null;
		if (calendarResponse != null) {
			response = new LowerPriceCalendarResponse();
			try {
				JSONObject jsonObject = new JSONObject(calendarResponse);
				
				response.code = getJsonStringByKey(jsonObject, "code");
				response.message = getJsonStringByKey(jsonObject, "message");
				// Unlike the annual ticket responses, this response also carries "vmsg".
				response.vmsg = getJsonStringByKey(jsonObject, "vmsg");
				if (!jsonObject.isNull("lowerPriceList")) {
					// Created only when "lowerPriceList" is present; an empty array gives an empty
					// list.
					response.calendarBeans = new ArrayList<LowerPriceCalendarBean>();
					
					JSONArray calendarBeanArray = jsonObject.getJSONArray("lowerPriceList");
					for (int i = 0; i < calendarBeanArray.length(); i++) {
						LowerPriceCalendarBean calendarBean = new LowerPriceCalendarBean();
						JSONObject aCalendarBean = calendarBeanArray.getJSONObject(i);
						calendarBean.amount = getJsonStringByKey(aCalendarBean, "amount");
						calendarBean.arrAirport = getJsonStringByKey(aCalendarBean, "arrAirport");
						calendarBean.deptAirport = getJsonStringByKey(aCalendarBean, "deptAirport");
						calendarBean.deptDate = getJsonStringByKey(aCalendarBean, "deptDate");
						calendarBean.createDate = getJsonStringByKey(aCalendarBean, "createDate");
						calendarBean.currencyCode = getJsonStringByKey(aCalendarBean, "currencyCode");
						// price is plain concatenation with no separator or formatting, e.g.
						// currencyCode "CNY" and amount "580" give "CNY580"; if both are missing
						// it is "".
						calendarBean.price = calendarBean.currencyCode + calendarBean.amount;
						response.calendarBeans.add(calendarBean);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return response;
	}

	
	
	
	/**
	 * 解析国内或者国际机场
	 * 
	 * 
	 */
	public static AirportResponse parseAirportResponse(Context context, String airportResponse) {
		// Null only when airportResponse is null; context is used only to read a string resource
		// for the hot-city copies.
		AirportResponse response = null;
		if (airportResponse != null) {
			response = new AirportResponse();
			try {
				JSONObject jsonObject = new JSONObject(airportResponse);
				
				response.code = getJsonStringByKey(jsonObject, "code");
				response.message = getJsonStringByKey(jsonObject, "message");
				response.vmsg = getJsonStringByKey(jsonObject, "vmsg");
				
				// All five lists are created together and only when "apbeanlist" is present, so
				// either all are assigned or none.
				if (!jsonObject.isNull("apbeanlist")) {
					
					JSONArray airportBeanArray = jsonObject.getJSONArray("apbeanlist");
					
					response.airportBeans = new ArrayList<AirportBean>();
					response.hotDomAirportBeans = new ArrayList<AirportBean>();
					response.domAirportBeans = new ArrayList<AirportBean>();
					response.hotInterAirportBeans = new ArrayList<AirportBean>();
					response.interAirportBeans = new ArrayList<AirportBean>();
					
					for (int i = 0; i < airportBeanArray.length(); i++) {
						JSONObject aAirportBean = airportBeanArray.getJSONObject(i);
						
						AirportBean airportBean  = new AirportBean();
						
						airportBean.id = getJsonStringByKey(aAirportBean, "id");
						airportBean.cityName = getJsonStringByKey(aAirportBean, "cityName");
						airportBean.airportName = getJsonStringByKey(aAirportBean, "airportName");
						airportBean.airportCode = getJsonStringByKey(aAirportBean, "airportCode");
						airportBean.pinYinJ = getJsonStringByKey(aAirportBean, "pinYinJ");
						airportBean.pinYinQ = getJsonStringByKey(aAirportBean, "pinYinQ");
						// Derived from the full pinyin rather than read from the JSON; see
						// toEnglishCityName.
						airportBean.englishName = toEnglishCityName(airportBean.pinYinQ);
						// Only a non-null value can come back from getJsonStringByKey, but a
						// missing or empty "pinYinQ" gives "", which has no first letter, so
						// firstLetter is "" for it.
						airportBean.firstLetter = airportBean.pinYinQ.length() > 0
								? airportBean.pinYinQ.substring(0, 1).toUpperCase() : "";
						airportBean.cityType = getJsonStringByKey(aAirportBean, "cityType");
						airportBean.countryType = getJsonStringByKey(aAirportBean, "countryType");
						// Every airport goes into airportBeans, whatever its countryType.
						response.airportBeans.add(airportBean);
						
						// countryType "D" (any case) marks a domestic airport and "I" an
						// international one; any other value, including "", lands only in
						// airportBeans.
						if (airportBean.countryType.equalsIgnoreCase("D")) {
							airportBean.isInter = false;
							response.domAirportBeans.add(airportBean);
							// A cityType other than "0" makes the airport a hot city. A missing
							// cityType reads as "", which is not "0", so such an airport also
							// counts as hot.
							if (!airportBean.cityType.equals("0")) {
								// The hot entry is a new object built from the source bean's
								// values, with the R.string.zitxt_50 text from context passed in.
								// Setting isInter on it does not touch the bean in
								// domAirportBeans. languageFlag is never read from the JSON here,
								// so the copy gets whatever the source bean holds.
								AirportBean hotAirportBean = new AirportBean(airportBean.id, airportBean.cityName, 
										airportBean.airportName, airportBean.airportCode, 
										airportBean.pinYinQ, airportBean.englishName, airportBean.pinYinJ,
										context.getString(R.string.zitxt_50), airportBean.cityType, 
										airportBean.languageFlag, airportBean.countryType, false);
								hotAirportBean.isInter = false;
								response.hotDomAirportBeans.add(hotAirportBean);
							}
						} else if (airportBean.countryType.equalsIgnoreCase("I")) {
							// International airports are flagged before being listed, so the
							// shared bean in airportBeans carries the flag too.
							airportBean.isInter = true;
							response.interAirportBeans.add(airportBean);
							if (!airportBean.cityType.equals("0")) {
								// Same copy as in the domestic branch, but the last constructor
								// argument is true instead of false, and no isInter assignment
								// follows.
								AirportBean hotAirportBean = new AirportBean(airportBean.id, airportBean.cityName, 
										airportBean.airportName, airportBean.airportCode, 
										airportBean.pinYinQ, airportBean.pinYinJ, airportBean.englishName,
										context.getString(R.string.zitxt_50), airportBean.cityType, 
										airportBean.languageFlag, airportBean.countryType, true);
								response.hotInterAirportBeans.add(hotAirportBean);
							}
						}
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return response;
	}
	
	/**
	 * 将全拼城市名称翻译成英文名称
	 */
	private static String toEnglishCityName(String pinYinQ) {
		
		// Compares pinYinQ case-insensitively against a fixed set of spellings. Any other value is
		// returned unchanged, e.g. "beijing" stays "beijing" and "" stays "". The caller always
		// passes a getJsonStringByKey result, so pinYinQ is never null here.
		String englishName = "";
		
		if (pinYinQ.equalsIgnoreCase("xianggang")) {
			englishName = "Hong Kong";
		} else if (pinYinQ.equalsIgnoreCase("balidao")) {
			englishName = "Bali";
		} else if (pinYinQ.equalsIgnoreCase("mangu")) {
			englishName = "Bangkok";
		} else if (pinYinQ.equalsIgnoreCase("chongsheng")) {
			englishName = "Okinawa";
		} else if (pinYinQ.equalsIgnoreCase("huzhiming")) {
			englishName = "胡志明市";
		} else if (pinYinQ.equalsIgnoreCase("henei")) {
			englishName = "Hanoi";
		} else if (pinYinQ.equalsIgnoreCase("taibei")) {
			englishName = "Taipei";
		} else if (pinYinQ.equalsIgnoreCase("male")) {
			englishName = "Male";
		} else if (pinYinQ.equalsIgnoreCase("luerdao")) {
			englishName = "Kagoshima";
		} else {
			englishName = pinYinQ;
		}
		
		return englishName;
	}
	
	
	/**
	 * 解析优惠券列表
	 * 
	 * @param couponProductResponse
	 */
	public static CouponResponse parseCouponProductResponse(String couponProductResponse) {
		// Null only when couponProductResponse is null.
		CouponResponse response = null;
		if (couponProductResponse != null) {
			response = new CouponResponse();
			try {
				JSONObject jsonObject = new JSONObject(couponProductResponse);
				
				response.code = getJsonStringByKey(jsonObject, "code");
				response.message = getJsonStringByKey(jsonObject, "message");
				response.vmsg = getJsonStringByKey(jsonObject, "vmsg");
				if (!jsonObject.isNull("productBeans")) {
					
					JSONArray productBeansArray = jsonObject.getJSONArray("productBeans");
					// Both lists are created only when "productBeans" is present, and they share
					// the same bean objects.
					response.couponProductBeans = new ArrayList<CouponProductBean>();
					response.threeCouponProductBeans = new ArrayList<CouponProductBean>();
					
					for (int i = 0; i < productBeansArray.length(); i++) {
						JSONObject productBean = productBeansArray.getJSONObject(i);
						CouponProductBean couponProductBean  = new CouponProductBean();
						couponProductBean.id = getJsonStringByKey(productBean, "id");
						couponProductBean.memberId = getJsonStringByKey(productBean, "memberId");
						couponProductBean.productcode = getJsonStringByKey(productBean, "productcode");
						couponProductBean.createdate = getJsonStringByKey(productBean, "createdate");
						couponProductBean.outdate = getJsonStringByKey(productBean, "outdate");
						couponProductBean.isused = getJsonStringByKey(productBean, "isused");
						couponProductBean.source = getJsonStringByKey(productBean, "source");
						couponProductBean.type = getJsonStringByKey(productBean, "type");
						couponProductBean.couponsCode = getJsonStringByKey(productBean, "couponsCode");
						couponProductBean.amount = getJsonStringByKey(productBean, "amount");
						couponProductBean.productName = getJsonStringByKey(productBean, "productName");
						couponProductBean.price = getJsonStringByKey(productBean, "price");
						response.couponProductBeans.add(couponProductBean);
						
						// Only indices 0, 1 and 2 go into the short list. With five products,
						// couponProductBeans holds five and threeCouponProductBeans the first
						// three; with two, both hold the same two.
						if (i < 3) {
							response.threeCouponProductBeans.add(couponProductBean);
						}
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return response;
	}
	
	
	/**
	 * 解析优惠券验券
	 * 
	 * @param couponVerifyResponse
	 */
	public static CouponResponse parseVerifyCouponResponse(String couponVerifyResponse) {
		// Returns the same CouponResponse type as the product list parse, but fills couponBean
		// instead of the product lists.
		CouponResponse response = null;
		if (couponVerifyResponse != null) {
			response = new CouponResponse();
			try {
				JSONObject jsonObject = new JSONObject(couponVerifyResponse);
				
				response.code = getJsonStringByKey(jsonObject, "code");
				response.message = getJsonStringByKey(jsonObject, "message");
				response.vmsg = getJsonStringByKey(jsonObject, "vmsg");
				// couponBean is created only when "planeCouponBean" is present. Its code comes
				// from inside that object and is separate from response.code.
				if (!jsonObject.isNull("planeCouponBean")) {
					response.couponBean = new CouponBean();
					JSONObject couponBeanJsonObject = jsonObject.getJSONObject("planeCouponBean");
					response.couponBean.code = getJsonStringByKey(couponBeanJsonObject, "code");
					response.couponBean.couponName = getJsonStringByKey(couponBeanJsonObject, "couponName");
					response.couponBean.couponMoney = getJsonStringByKey(couponBeanJsonObject, "couponMoney");
					response.couponBean.couponType = getJsonStringByKey(couponBeanJsonObject, "couponType");
					response.couponBean.endTime = getJsonStringByKey(couponBeanJsonObject, "endTime");
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return response;
	}
	
	
	/**
	 * 解析可用积分/红包
	 * 
	 */
	public static CashResponse parseCashResponse(String cashResponse) {
		// Null only when cashResponse is null.
		CashResponse response = null;
		if (cashResponse != null) {
			response = new CashResponse();
			try {
				JSONObject jsonObject = new JSONObject(cashResponse);
				
				response.code = getJsonStringByKey(jsonObject, "code");
				response.message = getJsonStringByKey(jsonObject, "message");
				response.vmsg = getJsonStringByKey(jsonObject, "vmsg");
				
				// The score totals and red packet amounts all come from the nested "score" object;
				// without it, cashBean is left unassigned.
				if (!jsonObject.isNull("score")) {
					response.cashBean = new CashBean();
					JSONObject cashBeanJsonObject = jsonObject.getJSONObject("score");
					response.cashBean.id = getJsonStringByKey(cashBeanJsonObject, "id");
					response.cashBean.memberId = getJsonStringByKey(cashBeanJsonObject, "memberId");
					response.cashBean.totalScore = getJsonStringByKey(cashBeanJsonObject, "totalScore");
					response.cashBean.inuseScore = getJsonStringByKey(cashBeanJsonObject, "inuseScore");
					response.cashBean.rednvelopeTotalMoney = getJsonStringByKey(cashBeanJsonObject, "rednvelopeTotalMoney");
					response.cashBean.inuserednvelopeMoney = getJsonStringByKey(cashBeanJsonObject, "inuserednvelopeMoney");
					response.cashBean.grade = getJsonStringByKey(cashBeanJsonObject, "grade");
					response.cashBean.scoreType = getJsonStringByKey(cashBeanJsonObject, "scoreType");
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return response;
	}
	
	
	
	/**
	 * 解析我的订单红包列表
	 * 
	 */
	public static RedPacketOrderListResponse parseRedPacketOrderListResponse(String redPacketOrderListResponse) {
		// Null only when redPacketOrderListResponse is null.
		RedPacketOrderListResponse response = null;
		if (redPacketOrderListResponse != null) {
			response = new RedPacketOrderListResponse();
			try {
				JSONObject jsonObject = new JSONObject(redPacketOrderListResponse);
				
				response.code = getJsonStringByKey(jsonObject, "code");
				response.message = getJsonStringByKey(jsonObject, "message");
				response.vmsg = getJsonStringByKey(jsonObject, "vmsg");
				
				// The key is singular but holds an array. A non-array value makes getJSONArray
				// throw, leaving the list unassigned.
				if (!jsonObject.isNull("redPacketOrderListBean")) {
					
					JSONArray redPacketOrderListBeansArray = jsonObject.getJSONArray("redPacketOrderListBean");
					response.redPacketOrderListBeans = new ArrayList<RedPacketOrderListBean>();
					
					// Each element yields one bean with pool code, invalid date and amount, kept
					// in array order.
					for (int i = 0; i < redPacketOrderListBeansArray.length(); i++) {
						JSONObject redPacketOrderListJsonObject = redPacketOrderListBeansArray.getJSONObject(i);
						RedPacketOrderListBean redPacketOrderList = new RedPacketOrderListBean();
						redPacketOrderList.poolCode = getJsonStringByKey(redPacketOrderListJsonObject, "poolCode");
						redPacketOrderList.invalidDate = getJsonStringByKey(redPacketOrderListJsonObject, "invalidDate");
						redPacketOrderList.quotAmount = getJsonStringByKey(redPacketOrderListJsonObject, "quotAmount");
						response.redPacketOrderListBeans.add(redPacketOrderList);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return response;
	}
	
	/**
	 * Maps null, "null" and "(null)" to "" and returns any other string unchanged, e.g. "(null)"
	 * gives "" while "Null" stays "Null", since the comparison is case-sensitive.
	 */
	public static String noNull(String s) {
		return (s == null || s.equals("null") || s.equals("(null)")) ? "" : s;
	}

}
