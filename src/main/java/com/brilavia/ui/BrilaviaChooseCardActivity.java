/*
 * Shows a two-tab picker of supported credit and debit banks and hands the chosen bank back to the
 * caller. onCreate builds a screen-size-specific layout from the shared bank lists in FusionField,
 * then looks up the title bar, tabs and lists by id, then attaches click handlers; this order
 * matters because each step needs views the previous one created. Tab clicks only toggle which
 * list is visible. Picking a bank, the title-bar back button and the back key all end in
 * finishWithResult, which attaches the bank if one was picked and pops the activity.
 */
package com.brilavia.ui;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brilavia.BaseActivity;
import com.brilavia.bean.BankInfo;
import com.brilavia.tools.FusionField;
import com.brilavia.ui.layout240_320.ChooseCardLayout;

/**
 * Implements the ClickListener of every resolution package, so the same doClick receives bank
 * picks whichever layout class setupLayout instantiates.
 */
public class BrilaviaChooseCardActivity extends BaseActivity implements View.OnClickListener,
		ChooseCardLayout.ClickListener, com.brilavia.ui.layout320_480.ChooseCardLayout.ClickListener,
		com.brilavia.ui.layout480_800.ChooseCardLayout.ClickListener, com.brilavia.ui.layout480_854.ChooseCardLayout.ClickListener,
		com.brilavia.ui.layout540_960.ChooseCardLayout.ClickListener, com.brilavia.ui.layout600_1024.ChooseCardLayout.ClickListener,
		com.brilavia.ui.layout640_960.ChooseCardLayout.ClickListener, com.brilavia.ui.layout720_1280.ChooseCardLayout.ClickListener,
		com.brilavia.ui.layout800_1280.ChooseCardLayout.ClickListener {

	private static final String TAG = ">>>>>QmoneyChooseCardActivity<<<<<";
	/* 标题栏：返回按钮及两个标题 */
	private TextView backView, secondTitleView, thirdTitleView;
	/* 左右分别为：信用卡、借记卡 */
	private TextView creditTab, debitTab;
	/* 左右分别为：信用卡列表、借记卡列表 */
	private LinearLayout creditList, debitList;
	/* Tab的背景图片 */
	private Drawable tabSelectedDrawable;

	private static final int TAB_CREDIT = 0, TAB_DEBIT = 1;
	/**
	 * Starts as TAB_DEBIT so the first switchTab(TAB_CREDIT) call in initViews gets past the
	 * same-tab guard and actually sets tab backgrounds and list visibility; starting at TAB_CREDIT
	 * would leave them untouched.
	 */
	private int currentTab = TAB_DEBIT;

	/**
	 * Stays null until doClick runs; while null, finishWithResult returns the intent without a
	 * bankInfo extra.
	 */
	private BankInfo selectedBank; // 选中的银行

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setupLayout();
		initViews();
		bindListeners();
	}

	/**
	 * Registers the activity with mActivityManager, which finishWithResult pops again. It then
	 * takes the first layout whose width and height bounds both hold, so order matters: a 480x854
	 * screen fails the 480x800 test on height and lands on layout480_854, and a 600x960 screen
	 * matches the 640_960 branch before 600_1024 is tried. Screens larger than 800x1280 reuse the
	 * 800_1280 layout.
	 */
	private void setupLayout() {
		mActivityManager.pushActivity(this);

		if (FusionField.mScreenWidth <= 240 && FusionField.mScreenHeight <= 320) {
			ChooseCardLayout layout = new ChooseCardLayout();
			// Each branch passes this activity both as the context and as the listener that
			// receives doClick.
			setContentView(layout.getChooseCardLayout(this, FusionField.mSupportBanksCredit, FusionField.mSupportBanksDebit, this));
		} else if (FusionField.mScreenWidth <= 320 && FusionField.mScreenHeight <= 480) {
			com.brilavia.ui.layout320_480.ChooseCardLayout layout = new com.brilavia.ui.layout320_480.ChooseCardLayout();
			setContentView(layout.getChooseCardLayout(this, FusionField.mSupportBanksCredit, FusionField.mSupportBanksDebit, this));
		} else if (FusionField.mScreenWidth <= 480 && FusionField.mScreenHeight <= 800) {
			com.brilavia.ui.layout480_800.ChooseCardLayout layout = new com.brilavia.ui.layout480_800.ChooseCardLayout();
			setContentView(layout.getChooseCardLayout(this, FusionField.mSupportBanksCredit, FusionField.mSupportBanksDebit, this));
		} else if (FusionField.mScreenWidth <= 480 && FusionField.mScreenHeight <= 854) {
			com.brilavia.ui.layout480_854.ChooseCardLayout layout = new com.brilavia.ui.layout480_854.ChooseCardLayout();
			setContentView(layout.getChooseCardLayout(this, FusionField.mSupportBanksCredit, FusionField.mSupportBanksDebit, this));
		} else if (FusionField.mScreenWidth <= 540 && FusionField.mScreenHeight <= 960) {
			com.brilavia.ui.layout540_960.ChooseCardLayout layout = new com.brilavia.ui.layout540_960.ChooseCardLayout();
			setContentView(layout.getChooseCardLayout(this, FusionField.mSupportBanksCredit, FusionField.mSupportBanksDebit, this));
		} else if (FusionField.mScreenWidth <= 640 && FusionField.mScreenHeight <= 960) {
			com.brilavia.ui.layout640_960.ChooseCardLayout layout = new com.brilavia.ui.layout640_960.ChooseCardLayout();
			setContentView(layout.getChooseCardLayout(this, FusionField.mSupportBanksCredit, FusionField.mSupportBanksDebit, this));
		} else if (FusionField.mScreenWidth <= 600 && FusionField.mScreenHeight <= 1024) {
			com.brilavia.ui.layout600_1024.ChooseCardLayout layout = new com.brilavia.ui.layout600_1024.ChooseCardLayout();
			setContentView(layout.getChooseCardLayout(this, FusionField.mSupportBanksCredit, FusionField.mSupportBanksDebit, this));
		} else if (FusionField.mScreenWidth <= 720 && FusionField.mScreenHeight <= 1280) {
			com.brilavia.ui.layout720_1280.ChooseCardLayout layout = new com.brilavia.ui.layout720_1280.ChooseCardLayout();
			setContentView(layout.getChooseCardLayout(this, FusionField.mSupportBanksCredit, FusionField.mSupportBanksDebit, this));
		} else if (FusionField.mScreenWidth <= 800 && FusionField.mScreenHeight <= 1280) {
			com.brilavia.ui.layout800_1280.ChooseCardLayout layout = new com.brilavia.ui.layout800_1280.ChooseCardLayout();
			setContentView(layout.getChooseCardLayout(this, FusionField.mSupportBanksCredit, FusionField.mSupportBanksDebit, this));
		} else {
			com.brilavia.ui.layout800_1280.ChooseCardLayout layout = new com.brilavia.ui.layout800_1280.ChooseCardLayout();
			setContentView(layout.getChooseCardLayout(this, FusionField.mSupportBanksCredit, FusionField.mSupportBanksDebit, this));
		}
	}

	/**
	 * These ids must exist in whichever layout setupLayout chose, since the views are used right
	 * away without null checks.
	 */
	private void initViews() {
		backView = (TextView) findViewById(R.id.TV_TITLE_LEFT);
		secondTitleView = (TextView) findViewById(R.id.TV_TITLE_MIDDLE_2);
		thirdTitleView = (TextView) findViewById(R.id.TV_TITLE_MIDDLE_3);
		secondTitleView.setVisibility(View.GONE);
		thirdTitleView.setVisibility(View.GONE);
		backView.setVisibility(View.VISIBLE);

		creditTab = (TextView) findViewById(R.id.TV_CHOOSECARD_CREDIT);
		debitTab = (TextView) findViewById(R.id.TV_CHOOSECARD_DEBIT);
		// Loaded once and shared by both tabs; switchTab moves it from one tab to the other.
		tabSelectedDrawable = MyGetPicture.getDrawablePicture(this, FusionField.mResPath + "a00000_tab_btn");
		creditList = (LinearLayout) findViewById(R.id.LL_CHOOSECARD_CREDIT_VIEW);
		debitList = (LinearLayout) findViewById(R.id.LL_CHOOSECARD_DEBIT_VIEW);
		/* 默认选中信用卡 */
		switchTab(TAB_CREDIT);
	}

	private void bindListeners() {
		backView.setOnClickListener(this);
		creditTab.setOnClickListener(this);
		debitTab.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// The case labels require the R.id values to be compile-time constants.
		case R.id.TV_TITLE_LEFT:
			finishWithResult();
			break;

		case R.id.TV_CHOOSECARD_CREDIT:
			switchTab(TAB_CREDIT);
			break;
		case R.id.TV_CHOOSECARD_DEBIT:
			switchTab(TAB_DEBIT);
			break;
		default:
			break;
		}
	}

	/** 刷新顶部Tab */
	private void switchTab(int tabId) {
		// Ignoring the active tab means tab views are only touched when the selection really
		// changes.
		if (currentTab == tabId) {
			/* 同一个TAB重复点击 */
			return;
		}
		switch (tabId) {
		case TAB_CREDIT:
			currentTab = TAB_CREDIT;
			/* 框背景色 */
			debitTab.setBackgroundDrawable(tabSelectedDrawable);
			creditTab.setBackgroundDrawable(null);
			/* 内容 */
			creditList.setVisibility(View.VISIBLE);
			debitList.setVisibility(View.GONE);
			break;
		case TAB_DEBIT:
			currentTab = TAB_DEBIT;
			/* 框背景色 */
			creditTab.setBackgroundDrawable(tabSelectedDrawable);
			debitTab.setBackgroundDrawable(null);
			/* 内容 */
			creditList.setVisibility(View.GONE);
			debitList.setVisibility(View.VISIBLE);
			break;
		default:
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Routes the back key through the same finishWithResult path as the title-bar back button,
		// so the result is set before the default key handling runs.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finishWithResult();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void doClick(LinearLayout view, BankInfo bank) {
		// bank comes from whichever list row was tapped; the view argument is not used.
		selectedBank = bank;
		finishWithResult();
	}

	private void finishWithResult() {
		// Reuses the launching intent, so any extras it arrived with go back to the caller along
		// with bankInfo.
		Intent intent = getIntent();

		if (selectedBank != null) {
			Bundle bundle = new Bundle();
			// The caller reads the pick under the key "bankInfo"; BankInfo has to be Serializable
			// for putSerializable to accept it.
			bundle.putSerializable("bankInfo", selectedBank);
			intent.putExtras(bundle);
		}

		setResult(RESULT_CANCELED, intent);
		// Pairs with the pushActivity call in setupLayout and runs before finish.
		mActivityManager.popActivity(this);
		System.gc();
		finish();
	}

	@Override
	public void requestContent(Object param, int requestCode) {

	}

	@Override
	public void handlerMessage(Message msg) {

	}
}
