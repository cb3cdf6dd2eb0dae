/*
 * Handles a tap in the city list: the tapped position is looked up in the activity's display list,
 * the choice is written into global AppData fields and reported to analytics, then the activity
 * returns it as its result and closes.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zentevio.apps.yizhouyou.common.AppData;
import com.zentevio.apps.yizhouyou.entity.City;
import com.zentevio.apps.yizhouyou.hotel.HotelCityActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

public class CityItemClickListener implements AdapterView.OnItemClickListener {
    final HotelCityActivity activity;

    public CityItemClickListener(HotelCityActivity hotelCityActivity) {
        this.activity = hotelCityActivity;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        // Position i indexes the display list, so that list must match what the adapter is
        // currently showing.
        City city = (City) HotelCityActivity.getDisplayCities(this.activity).get(i);
        Intent intent = new Intent();
        intent.putExtra("city", city);
        AppData.hotelCityId = city.id;
        AppData.hotelCityName = city.name;
        // hotTabSelected drives both China-area flags and the analytics event: true sends the
        // domestic event and false the international one, each tagged with the city name.
        AppData.hotelisChinaArea = this.activity.hotTabSelected;
        if (this.activity.hotTabSelected) {
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("city", city.name);
            MobclickAgent.onEvent(this.activity, "hotel-citychoice-demostic", hashMap);
        } else {
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("city", city.name);
            MobclickAgent.onEvent(this.activity, "hotel-citychoice-internat", hashMap);
        }
        AppData.isChinaArea = this.activity.hotTabSelected;
        // The caller receives the chosen city in the "city" extra.
        this.activity.setResult(Activity.RESULT_OK, intent);
        this.activity.finish();
    }
}
