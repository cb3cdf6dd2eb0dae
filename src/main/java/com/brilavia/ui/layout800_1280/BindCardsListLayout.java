/*
 * Builds a card-picker section: a vertical LinearLayout for card rows at the top, then a 1-pixel
 * divider, then a white 90-pixel row with an icon and an add-new-card label. The container wraps
 * its content, and the divider and row hang off it through chained BELOW rules, so both move down
 * as rows are added. The returned layout does no scrolling of its own.
 */
package com.brilavia.ui.layout800_1280;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brilavia.tools.FusionField;
import com.brilavia.ui.MyGetPicture;

/**
 * 旧卡支付时界面卡列表界面
 */
public class BindCardsListLayout {	
	public final static int ADD_NEW_CARD_BTN_ID = 200001;			//添加新银行卡按钮
	public final static int BIND_CARDS_LIST_SCROLLVIEW = 200002;	//卡列表
	public final static int ADD_NEW_CARD_BTN_TEXT_ID = 200003;
	public final static int SCROLLVIEW_CONTAINTER = 200004;
	public final static int ADD_NEW_CARD_TOP_LINE_ID = 200006;
	public final static int ADD_NEW_CARD_BTN_ICON_ID = 200005;
	public RelativeLayout getBindCardsListLayout(Activity mActivity){
		RelativeLayout middleLayout = new RelativeLayout(mActivity);
		
		LinearLayout mLinearLayout = new LinearLayout(mActivity);
		mLinearLayout.setId(SCROLLVIEW_CONTAINTER);
		mLinearLayout.setOrientation(LinearLayout.VERTICAL);
		// With WRAP_CONTENT, an empty container is zero pixels tall, so the divider then sits
		// directly at the top.
		middleLayout.addView(mLinearLayout,new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));	
		
		
		TextView topLineTextView = new TextView(mActivity);
		topLineTextView.setId(ADD_NEW_CARD_TOP_LINE_ID);
		topLineTextView.setBackgroundColor(0xffcfcfcf);
		// A TextView with only a background colour and a 1-pixel height draws the divider line.
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT,1);
		layoutParams.addRule(RelativeLayout.BELOW, SCROLLVIEW_CONTAINTER);
		middleLayout.addView(topLineTextView,layoutParams);	
		
		RelativeLayout newCardBtn = new RelativeLayout(mActivity);
		newCardBtn.setId(ADD_NEW_CARD_BTN_ID);
		// CENTER gravity on a RelativeLayout centres the icon and label together as one group
		// within the row.
		newCardBtn.setGravity(Gravity.CENTER);
		newCardBtn.setBackgroundColor(Color.WHITE);
		
		layoutParams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, 90);
		layoutParams.addRule(RelativeLayout.BELOW, ADD_NEW_CARD_TOP_LINE_ID);
		middleLayout.addView(newCardBtn,layoutParams);
		ImageView addNewImageView = new ImageView(mActivity);
		addNewImageView.setId(ADD_NEW_CARD_BTN_ICON_ID);
		addNewImageView.setBackgroundDrawable(MyGetPicture.getDrawablePicture(mActivity, FusionField.mResPath + "a00000add_new_card_btn"));
		// The icon is a fixed 36 x 36 pixels, centred vertically in the row.
		layoutParams = new RelativeLayout.LayoutParams(36, 36);
		layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
		newCardBtn.addView(addNewImageView,layoutParams);
		
		TextView newCardTextView = new TextView(mActivity);
		newCardTextView.setId(ADD_NEW_CARD_BTN_TEXT_ID);
		newCardTextView.setTextSize(18.0f);
		newCardTextView.setTextColor(0xff404040);
		newCardTextView.setGravity(Gravity.CENTER_VERTICAL);
		newCardTextView.setText("添加新银行卡");
		// Full row height plus CENTER_VERTICAL gravity lines the text up with the icon. RIGHT_OF
		// with a 16-pixel margin leaves a gap after the icon.
		layoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.FILL_PARENT);
		layoutParams.addRule(RelativeLayout.RIGHT_OF, ADD_NEW_CARD_BTN_ICON_ID);
		layoutParams.leftMargin = 16;
		newCardBtn.addView(newCardTextView,layoutParams);

		return middleLayout;
	}
}
