/*
 * Fills the city-select grid from the response: the city list goes into the adapter, the adapter
 * is attached to the grid, and the activity receives item clicks.
 */
package unnamed;

import com.zentevio.apps.yizhouyou.city.CitySelectActivity;
import com.zentevio.apps.yizhouyou.entity.City;
import com.zentevio.apps.yizhouyou.request.IResponse;
import com.zentevio.apps.yizhouyou.request.ResponseInfo;

import java.util.List;

public class CitySelectResponse implements IResponse
{
    final CitySelectActivity activity;

    public CitySelectResponse(CitySelectActivity citySelectActivity)
    {
        activity = citySelectActivity;
    }

    public void handleMessage( ResponseInfo responseInfo )
    {
        List<City> dataList = responseInfo.getCityList();
        // Data is set on the adapter before the adapter is attached, so the grid's first layout
        // already sees the cities.
        com.zentevio.apps.yizhouyou.city.CitySelectActivity.getCityAdapter(activity).setData(dataList);
        com.zentevio.apps.yizhouyou.city.CitySelectActivity.getGridView(activity).setAdapter(
                com.zentevio.apps.yizhouyou.city.CitySelectActivity.getCityAdapter(activity));
        com.zentevio.apps.yizhouyou.city.CitySelectActivity.getGridView(activity).setOnItemClickListener(activity);
    }

    public void handleException()
    {

    }
}
