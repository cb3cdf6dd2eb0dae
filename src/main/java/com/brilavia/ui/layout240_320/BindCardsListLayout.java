/*
 * Builds a block for bound cards that ends in an add-card row. From top to bottom it has a
 * vertical LinearLayout container, a 1 px grey divider, and a 60 px white row with an icon and the
 * text 添加新银行卡. The divider and row are chained with BELOW rules to the container's ID, so whatever
 * is added to the container pushes them down. The container is left empty here.
 */
package com.brilavia.ui.layout240_320;

import android.app.Activity;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import com.brilavia.tools.FusionField;
import com.brilavia.ui.MyGetPicture;

/**
 * Layout:绑定银行卡列表，不包括卡头布局（订单信息）
 */
public class BindCardsListLayout {

	/**
	 * 添加新银行卡按钮
	 */
	public static final int ADD_NEW_CARD_BTN_ID = 200001;

	/**
	 * 绑定银行卡列表的ScrollView
	 */
	public static final int BIND_CARDS_LIST_SCROLLVIEW = 200002;

	/**
	 * ScrollView Inner Containter
	 */
	public static final int SCROLLVIEW_CONTAINTER = 200004;

	/**
	 * add_new_card_text
	 */
	public static final int ADD_NEW_CARD_BTN_TEXT_ID = 200003;

	/**
	 * add_new_card_up_line
	 */
	public static final int ADD_NEW_CARD_TOP_LINE_ID = 200006;

	/**
	 * add_new_card_btn_icon
	 */
	public static final int ADD_NEW_CARD_BTN_ICON_ID = 200005;

	/**
	 * Returns a fresh tree on each call, with no ID or LayoutParams set on the root; those are up
	 * to whoever adds it.
	 */
	public RelativeLayout getBindCardsListLayout(Activity activity) {

		RelativeLayout rootLayout = new RelativeLayout(activity);

		// ScrollView大内嵌Container
		LinearLayout scrollViewContainer = new LinearLayout(activity);
		scrollViewContainer.setId(SCROLLVIEW_CONTAINTER);
		scrollViewContainer.setOrientation(LinearLayout.VERTICAL);
		// Uses WRAP_CONTENT height, so while the container is empty it measures zero tall and the
		// divider sits at the very top of the block.
		RelativeLayout.LayoutParams scrollViewContainerLp = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		rootLayout.addView(scrollViewContainer, scrollViewContainerLp);

		/**
		 * 添加 新银行卡 up line
		 */
		TextView addNewCardUpLine = new TextView(activity);
		addNewCardUpLine.setId(ADD_NEW_CARD_TOP_LINE_ID);
		addNewCardUpLine.setBackgroundColor(0xffcfcfcf);
		// The divider is a TextView that is 1 px tall and has only a background colour.
		RelativeLayout.LayoutParams addNewCardBtnUpLineLp = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, 1);
		addNewCardBtnUpLineLp.addRule(RelativeLayout.BELOW,
				SCROLLVIEW_CONTAINTER);
		rootLayout.addView(addNewCardUpLine, addNewCardBtnUpLineLp);

		// 底部 添加银行卡button
		RelativeLayout addNewCardBtn = new RelativeLayout(activity);
		addNewCardBtn.setId(ADD_NEW_CARD_BTN_ID);
		// Gravity on a RelativeLayout moves all of its children as one unit. The icon and its text
		// are therefore centred together in the row rather than each on its own.
		addNewCardBtn.setGravity(Gravity.CENTER);
		addNewCardBtn.setBackgroundColor(0xffffffff);
		RelativeLayout.LayoutParams addNewCardBtnLp = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, 60);
		addNewCardBtnLp.addRule(RelativeLayout.BELOW, ADD_NEW_CARD_TOP_LINE_ID);
		rootLayout.addView(addNewCardBtn, addNewCardBtnLp);

		// 添加新银行卡icon
		ImageView iconImg = new ImageView(activity);
		iconImg.setId(ADD_NEW_CARD_BTN_ICON_ID);
		iconImg.setBackgroundDrawable(MyGetPicture.getDrawablePicture(activity,
				FusionField.mResPath + "a00000add_new_card_btn"));
		RelativeLayout.LayoutParams iconLp = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		iconLp.addRule(RelativeLayout.CENTER_VERTICAL);
		addNewCardBtn.addView(iconImg, iconLp);

		// 添加新银行卡TextView
		TextView contentTv = new TextView(activity);
		contentTv.setId(ADD_NEW_CARD_BTN_TEXT_ID);
		contentTv.setTextSize(16);
		contentTv.setTextColor(0xff404040);
		contentTv.setGravity(Gravity.CENTER_VERTICAL);
		// FILL_PARENT height makes the text as tall as the 60 px row, so CENTER_VERTICAL gravity
		// lines it up with the vertically centred icon.
		LayoutParams contentTvLp = new LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.FILL_PARENT);
		// RIGHT_OF resolves against the icon's ID, which is set on the icon in this same parent
		// just above.
		contentTvLp.addRule(RelativeLayout.RIGHT_OF, ADD_NEW_CARD_BTN_ICON_ID);
		contentTvLp.leftMargin = 6;
		contentTv.setText("添加新银行卡");
		addNewCardBtn.addView(contentTv, contentTvLp);

		return rootLayout;
	}

}
