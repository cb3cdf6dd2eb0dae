/*
 * Builds a card-list block in three stacked parts. At the top is an empty vertical container for
 * entries. Below it is a 1 px grey divider, then a 90 px white row holding a 36 px add-card icon
 * and the label "添加新银行卡". Each part sits BELOW the previous one by ID, so rows added to the
 * container push the divider and the add row downward. ADD_NEW_CARD_BTN_ID is set on the whole add
 * row, letting that row be looked up as one unit.
 */
package com.brilavia.ui.layout640_960;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import com.brilavia.tools.FusionField;
import com.brilavia.ui.MyGetPicture;

public class BindCardsListLayout {

	public static final int ADD_NEW_CARD_BTN_ID = 200001;
	public static final int BIND_CARDS_LIST_SCROLLVIEW = 200002;
	public static final int ADD_NEW_CARD_BTN_TEXT_ID= 200003;
	public static final int ADD_NEW_CARD_BTN_ICON_ID=200005;
	public static final int SCROLLVIEW_CONTAINTER = 200004;
	public static final int ADD_NEW_CARD_TOP_LINE_ID = 200006;
	public RelativeLayout getBindCardsListLayout (Activity activity) {
		RelativeLayout listBindCardsRelativeLayout = new RelativeLayout (activity);
	
		
		// The container wraps its content, so its height follows the rows added to it. With no
		// rows it is zero height and the divider sits at the top.
		LinearLayout scrollViewconter = new LinearLayout (activity);
		scrollViewconter.setId (SCROLLVIEW_CONTAINTER);
		scrollViewconter.setOrientation(LinearLayout.VERTICAL);
		
		LayoutParams lp = new LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT);
		
		listBindCardsRelativeLayout.addView(scrollViewconter,lp);
		
		
		// This TextView has no text, only a grey background and a 1 px height, so it draws as a
		// divider line.
		TextView addNewCardTopLine =new TextView (activity);
		addNewCardTopLine .setId(ADD_NEW_CARD_TOP_LINE_ID);
		addNewCardTopLine.setBackgroundColor(0xffcfcfcf);
		
		lp = new LayoutParams(LayoutParams.FILL_PARENT,1);
		lp.addRule(RelativeLayout.BELOW, SCROLLVIEW_CONTAINTER);
		
		listBindCardsRelativeLayout.addView(addNewCardTopLine,lp);

		// 添加新卡
		RelativeLayout addNewBankCardRelativeLayout = new RelativeLayout(activity);
		addNewBankCardRelativeLayout.setId(ADD_NEW_CARD_BTN_ID);
		// Gravity.CENTER on a RelativeLayout centres the icon and label together as a group within
		// the 90 px row.
		addNewBankCardRelativeLayout.setGravity(Gravity.CENTER);
		addNewBankCardRelativeLayout.setBackgroundColor(Color.WHITE);
		
		lp = new LayoutParams(LayoutParams.FILL_PARENT,
				90);
		lp.addRule(RelativeLayout.BELOW, ADD_NEW_CARD_TOP_LINE_ID);
		
		listBindCardsRelativeLayout.addView (addNewBankCardRelativeLayout, lp);
		
		// 添加银行卡图标
		ImageView addNewBankCardLeftIcon = new ImageView (activity);
		addNewBankCardLeftIcon.setId (ADD_NEW_CARD_BTN_ICON_ID);
	
		
		addNewBankCardLeftIcon.setBackgroundDrawable(MyGetPicture.getDrawablePicture(activity,
				FusionField.mResPath+ "a00000" + "add_new_card_btn"));
		lp = new LayoutParams (36,36);
		lp.addRule(RelativeLayout.CENTER_VERTICAL);
		addNewBankCardRelativeLayout.addView (addNewBankCardLeftIcon, lp);
		
		
		// 添加新银行卡
		
		TextView addNewBankCardText = new TextView (activity);
		addNewBankCardText.setId (ADD_NEW_CARD_BTN_TEXT_ID);
		
		addNewBankCardText.setTextSize(18.0f);
		addNewBankCardText.setTextColor (0xff404040);
		addNewBankCardText.setGravity(Gravity.CENTER_VERTICAL);
		addNewBankCardText.setText("添加新银行卡");
		
		// The label fills the row's height and centres its text vertically, so it lines up with
		// the centred icon, 16 px to its right.
		lp = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.FILL_PARENT);
		lp.addRule (RelativeLayout.RIGHT_OF, ADD_NEW_CARD_BTN_ICON_ID);
		lp.leftMargin = 16;
		addNewBankCardRelativeLayout.addView(addNewBankCardText,lp);
		
		
		return listBindCardsRelativeLayout;
	}
}
