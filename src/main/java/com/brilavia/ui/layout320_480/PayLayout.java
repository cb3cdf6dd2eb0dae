/*
 * Builds the SMS verification payment screen in code. A full-screen RelativeLayout with a
 * background image holds the shared TopLayout title bar at the top and a ScrollView below it. The
 * scroll content holds the message text, a row with the code input and the get-code button, the
 * confirm-pay button, and a two-line note ending in a link-colored text. Each child is placed by
 * RelativeLayout rules that name earlier siblings' ids, so every id is set before a rule refers to
 * it. The chain runs text, input row, pay button, note, link. The public id constants are the
 * handles for finding these views in the returned tree.
 */
package com.brilavia.ui.layout320_480;

import android.app.Activity;
import android.graphics.drawable.StateListDrawable;
import android.text.InputFilter;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.brilavia.tools.CommonUtils;
import com.brilavia.tools.FusionField;
import com.brilavia.ui.MyGetPicture;
import com.brilavia.ui.MySelector;

public class PayLayout {
    /**标题布局控件ID*/
    public static final int TOP_TITLE_LAYOUT_ID=160001;
    /**包含内容的滚动视图控件ID*/
    public static final int SCROLL_VIEW_ID=160002;
    /**获取短信验证布局控件ID*/
    public static final int TOP_TEXT_LAYOUT_ID=160003;
    /**短信验证码输入所在布局ID*/
    public static final int MIDDLE_SMS_INPUT_LAYOUT_ID = 160004;
    /**短信验证码输入框ID*/
    public static final int MIDDLE_SMS_INPUT_EDITTEXT_ID=160005;
    /**获取短信按钮*/
    public static final int MIDDLE_GET_SMS_BTN_ID=160006;
    /**最底部支付按钮*/
    public static final int BOTTOM_PAY_BTN_ID=160007;
    /** 输入控件右侧的X */
    public static final int SMS_CODE_CLEAR_BTN_ID = 160008;
    
    /**工商银行支付说明文本控件ID*/
    public static final int GONGSHANG_FAQ_LABLE_ID=160009;
    /**点击此开通按钮控件*/
    public static final int GONGSHANG_FAQ_LABLE_BUTTON_ID=1600010;

    /**
     * Each call builds a new, uncached tree, using the Activity as the context for every view.
     */
    public RelativeLayout getPayLayout(Activity act){
        /**整个布局 */
        RelativeLayout payLayout =new RelativeLayout(act);
        // The background image is loaded through MyGetPicture from FusionField.mResPath plus the
        // name.
        payLayout.setBackgroundDrawable(MyGetPicture.getDrawablePicture(act, FusionField.mResPath + "a00000bg"));
        /**上部标题布局*/
        RelativeLayout topTitleLayout = (new TopLayout()).getTopLayout(act);
        // The id is set on TopLayout's view here so that the ScrollView's BELOW rule can reference
        // it.
        topTitleLayout.setId(TOP_TITLE_LAYOUT_ID);
        RelativeLayout.LayoutParams topTitleLayoutLp = new RelativeLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        // ALIGN_PARENT_TOP with TRUE pins the title bar to the screen's top edge.
        topTitleLayoutLp.addRule(RelativeLayout.ALIGN_PARENT_TOP,RelativeLayout.TRUE);
        payLayout.addView(topTitleLayout,topTitleLayoutLp);

        ScrollView scrollView = new ScrollView(act);
        scrollView.setId(SCROLL_VIEW_ID);
        RelativeLayout.LayoutParams scrollViewLp = new RelativeLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
        // BELOW the title with MATCH_PARENT height makes the scroll area fill all the screen
        // height under the title bar.
        scrollViewLp.addRule(RelativeLayout.BELOW,TOP_TITLE_LAYOUT_ID);
        payLayout.addView(scrollView,scrollViewLp);
        // A ScrollView takes only one direct child, so all content goes into this inner
        // RelativeLayout, whose children reference each other by id.
        RelativeLayout innerLayout = new RelativeLayout(act);
        scrollView.addView(innerLayout,new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT));

        
        /**1) ----------------------------------------上部文本布局  begin----------------------------------------*/
        TextView smsSendView = new TextView(act);
        smsSendView.setId(TOP_TEXT_LAYOUT_ID);
        smsSendView.setGravity(Gravity.CENTER_VERTICAL);
        // setText stores the literal %1$s token as text; nothing in this method puts a phone
        // number into it.
        smsSendView.setText(
             "已向手机"+"%1$"+"s"+
             "发送短信验证码，请输入您收到的验证码以完成身份验证"                                 
        );
        smsSendView.setTextColor(0xff404040);
        smsSendView.setTextSize(12);
        // Fixed height of 66 pixels with 10-pixel margins on the left, top and right. The input
        // row and the pay button copy this view's left and right edges.
        RelativeLayout.LayoutParams smsSendLp = new RelativeLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,66);
        smsSendLp.leftMargin = 10;
        smsSendLp.topMargin = 10;
        smsSendLp.rightMargin = 10;
        innerLayout.addView(smsSendView,smsSendLp);
        /**--------------------------------------上部文本布局 end---------------------------------------*/
        
        /**2)------------------------------------中间短信验证码布局 begin--------------------------------*/
        /*
         * 
         * 输入短信验证码布局
         * 
         */
        RelativeLayout middleSmsInputLayout = new RelativeLayout(act);
        middleSmsInputLayout.setId(MIDDLE_SMS_INPUT_LAYOUT_ID);
        RelativeLayout.LayoutParams middleSmsInputLp = new RelativeLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        // ALIGN_LEFT and ALIGN_RIGHT give the row the message text's width, which is 320 - 10 - 10
        // = 300 pixels on a 320-pixel-wide screen.
        middleSmsInputLp.addRule(RelativeLayout.ALIGN_LEFT,TOP_TEXT_LAYOUT_ID);
        middleSmsInputLp.addRule(RelativeLayout.ALIGN_RIGHT,TOP_TEXT_LAYOUT_ID);
        middleSmsInputLp.topMargin=10;
        middleSmsInputLp.addRule(RelativeLayout.BELOW,TOP_TEXT_LAYOUT_ID);
        innerLayout.addView(middleSmsInputLayout,middleSmsInputLp);
        // CommonUtils builds the input with a LengthFilter of 6 (at most six characters), a
        // numeric input type, the hint, ids for the field and its clear button, and a background
        // image name.
        View edit=CommonUtils.getInputEditText(act, new InputFilter[] { new InputFilter.LengthFilter(6)},
                MIDDLE_SMS_INPUT_EDITTEXT_ID, SMS_CODE_CLEAR_BTN_ID,
                InputType.TYPE_CLASS_NUMBER, "输入验证码", null, "a00000single_input_bg_img");
        // The field is half the screen width minus 16 and sits at the row's left edge: on a
        // 320-pixel screen that is 160 - 16 = 144 pixels.
        middleSmsInputLayout.addView(
        		edit,
        		new RelativeLayout.LayoutParams(FusionField.mScreenWidth/2-16,LayoutParams.FILL_PARENT)
        );
        Button getSmsButton = new Button(act);
        getSmsButton.setId(MIDDLE_GET_SMS_BTN_ID);
        getSmsButton.setText("获取短信验证码");
        getSmsButton.setTextSize(12);
        // Text colors come from MySelector.createColorStateList, with white in the first three
        // slots and grey 0xffa6a6a6 in the last.
        getSmsButton.setTextColor(MySelector.createColorStateList(0xffffffff, 0xffffffff, 0xffffffff,0xffa6a6a6));
        
        StateListDrawable getSmsdp=MySelector.newSelector(
        		act, 
        		MyGetPicture.getDrawablePicture(act, FusionField.mResPath + "a00000bottom"),
        		MyGetPicture.getDrawablePicture(act, FusionField.mResPath + "a00000bottom_press"),
        		null,
        		MyGetPicture.getDrawablePicture(act, FusionField.mResPath + "a00000bottom_grey")
        		);
        getSmsButton.setBackgroundDrawable(MyGetPicture.getDrawablePicture(act, FusionField.mResPath + "a00000bottom_grey"));
        // The button is half the screen width minus 20, right-aligned: 140 pixels on a 320-pixel
        // screen, leaving 300 - 144 - 140 = 16 pixels between field and button.
        RelativeLayout.LayoutParams getSmsButtonLp = new RelativeLayout.LayoutParams(
        		FusionField.mScreenWidth/2-20,
                LayoutParams.FILL_PARENT);
        getSmsButtonLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        middleSmsInputLayout.addView(getSmsButton,getSmsButtonLp);
        /**--------------------------------中间短信验证码布局 end--------------------------*/        
        
        /**3)------------------------------下部支付按钮布局  begin---------------------------*/
        Button payButton = new Button(act);
        // The note below anchors to this id with BELOW, ALIGN_LEFT and ALIGN_RIGHT.
        payButton.setId(BOTTOM_PAY_BTN_ID);
        payButton.setText("确定支付");
        payButton.setTextSize(14);
        payButton.setTextColor(MySelector.createColorStateList(0xffffffff, 0xffffffff, 0xffffffff,0xffa6a6a6));
        // MySelector builds the state list from the bottom, bottom_press and bottom_grey images,
        // with null in the third slot.
        StateListDrawable payButtondp=MySelector.newSelector(
        		act, 
        		MyGetPicture.getDrawablePicture(act, FusionField.mResPath + "a00000bottom"),
        		MyGetPicture.getDrawablePicture(act, FusionField.mResPath + "a00000bottom_press"),
        		null, 
        		MyGetPicture.getDrawablePicture(act, FusionField.mResPath + "a00000bottom_grey")
        );
        // The state list becomes the button's background, so its look follows the button's state.
        payButton.setBackgroundDrawable(payButtondp);
        RelativeLayout.LayoutParams payButtonLp = new RelativeLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        // The button takes the message text's left and right edges and sits 22 pixels under the
        // input row.
        payButtonLp.addRule(RelativeLayout.ALIGN_LEFT,TOP_TEXT_LAYOUT_ID);
        payButtonLp.addRule(RelativeLayout.ALIGN_RIGHT,TOP_TEXT_LAYOUT_ID);
        payButtonLp.topMargin=22;
        payButtonLp.addRule(RelativeLayout.BELOW,MIDDLE_SMS_INPUT_LAYOUT_ID);
        innerLayout.addView(payButton,payButtonLp);
        
        /**----------------------------下部支付按钮布局  end-----------------*/
        
        
        /**4)--------------------------------工行提示布局 begin-------------*/
        TextView gongShangFaQLable = new TextView(act);
        gongShangFaQLable.setId(GONGSHANG_FAQ_LABLE_ID);
        gongShangFaQLable.setGravity(Gravity.CENTER_VERTICAL);
        gongShangFaQLable.setText("注：首次支付请确认已开通工银E支付，如果未开通");
        gongShangFaQLable.setTextColor(0xff404040);
        gongShangFaQLable.setTextSize(12);
        RelativeLayout.LayoutParams gongShangFaQLableLp = new RelativeLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        smsSendLp.leftMargin = 16;
        smsSendLp.topMargin = 10;
        smsSendLp.rightMargin = 16;
        // The note copies the pay button's left and right edges and sits directly under it.
        gongShangFaQLableLp.addRule(RelativeLayout.BELOW,BOTTOM_PAY_BTN_ID);
        gongShangFaQLableLp.addRule(RelativeLayout.ALIGN_LEFT,BOTTOM_PAY_BTN_ID);
        gongShangFaQLableLp.addRule(RelativeLayout.ALIGN_RIGHT,BOTTOM_PAY_BTN_ID);
        innerLayout.addView(gongShangFaQLable,gongShangFaQLableLp);
        //点击此处开通按钮
        TextView clickToOpen = new TextView(act);
        // Link-colored (0xff6699cc) plain TextView with no listener set here, so any click
        // handling has to be attached through this id.
        clickToOpen.setId(GONGSHANG_FAQ_LABLE_BUTTON_ID);
        clickToOpen.setGravity(Gravity.CENTER_VERTICAL);
        clickToOpen.setText("点此开通");
        clickToOpen.setTextColor(0xff6699cc);
        clickToOpen.setTextSize(12);
        RelativeLayout.LayoutParams clickToOpenLp = new RelativeLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        // The link text goes on its own line under the note, at the note's width.
        clickToOpenLp.addRule(RelativeLayout.BELOW,GONGSHANG_FAQ_LABLE_ID);
        clickToOpenLp.addRule(RelativeLayout.ALIGN_LEFT,GONGSHANG_FAQ_LABLE_ID);
        clickToOpenLp.addRule(RelativeLayout.ALIGN_RIGHT,GONGSHANG_FAQ_LABLE_ID);
        innerLayout.addView(clickToOpen,clickToOpenLp);
        /**------------------------------------工行提示布局 end------------------*/
        return payLayout;
    }
}
