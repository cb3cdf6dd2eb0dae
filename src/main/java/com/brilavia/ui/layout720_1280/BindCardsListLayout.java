/*
 * Builds a block for the bound-card list: a vertical container at the top for card rows, a
 * one-pixel grey divider below it, and a 90-pixel white row with an icon and an add-new-card label
 * below that. Each piece is stacked with a BELOW rule on the previous piece's ID. Because the
 * container wraps its content, the divider and the row move down as rows are added to it.
 */
package com.brilavia.ui.layout720_1280;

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
 * 绑定卡列表布局
 */
public class BindCardsListLayout {
	
	/**
	 * IDs that the BELOW and RIGHT_OF rules in this method refer to; they also let a caller reach
	 * the container and the add-card row in the returned layout.
	 */
	public static final int SCROLLVIEW_CONTAINTER = 200004;
	public static final int ADD_NEW_CARD_BTN_ID = 200001;
	public static final int BIND_CARDS_LIST_SCROLLVIEW = 200002;
	public static final int ADD_NEW_CARD_BTN_TEXT_ID = 200003;
	public static final int ADD_NEW_CARD_BTN_ICON_ID = 200005;
	public static final int ADD_NEW_CARD_TOP_LINE_ID = 200006;
	/**
	 * 获取布局
	 */
	public RelativeLayout getBindCardsListLayout( Activity mActivity )
	{
		RelativeLayout mRelativeLayout = new RelativeLayout( mActivity );
		//绑定卡列表布局
		LinearLayout mScrollView_Containter = new LinearLayout( mActivity );
		mScrollView_Containter.setId(SCROLLVIEW_CONTAINTER);
		mScrollView_Containter.setOrientation(LinearLayout.VERTICAL);
		mRelativeLayout.addView(mScrollView_Containter, new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		
		//灰线
		TextView mTopLine_tv = new TextView( mActivity);
		mTopLine_tv.setId(BindCardsListLayout.ADD_NEW_CARD_TOP_LINE_ID);
		mTopLine_tv.setBackgroundColor(0xffcfcfcf);
		// A height of 1 pixel with a background color is what draws the divider line.
		RelativeLayout.LayoutParams mTopLine_LP = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, 1);
		// getId returns SCROLLVIEW_CONTAINTER, set just above, so this is the same as naming the
		// constant.
		mTopLine_LP.addRule(RelativeLayout.BELOW,mScrollView_Containter.getId());
		mRelativeLayout.addView(mTopLine_tv, mTopLine_LP);
		
		RelativeLayout mAdd_New_Card_Button = new RelativeLayout( mActivity );
		mAdd_New_Card_Button.setId(ADD_NEW_CARD_BTN_ID);
		// CENTER gravity on a RelativeLayout shifts children that have no horizontal alignment
		// rule, so the icon and the label are centred together as one group.
		mAdd_New_Card_Button.setGravity(Gravity.CENTER);
		mAdd_New_Card_Button.setBackgroundColor(Color.WHITE);
		RelativeLayout.LayoutParams mLP = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, 90);
		mLP.addRule(RelativeLayout.BELOW, BindCardsListLayout.ADD_NEW_CARD_TOP_LINE_ID);
		mRelativeLayout.addView( mAdd_New_Card_Button, mLP );
		//按钮里icon
		ImageView mAdd_New_Card_Img = new ImageView( mActivity );
		mAdd_New_Card_Img.setId(ADD_NEW_CARD_BTN_ICON_ID);
		mAdd_New_Card_Img.setBackgroundDrawable(MyGetPicture.getDrawablePicture(mActivity, FusionField.mResPath + "a00000add_new_card_btn"));
		RelativeLayout.LayoutParams mIcon_LP = new RelativeLayout.LayoutParams(36, 36);
		mIcon_LP.addRule(RelativeLayout.CENTER_VERTICAL);
		mAdd_New_Card_Button.addView(mAdd_New_Card_Img, mIcon_LP);
		//按钮中文本
		TextView mAdd_New_Card_TextView = new TextView( mActivity );
		mAdd_New_Card_TextView.setId(ADD_NEW_CARD_BTN_TEXT_ID);
		mAdd_New_Card_TextView.setTextSize(18f);
		mAdd_New_Card_TextView.setTextColor(0xff404040);
		mAdd_New_Card_TextView.setGravity(Gravity.CENTER_VERTICAL);
		mAdd_New_Card_TextView.setText("添加新银行卡");
		RelativeLayout.LayoutParams mText_LP = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.FILL_PARENT);
		// The label sits right of the icon with a 16-pixel gap and fills the row height, so its
		// CENTER_VERTICAL gravity lines the text up with the vertically centred icon.
		mText_LP.addRule(RelativeLayout.RIGHT_OF, ADD_NEW_CARD_BTN_ICON_ID);
		mText_LP.leftMargin = 16;
		mAdd_New_Card_Button.addView(mAdd_New_Card_TextView,mText_LP);
		
		return mRelativeLayout;
	}
	
}
