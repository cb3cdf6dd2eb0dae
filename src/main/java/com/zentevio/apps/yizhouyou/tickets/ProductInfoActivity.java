/*
 * Shows a web page passed in the starting intent, under a title bar whose text is chosen by an
 * integer type code. onCreate reads the type and url extras first, so that initTitleBar can pick
 * the title and the WebView can load the page. The back button finishes the screen.
 */
package com.zentevio.apps.yizhouyou.tickets;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.zentevio.apps.R;

public class ProductInfoActivity extends Activity implements View.OnClickListener {
	// 票类下单信息
	public final static int TYPE_TICKETS_ORDER = 1;
	public final static int TYPE_TICKETS_PRICE = 2;
	// 注册协议
	public final static int TYPE_REGISTER_AGREEMENT = 3;
	// 酒店详细信息
	public final static int TYPE_HOTEL_ACCOMMODATION_INFO = 4;
	// 门票
	public final static int TYPE_SCENIC_TICKETS_INFO = 5;
	// 交通指南
	public final static int TYPE_TICKETS_TRAFFIC_INFO = 6;
	// 景区信息
	public final static int TYPE_TICKETS_SECNIC_INFO = 7;
	// 协议
	public final static int TYPE_PROTOCOL = 8;
	// 邀请和积分规则
	public final static int TYPE_INVITE = 9;
	//应用商店URL
	public final static int TYPE_APP = 10;
	/**
	 * The TYPE_ values are what callers put in the type extra; TicketsOrderActivity sends
	 * TYPE_TICKETS_PRODUCT and TYPE_TICKETS_PRICE.
	 */
	public final static int TYPE_TICKETS_PRODUCT = 0;

	private int productType = -1;
	private String url = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tickets_productinfo);
		// A missing type gives -1, which matches no case in initTitleBar, so the layout's own
		// title stays.
		productType = this.getIntent().getIntExtra("type", -1);
		url = this.getIntent().getStringExtra("url");
		initTitleBar();
		WebView wv = (WebView) findViewById(R.id.producturl_webview);
		// The cache is cleared each time the screen is created. When no url extra is given, the
		// view stays empty.
		wv.clearCache(true);
		if (url != null)
			wv.loadUrl(url);

	}

	private void initTitleBar() {
		findViewById(R.id.btn_back).setOnClickListener(this);
		// INVISIBLE hides the home button but keeps its space in the bar.
		findViewById(R.id.btn_home).setVisibility(View.INVISIBLE);
		TextView Title = (TextView) findViewById(R.id.txtv_bar_title);
		switch (productType) {
		case TYPE_TICKETS_ORDER:// 票类下单信息
			Title.setText(R.string.str_ticketsorder_yuding);
			break;
		case TYPE_TICKETS_PRICE:
			Title.setText(R.string.str_ticketsorder_xuzhi);
			break;
		case TYPE_REGISTER_AGREEMENT:
			Title.setText(R.string.btn_text_register_protocol);
			break;
		case TYPE_HOTEL_ACCOMMODATION_INFO:
			Title.setText(R.string.str_katong_hotel_detail_info);
			break;
		case TYPE_SCENIC_TICKETS_INFO:
			Title.setText(R.string.str_productinfo_ticket);
			break;
		case TYPE_TICKETS_TRAFFIC_INFO:
			Title.setText(R.string.str_productinfo_tranlu);
			break;
		case TYPE_TICKETS_SECNIC_INFO:
			Title.setText(R.string.str_productinfo_about);
			break;
		case TYPE_PROTOCOL:
			Title.setText(R.string.register_protocol_content);
			break;
		case TYPE_INVITE:
			Title.setText(R.string.settings_invite_item_text);
			break;
		case TYPE_APP:
			Title.setText(R.string.about_weizhoutong_content);
			break;
		case TYPE_TICKETS_PRODUCT:
			Title.setText(R.string.str_jingqu_shendu_chanpin);
			break;
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returning false keeps the options menu from being shown.
		return false;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.btn_back:
			finish();
			break;
		}
	}

}
