/*
 * Shows the current city and a grid of popular cities, fetched by a request that is flagged for
 * caching and handled by a CitySelectResponse bound to this activity. initViews reads the saved
 * city from preferences and, if none is stored, saves and shows a default one. A grid tap writes
 * the choice to AppData, and in mode 0 also to preferences and to the activity result. The search
 * button passes the same tag and search type on to CitySearchActivity, which shows the full list.
 */
package com.zentevio.apps.yizhouyou.city;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.zentevio.apps.R;
import com.zentevio.apps.yizhouyou.common.AppData;
import com.zentevio.apps.yizhouyou.common.SharedPreferenceData;
import com.zentevio.apps.yizhouyou.request.IResponse;
import com.zentevio.apps.yizhouyou.request.RequestInfo;
import com.zentevio.apps.yizhouyou.request.RequestManager;

import unnamed.CitySelectResponse;

public class CitySelectActivity extends Activity implements View.OnClickListener,
        AdapterView.OnItemClickListener {

    private GridView gridView;
    private TextView cityText;
    private SelectCityAdapter cityAdapter;
    private SharedPreferenceData preferences;
    /**
     * Preference key for the current city; onItemClick writes the literal "city", which is the
     * same key.
     */
    private final String cityKey = "city";
    private String tag = "";
    int searchType = 0;

    public static SelectCityAdapter getCityAdapter(CitySelectActivity activity) {
        return activity.cityAdapter;
    }

    public static GridView getGridView(CitySelectActivity activity) {
        return activity.gridView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.selectcity_activity);
        // The grid and the adapter both exist before the hot-city request is sent.
        gridView = (GridView) findViewById(R.id.city_listview);
        initViews();
        searchType = getIntent().getIntExtra(CitySearchActivity.SEARCHTYPE, 0);
        tag = getIntent().getStringExtra("tag");
        loadHotCities();
    }

    private void initViews() {
        cityText = (TextView) findViewById(R.id.selectcity_city_text);
        findViewById(R.id.top_back).setOnClickListener(this);
        findViewById(R.id.top_home).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.top_title)).setText(R.string.cur_city);
        cityAdapter = new SelectCityAdapter(this);
        preferences = new SharedPreferenceData(this);
        String cityStr = preferences.getCity(cityKey);
        // A null value means no city has been stored yet; the default name is saved with id "1" so
        // later reads find it.
        if (cityStr != null) {
            cityText.setText(cityStr);
        } else {
            cityText.setText("北京");

            preferences.saveCity(cityKey,"1","北京");
        }
        ((Button) findViewById(R.id.selectcity_search_button)).setOnClickListener(this);
    }

    private void loadHotCities() {
        RequestInfo request = new RequestInfo();
        request.url = "http://trips.example/api/common/hotcitylist.json";
        request.useCache = true;

        RequestManager.newInstance().requestData(this, request,
                responseHandler);
    }

    private IResponse responseHandler = new CitySelectResponse(this);

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return false;
    }

    /**
     * position indexes the adapter's citys list, so each tap maps to the grid row at the same
     * index.
     */
    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
        // Mode 0 updates both the current city and the hotel city and returns the name under
        // "city_selected" with RESULT_OK.
        if (searchType == 0) {
            String cityStr = cityAdapter.citys.get(position).name;
            cityText.setText(cityStr);
            preferences.saveCity("city", cityAdapter.citys.get(position).id,
                    cityStr);
            AppData.nowcityId = cityAdapter.citys.get(position).id;
            AppData.nowcityName = cityAdapter.citys.get(position).name;
            AppData.hotelCityId = cityAdapter.citys.get(position).id;
            AppData.hotelCityName = cityAdapter.citys.get(position).name;

            Intent intent = new Intent();
            intent.putExtra("city_selected", cityAdapter.citys.get(position).name);
            setResult(Activity.RESULT_OK, intent);

            finish();
        } else if (searchType == 1) {
            AppData.hotelCityId = cityAdapter.citys.get(position).id;
            AppData.hotelCityName = cityAdapter.citys.get(position).name;
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent = null;
        switch (v.getId()) {
            case R.id.selectcity_search_button:
                intent = new Intent(this, CitySearchActivity.class);
                intent.putExtra("tag", tag);
                // This literal key equals CitySearchActivity.SEARCHTYPE, so the mode carries over
                // to the search screen.
                intent.putExtra("searchType", searchType);
                startActivity(intent);
                break;
            case R.id.top_back:
                finish();
                break;
            default:
                break;
        }
    }
}
