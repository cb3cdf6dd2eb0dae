/*
 * Builds the body of a card list as a RelativeLayout. At the top is an empty vertical LinearLayout
 * for card rows. Below it are a one-pixel grey divider and a white 90-pixel row holding an icon
 * and an add-new-card label. The divider and the row follow through BELOW rules keyed to the IDs
 * above them, so they move down as the wrap-content container gains rows.
 */
package com.brilavia.ui.layout480_800;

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

	public static final int BIND_CARDS_LIST_SCROLLVIEW = 200002;

	/**
	 * This ID marks the whole row, not just the icon or the label. A listener attached through it
	 * therefore covers taps anywhere on the row.
	 */
	public static final int ADD_NEW_CARD_BTN_ID = 200001;

	public static final int ADD_NEW_CARD_BTN_TEXT_ID = 200003;

	public static final int SCROLLVIEW_CONTAINTER = 200004;

	public static final int ADD_NEW_CARD_TOP_LINE_ID = 200006;

	public static final int ADD_NEW_CARD_BTN_ICON_ID = 200005;

	/**
	 * Returns new views on each call, and the returned layout carries no layout params of its own.
	 */
	public RelativeLayout getBindCardsListLayout(Activity activity) {

		RelativeLayout bindCardsListLayout = new RelativeLayout(activity);

		LinearLayout scrollViewContainer = new LinearLayout(activity);
		scrollViewContainer.setId(SCROLLVIEW_CONTAINTER);
		scrollViewContainer.setOrientation(LinearLayout.VERTICAL);
		// A WRAP_CONTENT height lets the container grow with every added row, which pushes the
		// divider and the add row down.
		bindCardsListLayout.addView(scrollViewContainer, new LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));


		// A TextView with no text and a height of 1 pixel serves only as a coloured line.
		TextView addNewCardTopLine = new TextView(activity);
		addNewCardTopLine.setId(ADD_NEW_CARD_TOP_LINE_ID);
		addNewCardTopLine.setBackgroundColor(0xffcfcfcf);
		LayoutParams addNewCardTopLineParams = new LayoutParams(
				LayoutParams.FILL_PARENT, 1);

		addNewCardTopLineParams.addRule(RelativeLayout.BELOW,
				SCROLLVIEW_CONTAINTER);
		bindCardsListLayout.addView(addNewCardTopLine, addNewCardTopLineParams);

		RelativeLayout addNewCardBtn = new RelativeLayout(activity);
		addNewCardBtn.setId(ADD_NEW_CARD_BTN_ID);
		// Gravity CENTER makes this RelativeLayout position its icon-and-label group at the centre
		// of the row.
		addNewCardBtn.setGravity(Gravity.CENTER);
		addNewCardBtn.setBackgroundColor(Color.WHITE);
		LayoutParams addNewCardBtnParams = new LayoutParams(
				LayoutParams.FILL_PARENT, 90);

		addNewCardBtnParams.addRule(RelativeLayout.BELOW,
				ADD_NEW_CARD_TOP_LINE_ID);
		bindCardsListLayout.addView(addNewCardBtn, addNewCardBtnParams);

		ImageView addNewCardBtnIcon = new ImageView(activity);
		addNewCardBtnIcon.setId(ADD_NEW_CARD_BTN_ICON_ID);
		addNewCardBtnIcon.setBackgroundDrawable(MyGetPicture.getDrawablePicture(
				activity, FusionField.mResPath + "a00000add_new_card_btn"));
		LayoutParams addNewCardBtnIconParams = new LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// The icon is centred vertically in the 90-pixel row at its natural image size.
		addNewCardBtnIconParams.addRule(RelativeLayout.CENTER_VERTICAL);
		addNewCardBtn.addView(addNewCardBtnIcon, addNewCardBtnIconParams);

		TextView newCardBtnText = new TextView(activity);
		newCardBtnText.setId(ADD_NEW_CARD_BTN_TEXT_ID);
		newCardBtnText.setTextSize(16.0f);
		newCardBtnText.setTextColor(0xff404040);
		newCardBtnText.setGravity(Gravity.CENTER_VERTICAL);
		newCardBtnText.setText("添加新银行卡");
		LayoutParams newCardBtnTextParams = new LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.FILL_PARENT);
		// RIGHT_OF depends on the icon's ID being set above. The label's FILL_PARENT height with
		// CENTER_VERTICAL gravity lines its text up with the centred icon.
		newCardBtnTextParams.addRule(RelativeLayout.RIGHT_OF,ADD_NEW_CARD_BTN_ICON_ID);
		newCardBtnTextParams.leftMargin = 6;
		addNewCardBtn.addView(newCardBtnText, newCardBtnTextParams);

		return bindCardsListLayout;
	}

}
