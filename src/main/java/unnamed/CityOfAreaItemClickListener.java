/*
 * Handles a tap on a city row shown after an area was picked. The position is shifted down by one
 * for the header row, and the GbsCityQueryBean at that index in the citys adapter is used. With
 * launchFlag "lunbo" it opens the strategy web page for that city and closes the selector.
 * Otherwise it saves the city, sets it in AppData as the current and hotel city with isChinaArea
 * false, logs an analytics event and returns the city to the caller.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.zentevio.apps.R;
import com.zentevio.apps.home.activity.CitySelectActivity;
import com.zentevio.apps.home.activity.WebViewPage;
import com.zentevio.apps.home.bean.GbsCityQueryBean;
import com.zentevio.apps.yizhouyou.common.AppData;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

/** 城市列表city item 点击监听类. */
class CityOfAreaItemClickListener implements AdapterView.OnItemClickListener {

	final CitysResponse parent;

	CityOfAreaItemClickListener(final CitysResponse parent) {
		super();
		this.parent = parent;
	}

	@Override
	public void onItemClick(final AdapterView<?> parent, final View view,
			final int position, final long id) {

		final int city = position - 1;
		// 先头部,再列表孔目、最后列表
		Log.v("city", city+"");
		// For example, position 3 reads citys index 2.
		GbsCityQueryBean data = CitySelectActivity.getCitysAdapter(this.parent.activity).citys.get(city);
		if (this.parent.activity.launchFlag!=null&&!this.parent.activity.launchFlag.equals("")&&this.parent.activity.launchFlag.equals("lunbo")) {
			String url = "";
			Intent it = new Intent(this.parent.activity,WebViewPage.class);
			url = "http://guide.example/html/strategy/index.html?cityId="+data.getCityCode()+"&cityName="+
					data.getCityName()+"&cityCode="+data.getCityCode();
			it.putExtra("flag", "STRATEGY");
			it.putExtra("URL", url);
			it.putExtra("city",data.getCityName());
			Log.v("strategyUrl", url);
			it.putExtra("TITLE", this.parent.activity.getString(R.string.home_travel_gl));
			this.parent.activity.startActivity(it);
			// On this path the selector closes after opening the page.
			this.parent.activity.finish();
		}else {
			String citycode =data.getCityCode();
			String cityname = data.getCityName();
			
			CitySelectActivity.getSharedPreferenceData(this.parent.activity).saveCity("city", citycode, cityname);

			AppData.nowcityId = citycode;
			AppData.nowcityName = cityname;
			
			// nowcityid keeps the bean's id, while nowcityId above keeps its city code.
			AppData.nowcityid = String.valueOf(data.getId());
			
			// false marks the city as picked from an area list rather than the domestic list.
			AppData.isChinaArea = false;

			HashMap<String, String> map = new HashMap<String, String>();
			map.put("city", cityname);
			MobclickAgent.onEvent(this.parent.activity,
					"list-citychoice-internat", map);
			
			AppData.hotelCityId = citycode;
			AppData.hotelCityName = cityname;
			// 返回城市首页
			Intent intent = new Intent();
			intent.putExtra("city_selected", cityname);
			// The id is stored under the key city_selecte_id, unlike the key used by
			// CityItemClickListener3, so code that reads the result must use the key of the path
			// that produced it.
			intent.putExtra("city_selecte_id", citycode);
			this.parent.activity.setResult(Activity.RESULT_OK,intent);
			this.parent.activity.finish();
		}
	}

}
