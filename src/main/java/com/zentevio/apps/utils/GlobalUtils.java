/*
 * Holds app-wide helpers for a flight booking client. A lazily created shared instance keeps
 * airport lookup maps and the current search parameters, and other methods turn codes into display
 * text, send form-encoded HTTP requests, and filter, sort and reorder flight result lists. The
 * airport maps must be filled through initAirportMap and initAirportMapByPinYin first; until then
 * the name lookups return the input code and the bean lookups return null. Domestic results
 * (FlightInfo) and international results (OriginDestinationOption) each have their own filter and
 * sort methods. The sorts reorder the given list in place with a pairwise swap loop and return
 * that same list, and the lowest-price helpers use the time sorts to order tied flights before
 * moving them to the front.
 */
package com.zentevio.apps.utils;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;

import com.zentevio.apps.R;
import com.zentevio.apps.bean.BaseConfig;
import com.zentevio.apps.bean.ChannelAuth;
import com.zentevio.apps.schedule.bean.AirLine;
import com.zentevio.apps.schedule.bean.AirportBean;
import com.zentevio.apps.schedule.bean.CabinInfo;
import com.zentevio.apps.schedule.bean.City;
import com.zentevio.apps.schedule.bean.Filter;
import com.zentevio.apps.schedule.bean.FlightInfo;
import com.zentevio.apps.schedule.bean.FlightQueryResponse;
import com.zentevio.apps.schedule.bean.OriginDestinationOption;
import com.zentevio.apps.traveltools.bean.FlightStatusResponse;

import java.io.UnsupportedEncodingException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;

public class GlobalUtils implements BaseConfig {

	/**
	 * Log tag for the error output of httpGet and httpPost.
	 */
	public static final String TAG = "GlobalUtils";

	/**
	 * Shared instance; it stays null until the first getGlobalUtils call.
	 */
	private static GlobalUtils instance = null;

	/**
	 * Maps airport code to bean. initAirportMap replaces it wholesale, and getAirportName,
	 * getCityName and getAirportBeanByCode read it.
	 */
	public HashMap<String, AirportBean> airportBeanMap = new HashMap<String, AirportBean>();

	/**
	 * Maps upper-cased full pinyin to bean. initAirportMapByPinYin fills it, and
	 * getAirportBeanByName reads it without changing the key's case, so callers must pass
	 * upper-case keys.
	 */
	public HashMap<String, AirportBean> airportBeanMapByPinYin = new HashMap<String, AirportBean>();

	/**
	 * No method in this class reads or writes these two lists; they are only carried on the shared
	 * instance.
	 */
	public List<AirportBean> domAirportBeans = new ArrayList<AirportBean>();
	public List<AirportBean> interAirportBeans = new ArrayList<AirportBean>();

	/**
	 * Search parameters kept on the shared instance so different screens can share them; no method
	 * in this class reads or writes them.
	 */
	public String tripType;
	public String departureAirport;
	public String arrivalAirport;
	public String classType;
	public String departDate;
	public String returnDate;

	// 连接超时
	private final int connectTimeout = 20 * 1000;
	// 请求数据超时
	private final int socketTimeout = 20 * 1000;

	/**
	 * Creates the instance on the first call and returns that same object on every later call.
	 */
	public static GlobalUtils getGlobalUtils() {
		if (instance == null) {
			instance = new GlobalUtils();
		}
		return instance;
	}

	/**
	 * The constructor is public, so a caller can still build a separate instance whose maps start
	 * empty and are not shared with getGlobalUtils().
	 */
	public GlobalUtils() {
		super();
	}

	/**
	 * 获取渠道信息
	 * 
	 * @param context
	 * @return
	 */
	public ChannelAuth getChannelAuth(Context context) {
		// Builds a new ChannelAuth on every call. It sets fixed channel credential strings, an
		// empty client IP and cell location, the device id, language and app version from
		// SystemUtils, and OS release, device and manufacturer from android.os.Build.
		ChannelAuth channelAuth = new ChannelAuth();
		channelAuth.setChannelCode("YOUR_CHANNEL_CODE");
		channelAuth.setChannelPwd("YOUR_CHANNEL_PWD");
		channelAuth.setChannelUser("YOUR_CHANNEL_USER");
		channelAuth.setClientIp("");
		channelAuth.setClientToken(SystemUtils.getDeviceUid(context));
		channelAuth.setDevice("Android");
		channelAuth.setLanguage(SystemUtils.getLanguageEnvironment(context));
		channelAuth.setOsVersion(Build.VERSION.RELEASE);
		channelAuth.setDeviceModel(Build.DEVICE);
		channelAuth.setDeviceName(Build.MANUFACTURER);
		channelAuth.setCellLocation("");
		channelAuth.setAppVersion(SystemUtils.getAppVersion(context));

		return channelAuth;
	}

	public void initAirportMap(List<AirportBean> airportBeans) {

		// A null list leaves the current map untouched. A non-null list replaces it completely, so
		// airports from an earlier call are dropped, and when two beans share a code the later one
		// wins.
		if (airportBeans == null) {
			return;
		}

		// This assigns a new map instead of calling clear(), so any reference to the old map held
		// elsewhere keeps the old contents.
		airportBeanMap = new HashMap<String, AirportBean>();

		for (AirportBean bean : airportBeans) {
			airportBeanMap.put(bean.airportCode, bean);
		}
	}

	public void initAirportMapByPinYin(List<AirportBean> airportBeans) {

		if (airportBeans == null) {
			return;
		}

		airportBeanMapByPinYin = new HashMap<String, AirportBean>();

		for (AirportBean bean : airportBeans) {
			// Keys are upper-cased here, so lookups must use upper case too. A bean whose pinYinQ
			// is null throws a NullPointerException at this point.
			airportBeanMapByPinYin.put(bean.pinYinQ.toUpperCase(), bean);
		}
	}

	/**
	 * 根据机场三字码获取机场名称
	 * 
	 * @param code
	 *            机场的Code
	 * @return 机场名称
	 */
	public String getAirportName(String code) {
		// Falls back to the input: a null code, an unknown single code or an empty map returns the
		// code unchanged.
		String name = code;
		if (airportBeanMap != null && code != null
				&& (code.contains("/") || airportBeanMap.containsKey(code))) {

			// Slash-joined codes always take this branch. Each piece is resolved by recursion and
			// unknown pieces are kept as they are, so "AAA/ZZZ" with only AAA known gives "<AAA
			// name>/ZZZ".
			if (code.contains("/")) {

				String[] codes = code.split("/");
				name = "";
				for (int i = 0; i < codes.length; i++) {

					String cd = codes[i];
					String temp = getAirportName(cd);
					if (temp != null) {
						if (i == 0) {
							name += temp;
						} else {
							name += "/" + temp;
						}
					} else {
						if (i == 0) {
							name += cd;
						} else {
							name += "/" + cd;
						}
					}
				}
			} else {
				// The containsKey check above ensures this lookup finds an entry.
				name = airportBeanMap.get(code).airportName;
			}

		}
		return name;
	}

	/**
	 * 根据机场三字码获取城市名称
	 * 
	 * @param code
	 *            机场的Code
	 * @return 城市名称
	 */
	public String getCityName(String code) {
		// Resolves codes the same way as getAirportName, including the recursive slash handling,
		// but reads cityName instead of airportName.
		String name = code;
		if (airportBeanMap != null && code != null
				&& (code.contains("/") || airportBeanMap.containsKey(code))) {

			if (code.contains("/")) {

				String[] codes = code.split("/");
				name = "";
				for (int i = 0; i < codes.length; i++) {

					String cd = codes[i];
					String temp = getCityName(cd);
					if (temp != null) {
						if (i == 0) {
							name += temp;
						} else {
							name += "/" + temp;
						}
					} else {
						if (i == 0) {
							name += cd;
						} else {
							name += "/" + cd;
						}
					}
				}
			} else {
				name = airportBeanMap.get(code).cityName;
			}

		}
		return name;
	}

	public AirportBean getAirportBeanByCode(String code) {

		// Returns null for an unknown code or before initAirportMap has run.
		return airportBeanMap.get(code);
	}

	public AirportBean getAirportBeanByName(String name) {

		// The key is used as given. Because initAirportMapByPinYin stored upper-cased pinyin, a
		// lower-case name finds nothing.
		return airportBeanMapByPinYin.get(name);
	}

	public String getClassTypeText(Context context, String code) {

		// Accepts both the word form and the numeric form: ECONOMY or 02, and BUSINESS or 01. Any
		// other code is returned as is, and a null code throws.
		if (code.equals("ECONOMY") || code.equals("02")) {
			return context.getString(R.string.economy_class_ywz);
		} else if (code.equals("BUSINESS") || code.equals("01")) {
			return context.getString(R.string.bussiness_class_ywz);
		}

		return code;
	}

	public String transTravelType(Context context, String type) {
		String typeString = "";

		// 2, R or 0 mean round trip, and 1 or O mean one way; the letter checks ignore case. Any
		// other value gives an empty string, not the input.
		if (type.equals("2") || type.equalsIgnoreCase("R")
				|| type.equalsIgnoreCase("0")) {
			typeString = context.getString(R.string.round_trip_flight);
		} else if (type.equals("1") || type.equalsIgnoreCase("O")) {
			typeString = context.getString(R.string.one_way_flight);
		}

		return typeString;

	}

	/**
	 * 去除字符串中的"年"
	 * 
	 * @param str
	 *            数据来源
	 * @return
	 */
	public String interceptMonth(String str) {
		String mounth = str;
		// Keeps the second and third dash-separated parts, so yyyy-MM-dd becomes MM-dd. Input with
		// exactly one dash throws ArrayIndexOutOfBoundsException, and any parts after the third
		// are dropped.
		if (mounth != null && mounth.contains("-")) {
			mounth = mounth.split("-")[1] + "-" + mounth.split("-")[2];
		}
		return mounth;
	}

	/**
	 * 获得国内城市列表
	 * 
	 * @param cityList
	 * @return
	 */
	public ArrayList<City> getDomesticCityList(ArrayList<City> cityList) {
		ArrayList<City> domesticCityList = new ArrayList<City>();
		for (City city : cityList) {
			// Keeps cities whose cityCountry exactly matches (case-sensitive) one of the listed
			// mainland or Hong Kong spellings. A null cityCountry throws.
			if (city.cityCountry.equals("中国")
					|| city.cityCountry.equals("中國")
					|| city.cityCountry.equals("China")
					|| city.cityCountry.equals("香港")
					|| city.cityCountry.equals("香港")
					|| city.cityCountry.equals("Hong Kong")) {
				domesticCityList.add(city);
			}
		}
		return domesticCityList;
	}

	/**
	 * 获得国际城市列表
	 * 
	 * @param cityList
	 * @return
	 */
	public ArrayList<City> getInternationalCityList(ArrayList<City> cityList) {
		ArrayList<City> internationalCityList = new ArrayList<City>();
		for (City city : cityList) {
			// The empty branch skips the three mainland spellings, and every other city, whatever
			// its country, is added.
			if (city.cityCountry.equals("中国") || city.cityCountry.equals("中國")
					|| city.cityCountry.equals("China")) {
			} else {
				internationalCityList.add(city);
			}
		}
		return internationalCityList;
	}

	public List<City> getHotCityList(Context context, List<City> cityList) {
		List<City> cityList2 = new ArrayList<City>();
		for (City city : cityList) {
			// Copies each city with a nonzero cityType into a new City that has the localized
			// hot-city label as its seventh constructor argument. The input list itself is not
			// modified.
			if (city.cityType != 0) {
				City city2 = new City(city.cityId, city.cityName,
						city.cityCode, city.cityAirport, city.cityJianPin,
						city.cityQuanPin, context.getString(R.string.hot_city),
						city.cityType, city.cityCountry, city.isInter);
				cityList2.add(city2);
			}
		}
		return cityList2;
	}

	/**
	 * 进行名称排序
	 * 
	 * @param cityList
	 */
	public void sortCityList(List<AirportBean> cityList) {
		// Exchange sort in place by firstLetter using String.compareTo. After pass i, position i
		// holds the smallest remaining letter. Cities with equal letters can change their relative
		// order, for example [B1, B2, A] becomes [A, B2, B1]. The cost grows with the square of
		// the list size.
		for (int i = 0; i < cityList.size(); i++) {
			for (int j = i + 1; j < cityList.size(); j++) {
				AirportBean city1 = cityList.get(i);
				AirportBean city2 = cityList.get(j);
				if (city1.firstLetter.compareTo(city2.firstLetter) > 0) {
					cityList.set(i, city2);
					cityList.set(j, city1);
				}
			}
		}
	}

	/**
	 * 根据参数构建 UTF-8 编码的表单请求实体
	 * 
	 * @param params
	 * @return
	 */
	public static HttpEntity createEntity(Map<String, String> params)
			throws UnsupportedEncodingException {

		List<NameValuePair> paramsList = new ArrayList<NameValuePair>();

		// Each value goes through String.valueOf, so a null value is sent as the text "null". The
		// order of parameters follows the map's keySet order.
		for (String key : params.keySet()) {
			paramsList.add(new BasicNameValuePair(key, String.valueOf(params
					.get(key))));
		}

		return new UrlEncodedFormEntity(paramsList, HTTP.UTF_8);
	}

	public String httpGet(String url) {

		// Returns the body only for status 200. Any other status, or any exception, is logged and
		// gives null, so callers must check for null.
		String result = null;

		try {
			HttpGet httpGet = new HttpGet(url);

			// Each call builds a new DefaultHttpClient with a 20-second connect timeout and a
			// 20-second read timeout.
			HttpParams params = new BasicHttpParams();
			HttpConnectionParams.setConnectionTimeout(params, connectTimeout);
			HttpConnectionParams.setSoTimeout(params, socketTimeout);

			// 得到一个HttpClient对象
			HttpClient httpClient = new DefaultHttpClient(params);

			HttpResponse httpResponse = httpClient.execute(httpGet);
			if (httpResponse.getStatusLine().getStatusCode() == 200) {

				result = EntityUtils.toString(httpResponse.getEntity());

			} else {
				Log.e(TAG, "GET请求错误!");
			}

		} catch (Exception e) {

			Log.e(TAG, e.getMessage(), e);
		}

		return result;
	}

	public String httpPost(String url, Map<String, String> params) {

		// Same contract as httpGet: the body for status 200, otherwise null. The params are sent
		// as a UTF-8 form body, and an encoding failure in createEntity is caught here and also
		// gives null.
		String result = null;

		try {

			HttpPost httpPost = new HttpPost(url);

			httpPost.setEntity(createEntity(params));

			HttpParams httpParams = new BasicHttpParams();
			HttpConnectionParams.setConnectionTimeout(httpParams,
					connectTimeout);
			HttpConnectionParams.setSoTimeout(httpParams, socketTimeout);

			// 得到一个HttpClient对象
			HttpClient httpClient = new DefaultHttpClient(httpParams);

			HttpResponse httpResponse = httpClient.execute(httpPost);
			if (httpResponse.getStatusLine().getStatusCode() == 200) {

				result = EntityUtils.toString(httpResponse.getEntity());

			} else {
				Log.e(TAG, "Post请求错误!");
			}
		} catch (Exception e) {

			Log.e(TAG, e.getMessage(), e);
		}

		return result;
	}

	/**
	 * 获得航空公司图标
	 * 
	 * @param context
	 * @param airlineCode
	 * @return
	 */
	public int getDrawableRes(Context context, String airlineCode) {
		// Builds a drawable name from the lower-cased code, so code XY gives icon_airline_xy, and
		// looks it up in the fixed package name. getIdentifier returns 0 when no such drawable
		// exists, so callers should check for 0.
		airlineCode = "icon_airline_" + airlineCode.toLowerCase();
		Resources res = context.getResources();
		return res.getIdentifier(airlineCode, "drawable",
				"com.zentevio.apps");
	}

	public String getCabinNum(Context context, String CabinNum) {
		String cabinNum = null;
		// A and 9 map to the can_book string. Any other value, for example 3, is placed in front
		// of the last_ticket string.
		if (CabinNum.equals("A") || CabinNum.equals("9")) {
			cabinNum = context.getString(R.string.can_book);
		} else {
			cabinNum = CabinNum + context.getString(R.string.last_ticket);
		}
		return cabinNum;
	}

	/**
	 * 小数部分为0时去掉小数部分, 为null时返回"0"
	 * 
	 * @param str
	 * @return
	 */
	public String getDecimalPreStr(String str) {
		// Null gives "0". 5.00 becomes 5, while 5.50 stays 5.50. "5." stays unchanged because
		// split drops the empty trailing part. A non-numeric fraction such as 5.x throws
		// NumberFormatException.
		if (str == null) {
			return "0";
		}
		if (str.contains(".")) {
			String[] strs = str.split("\\.");
			if (strs != null && strs.length > 1
					&& Integer.parseInt(strs[1]) == 0) {
				str = strs[0];
			}
		}
		return str;
	}

	/**
	 * Shared formatter that shows at most one decimal digit; only getRate uses it.
	 */
	private DecimalFormat decimalFormat = new DecimalFormat("#.#");

	/**
	 * 获得折扣信息
	 * 
	 * @param context
	 * @param cabinPrice
	 * @param originPrince
	 * @return
	 */
	public String getRate(Context context, String cabinPrice,
			String originPrince) {
		String cabinRate = null;
		// Turns the price ratio into a tenths figure: 680 over 1000 gives 0.68, times 10 gives
		// 6.8, shown as "6.8" followed by the five string. Equal prices give full_price instead. A
		// zero original price gives Infinity or NaN rather than an exception, and non-numeric
		// input throws.
		Double cabinRatePrice = Double.parseDouble(cabinPrice)
				/ Double.parseDouble(originPrince);
		if (cabinRatePrice == 1D) {
			cabinRate = context.getString(R.string.full_price);
		} else {
			cabinRate = decimalFormat.format(cabinRatePrice * 10) + "";
			cabinRate = cabinRate + context.getString(R.string.five);
		}
		return cabinRate;
	}

	/**
	 * 根据航空公司代码查询航空公司名称
	 * 
	 * @param context
	 * @param lcCode
	 * @return
	 */
	public String queryAirlineNameByCode(Context context, String lcCode) {

		// Opens FlightDB and reads the whole airline list on every call. Codes are matched
		// case-sensitively, and the method returns null when nothing matches.
		FlightDB db = new FlightDB(context);
		List<AirLine> airLineList = db.queryAirLineList();
		for (AirLine airLine : airLineList) {
			if (airLine.code.equals(lcCode)) {
				return airLine.name;
			}
		}
		return null;
	}

	public HashMap<String, String> getAirLineMap(List<AirLine> lineComs) {
		// Builds the code-to-name lookup used by the filter methods below; when two airlines share
		// a code, the later name wins.
		HashMap<String, String> map = new HashMap<String, String>();
		for (AirLine lineCom : lineComs) {
			map.put(lineCom.code, lineCom.name);
		}
		return map;
	}

	/**
	 * 过滤出返回数据中所包含的航空公司列表
	 * 
	 * @param fqResponse
	 * @param map
	 * @return
	 */
	public ArrayList<AirLine> filterAirComList(FlightQueryResponse fqResponse, HashMap<String, String> map) {
		ArrayList<AirLine> tempAirComList = new ArrayList<AirLine>();
		// Collects the distinct two-character carrier prefixes of the flight numbers in first-seen
		// order, ignoring case. For example, AB123, CD45 and ab9 give AB and CD. A flight number
		// shorter than two characters throws.
		for (int i = 0; i < fqResponse.flightInfos.size(); i++) {
			String code = fqResponse.flightInfos.get(i).getFlightNo()
					.substring(0, 2);
			boolean isAdded = true;
			for (AirLine airLine : tempAirComList) {
				if (airLine.code.equalsIgnoreCase(code)) {
					isAdded = false;
					// continue only moves on to the next list entry. isAdded stays false once any
					// entry has matched, so the outcome is the same as leaving the loop.
					continue;
				}
			}
			if (isAdded) {
				AirLine airLine = new AirLine();
				airLine.code = code;
				// The name is null when the map has no entry for this prefix.
				airLine.name = map.get(airLine.code);
				tempAirComList.add(airLine);
			}
		}
		return tempAirComList;
	}
	
	public ArrayList<AirLine> filterAirList(Object[] fsatusResponse,
			HashMap<String, String> map) {
		ArrayList<AirLine> tempAirComList = new ArrayList<AirLine>();
		for (int i = 0; i < fsatusResponse.length; i++) {
			// Same deduplication as filterAirComList, but over an Object array whose elements must
			// be FlightStatusResponse. Any other element type throws ClassCastException.
			String code = ((FlightStatusResponse)fsatusResponse[i]).flightNum
					.substring(0, 2);
			boolean isAdded = true;
			for (AirLine airLine : tempAirComList) {
				if (airLine.code.equalsIgnoreCase(code)) {
					isAdded = false;
					continue;
				}
			}
			if (isAdded) {
				AirLine airLine = new AirLine();
				airLine.code = code;
				airLine.name = map.get(airLine.code);
				tempAirComList.add(airLine);
			}
		}
		return tempAirComList;
	}

	/**
	 * 过滤出国际往返返回数据中所包含的航空公司列表
	 * 
	 * @param interResponse
	 * @param map
	 * @return
	 */
	public ArrayList<AirLine> filterAirComList(ArrayList<OriginDestinationOption> interResponse,
			HashMap<String, String> map) {
		ArrayList<AirLine> tempAirComList = new ArrayList<AirLine>();
		for (int i = 0; i < interResponse.size(); i++) {
			// Groups each option by the airline of its first segment only, so a connecting
			// itinerary counts under its first carrier. An option with no segments throws.
			String code = interResponse.get(i).flightSegments.get(0).airline;
			boolean isAdded = true;
			for (AirLine airLine : tempAirComList) {
				if (airLine.code.equalsIgnoreCase(code)) {
					isAdded = false;
					continue;
				}
			}
			if (isAdded) {
				AirLine airLine = new AirLine();
				airLine.code = code;
				airLine.name = map.get(airLine.code);
				tempAirComList.add(airLine);
			}
		}
		return tempAirComList;
	}

	public static String certNoToCertName(Context context, String certNo) {
		String certName = null;
		// Maps 1 through 6 to localized certificate names. Any other value returns null, and a
		// null certNo throws.
		if (certNo.equals("1")) {
			certName = context.getString(R.string.cert_no_1);
		} else if (certNo.equals("2")) {
			certName = context.getString(R.string.cert_no_2);
		} else if (certNo.equals("3")) {
			certName = context.getString(R.string.cert_no_3);
		} else if (certNo.equals("4")) {
			certName = context.getString(R.string.cert_no_4);
		} else if (certNo.equals("5")) {
			certName = context.getString(R.string.cert_no_5);
		} else if (certNo.equals("6")) {
			certName = context.getString(R.string.cert_no_6);
		}
		return certName;
	}

	public static String certTypeToCertName(Context context, String certType) {

		// 证件类型
		// <item value="0" text="身份证" />
		// <item value="1" text="护照" />
		// <item value="2" text="军官证" />
		// <item value="3" text="其他" />
		// <item value="4" text="工商营业执照" />

		if (certType == null) {
			// Unlike certNoToCertName, both null and unknown values fall back to the identity
			// label instead of null.
			return context.getString(R.string.cert_type_identity);
		} else if (certType.equals("0")) {
			return context.getString(R.string.cert_type_identity);
		} else if (certType.equals("1")) {
			return context.getString(R.string.cert_type_passport);
		} else if (certType.equals("2")) {
			return context.getString(R.string.cert_type_military_permit);
		} else if (certType.equals("3")) {
			return context.getString(R.string.cert_type_other);
		} else if (certType.equals("4")) {
			return context.getString(R.string.cert_type_license);
		} else {
			return context.getString(R.string.cert_type_identity);
		}

	}

	/**
	 * 根据起飞时间(升序(降序))对返回的国际航班进行排序
	 * 
	 * @param interResponse
	 *            需要排序的航班
	 * @param isUp
	 *            是否升序
	 * @return
	 */
	public ArrayList<OriginDestinationOption> sortByTime(ArrayList<OriginDestinationOption> interResponse,
			final boolean isUp) {
		// Sorts the given list in place and returns the same list. Only the first segment's
		// departure string is used, compared lexically, which matches chronological order only
		// when every value uses the same zero-padded yyyy-MM-dd HH:mm layout.
		ArrayList<OriginDestinationOption> response = interResponse;
		for (int i = 0; i < response.size(); i++) {
			for (int j = i + 1; j < response.size(); j++) {
				OriginDestinationOption flightInfo1 = response.get(i);
				OriginDestinationOption flightInfo2 = response.get(j);
				String startTime1 = flightInfo1.flightSegments.get(0).departureDateTime;
				String startTime2 = flightInfo2.flightSegments.get(0).departureDateTime;
				if (isUp) {
					if (startTime1.compareTo(startTime2) > 0) {
						response.set(i, flightInfo2);
						response.set(j, flightInfo1);
					}
				} else {
					if (startTime1.compareTo(startTime2) < 0) {
						response.set(i, flightInfo2);
						response.set(j, flightInfo1);
					}
				}
			}
		}
		return response;
	}

	/**
	 * 根据价格排序
	 * 
	 * @param interResponse
	 *            需要排序的航班
	 * 
	 * @param isUp
	 *            是否升序, true则从低到高，false则从高到低
	 * 
	 * @return
	 */
	public ArrayList<OriginDestinationOption> sortByPrice(ArrayList<OriginDestinationOption> interResponse,
			final boolean isUp) {
		ArrayList<OriginDestinationOption> response = interResponse;
		for (int i = 0; i < response.size(); i++) {
			for (int j = i + 1; j < response.size(); j++) {
				OriginDestinationOption flightInfo1 = response.get(i);
				OriginDestinationOption flightInfo2 = response.get(j);

				String price1 = flightInfo1.flightSegments.get(0).pricingInfos
						.get(0).amount;
				String price2 = flightInfo2.flightSegments.get(0).pricingInfos
						.get(0).amount;

				// A pair is skipped when either first-segment price is null or empty. As a result,
				// an option with a missing price stays at its original index, and the other
				// options are ordered among the remaining positions.
				if (price1 == null || price1.equals("") || price2 == null
						|| price2.equals("")) {
					continue;
				}

				// Prices are parsed as Float, so a non-empty, non-numeric amount throws
				// NumberFormatException.
				Float startTime1 = Float.parseFloat(price1);
				Float startTime2 = Float.parseFloat(price2);
				if (isUp) {
					if (startTime1 > startTime2) {
						response.set(i, flightInfo2);
						response.set(j, flightInfo1);
					}
				} else {
					if (startTime1 < startTime2) {
						response.set(i, flightInfo2);
						response.set(j, flightInfo1);
					}
				}
			}
		}
		return response;
	}

	/***
	 * 根据飞行时长对返回的航班进行排序
	 * 
	 * @param interResponse
	 *            需要排序的航班
	 * @param isUp
	 *            是否升序
	 * @return
	 */
	public ArrayList<OriginDestinationOption> sortByFlightTime(
			ArrayList<OriginDestinationOption> interResponse, final boolean isUp) {
		ArrayList<OriginDestinationOption> response = interResponse;
		for (int i = 0; i < response.size(); i++) {
			for (int j = i + 1; j < response.size(); j++) {
				OriginDestinationOption flightInfo1 = response.get(i);
				OriginDestinationOption flightInfo2 = response.get(j);

				String departureDateTime1 = flightInfo1.flightSegments.get(0).departureDateTime;
				String arrivalDateTime1 = flightInfo1.flightSegments.get(0).arrivalDateTime;

				String departureDateTime2 = flightInfo2.flightSegments.get(0).departureDateTime;
				String arrivalDateTime2 = flightInfo2.flightSegments.get(0).arrivalDateTime;

				// 中转航班取第二段的到达时间
				if (flightInfo1.flightSegments.size() == 2) {
					arrivalDateTime1 = flightInfo1.flightSegments.get(1).arrivalDateTime;
				}

				if (flightInfo2.flightSegments.size() == 2) {
					arrivalDateTime2 = flightInfo2.flightSegments.get(1).arrivalDateTime;
				}

				// Both durations are recomputed by DateUtils.timeSubtractMinute for every compared
				// pair, from strings that must match yyyy-MM-dd HH:mm.
				int time1 = DateUtils.timeSubtractMinute(departureDateTime1,
						arrivalDateTime1, "yyyy-MM-dd HH:mm");
				int time2 = DateUtils.timeSubtractMinute(departureDateTime2,
						arrivalDateTime2, "yyyy-MM-dd HH:mm");

				if (isUp) {
					if (time1 > time2) {
						response.set(i, flightInfo2);
						response.set(j, flightInfo1);
					}
				} else {
					if (time1 < time2) {
						response.set(i, flightInfo2);
						response.set(j, flightInfo1);
					}
				}
			}
		}
		return response;
	}

	/**
	 * 设置最低价机票位于首位
	 * 
	 * @param interResponse
	 *            需要排序的航班
	 * @return
	 */
	public ArrayList<OriginDestinationOption> setLowestPriceFlightToTopInter(
			ArrayList<OriginDestinationOption> interResponse) {
		// Moves every option tied for the lowest first-segment price to the front, ordered
		// earliest departure first, and keeps all other options in their original relative order.
		if (interResponse.isEmpty()) {
			return interResponse;
		}
		ArrayList<OriginDestinationOption> tempList = new ArrayList<OriginDestinationOption>();
		// Unlike sortByPrice, a null, empty or non-numeric amount throws here. Ties are found by
		// exact double equality of the parsed values, so "100" and "100.0" count as the same
		// price.
		double lowestPrice = Double.parseDouble(interResponse.get(0).flightSegments.get(0).pricingInfos.get(0).amount);
		for (int i = 0; i < interResponse.size(); i++) {
			double price = Double.parseDouble(interResponse.get(i).flightSegments.get(0).pricingInfos.get(0).amount);
			if (price < lowestPrice) {
				lowestPrice = price;
			}
		}

		for (int i = 0; i < interResponse.size(); i++) {
			OriginDestinationOption flightInfo = interResponse.get(i);
			String priceStr = flightInfo.flightSegments.get(0).pricingInfos
					.get(0).amount;
			double price = Double.parseDouble(priceStr);
			if (price == lowestPrice) {
				// 取得所有最低价格机票
				tempList.add(flightInfo);
			}
		}

		// 对最低价格机票进行降序排序
		tempList = sortByTime(tempList, false);

		// 从源数据移除所有最低的价格机票set到首位(降序取出setToTop为升序)
		for (OriginDestinationOption flightInfo : tempList) {
			// Removing the tied options before inserting them again keeps each one from appearing
			// twice in the list.
			interResponse.remove(flightInfo);
		}
		for (OriginDestinationOption flightInfo : tempList) {
			// Inserting each option at index 0 reverses the descending order, so the example above
			// ends as 07:00, 09:00, 12:00, followed by the rest.
			interResponse.add(0, flightInfo);
		}
		return interResponse;
	}

	/**
	 * 根据筛选条件对国际航班数据进行过滤 | 筛选条件: 注:时间按航班起飞时间进行比对
	 * 
	 * @param interResponse
	 *            需要筛选的数据
	 * @param filter
	 *            过滤条件
	 * @return
	 */
	public ArrayList<OriginDestinationOption> filterOriginDestinationOptions(
			ArrayList<OriginDestinationOption> interResponse, Filter filter) {
		ArrayList<OriginDestinationOption> tempInterRes = new ArrayList<OriginDestinationOption>();
		// An option is kept only if it passes both the time check and the carrier check, and the
		// 不限 literal in either field turns that check off.
		for (OriginDestinationOption flightInfo : interResponse) {
			// 判断是否添加时间限制
			if (!filter.time.equals("不限")) {
				// The window is split on " - ", as in "06:00 - 12:00". Both ends are inclusive in
				// the lexical comparison below, so a departure at 12:00 passes and one at 12:01
				// does not. A time value without " - " throws.
				String startTime = filter.time.split(" - ")[0];
				String endTime = filter.time.split(" - ")[1];
				// Takes the part after the space in the first segment's departure, which is HH:mm
				// for a yyyy-MM-dd HH:mm value.
				String orgTime = flightInfo.flightSegments.get(0).departureDateTime.split(" ")[1];
				if (orgTime.compareTo(startTime) >= 0
						&& orgTime.compareTo(endTime) <= 0) {
					// 判断是否添加航空公司限制
					if (filter.airComCode.equals("不限")) {
						tempInterRes.add(flightInfo);
						continue;
					} else {
						// The carrier match ignores case and uses only the first segment's
						// airline.
						if (filter.airComCode.equalsIgnoreCase(flightInfo.flightSegments.get(0).airline)) {
							tempInterRes.add(flightInfo);
							continue;
						}
					}
				}
			} else {
				if (filter.airComCode.equals("不限")) {
					tempInterRes.add(flightInfo);
					continue;
				} else {
					if (filter.airComCode.equalsIgnoreCase(flightInfo.flightSegments.get(0).airline)) {
						tempInterRes.add(flightInfo);
						continue;
					}
				}
			}
		}
		return tempInterRes;
	}

	/**
	 * 根据筛选条件对国内航班数据进行过滤 | 筛选条件: 注:时间按航班起飞时间进行比对
	 * 
	 * @param fqResponse
	 *            需要筛选的数据
	 * @param filter
	 *            过滤条件
	 * @return
	 */
	public ArrayList<FlightInfo> filterFqResponse(
			ArrayList<FlightInfo> fqResponse, Filter filter) {
		ArrayList<FlightInfo> tempFqRes = new ArrayList<FlightInfo>();
		for (FlightInfo flightInfo : fqResponse) {
			// 判断是否添加时间限制
			if (!filter.time.equals("不限")) {
				String startTime = filter.time.split(" - ")[0];
				String endTime = filter.time.split(" - ")[1];
				// Same rules as the international filter, but getOrgtime is compared directly. It
				// must use the same layout as the window ends for the lexical comparison to order
				// times correctly.
				String orgTime = flightInfo.getOrgtime();
				if (orgTime.compareTo(startTime) >= 0
						&& orgTime.compareTo(endTime) <= 0) {
					// 判断是否添加航空公司限制
					if (filter.airComCode.equals("不限")) {
						tempFqRes.add(flightInfo);
						continue;
					} else {
						// The carrier is the first two characters of the flight number, matched
						// without regard to case.
						if (filter.airComCode.equalsIgnoreCase(flightInfo
								.getFlightNo().substring(0, 2))) {
							tempFqRes.add(flightInfo);
							continue;
						}
					}
				}
			} else {
				if (filter.airComCode.equals("不限")) {
					tempFqRes.add(flightInfo);
					continue;
				} else {
					if (filter.airComCode.equalsIgnoreCase(flightInfo
							.getFlightNo().substring(0, 2))) {
						tempFqRes.add(flightInfo);
						continue;
					}
				}
			}
		}
		return tempFqRes;
	}

	/**
	 * 选择舱位后需更新 FlightQueryResponse-FlightInfo，其中包含了所选舱位的信息
	 * 更新的主要内容如下 1 FlightInfo中除了listCabins，其余信息均保持不变 2
	 * FlightInfo中的listCabins只保留所选舱位等级的CabinInfo, 没有该等级舱位的航班被去掉
	 * 
	 * @param fqResponse
	 * @param classType
	 * @return
	 */
	public ArrayList<FlightInfo> rebuildFlightInfos(
			ArrayList<FlightInfo> fqResponse, String classType) {

		ArrayList<FlightInfo> tempFqResponse = new ArrayList<FlightInfo>();

		for (FlightInfo flightInfo : fqResponse) {

			/** step 1 */
			FlightInfo tempFlightInfo = new FlightInfo(flightInfo.getOrgcity(),
					flightInfo.getDestcity(), flightInfo.getOrgdate(),
					flightInfo.getOrgtime(), flightInfo.getDesttime(),
					flightInfo.getFlightNo(), flightInfo.getPlantype(),
					flightInfo.getFueltax(), flightInfo.getChildFueltax(),
					flightInfo.getAirporttax(), flightInfo.getIsShare(),
					flightInfo.getIsstop(), flightInfo.getYprice(),
					flightInfo.getChildYprice(), flightInfo.listCabins,
					flightInfo.getClassName(), flightInfo.getDepTerm(),
					flightInfo.getArrTerm(), flightInfo.getAllCabinStr());

			/** step 2 */

			boolean isCabinAvailable = false;

			int cabinCount = tempFlightInfo.listCabins.size();

			List<CabinInfo> tempCabinInfos = new ArrayList<CabinInfo>();
			// ECONOMY keeps cabins of type 1 and BUSINESS keeps cabins of type 2. Any other
			// classType keeps nothing, so every flight is dropped. A null cabin type throws.
			if (classType.equals("ECONOMY")) {
				for (int i = 0; i < cabinCount; i++) {
					if (tempFlightInfo.listCabins.get(i).getCabinType()
							.equals("1")) {
						tempCabinInfos.add(tempFlightInfo.listCabins.get(i));
						isCabinAvailable = true;
					}
				}
			} else if (classType.equals("BUSINESS")) {
				for (int i = 0; i < cabinCount; i++) {
					if (tempFlightInfo.listCabins.get(i).getCabinType()
							.equals("2")) {
						tempCabinInfos.add(tempFlightInfo.listCabins.get(i));
						isCabinAvailable = true;
					}
				}
			}

			// Flights with no cabin of the chosen class are left out of the result.
			if (isCabinAvailable) {
				tempFlightInfo.listCabins = tempCabinInfos;
				tempFqResponse.add(tempFlightInfo);
			}
		}

		return tempFqResponse;
	}

	/**
	 * 将 yyyy-MM-dd HH:mm 格式的时间转换为 yyyyMMddHHmm 数值
	 * 
	 * @param times
	 * @return
	 */
	public static Double transTimetoInt(String times) {

		// Concatenates the digits, so yyyy-MM-dd HH:mm becomes the number yyyyMMddHHmm and later
		// times give larger values. Seconds after HH:mm are ignored, and input without a space
		// throws.
		String date = times.split(" ")[0];
		String time = times.split(" ")[1];

		String yyyy = date.split("-")[0];
		String mm = date.split("-")[1];
		String dd = date.split("-")[2];
		String hh = time.split(":")[0];
		String mim = time.split(":")[1];

		String finalStr = yyyy + mm + dd + hh + mim;

		// Returns a Double because the 12-digit value does not fit in an int.
		return Double.parseDouble(finalStr);
	}

	/**
	 * 去掉开头为0字符
	 * 
	 * @param str
	 * @return
	 */
	public static String eliminateZero(String str) {
		// Removes the colon and strips up to three leading zeros: 08:30 becomes 0830 and then 830,
		// 00:05 becomes 0005 and then 5, and 00:00 gives 0. The time sorts then pass the result to
		// Integer.parseInt. Only the first two colon-separated parts are kept.
		if (str.contains(":")) {
			str = str.split(":")[0] + str.split(":")[1];
		}

		if (str.startsWith("000")) {
			return str.substring(3);
		} else if (str.startsWith("00")) {
			return str.substring(2);
		} else if (str.startsWith("0")) {
			return str.substring(1);
		} else {
			return str;
		}
	}

	/**
	 * 根据时间对返回的数据进行降序排序(晚的在前)
	 * 
	 * @param fqResponse
	 *            需要排序的航班
	 * @return
	 */
	public ArrayList<FlightInfo> sortByTimeDown(ArrayList<FlightInfo> fqResponse) {
		// In-place exchange sort, latest departure first, using the HHmm number from
		// eliminateZero. Both times are parsed again for every pair, and a non-numeric time
		// throws.
		for (int i = 0; i < fqResponse.size(); i++) {
			for (int j = i + 1; j < fqResponse.size(); j++) {

				int time1 = Integer.parseInt(eliminateZero(fqResponse.get(i)
						.getOrgtime()));
				int time2 = Integer.parseInt(eliminateZero(fqResponse.get(j)
						.getOrgtime()));
				FlightInfo temp = fqResponse.get(i);
				if (time1 < time2) {
					fqResponse.set(i, fqResponse.get(j));
					fqResponse.set(j, temp);
				}
			}
		}
		return fqResponse;
	}

	/**
	 * 根据时间对返回的数据进行升序排序(早的在前)
	 * 
	 * @param fqResponse
	 *            需要排序的航班
	 * @return
	 */
	public ArrayList<FlightInfo> sortByTimeUp(ArrayList<FlightInfo> fqResponse) {
		// Same loop as sortByTimeDown with the comparison reversed, so the earliest departure
		// comes first.
		for (int i = 0; i < fqResponse.size(); i++) {
			for (int j = i + 1; j < fqResponse.size(); j++) {
				int time1 = Integer.parseInt(eliminateZero(fqResponse.get(i)
						.getOrgtime()));
				int time2 = Integer.parseInt(eliminateZero(fqResponse.get(j)
						.getOrgtime()));
				FlightInfo temp = fqResponse.get(i);
				if (time1 > time2) {
					fqResponse.set(i, fqResponse.get(j));
					fqResponse.set(j, temp);
				}
			}
		}
		return fqResponse;
	}

	/**
	 * 设置最低价机票位于首位
	 * 
	 * @param fqResponse
	 *            需要排序的航班
	 * @return
	 */
	public ArrayList<FlightInfo> setLowestPriceFlightToTop(
			ArrayList<FlightInfo> fqResponse) {
		// Domestic counterpart of setLowestPriceFlightToTopInter, using the first cabin's
		// getFprice as the price. A flight with an empty cabin list throws.
		if (fqResponse.isEmpty()) {
			return fqResponse;
		}
		ArrayList<FlightInfo> tempList = new ArrayList<FlightInfo>();
		double lowestPrice = Double.parseDouble(
				fqResponse.get(0).listCabins.get(0).getFprice());
		for (int i = 0; i < fqResponse.size(); i++) {
			double price = Double.parseDouble(
					fqResponse.get(i).listCabins.get(0).getFprice());
			if (price < lowestPrice) {
				lowestPrice = price;
			}
		}

		for (int i = 0; i < fqResponse.size(); i++) {
			FlightInfo flightInfo = fqResponse.get(i);
			String priceStr =
			flightInfo.listCabins.get(0).getFprice();
			double price = Double.parseDouble(priceStr);
			if (price == lowestPrice) {
				// 取得所有最低价格机票
				tempList.add(flightInfo);
			}
		}
		// 对最低价格机票进行降序排序
		tempList = sortByTimeDown(tempList);
		// 从源数据移除所有最低的价格机票set到首位(降序取出setToTop为升序)
		for (FlightInfo flightInfo : tempList) {
			fqResponse.remove(flightInfo);
		}

		for (FlightInfo flightInfo : tempList) {
			fqResponse.add(0, flightInfo);
		}
		return fqResponse;

	}

	/**
	 * 根据价格对返回的数据进行降序排序(高价位在前)
	 * 
	 * @param fqResponse
	 *            需要排序的航班
	 * @return
	 */
	public ArrayList<FlightInfo> sortByPriceDown(
			ArrayList<FlightInfo> fqResponse) {
		// In-place exchange sort on the first cabin's getFprice, highest first. Unlike the
		// international sortByPrice, an empty or non-numeric price throws here.
		for (int i = 0; i < fqResponse.size(); i++) {
			for (int j = i + 1; j < fqResponse.size(); j++) {
				double p1 = Double
						.parseDouble(
								fqResponse.get(i).listCabins.get(0).getFprice());
				double p2 = Double
						.parseDouble(
								fqResponse.get(j).listCabins.get(0).getFprice());
				FlightInfo temp = fqResponse.get(i);
				if (p1 < p2) {
					fqResponse.set(i, fqResponse.get(j));
					fqResponse.set(j, temp);
				}
			}
		}
		return fqResponse;

	}

	/**
	 * 根据价格对返回的数据进行升序排序(低价位在前)
	 * 
	 * @param fqResponse
	 *            需要排序的航班
	 * @return
	 */
	public ArrayList<FlightInfo> sortByPriceUp(ArrayList<FlightInfo> fqResponse) {
		// Same as sortByPriceDown with the comparison reversed, so the lowest price comes first.
		for (int i = 0; i < fqResponse.size(); i++) {
			for (int j = i + 1; j < fqResponse.size(); j++) {
				double p1 = Double.parseDouble(fqResponse.get(i).listCabins
						.get(0).getFprice());
				double p2 = Double.parseDouble(fqResponse.get(j).listCabins
						.get(0).getFprice());
				FlightInfo temp = fqResponse.get(i);
				if (p1 > p2) {
					fqResponse.set(i, fqResponse.get(j));
					fqResponse.set(j, temp);
				}

			}
		}
		return fqResponse;

	}
	
	/**
	 * 按航段数过滤: isDirect为true时保留两段的航班, 否则保留一段的航班
	 */
	public ArrayList<OriginDestinationOption> filterOriginDestinationOptionsByFlightType(
			ArrayList<OriginDestinationOption> interResponse,boolean isDirect) {
		
		ArrayList<OriginDestinationOption> tempInterRes = new ArrayList<OriginDestinationOption>();
		// Options with zero segments, or with three or more, are dropped whichever value isDirect
		// has.
		for (OriginDestinationOption flightInfo : interResponse) {
			if(isDirect==true){
				if(flightInfo.flightSegments.size()==2){
					tempInterRes.add(flightInfo);
				}
			}else{
				if(flightInfo.flightSegments.size()==1){
					tempInterRes.add(flightInfo);
				}
			}
		}
		return tempInterRes;
	}

	/**
	 * 根据飞行时间进行排序
	 * 
	 * @param tripDate
	 * @param fqResponse
	 * @param isUp
	 * @return
	 */
	public ArrayList<FlightInfo> sortByFlightTime(String tripDate,
			ArrayList<FlightInfo> fqResponse, final boolean isUp) {

		for (int i = 0; i < fqResponse.size(); i++) {
			for (int j = i + 1; j < fqResponse.size(); j++) {
				FlightInfo flightInfo1 = fqResponse.get(i);
				FlightInfo flightInfo2 = fqResponse.get(j);

				// Departure is built from tripDate plus getOrgtime, but arrival uses getOrgdate
				// plus getDesttime. The two dates must describe the same day for the minute
				// difference to reflect the flight length, and both strings must fit yyyy-MM-dd
				// HH:mm.
				String departureDateTime1 = tripDate + " "
						+ flightInfo1.getOrgtime();
				String arrivalDateTime1 = flightInfo1.getOrgdate() + " "
						+ flightInfo1.getDesttime();

				String departureDateTime2 = tripDate + " "
						+ flightInfo2.getOrgtime();
				String arrivalDateTime2 = flightInfo2.getOrgdate() + " "
						+ flightInfo2.getDesttime();

				int time1 = DateUtils.timeSubtractMinute(departureDateTime1,
						arrivalDateTime1, "yyyy-MM-dd HH:mm");
				int time2 = DateUtils.timeSubtractMinute(departureDateTime2,
						arrivalDateTime2, "yyyy-MM-dd HH:mm");

				if (isUp) {
					if (time1 > time2) {
						fqResponse.set(i, flightInfo2);
						fqResponse.set(j, flightInfo1);
					}
				} else {
					if (time1 < time2) {
						fqResponse.set(i, flightInfo2);
						fqResponse.set(j, flightInfo1);
					}
				}
			}
		}
		return fqResponse;
	}

	/**
	 * 更改货币符号
	 * 
	 * @return
	 */
	public String transferCurrencyCode(String currencyCode) {

		// Only CNY, in any case, becomes the ￥ sign. Other codes pass through unchanged, and a
		// null code throws.
		if (currencyCode.equalsIgnoreCase("CNY")) {
			currencyCode = "￥";
		}

		return currencyCode;
	}

	/**
	 * 转换乘客类型
	 * 
	 * @return
	 */
	public String transferPassengerType(Context context, String passengerType) {

		// ADT or 0, and CHD or 1, map to localized labels. The letter codes ignore case, and any
		// other value is returned unchanged.
		if (passengerType.equalsIgnoreCase("ADT")
				|| passengerType.equals("0")) {
			passengerType = context.getString(R.string.application_guide_238);
		} else if (passengerType.equalsIgnoreCase("CHD")
				|| passengerType.equals("1")) {
			passengerType = context.getString(R.string.application_guide_239);
		}

		return passengerType;
	}

	/**
	 * 生成自定义字体大小的提示文本
	 * 
	 * @return
	 */
	public SpannedString getCustomSizeHint(String hintInfo, int size) {
		SpannableString spanHint = new SpannableString(hintInfo);
		// The second argument true makes size a density-independent pixel value. The span covers
		// the whole text, and the SpannedString wrapper returns an immutable copy.
		AbsoluteSizeSpan span = new AbsoluteSizeSpan(size, true);
		spanHint.setSpan(span, 0, spanHint.length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return new SpannedString(spanHint);
	}

	/**
	 * 更改地区码
	 * 
	 * @return
	 */
	public String transferAreaCode(String areaCode) {

		// Adds a leading + only when it is missing: 44 becomes +44, +44 stays the same, and an
		// empty code becomes just +.
		if (!areaCode.startsWith("+")) {
			areaCode = "+" + areaCode;
		}

		return areaCode;
	}

}
