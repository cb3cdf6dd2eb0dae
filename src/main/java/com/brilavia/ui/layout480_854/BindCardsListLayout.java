/*
 * Builds the body of the card list. At the top is an empty vertical LinearLayout for card rows.
 * Below it are a 1 px grey divider and a 90 px white row with an icon and a label. Each piece is
 * placed with a BELOW rule on the previous piece's ID, so the divider and the add row move down as
 * rows are added to the list. The public ID constants let callers find the list to fill and the
 * add row to attach an action.
 */
package com.brilavia.ui.layout480_854;

import android.app.Activity;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brilavia.tools.FusionField;
import com.brilavia.ui.MyGetPicture;

public class BindCardsListLayout {
    public static final int ADD_NEW_CARD_BTN_ID = 200001;
    public static final int BIND_CARDS_LIST_SCROLLVIEW = 200002;
    public static final int ADD_NEW_CARD_BTN_TEXT_ID = 200003;
    public static final int SCROLLVIEW_CONTAINTER = 200004;
    public static final int ADD_NEW_CARD_BTN_ICON_ID = 200005;
    public static final int ADD_NEW_CARD_TOP_LINE_ID = 200006;

    public RelativeLayout getBindCardsListLayout(Activity activity) {
        RelativeLayout cardsListLayout = new RelativeLayout(activity);

        //绑定银行卡列表
        LinearLayout cardsLayout = new LinearLayout(activity);
        // Wrap-content height lets this container grow with each added row, which pushes the
        // divider and the add row further down.
        cardsLayout.setId(SCROLLVIEW_CONTAINTER);
        cardsLayout.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        cardsListLayout.addView(cardsLayout, lp);

        //添加一条线
        TextView topTextLine = new TextView(activity);
        topTextLine.setId(ADD_NEW_CARD_TOP_LINE_ID);
        topTextLine.setBackgroundColor(0xFFCFCFCF);
        lp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, 1);
        lp.addRule(RelativeLayout.BELOW, SCROLLVIEW_CONTAINTER);
        cardsListLayout.addView(topTextLine, lp);

        //添加新卡布局
        RelativeLayout addNewCardLayout = new RelativeLayout(activity);
        addNewCardLayout.setId(ADD_NEW_CARD_BTN_ID);
        // RelativeLayout gravity centers the icon and label together within the row. Neither child
        // has a rule that positions it horizontally against the parent.
        addNewCardLayout.setGravity(Gravity.CENTER);
        addNewCardLayout.setBackgroundColor(0xFFFFFFFF);
        lp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.FILL_PARENT, 90);
        lp.addRule(RelativeLayout.BELOW, ADD_NEW_CARD_TOP_LINE_ID);
        cardsListLayout.addView(addNewCardLayout, lp);

        //添加新卡的图标
        ImageView addNewCardIcon = new ImageView(activity);
        addNewCardIcon.setId(ADD_NEW_CARD_BTN_ICON_ID);
        addNewCardIcon.setBackgroundDrawable(MyGetPicture.getDrawablePicture(activity,
                FusionField.mResPath + "a00000add_new_card_btn"));
        lp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.CENTER_VERTICAL);
        addNewCardLayout.addView(addNewCardIcon, lp);

        //添加新卡的文字
        TextView addNewCardText = new TextView(activity);
        addNewCardText.setId(ADD_NEW_CARD_BTN_TEXT_ID);
        addNewCardText.setTextSize(16);
        addNewCardText.setTextColor(0xFF404040);
        addNewCardText.setGravity(Gravity.CENTER_VERTICAL);
        addNewCardText.setText("添加新银行卡");
        lp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.FILL_PARENT);
        // The label sits to the right of the icon with a 6 px gap. Its FILL_PARENT height combined
        // with CENTER_VERTICAL gravity centers the text within the 90 px row.
        lp.addRule(RelativeLayout.RIGHT_OF, ADD_NEW_CARD_BTN_ICON_ID);
        lp.leftMargin = 6;
        addNewCardLayout.addView(addNewCardText, lp);

        return cardsListLayout;
    }
}
