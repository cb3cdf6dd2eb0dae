/*
 * Builds a card-list block: an empty vertical container for card rows, a 1-pixel grey divider, and
 * a white 60-pixel add-new-bank-card row with a plus icon and label. Each piece sits BELOW the
 * previous one's ID, so the divider and add row move down as callers add rows to
 * SCROLLVIEW_CONTAINTER. The add row is a plain RelativeLayout reached by ADD_NEW_CARD_BTN_ID; no
 * click handling is set here.
 */
package com.brilavia.ui.layout320_480;

import android.app.Activity;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import com.brilavia.tools.FusionField;
import com.brilavia.ui.MyGetPicture;

/**
 * The class holds no state; each call builds a fresh view tree, and the ID constants are how
 * callers reach its parts.
 */
public class BindCardsListLayout {
	
	/**
	 * ScrollView的ID
	 */
	public static final int BIND_CARDS_LIST_SCROLLVIEW = 200002;
	
	/**
	 * ScrollView中Container的ID
	 */
	public static final int SCROLLVIEW_CONTAINTER = 200004 ;
	
	/**
	 * “添加新银行卡”按钮ID
	 */
	public static final int ADD_NEW_CARD_BTN_ID = 200001;
	
	/**
	 * 添加新银行卡按钮上方分隔线ID
	 */
	public static final int ADD_NEW_CARD_TOP_LINE_ID = 200006;
	
	/**
	 * 添加新银行卡TextView ID
	 */
	public static final int ADD_NEW_CARD_BTN_TEXT_ID = 200003;
	
	/**
	 * + Icon ID
	 */
	public static final int ADD_NEW_CARD_BTN_ICON_ID = 200005;
	
	
	
	/**
	 * Returns the block in a bare RelativeLayout with no background and no ScrollView of its own.
	 */
	public RelativeLayout getBindCardsListLayout(Activity activity){
		RelativeLayout rl = new RelativeLayout(activity);
		
		//创建Scrollview Container
		LinearLayout scrollViewContainer = new LinearLayout(activity);
		scrollViewContainer.setId(SCROLLVIEW_CONTAINTER);
		scrollViewContainer.setOrientation(LinearLayout.VERTICAL);
		
		//将Scrollview Container添加至Layout
		rl.addView(scrollViewContainer, new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		
		
		//创建添加新银行卡按钮上方的分隔线
		TextView add_new_card_top_line = new TextView(activity);
		add_new_card_top_line.setId(ADD_NEW_CARD_TOP_LINE_ID);
		add_new_card_top_line.setBackgroundColor(0xffcfcfcf);
		
		// A TextView 1 pixel tall, with a background color and no text, serves as the divider
		// line.
		LayoutParams add_new_card_top_line_params = new LayoutParams(LayoutParams.FILL_PARENT, 1);
		add_new_card_top_line_params.addRule(RelativeLayout.BELOW, SCROLLVIEW_CONTAINTER);
		
		//将添加新银行卡按钮上方的分隔线添加至Layout
		rl.addView(add_new_card_top_line, add_new_card_top_line_params);
		
		//创建“添加新银行卡”按钮 LAYOUT
		RelativeLayout add_new_card = new RelativeLayout(activity);
		add_new_card.setId(ADD_NEW_CARD_BTN_ID);
		// Gravity centers the icon and label as a group in the row instead of leaving them at the
		// left.
		add_new_card.setGravity(Gravity.CENTER);
		
		//设置为白色背景
		add_new_card.setBackgroundColor(0xffffffff);
		
		// The row has a fixed 60-pixel height; the label fills it, and its CENTER_VERTICAL gravity
		// centers the text.
		LayoutParams add_new_card_btn_params = new LayoutParams(LayoutParams.FILL_PARENT, 60);
		add_new_card_btn_params.addRule(RelativeLayout.BELOW, ADD_NEW_CARD_TOP_LINE_ID);
		//将“添加新银行卡”按钮添加至Layout
		rl.addView(add_new_card, add_new_card_btn_params);
		
		//加号按钮
		ImageView add_new_card_icon = new ImageView(activity);
		add_new_card_icon.setId(ADD_NEW_CARD_BTN_ICON_ID);
		
		add_new_card_icon.setBackgroundDrawable(MyGetPicture.getDrawablePicture(
				activity, FusionField.mResPath + "a00000add_new_card_btn"));
		
		LayoutParams add_new_card_icon_params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		add_new_card_icon_params.addRule(RelativeLayout.CENTER_VERTICAL);
		
		add_new_card.addView(add_new_card_icon, add_new_card_icon_params);
		
		
		//添加新银行卡按钮TextView
		TextView add_new_card_btn_text = new TextView(activity);
		add_new_card_btn_text.setId(ADD_NEW_CARD_BTN_TEXT_ID);
		
		add_new_card_btn_text.setTextSize(16f);
		add_new_card_btn_text.setTextColor(0xff404040);
		add_new_card_btn_text.setGravity(Gravity.CENTER_VERTICAL);
		add_new_card_btn_text.setText("添加新银行卡");
		
		LayoutParams add_new_card_btn_text_params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.FILL_PARENT);
		// The icon has only CENTER_VERTICAL, so the label follows it 6 pixels to the right.
		add_new_card_btn_text_params.addRule(RelativeLayout.RIGHT_OF, ADD_NEW_CARD_BTN_ICON_ID);
		add_new_card_btn_text_params.leftMargin = 6;
		
		add_new_card.addView(add_new_card_btn_text, add_new_card_btn_text_params);
		
		return rl;
		
		
	}

}
