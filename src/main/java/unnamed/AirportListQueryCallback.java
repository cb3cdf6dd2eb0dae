/*
 * Handles the airport list response for the city selector and builds the lists it shows. On
 * success it fills the activity's domestic and international lists, sorts each one and prefixes
 * the hot airports from the response. It then inserts entries for the configured hot codes and for
 * the device's located city. It also copies lists into the city data, fills the display list and
 * the full list from the domestic list, and refreshes the adapter. A failure is only logged.
 */
package unnamed;

import com.zentevio.apps.R;

import com.zentevio.apps.schedule.activity.CitySelectorActivity;
import com.zentevio.apps.schedule.bean.AirportBean;
import com.zentevio.apps.schedule.bean.AirportResponse;
import com.zentevio.apps.schedule.utils.JsonUtils;
import com.zentevio.apps.yizhouyou.city.PingYinUtil;
import com.zentevio.apps.yizhouyou.common.AppData;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;

import java.util.ArrayList;

public class AirportListQueryCallback extends RequestCallBack<String> {

    final CitySelectorActivity activity;

    public AirportListQueryCallback(CitySelectorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onSuccess(ResponseInfo<String> result) {
        LogUtils.d("查询机场列表结果：" + result.result);
        AirportResponse response = JsonUtils.parseAirportResponse(activity, result.result);
        // Nothing is built unless the code is "1000" and the combined airportBeans list is
        // non-empty. After that check, the per-type lists are added as the response gives them.
        if (response != null && response.code.equals("1000")) {
            if (response.airportBeans != null && !response.airportBeans.isEmpty()) { // 查询成功
                CitySelectorActivity.getDomAirports(activity).addAll(response.domAirportBeans);
                CitySelectorActivity.getHotDomAirports(activity).addAll(response.hotDomAirportBeans);
                CitySelectorActivity.getInterAirports(activity).addAll(response.interAirportBeans);
                CitySelectorActivity.getHotInterAirports(activity).addAll(response.hotInterAirportBeans);
                // Sorting happens before the hot airports are prepended, so those stay at the top
                // in response order instead of being sorted in with the rest.
                CitySelectorActivity.getCityData(activity).sortCityList(CitySelectorActivity.getDomAirports(activity));
                CitySelectorActivity.getDomAirports(activity).addAll(0, CitySelectorActivity.getHotDomAirports(activity));
                CitySelectorActivity.getCityData(activity).sortCityList(CitySelectorActivity.getInterAirports(activity));
                CitySelectorActivity.getInterAirports(activity).addAll(0, CitySelectorActivity.getHotInterAirports(activity));

                // The city data gets fresh lists holding the domestic and international lists as
                // they stand now, before the hot-code and location entries below are inserted.
                CitySelectorActivity.getCityData(activity).domAirportBeans = new ArrayList<AirportBean>();
                CitySelectorActivity.getCityData(activity).interAirportBeans = new ArrayList<AirportBean>();
                CitySelectorActivity.getCityData(activity).domAirportBeans.addAll(CitySelectorActivity.getDomAirports(activity));
                CitySelectorActivity.getCityData(activity).interAirportBeans.addAll(CitySelectorActivity.getInterAirports(activity));

                // The maps must be built here, because the hot-code loops below read
                // airportBeanMap and the location lookup calls getAirportBeanByName.
                CitySelectorActivity.getCityData(activity).initAirportMap(response.airportBeans);
                CitySelectorActivity.getCityData(activity).initAirportMapByPinYin(response.airportBeans);

                // 插入热门城市 国内
                for (String airportCode : CitySelectorActivity.getHotDomCodes(activity)) {
                    // Each configured hot code is looked up in the map just built, so every such
                    // code has to appear in the response's airportBeans.
                    AirportBean airportBean = CitySelectorActivity.getCityData(activity).airportBeanMap
                            .get(airportCode);
                    AirportBean newAirportBean = new AirportBean(airportBean.id,
                            airportBean.cityName, airportBean.airportName, airportBean.airportCode,
                            airportBean.pinYinQ, airportBean.pinYinJ, airportBean.englishName, activity.getString(R.string.hot_city),
                            airportBean.cityType, airportBean.languageFlag, airportBean.countryType, false);
                    // Each copy goes in at index 0, so the codes end up reversed: codes X then Y
                    // produce Y, X at the top. The copy carries the hot_city label and isInter
                    // false, while the international loop below passes true.
                    CitySelectorActivity.getDomAirports(activity).add(0, newAirportBean);
                }

                // 插入热门城市 国际
                for (String airportCode : CitySelectorActivity.getHotInterCodes(activity)) {
                    AirportBean airportBean = CitySelectorActivity.getCityData(activity).airportBeanMap
                            .get(airportCode);
                    AirportBean newAirportBean = new AirportBean(airportBean.id,
                            airportBean.cityName, airportBean.airportName, airportBean.airportCode,
                            airportBean.pinYinQ, airportBean.pinYinJ, airportBean.englishName, activity.getString(R.string.hot_city),
                            airportBean.cityType, airportBean.languageFlag, airportBean.countryType, true);
                    CitySelectorActivity.getInterAirports(activity).add(0, newAirportBean);
                }

                // 插入定位城市 国内 国际
                String locationCity = AppData.getLocationCityName(activity);
                if (locationCity != null && !locationCity.equals("")) {
                    // The located city name is converted to upper-case pinyin and looked up
                    // through getAirportBeanByName. If nothing matches, no location entry is
                    // added.
                    String pinyinName = PingYinUtil.getPingYin(locationCity).toUpperCase();
                    AirportBean airportBean = CitySelectorActivity.getCityData(activity).getAirportBeanByName(pinyinName);
                    if (airportBean != null) {
                        AirportBean newAirportBean = new AirportBean(airportBean.id,
                                airportBean.cityName, airportBean.airportName, airportBean.airportCode,
                                airportBean.pinYinQ, airportBean.pinYinJ, airportBean.englishName, activity.getString(R.string.location_city),
                                airportBean.cityType, airportBean.languageFlag, airportBean.countryType, airportBean.isInter);
                        // The same located copy goes first in both lists, ahead of the hot
                        // entries, and keeps the found bean's own isInter flag.
                        CitySelectorActivity.getDomAirports(activity).add(0, newAirportBean);
                        CitySelectorActivity.getInterAirports(activity).add(0, newAirportBean);
                    }
                }

                // The display list starts as the domestic list. The full list gets the same
                // entries so that the search watcher can filter them and later restore them.
                CitySelectorActivity.getDisplayList(activity).addAll(CitySelectorActivity.getDomAirports(activity));
                CitySelectorActivity.getAllAirports(activity).addAll(CitySelectorActivity.getDisplayList(activity));

                // 刷新列表
                CitySelectorActivity.getAdapter(activity).notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        // On failure only the message is logged, so the lists stay as they were and the user sees
        // no error.
        LogUtils.d("查询机场列表结果：" + msg);
    }

}
