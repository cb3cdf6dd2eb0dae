/*
 * Builds the agreement screen: a RelativeLayout with a background image, the title layout pinned
 * to the top, a fixed-height heading below it, and a ScrollView filling the rest, which wraps the
 * long StringClass.pay_agreement text. Each child's position is chained through BELOW rules that
 * point at the id constants.
 */
package com.brilavia.ui.layout600_1024;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.ScrollView;
import android.widget.TextView;

import com.brilavia.tools.FusionField;
import com.brilavia.ui.MyGetPicture;
import com.brilavia.ui.StringClass;

/**
 * <p>
 * <br>Description: 快捷支付协议Layout
 * </p>
 */
public class AgreementLayout {
	
	/**
	 * Ids that the BELOW rules resolve against; they must be unique among the root's children, or
	 * the chain of positions breaks.
	 */
	public static final int TOP_TITLE_LAYOUT_ID = 200001;
	public static final int SCROLL_VIEW_ID = 200002;
	public static final int MIDDLE_AGREEMENT_TEXT_ID = 200003;
	public static final int AGREEMENT_TITLE_ID = 200004;
	
	public RelativeLayout getArrgementLayout(Activity context) {
		RelativeLayout bindCardLayout = new RelativeLayout(context);

		//背景设置 
		Drawable a00000bg = MyGetPicture.getDrawablePicture(context, FusionField.mResPath + "a00000bg");
		bindCardLayout.setBackgroundDrawable(a00000bg);
		
        TopLayout topTitleView = new TopLayout();
        RelativeLayout topLayout = topTitleView.getTopLayout(context);
        // The heading's BELOW rule needs this id to find the title layout.
        topLayout.setId(TOP_TITLE_LAYOUT_ID);

        LayoutParams topLayoutParams = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);

        topLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);

        bindCardLayout.addView(topLayout, topLayoutParams);
       
        //添加标题
        
		TextView agreementTitle = new TextView(context);
		agreementTitle.setId(AGREEMENT_TITLE_ID);
		agreementTitle.setText("快捷支付协议");
		// setTextSize(float) uses sp units, so 26 and 18 scale with the user's font setting, while
		// the 100-pixel heading height and the 22-pixel padding do not.
		agreementTitle.setTextSize(26);
		agreementTitle.setTextColor(0xFF404040);
		agreementTitle.setGravity(Gravity.CENTER);
		LayoutParams agreementTitleParams = new LayoutParams(LayoutParams.FILL_PARENT, 100);
		agreementTitleParams.addRule(RelativeLayout.BELOW, TOP_TITLE_LAYOUT_ID);
		bindCardLayout.addView(agreementTitle, agreementTitleParams);

        //协议正文文本
        ScrollView scrollView = new ScrollView(context);
        scrollView.setId(SCROLL_VIEW_ID);
        LayoutParams scrollViewParams = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
        // FILL_PARENT height combined with BELOW gives the scroll view all the space under the
        // heading; the text scrolls when it is taller than that space.
        scrollViewParams.addRule(RelativeLayout.BELOW, AGREEMENT_TITLE_ID);
        bindCardLayout.addView(scrollView, scrollViewParams);

        RelativeLayout rl0 = new RelativeLayout(context);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
        // A ScrollView takes a single direct child, so the text sits inside this wrapper
        // RelativeLayout.
        scrollView.addView(rl0, layoutParams);

        TextView agreementContentView = new TextView(context);
        agreementContentView.setId(MIDDLE_AGREEMENT_TEXT_ID);
        agreementContentView.setText(StringClass.pay_agreement);
        agreementContentView.setTextSize(18);
        agreementContentView.setPadding(22, 0, 22, 0);
        agreementContentView.setGravity(Gravity.CENTER_VERTICAL);
        agreementContentView.setTextColor(0xFF404040);

        layoutParams = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
        rl0.addView(agreementContentView, layoutParams);
          
		return bindCardLayout;
	}
}
