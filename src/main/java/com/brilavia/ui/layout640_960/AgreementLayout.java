/*
 * Builds the payment-agreement page: a background image, a title bar from this package's TopLayout
 * pinned to the top, a fixed-height heading, and a ScrollView showing StringClass.pay_agreement.
 * The parts stack vertically through RelativeLayout BELOW rules. The heading sits below
 * TOP_TITLE_LAYOUT_ID, and the scroll view sits below AGREEMENT_TITLE_ID. Those rules only resolve
 * because the matching setId calls are made on the referenced views.
 */
package com.brilavia.ui.layout640_960;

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

public class AgreementLayout {
	public final static int TOP_TITLE_LAYOUT_ID = 200001;
	public final static int SCROLL_VIEW_ID = 200002;
	public final static int MIDDLE_AGREEMENT_TEXT_ID = 200003;
	public final static int AGREEMENT_TITLE_ID = 200004;
	
	public RelativeLayout getArrgementLayout (Activity activity){
		RelativeLayout main_layout = new RelativeLayout(activity);
		
		// 设置背景图
		Drawable title_drawable = MyGetPicture.getDrawablePicture (activity, FusionField.mResPath
				+ "a00000" + "bg");

		main_layout.setBackgroundDrawable(title_drawable);
		
		TopLayout arrgementTopLayout = new TopLayout ();
		
		RelativeLayout topRelativeLayout  = arrgementTopLayout.getTopLayout (activity);
		// The heading's BELOW rule refers to this ID, so the title bar must carry it.
		topRelativeLayout.setId (TOP_TITLE_LAYOUT_ID);
		LayoutParams lp = new LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT);
		lp.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
		main_layout.addView(topRelativeLayout, lp);
		
		
		// 中间标题


		TextView arrgementTitleText = new TextView (activity);
		arrgementTitleText.setId (AGREEMENT_TITLE_ID);
		arrgementTitleText.setText ("快捷支付协议");
		arrgementTitleText.setTextSize (26.0f);
		arrgementTitleText.setTextColor(0xff404040);
		arrgementTitleText.setGravity (Gravity.CENTER);
		
		 // The heading is 100 px tall whatever the screen size, with its text centred inside that
		 // band.
		 lp = new LayoutParams(LayoutParams.FILL_PARENT,
					100);
			lp.addRule (RelativeLayout.BELOW,TOP_TITLE_LAYOUT_ID );
			
			main_layout.addView (arrgementTitleText, lp);
			
			

		
		
		// 滚动 view
		ScrollView arrgementScrollView = new ScrollView (activity);
		arrgementScrollView.setId (SCROLL_VIEW_ID);
		
		 // The scroll view fills all the height left below the heading, and agreement text longer
		 // than that space scrolls.
		 lp = new LayoutParams(LayoutParams.FILL_PARENT,
					LayoutParams.FILL_PARENT);
			lp.addRule (RelativeLayout.BELOW, AGREEMENT_TITLE_ID);
			
			main_layout.addView (arrgementScrollView, lp);
			
		
		// A ScrollView can host only one direct child, so the text is wrapped in this inner
		// layout.
		RelativeLayout agreementRelativeLayout = new RelativeLayout(activity);
		
		 lp = new LayoutParams(LayoutParams.FILL_PARENT,
					LayoutParams.FILL_PARENT);
			
		
		arrgementScrollView.addView (agreementRelativeLayout, lp);
		
		//中间内容
		TextView arrgementText = new TextView (activity);
		arrgementText.setId (MIDDLE_AGREEMENT_TEXT_ID);
		arrgementText.setText(StringClass.pay_agreement);
		arrgementText.setTextSize (18.0f);
		// The 22 px left and right padding keeps the agreement text away from the screen edges.
		arrgementText.setPadding (22,0,22,0);
		arrgementText.setGravity(Gravity.CENTER_VERTICAL);
		arrgementText.setTextColor (0xff404040);
		 lp = new LayoutParams(LayoutParams.FILL_PARENT,
					LayoutParams.FILL_PARENT);

		agreementRelativeLayout.addView (arrgementText, lp);
		
		
		return main_layout;
	}

}
