/*
 * Shared helper for the check-in screens. It does plain HTTP GET and POST through Apache
 * HttpClient with 10-second timeouts, and turns city, nation, hotel-city and area-code lists into
 * display lists with header rows inserted. It merges flight days with custom trip entries by date,
 * filters and sorts flight results, flattens seat charts into grids, formats dates, and maps codes
 * to resource strings. The instance fields are only the two timeouts and the shared instance, so
 * apart from the HTTP helpers the methods work purely on their arguments. getDeviceUid hashes
 * through getMD5 and bytesToHex, and loadImage checks the loader's soft-reference cache before
 * starting a load.
 */
package com.zentevio.apps.checkin.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.widget.ImageView;

import com.zentevio.apps.R;
import com.zentevio.apps.bean.BaseConfig;
import com.zentevio.apps.bean.ChannelAuth;
import com.zentevio.apps.checkin.bean.AreaCode;
import com.zentevio.apps.checkin.bean.CabinInfo;
import com.zentevio.apps.checkin.bean.City;
import com.zentevio.apps.checkin.bean.CustomTripInfo;
import com.zentevio.apps.checkin.bean.FlightInfo;
import com.zentevio.apps.checkin.bean.FlightInfo1;
import com.zentevio.apps.checkin.bean.FlightInfos;
import com.zentevio.apps.checkin.bean.FlightQueryResponse;
import com.zentevio.apps.checkin.bean.HotelCity;
import com.zentevio.apps.checkin.bean.ItineraryInfos;
import com.zentevio.apps.checkin.bean.Nation;
import com.zentevio.apps.checkin.bean.Seat;
import com.zentevio.apps.checkin.bean.SeatChartResponse;
import com.zentevio.apps.checkin.bean.SeatRow;
import com.zentevio.apps.checkin.bean.TripInfo;
import com.zentevio.apps.member.bean.Bank;
import com.zentevio.apps.schedule.bean.AirLine;
import com.zentevio.apps.schedule.bean.FlightSegment;
import com.zentevio.apps.schedule.bean.OriginDestinationOption;
import com.zentevio.apps.schedule.bean.PricingInfo;
import com.zentevio.apps.utils.FlightDB;
import com.zentevio.apps.utils.LocaleUtils;
import com.zentevio.apps.utils.SystemUtils;

import java.io.UnsupportedEncodingException;
import java.lang.ref.SoftReference;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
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

import unnamed.AreaCodeComparator;
import unnamed.DepartTimeComparator;
import unnamed.ImageViewCallback;

public class GlobalUtils
{
	public static final String TAG = "GlobalUtils";
	
	/**
	 * Milliseconds. setSoTimeout limits how long a read may wait for data. Every client built in
	 * getLatestAppUrl, httpGet and httpPost uses this value.
	 */
	private final int socketTimeout = 10000;// 设置等待数据超时时间10秒钟
	/**
	 * Milliseconds allowed to establish the TCP connection. It is applied together with
	 * socketTimeout to each new client.
	 */
	private final int connectionTimeout = 10000;
	
	/**
	 * Created on the first call to getGlobalUtils. The public constructor can still produce
	 * separate instances, but they hold no state besides the two constant timeouts.
	 */
	private static GlobalUtils instance = null;
	
	
	
	public GlobalUtils(){

	}
	
	/**
	 * Creates the shared instance on first use and returns that same object on every later call.
	 */
	public static GlobalUtils getGlobalUtils() {
		if (instance == null) {
			instance = new GlobalUtils();
		}
		return instance;
	}
	
	/**
	 * Always throws, so the shared instance cannot be duplicated through clone.
	 */
	@Override  
    protected Object clone() throws CloneNotSupportedException {  
        throw new CloneNotSupportedException();  
    }  
	
	/**
	 * 获取当前软件的版本号
	 * @param context
	 * @return
	 */
	public String getVersion(Context context){
		// Stays empty if the package lookup throws NameNotFoundException, so callers get "" rather
		// than null.
		String versionName = "";
		
		try {
			versionName = context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0).versionName;// 获取版本号
			Log.i(TAG,"versionname="+versionName);
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
		
		return versionName;
	}
	
	/**
	 * Builds the URL as the R.string.latestAppUrl text followed directly by version, with no
	 * separator added, and GETs it. It returns the body only when the status is 200 and the body
	 * is not empty, "-1" or "-2". Every other status, body or exception returns null.
	 */
	public String getLatestAppUrl(Context context,String version) {
		String url = new StringBuilder().append(context.getString(R.string.latestAppUrl)).append(version).toString();
		Log.i(TAG, "getLatestAppUrl="+url);
		HttpGet httpGet = new HttpGet(url);
	
		try {
			// A new client is built for each call, so no connection or setting carries over
			// between calls.
			HttpParams p=new BasicHttpParams();
			HttpConnectionParams.setConnectionTimeout(p, connectionTimeout);
			HttpConnectionParams.setSoTimeout(p, socketTimeout);
			HttpClient httpclient = new DefaultHttpClient(p);

			HttpResponse response = httpclient.execute(httpGet);
			int responseCode = response.getStatusLine().getStatusCode();
			if (responseCode == HttpStatus.SC_OK) {
				String result = EntityUtils.toString(response.getEntity());
				// The empty, "-1" and "-2" answers all collapse into the null return below.
				// Callers therefore only ever see null or a body that passed these checks.
				if (result != null
						&& !result.equalsIgnoreCase("")
						&& !result.equalsIgnoreCase("-1") 
						&& !result.equalsIgnoreCase("-2")) {
					return result;
				}
			} else {
				Log.e(TAG, "请求更新服务器错误!");
			}
		} catch (Exception e) {
			Log.e(TAG, e.getMessage(), e);
			if (httpGet != null) {
				// Aborting releases the connection held by the failed request.
				httpGet.abort();
			}
		}
		return null;
	}
	
	/**
	 * http get请求
	 * @param url
	 * @return
	 */
	public String httpGet(String url){
		// Returns the response body for status 200. Any other status, or any exception including
		// timeouts, returns null after logging, with no retry, so callers must null-check.
		String result=null;
		HttpGet request=null;
		try{
			request = new HttpGet(url);
			
			HttpParams p=new BasicHttpParams();
			HttpConnectionParams.setConnectionTimeout(p, connectionTimeout);
			HttpConnectionParams.setSoTimeout(p, socketTimeout);
			HttpClient client = new DefaultHttpClient(p);
		

			HttpResponse response = client.execute(request);

			if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				result = EntityUtils.toString(response.getEntity());
			} else {
				Log.e(TAG, "GET请求错误!");
			}
		}catch (Exception e) {

			Log.e(TAG, e.getMessage(), e);
		}

		return result;
	}
	
	/**
	 * http post请求
	 * @param url
	 * @param params
	 * @return
	 */
	public String httpPost(String url,Map<String,String> params){
		// Sends params as a UTF-8 form body and follows the same contract as httpGet: the body on
		// 200, otherwise null after logging.
		String result=null;
		HttpPost request=null;
		try{
			
			request = new HttpPost(url);
			// createEntity's UnsupportedEncodingException is caught by the same handler as network
			// errors, so an encoding failure also yields null.
			request.setEntity(createEntity(params));

			HttpParams p=new BasicHttpParams();
			HttpConnectionParams.setConnectionTimeout(p, connectionTimeout);
			HttpConnectionParams.setSoTimeout(p, socketTimeout);
			HttpClient client = new DefaultHttpClient(p);

			HttpResponse response = client.execute(request);

			if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				result = EntityUtils.toString(response.getEntity());
			} else {
				Log.e(TAG, "Post请求错误!");
			}
		}catch (Exception e) {

			Log.e(TAG, e.getMessage(), e);
		} 
		return result;
	}
	
	/**
	 * Turns each map entry into a name/value pair in the key set's iteration order, which for a
	 * HashMap is unspecified. String.valueOf turns a null value into the text "null". The pairs
	 * are URL-encoded as UTF-8, so {q="a b"} becomes the body q=a+b.
	 */
	public static HttpEntity createEntity(Map<String, String> params) throws UnsupportedEncodingException {
		List<NameValuePair> list = new ArrayList<NameValuePair>();
		Set<String> set = params.keySet();
		for (Iterator<String> ite = set.iterator(); ite.hasNext();) {
			String key = ite.next();
			list.add(new BasicNameValuePair(key, String.valueOf(params.get(key))));
		}

		return new UrlEncodedFormEntity(list, HTTP.UTF_8);
	}
	
	/**
	 *  将数值格式化成含有Km和m单位的字符串, 如8.34Km 2.21Km 432.4m
	 * @param length
	 * @return
	 */
	public String formatDistance(String length){
		// The input is a distance in kilometres as text. Values of 1 or more keep up to two
		// decimals with "Km", for example "8.3" gives "8.3Km". Smaller values are multiplied by
		// 1000 and keep one decimal with "m", so "0.4324" gives "432.4m". Null returns null, and
		// non-numeric text throws NumberFormatException.
		String lenStr = null;
		if(length != null){
			DecimalFormat kmFormat = new DecimalFormat("#.##");
			DecimalFormat mFormat = new DecimalFormat("#.#");
			float f = Float.parseFloat(length);
			if(f >= 1){
				lenStr = kmFormat.format(f) + "Km";
			}else{
				f = f * 1000;
				lenStr = mFormat.format(f) + "m";
			}
		}
		return lenStr;
	}
	
	/**
	 * 对国家列表进行重新组装，热门和字母排列
	 * @param nationList
	 * @return
	 */
	public ArrayList<Nation> rebuildNationList(List<Nation> nationList){
		// Adds one "+" header, built with type 0, before the first entry whose type is 0. After
		// that it adds a "-" header, built with type 1, whenever a non-zero-type entry's first
		// letter differs from the last letter seen. Headers follow input order, so they group
		// correctly only when the type-0 entries come first and the rest are sorted by letter.
		ArrayList<Nation> wrapList = new ArrayList<Nation>();
		// Starts as "0" so that the first letter-grouped entry normally differs and gets a header.
		// Once a type-0 entry is seen it holds that entry's letter.
		String tempStr = "0";
		boolean isHotCity = false;
		for (int i = 0; i < nationList.size(); i++) {
			Nation nation = nationList.get(i);
			String firstLetter = nation.getFirstLetter();
			if(nation.getType() == 0){
				if(!isHotCity){
					wrapList.add(new Nation("", "+" + firstLetter, "", firstLetter, "", "", 0));
					isHotCity = true;
					tempStr = firstLetter;
				}
				wrapList.add(nation);
			}else{
				if(!firstLetter.equals(tempStr)){
					wrapList.add(new Nation("", "-" + firstLetter, "", firstLetter, "", "", 1));
					wrapList.add(nation);
					tempStr = firstLetter;
				}else{
					wrapList.add(nation);
				}
			}
		}
		
		return wrapList;
	}
	
	/**
	 * 按城市类型（热门、国际、附近）和首字母重新组装城市列表
	 * @param cityList
	 * @return
	 */
	public ArrayList<City> rebuildList(List<City> cityList){
		// Uses a different header rule for each city type. Each type-2 city gets its own "*"
		// header. A run of type-3 cities gets one "&" header, except when the run starts at index
		// 0. All type-0 cities share one "+" header. Every other city gets a "-" header when its
		// letter or its type differs from the previous city's.
		ArrayList<City> wrapList = new ArrayList<City>();
		
		boolean isHotCity = false;
		String tempStr = "0";
		int tempType = 0;
		for (int i = 0; i < cityList.size(); i++) {
			City city = cityList.get(i);
			String firstLetter = city.getCityFirstLetter();

			if(city.getCityType() == 2){//国际
				wrapList.add(new City("*", "", 2));
				wrapList.add(city);
			}else if(city.getCityType() == 3){//附近
				// The check of the previous element means only the first city of a consecutive
				// type-3 run gets the "&" header. Index 0 is skipped because there is no previous
				// element.
				if(i != 0){
					if(cityList.get(i - 1).getCityType() != 3){
						wrapList.add(new City("&", "", 3));
					}
				}
				wrapList.add(city);
				
			}else if(city.getCityType() == 0){//国内热门
				if(!isHotCity){
					wrapList.add(addCityIndex(firstLetter, true));
					isHotCity = true;
					tempStr = firstLetter;
				}
				wrapList.add(city);
			}else{
				// Comparing tempType too starts a new letter group when the type changes, for
				// example from type 0 to type 1, even if both cities start with the same letter.
				if(!firstLetter.equals(tempStr) || tempType != city.getCityType()){
					wrapList.add(addCityIndex(firstLetter, false));
					wrapList.add(city);
					tempStr = firstLetter;
				}else{
					wrapList.add(city);
				}
			}
			
			// Records the type of every city, including type 2 and type 3, so the next iteration
			// compares against the immediately preceding input city.
			tempType = city.getCityType();
		}
		
		return wrapList;
	}
	
	/**
	 * 根据CityFirstLetter对城市列表进行分组。
	 * @param cityList
	 * @return
	 */
	public ArrayList<City> rebuildProductCityList(List<City> cityList){
		// Adds one "-" header in front of each run of cities sharing a first letter. For letters
		// A, A, B the result is [-A, A1, A2, -B, B1]. The runs match the groups only if the input
		// is sorted by letter.
		ArrayList<City> wrapList = new ArrayList<City>();
		String tempStr = "0";
		for (int i = 0; i < cityList.size(); i++) {
			City city = cityList.get(i);
			String firstLetter = city.getCityFirstLetter();
			
			if(!firstLetter.equals(tempStr)){
				wrapList.add(addCityIndex(firstLetter, false));
				wrapList.add(city);
				tempStr = firstLetter;
			}else{
				wrapList.add(city);
			}
		}
		
		return wrapList;
	}
	
	/**
	 * Builds a header row. The first argument is the letter prefixed with "+" (hot) or "-"
	 * (other), the second is the bare letter, and the third is 0 for hot or 1 otherwise.
	 */
	public City addCityIndex(String str, boolean isHotCity){
		if(isHotCity){
			return new City("+" + str, str, 0);
		}else{
			return new City("-" + str, str, 1);
		}
	}
	
	
	/**
	 * 国内城市重新组建，加上拼音描述
	 * @param cityList
	 * @param py
	 * @param cityName
	 * @return
	 */
	public ArrayList<HotelCity> rebuildHotelCityList(List<HotelCity> cityList, String py, String cityName){
		// Works in two passes. The first pass adds a "+" header of type "0" and then every city
		// whose type is "0". The second pass adds every city again, hot ones included, under a "-"
		// header each time the first pinyin letter changes, compared ignoring case. An empty
		// pinyin throws StringIndexOutOfBoundsException at substring.
		ArrayList<HotelCity> wrapList = new ArrayList<HotelCity>();
		// Empty, so the first city of the second pass always gets a "-" header.
		String tempChar = "";
		
		wrapList.add(new HotelCity("+", "", "0"));
		//热门城市
		for (int j = 0; j < cityList.size(); j++) {
			HotelCity city = cityList.get(j);
			if(city.type.equals("0")){
				wrapList.add(city);
			}
		}
		for (int j = 0; j < cityList.size(); j++) {
			HotelCity city = cityList.get(j);
			String tempstr = city.pinyin.substring(0, 1);
			
			if(!tempstr.equalsIgnoreCase(tempChar)){
				wrapList.add(new HotelCity("-", city.pinyin, "1"));
				tempChar = tempstr;
			}

			wrapList.add(city);
			
			// A city whose pinyin matches py, or whose name matches cityName, ignoring case, is
			// also copied to the very front. Each later match is placed ahead of earlier ones.
			if(py.equalsIgnoreCase(city.pinyin) || cityName.equalsIgnoreCase(city.name)){
				// The city is inserted at 0 first and the "!" header of type "3" at 0 second, so
				// the header ends up directly above the city.
				wrapList.add(0, city);//建议城市，放在列表中
				wrapList.add(0, new HotelCity("!", city.pinyin, "3"));
			}
			
		}
		
		return wrapList;
	}
	
	/**
	 * 复制国际电话区号列表
	 * @param areaCodeList
	 * @return
	 */
	public ArrayList<AreaCode> rebuildAreaCodeList(List<AreaCode> areaCodeList){
		// Shallow copy: the new list holds the same AreaCode objects, so editing an element also
		// changes the caller's list.
		ArrayList<AreaCode> wrapList = new ArrayList<AreaCode>();
		
		int size = areaCodeList.size();
		for (int i = 0; i < size; i++) {
			wrapList.add(areaCodeList.get(i));
		}
		
		return wrapList;
	}
	
	/**
	 * 国际电话区号重新组装，热门和字母排列
	 * @param areaCodeList
	 * @return
	 */
	public ArrayList<AreaCode> rebuildAreaCodeList2(List<AreaCode> areaCodeList){
		
		// Four placeholder slots, in the fixed order CN, HK, MO, TW. A slot with no matching
		// country code stays an empty AreaCode.
		ArrayList<AreaCode> hotAreaCodeList = new ArrayList<AreaCode>();
		for(int i=0;i<4;i++){
			AreaCode hotAreaCode = new AreaCode();
			hotAreaCodeList.add(hotAreaCode);
		}
		
		ArrayList<AreaCode> wrapList = new ArrayList<AreaCode>();
		
		int size = areaCodeList.size();
		for (int i = 0; i < size; i++) {
			AreaCode areaCode = areaCodeList.get(i);
			// The matching entry is copied with its first letter set to "热门" for the hot block.
			// The original, unchanged, is still added to the sorted body below.
			if(areaCode.getCountry_code().equals("CN")){
				AreaCode AreaCodeCN = new AreaCode(areaCode);
				AreaCodeCN.setFirstLetter("热门");
				hotAreaCodeList.set(0, AreaCodeCN);
			}else if(areaCode.getCountry_code().equals("HK")){
				AreaCode AreaCodeHK = new AreaCode(areaCode);
				AreaCodeHK.setFirstLetter("热门");
				hotAreaCodeList.set(1, AreaCodeHK);
			}else if(areaCode.getCountry_code().equals("MO")){
				AreaCode AreaCodeMO = new AreaCode(areaCode);
				AreaCodeMO.setFirstLetter("热门");
				hotAreaCodeList.set(2, AreaCodeMO);
			}else if(areaCode.getCountry_code().equals("TW")){
				AreaCode AreaCodeTW = new AreaCode(areaCode);
				AreaCodeTW.setFirstLetter("热门");
				hotAreaCodeList.set(3, AreaCodeTW);
			}
			
			wrapList.add(areaCode);
			// wrapList is sorted with AreaCodeComparator after every add, so it is in comparator
			// order when the loop ends.
			Collections.sort(wrapList, new AreaCodeComparator(this));
		}
		
		// The four hot slots go in front of the sorted body, so the result always has size + 4
		// entries.
		wrapList.addAll(0, hotAreaCodeList);
		
		return wrapList;
	}
	
	/**
	 * 复制银行列表
	 * @param bankCodeList
	 * @return
	 */
	public ArrayList<Bank> rebuildBankCodeList(List<Bank> bankCodeList){
		// Shallow copy: the same Bank objects go into a new ArrayList in the same order.
		ArrayList<Bank> wrapList = new ArrayList<Bank>();
		int size = bankCodeList.size();
		for (int i = 0; i < size; i++) {
			wrapList.add(bankCodeList.get(i));
		}
		return wrapList;
	}
	
	/**
	 * 国际电话区号重新组装，按首字母分组
	 * @param areaCodeList
	 * @return
	 */
	public ArrayList<AreaCode> rebuildAreaCodeListEn(List<AreaCode> areaCodeList){
		// Adds a header before each element whose first letter differs from the previous input
		// element's. The header copies the element's fields, with the first letter prefixed by
		// "+". Letters A, A, B give [+A, A1, A2, +B, B1]. Element 0 always gets a header.
		ArrayList<AreaCode> wrapList = new ArrayList<AreaCode>();
		
		AreaCode areaCode = null;
		
		int size = areaCodeList.size();
		for (int i = 0; i < size; i++) {
			areaCode = areaCodeList.get(i);
			
			AreaCode temp = null;
			if(i != 0){
				temp = areaCodeList.get(i -1);
			}
			
			String firstLetter = areaCode.getFirstLetter();
			if(i == 0 || !temp.getFirstLetter().equals(firstLetter)){
				wrapList.add(new AreaCode(areaCode.getCountry(), areaCode.getCountry_code(), "+" + areaCode.getFirstLetter(), areaCode.getPhone(), areaCode.getTime()));
			}
			wrapList.add(areaCode);
		}
		
		return wrapList;
	}
	
	
	
	/**
	 * Hashes the string's bytes in the platform default charset with MD5. bytesToHex then renders
	 * the 16-byte digest as 32 lowercase hex characters.
	 */
	public static String getMD5(String str) {

		MessageDigest md = null;
		try {
			md = MessageDigest.getInstance("MD5");
		} catch (NoSuchAlgorithmException e) {
			Log.e(null, e.getMessage(), e);
		}
		md.update(str.getBytes());

		return bytesToHex(md.digest());

	}

	/**
	 * Java bytes are signed, so values below 0 get 256 added to bring them into 0..255. Values
	 * under 16 get a leading "0" so that every byte takes exactly two characters. For example, -1
	 * becomes 255, written "ff", and 10 becomes "0a".
	 */
	private static String bytesToHex(byte[] b) {

		StringBuffer sb = new StringBuffer("");
		int temp = 0;

		for (int i = 0; i < b.length; i++) {
			temp = b[i];

			if (temp < 0)
				temp += 256;

			if (temp < 16)
				sb.append("0");
			sb.append(Integer.toHexString(temp));
		}

		return sb.toString();

	}
	
	/**
	 * One shared static comparator instance for ordering HashMap rows.
	 */
	public static Comparator<HashMap<String, Object>> sort_by_time_up = new DepartTimeComparator();
	
	/**
	 * Only four patterns are recognised, each matched ignoring case; any other format returns "".
	 * Calendar.MONTH is 0-based, so 1 is added and MONTH 2 prints as "03". Every field except the
	 * year is zero-padded to two digits. In these patterns "MM" after the "HH" means minutes.
	 */
	public String calendar2String(Calendar c, String format){
		String dateStr = "";
		if(format.equalsIgnoreCase("YYYY-MM-DD")){
			dateStr = c.get(Calendar.YEAR)+"-"+String.format("%02d", (c.get(Calendar.MONTH) + 1))+"-"+String.format("%02d", c.get(Calendar.DATE));
		}else if(format.equalsIgnoreCase("YYYY-MM-DD HH:MM:SS")){
			dateStr = c.get(Calendar.YEAR)+"-"+String.format("%02d", (c.get(Calendar.MONTH) + 1))+"-"+String.format("%02d", c.get(Calendar.DATE))
					+" "+String.format("%02d", c.get(Calendar.HOUR_OF_DAY))+":"+String.format("%02d", c.get(Calendar.MINUTE))+":"+String.format("%02d", c.get(Calendar.SECOND));
		}else if(format.equalsIgnoreCase("YYYY-MM")){
			dateStr = c.get(Calendar.YEAR)+"-"+String.format("%02d", (c.get(Calendar.MONTH) + 1));
		}else if(format.equalsIgnoreCase("YYYY-MM-DD HH:MM")){
			dateStr = c.get(Calendar.YEAR)+"-"+String.format("%02d", (c.get(Calendar.MONTH) + 1))+"-"+String.format("%02d", c.get(Calendar.DATE))
				+" "+String.format("%02d", c.get(Calendar.HOUR_OF_DAY))+":"+String.format("%02d", c.get(Calendar.MINUTE));
		}
		return dateStr;
	}
		
	/**
	 * Starts from the current time and overwrites fields. "YYYY-MM-DD" gives midnight, and
	 * "YYYY-MM-DD HH:MM" gives that minute with seconds zeroed. The month is reduced by 1 to match
	 * Calendar's 0-based months. Any other format returns the current time unchanged. Input with
	 * missing parts throws ArrayIndexOutOfBoundsException or NumberFormatException.
	 */
	public Calendar string2Calendar(String date, String format){
		Calendar c = Calendar.getInstance();
		
		if(format.equalsIgnoreCase("YYYY-MM-DD")){
			String[] dateStr = date.split("-");
			c.set(Integer.parseInt(dateStr[0]), Integer.parseInt(dateStr[1]) - 1, Integer.parseInt(dateStr[2]), 0, 0, 0);
			// Clears the milliseconds left over from getInstance, so two calendars for the same
			// day compare equal.
			c.set(Calendar.MILLISECOND, 0);
		}else if(format.equalsIgnoreCase("YYYY-MM-DD HH:MM")){
			String[] dateStr = date.split(" ");
			String[] dateStr1 = dateStr[0].split("-");
			String[] dateStr2 = dateStr[1].split(":");
			c.set(Integer.parseInt(dateStr1[0]), Integer.parseInt(dateStr1[1]) - 1, Integer.parseInt(dateStr1[2]), Integer.parseInt(dateStr2[0]), Integer.parseInt(dateStr2[1]), 0);
			c.set(Calendar.MILLISECOND, 0);
		}
		
		return c;
	}
	
	/**
	 * 含":"的时间取空格后的时间部分，0800 改为 08:00
	 * @param time
	 * @return
	 */
	public String formatHkTime(String time){
		String dateStr = "";
		if(time.contains(":")){
			dateStr = time.split(" ")[1];
		}else{
			dateStr = time.substring(0, 2) + ":" + time.substring(2, 4);
		}
		return dateStr;
	}
	
	/**
	 * 合并行程数据
	 * @param flightList
	 * @param tripList_origin
	 * @return
	 */
	public ArrayList<FlightInfos> mergeCustomTripList(ArrayList<FlightInfos> flightList, ArrayList<CustomTripInfo> tripList_origin){
		// The result starts as a copy of flightList but holds the same FlightInfos objects. A
		// custom entry added to an existing day therefore also changes the caller's day. Date
		// strings compare lexicographically, which matches chronological order only for
		// fixed-width dates such as yyyy-MM-dd.
		ArrayList<FlightInfos> tripList = new ArrayList<FlightInfos>();
		tripList.addAll(flightList);
		
		if(tripList_origin == null || tripList_origin.isEmpty()){//没有自定义行程
			
		}else{//有自定义行程，合并行程为统一的结构
			
			CustomTripInfo tripInfo = null;
			for (int i = 0; i < tripList_origin.size(); i++) {
				tripInfo = tripList_origin.get(i);
				
				String dateStr = tripInfo.date;
				
				int j = 0;
				
				boolean flag = false;
				
				// For each custom trip, j counts days with an earlier date. If the dates are
				// equal, the entry is appended to that day. If the day is later, a new day is
				// inserted at j, keeping ascending order when flightList is ascending. With days
				// D1 < D3 and a custom date D2, j reaches 1 and D2 is inserted between them.
				for (FlightInfos trip : tripList) {
					
					if(dateStr.equals(trip.flightDepartureDate)){
						FlightInfo1 temp = new FlightInfo1();
						temp.mContent = tripInfo.content;
						temp.mType = "custom_trip";
						
						// Every branch that changes the list breaks out of the for-each right
						// away. This keeps the iterator from seeing a modified list and throwing
						// ConcurrentModificationException.
						trip.mFlightInfo_list.add(temp);
						
						flag = true;
						
						break;
					}else if(dateStr.compareTo(trip.flightDepartureDate) > 0){//天数大，往下看
						j++;
						continue;
					}else if(dateStr.compareTo(trip.flightDepartureDate) < 0){//天数小，无必要再往下看，直接增加
						FlightInfos temp2 = new FlightInfos();
						temp2.flightDepartureDate = tripInfo.date;
						temp2.mFlightInfo_list = new ArrayList<FlightInfo1>();
						
						FlightInfo1 temp = new FlightInfo1();
						temp.mContent = tripInfo.content;
						temp.mType = "custom_trip";
						
						temp2.mFlightInfo_list.add(temp);
						
						tripList.add(j, temp2);
						
						flag = true;
						
						break;
					}
					
				}
				
				if(flag){
					continue;
				}else{
					// No day has an equal or later date, so j equals the list size and the new day
					// is appended at the end.
					FlightInfos temp2 = new FlightInfos();
					temp2.flightDepartureDate = tripInfo.date;
					temp2.mFlightInfo_list = new ArrayList<FlightInfo1>();
					
					FlightInfo1 temp = new FlightInfo1();
					temp.mContent = tripInfo.content;
					temp.mType = "custom_trip";
					
					temp2.mFlightInfo_list.add(temp);
					
					tripList.add(j, temp2);
					continue;
				}

			}
		}
		
		return tripList;
	}
	
	/**
	 * 合并行程数据
	 * @param flightList
	 * @param tripList_origin
	 * @return
	 */
	public ArrayList<ItineraryInfos> mergeFlightTripList(ArrayList<FlightInfos> flightList, TripInfo[] tripList_origin){
		// First wraps each flight day in an ItineraryInfos that shares that day's flight list and
		// starts with an empty trip list. It then places each TripInfo by date. A date_flag of "0"
		// merges into a list treated as newest-first; any other value merges oldest-first.
		ArrayList<ItineraryInfos> tripList = new ArrayList<ItineraryInfos>();
		
		for (int i = 0; i < flightList.size(); i++) {
			FlightInfos origin = flightList.get(i);
			
			ItineraryInfos temp = new ItineraryInfos();
			temp.date = origin.flightDepartureDate;
			temp.flag = origin.flag;//航班
			temp.mFlightList = origin.mFlightInfo_list;
			temp.mTripList = new ArrayList<TripInfo>();
			
			tripList.add(temp);
		}
		
		if(tripList_origin == null || tripList_origin.length == 0){//没有自定义行程
			
		}else{//有自定义行程，合并行程为统一的结构
			
			TripInfo tripInfo = null;
			for (int i = 0; i < tripList_origin.length; i++) {
				tripInfo = tripList_origin[i];
				
				String dateStr = "";
				
				// A departure_time looks like "date time", so its date part is used. When it is
				// missing, the trip's dateline is used as given. The chosen date is written back
				// into the caller's TripInfo.
				if(tripInfo.departure_time == null || tripInfo.departure_time.equals("")){//没有时间，使用时间线时间
					dateStr = tripInfo.dateline;
				}else{
					dateStr = tripInfo.departure_time.split(" ")[0];
				}
				
				tripInfo.date = dateStr;
				
				if(tripInfo.date_flag.equals("0")){//按日期倒序合并
					int j = 0;
					boolean flag = false;
					for (ItineraryInfos trip : tripList) {
						
						// Days whose flag is "1" are stepped over but still counted in j, so they
						// keep their place and never receive or order trip entries in this branch.
						if(trip.flag.equals("1")){//航班时间不排序
							j++;
							continue;
						}
						
						if(dateStr.equals(trip.date)){
							trip.mTripList.add(tripInfo);
							
							flag = true;
							
							break;
						}else if(dateStr.compareTo(trip.date) < 0){//天数小，往下看
							j++;
							continue;
						}else if(dateStr.compareTo(trip.date) > 0){//天数大，无必要再往下看，直接增加
							
							ItineraryInfos temp2 = new ItineraryInfos();
							temp2.date = dateStr;
							temp2.mFlightList = new ArrayList<FlightInfo1>();
							temp2.mTripList = new ArrayList<TripInfo>();
							temp2.mTripList.add(tripInfo);
							
							tripList.add(j, temp2);
							
							flag = true;
							
							break;
						}
						
					}
					
					if(flag){
						continue;
					}else{
						ItineraryInfos temp2 = new ItineraryInfos();
						temp2.date = dateStr;
						temp2.flag = "0";
						temp2.mFlightList = new ArrayList<FlightInfo1>();
						temp2.mTripList = new ArrayList<TripInfo>();
						temp2.mTripList.add(tripInfo);
						
						tripList.add(j, temp2);
						continue;
					}
					
				}else{
					
					int j = 0;
					boolean flag = false;
					// The oldest-first branch uses the same rules as mergeCustomTripList: an equal
					// date appends to that day, and an earlier date inserts a new day before the
					// first later one.
					for (ItineraryInfos trip : tripList) {
						
						if(dateStr.equals(trip.date)){
							trip.mTripList.add(tripInfo);
							
							flag = true;
							
							break;
						}else if(dateStr.compareTo(trip.date) > 0){//天数大，往下看
							j++;
							continue;
						}else if(dateStr.compareTo(trip.date) < 0){//天数小，无必要再往下看，直接增加
							
							ItineraryInfos temp2 = new ItineraryInfos();
							temp2.date = dateStr;
							temp2.mFlightList = new ArrayList<FlightInfo1>();
							temp2.mTripList = new ArrayList<TripInfo>();
							temp2.mTripList.add(tripInfo);
							
							tripList.add(j, temp2);
							
							flag = true;
							
							break;
						}
					}
					
					if(flag){
						continue;
					}else{
						ItineraryInfos temp2 = new ItineraryInfos();
						temp2.date = dateStr;
						temp2.mFlightList = new ArrayList<FlightInfo1>();
						temp2.mTripList = new ArrayList<TripInfo>();
						temp2.mTripList.add(tripInfo);
						
						tripList.add(j, temp2);
						continue;
					}
				}
				

			}
		}
		
		return tripList;
	}
	
	/**
	 * 将航班列表转为行程数据
	 * @param flightList
	 * @return
	 */
	public ArrayList<ItineraryInfos> mergeOnlyFlightList(ArrayList<FlightInfos> flightList){
		// Wraps each flight day as an ItineraryInfos with an empty trip list. The flight lists are
		// shared, not copied, so later edits show in both.
		ArrayList<ItineraryInfos> tripList = new ArrayList<ItineraryInfos>();
		
		for (int i = 0; i < flightList.size(); i++) {
			FlightInfos origin = flightList.get(i);
			
			ItineraryInfos temp = new ItineraryInfos();
			temp.date = origin.flightDepartureDate;
			temp.flag = origin.flag;
			temp.mFlightList = origin.mFlightInfo_list;
			temp.mTripList = new ArrayList<TripInfo>();
			
			tripList.add(temp);
		}
		
		return tripList;
	}
	
	/**
	 * 获取当前语言环境
	 * @param context
	 * @return
	 */
	public Locale getLocale(Context context){
		// The stored int, default 1, indexes BaseConfig.SUPPORT_LOCALES directly. A stored value
		// outside the array's bounds throws ArrayIndexOutOfBoundsException.
		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
		int theme = settings.getInt(LocaleUtils.LOCALE_DEFAULT, 1);
		return BaseConfig.SUPPORT_LOCALES[theme];
	}
	
	/**
	 * 获取设备唯一标识
	 * @param context
	 * @return
	 */
	public String getDeviceUid(Context context){
		// Joins the telephony device id and the Wi-Fi MAC with "-", treating each missing service
		// or null value as "". The result is always a 32-character MD5 hex string; with both parts
		// missing it is the hash of "-". getChannelAuth takes its token from
		// SystemUtils.getDeviceUid, not from this method.
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE); 
		String deviceid = null;			
		if (tm == null) { 
			deviceid = "";
		} else { 
			deviceid = tm.getDeviceId(); 
		} 
		
		if(deviceid == null){
			deviceid = "";
		}
		
		String mac = null;
		WifiManager wifiMng = (WifiManager)context.getSystemService(Context.WIFI_SERVICE);
		if (wifiMng == null) {
			mac = "";
		} else {
			mac = wifiMng.getConnectionInfo().getMacAddress();
		}
		
		if(mac == null){
			mac = "";
		}
		
		//md5
		return getMD5(deviceid + "-" + mac);
	}
	
	/**
	 * 获取系统国内城市列表
	 * @param cityList
	 * @return
	 */
	public ArrayList<City> getDomensticCityList(ArrayList<City> cityList) {
		// Keeps cities whose country text exactly equals one of the listed China or Hong Kong
		// names. getInternationalCityList excludes only the three China names, so Hong Kong cities
		// appear in both lists.
		ArrayList<City> superCityList = new ArrayList<City>();

		for (City city : cityList) {
			if (city.getCityCountry().equals("中国")
					|| city.getCityCountry().equals("中國")
					|| city.getCityCountry().equals("China")
					|| city.getCityCountry().equals("香港")
					|| city.getCityCountry().equals("香港")
					|| city.getCityCountry().equals("Hong Kong")) {
				superCityList.add(city);
			}
		}

		return superCityList;
	}
	
	/**
	 * 获取系统国际城市列表
	 * @param cityList
	 * @return
	 */
	public ArrayList<City> getInternationalCityList(ArrayList<City> cityList) {
		// Keeps every city whose country text is none of the three China spellings, with the match
		// case-sensitive. Hong Kong cities are therefore included here as well.
		ArrayList<City> superCityList = new ArrayList<City>();

		for (City city : cityList) {
			if (!city.getCityCountry().equals("中国")
					&& !city.getCityCountry().equals("中國")
					&& !city.getCityCountry().equals("China")) {
				superCityList.add(city);
			}
		}

		return superCityList;
	}
	
	/**
	 * 航班排序
	 * @param OD
	 * @return
	 */
	public static List<OriginDestinationOption> sortByTime(List<OriginDestinationOption> OD){
		// Sorts the caller's list in place and returns that same list. Each position is compared
		// with every later one, and the two options are swapped when the earlier one departs
		// later. The key is the first flight segment's departure time, so an option with no
		// segments throws IndexOutOfBoundsException.
		for (int out = 0;out<OD.size();out++)
		{
			for (int in = out+1;in<OD.size();in++)
			{
				OriginDestinationOption t1 = OD.get(out);
				OriginDestinationOption t2 = OD.get(in);
				Double date1 = transTimetoInt(t1.flightSegments.get(0).departureDateTime);
				Double date2 = transTimetoInt(t2.flightSegments.get(0).departureDateTime);
				if (date1>date2)
				{
					OD.set(out, t2);
					OD.set(in, t1);
				}
			}
		}
		return OD;
	}
	
	/**
	 * Drops the separators from "YYYY-MM-DD hh:mm" and parses the digits, giving the 12-digit
	 * number YYYYMMDDhhmm. Larger numbers mean later times only when every field is zero-padded.
	 * Seconds and anything past the minutes are ignored.
	 */
	public static Double transTimetoInt(String departureDateTime){
		String dateTime = departureDateTime.split(" ")[0];
		String time= departureDateTime.split(" ")[1];
		return Double.parseDouble(dateTime.split("-")[0]+dateTime.split("-")[1]+dateTime.split("-")[2]+time.split(":")[0]+time.split(":")[1]);
	}
	
	
	/**
	 * 航班时间字符串去0
	 * @param tims
	 * @return
	 * 08:28
	 */
	public static String eliminateZero(String tims){
		// Turns "HH:MM" into "HHMM" using only the first two colon-separated parts, then strips up
		// to three leading zeros. "08:28" gives "828", "00:30" gives "30" and "00:00" gives "0".
		// The result is ready for Integer.parseInt in the time filter.
		String t = tims;
		
		if(t.contains(":")){
			String st = t.split(":")[0];
			String en = t.split(":")[1];
			
			t = st + en;
		}
		if (t.startsWith("000")){
			t = t.substring(3);
		}else if (t.startsWith("00")){
			t = t.substring(2);
		}else if (t.startsWith("0")){
			t = t.substring(1);
		}
		return t;
	}
	
	/**
	 * 筛选机票列表时间
	 * @param plist
	 * @param tims
	 * @return
	 */
	public static FlightQueryResponse filterFqResponseByTime(FlightQueryResponse plist,String tims){
		// The result always has code "1000" and a null message, whatever plist carried. A window
		// of "不限" keeps every flight. Otherwise the window is "HH:MM - HH:MM", and a flight is
		// kept only if its origin time lies strictly between the bounds. With "06:00 - 12:00", a
		// departure of "0800" (800) is kept but "0600" (600) is not.
		FlightQueryResponse fla = new FlightQueryResponse();
		fla.setCode("1000");
		fla.setMessage(null);
		fla.flightInfos= new ArrayList<FlightInfo>();

		for (FlightInfo flightInfo : plist.flightInfos){
			if (!tims.equals("不限")){
				
				int t1 = Integer.parseInt(eliminateZero(tims.split(" - ")[0]));
				int t2 = Integer.parseInt(eliminateZero(tims.split(" - ")[1]));
				int t3 = Integer.parseInt(eliminateZero(flightInfo.getOrgtime()));
				
				if (t3>t1&&t3<t2)
				{
					fla.flightInfos.add(flightInfo);
				}
			}else
			{
				fla.flightInfos.add(flightInfo);
			}
		}
		return fla;
	}
	
	/**
	 * 机票列表航空公司筛选
	 * @param plist
	 * @param ac
	 * @return
	 */
	public static FlightQueryResponse filterFqResponseByAirCom(FlightQueryResponse plist,String ac){
		// A value of "不限" keeps every flight. Otherwise it keeps flights whose flight number
		// starts with ac, ignoring case: ac "AB" keeps "ab123". A flight number shorter than two
		// characters throws.
		FlightQueryResponse fla = new FlightQueryResponse();
		fla.setCode("1000");
		fla.setMessage(null);
		fla.flightInfos= new ArrayList<FlightInfo>();

		for (FlightInfo flightInfo : plist.flightInfos){
			if (!ac.equals("不限")){
				
				
				if (ac.equalsIgnoreCase(flightInfo.getFlightNo().substring(0, 2)))
				{
					fla.flightInfos.add(flightInfo);
				}
			}else
			{
				fla.flightInfos.add(flightInfo);
			}
		}
		return fla;
	}
	
	/**
	 * 返回航空公司名
	 * @param context
	 * @param code
	 * @return
	 */
	public String queryNameByCode(Context context, String code){
		
		// Opens FlightDB and scans the whole airline table on every call. It returns the name of
		// the first exact, case-sensitive code match, or null if there is none.
		FlightDB flightDB = new FlightDB(context);
		ArrayList<AirLine> airComList = flightDB.queryAirLineList();
		String result = null;
		
		for (AirLine airLine : airComList) {
			if(airLine.code.equals(code)){
				result = airLine.name;
				break;
			}
		}
		
		return result;
	}
	
	/**
	 * 获取航空公司图标
	 * @param context
	 * @return
	 */
	public int getDrawableRes(Context context,String airlineCode){
		// Looks up a drawable named icon_airline_ plus the lowercased code in the
		// com.zentevio.apps package. getIdentifier returns 0 when no such drawable exists.
		String ab = "icon_airline_"+airlineCode.toLowerCase();
		return context.getResources().getIdentifier(ab,	"drawable", "com.zentevio.apps");
	}
	
	/**
	 * 舱位转成意思
	 * @param context
	 * @param type
	 * @return
	 */
	public String getClassName(Context context,String type){
		// Only "1" maps to economy; every other value, including unknown ones, maps to business
		// class. A null type throws.
		if (type.equals("1"))
		{
			return context.getString(R.string.eco_class);
		}else
		{
			return context.getString(R.string.buss_class);
		}
	}
	
	/**
	 * 根据舱等过滤数据
	 * @param ori
	 * @param cabinType	0不限  1经济仓  2商务仓
	 * @return
	 */
	public FlightQueryResponse rebuildFlightInfo(FlightQueryResponse ori, int cabinType){
		
		// Type 0 returns the original response object itself rather than a copy.
		if(cabinType == 0){
			return ori;
		}
		
		FlightQueryResponse fla = new FlightQueryResponse();
		ArrayList<FlightInfo> result = new ArrayList<FlightInfo>();
		
		for (FlightInfo flightInfo : ori.flightInfos){
			
			// Keeps a flight only if it has at least one cabin of the requested type. Its
			// listCabins is then replaced by just those cabins, which also changes the FlightInfo
			// that ori still holds. A cabinType other than 0, 1 or 2 yields an empty flight list.
			int size = flightInfo.listCabins.size();
			List<CabinInfo> tempCabinList = new ArrayList<CabinInfo>();
			boolean flag = false;
			
			if(cabinType == 1){
				for (int i = 0; i < size; i++) {
					if (flightInfo.listCabins.get(i).getCabinType().equals("1")) {
						flag = true;
						tempCabinList.add(flightInfo.listCabins.get(i));
					}
				}
			}else if(cabinType == 2){
				for (int i = 0; i < size; i++) {
					if (flightInfo.listCabins.get(i).getCabinType().equals("2")) {
						flag = true;
						tempCabinList.add(flightInfo.listCabins.get(i));
					}
				}
			}
			
			if(flag == true){
				flightInfo.listCabins = tempCabinList;
				result.add(flightInfo);
			}
		}
		
		fla.setCode(ori.getCode());
		fla.setMessage(ori.getMessage());
		fla.flightInfos = result;
		
		return fla;
	}
	
	/**
	 * 返回证件号码Type对应中文
	 * @param context
	 * @param certType
	 * @return
	 */
	public static String certNoToCertName(Context context, String certType){
		// Maps "1" to "6" to resource strings; any other value returns null, so callers must
		// handle null.
		String certName = null;
		if(certType.equals("1")){
			certName = context.getString(R.string.cert_type_pp);
		}else if(certType.equals("2")){
			certName = context.getString(R.string.cert_type_id);
		}else if(certType.equals("3")){
			certName = context.getString(R.string.cert_type_hkmo);
		}else if(certType.equals("4")){
			certName = context.getString(R.string.cert_type_tw);
		}else if(certType.equals("5")){
			certName = context.getString(R.string.cert_type_other);
		}else if(certType.equals("6")){
			certName = context.getString(R.string.cert_type_6);
		}
		
		return certName;
	}
	
	/**
	 * 获取应用程序信息
	 * @param context
	 * @return
	 */
	public static ChannelAuth getChannelAuth(Context context){
		
		// Collects the channel identity together with device, OS, language and app version. The
		// client token comes from SystemUtils, and the client IP and cell location are always sent
		// empty.
		ChannelAuth auth = new ChannelAuth();
		auth.setChannelCode("1001");
		auth.setChannelPwd("CHANNEL_PASSWORD");
		auth.setChannelUser("CHANNEL_USER");
		auth.setClientIp("");
		auth.setClientToken(SystemUtils.getDeviceUid(context));
		auth.setDevice("Android");
		auth.setLanguage(SystemUtils.getLanguageEnvironment(context));
		auth.setOsVersion(Build.VERSION.RELEASE);
		auth.setDeviceModel(Build.DEVICE);
		auth.setDeviceName(Build.MANUFACTURER);
		auth.setCellLocation("");
		auth.setAppVersion(SystemUtils.getAppVersion(context));

		return auth;
	}
	
	/**
	 * 通过航段实例，找出定价实例的座位余量
	 * @param segment
	 * @param pricing
	 * @return
	 */
	public static String findResBookDesigQuantity(FlightSegment segment, PricingInfo pricing){
		// Finds the pricing entry in the segment with the same booking code as pricing and returns
		// its seat quantity from the first match, or null if none matches.
		String result = null;
		for (PricingInfo pricing2 : segment.pricingInfos) {
			if(pricing2.resBookDesigCode.equals(pricing.resBookDesigCode)){
				result = pricing2.resBookDesigQuantity;
				break;
			}
		}
		return result;
	}
	
	/**
	 * 在全量机票结果中，遍历 生成 有机票的航空公司列表
	 * @param result
	 * @param airLineMap
	 * @return
	 */
	public static List<AirLine> filterAirComList(FlightQueryResponse result, HashMap<String, String> airLineMap){
		
		// Collects the distinct first two characters of the flight numbers, in first-seen order,
		// comparing codes ignoring case. Each name comes from airLineMap by exact key and is null
		// when the map has no entry.
		List<AirLine> resultList = new ArrayList<AirLine>();
		
		for (int i = 0; i < result.flightInfos.size(); i++) {
			
			FlightInfo flightInfo = result.flightInfos.get(i);
			String code = flightInfo.getFlightNo().substring(0, 2);
			
			boolean flag = true;
			for (AirLine airLine : resultList) {
				if(airLine.code.equalsIgnoreCase(code)){
					flag = false;
				}
			}
			
			if(flag){
				AirLine add = new AirLine();
				add.code = code;
				add.name = airLineMap.get(add.code);
				resultList.add(add);
			}
			
		}
		
		return resultList;
	}
	
	/**
	 * 将AirLineList 转成Map
	 * @param airLineList
	 * @return
	 */
	public static HashMap<String, String> getAirLineMap(List<AirLine> airLineList){
		// When codes repeat, the later airline's name overwrites the earlier one.
		HashMap<String, String> airLineMap = new HashMap<String, String>();
		for (AirLine airLine : airLineList) {
			airLineMap.put(airLine.code, airLine.name);
		}
		
		return airLineMap;
	}
	
	/**
	 * 横向对data源排序,采取在前面与在后面加空座的方式
	 * @param scr
	 * @return
	 */
	public static List<Seat> rebuildSeatListHorizontal(SeatChartResponse scr){
		// Produces a grid meant to be read column by column, with one cell per seat row in each
		// column. It begins and ends with one blank "window" cell per row, and shorter rows are
		// padded with blank cells. Rows of 3 and 2 seats give W,W, r0s0,r1s0, r0s1,r1s1,
		// r0s2,blank, W,W, which is 10 cells.
		List<Seat> result = new ArrayList<Seat>();
		
		for (int i = 0; i < scr.seatRowList.size(); i++) {
			Seat emptySeat = new Seat();
			emptySeat.seatNum = "";
			emptySeat.attr = "window";
			
			result.add(emptySeat);
		}
		
		int longestSize = getLongestSize(scr);
		
		for (int i = 0; i < longestSize; i++) {
			for (int j = 0; j < scr.seatRowList.size(); j++) {
				if(i < scr.seatRowList.get(j).seatList.size()){
					result.add(scr.seatRowList.get(j).seatList.get(i));
				}else{
					Seat emptySeat = new Seat();
					emptySeat.seatNum = "";
					emptySeat.attr = "";
					
					result.add(emptySeat);
				}
			}
		}
		
		for (int i = 0; i < scr.seatRowList.size(); i++) {
			Seat emptySeat = new Seat();
			emptySeat.seatNum = "";
			emptySeat.attr = "window";
			
			result.add(emptySeat);
		}
		
		return result;
	}
	
	/**
	 * 纵向对data源排序,单纯对数据处理
	 * @param scr
	 * @return
	 */
	public static List<Seat> rebuildSeatListVertical(SeatChartResponse scr){
		// Produces a grid row by row, padding each row with blank seats up to the longest row.
		// Rows of 3 and 2 seats give r0s0,r0s1,r0s2, r1s0,r1s1,blank, which is 6 cells.
		List<Seat> result = new ArrayList<Seat>();
		int longestSize = getLongestSize(scr);
		for (int i = 0; i < scr.seatRowList.size(); i++) {
			for(int j = 0; j < longestSize; j++){
				if(j < scr.seatRowList.get(i).seatList.size()){
					result.add(scr.seatRowList.get(i).seatList.get(j));
				}else{
					Seat emptySeat = new Seat();
					emptySeat.seatNum = "";
					emptySeat.attr = "";
					
					result.add(emptySeat);
				}
			}
		}
		
		return result;
	}
	
	/**
	 * 获得维度最长值
	 * @param scr
	 * @return
	 */
	public static int getLongestSize(SeatChartResponse scr){
		// Returns the largest seatList size across all rows. A chart with no rows throws at
		// get(0).
		int size = scr.seatRowList.get(0).seatList.size();
		for (int i = 0; i < scr.seatRowList.size(); i++) {
			if(size < scr.seatRowList.get(i).seatList.size()){
				size = scr.seatRowList.get(i).seatList.size();
			}
		}
		
		return size;
	}
	
	/**
	 * HK 区号 转 国家名称
	 * @param context
	 * @param country_code
	 * @return
	 */
	public static String getCountryNameByCode(Context context, String country_code){
		
		// Reads the HK area-code table from FlightDB on every call and skips rows with a null
		// country code. It returns the first exact match's country, or "" if there is none.
		FlightDB flightDB = new FlightDB(context);
		ArrayList<AreaCode> areaCodeList = flightDB.queryHkAreaCodeList();
		String country = "";
		
		for (AreaCode areaCode : areaCodeList) {
			if(areaCode.getCountry_code() == null){
				continue;
			}
			if(areaCode.getCountry_code().equals(country_code)){
				country = areaCode.getCountry();
				break;
			}
		}
		
		return country;
	}
	
	/**
	 * 舱等转文字
	 * @param context
	 * @param type
	 * @return
	 */
	public static String transClassType(Context context, String type){
		String result = "";
		// Accepts both the numeric codes and the English words, with the words matched ignoring
		// case. Anything else returns "".
		if(type.equals("02") || type.equalsIgnoreCase("ECONOMY")){
			result = context.getString(R.string.eco_class);
		}else if(type.equals("01") || type.equalsIgnoreCase("BUSINESS")){
			result = context.getString(R.string.buss_class);
		}
		
		return result;
	}
	
	/**
	 * 航程转文字
	 * @param context
	 * @param type
	 * @return
	 */
	public static String transTravelType(Context context, String type){
		String result = "";
		// "2", "R" and "0" all map to round trip, and "1" and "O" map to one way, with the letters
		// matched ignoring case. Anything else returns "".
		if(type.equals("2") || type.equalsIgnoreCase("R") || type.equalsIgnoreCase("0")){
			result = context.getString(R.string.round_trip);
		}else if(type.equals("1") || type.equalsIgnoreCase("O")){
			result = context.getString(R.string.one_way_trip);
		}
		
		return result;
	}
	
	/**
	 * 年度机票订单状态转文字
	 * @param context
	 * @param status
	 * @return
	 */
	public static String transAnnualTicketOrderStatus(Context context, String status){
		String result = "";
		// Single-letter status codes, matched ignoring case, map to resource strings; an unknown
		// code returns "".
		if(status.equalsIgnoreCase("F")){
			result = context.getString(R.string.hb_orderStatusFAll);
		}else if(status.equalsIgnoreCase("D")){
			result = context.getString(R.string.hb_orderStatusHide);
		}else if(status.equalsIgnoreCase("R")){
			result = context.getString(R.string.hb_orderStatusCancel);
		}else if(status.equalsIgnoreCase("S")){
			result = context.getString(R.string.hb_orderStatusSuccess);
		}
		
		return result;
	}
	
	/**
	 * 年度机票支付状态转换
	 * @param context
	 * @param payStatus
	 * @return
	 */
	public static String transAnnualTicketPayStatus(Context context, String payStatus){
		String result = "";
		// The pay status letters F, N and S map to resource strings, ignoring case; anything else
		// returns "".
		if(payStatus.equalsIgnoreCase("F")){
			result = context.getString(R.string.hb_orderPayFail);
		}else if(payStatus.equalsIgnoreCase("N")){
			result = context.getString(R.string.hb_orderPayNO);
		}else if(payStatus.equalsIgnoreCase("S")){
			result = context.getString(R.string.hb_orderPaySuccess);
		}
		
		return result;
	}
	
	/**
	 * 年度机票币种转换
	 * @param context
	 * @param currencyCode
	 * @return
	 */
	public static String transCurrencyCode(Context context, String currencyCode){
		String result = "";
		// Three currency codes map to resource strings; any other code returns "".
		if(currencyCode.equalsIgnoreCase("CHN")){
			result = context.getString(R.string.hb_rmb);
		}else if(currencyCode.equalsIgnoreCase("HKD")){
			result = context.getString(R.string.hb_hkd);
		}else if(currencyCode.equalsIgnoreCase("USD")){
			result = context.getString(R.string.hb_dollar);
		}
		
		return result;
	}
	
	/**
	 * 乘客类型转换
	 * @param context
	 * @param passengerType
	 * @return
	 */
	public static String transPassengerType(Context context, String passengerType){
		String result = "";
		// ADT returns a fixed literal rather than a resource string, so it does not follow the
		// locale. CHD uses a resource, and other types return "".
		if(passengerType.equalsIgnoreCase("ADT")){
			result = "成人";
		}else if(passengerType.equalsIgnoreCase("CHD")){
			result = context.getString(R.string.hb_child);
		}
		
		return result;
	}
	
	/**
	 * 专有名词字段含义转换
	 * @param cityMap
	 * @param AirResultsStr
	 * @return
	 */
	public static String getCityOrAirportName(HashMap<String, String> cityMap, String AirResultsStr){
		String result = "";
		// Splits on "/" and replaces each part with its map value, keeping parts that have no
		// mapping, then joins them with "/" again. With {A→Alpha}, "A/B" becomes "Alpha/B".
		// Without a "/", the whole string is looked up the same way.
		if(AirResultsStr.contains("/")){
			//遍历出多个
			String[] aires = AirResultsStr.split("/");
			for (int i =0;i<aires.length;i++)
			{
				String ar = aires[i];

				String ts = cityMap.get(ar);
				if (ts != null){

					if (i == 0){
						result += ts;
					}else {
						result += ("/"+ts);
					}
				}else{

					if (i == 0){
						result += ar;
					}else{
						result += ("/" + ar);
					}

				}

				
			}
		}else{
			String ts = cityMap.get(AirResultsStr);
			result = ts == null ? AirResultsStr : ts;
		}
		
		return result;
	}
	/**
	 * 酒店状态转换
	 * @param context
	 * @param Hotelsts
	 * @return
	 */
	public static String getHotelStsValue(Context context,String Hotelsts){
		String result = Hotelsts;
		
		// Uses substring checks in the order QX, DQR, YQR, matching only all-upper or all-lower
		// case. Mixed case such as "Qx" matches none, and the raw status is returned unchanged.
		if (Hotelsts.contains("QX") || Hotelsts.contains("qx")){
			result = context.getString(R.string.Order_HD_detail_value_qx);
		}else if (Hotelsts.contains("DQR") || Hotelsts.contains("dqr")){
			result = context.getString(R.string.Order_HD_detail_value_dqr);
		}else if (Hotelsts.contains("YQR") || Hotelsts.contains("yqr")){
			result = context.getString(R.string.Order_HD_detail_value_yqr);
		}
		
		return result;
	}
	
	
	/**
	 * 载入图片
	 * @param list
	 * @param localImageUrl
	 * @param image
	 */
	public static void loadImage(AsyncImageListViewLoader list, String localImageUrl, ImageView image){
		
		// Counts as a cache hit only if the key exists, the soft reference has not been cleared,
		// and the bitmap is not recycled. Anything else shows the loading placeholder and asks the
		// loader to fetch the image asynchronously into this view through ImageViewCallback.
		boolean isOK = false;
		
		HashMap<String, SoftReference<Bitmap>> imageCatch = list.getImageCatch();
		
		if (imageCatch.containsKey(localImageUrl)) {
			if (imageCatch.get(localImageUrl).get() != null) {
				if (!imageCatch.get(localImageUrl).get().isRecycled()) {
					image.setImageBitmap(list.getImageCatch().get(localImageUrl).get());
					isOK = true;
				}
			}
		}
		
		if(!isOK){
			image.setImageResource(R.drawable.loading);// 先设置缺省图片
			
			list.loadDrawable(localImageUrl, new ImageViewCallback(image));
		}
		
	}
}
