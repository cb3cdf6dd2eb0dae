/*
 * Process-wide static state shared by the screens: member id, location, current city, hotel search
 * criteria and the room being booked. The fields are plain public statics with no synchronization,
 * so readers see whatever was last written.
 */
package com.zentevio.apps.yizhouyou.common;

import android.content.Context;

import com.zentevio.apps.bean.BaseConfig;
import com.zentevio.apps.home.bean.GbsCityQueryBean;
import com.zentevio.apps.member.utils.MemberState;
import com.zentevio.apps.yizhouyou.entity.DomesticHotel;
import com.zentevio.apps.yizhouyou.entity.DomesticRoom;
import com.zentevio.apps.yizhouyou.entity.RatePlan;
import com.zentevio.apps.yizhouyou.entity.User;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 全局数据：当前城市、定位、会员、酒店查询条件
 */
public class AppData {

	/** 登录会员的id，未登录时为设备号 */
	public static String memberId;

	/** 定位的经纬度 */
	public static double lat;
	public static double lng;
	/** 定位到的城市名 */
	public static String locationCityname;

	/** 当前城市（旅途城市id、名称；首页城市的数字id） */
	public static String nowcityId;
	public static String nowcityName;
	/**
	 * Differs from nowcityId only by letter case; see the field comment above.
	 */
	public static String nowcityid;
	/** 当前城市是否国内 */
	public static boolean isChinaArea = true;
	/** 攻略城市列表 */
	public static List<GbsCityQueryBean> gonglueCitysBeans = new ArrayList<GbsCityQueryBean>();

	/** 酒店查询条件 */
	public static String hotelCityId;
	public static String hotelCityName;
	public static boolean hotelisChinaArea = true;
	public static String hotelSearchWord;
	public static int hotelType;
	/**
	 * Matches the defaults below: first day today, last day tomorrow, one night.
	 */
	public static int hotel_stay_days = 1;
	public static HotelDay hotelFirstDay = new HotelDay(0);
	public static HotelDay hotelLastDay = new HotelDay(1);
	/** 预订中的国内酒店房间 */
	public static Room aRoom = new Room();

	public static String getCityId() {
		return nowcityId;
	}

	public static String getCityName() {
		return nowcityName;
	}

	/**
	 * The context is not read; the name comes from the static field.
	 */
	public static String getLocationCityName(Context context) {
		return locationCityname;
	}

	public static String getChannelid() {
		return BaseConfig.TICKET_CHANNEL_CODE;
	}

	/**
	 * 登录会员（会员登录即开通旅途），未登录时为null
	 */
	public static User getUser(Context context) {
		// Builds a fresh User on every call from the member state; nothing is cached.
		MemberState state = MemberState.current(context.getApplicationContext());
		if (!state.isLogin(context)) {
			return null;
		}
		User user = new User();
		user.userid = state.getMemberID(context);
		user.yzyopened = true;
		return user;
	}

	/**
	 * 入住/离店日，月份从1起
	 */
	public static class HotelDay {
		private static final String[] WEEK = { "日", "一", "二", "三", "四", "五", "六" };
		public int year;
		public int month;
		public int day;

		/**
		 * Offsets today's date, and Calendar rolls month and year, so one day past a month's last
		 * day lands on the 1st of the next. The month is stored as Calendar's 0-based month plus
		 * one.
		 */
		HotelDay(int daysFromToday) {
			Calendar c = Calendar.getInstance();
			c.add(Calendar.DAY_OF_MONTH, daysFromToday);
			setDay(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
		}

		public void setDay(int year, int month, int day) {
			this.year = year;
			this.month = month;
			this.day = day;
		}

		/** yyyy-MM-dd */
		public String getStr() {
			// Zero-padded to four, two and two digits, so month 3 and day 9 appear as 03 and 09.
			return String.format("%04d-%02d-%02d", year, month, day);
		}

		/** 星期几：一…日 */
		public String getWeekStr() {
			Calendar c = Calendar.getInstance();
			// Converts the 1-based month back to Calendar's 0-based one. DAY_OF_WEEK runs from 1
			// (Sunday) to 7, so subtracting 1 indexes WEEK, whose first entry is Sunday's.
			c.set(year, month - 1, day);
			return WEEK[c.get(Calendar.DAY_OF_WEEK) - 1];
		}
	}

	/**
	 * 选中的酒店、房型及价格计划
	 */
	public static class Room {
		public DomesticHotel hotel;
		public DomesticRoom domesticRoom;
		public RatePlan rp;
	}
}
