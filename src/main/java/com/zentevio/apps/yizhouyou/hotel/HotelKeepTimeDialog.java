/*
 * Keep-time picker shown as its own activity: it highlights the option passed in the "keeptime"
 * extra, and each option click returns RESULT_OK with keeptime 0, 1 or 2 and finishes. The close
 * button finishes without setting a result. Views and click handlers are bound by xUtils, so
 * ViewUtils.inject must run before initHighLight touches the icons.
 */
package com.zentevio.apps.yizhouyou.hotel;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zentevio.apps.R;
import com.zentevio.apps.home.activity.BaseActivity;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

@ContentView(R.layout.layout_hotel_keeptime)
public class HotelKeepTimeDialog extends BaseActivity {

	@ViewInject(R.id.hotel_keeptime_title)
	private TextView titleView;
	@ViewInject(R.id.ImageView02)
	private ImageView option2Icon;
	@ViewInject(R.id.ImageView01)
	private ImageView option1Icon;
	@ViewInject(R.id.ImageView03)
	private ImageView option0Icon;

	/**
	 * Option index received from the caller; it defaults to 0 when the extra is absent.
	 */
	private int keepTime;
	private Intent resultIntent = new Intent();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ViewUtils.inject(this);
		keepTime = getIntent().getIntExtra("keeptime", 0);
		initHighLight(keepTime);
	}

	/**
	 * Colours the last four characters of the title orange. The title needs at least four
	 * characters; for a length of 10 the span covers indexes 6 to 10.
	 */
	private void initTvRightWord() {
		String fullStr = titleView.getText().toString();
		int i = fullStr.length();
		int j = fullStr.length() - 4;
		SpannableStringBuilder spanStr = new SpannableStringBuilder(fullStr);
		ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.parseColor("#f87c0e"));
		spanStr.setSpan(redSpan, j, i, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		titleView.setText(spanStr);
	}

	@OnClick(R.id.hotel_keeptime_btn_close)
	public void exit(View v) {
		this.finish();
	}

	/**
	 * Returns keeptime 2, which initHighLight maps to ImageView01.
	 */
	@OnClick(R.id.hotel_keeptime6_rl)
	public void hotel_keeptime6_rl(View v) {
		initHighLight(2);
		resultIntent.putExtra("keeptime", 2);
		setResult(RESULT_OK, resultIntent);
		this.finish();
	}
	
	/**
	 * Resets all three icons, then selects one: 0 selects ImageView03, 1 selects ImageView02, 2
	 * selects ImageView01. Any other value leaves all three normal.
	 */
	private void initHighLight(int i){
		option1Icon.setBackgroundResource(R.drawable.icon_keeptime_normal);
		option2Icon.setBackgroundResource(R.drawable.icon_keeptime_normal);
		option0Icon.setBackgroundResource(R.drawable.icon_keeptime_normal);
		switch (i) {
		case 0:
			option0Icon.setBackgroundResource(R.drawable.icon_keeptime_select);
			break;
		case 1:
			option2Icon.setBackgroundResource(R.drawable.icon_keeptime_select);
			break;
		case 2:
			option1Icon.setBackgroundResource(R.drawable.icon_keeptime_select);
			break;

		default:
			break;
		}
	}

	/**
	 * Returns keeptime 1, which initHighLight maps to ImageView02.
	 */
	@OnClick(R.id.hotel_keeptime_2)
	public void hotel_keeptime_2(View v) {
		resultIntent.putExtra("keeptime", 1);
		setResult(RESULT_OK, resultIntent);
		this.finish();
	}

	/**
	 * Returns keeptime 0, which initHighLight maps to ImageView03.
	 */
	@OnClick(R.id.hotel_keeptime_2206)
	public void hotel_keeptime_2206(View v) {
		resultIntent.putExtra("keeptime", 0);
		setResult(RESULT_OK, resultIntent);
		this.finish();
	}

}
