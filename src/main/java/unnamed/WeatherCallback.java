/*
 * Parses a weather reply for one city. When the reply has at least one entry, it stores the first
 * one as the depart or arrival weather on the list activity and shows its condition text and
 * high~low temperature. The side is chosen by comparing the constructor's cityName with the
 * departure airport city first, then the arrival city; a name that matches neither is dropped. A
 * failure is only logged.
 */
package unnamed;

import com.zentevio.apps.schedule.activity.DomesticFlightListActivity;
import com.zentevio.apps.traveltools.bean.WeatherResponse;
import com.zentevio.apps.traveltools.utils.WeatherUtil;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;

public class WeatherCallback extends RequestCallBack<String> {
    final DomesticFlightListActivity activity;
    /**
     * Identifies which side the reply belongs to; it must equal the airport's cityName exactly for
     * any label to update.
     */
    private final String cityName;

    public WeatherCallback(DomesticFlightListActivity activity, String cityName) {
        this.activity = activity;
        this.cityName = cityName;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        LogUtils.d("查询天气结果：" + responseInfo.result);
        WeatherResponse weatherResponse = WeatherUtil.parseWeatherResponse(responseInfo.result);
        if (weatherResponse != null && weatherResponse.weatherBeans != null && !weatherResponse.weatherBeans.isEmpty()) {
            // When departure and arrival share a city name, only the depart weather is updated.
            if (cityName.equals(DomesticFlightListActivity.getDepartAirport(activity).cityName)) {
                DomesticFlightListActivity.setDepartWeather(activity, weatherResponse.weatherBeans.get(0));
                DomesticFlightListActivity.getDepartWeatherText(activity).setText(
                        WeatherUtil.transformWeatherCode(activity, DomesticFlightListActivity.getDepartWeather(activity).code));
                // The temperature is shown as high, "~", low and a unit sign; a high of 25 and a
                // low of 18 give "25~18" followed by the sign.
                DomesticFlightListActivity.getDepartTempText(activity).setText(
                        DomesticFlightListActivity.getDepartWeather(activity).high + "~"
                                + DomesticFlightListActivity.getDepartWeather(activity).low + "\u2103");
            } else if (cityName.equals(DomesticFlightListActivity.getArrivalAirport(activity).cityName)) {
                DomesticFlightListActivity.setArriveWeather(activity, weatherResponse.weatherBeans.get(0));
                DomesticFlightListActivity.getArriveWeatherText(activity).setText(
                        WeatherUtil.transformWeatherCode(activity, DomesticFlightListActivity.getArriveWeather(activity).code));
                DomesticFlightListActivity.getArriveTempText(activity).setText(
                        DomesticFlightListActivity.getArriveWeather(activity).high + "~"
                                + DomesticFlightListActivity.getArriveWeather(activity).low + "\u2103");
            }
        }
    }

    @Override
    public void onFailure(HttpException e, String s) {
        LogUtils.d("查询天气结果：" + s);
    }
}
