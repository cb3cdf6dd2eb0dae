/*
 * Builds a bound-cards screen with a title bar at the top and a button bar at the bottom. Between
 * them sits a ScrollView whose vertical LinearLayout is empty when returned. A no-cards notice
 * covers the same area as the scroll view and starts hidden, as does the add-new-card button. The
 * middle views are placed with BELOW and ABOVE rules that name the two bars' IDs, so those IDs
 * must be set on the bars.
 */
package com.brilavia.ui.layout480_800;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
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

public class BindCardsLayout {

	/**
	 * These IDs are public so that the screen using this layout can find each part with
	 * findViewById once the layout is attached.
	 */
	public static final int SCROLL_VIEW_ID = 100001;

	public static final int BIND_CARDS_LIST_LAYOUT_ID = 100002;

	public static final int BOTTOM_SURE_DELETE_BTN = 100003;

	public static final int BOTTOM_USE_NEW_CARD_BTN = 100004;

	public static final int BOTTOM_BTNS_LAYOUT_ID = 100005;

	public static final int MIDDLE_CONTENT_NO_BIND_CARDS_TEXT = 100006;

	public static final int TOP_TITLE_LAYOUT_ID = 100000;

	/**
	 * Creates new views on every call and stores nothing in fields.
	 */
	public View getBindCardsLayout(final Activity activity) {
		RelativeLayout bindCardsLayout = new RelativeLayout(activity);
		bindCardsLayout.setBackgroundDrawable(MyGetPicture.getDrawablePicture(
				activity, FusionField.mResPath + "a00000bg"));

		// 顶部设置
		TopLayout topLayout = new TopLayout();
		RelativeLayout layout = topLayout.getTopLayout(activity);
		layout.setId(TOP_TITLE_LAYOUT_ID);
		LayoutParams topLayoutParams = new LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);

		topLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP,
				LayoutParams.FILL_PARENT);
		bindCardsLayout.addView(layout, topLayoutParams);

		// 底部按钮设置
		RelativeLayout bottomBtnsLayout = new RelativeLayout(activity);
		// The scroll view and the notice use this ID in their ABOVE rules. Without it, they would
		// extend to the bottom edge behind the buttons.
		bottomBtnsLayout.setId(BOTTOM_BTNS_LAYOUT_ID);
		LayoutParams bottomBtnsLayoutParams = new LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		bottomBtnsLayoutParams.leftMargin = 16;
		bottomBtnsLayoutParams.rightMargin = 16;
		bottomBtnsLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		bottomBtnsLayoutParams.bottomMargin = 20;

		bindCardsLayout.addView(bottomBtnsLayout, bottomBtnsLayoutParams);

		Button useNewCardBtn = new Button(activity);
		useNewCardBtn.setId(BOTTOM_USE_NEW_CARD_BTN);
		useNewCardBtn.setText("添加新银行卡");
		useNewCardBtn.setTextSize(22.0f);
		// One ColorStateList, built from three white values and one grey, is reused for both
		// buttons' text.
		ColorStateList mButtonText = MySelector.createColorStateList(
				Color.WHITE, Color.WHITE, Color.WHITE, 0xffa6a6a6);
		useNewCardBtn.setTextColor(mButtonText);
		StateListDrawable listDrawable = MySelector.newSelector(
				activity,
				MyGetPicture.getDrawablePicture(activity, FusionField.mResPath
						+ "a00000bottom"),
				MyGetPicture.getDrawablePicture(activity, FusionField.mResPath
						+ "a00000bottom_press"),
				null,
				MyGetPicture.getDrawablePicture(activity, FusionField.mResPath
						+ "a00000bottom_grey"));
		useNewCardBtn.setBackgroundDrawable(listDrawable);
		LayoutParams useNewCardBtnParams = new LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);

		// Neither button has a position rule, so both sit in the same top-left spot of the bar.
		// Because the add button starts GONE, the delete button alone is visible, and its height
		// sets the WRAP_CONTENT bar's height.
		bottomBtnsLayout.addView(useNewCardBtn, useNewCardBtnParams);
		useNewCardBtn.setVisibility(View.GONE);

		Button sureDeleteBtn = new Button(activity);
		sureDeleteBtn.setId(BOTTOM_SURE_DELETE_BTN);
		sureDeleteBtn.setText("删除绑定卡");
		sureDeleteBtn.setTextSize(22.0f);
		sureDeleteBtn.setTextColor(mButtonText);
		sureDeleteBtn.setBackgroundDrawable(listDrawable);
		LayoutParams sureDeleteBtnParam = new LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);

		bottomBtnsLayout.addView(sureDeleteBtn, sureDeleteBtnParam);

		// 绑定卡列表
		ScrollView scrollView = new ScrollView(activity);
		scrollView.setId(SCROLL_VIEW_ID);
		LayoutParams scrollViewParams = new LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		// Together with the ABOVE rule, this squeezes the FILL_PARENT scroll view into the span
		// between the bars. It keeps 20 pixels clear above the buttons.
		scrollViewParams.addRule(RelativeLayout.BELOW, TOP_TITLE_LAYOUT_ID);
		scrollViewParams.addRule(RelativeLayout.ABOVE, BOTTOM_BTNS_LAYOUT_ID);
		scrollViewParams.bottomMargin = 20;
		bindCardsLayout.addView(scrollView, scrollViewParams);

		RelativeLayout scrollViewContainer = new RelativeLayout(activity);
		// A ScrollView accepts only one direct child, so the list sits inside this container.
		scrollView.addView(scrollViewContainer, new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));

		LinearLayout bindCardsListLayout = new LinearLayout(activity);
		bindCardsListLayout.setId(BIND_CARDS_LIST_LAYOUT_ID);
		bindCardsListLayout.setOrientation(LinearLayout.VERTICAL);
		// The list holds no rows when returned. It is reachable through BIND_CARDS_LIST_LAYOUT_ID.
		scrollViewContainer.addView(bindCardsListLayout,
				new LayoutParams(LayoutParams.FILL_PARENT,
						LayoutParams.FILL_PARENT));

		TextView noBindCard = new TextView(activity);
		noBindCard.setId(MIDDLE_CONTENT_NO_BIND_CARDS_TEXT);
		noBindCard.setText("无绑定银行卡，请添加新银行卡！");
		noBindCard.setTextSize(18);
		noBindCard.setTextColor(0xff7f7f7f);
		noBindCard.setGravity(Gravity.CENTER_HORIZONTAL
				| Gravity.CENTER_VERTICAL);
		LayoutParams noBindCardParams = new LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		// The notice uses the same rules and margin as the scroll view, so it fills exactly the
		// list's area. It is added last, so it is drawn above the scroll view when made visible.
		noBindCardParams.addRule(RelativeLayout.BELOW, TOP_TITLE_LAYOUT_ID);
		noBindCardParams.addRule(RelativeLayout.ABOVE, BOTTOM_BTNS_LAYOUT_ID);
		noBindCardParams.bottomMargin = 20;
		bindCardsLayout.addView(noBindCard, noBindCardParams);
		noBindCard.setVisibility(View.GONE);

		return bindCardsLayout;
	}

}
