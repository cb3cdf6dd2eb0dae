/*
 * Shows the about screen. onCreate sets the layout, title, back view and a home image on the right
 * of the title bar, then initTvRightWord fills in the version text and wires four menu rows. All
 * four rows share one click listener instance, so the only thing that tells the rows apart is the
 * View passed to its onClick.
 */
package com.zentevio.apps.setting.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zentevio.apps.R;
import com.zentevio.apps.home.activity.BaseActivity;
import com.zentevio.apps.utils.SystemUtils;

import unnamed.AboutPageClickListener;
import unnamed.AboutPageHomeListener;

public class AboutPageActivity extends BaseActivity {
	private TextView versionText;
	private RelativeLayout menuItemOne;
	private RelativeLayout menuItemTwo;
	private RelativeLayout menuItemThree;
	private RelativeLayout menuItemFour;

	@Override
	public void onCreate(Bundle mSavedInstanceState) {
		super.onCreate(mSavedInstanceState);
		setContentView(R.layout.member_about_page);
		setTitle(R.string.about_title);
		initTitleBackView();
		// 设置右键功能
		this.enableRightImage(R.drawable.title_home, "",
				new AboutPageHomeListener(this));
		initTvRightWord();
	}

	// 初始化版本号和菜单项
	private void initTvRightWord() {
		// Runs from onCreate after setContentView, because the view lookups need the layout to be
		// in place first.
		versionText = (TextView) this.getViewById(R.id.btnVersion);

		versionText.setText(SystemUtils.getAppVersion(this));
		
		menuItemOne = (RelativeLayout) this.getViewById(R.id.btnCheckUpdate);
		menuItemTwo = (RelativeLayout) this.getViewById(R.id.btnShowStatement);		
		
		menuItemOne.setOnClickListener(itemClickListener);
		menuItemTwo.setOnClickListener(itemClickListener);
       
		
		menuItemThree = (RelativeLayout) this
				.getViewById(R.id.btnGuideIntroduction);
		menuItemFour = (RelativeLayout) this.getViewById(R.id.btnInfoReq);
		menuItemThree.setOnClickListener(itemClickListener);
		menuItemFour.setOnClickListener(itemClickListener);
	}

	/**
	 * Field initializers run when the object is built, before onCreate, so this listener already
	 * exists when initTvRightWord attaches it.
	 */
	private View.OnClickListener itemClickListener = new AboutPageClickListener(
			this);

}
