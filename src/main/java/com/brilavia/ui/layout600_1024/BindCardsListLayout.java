/*
 * Builds a card-list block: a vertical LinearLayout at the top for card rows, then a 1-pixel
 * divider, then a 90-pixel white "add new card" row with an icon and a label. The divider and the
 * row are chained BELOW the container. Because the container uses WRAP_CONTENT height, they sit at
 * the top while it is empty and move down as rows are added to it.
 */
package com.brilavia.ui.layout600_1024;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import com.brilavia.tools.FusionField;
import com.brilavia.ui.MyGetPicture;

/**
 * <p>
 * <br>Description: 绑定银行卡的中间内容Layout
 * </p>
 */
public class BindCardsListLayout {

    /**
     * Ids used by the BELOW and RIGHT_OF rules and for lookup; the container, divider and icon
     * must have their ids set before those rules are resolved at measure time.
     */
    public static final int ADD_NEW_CARD_BTN_ID = 200001;
    public static final int BIND_CARDS_LIST_SCROLLVIEW = 200002;
    public static final int ADD_NEW_CARD_BTN_TEXT_ID = 200003;
    public static final int SCROLLVIEW_CONTAINTER = 200004;
    public static final int ADD_NEW_CARD_BTN_ICON_ID = 200005;
    public static final int ADD_NEW_CARD_TOP_LINE_ID = 200006;

    public RelativeLayout getBindCardsListLayout(Activity context) {

        RelativeLayout bindCardsListLayout = new RelativeLayout(context);

        //绑定卡列表的容器
        LinearLayout scrollViewContainer = new LinearLayout(context);
        scrollViewContainer.setId(SCROLLVIEW_CONTAINTER);
        scrollViewContainer.setOrientation(LinearLayout.VERTICAL);
        LayoutParams scrollViewContainerParams = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
        bindCardsListLayout.addView(scrollViewContainer, scrollViewContainerParams);
        
        //添加新银行卡上方的线
        TextView add_new_card_top_line = new TextView(context);
        add_new_card_top_line.setId(ADD_NEW_CARD_TOP_LINE_ID);
        add_new_card_top_line.setBackgroundColor(0xFFCFCFCF);
        // A TextView 1 pixel high with only a background color serves as the divider line.
        LayoutParams addNewCardTopLineParams = new LayoutParams(LayoutParams.FILL_PARENT, 1);
        
        addNewCardTopLineParams.addRule(RelativeLayout.BELOW, SCROLLVIEW_CONTAINTER);  
        bindCardsListLayout.addView(add_new_card_top_line,addNewCardTopLineParams);        
 
        //添加新银行卡栏
        RelativeLayout addNewCardLayout = new RelativeLayout(context);
        addNewCardLayout.setId(ADD_NEW_CARD_BTN_ID);
        // CENTER gravity makes the RelativeLayout shift the icon and the label as one group toward
        // the middle of the row.
        addNewCardLayout.setGravity(Gravity.CENTER);
        addNewCardLayout.setBackgroundColor(0xFFFFFFFF);
        LayoutParams addNewCardLayoutParams = new LayoutParams(LayoutParams.FILL_PARENT, 90);       
        addNewCardLayoutParams.addRule(RelativeLayout.BELOW, ADD_NEW_CARD_TOP_LINE_ID);
        
        bindCardsListLayout.addView(addNewCardLayout, addNewCardLayoutParams);

        //添加新银行卡栏的icon          
        ImageView addNewCardIcon = new ImageView(context);
        addNewCardIcon.setId(ADD_NEW_CARD_BTN_ICON_ID);
        Drawable btn_drawable = MyGetPicture.getDrawablePicture(context, FusionField.mResPath + "a00000add_new_card_btn");
        // As a background, the image is stretched to the fixed 36 x 36 pixel bounds whatever its
        // own size.
        addNewCardIcon.setBackgroundDrawable(btn_drawable);

        LayoutParams addNewCardIconParams = new LayoutParams(36, 36);
        addNewCardIconParams.addRule(RelativeLayout.CENTER_VERTICAL);
        addNewCardLayout.addView(addNewCardIcon, addNewCardIconParams);

        //添加新银行卡的栏文字
        TextView addNewCardText = new TextView(context);
        addNewCardText.setId(ADD_NEW_CARD_BTN_TEXT_ID);
        addNewCardText.setTextSize(18);
        addNewCardText.setTextColor(0xFF404040);
        addNewCardText.setGravity(Gravity.CENTER_VERTICAL);
        addNewCardText.setText("添加新银行卡");
        // FILL_PARENT height with CENTER_VERTICAL gravity centers the label's text over the full
        // 90-pixel row, level with the vertically centered icon; leftMargin 16 spaces it from the
        // icon.
        LayoutParams addNewCardTextParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.FILL_PARENT);
        addNewCardTextParams.leftMargin = 16;
        addNewCardTextParams.addRule(RelativeLayout.RIGHT_OF, ADD_NEW_CARD_BTN_ICON_ID);

        addNewCardLayout.addView(addNewCardText, addNewCardTextParams);

        return bindCardsListLayout;
    }
}
