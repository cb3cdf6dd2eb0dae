/*
 * Builds the bound-bank-card screen. A title bar sits at the top and a button area at the bottom.
 * Between them are a scrolling vertical list container and a "no bound cards" message covering the
 * same region. The public IDs let code holding the returned view find the list container to add
 * card rows, and switch visibility between the list, the empty message and the two bottom buttons.
 * As built, the delete button is visible, while the add-new-card button and the empty message are
 * GONE.
 */
package com.brilavia.ui.layout640_960;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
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
 *绑定列表布局 
 *
 */
public class BindCardsLayout {
	public static final int TOP_TITLE_LAYOUT_ID = 100000;
	public static final int SCROLL_VIEW_ID = 100001;
	public static final int BIND_CARDS_LIST_LAYOUT_ID = 100002;
	public static final int BOTTOM_SURE_DELETE_BTN = 100003;
	public static final int BOTTOM_USE_NEW_CARD_BTN = 100004;
	public static final int BOTTOM_BTNS_LAYOUT_ID = 100005;
	public static final int MIDDLE_CONTENT_NO_BIND_CARDS_TEXT = 100006;
	

	public View getBindCardsLayout(Activity activity) {
		RelativeLayout main_layout = new RelativeLayout(activity);

		// 设置背景图
		Drawable title_drawable = MyGetPicture.getDrawablePicture(activity,
				FusionField.mResPath + "a00000" + "bg");

		main_layout.setBackgroundDrawable(title_drawable);

		TopLayout bindCardsTopLayout = new TopLayout();

		RelativeLayout topRelativeLayout = bindCardsTopLayout
				.getTopLayout(activity);
		// The scroll view and the empty message both use a BELOW rule on this ID.
		topRelativeLayout.setId(TOP_TITLE_LAYOUT_ID);
		LayoutParams lp = new LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT);
		lp.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
		main_layout.addView(topRelativeLayout, lp);

		// 底部布局
		RelativeLayout bottomRelativeLayout = new RelativeLayout(activity);
		bottomRelativeLayout.setId(BOTTOM_BTNS_LAYOUT_ID);

		// The bottom area is pinned to the parent's bottom with 16 px side margins and a 20 px
		// bottom gap. Its ID is the anchor for the ABOVE rules further down.
		lp = new LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT);
		lp.leftMargin = 16;
		lp.rightMargin = 16;
		lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		lp.bottomMargin = 20;

		main_layout.addView(bottomRelativeLayout, lp);

		// 底部使用新卡

		Button bottomUseNewCardBtn = new Button(activity);
		bottomUseNewCardBtn.setId(BOTTOM_USE_NEW_CARD_BTN);
		bottomUseNewCardBtn.setText("添加新银行卡");
		bottomUseNewCardBtn.setTextSize(22.0f);

		ColorStateList mCSL = MySelector.createColorStateList(Color.WHITE,
				Color.WHITE, Color.WHITE, 0xffa6a6a6);
		bottomUseNewCardBtn.setTextColor(mCSL);

		// A single StateListDrawable is built here and later set as the background of both bottom
		// buttons.
		StateListDrawable addBg = MySelector.newSelector(
				activity,
				MyGetPicture.getDrawablePicture(activity, FusionField.mResPath
						+ "a00000" + "bottom"),
				MyGetPicture.getDrawablePicture(activity, FusionField.mResPath
						+ "a00000" + "bottom_press"), null,
				MyGetPicture.getDrawablePicture(activity, FusionField.mResPath
						+ "a00000" + "bottom_grey"));

		bottomUseNewCardBtn.setBackgroundDrawable(addBg);
		lp = new LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT);

		bottomRelativeLayout.addView(bottomUseNewCardBtn, lp);
		// Both bottom buttons fill the bottom layout with no positioning rules, so they overlap.
		// Hiding this one leaves the later-added delete button as the one shown.
		bottomUseNewCardBtn.setVisibility(View.GONE);

		// 底部删除
		Button bottomDeleteBtn = new Button(activity);
		bottomDeleteBtn.setId(BOTTOM_SURE_DELETE_BTN);
		bottomDeleteBtn.setText("删除绑定卡");
		bottomDeleteBtn.setTextSize(22.0f);

		bottomDeleteBtn.setTextColor(mCSL);

		bottomDeleteBtn.setBackgroundDrawable(addBg);
		lp = new LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT);

		bottomRelativeLayout.addView(bottomDeleteBtn, lp);

		// 滚动 view
		ScrollView bindCardsScrollView = new ScrollView(activity);
		bindCardsScrollView.setId(SCROLL_VIEW_ID);

		lp = new LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.FILL_PARENT);
		// With BELOW and ABOVE rules together, the scroll view spans exactly the gap between the
		// title bar and the bottom buttons, keeping a 20 px space above the buttons.
		lp.addRule(RelativeLayout.BELOW, TOP_TITLE_LAYOUT_ID);
		lp.addRule(RelativeLayout.ABOVE, BOTTOM_BTNS_LAYOUT_ID);
		lp.bottomMargin = 20;
		main_layout.addView(bindCardsScrollView, lp);
		
		RelativeLayout bindCardsListRelativeLayout = new RelativeLayout(activity);
		

		lp = new LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.FILL_PARENT);


		// A ScrollView takes only one direct child, so the list sits inside this wrapper layout.
		bindCardsScrollView.addView(bindCardsListRelativeLayout, lp);

		// 中间内容

		LinearLayout bindCardsListLayout = new LinearLayout (activity);
		// Card rows are meant to be stacked vertically in this container, which is reached through
		// BIND_CARDS_LIST_LAYOUT_ID.
		bindCardsListLayout.setId (BIND_CARDS_LIST_LAYOUT_ID);
		bindCardsListLayout.setOrientation(LinearLayout.VERTICAL);

		lp = new LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.FILL_PARENT);

	

		bindCardsListRelativeLayout.addView(bindCardsListLayout,lp);
		
		
		

		//无卡提示
		
		TextView mBindCardsContentNoBankCards = new TextView (activity);
		
		mBindCardsContentNoBankCards.setId (MIDDLE_CONTENT_NO_BIND_CARDS_TEXT);
		
		mBindCardsContentNoBankCards.setText("无绑定银行卡，请添加新银行卡！");
		mBindCardsContentNoBankCards.setTextSize (22.0f);
		mBindCardsContentNoBankCards.setTextColor (0xff7f7f7f);
		mBindCardsContentNoBankCards.setGravity(Gravity.CENTER);
		
		lp = new LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.FILL_PARENT);
		
		// These are the same rules and margin as the scroll view, so the centred message covers
		// the list region when made visible.
		lp.addRule(RelativeLayout.BELOW, TOP_TITLE_LAYOUT_ID);
		lp.addRule(RelativeLayout.ABOVE, BOTTOM_BTNS_LAYOUT_ID);
		lp.bottomMargin = 20;

		main_layout.addView (mBindCardsContentNoBankCards, lp);
		mBindCardsContentNoBankCards.setVisibility(View.GONE);
		return main_layout;
	}
}
