/*
 * Shows a ViewPager of five tip images; when triggerGoToMain is called, it either opens TabMain or
 * simply closes, depending on the type extra.
 */
package com.zentevio.apps.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;

import com.zentevio.apps.R;

import unnamed.TipsPagerAdapter;

public class TipsActivity extends BaseActivity {

	private TipsPagerAdapter pagerAdapter;
	private ViewPager viewPager;
	private int tipsType = 0;//0:结束后进入主页, 其他:直接关闭
	private Handler handler = new Handler();
	private int[] tipImages = {
			R.drawable.tip_1,
			R.drawable.tip_2,
			R.drawable.tip_3,
			R.drawable.tip_4,
			R.drawable.tip_5
	};
	
	/**
	 * Static accessor that exposes the tip image resource IDs in display order.
	 */
	public static int[] getTipImages(TipsActivity t) {
		return t.tipImages;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tips_activity);
		tipsType = getIntent().getIntExtra("type", 0);
		initBtnRightWord();
	}
	
	
	public static void triggerGoToMain(TipsActivity t) {
		t.initTvRightWord();
	}
	
	private void initTvRightWord() {
		// Type 0, which is also the default when the extra is missing, starts TabMain before
		// finishing; any other type only finishes.
		if (tipsType == 0) {
			Intent intent=new Intent();
            intent.setClass(TipsActivity.this, TabMain.class);
            startActivity(intent);
            TipsActivity.this.finish();
		} else {
			TipsActivity.this.finish();
		}
	}
	
	private void initBtnRightWord() {
		pagerAdapter = new TipsPagerAdapter(this,null);
		viewPager = (ViewPager)findViewById(R.id.viewPager);
		viewPager.setAdapter(pagerAdapter);
	}
}
