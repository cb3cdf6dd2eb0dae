/*
 * Shows other airlines that offer online check-in. onCreate first finds the list and attaches its
 * item click listener, then starts OtherAirlinesQueryTask. The response and adapter start null and
 * change only through setResponse and setAdapter, which this class never calls itself. Helpers
 * reach the list and these values through the static accessors.
 */
package com.zentevio.apps.checkin.activity;

import android.os.Bundle;
import android.widget.ListView;

import com.zentevio.apps.R;
import com.zentevio.apps.checkin.bean.CheckInOrtherAlinesResponse;
import com.zentevio.apps.checkin.utils.GlobalUtils;
import com.zentevio.apps.home.activity.BaseActivity;

import unnamed.OtherAirlinesAdapter;
import unnamed.OtherAirlinesItemClickListener;
import unnamed.OtherAirlinesQueryTask;

public class CheckInOrtherAirlinesListPage extends BaseActivity {
	private CheckInOrtherAlinesResponse response;
	private GlobalUtils globalUtils;
	private OtherAirlinesAdapter adapter;
	private ListView listView;
	
	// Accessors used by the helper classes in the unnamed package
	public static ListView getListView(CheckInOrtherAirlinesListPage page) {
		return page.listView;
	}

	public static void setAdapter(CheckInOrtherAirlinesListPage page, OtherAirlinesAdapter adapter) {
		page.adapter = adapter;
	}

	public static OtherAirlinesAdapter getAdapter(CheckInOrtherAirlinesListPage page) {
		return page.adapter;
	}

	public static GlobalUtils getGlobalUtils(CheckInOrtherAirlinesListPage page) {
		return page.globalUtils;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.seat_go_flight);
		setTitle(R.string.online_checkin);
		initTitleBackView();
		initTvRightWord();
		
		// Started after initTvRightWord, so listView is already assigned when getListView is first
		// called.
		new OtherAirlinesQueryTask(CheckInOrtherAirlinesListPage.this).execute();
		
	}

	/**
	 * Despite its name, this only fetches GlobalUtils and binds the list with its click listener.
	 */
	private void initTvRightWord() {
		globalUtils = GlobalUtils.getGlobalUtils();
		
		listView = (ListView) getViewById(R.id.seat_check_flight_response);
		listView.setOnItemClickListener(new OtherAirlinesItemClickListener(this));
		
	}

	public static CheckInOrtherAlinesResponse getResponse(CheckInOrtherAirlinesListPage page) {
		return page.response;
	}

	public static void setResponse(CheckInOrtherAirlinesListPage page, CheckInOrtherAlinesResponse response) {
		page.response = response;
	}
	
	
}
