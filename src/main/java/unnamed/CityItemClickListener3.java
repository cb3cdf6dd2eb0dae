/*
 * Handles a tap on a row of the domestic city list. Rows are offset by one for the header above
 * them, so position 1 maps to index 0 of the domestic adapter's citys. When the activity's
 * launchFlag is "lunbo", the tap opens a strategy web page for the matching city instead.
 * Otherwise the city is saved to shared preferences, set in AppData as both current and hotel
 * city, counted in analytics and returned to the caller as the activity result.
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

/** 中国内陆city item点击监听类. */
class CityItemClickListener3 implements AdapterView.OnItemClickListener {

	final CityListResponse2 parent;

	CityItemClickListener3(final CityListResponse2 parent) {
		super();
		this.parent = parent;
	}

	@Override
	public void onItemClick(final AdapterView<?> parent, final View view,
			final int position, final long id) {

		// 先头部,再列表孔目、最后列表
		final int list_position = position - 1;

		//显示旅游攻略城市
		if (this.parent.activity.launchFlag!=null&&!this.parent.activity.launchFlag.equals("")&&this.parent.activity.launchFlag.equals("lunbo")) {
			// Looks through AppData.gonglueCitysBeans for a bean whose city code equals the tapped
			// city's id. The first match opens WebViewPage and returns.
			for (int i = 0; i < AppData.gonglueCitysBeans.size(); i++) {
				GbsCityQueryBean cityquerybean =AppData.gonglueCitysBeans.get(i);
				if (CitySelectActivity.getDomesticAdapter(this.parent.activity).citys.get(list_position).id.equals(cityquerybean.getCityCode())) {
					String url = "";
					Intent it = new Intent(this.parent.activity,WebViewPage.class);
					url = "http://guide.example/html/strategy/index.html?cityId="+cityquerybean.getId()+"&cityName="+ cityquerybean.getCityName()+"&cityCode="+cityquerybean.getId();
					it.putExtra("flag", "STRATEGY");
					it.putExtra("URL", url);
					it.putExtra("city", cityquerybean.getCityName());
					Log.v("strategyUrl", url);
					it.putExtra("TITLE", this.parent.activity.getString(R.string.home_travel_gl));
					this.parent.activity.startActivity(it);
					return;
				}
			}
			// With no match the tap does nothing and the selector stays open.
			return;
		}

		final String city_selected = CitySelectActivity.getDomesticAdapter(this.parent.activity).citys
				.get(list_position).name;
		// Stores the tapped city's id and name under the key "city".
		CitySelectActivity.getSharedPreferenceData(this.parent.activity).saveCity("city",
				CitySelectActivity.getDomesticAdapter(this.parent.activity).citys.get(list_position).id,
				city_selected);
		
		// The same city becomes both the current city and the hotel city. isChinaArea true marks
		// it as picked from this domestic list.
		AppData.nowcityId = CitySelectActivity.getDomesticAdapter(this.parent.activity).citys.get(list_position).id;
		AppData.nowcityName = CitySelectActivity.getDomesticAdapter(this.parent.activity).citys.get(list_position).name;

		AppData.hotelCityId = CitySelectActivity.getDomesticAdapter(this.parent.activity).citys.get(list_position).id;
		AppData.hotelCityName = CitySelectActivity.getDomesticAdapter(this.parent.activity).citys.get(list_position).name;
		AppData.isChinaArea = true;

		// 统计每个城市点击次数
		HashMap<String, String> map = new HashMap<String, String>();
		// The analytics event "list-citychoice-domestic" carries the city name, so clicks can be
		// counted per city.
		map.put("city", CitySelectActivity.getDomesticAdapter(this.parent.activity).citys.get(list_position).name);
		MobclickAgent.onEvent(this.parent.activity,
				"list-citychoice-domestic", map);
		Intent intent = new Intent();
		intent.putExtra("city_selected", CitySelectActivity.getDomesticAdapter(this.parent.activity).citys.get(list_position).name);
		intent.putExtra("city_selected_id", CitySelectActivity.getDomesticAdapter(this.parent.activity).citys.get(list_position).id);
		// The result carries city_selected and city_selected_id, which the starting activity reads
		// once this activity finishes.
		this.parent.activity.setResult(Activity.RESULT_OK, intent);
		this.parent.activity.finish();
	}

}
