/*
 * Builds HTTP GET URLs for flight status, airport traffic, exchange rates and travel-guide search,
 * sends each through the shared GlobalUtils helper, and turns the response text into beans, string
 * lists or status codes. One instance is created lazily by getInstance and keeps the first Context
 * it receives; that context supplies resource strings, device and member data, and the files
 * directory. Each method is independent: it builds its own URL, makes one request and parses the
 * result. Failure is mostly reported by returning null or an error code rather than by throwing.
 * The three search methods share queryBaseUrl, which the constructor reads from resources once.
 */
package com.zentevio.apps.traveltools.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.zentevio.apps.R;
import com.zentevio.apps.checkin.utils.GlobalCache;
import com.zentevio.apps.checkin.utils.GlobalUtils;
import com.zentevio.apps.checkin.utils.JsonUtils;
import com.zentevio.apps.member.utils.StringUtil;
import com.zentevio.apps.member.utils.MemberState;
import com.zentevio.apps.traveltools.bean.AirportBusDetail;
import com.zentevio.apps.traveltools.bean.AirportPhone;
import com.zentevio.apps.traveltools.bean.AirportSubwayDetail;
import com.zentevio.apps.traveltools.bean.FlightDynamicsResponse;
import com.zentevio.apps.traveltools.bean.FlightStatus;
import com.zentevio.apps.traveltools.bean.FlightStatusResponse;
import com.zentevio.apps.traveltools.bean.PostInfo;
import com.zentevio.apps.traveltools.bean.PostInfoAndNum;
import com.zentevio.apps.utils.SystemUtils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class QueryUtil {
	
	/**
	 * Held for the life of the singleton; it supplies resources, device identifiers, member state
	 * and the files directory to every request.
	 */
	private Context context = null;
	public static final String TAG = "QueryUtil";
	
	private GlobalUtils globalUtils = null;
	/**
	 * queryNum, queryPostList and queryPostDetail append mod=... directly to this value, so it
	 * must already end where a query parameter can follow.
	 */
	private String queryBaseUrl = null;
	private static QueryUtil instance = null;
	
	private QueryUtil(Context context) {
		this.context = context;
		/**搜索服务器地址
		 */
		queryBaseUrl = this.context.getString(R.string.query_base_url);
		
		globalUtils = GlobalUtils.getGlobalUtils();
	}
	
	/**
	 * The instance is created on the first call only; later calls return it and ignore their
	 * context argument, so every request uses the context from the first call.
	 */
	public static QueryUtil getInstance(Context context){
		if(instance == null) {
			instance = new QueryUtil(context);
		}
		return instance;
	}
	
	/**
	 * Refusing clone keeps the singleton from being copied.
	 */
	@Override
	protected Object clone() throws CloneNotSupportedException {
		throw new CloneNotSupportedException();
	}

	/** 请求航班动态信息
	 * 
	 * 
	 * url=FleetWatchFactory/FleetWatchFactoryServlet 
	 * 参数：
	 * Arr 到达站
	 * Dep 起飞站
	 * EDate---------结束日期
	 * Fltid----------航班号
	 * SDate--------- 开始日期
	 * 
	 * @param fleetWatchMode 航班动态bean
	 * @return
	 */
	public String getFly(FlightStatus fleetWatchMode) {
		// Field values are concatenated without URL encoding, so they must already be valid in a
		// query string. The raw response text from httpGet is returned unparsed.
		String url= "http://order.booking.example:8080/FleetWatchFactory/FleetWatchFactoryServlet?"
				+ "arr="+fleetWatchMode.Arr
				+ "&dep="+fleetWatchMode.Dep
				+ "&edate="+fleetWatchMode.EDate
				+ "&fltid="+fleetWatchMode.Fltid
				+ "&sdate="+fleetWatchMode.SDate;
		
				return globalUtils.httpGet(url);
	}
	
	/**
	 * 新旧航班动态转接
	 * @param flightStatus
	 * @return
	 */
	public FlightDynamicsResponse getFly2(FlightStatus flightStatus){
		// Queries the dynamics endpoint with EDate as the flight date. resultCode, message and
		// viewMessage are filled from the nested result object, and flightStatusResponses from
		// flightList. A JSONException is only printed, so whatever was parsed before it is still
		// returned. A null response is replaced by a fixed error marker.
		FlightDynamicsResponse flightDynamicsResponse=new FlightDynamicsResponse();
		MemberState mstate = MemberState.current(context);
		String deviceUid = SystemUtils.getDeviceUid(context);
		// Guests are identified by the device UID, which is also sent as ClientToken. A logged-in
		// member sends their login name instead.
		String memberId = deviceUid;
		if (mstate.isLogin(context)) {
			memberId = mstate.getLoginName();
		}
		String clientIp="";
		StringBuffer urlBuffer=new StringBuffer();
		urlBuffer.append("http://tbs.booking.example");
		urlBuffer.append("/rest/flight/dynamics?");
		urlBuffer.append("fdate=");
		urlBuffer.append(flightStatus.EDate);
		urlBuffer.append("&fno=");
		urlBuffer.append(flightStatus.Fltid);
		urlBuffer.append("&dpt=");
		urlBuffer.append(flightStatus.Dep);
		urlBuffer.append("&arr=");
		urlBuffer.append(flightStatus.Arr);
		urlBuffer.append("&channelCode=");
		urlBuffer.append("1001");
		urlBuffer.append("&channelUser=");
		urlBuffer.append("travelbud");
		urlBuffer.append("&channelPwd=");
		urlBuffer.append("CHANNEL_PASSWORD");
		urlBuffer.append("&macAddress=");
		urlBuffer.append(SystemUtils.getMacAddress(context));
		urlBuffer.append("&clientIp=");
		urlBuffer.append(clientIp);
		urlBuffer.append("&ClientToken=");
		urlBuffer.append(SystemUtils.getDeviceUid(context));
		urlBuffer.append("&device=");
		urlBuffer.append("android");
		urlBuffer.append("&memberId=");
		urlBuffer.append(memberId);
		urlBuffer.append("&language=");
		urlBuffer.append(SystemUtils.getLanguageEnvironment(context));
		urlBuffer.append("&osVersion=");
		urlBuffer.append(Build.VERSION.RELEASE);
		urlBuffer.append("&deviceModel=");
		urlBuffer.append(Build.DEVICE);
		urlBuffer.append("&deviceName=");
		urlBuffer.append(Build.MANUFACTURER);
		// cellLocation is sent with an empty value, and the next append starts the following
		// parameter directly.
		urlBuffer.append("&cellLocation=");
		urlBuffer.append("&appVersion=");
		urlBuffer.append(SystemUtils.getAppVersion(context));
		
		
		String url=urlBuffer.toString();
		
		System.out.println("url-->"+url);
		
		String strResult = globalUtils.httpGet(url);
		System.out.println("strResult-->"+strResult);
		if (strResult != null) {
			try {
				JSONObject json = new JSONObject(strResult);
				if (!json.isNull("result")) {
					JSONObject resultJson=json.getJSONObject("result");
					flightDynamicsResponse.resultCode = JsonUtils.getJsonStringByKey(resultJson,"resultCode");
					flightDynamicsResponse.message = JsonUtils.getJsonStringByKey(resultJson,"message");
					flightDynamicsResponse.viewMessage = JsonUtils.getJsonStringByKey(resultJson,"viewMessage");
				}
				if(!json.isNull("flightList")){
					String flightStatusJsonString=json.getJSONArray("flightList").toString();
					Gson gson=new Gson();
					// Gson maps the flightList array onto FlightStatusResponse[]. Without a
					// flightList key this field keeps its default.
					flightDynamicsResponse.flightStatusResponses=gson.fromJson(flightStatusJsonString, FlightStatusResponse[].class);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else {
			// With no response, resultCode holds the literal text resultCode and message holds the
			// localized process_error string.
			flightDynamicsResponse.resultCode = "resultCode";
			flightDynamicsResponse.message = context.getString(R.string.process_error);
			flightDynamicsResponse.viewMessage = "";
		}
		return flightDynamicsResponse;
	}
	
	
	/** 请求航班动态信息
	 * 
	 * 参数：
	 * Arr 到达站
	 * Dep 起飞站
	 * Fltid----------航班号
	 * SDate--------- 开始日期
	 * 
	 * @param flightStatus 航班动态bean
	 * @return
	 */
	public FlightDynamicsResponse getFlight(FlightStatus flightStatus){
		// Picks one of two search endpoints, signs the request, and fills code, message and the
		// FlightStatus list. Top-level code and message are read with optString, so missing keys
		// become empty strings. A null response sets code to -1 with the process_error message.
		FlightDynamicsResponse flightDynamicsResponse=new FlightDynamicsResponse();
		MemberState mstate = MemberState.current(context);
		String deviceUid = SystemUtils.getDeviceUid(context);
		String memberId = deviceUid;
		if (mstate.isLogin(context)) {
			memberId = mstate.getLoginName();
		}
        StringBuffer urlBuffer=new StringBuffer();
        urlBuffer.append("http://tbs.booking.example");
        // If Fltid and Arr both pass StringUtil.valid, the request goes to searchPreambleFlight.
        // If either fails, it goes to searchFlightStaus.
        urlBuffer.append((StringUtil.valid(flightStatus.Fltid) && StringUtil.valid(flightStatus.Arr))
        		?"/rest/preambleFlight/searchPreambleFlight?":"/rest/preambleFlight/searchFlightStaus?");
        urlBuffer.append("fdate=");
        // fdate carries SDate here, while the signature below is built from EDate.
        urlBuffer.append(flightStatus.SDate);
        urlBuffer.append("&sign=");
        // The signature input is Dep, Arr, Fltid, EDate, memberId and a fixed suffix joined with
        // no separator, then run through StringUtil.encrypt. A null field joins as the text null.
        // For example, Dep DEP, Arr ARR and an empty Fltid give DEPARR followed by EDate, memberId
        // and the suffix.
        String sign=flightStatus.Dep+flightStatus.Arr+flightStatus.Fltid+flightStatus.EDate+memberId+"SIGN_SALT";
        urlBuffer.append(StringUtil.encrypt(sign));
        urlBuffer.append("&auth.memberId=");
        urlBuffer.append(memberId);
        urlBuffer.append("&auth.channelCode=");
        urlBuffer.append("1001");
        urlBuffer.append("&auth.channelUser=");
        urlBuffer.append("travelbud");
        urlBuffer.append("&auth.channelPwd=");
        urlBuffer.append("CHANNEL_PASSWORD");
        urlBuffer.append("&auth.macAddress=");
        urlBuffer.append(SystemUtils.getMacAddress(context));
        urlBuffer.append("&auth.clientIp=");
        urlBuffer.append("");
        urlBuffer.append("&auth.ClientToken=");
        urlBuffer.append(SystemUtils.getDeviceUid(context));
        urlBuffer.append("&auth.device=");
        urlBuffer.append("android");
        urlBuffer.append("&auth.language=");
        urlBuffer.append(SystemUtils.getLanguageEnvironment(context));
    	urlBuffer.append("&auth.osVersion=");
    	urlBuffer.append(Build.VERSION.RELEASE);
    	urlBuffer.append("&auth.deviceModel=");
    	urlBuffer.append(Build.DEVICE);
    	urlBuffer.append("&auth.deviceName=");
    	urlBuffer.append(Build.MANUFACTURER);
    	urlBuffer.append("&auth.cellLocation=");
    	urlBuffer.append("");
    	urlBuffer.append("&auth.appVersion=");
    	urlBuffer.append(SystemUtils.getAppVersion(context));
    	// Both branches send dpt, arr and flag; only fno differs, carrying the flight number when
    	// valid and an empty value otherwise. flag is 2 when isInter is true and 1 otherwise.
    	if(StringUtil.valid(flightStatus.Fltid)) {
    		urlBuffer.append("&fno="+flightStatus.Fltid);
    		urlBuffer.append("&dpt="+flightStatus.Dep);
    		urlBuffer.append("&arr="+flightStatus.Arr);
    		urlBuffer.append("&flag="+(flightStatus.isInter?"2":"1"));
    	}else{
    		urlBuffer.append("&fno=");
    		urlBuffer.append("&dpt="+flightStatus.Dep);
    		urlBuffer.append("&arr="+flightStatus.Arr);
    		urlBuffer.append("&flag="+(flightStatus.isInter?"2":"1"));
    	}
		
		
		String url=urlBuffer.toString();
		
		System.out.println("url-->"+url);
		
		String strResult = globalUtils.httpGet(url);
		System.out.println("strResult-->"+strResult);
		if (strResult != null) {
			try {
				JSONObject json = new JSONObject(strResult);
				String code = json.optString("code");
				String message = json.optString("message");
				flightDynamicsResponse.code = code;
				flightDynamicsResponse.message = message;
				
				if(!json.isNull("flightList")){
					// fastjson parses the flightList text into FlightStatusResponse objects. The
					// field is left untouched when flightList is absent or null.
					flightDynamicsResponse.FlightStatus = JSON.parseArray(json.optString("flightList"), FlightStatusResponse.class);
				}
				
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else {
			flightDynamicsResponse.code = "-1";
			flightDynamicsResponse.message = context.getString(R.string.process_error);
		}
		return flightDynamicsResponse;
	}
	
	/**
	 * 返回格式
	 * 标题--电话--id
	 * @param airport 机场
	 * @return
	 */
	public ArrayList<String> getAirportPhone(String airport) {
		// Each entry is a display name, telephone and id joined by two hyphens, for example
		// T1--12345--7. The display name is looked up in the cached airport map by the record's
		// name, and a name missing from the map appears as null. Returns null when the request
		// fails or the body has no content array.
		ArrayList<String> list = new ArrayList<String>();
		String baseUrl = context.getString(R.string.airport_traffic_base_url);
		String url = baseUrl + "get_phone&airport=" + airport;
		String strResult = globalUtils.httpGet(url);
		if (strResult != null) {
			HashMap<String, String> airport_id_map = GlobalCache.getInstance(context).getAirportMap();
			String detail = null;
			try {
				detail = new JSONObject(strResult).getJSONArray("content").toString();
			} catch (JSONException e) {
				return null;
			}
			Gson gson = new Gson();
			AirportPhone[] bean_array = gson.fromJson(detail, AirportPhone[].class);
			for (int i = 0; i < bean_array.length; i++) {
				AirportPhone temp = bean_array[i];
				String item = new StringBuilder().append(airport_id_map.get(temp.name)).append("--").
						append(temp.tel).append("--").append(temp.id).toString();
				list.add(item);
			}
			return list;
		} else { // 失败区域
			return null;
		}
	}
	
	/**
	 * @param airport
	 * @return
	 */
	public AirportSubwayDetail[] getAirportSubway(String airport) {
		// Requests get_express for the given airport and maps content onto AirportSubwayDetail[].
		// A failed request or a body without a content array returns null.
		String baseUrl = context.getString(R.string.airport_traffic_base_url);
		String url = baseUrl + "get_express&airport=" + airport;
		Log.e("快轨url：", url);
		String strResult = globalUtils.httpGet(url);
		AirportSubwayDetail[] bean_array = null;
		if (strResult != null) {
			String detail = null;
			try {
				detail = new JSONObject(strResult).getJSONArray("content").toString();
			} catch (JSONException e) {
				return bean_array;
			}
			Gson gson = new Gson();
			bean_array = gson.fromJson(detail, AirportSubwayDetail[].class);
		}
		return bean_array;
	}
	
	/**
	 * 机场交通详情
	 * @param airportId 机场id
	 * @return
	 */
	public AirportBusDetail[] getAirportBus(String airportId) {
		// Same pattern as getAirportSubway, but it calls get_bus keyed by airport id and yields
		// AirportBusDetail[], or null on failure.
		String baseUrl = context.getString(R.string.airport_traffic_base_url);
		String url = baseUrl + "get_bus&id=" + airportId;
		Log.e("公交url：", url);
		String strResult = globalUtils.httpGet(url);
		AirportBusDetail[] bean_array = null;
		if (strResult != null) {
			String detail = null;
			try {
				detail = new JSONObject(strResult).getJSONArray("content").toString();
			} catch (JSONException e) {
				return bean_array;
			}
			Gson gson = new Gson();
			bean_array = gson.fromJson(detail, AirportBusDetail[].class);
		}
		return bean_array;
	}
	/**
	 * 获取外汇汇率信息
	 * @return 时间戳 name--数字
	 */
	public ArrayList<String> getRate() {
		// Fetches the latest rates and caches the body as latest.json in the app files directory.
		// When the request returns null, it falls back to that file. The result starts with the
		// timestamp, followed by one code--rate string per key of rates, for example [T, USD--1,
		// EUR--0.92]. Returns null when neither network nor cache gives data, or when rates or
		// timestamp is missing.
		InputStreamReader isr = null;
		BufferedReader br = null;
		StringWriter sw = null;
		ArrayList<String> list = new ArrayList<String>();
		JSONObject jsonAll = null;
		JSONObject items = null;
		String dataString = null;
		String filePath = context.getFilesDir().getPath() + "/latest.json";
		File file = new File(filePath);
		String url = "http://openexchangerates.org/api/latest.json?app_id=YOUR_OPENEXCHANGERATES_APP_ID";
		dataString = globalUtils.httpGet(url);
		if (dataString != null) {
			// 缓存最新汇率到本地文件
			BufferedWriter bw = null;
			// Copies the fresh body into the cache file in 1024-char chunks, overwriting the
			// previous copy. A write failure is only printed, and the fresh data is still parsed
			// below.
			try {
				bw = new BufferedWriter(new FileWriter(file));
				br = new BufferedReader(new StringReader(dataString));
				char[] buf = new char[1024];
				int len = 0;
				while((len = br.read(buf)) != -1) {
					bw.write(buf, 0, len);
				}
				bw.flush();
				br.close();
				bw.close();
			} catch (IOException ioe) {
				ioe.printStackTrace();
			}
		} else {
			// 网络失败时读取本地缓存
			try {
				// Without network data the cached copy is read back. If no cache exists yet, the
				// exception is printed and dataString stays null, so the method returns null.
				sw = new StringWriter();
				isr = new InputStreamReader(new FileInputStream(file));
				char[] buf = new char[1024];
				int len = 0;
				while ((len = isr.read(buf)) != -1) {
					sw.write(buf, 0, len);
				}
				dataString = sw.toString();
			} catch (Exception ioe) {
				ioe.printStackTrace();
			}
		}
		try {
			if (dataString != null) {
				jsonAll = new JSONObject(dataString);
				items = jsonAll.getJSONObject("rates");
				// The timestamp is always element 0, so rate entries start at index 1.
				list.add(new StringBuilder().append(jsonAll.getInt("timestamp")).toString());
				Iterator<String> it = items.keys();
				while(it.hasNext()) {
					String key = it.next();
					String value = items.getString(key);
					list.add(new StringBuilder().append(key).append("--").append(value).toString());
				}
			} else {
				list = null;
			}
		} catch (JSONException je) {
			Log.e(TAG, "json error: " + je.getMessage());
			list = null;
		}
		return list;
	}
	
	/**
	 * 查询各分类的数量
	 * @param type
	 * @param province
	 * @return 返回String 表示错误信息，或者为"0"
	 */
	public String queryNum(String type, String province, String city, ArrayList<HashMap<String,String>> data){
		// Asks the search server for per-category counts and appends one title/num map per
		// returned pair to the caller's data list. Type province adds the province, and type city
		// adds city plus province when it is non-null; any other type sends only mod and type. The
		// server's -1 or -2 is returned unchanged. Success returns 0, and no response or a parse
		// error returns -1.
		JsonReader reader = null;
		String strResult = null;
		String url = queryBaseUrl + "mod=num" + "&type=" + type;
		if (type.equals("province")) {
			url = url + "&province=" + province;
		} else if (type.equals("city")) {
			url = url + (province != null ? "&province=" + province : "") + "&city=" + city;
		}
		Log.i(TAG, "queryNum.url：" + (url != null ? url : "null"));
		strResult = globalUtils.httpGet(url);
		Log.i(TAG, "queryColonelList.strResult：" + (strResult != null ? strResult : "null"));
		if (strResult != null) {
			if (strResult.equals("-1") || strResult.equals("-2")) {
				return strResult;
			}
			try {
				// The body is read as a flat object of name to integer. For example, {"A":3} adds
				// title A with num 3 followed by the guide suffix. Entries added before a parse
				// error stay in data even though -1 is returned.
				reader = new JsonReader(new StringReader(strResult));
				reader.beginObject();
				while(reader.hasNext()) {
					String title = reader.nextName();
					int num = reader.nextInt();
					LinkedHashMap<String, String> item = new LinkedHashMap<String, String>();
					item.put("title", title);
					item.put("num", new StringBuilder().append(num).append("篇攻略").toString());
					data.add(item);
				}
				reader.endObject();
				return "0";
			} catch (Exception e) {
				Log.e(TAG, "解析搜索服务器返回的数据出错");
				return "-1";
			}
		} else {
			Log.e(TAG, "请求搜索服务器错误!");
			return "-1";
		}
	}

	/**
	 * 分页查询攻略列表,返回一个PostInfo数组
	 * @param searchType 查询方式(keyword或type)
	 * @param q 关键字
	 * @param type 分类
	 * @return
	 */
	public PostInfoAndNum queryPostList(String searchType, String q, String type, String province, String city, int start, int rows){
		// Runs a paged search by keyword or by type and returns the hits with the total numFound
		// and the requested start. Only the keyword is URL-encoded; type, province and city are
		// inserted as given. An unknown searchType, a -1 reply, no response or unparseable JSON
		// give null. A -2 reply gives an object with empty set to true.
		String strResult = null;
		String url = queryBaseUrl + "mod=search";
		if (searchType.equals("keyword")) {
			url = url + "&search_type=q&q=" + Uri.encode(q) + "&start=" + start + "&rows=" + rows;
		} else if (searchType.equals("type")) {
			url = url + "&search_type=type"
						+ "&type=" + type
						+ ( province != null ? "&province=" + province : "" )
						+ "&city=" + city
						+ "&start=" + start
						+ "&rows=" + rows;
		} else {
			return null;
		}
		Log.i(TAG, "queryPostList.url：" + (url != null ? url : "null"));
		strResult = globalUtils.httpGet(url);
		Log.i(TAG, "queryPostList.strResult：" + (strResult != null ? strResult : "null"));
		if (strResult != null) {
			if (strResult.equals("-1")) {
				return null;
			}
			if (strResult.equals("-2")) {
				PostInfoAndNum piaan = new PostInfoAndNum();
				piaan.empty = true;
				return piaan;
			}
		} else {
			Log.e(TAG, "请求搜索服务器错误!");
			return null;
		}
		int num = 0;
		JSONObject js = null;
		String postList = null;
		try {
			// Hits are read from response.docs and the total from response.numFound; any missing
			// key returns null.
			js = new JSONObject(strResult);
			js = js.getJSONObject("response");
			num = js.getInt("numFound");
			postList = js.getJSONArray("docs").toString();
		} catch(JSONException e) {
			Log.e(TAG, "解析搜索服务器返回的数据出错");
			return null;
		}
		Gson gson = new Gson();
		PostInfo[] postinfo = gson.fromJson(postList, PostInfo[].class);
		PostInfoAndNum piaan = new PostInfoAndNum();
		piaan.postlist = postinfo;
		piaan.num = num;
		// start is copied from the argument, not from the server. For example, start 20 with rows
		// 10 places the next page at 30 while num exceeds 30.
		piaan.start = start;
		return piaan;
	}
	
	/**
	 * 查询帖子详情
	 * @param postId 帖子Id
	 * @return
	 */
	public String queryPostDetail(String postId) {
		// Returns the raw detail body for a post id. A -1 reply becomes null, and a failed request
		// also yields null.
		String strResult = null;
		String url = queryBaseUrl + "mod=view&id=" + postId;
		Log.i(TAG, "queryPostList.url：" + (url != null ? url : "null"));
		strResult = globalUtils.httpGet(url);
		Log.i(TAG, "queryPostList.strResult：" + (strResult != null ? strResult : "null"));
		if (strResult != null) {
			if (strResult.equals("-1")) {
				strResult = null;
			}
		} else {
			Log.e(TAG, "请求搜索服务器错误!");
		}
		return strResult;
	}
}
