/*
 * Shows this month's check-in records for the current member. onCreate sends a search request with
 * the member's id and a SignListCallback that holds this page. The list exists only once
 * setSignList is called; after that, refreshSignList counts the entries, writes the count into the
 * header and puts a fresh adapter on the list view. The item and click handlers do nothing.
 */
package com.zentevio.apps.member.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.zentevio.apps.R;
import com.zentevio.apps.bean.HQTRequestParams;
import com.zentevio.apps.home.activity.BaseActivity;
import com.zentevio.apps.member.bean.GbsUserSignBean;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ContentView;

import java.util.List;

import unnamed.SignListCallback;
import unnamed.SignDetailAdapter;

@ContentView(R.layout.member_sign_detail_page)
public class MemberSignDetailPage extends BaseActivity implements
        View.OnClickListener, AdapterView.OnItemClickListener {

	private int signCount;
	private List<GbsUserSignBean> signList;
	private ListView listView;
	private SignDetailAdapter adapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ViewUtils.inject(this);
		setTitle("本月签到积分记录");
		initTitleBackView();
		initImageRight();
	}

	/**
	 * Requires signList to be set first, because a null list throws here. With 12 records, the
	 * header shows 12 inside its fixed text.
	 */
	private void initTvRightWord() {
		signCount = signList.size();
		TextView signCountText = (TextView) findViewById(R.id.member_sign_count);
		signCountText.setText("本月签到记录共" + signCount + "条");
		initBtnRightWord();
	}

	/**
	 * Every refresh creates a new adapter, which is given this page and the inflater rather than
	 * the list itself.
	 */
	private void initBtnRightWord() {
		listView = (ListView) findViewById(R.id.member_sign_list);
		adapter = new SignDetailAdapter(this, getLayoutInflater());
		listView.setAdapter(adapter);
		adapter.notifyDataSetChanged();
	}

	/**
	 * Sends the search with the member id from memberState, and nothing is listed until the
	 * callback responds.
	 */
	private void initImageRight() {
		HQTRequestParams rp = new HQTRequestParams(getApplicationContext());
		rp.addBodyParameter("memberId", memberState.getMemberID(this));
		http.send(HttpRequest.HttpMethod.POST, "http://api.example/rest/gbsUserSign/search",
				rp, new SignListCallback(this));
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
	}

	@Override
	public void onClick(View v) {
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

    public static void setSignList(MemberSignDetailPage page, List signList) {
        page.signList = signList;
    }

    public static List getSignList(MemberSignDetailPage page) {
        return page.signList;
    }

    public static int getSignCount(MemberSignDetailPage page) {
        return page.signCount;
    }

    /**
     * Recomputes the count and rebuilds the list view from whatever signList currently holds.
     */
    public static void refreshSignList(MemberSignDetailPage memberSignDetailPage) {
        memberSignDetailPage.initTvRightWord();
    }
}
