/*
 * Contacts screen: it injects its layout and views, sets the back button and title, and adds a
 * right button labelled 添加.
 */
package com.zentevio.apps.member.activity;

import android.os.Bundle;
import android.widget.ListView;

import com.zentevio.apps.R;
import com.zentevio.apps.home.activity.BaseActivity;
import com.zentevio.apps.yizhouyou.refreshlist.PullToRefreshListView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;

import unnamed.ContactListClickListener;

@ContentView(R.layout.act_contact_list)
public class ContactListActivity extends BaseActivity{

	@ViewInject(R.id.contactList)
	private PullToRefreshListView contactList;
	private ListView listView;
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ViewUtils.inject(this);//注入
		this.initTitleBackView();
		this.setTitle(R.string.my_contact);
		// ContactListClickListener receives this activity and handles taps on the right button.
		this.enableRightButton("添加", new ContactListClickListener(this));
	}
	
	private void initTvRightWord() {

	}
}
