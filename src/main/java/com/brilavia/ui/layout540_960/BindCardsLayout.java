/*
 * Builds the bound-card screen: a TopLayout title bar at the top, a bottom bar holding two
 * full-width buttons, and between them a ScrollView holding an empty vertical LinearLayout for
 * card rows. A message for the no-cards case is also added. The scroll area and the message use
 * the same BELOW/ABOVE rules, so they cover the same region, and the message starts GONE. The
 * add-card and delete buttons also sit in the same spot in the bottom bar, with add-card starting
 * GONE, so at first only the list area and the delete button show. Callers find each part through
 * the public id constants.
 */
package com.brilavia.ui.layout540_960;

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

	public final static int TOP_TITLE_LAYOUT_ID = 100000;
	public final static int SCROLL_VIEW_ID = 100001;
	public final static int BIND_CARDS_LIST_LAYOUT_ID = 100002;
	public final static int BOTTOM_SURE_DELETE_BTN = 100003;
	public final static int BOTTOM_USE_NEW_CARD_BTN = 100004;
	public final static int BOTTOM_BTNS_LAYOUT_ID = 100005;
	public final static int MIDDLE_CONTENT_NO_BIND_CARDS_TEXT = 100006;

	public View getBindCardsLayout(Activity activity) {
		RelativeLayout mainView = new RelativeLayout(activity);
		mainView.setBackgroundDrawable(MyGetPicture.getDrawablePicture(activity,
		FusionField.mResPath + "a00000bg"));
		RelativeLayout topTitleView = new TopLayout().getTopLayout(activity);
		topTitleView.setId(TOP_TITLE_LAYOUT_ID);
		LayoutParams params1 = new LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT);
		params1.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
		mainView.addView(topTitleView, params1);

		// Pinned to the bottom with a 20-pixel bottom margin and 16-pixel side margins. Its id is
		// what the scroll area and the empty-state message anchor ABOVE.
		RelativeLayout buttonsLayout = new RelativeLayout(activity);
		buttonsLayout.setId(BOTTOM_BTNS_LAYOUT_ID);
		LayoutParams buttonsLayoutParams = new LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		buttonsLayoutParams.leftMargin = 16;
		buttonsLayoutParams.rightMargin = 16;
		buttonsLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		buttonsLayoutParams.bottomMargin = 20;
		mainView.addView(buttonsLayout, buttonsLayoutParams);

		Button newCardBtn = new Button(activity);
		newCardBtn.setId(BOTTOM_USE_NEW_CARD_BTN);
		newCardBtn.setText("添加新银行卡");
		newCardBtn.setTextSize(22);
		ColorStateList csl = MySelector.createColorStateList(0xffffffff, 0xffffffff, 0xffffffff, 0xffa6a6a6);
		newCardBtn.setTextColor(csl);
		StateListDrawable btnLogin = MySelector.newSelector(activity,
				MyGetPicture.getDrawablePicture(activity, FusionField.mResPath
						+ "a00000bottom"), MyGetPicture.getDrawablePicture(
						activity, FusionField.mResPath + "a00000bottom_press"),
				null, MyGetPicture.getDrawablePicture(activity,
						FusionField.mResPath + "a00000bottom_grey"));
		newCardBtn.setBackgroundDrawable(btnLogin);
		// These params carry no positioning rules, so the button sits at the top-left of
		// buttonsLayout and fills its width. The delete button reuses the same params and lands in
		// exactly the same place.
		LayoutParams newCardBtnParams = new LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		buttonsLayout.addView(newCardBtn, newCardBtnParams);
		// Starts GONE, so the delete button in the same place is the one shown. Both buttons keep
		// their ids for later lookup.
		newCardBtn.setVisibility(View.GONE);

		// Both buttons share the same drawable and layout params
		Button deleteBtn = new Button(activity);
		deleteBtn.setId(BOTTOM_SURE_DELETE_BTN);
		deleteBtn.setText("删除绑定卡");
		deleteBtn.setTextSize(22);
		deleteBtn.setTextColor(csl);
		deleteBtn.setBackgroundDrawable(btnLogin);
		buttonsLayout.addView(deleteBtn, newCardBtnParams);

		ScrollView scrollView = new ScrollView(activity);
		scrollView.setId(SCROLL_VIEW_ID);
		LayoutParams scrollViewParams = new LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		scrollViewParams.addRule(RelativeLayout.BELOW, TOP_TITLE_LAYOUT_ID);
		scrollViewParams.addRule(RelativeLayout.ABOVE, BOTTOM_BTNS_LAYOUT_ID);
		// The 20-pixel bottom margin leaves a gap between the list and the button bar.
		scrollViewParams.bottomMargin = 20;
		mainView.addView(scrollView, scrollViewParams);

		RelativeLayout scrollLayout = new RelativeLayout(activity);
		LayoutParams scrollLayoutParams = new LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		scrollView.addView(scrollLayout, scrollLayoutParams);

		// Starts with no children, so the scroll area is blank until rows are added to it.
		LinearLayout bindCardsListLayout = new LinearLayout(activity);
		bindCardsListLayout.setId(BIND_CARDS_LIST_LAYOUT_ID);
		bindCardsListLayout.setOrientation(LinearLayout.VERTICAL);
		LayoutParams bindCardsListLayoutParams = new LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		scrollLayout.addView(bindCardsListLayout, bindCardsListLayoutParams);

		TextView middleNoContentText = new TextView(activity);
		middleNoContentText.setId(MIDDLE_CONTENT_NO_BIND_CARDS_TEXT);
		middleNoContentText.setText("无绑定银行卡，请添加新银行卡！");
		middleNoContentText.setTextSize(22);
		middleNoContentText.setTextColor(Color.rgb(127, 127, 127));
		middleNoContentText.setGravity(Gravity.CENTER);
		LayoutParams middleNoContentTextParams = new LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		middleNoContentTextParams.addRule(RelativeLayout.BELOW,
				TOP_TITLE_LAYOUT_ID);
		middleNoContentTextParams.addRule(RelativeLayout.ABOVE,
				BOTTOM_BTNS_LAYOUT_ID);
		middleNoContentTextParams.bottomMargin = 20;
		mainView.addView(middleNoContentText, middleNoContentTextParams);

		// Hidden at first. It covers the same region as the ScrollView and is added after it, so
		// it draws on top when made visible.
		middleNoContentText.setVisibility(View.GONE);

		return mainView;
	}

}
