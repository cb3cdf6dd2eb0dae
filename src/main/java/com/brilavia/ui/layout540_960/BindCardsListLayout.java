/*
 * Builds a card-list block with three stacked parts: an empty vertical LinearLayout at the top, a
 * one-pixel grey divider under it, and below that a 90-pixel white add-card row with an icon and a
 * label. The divider and the row hang off the container through BELOW rules. Because the container
 * is WRAP_CONTENT, the divider and the add-card row move down as rows are added to it. With no
 * rows, the divider sits at the very top.
 */
package com.brilavia.ui.layout540_960;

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

	public final static int ADD_NEW_CARD_BTN_ID = 200001;
	public final static int BIND_CARDS_LIST_SCROLLVIEW = 200002;
	public final static int ADD_NEW_CARD_BTN_TEXT_ID = 200003;
	public final static int SCROLLVIEW_CONTAINTER = 200004;
	public final static int ADD_NEW_CARD_BTN_ICON_ID = 200005;
	public final static int ADD_NEW_CARD_TOP_LINE_ID = 200006;

	public RelativeLayout getBindCardsListLayout(Activity activity) {
		RelativeLayout mainView = new RelativeLayout(activity);

		LinearLayout containerLayout = new LinearLayout(activity);
		containerLayout.setId(SCROLLVIEW_CONTAINTER);
		containerLayout.setOrientation(LinearLayout.VERTICAL);
		LayoutParams containerLayoutParams = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		mainView.addView(containerLayout, containerLayoutParams);

		TextView addNewCardTopLine = new TextView(activity);
		addNewCardTopLine.setId(ADD_NEW_CARD_TOP_LINE_ID);
		addNewCardTopLine.setBackgroundColor(Color.rgb(207, 207, 207));
		// A view 1 pixel tall with only a background color serves as the divider line.
		LayoutParams addNewCardTopLineParams = new LayoutParams(LayoutParams.FILL_PARENT, 1);
		addNewCardTopLineParams.addRule(RelativeLayout.BELOW, SCROLLVIEW_CONTAINTER);
		mainView.addView(addNewCardTopLine, addNewCardTopLineParams);

		RelativeLayout addNewCardBtn = new RelativeLayout(activity);
		addNewCardBtn.setId(ADD_NEW_CARD_BTN_ID);
		// CENTER gravity on this RelativeLayout centers the icon and label together as a group,
		// both horizontally and vertically.
		addNewCardBtn.setGravity(Gravity.CENTER);
		LayoutParams addNewCardBtnParams = new LayoutParams(LayoutParams.FILL_PARENT, 90);
		addNewCardBtnParams.addRule(RelativeLayout.BELOW, ADD_NEW_CARD_TOP_LINE_ID);
		addNewCardBtn.setBackgroundColor(Color.WHITE);
		mainView.addView(addNewCardBtn, addNewCardBtnParams);

		ImageView addCardBtnIcon = new ImageView(activity);
		addCardBtnIcon.setId(ADD_NEW_CARD_BTN_ICON_ID);
		addCardBtnIcon.setBackgroundDrawable(MyGetPicture.getDrawablePicture(activity, FusionField.mResPath
				+ "a00000add_new_card_btn"));
		// The icon is a fixed 36x36 pixels and is not scaled to the screen size.
		LayoutParams addCardBtnIconParams = new LayoutParams(36, 36);
		addCardBtnIconParams.addRule(RelativeLayout.CENTER_VERTICAL);
		addNewCardBtn.addView(addCardBtnIcon, addCardBtnIconParams);

		TextView addNewCardText = new TextView(activity);
		addNewCardText.setId(ADD_NEW_CARD_BTN_TEXT_ID);
		addNewCardText.setTextSize(18);
		addNewCardText.setTextColor(Color.rgb(64, 64, 64));
		addNewCardText.setGravity(Gravity.CENTER_VERTICAL);
		addNewCardText.setText("添加新银行卡");
		// Full row height with CENTER_VERTICAL gravity lines the text up with the vertically
		// centered icon, and a 16-pixel left margin separates the two.
		LayoutParams addNewCardTextParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.FILL_PARENT);
		addNewCardTextParams.addRule(RelativeLayout.RIGHT_OF, ADD_NEW_CARD_BTN_ICON_ID);
		addNewCardTextParams.leftMargin = 16;
		addNewCardBtn.addView(addNewCardText, addNewCardTextParams);

		return mainView;
	}

}
