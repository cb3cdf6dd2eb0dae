/*
 * Helpers for check-in JSON. One reads a single string value safely from an org.json object, one
 * normalises null-like strings, and the rest map whole JSON texts onto response classes with Gson.
 * Every parse method delegates to the generic parse, which creates a new Gson per call and returns
 * null instead of throwing on malformed text. Callers must therefore check each parse result for
 * null before use.
 */
package com.zentevio.apps.checkin.utils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.zentevio.apps.checkin.bean.CheckInCountryResponse;
import com.zentevio.apps.checkin.bean.CheckInDepartAirportResponse;
import com.zentevio.apps.checkin.bean.CheckInDetailResponse;
import com.zentevio.apps.checkin.bean.CheckInOrtherAlinesResponse;
import com.zentevio.apps.checkin.bean.SeatChartResponse;
import com.zentevio.apps.checkin.bean.VerifyCheckInByCodeResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 值机接口返回的json解析：各返回的字段与bean的字段同名
 */
public class JsonUtils {

	public static String getJsonStringByKey(JSONObject json, String key) {
		// A missing key and an explicit JSON null both return "" without calling getString.
		if (json.isNull(key)) {
			return "";
		}
		try {
			// getString also returns numbers and booleans as text; the result then goes through
			// noNull.
			return noNull(json.getString(key));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return "";
	}

	public static String noNull(String in) {
		// null, "" and the literal text "(null)" all become ""; anything else is returned
		// unchanged.
		return in == null || in.equals("") || in.equals("(null)") ? "" : in;
	}

	/** null 或无法解析时返回 null */
	private static <T> T parse(String json, Class<T> clazz) {
		try {
			// Gson returns null for null or empty input, so a null result can mean either missing
			// input or a parse error.
			return new Gson().fromJson(json, clazz);
		} catch (JsonParseException e) {
			e.printStackTrace();
			return null;
		}
	}

	/** 验证值机 */
	public static VerifyCheckInByCodeResponse parseCiResponse(String json) {
		return parse(json, VerifyCheckInByCodeResponse.class);
	}

	/** 值机详情（登机牌） */
	public static CheckInDetailResponse parseCheckInDetailResponse(String json) {
		return parse(json, CheckInDetailResponse.class);
	}

	/** 其他航空公司 */
	public static CheckInOrtherAlinesResponse parseCheckInOrtherAlinesResponse(String json) {
		return parse(json, CheckInOrtherAlinesResponse.class);
	}

	/** 值机出发机场 */
	public static CheckInDepartAirportResponse parseCiDepartAirportResponse(String json) {
		return parse(json, CheckInDepartAirportResponse.class);
	}

	/** 国家列表 */
	public static CheckInCountryResponse parseCiCountryResponse(String json) {
		return parse(json, CheckInCountryResponse.class);
	}

	/** 座位图 */
	public static SeatChartResponse parseScResponse(String json) {
		return parse(json, SeatChartResponse.class);
	}
}
