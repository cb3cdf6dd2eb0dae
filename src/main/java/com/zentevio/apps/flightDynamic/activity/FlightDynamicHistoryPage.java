/*
 * Lists saved flight-status searches. onCreate injects the layout and list view through xUtils,
 * opens the default SharedPreferences, then loadHistory splits the comma-separated string under
 * "FLIGHT_DYNAMIC_SAVE", runs it through ArrayUtils.invertArray and hands the result to MyAdapter.
 * Item clicks go to HistoryItemClickListener and footer clicks to HistoryFooterClickListener. The
 * static accessors give those listeners the page's list, preferences and views.
 */
package com.zentevio.apps.flightDynamic.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.ListView;

import com.zentevio.apps.R;
import com.zentevio.apps.flightDynamic.util.ArrayUtils;
import com.zentevio.apps.home.activity.BaseActivity;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.util.LogUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;

import unnamed.HistoryItemClickListener;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;
import java.util.List;
import unnamed.HistoryFooterClickListener;

/**
 * 历史记录
 */
@ContentView(R.layout.flight_dynamic_history_list)
public class FlightDynamicHistoryPage extends BaseActivity {
	@ViewInject(R.id.common_list)
	private ListView listView;
	private FlightDynamicHistoryPage.MyAdapter adapter;
	private SharedPreferences prefs;
	/**
	 * Stays null when nothing is saved, because loadHistory creates it only for a non-empty stored
	 * string.
	 */
	private  ArrayList<String> list;

	// 供回调类访问本页面状态
	public static FlightDynamicHistoryPage.MyAdapter getAdapter(FlightDynamicHistoryPage page) {
		return page.adapter;
	}

	public static ListView getListView(FlightDynamicHistoryPage page) {
		return page.listView;
	}

	public static ArrayList getHistoryItems(FlightDynamicHistoryPage page) {
		return page.list;
	}

	public static SharedPreferences getPrefs(FlightDynamicHistoryPage page) {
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
	private void initPreferences() {
		prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
	}
	/**
	 * Needs prefs, so initPreferences must run first. The list view gets an adapter and listeners
	 * only when something has been saved.
	 */
	private void loadHistory() {
		String oriStr=prefs.getString("FLIGHT_DYNAMIC_SAVE", "");
		String [] oriArray=oriStr.split(",");

		// A string with no commas splits into one element, so one saved entry yields a one-row
		// list.
		if(!oriStr.equals("")){
			String[] invertString=ArrayUtils.invertArray(oriArray);
			list=new ArrayList<String>();
			for (int i = 0; i < invertString.length; i++) {
				list.add(invertString[i]);
			}
			Log.v("actoSP", oriStr+",[]="+invertString);
			// The adapter shares the list instance rather than a copy, so the page's list and the
			// adapter's items are the same object.
			listView.setAdapter(new FlightDynamicHistoryPage.MyAdapter(this, this, list));
			listView.setDividerHeight(1);
			listView.setOnItemClickListener(new HistoryItemClickListener(this));
			LogUtils.v("listview"+listView);
		}
		
	}
	
	@Override
	public void onResume() {
		super.onResume();
	}

	/**
	 * Each row shows one history string. The first row also shows a top divider, and the last row
	 * also shows a clickable footer.
	 */
	public static class MyAdapter extends BaseAdapter {
	    private List<String> items;
	    final FlightDynamicHistoryPage page;
	    private Context context;
	    private TextView titleView;
	    private LinearLayout topDivider;
	    private LinearLayout bottomLayout;

	    public static FlightDynamicHistoryPage getPage(MyAdapter adapter)
	    {
	        return adapter.page;
	    }

	    public MyAdapter(FlightDynamicHistoryPage historyPage, Context context, List items)
	    {
	        super();
	        page = historyPage;
	        this.items = items;
	        this.context = context;
	    }

	    /**
	     * Returns a new ArrayList holding the same strings, or null when no items are set.
	     */
	    public ArrayList<String> getData()
	    {
	        ArrayList<String> result = new ArrayList<String>();
	        if(items != null)
	        {
	            for(int i = 0; i < items.size(); i++)
	                result.add(items.get(i));

	            return result;
	        } else
	        {
	            return null;
	        }
	    }

	    @Override
	    public int getCount()
	    {
	        // Returns zero when no items are set, so the list view then asks for no rows.
	        return items != null ? items.size() : 0;
	    }

	    public void setData(List<String> list)
	    {
	        items = list;
	    }

	    @Override
	    public Object getItem(int position)
	    {
	        return items.get(position);
	    }

	    @Override
	    public long getItemId(int position)
	    {
	        return position;
	    }

	    @Override
	    public View getView(int position, View convertView, ViewGroup parent)
	    {
	        // A fresh row is inflated for every call through the page's mInflater. The titleView
	        // and divider fields only hold the most recently built row.
	        View itemView = page.mInflater.inflate(R.layout.flight_dynamic_history_listitem, null);
	        titleView = (TextView)itemView.findViewById(R.id.history_title_text);
	        topDivider = (LinearLayout)itemView.findViewById(R.id.history_top_divider);
	        bottomLayout = (LinearLayout)itemView.findViewById(R.id.history_bottom_layout);
	        if(position == 0)
	            topDivider.setVisibility(LinearLayout.VISIBLE);
	        else
	            topDivider.setVisibility(LinearLayout.GONE);
	        titleView.setText(items.get(position));
	        // The footer belongs to the last row. With a single item, that row shows both the top
	        // divider and the footer.
	        if(position == -1 + items.size())
	        {
	            bottomLayout.setVisibility(LinearLayout.VISIBLE);
	            HistoryFooterClickListener footerListener = new HistoryFooterClickListener(this);
	            bottomLayout.setOnClickListener(footerListener);
	        } else
	        {
	            bottomLayout.setVisibility(LinearLayout.GONE);
	        }
	        return itemView;
	    }
	}
}
