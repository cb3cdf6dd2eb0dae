package com.zentevio.apps.flightDynamic.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.ListView;

import com.zentevio.apps.flightDynamic.util.ArrayUtils;
import com.zentevio.apps.home.activity.BaseActivity;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.util.LogUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;

import unnamed.HistoryItemClickListener;

/**
 * 历史记录
 */
@ContentView(2130903116)
public class FlightDynamicHistoryPage extends BaseActivity {
	@ViewInject(2131427553)
	private ListView listView;
	private FlightDynamicHistoryPage$MyAdapter adapter;
	private SharedPreferences prefs;
	private  ArrayList<String> list;

	// 供回调类访问本页面状态
	public static FlightDynamicHistoryPage$MyAdapter adapterOf(FlightDynamicHistoryPage page) {
		return page.adapter;
	}

	public static ListView listViewOf(FlightDynamicHistoryPage page) {
		return page.listView;
	}

	public static ArrayList historyListOf(FlightDynamicHistoryPage page) {
		return page.list;
	}

	public static SharedPreferences prefsOf(FlightDynamicHistoryPage page) {
		return page.prefs;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ViewUtils.inject(this);
		
		initPreferences();
		initTitleBackView();
		loadHistory();
						
	}
	/**
	 * History is read from the app's default SharedPreferences.
	 */
	private void initPreferences() {
		prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
	}
	private void loadHistory() {
		// The history is stored as one comma-joined string under "FLIGHT_DYNAMIC_SAVE".
		String oriStr=prefs.getString("FLIGHT_DYNAMIC_SAVE", "");
		String [] oriArray=oriStr.split(",");

		// Splitting "" gives one empty element, so an empty record is skipped. In that case no
		// adapter is set, and list and adapter stay null.
		if(!oriStr.equals("")){
			// Shown in reverse of the stored order, so the last saved entry comes first.
			String[] invertString=ArrayUtils.invertArray(oriArray);
			list=new ArrayList<String>();
			for (int i = 0; i < invertString.length; i++) {
				list.add(invertString[i]);
			}
			Log.v("actoSP", oriStr+",[]="+invertString);
			listView.setAdapter(new FlightDynamicHistoryPage$MyAdapter(this, this, list));
			listView.setDividerHeight(1);
			listView.setOnItemClickListener(new HistoryItemClickListener(this));
			LogUtils.v("listview"+listView);
		}
		
	}
	
	@Override
	public void onResume() {
		super.onResume();
	}
	

}
