/*
 * Loads the returned cities into the search activity's adapter and list, then maps each uppercase
 * first letter to the index where that letter's run of cities begins.
 */
package unnamed;

import android.util.Log;

import com.zentevio.apps.yizhouyou.city.CitySearchActivity;
import com.zentevio.apps.yizhouyou.entity.City;
import com.zentevio.apps.yizhouyou.request.IResponse;
import com.zentevio.apps.yizhouyou.request.ResponseInfo;

import java.util.List;

public class CitySearchResponse implements IResponse
{

    final CitySearchActivity activity;

    public CitySearchResponse(CitySearchActivity citySearchActivity)
    {
        activity = citySearchActivity;
    }

    public void handleMessage( ResponseInfo responseInfo )
    {
        List<City> cities = responseInfo.getCityList();
        com.zentevio.apps.yizhouyou.city.CitySearchActivity.setCities(activity, cities);
        Log.i("citys", "---->" + cities.toString());
        com.zentevio.apps.yizhouyou.city.CitySearchActivity.getAdapter(activity).setData(cities);
        com.zentevio.apps.yizhouyou.city.CitySearchActivity.getListView(activity).setAdapter(
                com.zentevio.apps.yizhouyou.city.CitySearchActivity.getAdapter(activity));
        com.zentevio.apps.yizhouyou.city.CitySearchActivity.getListView(activity).setOnItemClickListener(activity);
        // For first letters a, b, B, c: index 0 differs from the space placeholder so A maps to 0,
        // B maps to 1, index 2 repeats B and is skipped, and C maps to 3.
        for (int i = 0; i < cities.size(); i++) {
            String letter = cities.get(i).firstchar.toUpperCase();

            int position = i - 1;
            String dirLetter = position >= 0 ? cities.get(position).firstchar.toUpperCase() : " ";
            // Only letter changes are recorded, so the list must be sorted by first letter for
            // each letter to get a single entry.
            if (!dirLetter.equals(letter)) {
                com.zentevio.apps.yizhouyou.city.CitySearchActivity.getLetterPositions(activity).put(letter, i);
            }
        }
    }

    public void handleException()
    {

    }

}
