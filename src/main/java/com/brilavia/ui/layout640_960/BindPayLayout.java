/*
 * Builds the bind-and-pay screen in code and returns its root view. The outer RelativeLayout holds
 * a title bar, a ScrollView filling the space below it, and a keyboard panel pinned to the bottom
 * that draws over the scroll view. The scrolled content stacks the order info, a white card row
 * with a hidden card list under it, a CVV2 input row, a next button and two blank spacers. Most
 * views get one of the public ID constants so other code can look them up, and the RelativeLayout
 * rules use those same IDs to place siblings.
 */
package com.brilavia.ui.layout640_960;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.view.Gravity;
import android.view.View;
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

/**
 * Stateless builder; every call to getBindPayLayout creates a fresh view tree from the shared
 * resource path in FusionField.
 */
public class BindPayLayout {
    /**
     * View IDs for this screen, all in the 1400xx range; positioning rules only resolve against
     * siblings in the same RelativeLayout, so each ID must be set before the layout pass that uses
     * it.
     */
    public static final int SCORLLVIEW_ID = 140002;
    public static final int TOP_TITLE_LAYOUT_ID = 140001;

    public static final int MIDDLE_CONTENT_LAYOUT_ID = 140004;
    public static final int MIDDLE_CONTENT_CARD_INFO_LAYOUT_ID = 140005;
    public static final int TOP_ORDER_INFO_LAYOUT_ID = 140003;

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
     * Creates all views on each call and returns the outer layout, with the card list and keyboard
     * spacer hidden; images load by name from FusionField.mResPath, so that path must be set
     * before this runs.
     */
    public RelativeLayout getBindPayLayout(Activity act) {
        RelativeLayout outer = new RelativeLayout(act);
        outer.setBackgroundDrawable(MyGetPicture.getDrawablePicture(act, FusionField.mResPath
                + "a00000bg"));

        RelativeLayout titleLayout = new TopLayout().getTopLayout(act);
        titleLayout.setId(TOP_TITLE_LAYOUT_ID);
        // The title keeps its natural height; the scroll view below is placed against this ID.
        outer.addView(titleLayout, new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.FILL_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT));

        ScrollView scrollView = new ScrollView(act);
        scrollView.setId(SCORLLVIEW_ID);
        RelativeLayout.LayoutParams scrollLayoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.FILL_PARENT,
                RelativeLayout.LayoutParams.FILL_PARENT);
        // The BELOW rule lets the scroll view take all remaining height under the title instead of
        // covering it.
        scrollLayoutParams.addRule(RelativeLayout.BELOW,
                BindPayLayout.TOP_TITLE_LAYOUT_ID);
        outer.addView(scrollView, scrollLayoutParams);
        // A ScrollView hosts a single child, so every scrolled view hangs off this one
        // RelativeLayout.
        RelativeLayout scrollViewRelativeLayout = new RelativeLayout(act);
        scrollView.addView(scrollViewRelativeLayout,
                new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.FILL_PARENT,
                        RelativeLayout.LayoutParams.FILL_PARENT));

        View scanqr_order_infoView = new OrderInfoLayout()
                .getOrderInfoLayout(act);
        scanqr_order_infoView.setId(TOP_ORDER_INFO_LAYOUT_ID);
        scanqr_order_infoView
        .setBackgroundColor(-67866);
        RelativeLayout.LayoutParams scanqr_order_infoLayoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.FILL_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The 20 px bottom padding widens the tinted band under the order details before the card
        // section starts.
        scanqr_order_infoView.setPadding(0, 0, 0, 20);
        scrollViewRelativeLayout.addView(scanqr_order_infoView,
                scanqr_order_infoLayoutParams);

        RelativeLayout middle_content_layout = new RelativeLayout(act);
        middle_content_layout.setId(MIDDLE_CONTENT_LAYOUT_ID);
        RelativeLayout.LayoutParams contentLayoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.FILL_PARENT,
                RelativeLayout.LayoutParams.FILL_PARENT);
        // The middle section is a sibling of the order info in the same parent, which is what lets
        // this BELOW rule resolve.
        contentLayoutParams.addRule(RelativeLayout.BELOW,
                BindPayLayout.TOP_ORDER_INFO_LAYOUT_ID);
        scrollViewRelativeLayout.addView(middle_content_layout,
                contentLayoutParams);

        RelativeLayout scrollRelativeView = new RelativeLayout(act);
        scrollRelativeView
        .setId(BIND_CARDS_LIST_FRAME_LAYOUT_ID);
        // The frame wraps its children and is inset 16 px at each side and 30 px from the top; the
        // CVV2 row and next button copy its left and right edges.
        RelativeLayout.LayoutParams scrollParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        scrollParams.leftMargin = 16;
        scrollParams.rightMargin = 16;
        scrollParams.topMargin = 30;
        middle_content_layout.addView(scrollRelativeView, scrollParams);

        RelativeLayout.LayoutParams params;
        RelativeLayout contentH = new RelativeLayout(act);
        contentH.setId(MIDDLE_CONTENT_CARD_INFO_LAYOUT_ID);
        contentH.setBackgroundColor(Color.WHITE);
        // Fixed 90 px card row; the logo, label and arrow are all vertically centred inside it.
        params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.FILL_PARENT,
                90);
        scrollRelativeView.addView(contentH, params);
        ImageView creditCardLogo = new ImageView(act);
        creditCardLogo.setId(MIDDLE_CONTENT_CARD_INFO_BANK_LOGO_ID);
        // 54 x 54 px logo with a 24 px inset; the view is left empty here and has an ID so the
        // image can be set later.
        params = new RelativeLayout.LayoutParams(54, 54);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        params.leftMargin = 24;
        contentH.addView(creditCardLogo, params);
        TextView bankCardInfoText = new TextView(act);
        bankCardInfoText.setId(MIDDLE_CONTENT_CARD_INFO_BANK_TEXT_ID);
        // Fixed starting label; the view is exposed through MIDDLE_CONTENT_CARD_INFO_BANK_TEXT_ID.
        bankCardInfoText.setText("中国农业银行信用卡(尾号6666)");
        bankCardInfoText.setTextColor(-12566464);
        bankCardInfoText.setTextSize(16);
        bankCardInfoText.setGravity(Gravity.CENTER_VERTICAL);
        params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.FILL_PARENT);
        params.leftMargin = 14;
        // The label starts 14 px right of the logo and fills the row height, so its vertical
        // gravity centres the text.
        params.addRule(RelativeLayout.RIGHT_OF, BindPayLayout.MIDDLE_CONTENT_CARD_INFO_BANK_LOGO_ID);
        contentH.addView(bankCardInfoText, params);
        ImageView downYArrow = new ImageView(act);
        downYArrow.setId(BindPayLayout.MIDDLE_CONTENT_CARD_INFO_ARROW_ID);
        downYArrow.setBackgroundDrawable(MyGetPicture.getDrawablePicture(act,
                FusionField.mResPath + "a00000arrow_down"));
        params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The arrow sits at the card row's right edge, vertically centred.
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        contentH.addView(downYArrow, params);

        TextView downY_info_line = new TextView(act);
        downY_info_line.setId(BindPayLayout.CARD_INFO_BOTTOM_LINE_ID);
        downY_info_line.setBackgroundColor(-3158065);
        params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, 1);
        // One-pixel rule along the bottom edge of the card row, inside the row itself.
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        contentH.addView(downY_info_line, params);

        BindCardsListLayout mBindCardsListLayout = new BindCardsListLayout();
        RelativeLayout bindCardsListLayout = mBindCardsListLayout.getBindCardsListLayout(act);
        bindCardsListLayout.setId(BIND_CARDS_LIST_LAYOUT_ID);
        RelativeLayout.LayoutParams r_params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.FILL_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The card list copies the card row's left and right edges and sits directly under it, so
        // showing it extends the frame downward.
        r_params.addRule(RelativeLayout.ALIGN_LEFT, MIDDLE_CONTENT_CARD_INFO_LAYOUT_ID);
        r_params.addRule(RelativeLayout.ALIGN_RIGHT, MIDDLE_CONTENT_CARD_INFO_LAYOUT_ID);
        r_params.addRule(RelativeLayout.BELOW, BindPayLayout.MIDDLE_CONTENT_CARD_INFO_LAYOUT_ID);
        scrollRelativeView.addView(bindCardsListLayout, r_params);
        // Starts hidden; while GONE it takes no space and the frame ends at the card row.
        bindCardsListLayout.setVisibility(View.GONE);

        TextView preLine = new TextView(act);
        preLine.setId(CARD_INFO_TOP_LINE_ID);
        preLine.setBackgroundColor(-3158065);

        // This line has no position rules, so it draws at the frame's top-left as a 1 px top
        // border over the card row.
        scrollRelativeView.addView(preLine, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT, 1));

        TextView downLine = new TextView(act);
        downLine.setId(BIND_CARDS_LIST_BOTTOM_LINE_ID);
        downLine.setBackgroundColor(-3158065);
        params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, 1);
        // Bottom border of the whole frame, so it follows the card list when that list is visible.
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        scrollRelativeView.addView(downLine, params);
        RelativeLayout bindCvv2Layout = new RelativeLayout(act);
        bindCvv2Layout.setId(MIDDLE_CVV2_INPUT_LAYOUT_ID);
        // Fixed 82 px row, 22 px below the frame and aligned to its left and right edges like the
        // next button.
        RelativeLayout.LayoutParams cvv2LayParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.FILL_PARENT, 82);
        cvv2LayParams.topMargin = 22;

        cvv2LayParams.addRule(RelativeLayout.ALIGN_LEFT, BIND_CARDS_LIST_FRAME_LAYOUT_ID);
        cvv2LayParams.addRule(RelativeLayout.ALIGN_RIGHT, BIND_CARDS_LIST_FRAME_LAYOUT_ID);
        cvv2LayParams.addRule(RelativeLayout.BELOW, BindPayLayout.BIND_CARDS_LIST_FRAME_LAYOUT_ID);
        middle_content_layout.addView(bindCvv2Layout, cvv2LayParams);

        // Input is capped at four characters, and the key listener accepts only digits, with no
        // sign and no decimal point.
        InputFilter[] mInput_filters = new InputFilter[] {new InputFilter.LengthFilter(4)};
        android.text.method.DigitsKeyListener mKey_listener = new DigitsKeyListener(false, false);
        // The edit text and clear button IDs are passed in so other code can find those inner
        // views; the password variation masks the typed characters.
        RelativeLayout bind_cvv2_edittext = CommonUtils.getInputEditText(act, mInput_filters,
                MIDDLE_CVV2_EDITTEXT_ID, CVV2_CLEAR_BTN_ID, InputType.TYPE_CLASS_TEXT
                | InputType.TYPE_TEXT_VARIATION_PASSWORD, "CVV2", mKey_listener,
                "a00000single_input_bg_img");
        // The RIGHT_OF rule on the tips image needs this ID on the returned container.
        bind_cvv2_edittext.setId(CVV2_EDITTEXT_LAYOUT_ID);
        // 160 px wide field at the left of the CVV2 row, filling its height.
        RelativeLayout.LayoutParams edit_params = new RelativeLayout.LayoutParams(
                160, RelativeLayout.LayoutParams.FILL_PARENT);
        bindCvv2Layout.addView(bind_cvv2_edittext, edit_params);

        TextView cardBack_text_tips = new TextView(act);
        cardBack_text_tips.setId(MIDDLE_CVV2_TEXT_TIPS_ID);
        cardBack_text_tips.setText("卡背面签名栏\n后三位数字");
        // 200 px wide tip text pinned to the row's right edge; the newline splits it across two
        // lines.
        RelativeLayout.LayoutParams param_cvv2tips = new RelativeLayout.LayoutParams(200,
                RelativeLayout.LayoutParams.FILL_PARENT);
        cardBack_text_tips.setTextColor(-8421505);
        cardBack_text_tips.setTextSize(16);
        cardBack_text_tips.setGravity(Gravity.CENTER_VERTICAL);
        param_cvv2tips.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        bindCvv2Layout.addView(cardBack_text_tips, param_cvv2tips);

        ImageView grey_code_img = new ImageView(act);
        grey_code_img.setId(MIDDLE_CVV2_IMG_TIPS_ID);
        Bitmap mCvv2TipsBitmap = MyGetPicture.getBitmapPicture(act, FusionField.mResPath
                + "a00000cvv2_tips_img");
        grey_code_img.setImageBitmap(mCvv2TipsBitmap);
        RelativeLayout.LayoutParams param_greycodeimg = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // With both RIGHT_OF and LEFT_OF, the image's FILL_PARENT width shrinks to the gap between
        // the field and the tip text, minus the 16 px margin.
        param_greycodeimg.addRule(RelativeLayout.RIGHT_OF, BindPayLayout.CVV2_EDITTEXT_LAYOUT_ID);
        param_greycodeimg.addRule(RelativeLayout.LEFT_OF, BindPayLayout.MIDDLE_CVV2_TEXT_TIPS_ID);
        param_greycodeimg.leftMargin = 16;
        bindCvv2Layout.addView(grey_code_img, param_greycodeimg);

        Button nextBtn = new Button(act);
        nextBtn.setId(BOTTOM_NEXT_BTN_ID);
        nextBtn.setText("下一步");
        nextBtn.setTextSize(22);
        // Text stays white in three states and uses a different colour in the fourth, as
        // MySelector maps them.
        nextBtn.setTextColor(MySelector.createColorStateList(Color.WHITE,
                Color.WHITE, Color.WHITE, -5855578));
        Drawable nBkgroundDrawable = MyGetPicture.getDrawablePicture(act,
                FusionField.mResPath + "a00000bottom");
        Drawable pBkgroundDrawable = MyGetPicture.getDrawablePicture(act,
                FusionField.mResPath + "a00000bottom_press");
        Drawable nClickBkgroundDrawable = MyGetPicture.getDrawablePicture(act,
                FusionField.mResPath + "a00000bottom_grey");
        // Three images (normal, pressed, grey) are passed to MySelector, with null in the third
        // slot.
        nextBtn.setBackgroundDrawable(MySelector.newSelector(act, nBkgroundDrawable,
                pBkgroundDrawable, null, nClickBkgroundDrawable));
        RelativeLayout.LayoutParams btn_params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.FILL_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The button copies the frame's left and right edges and sits 32 px below the CVV2 row.
        btn_params.addRule(RelativeLayout.ALIGN_LEFT, BindPayLayout.BIND_CARDS_LIST_FRAME_LAYOUT_ID);
        btn_params.addRule(RelativeLayout.ALIGN_RIGHT, BindPayLayout.BIND_CARDS_LIST_FRAME_LAYOUT_ID);
        btn_params.addRule(RelativeLayout.BELOW, BindPayLayout.MIDDLE_CVV2_INPUT_LAYOUT_ID);
        btn_params.topMargin = 32;
        middle_content_layout.addView(nextBtn, btn_params);

        RelativeLayout bottom_blow_blank = new RelativeLayout(act);
        bottom_blow_blank.setId(BOTTOM_BLOW_BLANK_LAYOUT_ID);
        // 26 px spacer under the button, so the scrolled content does not end flush with it.
        RelativeLayout.LayoutParams bottom_b_params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.FILL_PARENT, 26);
        bottom_b_params.addRule(RelativeLayout.BELOW, BindPayLayout.BOTTOM_NEXT_BTN_ID);
        middle_content_layout.addView(bottom_blow_blank, bottom_b_params);

        // The keyboard panel gets no ID and is added straight to the outer layout, not to the
        // scrolled content.
        LinearLayout outer_keyBoard_layout = new KeyBoardLayout().getKeyBoardCVV2Layout(act);
        outer_keyBoard_layout.setBackgroundColor(Color.BLACK);
        RelativeLayout.LayoutParams keyLayParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The keyboard is pinned to the bottom of the outer layout and sits over the scroll view
        // rather than below it in the flow.
        keyLayParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        // Added after the scroll view, so it is drawn on top of it.
        outer.addView(outer_keyBoard_layout, keyLayParams);
        RelativeLayout keyboard_blank_layout = new RelativeLayout(act);
        keyboard_blank_layout.setId(KEYBOARD_BLANK_LAYOUT_ID);
        // Height is integer math, dividing before multiplying: with mScreenHeight 960 it is 960 /
        // 5 = 192, then 384; with 1001 it is 200 * 2 = 400.
        RelativeLayout.LayoutParams k_blank_params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.FILL_PARENT, FusionField.mScreenHeight / 5 * 2);
        k_blank_params.addRule(RelativeLayout.BELOW, BindPayLayout.BOTTOM_BLOW_BLANK_LAYOUT_ID);
        middle_content_layout.addView(keyboard_blank_layout, k_blank_params);
        // Starts hidden; once visible it adds that much scrollable space under the content, so the
        // lower views can scroll out from under the bottom-pinned keyboard.
        keyboard_blank_layout.setVisibility(View.GONE);

        // The caller gets only the root, so inner views must be found through the ID constants.
        return outer;
    }
}
