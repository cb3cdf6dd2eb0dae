/*
 * Lists all cities from a request and lets the user pick one by tapping a row or by jumping to an
 * initial letter. onCreate reads a search type and a tag from the intent, sets up the list,
 * adapter and letter bar, and then requests the city list through a CitySearchResponse bound to
 * this activity. The static accessors give code outside the class the list view, letter map, city
 * list and adapter, and the click handlers read the cities and letter positions through the same
 * fields. A pick is written to preferences and AppData and opens a screen chosen by the tag or the
 * search type.
 */
package com.zentevio.apps.yizhouyou.city;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.zentevio.apps.R;
import com.zentevio.apps.home.activity.TabMain;
import com.zentevio.apps.yizhouyou.common.AppData;
import com.zentevio.apps.yizhouyou.common.SharedPreferenceData;
import com.zentevio.apps.yizhouyou.entity.City;
import com.zentevio.apps.yizhouyou.food.FoodActivity;
import com.zentevio.apps.yizhouyou.hotel.HotelBaseInfoInputActivity;
import com.zentevio.apps.yizhouyou.hotel.HotelInternalActivity;
import com.zentevio.apps.yizhouyou.map.ScenicsMapActivity;
import com.zentevio.apps.yizhouyou.request.IResponse;
import com.zentevio.apps.yizhouyou.request.RequestInfo;
import com.zentevio.apps.yizhouyou.request.RequestManager;
import com.zentevio.apps.yizhouyou.scenic.activity.ScenicActivity;

import java.util.HashMap;
import java.util.List;

import unnamed.CitySearchResponse;

public class CitySearchActivity extends Activity implements
        View.OnClickListener, AdapterView.OnItemClickListener,
       LetterListView.OnTouchLetterChangedListener{
    private ListView listView;
    private LetterListView letterListView;
    /**
     * Maps an initial letter to the list row where its cities begin; it starts empty here.
     */
    private HashMap<String, Integer> letterPositions;
    private List<City> cities;
    private SearchCityAdapter adapter;
    private String tag;
    SharedPreferenceData preferences;
    /**
     * Intent extra key for searchType: 0 sets the current city, 1 sets only the hotel city, and
     * with any other value a tap does nothing.
     */
    public static final String SEARCHTYPE = "searchType";
    int searchType = 0;

    public static ListView getListView(CitySearchActivity activity) {
        return activity.listView;
    }

    public static HashMap getLetterPositions(CitySearchActivity activity) {
        return activity.letterPositions;
    }

    public static void setCities(CitySearchActivity activity, List cities) {
        activity.cities = cities;
    }

    public static SearchCityAdapter getAdapter(CitySearchActivity activity) {
        return activity.adapter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.searchcity_activity);

        searchType = getIntent().getIntExtra(SEARCHTYPE,0);
        initViews();
        tag = getIntent().getStringExtra("tag");
        loadCityList();
    }

    private void initViews() {
        findViewById(R.id.top_back).setOnClickListener(this);
        ((TextView) findViewById(R.id.top_title))
                .setText(R.string.select_city_title);
        findViewById(R.id.top_home).setVisibility(View.GONE);

        listView = (ListView) findViewById(R.id.city_listview);
        // The adapter is created here but is not attached to listView anywhere in this class.
        adapter = new SearchCityAdapter(this);
        letterListView = (LetterListView) findViewById(R.id.cityLetterListView);
        letterListView.setOnTouchLetterChangedListener(this);
        letterPositions = new HashMap<String, Integer>();
        preferences = new SharedPreferenceData(this);
    }

    private void loadCityList() {
        RequestInfo request = new RequestInfo();
        request.url = "http://trips.example/api/common/citylist.json";
        // The request is flagged to use the cache and to show no progress dialog.
        request.useCache = true;
        request.showDialog = false;
        RequestManager.newInstance().requestData(this, request,
                responseHandler);
    }

    private IResponse responseHandler = new CitySearchResponse(this);

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * position indexes cities directly, so that list must be in the same order as the rows shown.
     */
    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
        Intent intent = null;
        if (searchType == 0) {
            // Saves the pick under the "city" preference key, the same key CitySelectActivity
            // reads for its current-city label.
            preferences.saveCity("city", cities.get(position).id,
                    cities.get(position).name);
            AppData.nowcityId = cities.get(position).id;
            AppData.nowcityName = cities.get(position).name;
            // tag chooses the destination. It must be non-null and one of these five values,
            // because intent is used below without a null check.
            if (tag.equals("home")) {
                intent = new Intent(this, TabMain.class);
                intent.putExtra("cityname", cities.get(position).name);
            } else if (tag.equals("scenic")) {
                intent = new Intent(this, ScenicActivity.class);

            } else if (tag.equals("scenicmap")) {
                intent = new Intent(this, ScenicsMapActivity.class);
            } else if (tag.equals("food")) {
                intent = new Intent(this, FoodActivity.class);
            } else if (tag.equals("hotel")) {
                intent = new Intent(this, HotelInternalActivity.class);
                AppData.hotelCityId = cities.get(position).id;
                AppData.hotelCityName = cities.get(position).name;
            }
            // In this mode the hotel city follows every pick, not only picks made with the hotel
            // tag.
            AppData.hotelCityId = cities.get(position).id;
            AppData.hotelCityName = cities.get(position).name;
            // FLAG_ACTIVITY_CLEAR_TOP brings back an existing instance of the target in the task
            // and drops the screens above it.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }else if (searchType == 1){
            AppData.hotelCityId = cities.get(position).id;
            AppData.hotelCityName = cities.get(position).name;
            intent = new Intent(this, HotelBaseInfoInputActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

    /**
     * A letter with no recorded row is ignored; otherwise the list jumps there, so a letter mapped
     * to 12 selects row 12.
     */
    @Override
    public void onTouchLetterChanged(String letter) {
        if (letterPositions.get(letter) != null) {
            int position = letterPositions.get(letter);
            listView.setSelection(position);
        }
    }
}
