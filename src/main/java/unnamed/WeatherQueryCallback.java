/*
 * Fills the weather screen from a forecast query for cityName. The response text is parsed by
 * WeatherUtil, and when it holds at least two days, each of the first two days gets an icon, date,
 * temperature range and condition in the activity's views. Icon resource IDs for both days are
 * first stored in the array from getLocation, then read back when setting the images. Every path
 * hides the loading layout and sends an analytics event.
 */
package unnamed;

import android.view.View;

import com.zentevio.apps.traveltools.activity.AssistantWeather;
import com.zentevio.apps.traveltools.bean.WeatherBean;
import com.zentevio.apps.traveltools.bean.WeatherResponse;
import com.zentevio.apps.traveltools.utils.WeatherUtil;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;
import com.umeng.analytics.MobclickAgent;

public class WeatherQueryCallback extends RequestCallBack<String> {
	final AssistantWeather weatherActivity;
	private final String cityName;
	
	public WeatherQueryCallback(AssistantWeather activity, String name) {
		this.weatherActivity = activity;
		this.cityName = name;
	}
	
	@Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
    	LogUtils.d("查询天气结果："+responseInfo.result);
    	WeatherResponse response = WeatherUtil.parseWeatherResponse(responseInfo.result);
    	// 若返回结果解析有误或者天气为空，则显示toast提示
    	boolean flag = false;
    	// A null parse result, a null list and a list of fewer than two days all fall to the failure
    	// branch with a toast.
    	if (response != null && response.weatherBeans != null && response.weatherBeans.size() >= 2) {
    		flag = true;
    	}
    	if (flag) {
	    	AssistantWeather.getCityText(weatherActivity).setText(cityName);
	    	AssistantWeather.getTempLabel(weatherActivity).setText(cityName);
			AssistantWeather.getWeatherIcon(weatherActivity).setVisibility(View.VISIBLE);
			AssistantWeather.getIconView(weatherActivity).setVisibility(View.VISIBLE);
	    	for (int i = 0; i < 2; i++) {
	    		// Each day's icon depends on its code and on isNight; only slots 0 and 1 are
	    		// written, so the array from getLocation needs at least two.
	    		AssistantWeather.getLocation(weatherActivity)[i] = WeatherUtil.getImageName(response.weatherBeans.get(i).code, AssistantWeather.isNight(weatherActivity));
	    	}
	    	// 第一天
			WeatherBean weatherBean = response.weatherBeans.get(0);
			AssistantWeather.getTempText(weatherActivity).setText(AssistantWeather.getStartDate(weatherActivity));
			// High comes before low, e.g. high 25 and low 18 give "25~18℃".
			AssistantWeather.getConditionText(weatherActivity).setText(new StringBuilder().append(weatherBean.high).append("~").append(weatherBean.low).append("℃").toString());
			String condition =  WeatherUtil.transformWeatherCode(weatherActivity, weatherBean.code);
			// For code "other", the server's own text replaces the translated condition, which is
			// still computed first.
			if (weatherBean.code.equals("other")) {
				condition = weatherBean.text;
			} 
			AssistantWeather.getDateText(weatherActivity).setText(condition);
			
			AssistantWeather.getWeatherIcon(weatherActivity).setImageResource(AssistantWeather.getLocation(weatherActivity)[0]);
			// 第二天
			weatherBean = response.weatherBeans.get(1);
			AssistantWeather.getIconView(weatherActivity).setImageResource(AssistantWeather.getLocation(weatherActivity)[1]);
			// The second day mirrors the first: date from getEndDate, condition into getWindText,
			// range into getHighTempText.
			AssistantWeather.getLowTempText(weatherActivity).setText(AssistantWeather.getEndDate(weatherActivity));
			condition = WeatherUtil.transformWeatherCode(weatherActivity, weatherBean.code);
			if (weatherBean.code.equals("other")) {
				condition = weatherBean.text;
			} 
			AssistantWeather.getWindText(weatherActivity).setText(condition);
			AssistantWeather.getHighTempText(weatherActivity).setText(new StringBuilder().append(weatherBean.high).append("~").append(weatherBean.low).append("℃").toString());
			MobclickAgent.onEvent(weatherActivity, "tools-weather-loading -success");
    	} else {
    		weatherActivity.toastShort("查询天气失败");
    		MobclickAgent.onEvent(weatherActivity, "tools-weather-loading -failed");
    	}
    	// Runs after both branches, so the loading layout goes away whether or not the data was
    	// usable.
    	weatherActivity.dismissLoadingLayout();
    }
    
    @Override
    public void onFailure(HttpException error, String msg) {
    	// A transport failure only logs and counts the event; unlike a bad parse, it shows no
    	// toast.
    	LogUtils.d("查询天气结果："+msg);
    	MobclickAgent.onEvent(weatherActivity, "tools-weather-loading -failed");
    	weatherActivity.dismissLoadingLayout();
    }
}
