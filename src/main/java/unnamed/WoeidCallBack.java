/*
 * Pulls a location id out of a text response by string splitting and passes it, with the city
 * name, to FlightListActivity.callQueryWeather. Failures are only logged.
 */
package unnamed;

import com.zentevio.apps.schedule.activity.FlightListActivity;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;

public class WoeidCallBack extends RequestCallBack<String> {
    final FlightListActivity activity;
    private final String cityName;

    public WoeidCallBack(FlightListActivity activity, String cityName) {
        this.activity = activity;
        this.cityName = cityName;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        LogUtils.d("查询woeid结果：" + responseInfo.result);
        if (responseInfo != null) {
            // Takes the text between the first "<woeid>" and the next "</woeid>"; for example,
            // "<a><woeid>123</woeid></a>" yields "123". A response without the tag splits into one
            // part, so no weather query is made.
            String[] strs = responseInfo.result.split("<woeid>");
            if (strs.length > 1) {
                FlightListActivity.callQueryWeather(activity, cityName, strs[1].split("</woeid>")[0]);
            }
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        LogUtils.d("查询woeid结果：" + msg);
    }
}
