/*
 * Parses the full city list from a JSON reply, derives each city's first letter, drops repeated
 * names, sorts by that letter and replaces the activity's all-cities list. Empty bodies, non-1000
 * codes and parse errors leave the existing list untouched, because the list is only cleared after
 * every entry has been read.
 */
package unnamed;

import com.zentevio.apps.member.utils.StringUtil;
import com.zentevio.apps.yizhouyou.city.PingYinUtil;
import com.zentevio.apps.yizhouyou.entity.City;
import com.zentevio.apps.yizhouyou.hotel.HotelCityActivity;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONObject;

public class CityHttpCallback extends RequestCallBack<String> {
    final HotelCityActivity activity;

    public CityHttpCallback(HotelCityActivity hotelCityActivity) {
        this.activity = hotelCityActivity;
    }

    @Override // com.lidroid.xutils.http.callback.RequestCallBack
    public void onStart() {
        LogUtils.e("begin");
        super.onStart();
    }

    @Override // com.lidroid.xutils.http.callback.RequestCallBack
    public void onFailure(HttpException httpException, String str) {
        LogUtils.e("fail");
    }

    @Override // com.lidroid.xutils.http.callback.RequestCallBack
    public void onSuccess(ResponseInfo<String> responseInfo) {
        String firstChar;
        if (responseInfo.result == null || responseInfo.result.equals("")) {
            return;
        }
        String result = responseInfo.result;
        LogUtils.v("city=" + result);
        try {
            JSONObject json = new JSONObject(result);
            // getInt throws if "code" is missing or not numeric, and getString throws for any
            // missing city field; the outer catch only prints the trace, so one bad entry discards
            // the whole reply.
            if (json.getInt("code") != 1000) {
                return;
            }
            ArrayList arrayList = new ArrayList();
            JSONArray beans = json.getJSONArray("beans");
            for (int i = 0; i < beans.length(); i++) {
                City city = new City();
                JSONObject item = (JSONObject) beans.get(i);
                city.id = item.getString("cityCode");
                String string = item.getString("cityName");
                // Only the first character is converted, so names sharing a first character get
                // the same key; an invalid name or a conversion exception falls back to "Z".
                if (StringUtil.valid(string) && string.length() >= 1) {
                    try {
                        firstChar = PingYinUtil.converterToFirstSpell(string.substring(0, 1));
                    } catch (Exception e) {
                        firstChar = "Z";
                    }
                } else {
                    firstChar = "Z";
                }
                city.firstchar = firstChar;
                city.name = item.getString("cityName");
                city.quanpin = item.getString("cityNamePinyin");
                // Add the city only if no city with the same name is already in the list.
                int j = 0;
                while (true) {
                    // Reaching the end of the list means no earlier entry has this name, so the
                    // city is appended; a match breaks out first, so the earliest occurrence wins
                    // and the check costs up to n²/2 comparisons for n cities.
                    if (j >= arrayList.size()) {
                        arrayList.add(city);
                        break;
                    }
                    LogUtils.v("city_name" + ((City) arrayList.get(j)).name);
                    if (!((City) arrayList.get(j)).name.equals(city.name)) {
                        j++;
                    } else {
                        break;
                    }
                }
            }
            if (arrayList != null) {
                // Collections.sort is stable, so cities with the same first letter keep the order
                // the server sent them in.
                Collections.sort(arrayList, new CityFirstCharComparator(this));
                // The activity's list is cleared and refilled in place rather than replaced, so
                // anything holding that same list object sees the new cities.
                HotelCityActivity.getAllCities(this.activity).clear();
                HotelCityActivity.getAllCities(this.activity).addAll(arrayList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
