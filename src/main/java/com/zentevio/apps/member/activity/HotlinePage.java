/*
 * Builds the customer hotline screen. It sets the content and title, adds back and home controls,
 * attaches a HotlineAdapter and an item click listener to the list, and then starts
 * HotlineContactTask with this activity. The static accessors give outside code the inherited
 * inflater, the adapter and the hotlines list, and setHotlines replaces the list reference.
 */
package com.zentevio.apps.member.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.ListView;

import com.zentevio.apps.R;
import com.zentevio.apps.home.activity.BaseActivity;
import com.zentevio.apps.setting.bean.HotlineBean;

import java.util.ArrayList;

import unnamed.HomeButtonListener;
import unnamed.HotlineItemClickListener;
import unnamed.HotlineContactTask;
import unnamed.HotlineAdapter;

/**
 * 客服热线页面
 */
public class HotlinePage extends BaseActivity {


	/**
	 * Ends at "language=", so a language value has to be appended before the URL is requested.
	 */
	private final static String CONTACT_INFO_URL = "https://api.booking.example/rest/cstmService/getContactInfo?language=";
	private ListView hotlineListView;
	private HotlineAdapter hotlineAdapter;
	private ArrayList<HotlineBean> hotlines = new ArrayList<HotlineBean>();
	
	
	public static LayoutInflater getInflater(HotlinePage activity) {
		return activity.mInflater;
	}

	public static HotlineAdapter getHotlineAdapter(HotlinePage activity) {
		return activity.hotlineAdapter;
	}
	
	public static ArrayList getHotlines(HotlinePage activity) {
		return activity.hotlines;
	}
	
	public static void setHotlines(HotlinePage activity, ArrayList list) {
		activity.hotlines = list;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.hotline_list);
		this.setTitle(R.string.customer_hotline);
		this.initTitleBackView();
		this.enableRightImage(R.drawable.my_home,"",new HomeButtonListener(this));
		
		hotlineListView = (ListView)this.getViewById(R.id.hotlineListView);
		hotlineAdapter = new HotlineAdapter(this);
		hotlineListView.setAdapter(hotlineAdapter);
		hotlineListView.setOnItemClickListener(new HotlineItemClickListener(this));
		// Started last, after the adapter and the click listener are attached to the list.
		new HotlineContactTask(this, null).execute();
	}
}
