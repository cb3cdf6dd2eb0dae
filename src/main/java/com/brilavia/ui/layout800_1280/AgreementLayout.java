/*
 * Builds the bank-card payment agreement screen: a background-filled RelativeLayout with the
 * TopLayout title bar pinned to the top, a heading below it, and below that a ScrollView holding
 * the agreement text from StringClass.pay_agreement. Each view under the bar is placed with a
 * BELOW rule naming the id of the view above it, so those ids are set before the views are added.
 */
package com.brilavia.ui.layout800_1280;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.ViewGroup.LayoutParams;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.brilavia.tools.FusionField;
import com.brilavia.ui.MyGetPicture;
import com.brilavia.ui.StringClass;

/**
 * 银行卡支付协议界面
 */
public class AgreementLayout {
     public final static int TOP_TITLE_LAYOUT_ID = 200001;
	 public final static int SCROLL_VIEW_ID = 200002;
	 public final static int MIDDLE_AGREEMENT_TEXT_ID = 200003;
	 public final static int AGREEMENT_TITLE_ID = 200004;
	 public RelativeLayout getArrgementLayout(Activity mActivity){
		 RelativeLayout agreementLayout = new  RelativeLayout(mActivity);
		 Drawable bgDrawable = MyGetPicture.getDrawablePicture(mActivity, FusionField.mResPath + "a00000bg");
		 agreementLayout.setBackgroundDrawable(bgDrawable);
		 RelativeLayout titleLayout = new TopLayout().getTopLayout(mActivity);
		 // This replaces any id the bar had, so the heading's BELOW rule can find it.
		 titleLayout.setId(TOP_TITLE_LAYOUT_ID);
		 RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		 layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
		 agreementLayout.addView(titleLayout,layoutParams);		 
		 
		 TextView elePayArgeementTv = new TextView(mActivity);
		 elePayArgeementTv.setId(AGREEMENT_TITLE_ID);
		 elePayArgeementTv.setText("快捷支付协议");
		 // setTextSize(float) is in scaled pixels, while the 100 height below is in raw pixels.
		 elePayArgeementTv.setTextSize(26f);
		 elePayArgeementTv.setTextColor(0xff404040);
		 elePayArgeementTv.setGravity(Gravity.CENTER);
	     layoutParams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, 100);
		 layoutParams.addRule(RelativeLayout.BELOW, TOP_TITLE_LAYOUT_ID);
		 agreementLayout.addView(elePayArgeementTv, layoutParams);
		 
		 ScrollView mScrollView = new ScrollView(mActivity);
		 mScrollView.setId(SCROLL_VIEW_ID);
		 // The FILL_PARENT height below the heading takes all the remaining space, so long text
		 // scrolls inside this area.
		 layoutParams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		 layoutParams.addRule(RelativeLayout.BELOW, AGREEMENT_TITLE_ID);
		 agreementLayout.addView(mScrollView,layoutParams);
		 
		 // A ScrollView accepts only one direct child, so the text goes inside this wrapper.
		 RelativeLayout mRelativeLayout = new RelativeLayout(mActivity);
		 mScrollView.addView(mRelativeLayout,new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		 TextView countFeeTextView = new TextView(mActivity);
			
		 countFeeTextView.setId(MIDDLE_AGREEMENT_TEXT_ID);
		 countFeeTextView.setText(StringClass.pay_agreement);
		 countFeeTextView.setTextSize(18.0f);
		 // There are 22 pixels of side padding and no vertical padding.
		 countFeeTextView.setPadding(22, 0, 22, 0);
		 countFeeTextView.setGravity(Gravity.CENTER_VERTICAL);
		 countFeeTextView.setTextColor(0xff404040);
		 mRelativeLayout.addView(countFeeTextView,new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		 return agreementLayout;
	 }
}
