/*
 * Builds the bind-card payment screen in code as one RelativeLayout tree and returns its root. The
 * TopLayout view sits at the top, and a ScrollView fills the rest of the screen. Inside the
 * ScrollView the OrderInfoLayout view comes first, then the selected-card row, a hidden bound-card
 * list, the CVV2 entry row and the next button, each placed by RelativeLayout rules that refer to
 * the public ID constants. A CVV2 keypad is laid over the root's bottom edge, and a hidden spacer
 * can lengthen the scroll content by two fifths of the screen height. All sizes and margins are
 * raw pixel counts.
 */
package com.brilavia.ui.layout480_854;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.text.InputFilter;
import android.text.InputFilter.LengthFilter;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.brilavia.tools.CommonUtils;
import com.brilavia.tools.FusionField;
import com.brilavia.ui.MyGetPicture;
import com.brilavia.ui.MySelector;
import com.brilavia.ui.layout480_800.BindCardsListLayout;
import com.brilavia.ui.layout540_960.KeyBoardLayout;

/**
 * Holds no state, so each getBindPayLayout call builds a completely new tree.
 */
public class BindPayLayout {

    /**
     * IDs in the 140001–140022 range are given to the views below. RelativeLayout rules such as
     * BELOW and ALIGN_LEFT resolve against them, and code holding the returned root can find views
     * by them with findViewById. They must stay distinct from one another.
     */
    public static final int TOP_TITLE_LAYOUT_ID = 140001;
    public static final int SCORLLVIEW_ID = 140002;
    public static final int TOP_ORDER_INFO_LAYOUT_ID = 140003;
    public static final int MIDDLE_CONTENT_LAYOUT_ID = 140004;
    public static final int MIDDLE_CONTENT_CARD_INFO_LAYOUT_ID = 140005;
    public static final int MIDDLE_CONTENT_CARD_INFO_BANK_LOGO_ID = 140006;
    public static final int MIDDLE_CONTENT_CARD_INFO_BANK_TEXT_ID = 140007;
    public static final int MIDDLE_CVV2_INPUT_LAYOUT_ID = 140008;
    public static final int MIDDLE_CVV2_EDITTEXT_ID = 140009;
    public static final int MIDDLE_CVV2_IMG_TIPS_ID = 140010;
    public static final int MIDDLE_CVV2_TEXT_TIPS_ID = 140011;
    public static final int BOTTOM_NEXT_BTN_ID = 140012;
    public static final int BIND_CARDS_LIST_LAYOUT_ID = 140013;
    public static final int BOTTOM_BLOW_BLANK_LAYOUT_ID = 140014;
    public static final int MIDDLE_CONTENT_CARD_INFO_ARROW_ID = 140015;
    public static final int KEYBOARD_BLANK_LAYOUT_ID = 140016;
    public static final int CARD_INFO_TOP_LINE_ID = 140017;
    public static final int CARD_INFO_BOTTOM_LINE_ID = 140018;
    public static final int BIND_CARDS_LIST_FRAME_LAYOUT_ID = 140019;
    public static final int BIND_CARDS_LIST_BOTTOM_LINE_ID = 140020;
    public static final int CVV2_CLEAR_BTN_ID = 140021;
    public static final int CVV2_EDITTEXT_LAYOUT_ID = 140022;

    /**
     * Returns a new root with three direct children in drawing order: the title view, the
     * ScrollView and the keypad. Nothing here attaches the root to the Activity.
     */
    public RelativeLayout getBindPayLayout(Activity context) {
        RelativeLayout package_view = new RelativeLayout(context);
        // Every picture in this method is loaded by a name appended to FusionField.mResPath.
        Drawable drawable6 = MyGetPicture.getDrawablePicture(context, FusionField.mResPath + "a00000bg");
        package_view.setBackgroundDrawable(drawable6);
        TopLayout topLayout = new TopLayout();
        RelativeLayout top_rl = topLayout.getTopLayout(context);
        top_rl.setId(TOP_TITLE_LAYOUT_ID);
        RelativeLayout.LayoutParams top_title_layout = new RelativeLayout.LayoutParams(
                LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
        package_view.addView(top_rl, top_title_layout);

        // The ScrollView fills the parent below the title view and so takes all the remaining
        // height. A ScrollView holds a single child, so every scrolling part goes into
        // totalLayout.
        ScrollView scrollView = new ScrollView(context);
        scrollView.setId(SCORLLVIEW_ID);
        RelativeLayout.LayoutParams scrollLayout = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
        scrollLayout.addRule(RelativeLayout.BELOW, TOP_TITLE_LAYOUT_ID);
        package_view.addView(scrollView, scrollLayout);

        RelativeLayout totalLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams totalLayoutPar = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
        scrollView.addView(totalLayout, totalLayoutPar);

        OrderInfoLayout orderInfoLayout = new OrderInfoLayout();
        View top_order_info_rl = orderInfoLayout.getOrderInfoLayout(context);
        top_order_info_rl.setId(TOP_ORDER_INFO_LAYOUT_ID);
        // The order block gets a solid background and 20 px of bottom padding, so the space under
        // its content shows that colour before the card frame starts.
        top_order_info_rl.setBackgroundColor(0xFFFEF6E6);
        RelativeLayout.LayoutParams top_order_info_layout = new RelativeLayout.LayoutParams(
                LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
        top_order_info_rl.setPadding(0, 0, 0, 20);
        totalLayout.addView(top_order_info_rl, top_order_info_layout);

        RelativeLayout middleContentLayout = new RelativeLayout(context);
        middleContentLayout.setId(MIDDLE_CONTENT_LAYOUT_ID);
        RelativeLayout.LayoutParams middleContentLayoutPar = new RelativeLayout.LayoutParams(
                LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
        // Everything from the card frame down is stacked in this layout, which starts under the
        // order block.
        middleContentLayoutPar.addRule(RelativeLayout.BELOW, TOP_ORDER_INFO_LAYOUT_ID);
        totalLayout.addView(middleContentLayout, middleContentLayoutPar);

        RelativeLayout cardInfoListLayout = new RelativeLayout(context);
        cardInfoListLayout.setId(BIND_CARDS_LIST_FRAME_LAYOUT_ID);
        // This frame holds the selected-card row, the bound-card list and their divider lines. The
        // CVV2 row and the next button align their edges to it, so its 16 px side margins set the
        // width of the whole column.
        RelativeLayout.LayoutParams cardInfoListLayoutPar = 
        		new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        cardInfoListLayoutPar.leftMargin = 16;
		cardInfoListLayoutPar.rightMargin = 16;
        cardInfoListLayoutPar.topMargin = 30;
        middleContentLayout.addView(cardInfoListLayout, cardInfoListLayoutPar);

        RelativeLayout middleCardInfoLayout = new RelativeLayout(context);
        middleCardInfoLayout.setId(MIDDLE_CONTENT_CARD_INFO_LAYOUT_ID);
        middleCardInfoLayout.setBackgroundColor(Color.WHITE);
        // The selected-card row has a fixed height of 90 px, and the logo, bank text and arrow are
        // centred vertically in it.
        RelativeLayout.LayoutParams middleCardInfoLayoutPar = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, 90);
        cardInfoListLayout.addView(middleCardInfoLayout, middleCardInfoLayoutPar);

        // No drawable is set here, so with WRAP_CONTENT this image measures zero wide and the bank
        // text starts 10 + 14 = 24 px from the row's left edge until a logo is assigned.
        ImageView smallBackBtn = new ImageView(context);
        smallBackBtn.setId(MIDDLE_CONTENT_CARD_INFO_BANK_LOGO_ID);
        RelativeLayout.LayoutParams smallBackBtnPar = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        smallBackBtnPar.addRule(RelativeLayout.CENTER_VERTICAL);
        smallBackBtnPar.leftMargin = 10;
        middleCardInfoLayout.addView(smallBackBtn, smallBackBtnPar);

        TextView middle_content_card_info_bank_text = new TextView(context);
        middle_content_card_info_bank_text.setId(MIDDLE_CONTENT_CARD_INFO_BANK_TEXT_ID);
        middle_content_card_info_bank_text.setText("中国农业银行信用卡(尾号6666)");
        middle_content_card_info_bank_text.setTextColor(0xFF404040);
        middle_content_card_info_bank_text.setTextSize(14);
        middle_content_card_info_bank_text.setGravity(Gravity.CENTER_VERTICAL);
        RelativeLayout.LayoutParams middle_content_card_info_bank_par = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.FILL_PARENT);
        middle_content_card_info_bank_par.leftMargin = 14;
        middle_content_card_info_bank_par.addRule(RelativeLayout.RIGHT_OF, MIDDLE_CONTENT_CARD_INFO_BANK_LOGO_ID);
        middleCardInfoLayout.addView(middle_content_card_info_bank_text, middle_content_card_info_bank_par);

        ImageView middle_content_arrow_info = new ImageView(context);
        middle_content_arrow_info.setId(MIDDLE_CONTENT_CARD_INFO_ARROW_ID);
        Drawable drawable5 = MyGetPicture.getDrawablePicture(context, FusionField.mResPath +"a00000"+ "arrow_down");
        middle_content_arrow_info.setBackgroundDrawable(drawable5);
        RelativeLayout.LayoutParams middle_content_arrow_info_par = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        middle_content_arrow_info_par.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        middle_content_arrow_info_par.addRule(RelativeLayout.CENTER_VERTICAL);
        middleCardInfoLayout.addView(middle_content_arrow_info, middle_content_arrow_info_par);

        TextView card_info_bottom_line = new TextView(context);
        card_info_bottom_line.setId(CARD_INFO_BOTTOM_LINE_ID);
        card_info_bottom_line.setBackgroundColor(0xFFCFCFCF);
        RelativeLayout.LayoutParams card_info_bottom_line_par = new RelativeLayout.LayoutParams(
                LayoutParams.FILL_PARENT, 1);
        // This divider sits on the bottom edge of the 90 px row itself, between the row and the
        // bound-card list when the list is shown.
        card_info_bottom_line_par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        middleCardInfoLayout.addView(card_info_bottom_line, card_info_bottom_line_par);

        BindCardsListLayout bindCardsLayout = new BindCardsListLayout();
        RelativeLayout bindCardLayout = bindCardsLayout.getBindCardsListLayout(context);
        bindCardLayout.setId(BIND_CARDS_LIST_LAYOUT_ID);
        RelativeLayout.LayoutParams bindLayoutPar = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT,
                LayoutParams.WRAP_CONTENT);
        // The list matches the row's left and right edges and sits directly under it. It starts
        // GONE, so the frame wraps only the row. Once the list is made visible the frame grows and
        // pushes the CVV2 row and everything below it down.
        bindLayoutPar.addRule(RelativeLayout.ALIGN_LEFT, MIDDLE_CONTENT_CARD_INFO_LAYOUT_ID);
        bindLayoutPar.addRule(RelativeLayout.ALIGN_RIGHT, MIDDLE_CONTENT_CARD_INFO_LAYOUT_ID);
        bindLayoutPar.addRule(RelativeLayout.BELOW, MIDDLE_CONTENT_CARD_INFO_LAYOUT_ID);
        cardInfoListLayout.addView(bindCardLayout, bindLayoutPar);
        bindCardLayout.setVisibility(View.GONE);

        TextView card_info_top_line = new TextView(context);
        card_info_top_line.setId(CARD_INFO_TOP_LINE_ID);
        card_info_top_line.setBackgroundColor(0xFFCFCFCF);
        LinearLayout.LayoutParams card_info_top_line_par = new LinearLayout.LayoutParams(
                LayoutParams.FILL_PARENT, 1);
        // With no position rule, this line lands at the frame's top-left, on the upper edge of the
        // card row.
        cardInfoListLayout.addView(card_info_top_line, card_info_top_line_par);

        TextView card_info_bottom_line_bind = new TextView(context);
        card_info_bottom_line_bind.setId(BIND_CARDS_LIST_BOTTOM_LINE_ID);
        card_info_bottom_line_bind.setBackgroundColor(0xFFCFCFCF);
        RelativeLayout.LayoutParams card_info_bottom_line_bind_par = new RelativeLayout.LayoutParams(
                LayoutParams.FILL_PARENT, 1);
        // Aligned to the frame's bottom, this divider follows whichever child is lowest: the row
        // alone, or the row plus the visible list.
        card_info_bottom_line_bind_par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        cardInfoListLayout.addView(card_info_bottom_line_bind, card_info_bottom_line_bind_par);

        RelativeLayout cvv2_input_layout = new RelativeLayout(context);
        cvv2_input_layout.setId(MIDDLE_CVV2_INPUT_LAYOUT_ID);
        // The CVV2 row is 72 px tall, sits 22 px under the frame and spans the frame's width. Its
        // width is split into a 120 px input on the left, a 126 px tip text on the right and the
        // tip image between them.
        RelativeLayout.LayoutParams cvv2_input_layout_par = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT,
                72);
        cvv2_input_layout_par.topMargin = 22;
        cvv2_input_layout_par.addRule(RelativeLayout.ALIGN_LEFT, BIND_CARDS_LIST_FRAME_LAYOUT_ID);
        cvv2_input_layout_par.addRule(RelativeLayout.ALIGN_RIGHT, BIND_CARDS_LIST_FRAME_LAYOUT_ID);
        cvv2_input_layout_par.addRule(RelativeLayout.BELOW, BIND_CARDS_LIST_FRAME_LAYOUT_ID);
        middleContentLayout.addView(cvv2_input_layout, cvv2_input_layout_par);
        
        // The length filter caps entry at four characters, DigitsKeyListener(false, false) accepts
        // only the digits 0–9 with no sign or decimal point, and the password variation masks what
        // is typed. The two IDs are passed in for the edit text and its clear button.
        RelativeLayout cvv2Layout = CommonUtils.getInputEditText(context,
        		new InputFilter[] { new LengthFilter(4) }, MIDDLE_CVV2_EDITTEXT_ID,
        		CVV2_CLEAR_BTN_ID, InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, "CVV2",
        		new DigitsKeyListener(false, false), "a00000single_input_bg_img");
        cvv2Layout.setId(CVV2_EDITTEXT_LAYOUT_ID);
        RelativeLayout.LayoutParams cvv2LayoutPar = new RelativeLayout.LayoutParams(120, 
        		LayoutParams.FILL_PARENT);
        cvv2_input_layout.addView(cvv2Layout, cvv2LayoutPar);

        TextView cvv2TipsText = new TextView(context);
        cvv2TipsText.setId(MIDDLE_CVV2_TEXT_TIPS_ID);
        cvv2TipsText.setText("卡背面签名栏\n后三位数字");
        RelativeLayout.LayoutParams cvv2TipsTextPar = new RelativeLayout.LayoutParams(126, 
        		LayoutParams.FILL_PARENT);
        cvv2TipsText.setTextColor(0xFF7F7F7F);
        cvv2TipsText.setTextSize(14);
        cvv2TipsText.setGravity(Gravity.CENTER_VERTICAL);
        cvv2TipsTextPar.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        cvv2_input_layout.addView(cvv2TipsText, cvv2TipsTextPar);
        Drawable cvv2ImgDrawable = MyGetPicture.getDrawablePicture(context, FusionField.mResPath + "a00000"+"cvv2_tips_img");
        ImageView cvv2Img = new ImageView(context);
        cvv2Img.setId(MIDDLE_CVV2_IMG_TIPS_ID);
        cvv2Img.setBackgroundDrawable(cvv2ImgDrawable);
        RelativeLayout.LayoutParams cvv2ImgPar = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT,
                LayoutParams.FILL_PARENT);
        // The image stretches between the input and the tip text, so its width is whatever is
        // left. For example, a 448 px row gives 448 − 120 − 126 − 16 = 186 px.
        cvv2ImgPar.addRule(RelativeLayout.RIGHT_OF, CVV2_EDITTEXT_LAYOUT_ID);
        cvv2ImgPar.addRule(RelativeLayout.LEFT_OF, MIDDLE_CVV2_TEXT_TIPS_ID);
        cvv2ImgPar.leftMargin = 16;
        cvv2_input_layout.addView(cvv2Img, cvv2ImgPar);

        Button next_btn = new Button(context);
        next_btn.setId(BOTTOM_NEXT_BTN_ID);
        next_btn.setText("下一步");
        next_btn.setTextSize(22);
        // Four colours go into the text state list, and three images plus a null go into the
        // background selector, so the button's look follows its state. The argument order of
        // MySelector decides which image goes with which state.
        ColorStateList csl = MySelector
                .createColorStateList(0xFFffffff, 0xFFffffff, 0xFFffffff, 0xFFA6A6A6);
        next_btn.setTextColor(csl);
        Drawable next_btn_drawable_normal = MyGetPicture.getDrawablePicture(context, FusionField.mResPath + "a00000"+"bottom");
        Drawable next_btn_drawable_press = MyGetPicture.getDrawablePicture(context, FusionField.mResPath + "a00000"+"bottom_press");
        Drawable next_btn_drawable_unenabled = MyGetPicture.getDrawablePicture(context, FusionField.mResPath + "a00000"+"bottom_grey");
        StateListDrawable bottosmDrawable = MySelector.newSelector(context, next_btn_drawable_normal,
                next_btn_drawable_press, null, next_btn_drawable_unenabled);
        next_btn.setBackgroundDrawable(bottosmDrawable);
        RelativeLayout.LayoutParams next_btn_par = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT,
                LayoutParams.WRAP_CONTENT);
        // The button shares the frame's edges and sits 32 px below the CVV2 row.
        next_btn_par.addRule(RelativeLayout.ALIGN_LEFT, BIND_CARDS_LIST_FRAME_LAYOUT_ID);
        next_btn_par.addRule(RelativeLayout.ALIGN_RIGHT, BIND_CARDS_LIST_FRAME_LAYOUT_ID);
        next_btn_par.addRule(RelativeLayout.BELOW, MIDDLE_CVV2_INPUT_LAYOUT_ID);
        next_btn_par.topMargin = 32;
        middleContentLayout.addView(next_btn, next_btn_par);

        RelativeLayout bottomBlankLayout = new RelativeLayout(context);
        bottomBlankLayout.setId(BOTTOM_BLOW_BLANK_LAYOUT_ID);
        RelativeLayout.LayoutParams bottomBlankLayoutPar = new RelativeLayout.LayoutParams(
                LayoutParams.FILL_PARENT, 20);
        // This 20 px empty strip under the button leaves space before the end of the scroll
        // content.
        bottomBlankLayoutPar.addRule(RelativeLayout.BELOW, BOTTOM_NEXT_BTN_ID);
        middleContentLayout.addView(bottomBlankLayout, bottomBlankLayoutPar);

        KeyBoardLayout keyBoardLayout = new KeyBoardLayout();
        // The keypad gets no ID, so no rule here can refer to it. Because it is added after the
        // ScrollView, it is drawn over the lower part of the scroll area.
        LinearLayout keyBoardView = keyBoardLayout.getKeyBoardCVV2Layout(context);
        keyBoardView.setBackgroundColor(0xFF000000);
        RelativeLayout.LayoutParams keyBoardLayoutPar = new RelativeLayout.LayoutParams(
                LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
        // The keyboard is added to the root, not the scroll content, so it stays at the screen
        // bottom and does not scroll.
        keyBoardLayoutPar.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,RelativeLayout.TRUE);
        package_view.addView(keyBoardView, keyBoardLayoutPar);

        RelativeLayout midLayout = new RelativeLayout(context);
        midLayout.setId(KEYBOARD_BLANK_LAYOUT_ID);
        // The height uses integer arithmetic, dividing before multiplying: with mScreenHeight at
        // 854, 854 / 5 = 170 and 170 × 2 = 340 px, not 341.6.
        RelativeLayout.LayoutParams midParams = new RelativeLayout.LayoutParams(
        		LayoutParams.FILL_PARENT,
        		FusionField.mScreenHeight/5*2);
        midParams.addRule(RelativeLayout.BELOW, BOTTOM_BLOW_BLANK_LAYOUT_ID);
        middleContentLayout.addView(midLayout,midParams);
        // While GONE the spacer takes no space, so the scroll content ends at the blank strip.
        // Made VISIBLE, it lengthens the content by its height below the button.
        midLayout.setVisibility(View.GONE);
        return package_view;
    }

}
