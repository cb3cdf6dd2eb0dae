/*
 * Builds the view tree of a card payment form in code and returns its root RelativeLayout. The
 * root holds three things: a title bar at the top, a ScrollView filling the space below it, and a
 * keyboard panel pinned to the bottom. All form rows live in one RelativeLayout inside the
 * ScrollView. Each row is placed BELOW the previous one, so the rows form a single vertical chain
 * that ends with the next button and two spacers. Views that layout rules or other code must find
 * get the public numeric ids declared here. Input rows come from a shared helper that takes the
 * edit-text id, a clear-button id, an input type, a hint, an optional key listener and an optional
 * background name.
 */
package com.brilavia.ui.layout600_1024;

import android.app.Activity;
import android.graphics.Color;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.brilavia.tools.CommonUtils;
import com.brilavia.tools.FusionField;
import com.brilavia.ui.MyGetPicture;
import com.brilavia.ui.MySelector;

/**
 * Keeps no instance state; the id constants are its only fields, so one instance can build any
 * number of independent trees.
 */
public class CreditCardPayLayout {
    /**
     * The ids run consecutively from 120001 to 120033 and are distinct from one another.
     * RelativeLayout rules match siblings by id read through getId() when the rule is added, so a
     * view must get its id before any rule naming it is created.
     */
    public static final int     TOP_TITLE_LAYOUT_ID                     = 120001;
    public static final int     SCROLL_VIEW_ID                          = 120002;
    public static final int     TOP_CARD_INFO_LAYOUT_ID                 = 120003;
    public static final int     TOP_CARD_INFO_LOGO_ID                   = 120004;
    public static final int     TOP_CARD_INFO_NAME_ID                   = 120005;
    public static final int     TOP_CARD_INFO_NUM_ID                    = 120006;
    public static final int     MIDDLE_NAME_INPUT_LAYOUT_ID             = 120007;
    public static final int     MIDDLE_NAME_INPUT_EDITTEXT_ID           = 120008;
    public static final int     MIDDLE_ID_NUM_INPUT_LAYOUT_ID           = 120009;
    public static final int     MIDDLE_ID_NUM_INPUT_EDITTEXT_ID         = 120010;
    public static final int     MIDDLE_VALID_DATE_INPUT_LAYOUT_ID       = 120011;
    public static final int     MIDDLE_VALID_DATE_INPUT_EDITTEXT_ID     = 120012;
    public static final int     MIDDLE_CVV2_INPUT_LAYOUT_ID             = 120013;
    public static final int     MIDDLE_CVV2_EDITTEXT_ID                 = 120014;
    public static final int     MIDDLE_CVV2_IMG_TIPS_ID                 = 120015;
    public static final int     MIDDLE_CVV2_TEXT_TIPS_ID                = 120016;
    public static final int     MIDDLE_PHONE_NUM_INPUT_LAYOUT_ID        = 120017;
    public static final int     MIDDLE_PHONE_NUM_INPUT_EDITTEXT_ID      = 120018;
    public static final int     MIDDLE_AGREEMENT_LAYOUT_ID              = 120019;
    public static final int     MIDDLE_AGREEMENT_TEXT_AGREE_ID          = 120020;
    public static final int     MIDDLE_AGREEMENT_TEXT_ID                = 120021;
    public static final int     MIDDLE_AGREEMENT_CHECKBOX_ID            = 120022;
    public static final int     BOTTOM_NEXT_BTN_ID                      = 120023;
    public static final int     BOTTOM_BLOW_BLANK_LAYOUT_ID             = 120024;
    public static final int     KEYBOARD_BLANK_LAYOUT_ID                = 120025;
    public static final int     NAME_CLEAR_BTN_ID                       = 120026;
    public static final int     PAPERS_CLEAR_BTN_ID                     = 120027;
    public static final int     VALID_DATA_CLEAR_BTN_ID                 = 120028;
    public static final int     CVV2_CLEAR_BTN_ID                       = 120029;
    public static final int     PHONE_NUM_CLEAR_BTN_ID                  = 120030;
    public static final int     CVV2_EDITTEXT_LAYOUT_ID                 = 120031;
    public static final int     GONGSHANG_FAQ_LABLE_ID                  = 120032;
    public static final int     GONGSHANG_FAQ_LABLE_BUTTON_ID           = 120033;

    /**
     * 快捷支付主控件
     * 
     * @param activity
     * @return
     */
    public RelativeLayout getCreditCardPayLayout(Activity activity) {
        // Root container; the keyboard panel is attached here rather than to the scrolling
        // content, so it does not move when the form scrolls.
        RelativeLayout mainLayout = new RelativeLayout(activity);
        mainLayout.setBackgroundDrawable(MyGetPicture.getDrawablePicture(activity, FusionField.mResPath + "a00000bg"));

        // The title bar gets an id so that the scroll view below can anchor to it with a BELOW
        // rule.
        RelativeLayout topTitleLayout = new TopLayout().getTopLayout(activity);
        topTitleLayout.setId(TOP_TITLE_LAYOUT_ID);
        RelativeLayout.LayoutParams topTitleLayoutParam = new RelativeLayout.LayoutParams(
            LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
        topTitleLayoutParam.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        mainLayout.addView(topTitleLayout, topTitleLayoutParam);

        // The scroll view fills the root below the title. The keyboard panel is added to the same
        // root later, and RelativeLayout draws children in the order they were added, so the panel
        // draws over the scroll view where they overlap.
        ScrollView scrollView = new ScrollView(activity);
        scrollView.setId(SCROLL_VIEW_ID);
        RelativeLayout.LayoutParams scrollLayoutParam = new RelativeLayout.LayoutParams(
            LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
        scrollLayoutParam.addRule(RelativeLayout.BELOW, topTitleLayout.getId());
        mainLayout.addView(scrollView, scrollLayoutParam);

        // A ScrollView accepts only one direct child, so every form row is added to this single
        // RelativeLayout instead of to the scroll view.
        RelativeLayout layout = new RelativeLayout(activity);
        RelativeLayout.LayoutParams scrollParam = new RelativeLayout.LayoutParams(
            LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
        scrollView.addView(layout, scrollParam);

        // top card info layout
        RelativeLayout cardInfoLayout = new RelativeLayout(activity);
        // The card info block is the horizontal anchor of the form. Every input row, the agreement
        // row and the next button copy its left and right edges through ALIGN_LEFT and
        // ALIGN_RIGHT, so its margins set the width of the whole form.
        cardInfoLayout.setId(TOP_CARD_INFO_LAYOUT_ID);
        RelativeLayout.LayoutParams topCardInfoLayoutParam = new RelativeLayout.LayoutParams(
            LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
        // Margins are raw pixels (16 left and right, 10 top, 5 bottom) and do not scale with
        // screen density.
        topCardInfoLayoutParam.leftMargin = 16;
        topCardInfoLayoutParam.topMargin = 10;
        topCardInfoLayoutParam.rightMargin = 16;
        topCardInfoLayoutParam.bottomMargin = 5;
        layout.addView(cardInfoLayout, topCardInfoLayoutParam);
        // Centers the block's children vertically inside it.
        cardInfoLayout.setGravity(Gravity.CENTER_VERTICAL);

        // top card info logo
        ImageView cardLogo = new ImageView(activity);
        cardLogo.setId(TOP_CARD_INFO_LOGO_ID);
        // The logo is a fixed 54 by 54 pixel square. The name text is laid out to its right.
        RelativeLayout.LayoutParams cardLogoParam = new RelativeLayout.LayoutParams(54, 54);
        cardInfoLayout.addView(cardLogo, cardLogoParam);

        // top card name
        TextView cardName = new TextView(activity);
        cardName.setId(TOP_CARD_INFO_NAME_ID);
        // The card name and number are set as fixed text here. setTextSize(float) takes scaled
        // pixels, unlike the pixel sizes of the layout params.
        cardName.setText("中国农业银行信用卡");
        cardName.setTextColor(0xff404040);
        cardName.setTextSize(18);
        RelativeLayout.LayoutParams cardNameParam = new RelativeLayout.LayoutParams(
            LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        cardNameParam.leftMargin = 14;
        cardNameParam.addRule(RelativeLayout.RIGHT_OF, cardLogo.getId());
        cardInfoLayout.addView(cardName, cardNameParam);

        // top card num
        TextView caeNum = new TextView(activity);
        caeNum.setId(TOP_CARD_INFO_NUM_ID);
        caeNum.setText("6228480000000000");
        caeNum.setTextColor(0xff404040);
        caeNum.setTextSize(16);
        RelativeLayout.LayoutParams caeNumParam = new RelativeLayout.LayoutParams(
            LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The number aligns to the left edge of the name, so it sits under the name and is
        // indented by the logo width plus the 14 pixel margin, 68 pixels in all.
        caeNumParam.addRule(RelativeLayout.ALIGN_LEFT, cardName.getId());
        caeNumParam.addRule(RelativeLayout.BELOW, cardName.getId());
        cardInfoLayout.addView(caeNum, caeNumParam);

        // middle name input
        RelativeLayout nameInputLayout = new RelativeLayout(activity);
        nameInputLayout.setId(MIDDLE_NAME_INPUT_LAYOUT_ID);
        nameInputLayout.setBackgroundDrawable(MyGetPicture.getDrawablePicture(activity, FusionField.mResPath
            + "a00000single_input_bg_img"));
        RelativeLayout.LayoutParams nameLayoutParam = new RelativeLayout.LayoutParams(
            LayoutParams.FILL_PARENT, 82);
        nameLayoutParam.addRule(RelativeLayout.ALIGN_LEFT, cardInfoLayout.getId());
        nameLayoutParam.addRule(RelativeLayout.ALIGN_RIGHT, cardInfoLayout.getId());
        // The first row sits directly below the card block with no top margin; each later input
        // row adds a 12 pixel gap.
        nameLayoutParam.addRule(RelativeLayout.BELOW, cardInfoLayout.getId());
        layout.addView(nameInputLayout, nameLayoutParam);

        // The name field allows at most 16 characters. It passes -1 as the input type, as the
        // id-number field does, while the other fields pass explicit InputType values.
        RelativeLayout nameEditText = CommonUtils.getInputEditText(activity, new InputFilter[] { new InputFilter.LengthFilter(
            16) }, MIDDLE_NAME_INPUT_EDITTEXT_ID, NAME_CLEAR_BTN_ID, -1, "姓名", null, null);

        RelativeLayout.LayoutParams nameEditTextParam = new RelativeLayout.LayoutParams(
            LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
        // The helper's wrapper fills the row. It is not given a new id here because no rule refers
        // to it.
        nameInputLayout.addView(nameEditText, nameEditTextParam);

        // middle id num input
        RelativeLayout idInputLayout = new RelativeLayout(activity);
        idInputLayout.setId(MIDDLE_ID_NUM_INPUT_LAYOUT_ID);
        idInputLayout.setBackgroundDrawable(MyGetPicture.getDrawablePicture(activity, FusionField.mResPath
            + "a00000single_input_bg_img"));
        RelativeLayout.LayoutParams idLayoutParam = new RelativeLayout.LayoutParams(
            LayoutParams.FILL_PARENT, 82);
        idLayoutParam.topMargin = 12;
        idLayoutParam.addRule(RelativeLayout.ALIGN_LEFT, cardInfoLayout.getId());
        idLayoutParam.addRule(RelativeLayout.ALIGN_RIGHT, cardInfoLayout.getId());
        idLayoutParam.addRule(RelativeLayout.BELOW, nameInputLayout.getId());
        layout.addView(idInputLayout, idLayoutParam);

        // The id-number field accepts at most 18 characters and passes no key listener, so
        // characters other than digits are not filtered here.
        InputFilter[] idNumEditTextFilter = new InputFilter[] { new InputFilter.LengthFilter(
            18) };
        RelativeLayout idNumEditText = CommonUtils.getInputEditText(activity, idNumEditTextFilter,
            MIDDLE_ID_NUM_INPUT_EDITTEXT_ID, PAPERS_CLEAR_BTN_ID, -1, "身份证号码", null, null);
        RelativeLayout.LayoutParams idNumEditTextParam = new RelativeLayout.LayoutParams(
            LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
        idInputLayout.addView(idNumEditText, idNumEditTextParam);

        // middle valid data input
        RelativeLayout validDataInputLayout = new RelativeLayout(activity);
        validDataInputLayout.setId(MIDDLE_VALID_DATE_INPUT_LAYOUT_ID);
        validDataInputLayout.setBackgroundDrawable(MyGetPicture.getDrawablePicture(activity,
            FusionField.mResPath + "a00000single_input_bg_img"));
        RelativeLayout.LayoutParams validDataInputLayoutParam = new RelativeLayout.LayoutParams(
            LayoutParams.FILL_PARENT, 82);
        validDataInputLayoutParam.topMargin = 12;
        validDataInputLayoutParam.addRule(RelativeLayout.ALIGN_LEFT, cardInfoLayout.getId());
        validDataInputLayoutParam.addRule(RelativeLayout.ALIGN_RIGHT, cardInfoLayout.getId());
        validDataInputLayoutParam.addRule(RelativeLayout.BELOW, idInputLayout.getId());
        layout.addView(validDataInputLayout, validDataInputLayoutParam);

        // Expiry is limited to four characters in month-then-year order, as the hint shows. A date
        // of 05/15 is entered as "0515".
        InputFilter[] validDataFilters = new InputFilter[] { new InputFilter.LengthFilter(
            4) };
        RelativeLayout edittext = CommonUtils.getInputEditText(activity, validDataFilters,
            MIDDLE_VALID_DATE_INPUT_EDITTEXT_ID, VALID_DATA_CLEAR_BTN_ID, InputType.TYPE_CLASS_NUMBER,
            "卡正面有效期，如05/15就输入0515", null, null);

        RelativeLayout.LayoutParams validEditTextParam = new RelativeLayout.LayoutParams(
            LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
        validDataInputLayout.addView(edittext, validEditTextParam);

        // middle cvv2 input
        RelativeLayout middleCvv2InputLayout = new RelativeLayout(activity);

        // Unlike the other input rows, this row gets no background of its own. The background name
        // is passed to the helper instead, so only the 160 pixel input part carries it.
        middleCvv2InputLayout.setId(MIDDLE_CVV2_INPUT_LAYOUT_ID);
        RelativeLayout.LayoutParams middleCvv2InputLayoutParam = new RelativeLayout.LayoutParams(
            LayoutParams.FILL_PARENT, 82);
        middleCvv2InputLayoutParam.topMargin = 12;
        middleCvv2InputLayoutParam.addRule(RelativeLayout.ALIGN_LEFT, cardInfoLayout.getId());
        middleCvv2InputLayoutParam.addRule(RelativeLayout.ALIGN_RIGHT, cardInfoLayout.getId());
        middleCvv2InputLayoutParam.addRule(RelativeLayout.BELOW, validDataInputLayout.getId());
        layout.addView(middleCvv2InputLayout, middleCvv2InputLayoutParam);

        InputFilter[] cvv2EditTextFilters = new InputFilter[] { new InputFilter.LengthFilter(
            4) };
        // The password variation masks the characters as they are typed. DigitsKeyListener(false,
        // false) accepts only digits, with no sign and no decimal point, and the length filter
        // stops input at four characters.
        RelativeLayout cvv2EditText = CommonUtils.getInputEditText(activity, cvv2EditTextFilters,
            MIDDLE_CVV2_EDITTEXT_ID, CVV2_CLEAR_BTN_ID, InputType.TYPE_CLASS_TEXT
                | InputType.TYPE_TEXT_VARIATION_PASSWORD, "CVV2", new DigitsKeyListener(
                false, false), "a00000single_input_bg_img");

        // This id replaces whatever the helper assigned to the wrapper. The image tip's RIGHT_OF
        // rule at 236 reads it, so it must be set before that rule is built.
        cvv2EditText.setId(CVV2_EDITTEXT_LAYOUT_ID);
        RelativeLayout.LayoutParams cvv2EditTextParam = new RelativeLayout.LayoutParams(160,
            LayoutParams.FILL_PARENT);
        middleCvv2InputLayout.addView(cvv2EditText, cvv2EditTextParam);

        // cvv2 text
        View middleCvv2TextTips = new TextView(activity);
        middleCvv2TextTips.setId(MIDDLE_CVV2_TEXT_TIPS_ID);
        ((TextView) middleCvv2TextTips).setText("卡背面签名栏\n后三位数字");
        // The text tip is 200 pixels wide and pinned to the right edge of the row.
        RelativeLayout.LayoutParams latout = new RelativeLayout.LayoutParams(200, LayoutParams.FILL_PARENT);
        ((TextView) middleCvv2TextTips).setTextColor(0xff7f7f7f);
        ((TextView) middleCvv2TextTips).setTextSize(16);
        ((TextView) middleCvv2TextTips).setGravity(Gravity.CENTER_VERTICAL);
        latout.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        middleCvv2InputLayout.addView(middleCvv2TextTips, latout);

        // cvv2 img tips
        View middleCvv2ImgTips = new ImageView(activity);
        middleCvv2ImgTips.setId(MIDDLE_CVV2_IMG_TIPS_ID);
        middleCvv2ImgTips.setBackgroundDrawable(MyGetPicture.getDrawablePicture(activity, FusionField.mResPath
            + "a00000cvv2_tips_img"));
        RelativeLayout.LayoutParams middleCvv2ImgTipsParam = new RelativeLayout.LayoutParams(
            LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
        // The image stretches between the input and the text tip. In a 568 pixel row it gets 568 −
        // 160 − 200 − 16 = 192 pixels.
        middleCvv2ImgTipsParam.addRule(RelativeLayout.RIGHT_OF, cvv2EditText.getId());
        middleCvv2ImgTipsParam.addRule(RelativeLayout.LEFT_OF, middleCvv2TextTips.getId());
        middleCvv2ImgTipsParam.leftMargin = 16;
        middleCvv2InputLayout.addView(middleCvv2ImgTips, middleCvv2ImgTipsParam);

        // middle phone num input
        RelativeLayout phoneNumInputLayout = new RelativeLayout(activity);
        phoneNumInputLayout.setId(MIDDLE_PHONE_NUM_INPUT_LAYOUT_ID);
        phoneNumInputLayout.setBackgroundDrawable(MyGetPicture.getDrawablePicture(activity, FusionField.mResPath
            + "a00000single_input_bg_img"));
        RelativeLayout.LayoutParams phoneInputLayoutParam = new RelativeLayout.LayoutParams(
            LayoutParams.FILL_PARENT, 82);
        phoneInputLayoutParam.topMargin = 12;
        phoneInputLayoutParam.addRule(RelativeLayout.ALIGN_LEFT, cardInfoLayout.getId());
        phoneInputLayoutParam.addRule(RelativeLayout.ALIGN_RIGHT, cardInfoLayout.getId());
        // Anchors below the CVV2 row. Inserting a new row anywhere in the chain means repointing
        // the BELOW rule of the row that follows it.
        phoneInputLayoutParam.addRule(RelativeLayout.BELOW, middleCvv2InputLayout.getId());
        layout.addView(phoneNumInputLayout, phoneInputLayoutParam);

        InputFilter[] phoneNumEditTextFilter = new InputFilter[] { new InputFilter.LengthFilter(
            11) };
        RelativeLayout phoneNumEditText = CommonUtils.getInputEditText(activity, phoneNumEditTextFilter,
            MIDDLE_PHONE_NUM_INPUT_EDITTEXT_ID, PHONE_NUM_CLEAR_BTN_ID, InputType.TYPE_CLASS_NUMBER,
            "银行预留手机号", null, null);
        RelativeLayout.LayoutParams phoneNumEditTextParam = new RelativeLayout.LayoutParams(
            LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
        phoneNumInputLayout.addView(phoneNumEditText, phoneNumEditTextParam);

        // agreement layout
        RelativeLayout agreementLayout = new RelativeLayout(activity);
        agreementLayout.setId(MIDDLE_AGREEMENT_LAYOUT_ID);
        // The agreement row is also 82 pixels tall, but it has no top margin and no background.
        RelativeLayout.LayoutParams agreementLayoutParam = new RelativeLayout.LayoutParams(
            LayoutParams.FILL_PARENT, 82);
        agreementLayoutParam.addRule(RelativeLayout.ALIGN_LEFT, cardInfoLayout.getId());
        agreementLayoutParam.addRule(RelativeLayout.ALIGN_RIGHT, cardInfoLayout.getId());
        agreementLayoutParam.addRule(RelativeLayout.BELOW, phoneNumInputLayout.getId());
        layout.addView(agreementLayout, agreementLayoutParam);

        // us agree
        TextView usAgreement = new TextView(activity);
        usAgreement.setId(MIDDLE_AGREEMENT_TEXT_AGREE_ID);
        usAgreement.setText("同意");
        usAgreement.setTextSize(20);
        usAgreement.setTextColor(0xff404040);
        usAgreement.setGravity(Gravity.CENTER_VERTICAL);
        RelativeLayout.LayoutParams usAgreementParam = new RelativeLayout.LayoutParams(
            LayoutParams.WRAP_CONTENT, LayoutParams.FILL_PARENT);
        // The "agree" label sits at the row's left edge and fills the row height, so its gravity
        // centers it vertically.
        agreementLayout.addView(usAgreement, usAgreementParam);

        // agreement

        TextView agreementText = new TextView(activity);
        agreementText.setId(MIDDLE_AGREEMENT_TEXT_ID);
        agreementText.setText("《快钱快捷支付协议》");
        agreementText.setTextSize(20);
        agreementText.setTextColor(0xff106ab2);
        agreementText.setGravity(Gravity.CENTER_VERTICAL);
        RelativeLayout.LayoutParams agreementTextParam = new RelativeLayout.LayoutParams(
            LayoutParams.WRAP_CONTENT, LayoutParams.FILL_PARENT);
        // The agreement title sits 10 pixels right of the label. The checkbox sits 18 pixels right
        // of the title, so all three share one line.
        agreementTextParam.addRule(RelativeLayout.RIGHT_OF, usAgreement.getId());
        agreementTextParam.leftMargin = 10;
        agreementLayout.addView(agreementText, agreementTextParam);

        CheckBox isAgree = new CheckBox(activity);
        isAgree.setId(MIDDLE_AGREEMENT_CHECKBOX_ID);
        // The box starts checked, so the form opens with the agreement already accepted.
        isAgree.setChecked(true);
        RelativeLayout.LayoutParams isAgreeParam = new RelativeLayout.LayoutParams(
            LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        isAgreeParam.leftMargin = 18;
        isAgreeParam.addRule(RelativeLayout.RIGHT_OF, agreementText.getId());
        agreementLayout.addView(isAgree, isAgreeParam);

        TextView gsyhyMessage = new TextView(activity);

        gsyhyMessage.setId(GONGSHANG_FAQ_LABLE_ID);
        gsyhyMessage.setGravity(Gravity.CENTER_VERTICAL);
        gsyhyMessage.setText("注：首次支付请确认已开通工银E支付，如果未开通");
        gsyhyMessage.setTextColor(0xff404040);
        gsyhyMessage.setTextSize(12);
        RelativeLayout.LayoutParams gsyhyMessageParma = new RelativeLayout.LayoutParams(
            LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
        // The note matches the agreement row's width, and the link text below it matches the
        // note's. Both use 12 scaled-pixel text.
        gsyhyMessageParma.addRule(RelativeLayout.BELOW, agreementLayout.getId());
        gsyhyMessageParma.addRule(RelativeLayout.ALIGN_LEFT, agreementLayout.getId());
        gsyhyMessageParma.addRule(RelativeLayout.ALIGN_RIGHT, agreementLayout.getId());
        layout.addView(gsyhyMessage, gsyhyMessageParma);

        TextView gsyhyLilk = new TextView(activity);

        gsyhyLilk.setId(GONGSHANG_FAQ_LABLE_BUTTON_ID);
        gsyhyLilk.setGravity(Gravity.CENTER_VERTICAL);
        gsyhyLilk.setText("点此开通");
        gsyhyLilk.setTextColor(0xff6699cc);
        gsyhyLilk.setTextSize(12);
        RelativeLayout.LayoutParams gsyhyLilkParma = new RelativeLayout.LayoutParams(
            LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
        gsyhyLilkParma.addRule(RelativeLayout.BELOW, gsyhyMessage.getId());
        gsyhyLilkParma.addRule(RelativeLayout.ALIGN_LEFT, gsyhyMessage.getId());
        gsyhyLilkParma.addRule(RelativeLayout.ALIGN_RIGHT, gsyhyMessage.getId());
        layout.addView(gsyhyLilk, gsyhyLilkParma);

        // bottom next btn
        Button nextBtn = new Button(activity);
        nextBtn.setId(BOTTOM_NEXT_BTN_ID);
        nextBtn.setText("下一步");
        nextBtn.setTextSize(22);
        // Of the four colors, three are white and the fourth is grey. The background selector
        // likewise takes four drawables whose third is null and whose fourth is the grey image.
        nextBtn.setTextColor(MySelector.createColorStateList(Color.WHITE, Color.WHITE, Color.WHITE,
            0xffa6a6a6));
        nextBtn.setBackgroundDrawable(MySelector.newSelector(activity,
            MyGetPicture.getDrawablePicture(activity, FusionField.mResPath + "a00000bottom"),
            MyGetPicture.getDrawablePicture(activity, FusionField.mResPath + "a00000bottom_press"), null,
            MyGetPicture.getDrawablePicture(activity, FusionField.mResPath + "a00000bottom_grey")));

        RelativeLayout.LayoutParams nextBtnParam = new RelativeLayout.LayoutParams(
            LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
        nextBtnParam.addRule(RelativeLayout.ALIGN_LEFT, cardInfoLayout.getId());
        nextBtnParam.addRule(RelativeLayout.ALIGN_RIGHT, cardInfoLayout.getId());
        // The button hangs below the link text with a 22 pixel gap, so it moves down if the note
        // or the link wraps onto more lines.
        nextBtnParam.addRule(RelativeLayout.BELOW, gsyhyLilk.getId());
        nextBtnParam.topMargin = 22;
        layout.addView(nextBtn, nextBtnParam);

        // bottom blow blank layout
        RelativeLayout bottomBlowBlankLayout = new RelativeLayout(activity);
        bottomBlowBlankLayout.setId(BOTTOM_BLOW_BLANK_LAYOUT_ID);
        // Adds 20 pixels of empty space after the button so the button does not touch the bottom
        // of the scrolled content.
        RelativeLayout.LayoutParams bottomBlowLayoutParam = new RelativeLayout.LayoutParams(
            LayoutParams.FILL_PARENT, 20);
        bottomBlowLayoutParam.addRule(RelativeLayout.BELOW, nextBtn.getId());
        layout.addView(bottomBlowBlankLayout, bottomBlowLayoutParam);

        // keyboard
        KeyBoardLayout keyLine = new KeyBoardLayout();
        // The keyboard panel comes from KeyBoardLayout, gets a black background, and is pinned to
        // the root's bottom edge. Because it is outside the ScrollView, it stays in place while
        // the form scrolls.
        LinearLayout cvv2KeyBoardLayout = keyLine.getKeyBoardCVV2Layout(activity);
        cvv2KeyBoardLayout.setBackgroundColor(Color.BLACK);
        RelativeLayout.LayoutParams cyv2KeyParam = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT,
            LayoutParams.WRAP_CONTENT);
        cyv2KeyParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        mainLayout.addView(cvv2KeyBoardLayout, cyv2KeyParam);

        // blank space below the next button, hidden until the keyboard is shown
        RelativeLayout keyboardBlackLayout = new RelativeLayout(activity);
        keyboardBlackLayout.setId(KEYBOARD_BLANK_LAYOUT_ID);
        RelativeLayout.LayoutParams keyboardBlackLayoutParma = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, 0);
        // This spacer is anchored below the next button, like the 20 pixel spacer, so both start
        // at the same top. When this one is visible, its greater height sets how far the content
        // extends below the button.
        keyboardBlackLayoutParma.addRule(RelativeLayout.BELOW, nextBtn.getId());
        // The division is integer division done before the multiplication. For a screen 1024
        // pixels tall, 1024 / 5 = 204 and 204 × 2 = 408, rather than the exact 409.6.
        keyboardBlackLayoutParma.height = FusionField.mScreenHeight / 5 * 2;
        layout.addView(keyboardBlackLayout, keyboardBlackLayoutParma);
        // GONE views take no space, so the scroll content ends at the 20 pixel spacer until this
        // view is made visible. Once it is visible, the extra height lets the ScrollView scroll
        // the form up by that amount.
        keyboardBlackLayout.setVisibility(View.GONE);

        // Returns the root. The views inside it can be reached through the public id constants.
        return mainLayout;
    }
}
