/*
 * Holds app-wide state behind one lazily created instance: a map of soft-referenced drawables,
 * lookup maps read from FlightDB, and static slots for annual-ticket and location data.
 * getInstance(Context) must run before any instance method, since every database query and string
 * lookup uses the Context saved at construction. Each map getter opens a FlightDB, takes a query
 * result, closes the database and returns the map, and also overwrites the airportMap or cityMap
 * field. The static slots and getAirLineMap work without an instance.
 */
package com.zentevio.apps.checkin.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;

import com.zentevio.apps.R;
import com.zentevio.apps.checkin.activity.AnnualTicketBookingHome;
import com.zentevio.apps.checkin.bean.City;
import com.zentevio.apps.schedule.bean.AirLine;
import com.zentevio.apps.schedule.bean.AirTraveler;
import com.zentevio.apps.schedule.bean.AnnualTicketOrderDetailResponse;
import com.zentevio.apps.utils.FlightDB;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GlobalCache {
	public static final String TAG = "GlobalCache";
	private static GlobalCache instance;

	/** 图片缓存集合 */
	private Map<String, SoftReference<Drawable>> imageCache = null;
	private ArrayList<String> classList;
	private HashMap<String, String> airportMap;
	private HashMap<String, String> cityMap;
	
	private static City lbsCity;
	private static AnnualTicketBookingHome annualTicketBookingHome;
	private static AnnualTicketOrderDetailResponse annualTicketOrderDetail;
	private static List<AirTraveler> annualTicketAirTravelers;
	/**
	 * Public and mutable; it starts false and nothing here changes it.
	 */
	public boolean share_option = false; // 分享开关，true为分享
	private Context context;
	
	private GlobalCache(Context context) {
		Log.i(TAG, "GlobalCache");
		this.context = context;
		
		imageCache = new HashMap<String, SoftReference<Drawable>>();
	}
	
	/**
	 * Only the first call's Context is kept; once the instance exists, later arguments are
	 * ignored.
	 */
	public static GlobalCache getInstance(Context context) {
		Log.i(TAG, "getInstance");
		if (instance == null) {
			instance = new GlobalCache(context);
		}
		return instance;
	}

	/**
	 * Always throws, so the single instance cannot be copied through clone.
	 */
	public Object clone() {
		throw new RuntimeException("GlobalCache should not be cloned!");
	}
	
	public Map<String, SoftReference<Drawable>> getImageCache() {
		return imageCache;
	}
	
	/**
	 * Builds a new list on every call, with the four resource strings in a fixed order and the
	 * annualticket_class_all string at index 0.
	 */
	public ArrayList<String> getClassList() {
		classList = new ArrayList<String>();
		classList.add(context.getString(R.string.annualticket_class_all));
		classList.add(context.getString(R.string.annualticket_class_c));
		classList.add(context.getString(R.string.annualticket_class_y));
		classList.add(context.getString(R.string.annualticket_class_f));
		return classList;
	}
	
	public HashMap<String, String> getAirportMap() {
		FlightDB db = new FlightDB(this.context);
		airportMap = db.queryAirportMap();
		db.closeDB();
		
		return airportMap;
	}
	
	public HashMap<String, String> getHkAirportStatusMap() {
		FlightDB db = new FlightDB(this.context);
		airportMap = db.queryHkStatusAirportMap();
		db.closeDB();
		
		return airportMap;
	}
	
	/**
	 * Inland entries go in first and queryAirportMap entries second, so a code found in both keeps
	 * the second value: if a code maps to A inland and to B in the other query, the result holds
	 * B.
	 */
	public HashMap<String, String> getAirportCodeMap() {
		FlightDB db = new FlightDB(this.context);
		airportMap = new HashMap<String, String>();
		airportMap.putAll(db.queryInlandAirportMap());
		airportMap.putAll(db.queryAirportMap());
		db.closeDB();
		
		return airportMap;
	}
	
	public HashMap<String, String> getHkStatusCityMap() {
		FlightDB db = new FlightDB(this.context);
		cityMap = db.queryHkStatusCityMap();
		
		db.closeDB();
		return cityMap;
	}
	
	/**
	 * Same merge order as getAirportCodeMap: on a shared key the queryCityMap value replaces the
	 * inland one.
	 */
	public HashMap<String, String> getCityMap() {
		FlightDB db = new FlightDB(this.context);
		cityMap = new HashMap<String, String>();
		cityMap.putAll(db.queryInlandCityMap());
		cityMap.putAll(db.queryCityMap());
		
		db.closeDB();
		return cityMap;
	}
	
	public HashMap<String, String> getInlandAirportMap() {
		FlightDB db = new FlightDB(this.context);
		airportMap = db.queryInlandAirportMap();
		db.closeDB();
		
		return airportMap;
	}
	
	public HashMap<String, String> getInlandCityMap() {
		FlightDB db = new FlightDB(this.context);
		cityMap = db.queryInlandCityMap();
		
		db.closeDB();
		return cityMap;
	}
	
	/**
	 * 获取数据库中的航线信息（航空公司代码，航空公司名称）
	 */
	public static HashMap<String, String> getAirLineMap(Context context) {
		FlightDB db = new FlightDB(context);
		List<AirLine> airLines = db.queryAirLineList();
		HashMap<String, String> airLineMap = new HashMap<String, String>();
		// A repeated airline code keeps the name from its last occurrence in the list.
		for (AirLine airLine : airLines) {
			airLineMap.put(airLine.code, airLine.name);
		}
		db.closeDB();
		
		return airLineMap;
	}
	/**
	 * These static slots store the reference as passed and stay null until set; they are reached
	 * without any GlobalCache instance.
	 */
	public static void setAnnualTicketOrderDetailResponse(
			AnnualTicketOrderDetailResponse response) {
		annualTicketOrderDetail = response;
	}
	public static AnnualTicketOrderDetailResponse getAnnualTicketOrderDetailResponse() {
		return annualTicketOrderDetail;
	}
	
	public static void setAnnualTicketAirTravelers(List<AirTraveler> values) {
		annualTicketAirTravelers = values;
	}
	public static List<AirTraveler> getAnnualTicketAirTravelers() {
		return annualTicketAirTravelers;
	}
	
	public static void setLBSCity(City city) {
		lbsCity = city;
	}
	public static City getLBSCity() {
		return lbsCity;
	}
	
	public static void setAnnualTicketBookingHome(AnnualTicketBookingHome annualTicketBookingHome) {
		GlobalCache.annualTicketBookingHome = annualTicketBookingHome;
	}
	
	public static AnnualTicketBookingHome getAnnualTicketBookingHome() {
		return annualTicketBookingHome;
	}
}
