/*
 * Builds the bound-card list screen: the TopLayout title bar at the top, a bottom button area, and
 * between them a scroll area holding an empty vertical list plus a hidden no-cards message
 * covering the same region. The list is left empty and is reached through
 * BIND_CARDS_LIST_LAYOUT_ID. The two bottom buttons occupy one slot, with add-new-card hidden and
 * delete showing, and are switched by their IDs. The scroll area and the message are bounded by
 * BELOW and ABOVE rules that name the title and bottom-area IDs.
 */
package com.brilavia.ui.layout720_1280;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.StateListDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.brilavia.tools.FusionField;
import com.brilavia.ui.MyGetPicture;
import com.brilavia.ui.MySelector;

/**
 * 进入快捷支付首页--绑定卡列表
 */
public class BindCardsLayout {
	
	public static final int TOP_TITLE_LAYOUT_ID = 100000;
	public static final int SCROLL_VIEW_ID = 100001;
	public static final int BIND_CARDS_LIST_LAYOUT_ID = 100002;
	public static final int BOTTOM_SURE_DELETE_BTN = 100003;
	public static final int BOTTOM_USE_NEW_CARD_BTN = 100004;
	public static final int BOTTOM_BTNS_LAYOUT_ID = 100005;
	public static final int MIDDLE_CONTENT_NO_BIND_CARDS_TEXT = 100006;
	
	/**
	 * 获取布局
	 */
	public View getBindCardsLayout( Activity mActivity)
	{
		RelativeLayout mRelativeLayout = new RelativeLayout( mActivity );
		mRelativeLayout.setBackgroundDrawable(MyGetPicture.getDrawablePicture(mActivity, FusionField.mResPath + "a00000bg"));
		//标题布局
		TopLayout mTopLayout = new TopLayout( );
		RelativeLayout mTopLayouts = mTopLayout.getTopLayout( mActivity );
		mTopLayouts.setId(TOP_TITLE_LAYOUT_ID);
		RelativeLayout.LayoutParams mLP = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		mLP.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
		mRelativeLayout.addView(mTopLayouts, mLP);
		//底部按钮
		RelativeLayout mBottom_Layout = new RelativeLayout( mActivity );
		mBottom_Layout.setId(BOTTOM_BTNS_LAYOUT_ID);
		RelativeLayout.LayoutParams  mBtns_LP = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		mBtns_LP.leftMargin = 16;
		mBtns_LP.rightMargin = 16;
		// Pinned to the bottom with 16-pixel side margins and 20 below, giving the scroll area a
		// fixed edge to sit above.
		mBtns_LP.addRule( RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
		mBtns_LP.bottomMargin = 20;
		mRelativeLayout.addView(mBottom_Layout, mBtns_LP);
		//添加新银行卡按钮
		Button mAdd_New_Card_Btn = new Button( mActivity );
		mAdd_New_Card_Btn.setId(BOTTOM_USE_NEW_CARD_BTN);
		mAdd_New_Card_Btn.setText("添加新银行卡");
		mAdd_New_Card_Btn.setTextSize(22);
		// Built once and reused for the delete button below, so both buttons share this color list
		// and this one StateListDrawable instance.
		ColorStateList colorList = MySelector.createColorStateList(Color.WHITE, Color.WHITE, Color.WHITE, 0xffa6a6a6);
		mAdd_New_Card_Btn.setTextColor(colorList);
		StateListDrawable mStateListDrawable = MySelector.newSelector(mActivity, MyGetPicture.getDrawablePicture(mActivity, FusionField.mResPath + "a00000bottom"), 
				MyGetPicture.getDrawablePicture(mActivity, FusionField.mResPath + "a00000bottom_press"), 
				null, MyGetPicture.getDrawablePicture(mActivity, FusionField.mResPath + "a00000bottom_grey"));
		mAdd_New_Card_Btn.setBackgroundDrawable(mStateListDrawable);
		RelativeLayout.LayoutParams mAdd_New_LP = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		mBottom_Layout.addView(mAdd_New_Card_Btn, mAdd_New_LP);
		// Hidden so that the delete button, added to the same spot, is the one shown.
		mAdd_New_Card_Btn.setVisibility(View.GONE);
		//删除绑定卡按钮
		Button mSure_Delete_Btn = new Button( mActivity );
		mSure_Delete_Btn.setId(BOTTOM_SURE_DELETE_BTN);
		mSure_Delete_Btn.setText("删除绑定卡");
		mSure_Delete_Btn.setTextSize(22);
		mSure_Delete_Btn.setTextColor(colorList);
		mSure_Delete_Btn.setBackgroundDrawable(mStateListDrawable);
		// Reuses mAdd_New_LP, so both buttons share one LayoutParams object; changing a margin or
		// rule on it moves both buttons.
		mBottom_Layout.addView(mSure_Delete_Btn, mAdd_New_LP);
		
		//内容布局
		ScrollView mScrollView = new ScrollView( mActivity );
		mScrollView.setId(SCROLL_VIEW_ID);
		RelativeLayout.LayoutParams mLP2 = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		mLP2.addRule(RelativeLayout.BELOW, TOP_TITLE_LAYOUT_ID);
		// Bounded on both sides, the scroll area takes exactly the space between the title bar and
		// the bottom buttons, minus a 20-pixel gap.
		mLP2.addRule( RelativeLayout.ABOVE, BOTTOM_BTNS_LAYOUT_ID);
		mLP2.bottomMargin = 20;
		mRelativeLayout.addView(mScrollView, mLP2);
		RelativeLayout rl = new RelativeLayout( mActivity );
		mScrollView.addView(rl, new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		//绑定卡列表	
		LinearLayout mBind_Cards_List = new LinearLayout(mActivity );
		mBind_Cards_List.setId(BIND_CARDS_LIST_LAYOUT_ID);
		mBind_Cards_List.setOrientation(LinearLayout.VERTICAL);
		// The card list starts with no rows; its ID is the only way to reach it from the returned
		// view.
		rl.addView(mBind_Cards_List, new RelativeLayout.LayoutParams(  LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT ));
		
		TextView mNo_Bind_Cards_tv = new TextView( mActivity );
		mNo_Bind_Cards_tv.setId(BindCardsLayout.MIDDLE_CONTENT_NO_BIND_CARDS_TEXT);
		mNo_Bind_Cards_tv.setText("无绑定银行卡，请添加新银行卡！");
		mNo_Bind_Cards_tv.setTextSize(22f);
		mNo_Bind_Cards_tv.setTextColor(0xff7f7f7f);
		mNo_Bind_Cards_tv.setGravity(Gravity.CENTER);
		// Same BELOW and ABOVE bounds and margin as the scroll area, so the message covers exactly
		// that region; it starts GONE and is meant for when no bound cards are listed.
		RelativeLayout.LayoutParams mLP3 = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		mLP3.addRule(RelativeLayout.BELOW, TOP_TITLE_LAYOUT_ID);
		mLP3.addRule( RelativeLayout.ABOVE, BOTTOM_BTNS_LAYOUT_ID);
		mLP3.bottomMargin = 20;
		mRelativeLayout.addView(mNo_Bind_Cards_tv, mLP3);
		mNo_Bind_Cards_tv.setVisibility(View.GONE);
		
		return mRelativeLayout;
	}
	
	
}
