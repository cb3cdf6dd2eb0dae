/*
 * Builds the bound-card list screen: a title bar at the top, a bottom strip with two overlapping
 * full-width buttons, and a ScrollView between them whose vertical LinearLayout is left empty
 * here. A message for having no bound cards covers the same middle region and starts hidden, as
 * does the add-new-card button, so at first the delete button and an empty list show. The public
 * ids let code holding the returned view fill the list and change which overlapping view is
 * visible.
 */
package com.brilavia.ui.layout800_1280;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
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
 * 已绑定的银行卡列表界面
 */
public class BindCardsLayout {
	 public final static int TOP_TITLE_LAYOUT_ID = 100000;
	 public final static int SCROLL_VIEW_ID = 100001;	
	 public final static int BIND_CARDS_LIST_LAYOUT_ID = 100002;
	 public final static int BOTTOM_SURE_DELETE_BTN = 100003;
	 public final static int BOTTOM_USE_NEW_CARD_BTN = 100004;
	 public final static int BOTTOM_BTNS_LAYOUT_ID = 100005;	 
	 public final static int MIDDLE_CONTENT_NO_BIND_CARDS_TEXT = 100006;
	 
	 public View getBindCardsLayout(Activity mActivity){
		 RelativeLayout allLayout = new RelativeLayout(mActivity);
		 Drawable bgDrawable = MyGetPicture.getDrawablePicture(mActivity, FusionField.mResPath + "a00000bg");
		 allLayout.setBackgroundDrawable(bgDrawable);
		 RelativeLayout titleLayout = new TopLayout().getTopLayout(mActivity);
		 titleLayout.setId(TOP_TITLE_LAYOUT_ID);
		 RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		 layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
		 allLayout.addView(titleLayout,layoutParams);
		 
		 
		 RelativeLayout mBottomRelativeLayout = new RelativeLayout(mActivity);
		 mBottomRelativeLayout.setId(BOTTOM_BTNS_LAYOUT_ID);
		 layoutParams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		 layoutParams.leftMargin = 16;
		 layoutParams.rightMargin = 16;
		 // The strip is pinned to the bottom with 16-pixel side margins and 20 below. The middle
		 // views are laid out ABOVE it, so its height limits theirs.
		 layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		 layoutParams.bottomMargin = 20;
		 allLayout.addView(mBottomRelativeLayout,layoutParams);
		 
		 Button bottomBtn = new Button(mActivity);
		 bottomBtn.setId(BOTTOM_USE_NEW_CARD_BTN);
		 bottomBtn.setText("添加新银行卡");
		 bottomBtn.setTextSize(22.0f);
		 // -0x1 is 0xFFFFFFFF as an ARGB int and -0x59595a is 0xFFA6A6A6. Which state each of the
		 // four applies to is decided in MySelector.createColorStateList.
		 ColorStateList bottomBtnColorList = MySelector.createColorStateList(-0x1, -0x1, -0x1, -0x59595a);		 		 
		 bottomBtn.setTextColor(bottomBtnColorList); 
		 // Three images are passed and the third slot is null. The same drawable object and colour
		 // list are reused by the delete button.
		 StateListDrawable btnDrawable = MySelector.newSelector(mActivity, 
					MyGetPicture.getDrawablePicture(mActivity, FusionField.mResPath + "a00000bottom"), 
					MyGetPicture.getDrawablePicture(mActivity, FusionField.mResPath + "a00000bottom_press"), 
					null, 
					MyGetPicture.getDrawablePicture(mActivity, FusionField.mResPath + "a00000bottom_grey"));
		 bottomBtn.setBackgroundDrawable(btnDrawable);
		 // There are no position rules, so both buttons sit at the strip's top-left, one over the
		 // other. This same params object is passed to both.
		 layoutParams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);

		 mBottomRelativeLayout.addView(bottomBtn,layoutParams);
		 bottomBtn.setVisibility(View.GONE);
		 
		 bottomBtn = new Button(mActivity);
		 bottomBtn.setId(BOTTOM_SURE_DELETE_BTN);
		 bottomBtn.setText("删除绑定卡");
		 bottomBtn.setTextSize(22.0f);
		 bottomBtn.setTextColor(bottomBtnColorList);
		 bottomBtn.setBackgroundDrawable(btnDrawable);
		 mBottomRelativeLayout.addView(bottomBtn,layoutParams);
		 
		 //中间
		 ScrollView mScrollView = new ScrollView(mActivity);
		 mScrollView.setId(SCROLL_VIEW_ID);
		 layoutParams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		 // The list fills exactly the space between the title and the button strip, with a
		 // 20-pixel gap above the buttons.
		 layoutParams.addRule(RelativeLayout.BELOW, BindCardsLayout.TOP_TITLE_LAYOUT_ID);
		 layoutParams.addRule(RelativeLayout.ABOVE, BOTTOM_BTNS_LAYOUT_ID);
		 layoutParams.bottomMargin = 20;
		 allLayout.addView(mScrollView,layoutParams);
		 
		 // This wrapper is needed because a ScrollView holds only one direct child.
		 RelativeLayout mRelativeLayout = new RelativeLayout(mActivity);
		 mScrollView.addView(mRelativeLayout,new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		 
		 //存放绑定卡item  list
		 LinearLayout mLinearLayout = new LinearLayout(mActivity);
		 mLinearLayout.setId(BIND_CARDS_LIST_LAYOUT_ID);
		 mLinearLayout.setOrientation(LinearLayout.VERTICAL);
		 mRelativeLayout.addView(mLinearLayout,new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		 
         TextView mTextView = new TextView(mActivity);
		 mTextView.setId(MIDDLE_CONTENT_NO_BIND_CARDS_TEXT);
		 mTextView.setText("无绑定银行卡，请添加新银行卡！");
		 mTextView.setTextSize(22.0f);
		 mTextView.setTextColor(0xff7f7f7f);
		 mTextView.setGravity(Gravity.CENTER);
		 // The rules and margin match the scroll view, so the message covers the same region. It
		 // is added to the root, not inside the scroll view.
		 layoutParams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		 layoutParams.addRule(RelativeLayout.BELOW, BindCardsLayout.TOP_TITLE_LAYOUT_ID);
		 layoutParams.addRule(RelativeLayout.ABOVE, BOTTOM_BTNS_LAYOUT_ID);
		 layoutParams.bottomMargin = 20;
		 allLayout.addView(mTextView, layoutParams);	
		 mTextView.setVisibility(View.GONE);
		 
		 return allLayout;
	 }
}
