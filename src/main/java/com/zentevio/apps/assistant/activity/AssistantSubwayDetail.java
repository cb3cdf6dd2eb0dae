/*
 * Shows train or bus details for one item. The intent extras supply the title, the id and the
 * type. A type of "subway" or "bus" selects which AsyncTask fetches the data for that id through
 * QueryUtil; any other value starts no query. Each result record is inflated from the same child
 * layout and appended to resultLayout with its third info line hidden; a null result shows a toast
 * instead.
 */
package com.zentevio.apps.assistant.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zentevio.apps.R;
import com.zentevio.apps.home.activity.BaseActivity;
import com.zentevio.apps.traveltools.bean.AirportBusDetail;
import com.zentevio.apps.traveltools.bean.AirportSubwayDetail;
import com.zentevio.apps.traveltools.utils.QueryUtil;

import unnamed.AssistantSubwayDetailRightImageListener;

/**
 * 机场列车/巴士信息
 */
public class AssistantSubwayDetail extends BaseActivity {
	/**
	 * Passed unchanged to QueryUtil as the lookup key for either query.
	 */
	String detailId;
	LinearLayout resultLayout;
	QueryUtil queryUtil;
	private String detailType;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.air_terminal_query);
		initTitleBackView();
		enableRightButton(R.drawable.btn_home, "",
				new AssistantSubwayDetailRightImageListener(this));
		queryUtil = QueryUtil.getInstance(this);
		// resultLayout must exist before a task posts rows, and detailType must be read from the
		// intent before the branch below.
		initViewById();
		initgetintent();
		
		
		// The comparison is exact and case-sensitive, so any other string leaves the list empty
		// with no message.
		if(detailType.equals("subway")){
			new AsyncGetSubwayDetail(this).execute();
		}else if(detailType.equals("bus")){
			new AsyncGetBusDetail(this).execute();
		}
	}

	public void initViewById() {
		resultLayout = (LinearLayout) findViewById(R.id.result_layout);
	}
	
	public void initgetintent() {
		Intent intent=getIntent();
		setTitle(intent.getStringExtra("title"));
		detailId=intent.getStringExtra("id");
		detailType=intent.getStringExtra("type");
	}

	public static class AsyncGetBusDetail extends AsyncTask<Void, Void, AirportBusDetail[]> {
	
	final AssistantSubwayDetail detailActivity;
	
		public AsyncGetBusDetail(AssistantSubwayDetail assistantSubwayDetail) {
		super();
		this.detailActivity = assistantSubwayDetail;
	}
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			detailActivity.showLoadingLayout();
		}
		@Override
		protected AirportBusDetail[] doInBackground(Void... arg0) {
			// Runs on a worker thread; a null return is what triggers the no-data toast.
			return detailActivity.queryUtil.getAirportBus(detailActivity.detailId);
		}
		@Override
		protected void onPostExecute(AirportBusDetail[] result) {
			detailActivity.dismissLoadingLayout();
			if (result != null) {
				for (AirportBusDetail d : result) {
					// Inflated without a parent, so each row's own layout params come from addView
					// when it joins resultLayout.
					View child = detailActivity.mInflater.inflate(R.layout.air_terminal_query_child_n, null);
					TextView busText = (TextView)child.findViewById(R.id.normal_child_title);
					TextView busTime = (TextView)child.findViewById(R.id.normal_child_info1);
					TextView busPoints = (TextView)child.findViewById(R.id.normal_child_info2);
					TextView busInfo = (TextView)child.findViewById(R.id.normal_child_info3);
					busText.setText(d.bus);
					// Each label comes from a string resource with the value appended directly,
					// with no separator added in code.
					busTime.setText(detailActivity.getString(R.string.bus_time) + d.bustime);
					busPoints.setText(detailActivity.getString(R.string.bus_points) + d.points);
					busInfo.setVisibility(TextView.GONE);
					detailActivity.resultLayout.addView(child);
				
				}
			} else {
				// Rows are added only on success, so a null result leaves the list empty apart
				// from this short message.
				detailActivity.toastShort(R.string.assistant_no_bus_data);
			}
		}
	}

	public static class AsyncGetSubwayDetail extends AsyncTask<Void, Void, AirportSubwayDetail[]> {
		final AssistantSubwayDetail detailActivity;
	
		public AsyncGetSubwayDetail(AssistantSubwayDetail assistantSubwayDetail) {
			super();
			this.detailActivity = assistantSubwayDetail;
		}
	
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			detailActivity.showLoadingLayout();
		}

		@Override
		protected AirportSubwayDetail[] doInBackground(Void... arg0) {
			// Same pattern as the bus task, but with the subway query and a different row format.
			return detailActivity.queryUtil
					.getAirportSubway(detailActivity.detailId);
		}

		@Override
		protected void onPostExecute(AirportSubwayDetail[] result) {
			detailActivity.dismissLoadingLayout();
			if (result != null) {
				for (AirportSubwayDetail d : result) {
					View child = detailActivity.mInflater.inflate(
							R.layout.air_terminal_query_child_n, null);
					TextView subwayText = (TextView) child
							.findViewById(R.id.normal_child_title);
					TextView subwayStart = (TextView) child
							.findViewById(R.id.normal_child_info1);
					TextView subwayEnd = (TextView) child
							.findViewById(R.id.normal_child_info2);
					TextView subwayInfo = (TextView) child
							.findViewById(R.id.normal_child_info3);
					// Puts the service name and its time on two lines within the title.
					subwayText.setText(d.express + ":\n" + d.time);
					// These two labels are literal text, while the bus rows take their labels from
					// string resources.
					subwayStart.setText("始发站: " + d.start);
					subwayEnd.setText("停靠站点: " + d.points);
					subwayInfo.setVisibility(TextView.GONE);
				
					//添加显示内容
					detailActivity.resultLayout.addView(child);
			
				}
			} else {
				// Shown when the query returns null; rows appended earlier are not cleared.
				detailActivity.toastShort(R.string.assistant_no_subway_data);
			}
		}
	}
}
