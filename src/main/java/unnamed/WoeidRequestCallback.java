package unnamed;

import com.zentevio.apps.traveltools.activity.AssistantWeather;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;

public class WoeidRequestCallback extends RequestCallBack<String> {
	
	final AssistantWeather weather;
	private final String cityName;
	
	public WoeidRequestCallback(AssistantWeather weather, String cityName){
		this.weather = weather;
		this.cityName = cityName;
	}
	
	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		LogUtils.d("查询woeid结果：" + responseInfo.result);
		if (responseInfo != null) {
			// The id is the text between the first woeid tags. For example,
			// "...<woeid>123</woeid>..." gives "123".
			String[] strs = responseInfo.result.split("<woeid>");
			if (strs.length > 1) {
				String cityID = strs[1].split("</woeid>")[0];
				AssistantWeather.loadForecast(weather, cityName, cityID);
			} else {
				weather.dismissLoadingLayout();
			}
		} else {
			weather.dismissLoadingLayout();
		}
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		LogUtils.d("查询woeid结果：" + msg);
		weather.dismissLoadingLayout();
	}

	@Override
	public void onStart() {
		super.onStart();
		// The loading layout shown here is dismissed on failure, when the response is null or when it
		// has no woeid. On success, it is left to loadForecast.
		weather.showLoadingLayout();
	}
	
}
