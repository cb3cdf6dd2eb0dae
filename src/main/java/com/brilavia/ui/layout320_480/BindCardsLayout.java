/*
 * Builds the bound-card screen: a top bar, a bottom bar holding two buttons at one spot, and
 * between them a ScrollView whose vertical LinearLayout starts empty for callers to fill. A
 * message for having no bound cards covers the same region but starts GONE. Callers switch between
 * list and message, and between the delete and add-new-card buttons, by visibility, finding each
 * view through the ID constants. Nothing here sets per-card content or attaches listeners.
 */
package com.brilavia.ui.layout320_480;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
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

/**
 * 显示已绑定过的银行卡列表;
 */
public class BindCardsLayout {
	
	/**
	 * 滚动视图id;
	 */
	public static final int SCROLL_VIEW_ID = 100001;
	/* 滚动视图中间布局--------------------------------------------------------------*/
	/**
	 * 中间显示区域；已绑定银行卡列表和没有绑定过卡提示信息控件显示区域;
	 */
	public static final int BIND_CARDS_LIST_LAYOUT_ID = 100002;
	/**
	 * 没有绑定过卡时，显示提示信息控件;
	 */
	public static final int MIDDLE_CONTENT_NO_BIND_CARDS_TEXT =100006; 
	/* 结束-------------------------------------------------------------------------*/
	
	/* 顶部显示布局------------------------------------------------------------------*/
	/**
	 * 顶部显示布局;
	 */
	public static final int TOP_TITLE_LAYOUT_ID = 100000;
	/* 结束-------------------------------------------------------------------------*/
	
	/* 底部显示布局------------------------------------------------------------------*/
	/**
	 * 底部布局的id;
	 */
	public static final int BOTTOM_BTNS_LAYOUT_ID = 100005;
	/**
	 * 底部布局删除键;
	 */
	public static final int BOTTOM_SURE_DELETE_BTN = 100003;
	/**
	 * 底部布局添加新卡键;
	 */
	public static final int BOTTOM_USE_NEW_CARD_BTN = 100004;
	/* 结束-------------------------------------------------------------------------*/	
	
	public View getBindCardsLayout(Activity activity) {

		RelativeLayout rl = new RelativeLayout(activity);
	
		Drawable bg =  MyGetPicture.getDrawablePicture(
				activity, FusionField.mResPath
				+ "a00000bg");
		rl.setBackgroundDrawable(bg);

		// 顶部标题布局;
		TopLayout tl = new TopLayout();

		RelativeLayout top_rl = tl.getTopLayout(activity);
		top_rl.setId(TOP_TITLE_LAYOUT_ID);
		LayoutParams top_params = new LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT);
		top_params.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);

		rl.addView(top_rl, top_params);

		// 底部删除按钮和添加新卡按钮显示区域布局;
		RelativeLayout bottom_rl = new RelativeLayout(activity);	
		bottom_rl.setId(BOTTOM_BTNS_LAYOUT_ID);
		LayoutParams bottom_params = new LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		bottom_params.setMargins(10, 0, 10, 0);
		bottom_params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
		// This overrides the zero bottom margin from setMargins, leaving 10 px sides and a 16 px
		// bottom.
		bottom_params.bottomMargin = 16;
		
		rl.addView(bottom_rl, bottom_params);
		
		// 添加新卡按钮;
		Button useNewCard = new Button(activity);
		useNewCard.setId(BOTTOM_USE_NEW_CARD_BTN);
		useNewCard.setText("添加新银行卡");
		useNewCard.setTextSize(14);	
		// The text is white for the first three states passed and grey 0xffa6a6a6 for the fourth,
		// matching the grey image passed fourth to the background selector below.
		ColorStateList btncolors = MySelector.createColorStateList(
				Color.WHITE, 
				Color.WHITE, 
				Color.WHITE, 
				0xffa6a6a6);
		useNewCard.setTextColor(btncolors);		
		
		StateListDrawable buttonselector = MySelector.newSelector(activity, 
				MyGetPicture.getDrawablePicture(activity, 
						FusionField.mResPath + "a00000bottom"), 
				MyGetPicture.getDrawablePicture(activity, 
						FusionField.mResPath + "a00000bottom_press"),
				null, 
				MyGetPicture.getDrawablePicture(activity, 
						FusionField.mResPath + "a00000bottom_grey"));
		
		useNewCard.setBackgroundDrawable(buttonselector);
		
		LayoutParams App_Center_params = new LayoutParams(
				LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT);
		// Both buttons get App_Center_params with no position rule, so they overlap in the bottom
		// bar; hiding this one leaves delete showing.
		bottom_rl.addView(useNewCard, App_Center_params);
		useNewCard.setVisibility(View.GONE);
			
		// 删除按钮;
		Button sureDelete = new Button(activity);
		sureDelete.setId(BOTTOM_SURE_DELETE_BTN);
		sureDelete.setText("删除绑定卡");
		sureDelete.setTextSize(14);	
		sureDelete.setTextColor(btncolors);	
		
		// Delete reuses the add button's selector and text colors, so the two buttons look alike.
		sureDelete.setBackgroundDrawable(buttonselector);
		
		bottom_rl.addView(sureDelete, App_Center_params);

		// 添加ScrollView
		ScrollView scrollView = new ScrollView(activity);

		scrollView.setId(SCROLL_VIEW_ID);

		LayoutParams sl = new LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.FILL_PARENT);
		
		// The list is bounded below the top bar and above the bottom bar, with a 16 px gap over
		// the buttons, so it never runs under either bar.
		sl.addRule(RelativeLayout.BELOW, TOP_TITLE_LAYOUT_ID);
		sl.addRule(RelativeLayout.ABOVE, BOTTOM_BTNS_LAYOUT_ID);
		sl.bottomMargin = 16;
		rl.addView(scrollView, sl);

		// 添加ScrollView下的RelativeLayout
		RelativeLayout middle_rl = new RelativeLayout(activity);
	
		LayoutParams middle_rl_params = new LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		// This layout is the ScrollView's single child; the list goes inside it.
		scrollView.addView(middle_rl, middle_rl_params);

		// 线性布局,展示绑定过的银行卡列表信息;
		LinearLayout middle_ll_ListCards = new LinearLayout(activity);
		// The list is left empty here; callers add card views through this ID, and the vertical
		// orientation stacks them.
		middle_ll_ListCards.setId(BIND_CARDS_LIST_LAYOUT_ID);

		middle_ll_ListCards.setOrientation(LinearLayout.VERTICAL);
		
		LayoutParams middle_ll_ListCards_params = new LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		middle_rl.addView(middle_ll_ListCards, middle_ll_ListCards_params);


		//用于显示提示信息，"无绑定银行卡，请添加新银行卡！"；
		
		TextView middle_text = new TextView(activity);
		middle_text.setId(MIDDLE_CONTENT_NO_BIND_CARDS_TEXT);
		
		middle_text.setText("无绑定银行卡，请添加新银行卡！");
		middle_text.setTextSize(14f);
		middle_text.setTextColor(0xff7f7f7f);
		middle_text.setGravity(Gravity.CENTER);
		
		LayoutParams middle_text_params = new LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		// The message uses the same rules and margin as the ScrollView, so when shown it covers
		// exactly the list area.
		middle_text_params.addRule(RelativeLayout.BELOW, TOP_TITLE_LAYOUT_ID);
		middle_text_params.addRule(RelativeLayout.ABOVE, BOTTOM_BTNS_LAYOUT_ID);
		middle_text_params.bottomMargin = 16;
		
		// It is added after the ScrollView so it draws on top of it when visible.
		rl.addView(middle_text, middle_text_params);
		
		//初始隐藏提示信息，防止遮挡银行卡列表;
		middle_text.setVisibility(View.GONE);
		
		return rl;
		}
}
