/*
 * Builds the payment result screen in code. A RelativeLayout with a background image holds the
 * shared TopLayout title bar pinned to the top, and a ScrollView fills the rest of the screen.
 * Inside the scroll content, a block 138 pixels high shows a 60x60 logo with the result message to
 * its right. A confirm button sits 22 pixels below that block, with the same outer edges. Ids are
 * set before sibling rules reference them, and the public constants let holders of the returned
 * tree find the logo, text and button.
 */
package com.brilavia.ui.layout320_480;

import android.app.Activity;
import android.graphics.drawable.StateListDrawable;
import android.view.Gravity;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.brilavia.tools.FusionField;
import com.brilavia.ui.MyGetPicture;
import com.brilavia.ui.MySelector;

public class PayResultLayout {
    /**标题布局控件ID*/
    public static final int TOP_TITLE_LAYOUT_ID = 170001;
    
    /**包含内容的滚动视图控件ID*/
    public static final int SCROLL_VIEW_ID = 170002;
    
    /**中部支付结果显示布局ID*/
    public static final int MIDDLE_PAY_RESULT_LAYOUT_ID = 170003; 
    /**中部支付结果显示布局Logo ID*/
    public static final int MIDDLE_PAY_RESULT_LOGO_ID = 170004; 
    /**中部支付结果显示布局文本显示 ID*/
    public static final int MIDDLE_PAY_RESULT_TEXT_ID = 170005;
    
    /**底部确定按钮ID*/
    public static final int BOTTOM_SURE_BTN_ID = 170006;
	
    /**
     * Each call builds a new, uncached tree, using the Activity as the context for every view.
     */
    public RelativeLayout getPayResultLayout(Activity act){

        /**整个布局 */
        RelativeLayout payResultLayout =new RelativeLayout(act);
        payResultLayout.setBackgroundDrawable(MyGetPicture.getDrawablePicture(act, FusionField.mResPath + "a00000bg"));
        /**上部标题布局*/
        RelativeLayout topTitleLayout = (new TopLayout()).getTopLayout(act);
        topTitleLayout.setId(TOP_TITLE_LAYOUT_ID);
        RelativeLayout.LayoutParams topTitleLayoutLp = new RelativeLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        // The scroll view below depends on this view's id.
        topTitleLayoutLp.addRule(RelativeLayout.ALIGN_PARENT_TOP,RelativeLayout.TRUE);
        payResultLayout.addView(topTitleLayout,topTitleLayoutLp);
        
        
        /**1) ----------------------------------------支付结果布局  begin---------------------------*/
        /** 滚动布局*/
        ScrollView scrollView = new ScrollView(act);
        scrollView.setId(SCROLL_VIEW_ID);
        RelativeLayout.LayoutParams svLayoutLp = new RelativeLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
        // BELOW the title id starts the ScrollView under the title bar, and MATCH_PARENT height
        // makes it take the remaining space.
        svLayoutLp.addRule(RelativeLayout.BELOW,TOP_TITLE_LAYOUT_ID);
        payResultLayout.addView(scrollView,svLayoutLp);
        
        /**滚动布局中真正布局对象*/
        RelativeLayout scrollLayout = new RelativeLayout(act);
        // A ScrollView takes a single child, so this RelativeLayout carries all the scrolling
        // content.
        scrollView.addView(scrollLayout,new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT));
        
        RelativeLayout middlePayResultLayout = new RelativeLayout(act);
        middlePayResultLayout.setId(MIDDLE_PAY_RESULT_LAYOUT_ID);
        // Padding of 20 pixels inside plus margins of 16 outside. On a 320-pixel screen the
        // content area is 320 - 32 - 40 = 248 pixels wide.
        middlePayResultLayout.setPadding(20, 0, 20, 0);
        RelativeLayout.LayoutParams mprlLp = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                138);
        mprlLp.leftMargin = 16; 
        mprlLp.rightMargin = 16;
        scrollLayout.addView(middlePayResultLayout,mprlLp);
        
        ImageView logoView = new ImageView(act);
        logoView.setId(MIDDLE_PAY_RESULT_LOGO_ID);
        logoView.setBackgroundDrawable(MyGetPicture.getDrawablePicture(act, FusionField.mResPath + "a00000pay_result_logo_img"));
        RelativeLayout.LayoutParams logoViewLp = new RelativeLayout.LayoutParams(
                60,60);
        // Centered in the 138-pixel block, the 60-pixel logo sits (138 - 60) / 2 = 39 pixels from
        // the block's top and bottom.
        logoViewLp.addRule(RelativeLayout.CENTER_VERTICAL);
        middlePayResultLayout.addView(logoView,logoViewLp);
        
        TextView resultText = new TextView(act);
        resultText.setId(MIDDLE_PAY_RESULT_TEXT_ID);
        // setText stores the literal %1$s token as text; nothing in this method puts an amount
        // into it.
        resultText.setText(
                "您已经成功支付"+"%1$"+"s"+
                "感谢您使用快钱支付"                                 
           );
        resultText.setTextSize(16);
        // CENTER_VERTICAL gravity centers the wrapped lines within the block's full 138-pixel
        // height, so they line up with the centered logo.
        resultText.setGravity(Gravity.CENTER_VERTICAL);
        resultText.setTextColor(0xff404040);
        RelativeLayout.LayoutParams rtLp = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        // MATCH_PARENT after RIGHT_OF the logo makes the text fill from 12 pixels past the logo to
        // the right padding, which is 248 - 60 - 12 = 176 pixels on a 320-pixel screen.
        rtLp.addRule(RelativeLayout.RIGHT_OF,MIDDLE_PAY_RESULT_LOGO_ID);
        rtLp.leftMargin = 12;
        middlePayResultLayout.addView(resultText,rtLp);
        
        /**----------------------------下部成功确定按钮布局  begin---------*/
        Button sureButton = new Button(act);
        sureButton.setId(BOTTOM_SURE_BTN_ID);
        sureButton.setText("确定");
        sureButton.setTextSize(20);
        sureButton.setTextColor(MySelector.createColorStateList(0xffffffff,0xffffffff,0xffffffff,0xffa6a6a6));
        StateListDrawable sureButtondp=MySelector.newSelector(act,
        		MyGetPicture.getDrawablePicture(act, FusionField.mResPath + "a00000bottom"),
        		MyGetPicture.getDrawablePicture(act, FusionField.mResPath + "a00000bottom_press"),
        		null, 
        		MyGetPicture.getDrawablePicture(act, FusionField.mResPath + "a00000bottom_grey")
          );
        sureButton.setBackgroundDrawable(sureButtondp);
        RelativeLayout.LayoutParams sureButtonLp = new RelativeLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        // Copies the result block's margin edges, not its padded content edges, so the button is
        // 320 - 32 = 288 pixels wide on a 320-pixel screen.
        sureButtonLp.addRule(RelativeLayout.ALIGN_LEFT,MIDDLE_PAY_RESULT_LAYOUT_ID);
        sureButtonLp.addRule(RelativeLayout.ALIGN_RIGHT,MIDDLE_PAY_RESULT_LAYOUT_ID);
        sureButtonLp.addRule(RelativeLayout.BELOW,MIDDLE_PAY_RESULT_LAYOUT_ID);
        // The 22-pixel gap under the result block matches the gap above the pay button on the
        // payment screen.
        sureButtonLp.topMargin = 22;
        scrollLayout.addView(sureButton,sureButtonLp);
        
        /**----------------------------下部成功确定按钮布局  end-------------*/
        return payResultLayout;
    }
}
