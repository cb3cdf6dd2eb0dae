/*
 * City picker with a hot-cities tab and an all-cities tab that share one ListView and adapter
 * through displayCities. On creation it requests a city list from a JSON endpoint; the result goes
 * to CityListResponse. A second list comes from another endpoint through the inherited http client
 * and CityHttpCallback, started by the static triggerFetchHotelCities. Helper classes receive this
 * activity as a host, and the static accessors let them read and replace its private state. A
 * letter side bar scrolls the list using findPositionForLetter.
 */
package com.zentevio.apps.yizhouyou.hotel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zentevio.apps.R;
import com.zentevio.apps.home.activity.BaseActivity;
import com.zentevio.apps.widget.SideBar;
import com.zentevio.apps.yizhouyou.entity.City;
import com.zentevio.apps.yizhouyou.request.IResponse;
import com.zentevio.apps.yizhouyou.request.RequestInfo;
import com.zentevio.apps.yizhouyou.request.RequestManager;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;

import java.util.ArrayList;
import java.util.List;

import unnamed.CityListResponse;
import unnamed.CityHttpCallback;
import unnamed.CityItemClickListener;
import unnamed.LetterChangeListener;
import unnamed.CityListAdapter;
import unnamed.CityIndexCallback;

public class HotelCityActivity extends BaseActivity implements View.OnClickListener{

	private RelativeLayout hotTab;
	private ImageView hotTabIcon;
	private TextView hotTabText;
	private RelativeLayout allTab;
	private ImageView allTabIcon;
	private TextView allTabText;
	private ListView cityListView;
	private CityListAdapter cityAdapter;
	/**
	 * The list shown in the city list; this class only refills it in place, so the instance
	 * returned by getDisplayCities stays current.
	 */
	private List<City> displayCities = new ArrayList<City>();
	/**
	 * Can be replaced through setHotCities, so a hot-tab click copies whichever list is current at
	 * that moment.
	 */
	private List<City> hotCities = new ArrayList<City>();
	private List<City> allCities = new ArrayList<City>();
	private SideBar sideBar;
	private CityIndexCallback indexListener;
	/**
	 * Records which tab last filled displayCities; it starts true to match the hot tab shown
	 * first.
	 */
	public boolean hotTabSelected = true;
	private IResponse responseHandler=new CityListResponse(this);
 	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		setContentView(R.layout.layout_asia_city);
		setTitle(R.string.searchHotel);
		initTitleBackView();
		initViews();
		requestCities();
	}
	
	private void requestCities(){
		RequestInfo rInfo = new RequestInfo();
		rInfo.url = "http://trip-api.example/trip/common/citylist.json";
		rInfo.useCache = true;
		rInfo.showDialog = false;
		// The response is handled by responseHandler, a CityListResponse built with this activity.
		RequestManager.newInstance().requestData(this, rInfo, responseHandler);
	}
	
	/**
	 * This is the only route into the private fetchHotelCities in this class, and it is used by
	 * helpers that hold the activity as host.
	 */
	public static void triggerFetchHotelCities(HotelCityActivity host) {
		host.fetchHotelCities();
	}

	private void fetchHotelCities() {
		// A GET with bean.cityStatus=1 in the query string; CityHttpCallback receives the response
		// together with this activity.
		http.send(
						HttpMethod.GET,
						"http://holiday-api.example/rest/ghotel/getCitys?bean.cityStatus=1",
						new CityHttpCallback(this));
	}
	

	private void initViews() {
		hotTab = (RelativeLayout) findViewById(R.id.rl_hot_city);
		hotTabIcon = (ImageView) findViewById(R.id.iv_tab_icon_1);
		hotTabText = (TextView) findViewById(R.id.tv_tab_text_1);
		allTab = (RelativeLayout) findViewById(R.id.rl_all_city);
		allTabIcon = (ImageView) findViewById(R.id.iv_tab_icon_2);
		allTabText = (TextView) findViewById(R.id.tv_tab_text_2);
		cityListView = (ListView) findViewById(R.id.city_list);
		cityAdapter = new CityListAdapter(this);
		cityListView.setAdapter(cityAdapter);
		cityListView.setOnItemClickListener(new CityItemClickListener(this));
		sideBar = (SideBar) findViewById(R.id.mSideBar);
		// The index letters omit U and V; findPositionForLetter maps some touched letters onto
		// cities with other initials.
		sideBar.setSideList(new String[] {"A","B","C","D","E","F","G","H",
								"I","J","K","L","M","N","O","P","Q","R","S",
								"T","W","X","Y","Z"});
		sideBar.setOnTouchingLetterChangedListener(new LetterChangeListener(this));
		
		hotTab.setOnClickListener(this);
		allTab.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rl_hot_city:
			hotTabIcon.setBackgroundColor(getResources().getColor(R.color.city_tab_sel));
			hotTabText.setTextColor(getResources().getColor(R.color.city_text_sel));
			allTabIcon.setBackgroundColor(getResources().getColor(R.color.city_tab));
			allTabText.setTextColor(getResources().getColor(R.color.city_text));
			// Clearing and refilling keeps the same list instance, so the adapter only needs
			// notifyDataSetChanged.
			displayCities.clear();
			displayCities.addAll(hotCities);
			cityAdapter.notifyDataSetChanged();
			hotTabSelected=true;

			break;
		case R.id.rl_all_city:
			hotTabIcon.setBackgroundColor(getResources().getColor(R.color.city_tab));
			hotTabText.setTextColor(getResources().getColor(R.color.city_text));
			allTabIcon.setBackgroundColor(getResources().getColor(R.color.city_tab_sel));
			allTabText.setTextColor(getResources().getColor(R.color.city_text_sel));
			displayCities.clear();
			displayCities.addAll(allCities);
			cityAdapter.notifyDataSetChanged();
			hotTabSelected=false;
			break;

		default:
			break;
		}
	}

	public static int getPositionForLetter(HotelCityActivity host,String letter) {
		return host.findPositionForLetter(letter);
	}
	
	// Returns the first displayed city whose initial matches the side bar letter, or -1
	private int findPositionForLetter(String letter){
		// Linear scan returning the first match; besides an exact match on the uppercased
		// firstchar, three resource pairs map a city initial to a different touched letter:
		// label_v to label_w, label_x to label_y, and label_z to city_index_location.
		for(int i=0;i<displayCities.size();i++){
			City city = displayCities.get(i);
			if(city.firstchar.toUpperCase().equals(letter)){
				return i;
			} else if(city.firstchar.toUpperCase().equals(getString(R.string.label_v)) 
							&& letter.equals(getString(R.string.label_w))){
				return i;
			} else if(city.firstchar.toUpperCase().equals(getString(R.string.label_x)) 
					&& letter.equals(getString(R.string.label_y))){
				return i;
			} else if(city.firstchar.toUpperCase().equals(getString(R.string.label_z)) 
					&& letter.equals(getString(R.string.city_index_location))){
				return i;
			}
		}
		// Also returned for an empty list or a letter that no displayed city matches.
		return -1;
	}

	public static void setIndexListener(HotelCityActivity host,CityIndexCallback indexListener) {
		host.indexListener = indexListener;
	}

	/**
	 * Returns the live list rather than a copy, so callers see later tab switches.
	 */
	public static List getDisplayCities(HotelCityActivity host) {
		return host.displayCities;
	}

	/**
	 * Replaces the reference without copying; displayCities changes only on the next hot-tab
	 * click.
	 */
	public static void setHotCities(HotelCityActivity host, List hotlines) {
		host.hotCities = hotlines;
	}

	public static CityIndexCallback getIndexListener(HotelCityActivity host) {
		return host.indexListener;
	}

	public static ListView getCityListView(HotelCityActivity host) {
		return host.cityListView;
	}

	public static LayoutInflater getInflater(HotelCityActivity host) {
		return host.mInflater;
	}

	public static CityListAdapter getCityAdapter(HotelCityActivity host) {
		return host.cityAdapter;
	}
	
	public static List getHotCities(HotelCityActivity host) {
		return host.hotCities;
	}
	
	public static List getAllCities(HotelCityActivity host) {
		return host.allCities;
	}

}
