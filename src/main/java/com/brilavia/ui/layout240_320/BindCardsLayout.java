/*
 * Builds the bound-card list screen: the shared top bar at the top, a 40 px button bar pinned near
 * the bottom, and between them a ScrollView holding a vertical LinearLayout that is left empty
 * here. The button bar stacks two buttons in one spot, and only the delete button is visible at
 * first. A centred empty-list message covers the same area as the scroll view and starts hidden.
 * Nothing in this method switches between these states; the ID constants give each view a handle
 * for that.
 */
package com.brilavia.ui.layout240_320;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.drawable.StateListDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.ScrollView;
import android.widget.TextView;

import com.brilavia.tools.FusionField;
import com.brilavia.ui.MyGetPicture;
import com.brilavia.ui.MySelector;

/**
 * 已绑定卡列表支付Layout
 */
public class BindCardsLayout {

	/**
	 * TopTitle
	 */
	public static final int TOP_TITLE_LAYOUT_ID = 100000;

	/**
	 * ScrollView
	 */
	public static final int SCROLL_VIEW_ID = 100001;

	/**
	 * BindCardsListLayout
	 */
	public static final int BIND_CARDS_LIST_LAYOUT_ID = 100002;

	/**
	 * SURE_DELETE_BTN
	 */
	public static final int BOTTOM_SURE_DELETE_BTN = 100003;

	/**
	 * Use_New_Card_BTN
	 */
	public static final int BOTTOM_USE_NEW_CARD_BTN = 100004;

	/**
	 * BOTTOM_BTNS_LAYOUT
	 */
	public static final int BOTTOM_BTNS_LAYOUT_ID = 100005;

	/**
	 * NO_BIND_CARDS_TEXT
	 */
	public static final int MIDDLE_CONTENT_NO_BIND_CARDS_TEXT = 100006;

	/**
	 * Builds a fresh tree on each call. ABOVE and BELOW rules are resolved by sibling ID at layout
	 * time, so the bottom bar can be added before the scroll view that refers to it. The addView
	 * order still matters for drawing, because later children draw over earlier ones.
	 */
	public View getBindCardsLayout(Activity activity) {

		RelativeLayout rootLayout = new RelativeLayout(activity);
		rootLayout.setBackgroundDrawable(MyGetPicture.getDrawablePicture(
				activity, FusionField.mResPath + "a00000bg"));

		// Top
		RelativeLayout topTitleLayout = new TopLayout().getTopLayout(activity);
		topTitleLayout.setId(TOP_TITLE_LAYOUT_ID);
		LayoutParams topTitleLp = new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		topTitleLp.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
		rootLayout.addView(topTitleLayout, topTitleLp);

		// 底部两个按钮layout
		RelativeLayout bottomBtnsLayout = new RelativeLayout(activity);
		bottomBtnsLayout.setId(BOTTOM_BTNS_LAYOUT_ID);
		// A 40 px tall bar with bottomMargin 16 and side margins of 10 ends 16 px above the screen
		// bottom and is inset 10 px from each side.
		RelativeLayout.LayoutParams bottomBtnsLp = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, 40);
		bottomBtnsLp.leftMargin = 10;
		bottomBtnsLp.rightMargin = 10;
		bottomBtnsLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		bottomBtnsLp.bottomMargin = 16;
		rootLayout.addView(bottomBtnsLayout, bottomBtnsLp);

		// 添加新银行卡 button
		Button useNewCardBtn = new Button(activity);
		useNewCardBtn.setId(BOTTOM_USE_NEW_CARD_BTN);
		useNewCardBtn.setText("添加新银行卡");
		useNewCardBtn.setTextSize(14);
		ColorStateList colorStateList = MySelector.createColorStateList(
				0xffffffff, 0xffffffff, 0xffffffff, 0xffa6a6a6);
		useNewCardBtn.setTextColor(colorStateList);
		StateListDrawable backgroundForBtn = MySelector.newSelector(
				activity,
				MyGetPicture.getDrawablePicture(activity, FusionField.mResPath
						+ "a00000bottom"),
				MyGetPicture.getDrawablePicture(activity, FusionField.mResPath
						+ "a00000bottom_press"), null,
				MyGetPicture.getDrawablePicture(activity, FusionField.mResPath
						+ "a00000bottom_grey"));
		useNewCardBtn.setBackgroundDrawable(backgroundForBtn);
		LayoutParams useNewCardLp = new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		bottomBtnsLayout.addView(useNewCardBtn, useNewCardLp);
		// Made GONE right after it is added, so the delete button added next into the same spot is
		// the one shown by default.
		useNewCardBtn.setVisibility(View.GONE);

		// 确认删除按钮，与添加按钮共用同一个LayoutParams
		Button sureDeleteBtn = new Button(activity);
		sureDeleteBtn.setId(BOTTOM_SURE_DELETE_BTN);
		sureDeleteBtn.setText("删除绑定卡");
		sureDeleteBtn.setTextSize(14);
		sureDeleteBtn.setTextColor(colorStateList);
		sureDeleteBtn.setBackgroundDrawable(backgroundForBtn);
		// Added after the add-card button, so it draws on top of it if both are ever visible.
		bottomBtnsLayout.addView(sureDeleteBtn, useNewCardLp);

		// ScrollView
		ScrollView scrollView = new ScrollView(activity);
		scrollView.setId(SCROLL_VIEW_ID);
		RelativeLayout.LayoutParams scrollViewLp = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		// Bounded by both bars: it sits BELOW the top bar and ABOVE the button bar. With
		// MATCH_PARENT height it fills exactly that gap, minus the 16 px bottomMargin.
		scrollViewLp.addRule(RelativeLayout.BELOW, TOP_TITLE_LAYOUT_ID);
		scrollViewLp.addRule(RelativeLayout.ABOVE, BOTTOM_BTNS_LAYOUT_ID);
		scrollViewLp.bottomMargin = 16;
		rootLayout.addView(scrollView, scrollViewLp);

		// ContentLayout
		RelativeLayout contentLayout = new RelativeLayout(activity);
		RelativeLayout.LayoutParams contentLp = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		// This RelativeLayout is the ScrollView's single allowed child and carries the list.
		scrollView.addView(contentLayout, contentLp);

		// BindCardsListLayout
		LinearLayout bindCardsListLayout = new LinearLayout(activity);
		// The list is vertical and has no rows here. Any rows added later stack top to bottom, and
		// the ScrollView scrolls once they are taller than the gap between the bars.
		bindCardsListLayout.setId(BIND_CARDS_LIST_LAYOUT_ID);
		bindCardsListLayout.setOrientation(LinearLayout.VERTICAL);
		RelativeLayout.LayoutParams bindCardsListLp = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		contentLayout.addView(bindCardsListLayout, bindCardsListLp);

		// 没有绑定银行卡textview
		TextView noBindCradsView = new TextView(activity);
		noBindCradsView.setId(MIDDLE_CONTENT_NO_BIND_CARDS_TEXT);
		noBindCradsView.setText("无绑定银行卡，请添加新银行卡！");
		noBindCradsView.setTextSize(14);
		noBindCradsView.setTextColor(0xff7f7f7f);
		noBindCradsView.setGravity(Gravity.CENTER);
		RelativeLayout.LayoutParams noBindCradsViewLp = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		// Uses the same rules and margin as the scroll view, so the message covers exactly the
		// scroll area. Because it is added last, it draws over the list.
		noBindCradsViewLp.addRule(RelativeLayout.BELOW, TOP_TITLE_LAYOUT_ID);
		noBindCradsViewLp.addRule(RelativeLayout.ABOVE, BOTTOM_BTNS_LAYOUT_ID);
		noBindCradsViewLp.bottomMargin = 16;
		rootLayout.addView(noBindCradsView, noBindCradsViewLp);
		// Starts GONE, and this method never shows it.
		noBindCradsView.setVisibility(View.GONE);

		return rootLayout;
	}

}
