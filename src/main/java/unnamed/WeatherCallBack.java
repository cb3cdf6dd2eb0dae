/*
 * Receives a weather query response for one city and shows its first forecast entry on the flight
 * list screen. The city name given at construction picks the target. It is compared with the
 * depart airport's city name (exact match) or English name (ignoring case) first, then with the
 * arrival airport's. The stored weather bean is what FlightListItemClickListener later forwards to
 * the next screen. Failures are only logged.
 */
package unnamed;

import com.zentevio.apps.schedule.activity.FlightListActivity;
import com.zentevio.apps.traveltools.bean.WeatherResponse;
import com.zentevio.apps.traveltools.utils.WeatherUtil;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;

public class WeatherCallBack extends RequestCallBack<String> {
    final FlightListActivity activity;
    private final String cityName;

    public WeatherCallBack(FlightListActivity activity, String cityName) {
        this.activity = activity;
        this.cityName = cityName;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        LogUtils.d("查询天气结果：" + responseInfo.result);
        WeatherResponse response = WeatherUtil.parseWeatherResponse(responseInfo.result);
        // A null parse result, or one with no entries, changes nothing.
        if (response != null && response.weatherBeans != null && !response.weatherBeans.isEmpty()) {
            // The depart airport is checked first, so if both airports share a city name, only the
            // depart labels are updated.
            if (cityName.equals(FlightListActivity.getDepartAirport(activity).cityName)
                    || cityName.equalsIgnoreCase(FlightListActivity.getDepartAirport(activity).englishName)) {
                FlightListActivity.setDepartWeather(activity, response.weatherBeans.get(0));
                FlightListActivity.getDepartWeatherText(activity)
                        .setText(WeatherUtil.transformWeatherCode(activity, FlightListActivity.getDepartWeather(activity).code));
                // The temperature text is high, a tilde, low and a Celsius sign; for example, high
                // 30 and low 22 give "30~22℃".
                FlightListActivity.getDepartTempText(activity).setText(
                        new StringBuilder(String.valueOf(FlightListActivity.getDepartWeather(activity).high)).append("~").append(FlightListActivity.getDepartWeather(activity).low).append("℃").toString());
            } else if (cityName.equals(FlightListActivity.getArrivalAirport(activity).cityName)
                    || cityName.equalsIgnoreCase(FlightListActivity.getArrivalAirport(activity).englishName)) {
                // A city that matches neither airport is ignored even though the response was
                // valid.
                FlightListActivity.setArrivalWeather(activity, response.weatherBeans.get(0));
                FlightListActivity.getArrivalWeatherText(activity)
                        .setText(WeatherUtil.transformWeatherCode(activity, FlightListActivity.getArrivalWeather(activity).code));
                FlightListActivity.getArrivalTempText(activity).setText(
                        new StringBuilder(String.valueOf(FlightListActivity.getArrivalWeather(activity).high)).append("~").append(FlightListActivity.getArrivalWeather(activity).low).append("℃").toString());
            }
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        LogUtils.d("查询天气结果：" + msg);
    }
}
