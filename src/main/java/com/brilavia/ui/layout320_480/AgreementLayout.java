/*
 * Builds the agreement page as one RelativeLayout over a page background. The top bar from
 * TopLayout.getTopLayout is pinned to the top, a 40-pixel title row sits below it, and a
 * ScrollView fills the rest with the text from StringClass.pay_agreement. Each view is placed
 * BELOW the previous one's ID, so every setId here is needed as an anchor.
 */
package com.brilavia.ui.layout320_480;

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
 * 展示协议布局类
 */
public class AgreementLayout {

	/**
	 * 顶部栏id
	 */
	public static final int TOP_TITLE_LAYOUT_ID = 200001;

	/**
	 * 协议scrollView的id
	 */
	public static final int SCROLL_VIEW_ID = 200002;

	/**
	 * 协议文字显示区域的id
	 */
	public static final int MIDDLE_AGREEMENT_TEXT_ID = 200003;

	/**
	 * 快捷支付协议标题id
	 */
	public static final int AGREEMENT_TITLE_ID = 200004;

	/**
	 * 设置展示协议布局；
	 * 
	 * @return rl 展示协议布局对象
	 */
	public RelativeLayout getArrgementLayout(Activity activity) {
		RelativeLayout rl = new RelativeLayout(activity);

		Drawable bg = MyGetPicture.getDrawablePicture(activity,
				FusionField.mResPath + "a00000bg");
		rl.setBackgroundDrawable(bg);

		// 创建顶部栏
		TopLayout tl = new TopLayout();
		// 获取顶部栏布局对象
		RelativeLayout top_rl = tl.getTopLayout(activity);
		// Without this ID the title's BELOW rule has no anchor, and the title would overlap the
		// bar.
		top_rl.setId(TOP_TITLE_LAYOUT_ID);
		LayoutParams top_params = new LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT);
		top_params.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
		// 将顶部栏添加到页面顶部
		rl.addView(top_rl, top_params);

		// 协议标题
		TextView agreement_title = new TextView(activity);
		agreement_title.setId(AGREEMENT_TITLE_ID);
		agreement_title.setText("快捷支付协议");
		agreement_title.setTextSize(16f);
		agreement_title.setTextColor(0xff404040);
		agreement_title.setGravity(Gravity.CENTER);

		// The title row height is a fixed 40 pixels.
		LayoutParams len_title = new LayoutParams(LayoutParams.FILL_PARENT, 40);
		len_title.addRule(RelativeLayout.BELOW, TOP_TITLE_LAYOUT_ID);
		rl.addView(agreement_title, len_title);

		// 创建协议scrollView
		ScrollView s = new ScrollView(activity);
		s.setId(SCROLL_VIEW_ID);

		// FILL_PARENT height below the title gives the scroll area all remaining space down to the
		// page bottom.
		LayoutParams sl = new LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.FILL_PARENT);
		sl.addRule(RelativeLayout.BELOW, AGREEMENT_TITLE_ID);

		rl.addView(s, sl);

		// scrollView下的relativeLayout
		RelativeLayout middle_rl = new RelativeLayout(activity);
		LayoutParams middle_rl_params = new LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		// A ScrollView takes only one direct child, so the text goes inside this wrapper layout.
		s.addView(middle_rl, middle_rl_params);

		// 协议区域的TextView
		TextView middle_text_view = new TextView(activity);
		middle_text_view.setId(MIDDLE_AGREEMENT_TEXT_ID);

		middle_text_view.setText(StringClass.pay_agreement);
		middle_text_view.setTextSize(14f);
		// 10-pixel side padding keeps long lines off the screen edges.
		middle_text_view.setPadding(10, 0, 10, 0);
		middle_text_view.setGravity(Gravity.CENTER_VERTICAL);
		middle_text_view.setTextColor(0xff404040);

		LayoutParams middle_text_params = new LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		middle_rl.addView(middle_text_view, middle_text_params);

		return rl;
	}
}
