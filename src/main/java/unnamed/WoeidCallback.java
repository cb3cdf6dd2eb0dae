/*
 * Pulls a woeid out of an XML reply and passes it with the city name to
 * DomesticFlightListActivity.queryWeather, which starts the weather query for that city. A reply
 * with no woeid tag is dropped, and a failure is only logged.
 */
package unnamed;

import com.zentevio.apps.schedule.activity.DomesticFlightListActivity;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;

public class WoeidCallback extends RequestCallBack<String> {
    final DomesticFlightListActivity activity;
    /**
     * Passed on unchanged to queryWeather, so the later weather reply can be matched to its side.
     */
    private final String cityName;

    public WoeidCallback(DomesticFlightListActivity activity, String cityName) {
        this.activity = activity;
        this.cityName = cityName;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        LogUtils.d("查询woeid结果：" + responseInfo.result);
        if (responseInfo != null) {
            String woeidXml = responseInfo.result;
            // Takes the text between the first <woeid> and </woeid> tags. A reply without the tag
            // is skipped.
            String[] woeidSplit = woeidXml.split("<woeid>");
            if (woeidSplit.length < 2) {
                return;
            }
            // For "<a><woeid>123</woeid></a>", the text after the first opening tag is
            // "123</woeid></a>", and cutting at the closing tag leaves "123". If the closing tag
            // is missing, all the text after the opening tag is used.
            String woeid = woeidSplit[1].split("</woeid>")[0];
            DomesticFlightListActivity.queryWeather(activity, cityName, woeid);
        }
    }

    @Override
    public void onFailure(HttpException e, String s) {
        LogUtils.d("查询woeid结果：" + s);
    }
}
