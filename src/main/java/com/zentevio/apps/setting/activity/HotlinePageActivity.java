/*
 * Hotline list screen. onCreate sets the layout, title, back view and home image, binds the
 * ListView to an adapter built on this activity, and attaches an item listener and a tap listener
 * for the hotline layout. It then starts a load task with no arguments. Static accessors give
 * outside code the inflater, the adapter and the hotlines list, and setHotlines can replace that
 * list outright.
 */
package com.zentevio.apps.setting.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.zentevio.apps.R;
import com.zentevio.apps.home.activity.BaseActivity;
import com.zentevio.apps.setting.bean.HotlineBean;

import java.util.ArrayList;

import unnamed.HotlineHomeListener;
import unnamed.HotlineItemClickListener2;
import unnamed.HotlinePhoneListener;
import unnamed.HotlineAdapter2;
import unnamed.HotlineLoadTask;

/**
 * 热线电话
 */
public class HotlinePageActivity extends BaseActivity {
	private ListView hotlineList;
	private HotlineAdapter2 hotlineAdapter;
	/**
	 * Starts as an empty list, so getHotlines returns an empty list rather than null until
	 * setHotlines replaces it.
	 */
	private ArrayList<HotlineBean> hotlines = new ArrayList<HotlineBean>();
	

	private LinearLayout hotlineLayout;
	private static final String contactInfoUrl = "http://api.example/rest/cstmService/getContactInfo?language=";

	@Override
	public void onCreate(Bundle mSavedInstanceState) {
		super.onCreate(mSavedInstanceState);
		setContentView(R.layout.member_hotline);
		setTitle(R.string.hotline_title);
		initTitleBackView();
		// 设置右键功能
		this.enableRightImage(R.drawable.title_home, "",
				new HotlineHomeListener(this));
		hotlineList = (ListView) getViewById(R.id.hotlineList);
		hotlineAdapter = new HotlineAdapter2(this);
		hotlineList.setAdapter(hotlineAdapter);
		hotlineList.setOnItemClickListener(new HotlineItemClickListener2(this));
      
		hotlineLayout = (LinearLayout) this.findViewById(R.id.hotline_layout);
		hotlineLayout.setOnClickListener(new HotlinePhoneListener(this));
		// Started last, once the adapter and listeners are in place; new String[0] passes no
		// arguments to execute.
		new HotlineLoadTask(this).execute(new String[0]);
	}
	
	
	public static LayoutInflater getInflater(HotlinePageActivity activity){
		return activity.mInflater;
	}
	
	
	public static HotlineAdapter2 getHotlineAdapter(HotlinePageActivity activity){
		return activity.hotlineAdapter;
	}
	
	public static ArrayList getHotlines(HotlinePageActivity activity){
		return activity.hotlines;
	}
	
	/**
	 * Only swaps the list reference; nothing in this method tells the adapter that the list
	 * changed.
	 */
	public static void setHotlines(HotlinePageActivity activity, ArrayList hotlines){
		activity.hotlines = hotlines;
	}
}
