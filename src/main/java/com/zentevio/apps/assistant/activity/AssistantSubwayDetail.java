package com.zentevio.apps.assistant.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.zentevio.apps.R;
import com.zentevio.apps.home.activity.BaseActivity;
import com.zentevio.apps.traveltools.utils.QueryUtil;

import unnamed.AssistantSubwayDetailRightImageListener;

/**
 * 机场列车/巴士信息
 */
public class AssistantSubwayDetail extends BaseActivity {
	/**
	 * Id and type arrive through the intent extras "id" and "type", read in initgetintent.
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
		// The result layout is bound before any task runs, because the tasks add rows to it.
		initViewById();
		initgetintent();
		
		
		// Only "subway" and "bus" start a query; any other type leaves the screen empty.
		if(detailType.equals("subway")){
			new AssistantSubwayDetail$AsyncGetSubwayDetail(this).execute();
		}else if(detailType.equals("bus")){
			new AssistantSubwayDetail$AsyncGetBusDetail(this).execute();
		}
	}

	public void initViewById() {
		resultLayout = (LinearLayout) findViewById(R.id.result_layout);
	}
	
	public void initgetintent() {
		Intent intent=getIntent();
		// The title comes from the intent's "title" extra.
		setTitle(intent.getStringExtra("title"));
		detailId=intent.getStringExtra("id");
		detailType=intent.getStringExtra("type");
	}
}
