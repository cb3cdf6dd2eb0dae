/*
 * Builds the payment-agreement screen: a background image, the TopLayout title bar pinned to the
 * top, a fixed-height title line below it, and a scrolling area filling the rest with the
 * agreement text from StringClass.pay_agreement. Placement relies on RelativeLayout BELOW rules
 * that name sibling IDs, so each view's setId must stay in step with the constants used in those
 * rules.
 */
package com.brilavia.ui.layout720_1280;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup.LayoutParams;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.brilavia.tools.FusionField;
import com.brilavia.ui.MyGetPicture;
import com.brilavia.ui.StringClass;

/**
 * 支付协议布局
 */
public class AgreementLayout {

	/**
	 * IDs used both by the BELOW rules inside this layout and for later lookups on the returned
	 * view.
	 */
	public static final int TOP_TITLE_LAYOUT_ID = 200001;
	public static final int SCROLL_VIEW_ID = 200002;
	public static final int MIDDLE_AGREEMENT_TEXT_ID = 200003;
	public static final int AGREEMENT_TITLE_ID = 200004;

	public RelativeLayout getArrgementLayout(Activity mActivity)
	{
		RelativeLayout mAgreementLayout = new RelativeLayout( mActivity );
		mAgreementLayout.setBackgroundDrawable(MyGetPicture.getDrawablePicture(mActivity, FusionField.mResPath + "a00000bg"));
		TopLayout mTopLayout = new TopLayout( );
		RelativeLayout mTopLayouts = mTopLayout.getTopLayout( mActivity );
		// The title bar gets an ID here so that the title text can be placed below it.
		mTopLayouts.setId(TOP_TITLE_LAYOUT_ID);
		RelativeLayout.LayoutParams mLP = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		mLP.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
		mAgreementLayout.addView(mTopLayouts, mLP);
		
		TextView mTitle_tv = new TextView( mActivity );
		mTitle_tv.setId(AgreementLayout.AGREEMENT_TITLE_ID);
		mTitle_tv.setText("快捷支付协议");
		mTitle_tv.setTextSize(26f);
		mTitle_tv.setTextColor(0xff404040);
		mTitle_tv.setGravity(Gravity.CENTER);
		// Title height is a fixed 100 pixels, not a fraction of the screen size.
		RelativeLayout.LayoutParams mTitle_LP = new RelativeLayout.LayoutParams( LayoutParams.FILL_PARENT, 100 );
		mTitle_LP.addRule(RelativeLayout.BELOW, AgreementLayout.TOP_TITLE_LAYOUT_ID );
		mAgreementLayout.addView( mTitle_tv, mTitle_LP );
		
		//支付协议容器
		ScrollView mScrollView = new ScrollView( mActivity );
		mScrollView.setId(AgreementLayout.SCROLL_VIEW_ID);
		RelativeLayout.LayoutParams mLP2 = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		mLP2.addRule(RelativeLayout.BELOW, AgreementLayout.AGREEMENT_TITLE_ID);
		mAgreementLayout.addView(mScrollView, mLP2);
		// A ScrollView takes a single direct child, so the agreement text is wrapped in this
		// RelativeLayout.
		RelativeLayout rl = new RelativeLayout( mActivity );
		mScrollView.addView(rl, new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		TextView mAgreement_tv = new TextView( mActivity );
		mAgreement_tv.setId(AgreementLayout.MIDDLE_AGREEMENT_TEXT_ID);
		mAgreement_tv.setText(StringClass.pay_agreement);
		mAgreement_tv.setTextSize(18f);
		// Padding of 22 pixels on each side keeps the long text off the screen edges.
		mAgreement_tv.setPadding( 22,0,22,0);
		mAgreement_tv.setGravity( Gravity.CENTER_VERTICAL);
		mAgreement_tv.setTextColor(0xff404040);
		rl.addView(mAgreement_tv, new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		
		
		return mAgreementLayout;
	}
}
