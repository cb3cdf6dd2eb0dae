/*
 * Weather display helpers: choosing a day or night icon for a weather code, deciding from the
 * local clock whether it is night, parsing forecast XML into a WeatherResponse, and turning a code
 * into a localized description. All methods are static and share no state. The code attribute
 * copied into each WeatherBean is the same key that getImageName and transformWeatherCode accept.
 */
package com.zentevio.apps.traveltools.utils;

import android.content.Context;
import android.util.Xml;

import com.zentevio.apps.R;
import com.zentevio.apps.traveltools.bean.WeatherBean;
import com.zentevio.apps.traveltools.bean.WeatherResponse;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class WeatherUtil {

	/**
	 * Uses the night map when isNight is true and the day map otherwise. A code absent from the
	 * chosen map falls back to weather_unknown instead of failing.
	 */
	public static int getImageName(String code, boolean isNight) {
		int imgId = R.drawable.weather_unknown;
		if (isNight) {
			if (Constant.NIGHT_IMAGE_MAP.containsKey(code)) {
				imgId = Constant.NIGHT_IMAGE_MAP.get(code);
			}
		} else {
			if (Constant.DAY_IMAGE_MAP.containsKey(code)) {
				imgId = Constant.DAY_IMAGE_MAP.get(code);
			}
		}
		return imgId;
	}
	
	/**
	 * Night covers hours 20 to 23 and 0 to 7 of device local time, so 07:59 counts as night and
	 * 08:00 as day.
	 */
	public static boolean isNight() {
		Calendar c = Calendar.getInstance();
		int hour = c.get(Calendar.HOUR_OF_DAY);
		if (hour >= 20 
					|| hour <= 7) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * Walks the XML with a pull parser and creates one WeatherBean per forecast element, copying
	 * its day, date, low, high, text and code attributes; absent attributes stay null. Returns
	 * null for null input or any parse or read error. Otherwise the list may be empty when no
	 * forecast element appears.
	 */
	public static WeatherResponse parseWeatherResponse(String response) {
		if (response == null) return null;
		ByteArrayInputStream is = new ByteArrayInputStream(response.getBytes());
		XmlPullParser parser = Xml.newPullParser();
		try {
			parser.setInput(is, "utf-8");
			int type = parser.getEventType();
			WeatherResponse weatherResponse = new WeatherResponse();
			weatherResponse.weatherBeans = new ArrayList<WeatherBean>();
			WeatherBean wb = null;
			// The loop advances with next() until END_DOCUMENT; text and other events pass through
			// the switch untouched.
			while (type != XmlPullParser.END_DOCUMENT) {
				switch (type) {
					case XmlPullParser.START_TAG:
						if (parser.getName().equals("forecast")) {
							wb = new WeatherBean();
							wb.day = parser.getAttributeValue(null, "day");
							wb.date = parser.getAttributeValue(null, "date");
							wb.low = parser.getAttributeValue(null, "low");
							wb.high = parser.getAttributeValue(null, "high");
							wb.text = parser.getAttributeValue(null, "text");
							wb.code = parser.getAttributeValue(null, "code");			
						}
						break;
					case XmlPullParser.END_TAG:
						// Beans are added only at the matching end tag. A self-closing forecast
						// element still yields one bean because the parser reports both a start
						// and an end event for it.
						if (parser.getName().equals("forecast")) {
							weatherResponse.weatherBeans.add(wb);
						}
						break;
				}
				type = parser.next();
			}
			return weatherResponse;
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}
	
    /**
     * Maps a weather code string to a localized description. The code must not be null, because
     * the first comparison calls equals on it. Several codes share one text: 11 and 12 both give
     * fly_rain, and 41 and 43 both give fly_heavy_snow.
     */
    public static String transformWeatherCode(Context context,String code){         
        if(code.equals("0")){
            return context.getString(R.string.assistant_weather_tornado);//龙卷风
        }else if (code.equals("1")) {
            return context.getString(R.string.fly_tropical_storm);//热带风暴
        }else if (code.equals("2")) {
            return context.getString(R.string.fly_hurricane);//飓风
        }else if (code.equals("3")) {
            return context.getString(R.string.fly_thunderstorm);
        }else if (code.equals("4") || code.equals("45")) {
            return context.getString(R.string.fly_thunder);//雷阵雨
        }else if (code.equals("5")) {
            return context.getString(R.string.fly_rain_snow);//雨夹雪
        }else if (code.equals("6")) {
            return context.getString(R.string.fly_rain_cold);//雨夹冻雨
        }else if (code.equals("7")) {
            return context.getString(R.string.fly_rain_snow_ice_ball);//雨间冰雹
        }else if (code.equals("8")) {
            return context.getString(R.string.fly_freezing_rain_light);//冻雨
        }else if (code.equals("9")) {
            return context.getString(R.string.fly_sprinkling);//雨点
        }else if (code.equals("10")) {
            return context.getString(R.string.fly_freezing_rain_heavy);//大冻雨
        }else if (code.equals("11") || code.equals("12")) {
            return context.getString(R.string.fly_rain);//下雨
        }else if (code.equals("13")) {
            return context.getString(R.string.fly_snow_flurries);//微雪
        }else if (code.equals("14")) {
            return context.getString(R.string.fly_light_snow_showers);//轻雪
        }else if (code.equals("15")) {
            return context.getString(R.string.fly_blowing_snow_light_snow_storm);//低吹雪
        }else if (code.equals("16")) {
            return context.getString(R.string.fly_snow);//下雪
        }else if (code.equals("17")) {
            return context.getString(R.string.fly_hail);//冰雹
        }else if (code.equals("18")) {
            return context.getString(R.string.fly_sleet);//雨夹雪
        }else if (code.equals("19")) {
            return context.getString(R.string.fly_dust);//尘土
        }else if (code.equals("20")) {
            return context.getString(R.string.fly_foggy);//雾
        }else if (code.equals("21")) {
            return context.getString(R.string.fly_haze);//霾
        }else if (code.equals("22")) {
            return context.getString(R.string.fly_smoky);//烟
        }else if (code.equals("23")) {
            return context.getString(R.string.fly_blustery);
        }else if (code.equals("24")) {
            return context.getString(R.string.fly_windy);
        }else if (code.equals("25")) {
            return context.getString(R.string.fly_cold);//寒冷
        }else if (code.equals("26")) {
            return context.getString(R.string.fly_cloudy);//阴天
        }else if (code.equals("27")) {
            return context.getString(R.string.fly_mostly_cloudy_night);//主要是夜晚多云
        }else if (code.equals("28")) {
            return context.getString(R.string.fly_mostly_cloudy_day);//大部分是白天有云
        }else if (code.equals("29")) {
            return context.getString(R.string.fly_party_cloudy_night);//局部是夜晚多云
        }else if (code.equals("30")) {
            return context.getString(R.string.fly_party_cloudy_day);//部分是白天有云
        }else if (code.equals("31")) {
            return context.getString(R.string.fly_clear_day);//晴
        }else if (code.equals("32")) {
            return context.getString(R.string.fly_clear_night);//晴
        }else if (code.equals("33")) {
            return context.getString(R.string.fly_sunny);//阳光灿烂
        }else if (code.equals("34")) {
            return context.getString(R.string.fly_fair_day);//天晴
        }else if (code.equals("35")) {
            return context.getString(R.string.fly_mixed_rain_hail);//雨夹雹
        }else if (code.equals("36")) {
            return context.getString(R.string.fly_hot);//炎热
        }else if (code.equals("39") || code.equals("38")) {
            return context.getString(R.string.fly_sporadic_t_storms);//热雷雨
        }else if (code.equals("37") || code.equals("47")) {
            return context.getString(R.string.fly_scattered_thunderstorms);//偶发雷阵雨
        }else if (code.equals("40")) {
            return context.getString(R.string.fly_scattered_showers);//零星阵雨
        }else if (code.equals("41")) {
            return context.getString(R.string.fly_heavy_snow);
        }else if (code.equals("42")) {
            return context.getString(R.string.fly_scattered_show_snow);//零星大雪
        }else if (code.equals("43")) {
            return context.getString(R.string.fly_heavy_snow);//大雪
        }else if (code.equals("44")) {
            return context.getString(R.string.fly_partly_cloudy);//部分多云
        }else if (code.equals("45")) {
            return context.getString(R.string.fly_tropical_storm);
        }else if (code.equals("46")) {
            return context.getString(R.string.fly_scattered_snow_showers);//零星大雪
        }else if(code.equals("3200")){
            return context.getString(R.string.fly_null_code);  //没有信息        
        }else {
            return "other";
        }
     }
}
