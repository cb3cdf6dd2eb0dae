/*
 * Shows the weather for one city in two chained network steps. onCreate picks a city name, binds
 * the views and calls queryWoeid, which sends a place lookup answered by a WoeidRequestCallback.
 * The static loadForecast leads to fetchForecast, which requests the forecast for a woeid and
 * hands the reply to a WeatherQueryCallback. Those callbacks are built with this activity, and the
 * public static getters expose its views and state to them. A city returned under REQ_SELECT_CITY
 * restarts the chain at queryWoeid.
 */
package com.zentevio.apps.traveltools.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zentevio.apps.R;
import com.zentevio.apps.home.activity.BaseActivity;
import com.zentevio.apps.schedule.bean.AirportBean;
import com.zentevio.apps.traveltools.utils.WeatherUtil;
import com.zentevio.apps.utils.DateUtils;
import com.zentevio.apps.utils.SystemUtils;
import com.zentevio.apps.yizhouyou.common.AppData;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.util.LogUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Calendar;

import unnamed.CitySelectorClickListener;
import unnamed.WoeidRequestCallback;
import unnamed.WeatherQueryCallback;

public class AssistantWeather extends BaseActivity
{
	/**
	 * onActivityResult accepts a picked city only under this request code, so whatever starts the
	 * picker must pass the same value.
	 */
	protected static final int REQ_SELECT_CITY = 0;
	private TextView cityText;
	private TextView tempLabel;
	private TextView tempText;
	private TextView conditionText;
	private TextView dateText;
	private ImageView weatherIcon;
	private TextView lowTempText;

	private TextView highTempText;

	private TextView windText;

	private AutoCompleteTextView cityInput;

	/**
	 * Last city taken from the picker, kept apart from cityName, which keeps the start-up city.
	 */
	private String selectedCity;
	/**
	 * Starts null, so onCreate always tries AppData.locationCityname and then a language-based
	 * default.
	 */
	private String cityName = null;
	private int[] location = new int[2];
	/**
	 * Computed once in onCreate by WeatherUtil.isNight and not refreshed while the activity stays
	 * open.
	 */
	private boolean isNight;
	private ImageView iconView;
	private String startDate;
	private String endDate;
	private Button switchButton;
	
	/**
	 * Each static getter returns the field's current reference, which is null until onCreate has
	 * set it.
	 */
	public static TextView getCityText(AssistantWeather weatherActivity) {
		return weatherActivity.cityText;
	}

	public static TextView getTempText(AssistantWeather weatherActivity) {
		return weatherActivity.tempText;
	}

	public static TextView getConditionText(AssistantWeather weatherActivity) {
		return weatherActivity.conditionText;
	}

	public static TextView getDateText(AssistantWeather weatherActivity) {
		return weatherActivity.dateText;
	}

	public static ImageView getWeatherIcon(AssistantWeather weatherActivity) {
		return weatherActivity.weatherIcon;
	}

	public static TextView getLowTempText(AssistantWeather weatherActivity) {
		return weatherActivity.lowTempText;
	}

	public static TextView getHighTempText(AssistantWeather weatherActivity) {
		return weatherActivity.highTempText;
	}
	
	public static TextView getWindText(AssistantWeather weatherActivity) {
		return weatherActivity.windText;
	}

	/**
	 * Returns the array itself rather than a copy, so writes by the caller change this activity's
	 * state.
	 */
	public static int[] getLocation(AssistantWeather weather) {
		return weather.location;
	}

	public static boolean isNight(AssistantWeather weather) {
		return weather.isNight;
	}
	
	public static ImageView getIconView(AssistantWeather weatherActivity) {
		return weatherActivity.iconView;
	}
	
	public static TextView getTempLabel(AssistantWeather weatherActivity) {
		return weatherActivity.tempLabel;
	}
	
	public static String getStartDate(AssistantWeather weatherActivity) {
		return weatherActivity.startDate;
	}
	
	public static String getEndDate(AssistantWeather weatherActivity) {
		return weatherActivity.endDate;
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_weather);
		initTitleBackView();
		setTitle("天气服务");
		getIntent();
		if (cityName == null)
		{
			cityName = AppData.locationCityname;
			LogUtils.d("cityName:" + cityName);
		}
		// If AppData has no city either, a language environment of "CN" gives 北京 and any other
		// gives 香港.
		if(cityName==null){
			if (SystemUtils.getLanguageEnvironment(this).equals("CN")) {
				cityName = "北京";
			}else{
				cityName = "香港";
			}
		}
		isNight = WeatherUtil.isNight();
		Calendar date = Calendar.getInstance();
		startDate = DateUtils.formatCalendar(date, "yyyy-MM-dd");
		// Calendar is lenient by default, so day 31 of a 31-day month plus one becomes day 1 of
		// the next month, and endDate is always the day after startDate.
		date.set(Calendar.DATE, date.get(Calendar.DATE)+1);
		endDate = DateUtils.formatCalendar(date, "yyyy-MM-dd");
		enableRightButton("切换", new CitySelectorClickListener(this));
		// Views are bound before the first query is sent, so the getters return them once replies
		// arrive.
		initViewByID();
		queryWoeid(cityName);

	}
	
	public void initViewByID(){
		cityText = (TextView) findViewById(R.id.tv_cityname);
		tempLabel = (TextView) findViewById(R.id.tv_temp_label);
		tempText = (TextView) findViewById(R.id.tv_temp);
		conditionText = (TextView) findViewById(R.id.tv_condition);
		dateText = (TextView) findViewById(R.id.tv_date);
		weatherIcon = (ImageView) findViewById(R.id.iv_weather_icon);
		iconView = (ImageView) findViewById(R.id.iv_icon);
		lowTempText = (TextView) findViewById(R.id.tv_lowtem);
		highTempText = (TextView) findViewById(R.id.tv_hightem);
		windText = (TextView) findViewById(R.id.tv_wind);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled pick or another request code is ignored, and data is read only after both
		// checks pass.
		if (resultCode == RESULT_OK && requestCode == REQ_SELECT_CITY)
		{
			AirportBean airportBean = (AirportBean) data
					.getSerializableExtra("airportBean");
			selectedCity = airportBean.cityName;
			this.queryWoeid(selectedCity);
		}
	}

	/**
	 * 查询woeid
	 */
	public void queryWoeid(String cityName)
	{
		String requestUrl = null;
		try
		{
			// The city is URL-encoded as UTF-8 inside places.q(...), so a space becomes "+". Every
			// Java platform supports UTF-8; if encoding failed, requestUrl would stay null.
			requestUrl = "http://where.yahooapis.com/v1/places.q("
					+ URLEncoder.encode(cityName, "UTF-8")
					+ ")?appid=YOUR_YAHOO_APP_ID";
		}
		catch (UnsupportedEncodingException e)
		{
			e.printStackTrace();
		}
		LogUtils.d("查询woeid：" + requestUrl);
		HttpUtils httpUtils = new HttpUtils();
		// HttpUtils.send is asynchronous, so this method returns before the callback gets the
		// reply for this city name.
		httpUtils.send(HttpMethod.GET, requestUrl,
				new WoeidRequestCallback(this, cityName));

	}
	
	/**
	 * Static entry to the private fetchForecast, so code holding a woeid can request a forecast
	 * for this activity.
	 */
	public static void loadForecast(AssistantWeather weather, String cityName,
			String woeid) {
		weather.fetchForecast(cityName, woeid);
	}

	private void fetchForecast(String cityName, String woeid) {
		String requestUrl = null;
		// The woeid is appended without encoding, and the u=c parameter is sent as is.
		requestUrl = "http://weather.yahooapis.com/forecastrss?w=" + woeid
				+ "&u=c";
		LogUtils.d("查询天气：" + requestUrl);
		// Uses the http instance rather than creating a new HttpUtils as queryWoeid does.
		http.send(HttpMethod.GET, requestUrl, new WeatherQueryCallback(
				this, cityName));
	}
}
