/*
 * Receives the hot-city list, sorts it by the elements' natural order, shows it as the current
 * display list and then starts the full hotel-city fetch.
 */
package unnamed;

import com.zentevio.apps.yizhouyou.hotel.HotelCityActivity;
import com.zentevio.apps.yizhouyou.request.IResponse;
import com.zentevio.apps.yizhouyou.request.ResponseInfo;

import java.util.Collections;
import java.util.List;

public class CityListResponse implements IResponse {
    final HotelCityActivity activity;

    public CityListResponse(HotelCityActivity hotelCityActivity) {
        this.activity = hotelCityActivity;
    }

    @Override // com.zentevio.apps.yizhouyou.request.IResponse
    public void handleMessage(ResponseInfo responseInfo) {
        List cityList = responseInfo.getCityList();
        // Natural ordering requires the list elements to be Comparable, otherwise the sort throws.
        Collections.sort(cityList);
        HotelCityActivity.setHotCities(this.activity, cityList);
        HotelCityActivity.getDisplayCities(this.activity).clear();
        HotelCityActivity.getDisplayCities(this.activity).addAll(HotelCityActivity.getHotCities(this.activity));
        HotelCityActivity.getCityAdapter(this.activity).notifyDataSetChanged();
        // Called last, so the hot cities are already on screen while the full list loads.
        HotelCityActivity.triggerFetchHotelCities(this.activity);
    }

    @Override // com.zentevio.apps.yizhouyou.request.IResponse
    public void handleException() {
    }
}
