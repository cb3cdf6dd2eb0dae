/*
 * Turns server JSON replies for the member and annual-ticket screens into bean objects. json2RB is
 * the general entry: it reads code and message, and only when code is "1000" or "2002" does it
 * pick a branch by the clazz string and store the parsed parts in a MemberResponse keyed by name.
 * The three parseAt methods each map one reply shape field by field into a response bean. They
 * route every string through getJsonStringByKey and noNull, so absent values, JSON null and
 * "(null)" all become empty strings. None of the methods keep state, and each swallows
 * JSONException after printing its trace, returning whatever was filled before the failure.
 */
package com.zentevio.apps.member.utils;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.zentevio.apps.checkin.bean.AirTraveler;
import com.zentevio.apps.member.bean.AnnualTicketRule;
import com.zentevio.apps.member.bean.AnnualTicketUsingDetail;
import com.zentevio.apps.member.bean.AnnualTicketUsingDetailResponse;
import com.zentevio.apps.member.bean.GbsScore;
import com.zentevio.apps.member.bean.GbsUserBean;
import com.zentevio.apps.member.bean.GbsUserSign;
import com.zentevio.apps.member.bean.MemberResponse;
import com.zentevio.apps.member.bean.OrderBean;
import com.zentevio.apps.member.bean.User;
import com.zentevio.apps.schedule.bean.AnnualTicketOrder;
import com.zentevio.apps.schedule.bean.AnnualTicketOrderDetailResponse;
import com.zentevio.apps.schedule.bean.CommonContactInfo;
import com.zentevio.apps.schedule.bean.FlightSegmentInfo;
import com.lidroid.xutils.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ProductListTypeToken;
import unnamed.SignListTypeToken;

/**
 * 对返回的json数据进行解析
 */
public class MemberState$JsonUtil {
    /**
     * Reads key as a string, or returns "" when the key is missing or holds JSON null; isNull
     * covers both cases, so getString is only reached for a present value. A JSONException is
     * printed and "" is returned, and any result still passes through noNull.
     */
    public static String getJsonStringByKey(JSONObject json, String key) {
        String result = "";
        if (!json.isNull(key)) {
            try {
                result = noNull(json.getString(key));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Normalises a server string: null, "" and the literal text "(null)" all become "", and
     * anything else is returned unchanged, so callers never have to null-check the result. For
     * example "(null)" gives "", while " (null)" with a leading space is kept as is.
     */
    public static String noNull(String in) {
        if (in == null || in.equals("") || in.equals("(null)")) {
            return "";
        } else {
            return in;
        }
    }

    /**
     * JSON串解析成响应ResultBean，使用MemberResponse调用
     *
     * @param json String类型
     * @param clazz 类
     * @return MemberResponse  sign
     */
    public static MemberResponse json2RB(String json, String clazz) {
        // Created before parsing so the caller always gets a non-null object, even for malformed
        // input; in that case code and message keep the MemberResponse defaults.
        MemberResponse mr = new MemberResponse();
        try {
            LogUtils.v("json2/" + clazz +" = " + json);
            // Malformed input throws here and jumps to the catch, which skips the code and message
            // assignments at the end of the try.
            JSONObject jo = new JSONObject(json);
            // optString with a default returns "" rather than throwing when message or code is
            // absent.
            String msg = jo.optString("message", "");
            String code = jo.optString("code", "");
            // Only these two codes count as data-bearing replies; for any other code, including an
            // empty one, nothing is put into mr and only code and message are filled in.
            if ("1000".equals(code)||"2002".equals(code)) {
                // clazz is a selector matched by exact string, not a class; a value matching no
                // branch leaves mr without entries.
                if ("GbsScore".equals(clazz)) {
                    if (!jo.isNull("score")) {
                        GbsScore score = new GbsScore();
                        JSONObject scoreJson = jo.getJSONObject("score");
                        // The id is read from the key "Id" with a capital letter and defaults to 0
                        // when absent, while the other score fields default to "".
                        score.setId(scoreJson.optLong("Id", 0));
                        score.setMemberId(scoreJson.optString("memberId", ""));
                        score.setTotalScore(scoreJson.optString("totalScore", ""));
                        score.setInuseScore(scoreJson.optString("inuseScore", ""));
                        score.setInuserednvelopeMoney(scoreJson.optString("inuserednvelopeMoney", ""));
                        score.setRednvelopeTotalMoney(scoreJson.optString("rednvelopeTotalMoney", ""));
                        score.setGrade(scoreJson.optString("grade", ""));
                        score.setScoreType(scoreJson.optString("scoreType", ""));
                        mr.put("score", score);
                    }
                } else if ("GbsUserSign".equals(clazz)) {
                    if (!jo.isNull("user")) {
                        GbsUserSign user = new GbsUserSign();
                        JSONObject jsUser = jo.getJSONObject("user");
                        user.memberId = jsUser.optString("memberId", "");
                        user.signDate = jsUser.optString("signDate", "");
                        user.signTime = jsUser.optString("signTime", "");
                        user.score = jsUser.optString("score", "");
                        user.isContinus = jsUser.optString("isContinus", "");
                        mr.put("user", user);
                    }
                }
                else if ("ListOfMemberProductBean".equals(clazz)) {
                    // Order counters are stored as strings straight from the JSON, or "" when
                    // absent. The server key totalUndeparted is stored under the map key
                    // totalUnDeparted, so readers must use the latter.
                    mr.put("totalUnpaid", jo.optString("totalUnpaid", ""));

                    mr.put("totalUnDeparted", jo.optString("totalUndeparted", ""));

                    mr.put("totalOrder", jo.optString("totalOrder", ""));


                    if (!jo.isNull("products")) {
                        // products is turned back into text with optString and handed to Gson,
                        // with ProductListTypeToken giving the element type; the map value is a
                        // raw List.
                        mr.put("products", (List) new Gson().fromJson(jo.optString("products"), new ProductListTypeToken().getType()));
                    }
                    mr.put("totalScore", jo.optString("totalScore", ""));

                    if (!jo.isNull("user")) {
                        // Here user is mapped onto GbsUserBean by fastjson, unlike the GbsUserBean
                        // branch below, which copies fields by hand.
                        mr.put("user", (GbsUserBean) JSON.parseObject(jo.optString("user", ""), GbsUserBean.class));
                    }


                    // OrderBean is always added in this branch, even when none of the unpaid
                    // counters is in the reply. optInt yields 0 for missing or non-numeric values,
                    // so a reply without mdUnpaid gives mdUnpaid 0.
                    OrderBean orderBean = new OrderBean();
                    orderBean.mdUnpaid = jo.optInt("mdUnpaid");//未支付套餐
                    orderBean.mtripUnpaid = jo.optInt("mtripUnpaid");//未支付包车
                    orderBean.annUnpaid = jo.optInt("annUnpaid");//未支付年票
                    orderBean.shUnpaid = jo.optInt("shUnpaid");//未支付附属产品
                    orderBean.hotelUnpaid = jo.optInt("hotelUnpaid");//未支付酒店
                    orderBean.carUnpaid = jo.optInt("carUnpaid");//未支付租车

                    mr.put("OrderBean", orderBean);
                    // optString without a default still gives "" when totalProductNum is absent.
                    mr.put("totalProductNum", jo.optString("totalProductNum"));//我的产品总数

                } else if ("GbsUserBean".equals(clazz)) {
                    if (!jo.isNull("user")) {
                        // Every field defaults to "" when absent, so a user object with only
                        // memberId yields a bean whose other fields are empty strings rather than
                        // null.
                        GbsUserBean user = new GbsUserBean();
                        JSONObject jsUser = jo.getJSONObject("user");
                        user.setFirstname(jsUser.optString("firstname", ""));
                        user.setLastname(jsUser.optString("lastname", ""));
                        user.setNickName(jsUser.optString("nickName", ""));
                        user.setEmail(jsUser.optString("email", ""));
                        user.setPassword(jsUser.optString("password", ""));
                        user.setSex(jsUser.optString("sex", ""));
                        user.setLanguage(jsUser.optString("language", ""));
                        user.setBirthday(jsUser.optString("birthday", ""));
                        user.setMobile(jsUser.optString("mobile", ""));
                        user.setAreaCode(jsUser.optString("areaCode", ""));
                        user.setMemberId(jsUser.optString("memberId", ""));
                        mr.put("user", user);
                    }
                } else if ("User".equals(clazz)) {
                    if (!jo.isNull("user")) {
                        // The whole reply object jo, not the nested user object, is passed to
                        // User.createByJSON; the isNull check only gates the call.
                        mr.put("user", User.createByJSON(jo));
                    }
                } else if ("gbsUserSignList".equals(clazz)) {
                    // Reads the reply key gbsUsersSignList but stores the result under
                    // gbsUserSignList. When the key is missing, optString gives "" and the stored
                    // value is whatever Gson returns for that text.
                    mr.put("gbsUserSignList", (List<GbsUserSign>)new Gson().fromJson(jo.optString("gbsUsersSignList"),new SignListTypeToken().getType()));

                } else if ("SIGN".equals(clazz)) {
                    // getInt throws when score is absent or not numeric, which sends control to
                    // the catch and leaves code and message unset; the score is stored as an
                    // Integer.
                    mr.put("score",jo.getInt("score"));
                }
            }
            // Reached only when parsing did not throw, and set for every code, including those
            // that skipped the branches above.
            mr.code = code;
            mr.message = msg;
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        return mr;
    }


    /**
     * 年票规则查询
     */
    public static AnnualTicketRule parseAtRuleResp(String response) {
        // Stays null only when response is null; any non-null input returns a rule object,
        // possibly with only code and message set.
        AnnualTicketRule annualTicketRule = null;
        if (response != null) {
            // Writes a fixed prefix followed by the raw reply text to standard output.
            System.out.println("\u5e74\u7968\u7968\u89c4\u67e5\u8be2\u7ed3\u679c\uff1a" + response);
            annualTicketRule = new AnnualTicketRule();
            try {
                JSONObject json = new JSONObject(response);
                annualTicketRule.code = getJsonStringByKey(json, "code");
                annualTicketRule.message = getJsonStringByKey(json, "message");
                // The rule fields keep the bean's defaults when rule is missing or JSON null.
                if (!json.isNull("rule")) {
                    JSONObject ruleJson = json.getJSONObject("rule");
                    annualTicketRule.id = getJsonStringByKey(ruleJson, "id");
                    annualTicketRule.yearTicketCode = getJsonStringByKey(ruleJson, "yearTicketCode");
                    annualTicketRule.condition = getJsonStringByKey(ruleJson, "condition");
                    annualTicketRule.describe = getJsonStringByKey(ruleJson, "describe");
                }
            } catch (JSONException e) {
                // A parse failure still returns the partly filled object, so callers get a
                // non-null result whose fields may be unset.
                e.printStackTrace();
            }
        }
        return annualTicketRule;
    }

    /**
     * 年票使用详情
     */
    public static AnnualTicketUsingDetailResponse parseAtUsingDetailResp(String response) {
        // Returns null only for a null response. details is created only when the reply has a
        // non-null details array, so callers must check it for null.
        AnnualTicketUsingDetailResponse atudr = null;
        if (response != null) {
            atudr = new AnnualTicketUsingDetailResponse();
            try {
                JSONObject json = new JSONObject(response);
                atudr.code = getJsonStringByKey(json, "code");
                atudr.message = getJsonStringByKey(json, "message");
                if (!json.isNull("details")) {
                    atudr.details = new ArrayList<>();
                    JSONArray details = json.getJSONArray("details");
                    // Each array entry becomes one AnnualTicketUsingDetail that holds its flight
                    // segments and passengers, kept in array order.
                    for (int i = 0; i < details.length(); i++) {
                        AnnualTicketUsingDetail atud = new AnnualTicketUsingDetail();
                        JSONObject thisUsingJson = details.getJSONObject(i);
                        // The flight and passenger lists are created only when present, so an
                        // entry without them leaves those lists unset rather than empty.
                        if (!thisUsingJson.isNull("flights")) {
                            atud.flightSegmentInfos = new ArrayList<>();
                            JSONArray flightsJson = thisUsingJson.getJSONArray("flights");
                            for (int j = 0; j < flightsJson.length(); j++) {
                                JSONObject thisFlightJson = flightsJson.getJSONObject(j);
                                FlightSegmentInfo fsi = new FlightSegmentInfo();
                                fsi.tripNum = getJsonStringByKey(thisFlightJson, "tripNum");
                                fsi.airlineCode = getJsonStringByKey(thisFlightJson, "airlineCode");
                                // Server key names differ from bean names here: departureAirport
                                // fills disparture, flightNum fills flightNo, planeModel fills
                                // aircraftType, and terminal and arriTerminal fill depTerm and
                                // arrTerm.
                                fsi.disparture = getJsonStringByKey(thisFlightJson, "departureAirport");
                                fsi.arrival = getJsonStringByKey(thisFlightJson, "arrivalAirport");
                                fsi.flightNo = getJsonStringByKey(thisFlightJson, "flightNum");
                                fsi.departureDate = getJsonStringByKey(thisFlightJson, "departureDate");
                                fsi.departureTime = getJsonStringByKey(thisFlightJson, "departureTime");
                                fsi.arrivalDate = getJsonStringByKey(thisFlightJson, "arrivalDate");
                                fsi.arrivalTime = getJsonStringByKey(thisFlightJson, "arrivalTime");
                                fsi.aircraftType = getJsonStringByKey(thisFlightJson, "planeModel");
                                fsi.depTerm = getJsonStringByKey(thisFlightJson, "terminal");
                                fsi.arrTerm = getJsonStringByKey(thisFlightJson, "arriTerminal");
                                fsi.pnr = getJsonStringByKey(thisFlightJson, "pnr");
                                fsi.flightType = getJsonStringByKey(thisFlightJson, "flightType");
                                atud.flightSegmentInfos.add(fsi);
                            }
                        }
                        if (!thisUsingJson.isNull("passengers")) {
                            atud.airTravelers = new ArrayList<>();
                            JSONArray passengersJson = thisUsingJson.getJSONArray("passengers");
                            for (int k = 0; k < passengersJson.length(); k++) {
                                // Uses the checkin AirTraveler type, unlike parseAtOrderDetail,
                                // which builds the schedule AirTraveler.
                                AirTraveler traveler = new AirTraveler();
                                JSONObject thisPaJson = passengersJson.getJSONObject(k);
                                traveler.id = getJsonStringByKey(thisPaJson, "id");
                                // firstname maps to givenName, certType and certNo map to docType
                                // and docID, and passagerType maps to passengerTypeCode.
                                traveler.givenName = getJsonStringByKey(thisPaJson, "firstname");
                                traveler.surname = getJsonStringByKey(thisPaJson, "surname");
                                traveler.birthDate = getJsonStringByKey(thisPaJson, "birthday");
                                traveler.docType = getJsonStringByKey(thisPaJson, "certType");
                                traveler.docID = getJsonStringByKey(thisPaJson, "certNo");
                                traveler.effectiveDate = getJsonStringByKey(thisPaJson, "certEffectivedate");
                                traveler.expireDate = getJsonStringByKey(thisPaJson, "certExpiredate");
                                traveler.gender = getJsonStringByKey(thisPaJson, "gender");
                                traveler.nationality = getJsonStringByKey(thisPaJson, "nationality");
                                traveler.namePrefix = getJsonStringByKey(thisPaJson, "nameprefix");
                                traveler.passengerTypeCode = getJsonStringByKey(thisPaJson, "passagerType");
                                traveler.tktNo = getJsonStringByKey(thisPaJson, "ticketNum");
                                traveler.annualOrderNum = getJsonStringByKey(thisPaJson, "annualOrderNum");
                                atud.airTravelers.add(traveler);
                            }
                        }
                        // These scalar fields are read after the lists, so a JSONException inside
                        // a list loop leaves them unset, and that entry is never added to details.
                        atud.ticketNum = getJsonStringByKey(thisUsingJson, "ticketNum");
                        atud.classType = getJsonStringByKey(thisUsingJson, "classType");
                        atud.applyTime = getJsonStringByKey(thisUsingJson, "applyTime");
                        atud.orderNum = getJsonStringByKey(thisUsingJson, "orderNum");
                        atudr.details.add(atud);
                    }
                }
            } catch (JSONException e) {
                // A failure midway keeps the details already added before it.
                e.printStackTrace();
            }
        }
        return atudr;
    }

    /**
     * 年票订单详情
     */
    public static AnnualTicketOrderDetailResponse parseAtOrderDetail(String response) {
        // Null only for a null response; order, contact and passengers are filled only when each
        // is present and not JSON null.
        AnnualTicketOrderDetailResponse atodr = null;
        if (response != null) {
            // Writes a fixed prefix followed by the raw reply text to standard output.
            System.out.println("\u5e74\u7968\u8ba2\u5355\u8be6\u60c5\uff1a" + response);
            atodr = new AnnualTicketOrderDetailResponse();
            try {
                JSONObject json = new JSONObject(response);
                atodr.code = getJsonStringByKey(json, "code");
                atodr.message = getJsonStringByKey(json, "message");
                // canUse and canInvalid are top-level reply fields kept as strings, "" when
                // absent.
                atodr.canUse = getJsonStringByKey(json, "canUse");
                atodr.canInvalid = getJsonStringByKey(json, "canInvalid");
                if (!json.isNull("order")) {
                    atodr.annualTicketOrder = new AnnualTicketOrder();
                    JSONObject orderJson = json.getJSONObject("order");
                    atodr.annualTicketOrder.id = getJsonStringByKey(orderJson, "id");
                    atodr.annualTicketOrder.annualOrderNum = getJsonStringByKey(orderJson, "annualOrderNum");
                    atodr.annualTicketOrder.yearTicketCode = getJsonStringByKey(orderJson, "yearTicketCode");
                    atodr.annualTicketOrder.departureCity = getJsonStringByKey(orderJson, "departureCity");
                    atodr.annualTicketOrder.arrivalCity = getJsonStringByKey(orderJson, "arrivalCity");
                    atodr.annualTicketOrder.classType = getJsonStringByKey(orderJson, "classType");
                    atodr.annualTicketOrder.classCode = getJsonStringByKey(orderJson, "classCode");
                    atodr.annualTicketOrder.travelType = getJsonStringByKey(orderJson, "travelType");
                    atodr.annualTicketOrder.validFrom = getJsonStringByKey(orderJson, "validFrom");
                    atodr.annualTicketOrder.validTo = getJsonStringByKey(orderJson, "validTo");
                    atodr.annualTicketOrder.currencyCode = getJsonStringByKey(orderJson, "currencyCode");
                    atodr.annualTicketOrder.price = getJsonStringByKey(orderJson, "price");
                    atodr.annualTicketOrder.orderStatus = getJsonStringByKey(orderJson, "orderStatus");
                    atodr.annualTicketOrder.payStatus = getJsonStringByKey(orderJson, "payStatus");
                    atodr.annualTicketOrder.bookingTime = getJsonStringByKey(orderJson, "bookingTime");
                    atodr.annualTicketOrder.ticketCount = getJsonStringByKey(orderJson, "ticketCount");
                    atodr.annualTicketOrder.remainingNum = getJsonStringByKey(orderJson, "remainingNum");
                    atodr.annualTicketOrder.passengerCount = getJsonStringByKey(orderJson, "passengerCount");
                    atodr.annualTicketOrder.device = getJsonStringByKey(orderJson, "device");
                    atodr.annualTicketOrder.totalAmount = getJsonStringByKey(orderJson, "totalAmount");
                    atodr.annualTicketOrder.memberId = getJsonStringByKey(orderJson, "memberId");
                    atodr.annualTicketOrder.tax = getJsonStringByKey(orderJson, "tax");
                    atodr.annualTicketOrder.expired = getJsonStringByKey(orderJson, "expired");
                    atodr.annualTicketOrder.origin = getJsonStringByKey(orderJson, "origin");
                    atodr.annualTicketOrder.returnValidFrom = getJsonStringByKey(orderJson, "returnValidFrom");
                    atodr.annualTicketOrder.returnValidTo = getJsonStringByKey(orderJson, "returnValidTo");
                }
                if (!json.isNull("contact")) {
                    atodr.contactInfo = new CommonContactInfo();
                    JSONObject contJson = json.getJSONObject("contact");
                    // The contact name is taken from surname alone, mobile fills phone, and
                    // countryCode fills areaCode.
                    atodr.contactInfo.name = getJsonStringByKey(contJson, "surname");
                    atodr.contactInfo.email = getJsonStringByKey(contJson, "email");
                    atodr.contactInfo.phone = getJsonStringByKey(contJson, "mobile");
                    atodr.contactInfo.areaCode = getJsonStringByKey(contJson, "countryCode");
                }
                if (!json.isNull("passengers")) {
                    atodr.airTravelers = new ArrayList<>();
                    JSONArray passengersJson = json.getJSONArray("passengers");
                    for (int i = 0; i < passengersJson.length(); i++) {
                        JSONObject thisPaJson = passengersJson.getJSONObject(i);
                        // Fully qualified because the import binds AirTraveler to the checkin
                        // type. Unlike the using-detail parser, id, ticketNum and annualOrderNum
                        // are not read here.
                        com.zentevio.apps.schedule.bean.AirTraveler traveler = new com.zentevio.apps.schedule.bean.AirTraveler();
                        traveler.givenName = getJsonStringByKey(thisPaJson, "firstname");
                        traveler.surname = getJsonStringByKey(thisPaJson, "surname");
                        traveler.birthDate = getJsonStringByKey(thisPaJson, "birthday");
                        traveler.docType = getJsonStringByKey(thisPaJson, "certType");
                        traveler.docID = getJsonStringByKey(thisPaJson, "certNo");
                        traveler.effectiveDate = getJsonStringByKey(thisPaJson, "certEffectivedate");
                        traveler.expireDate = getJsonStringByKey(thisPaJson, "certExpiredate");
                        traveler.gender = getJsonStringByKey(thisPaJson, "gender");
                        traveler.nationality = getJsonStringByKey(thisPaJson, "nationality");
                        traveler.namePrefix = getJsonStringByKey(thisPaJson, "nameprefix");
                        traveler.passengerTypeCode = getJsonStringByKey(thisPaJson, "passagerType");
                        atodr.airTravelers.add(traveler);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return atodr;
    }
}
