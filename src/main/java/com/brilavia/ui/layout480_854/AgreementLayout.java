/*
 * Builds the full-screen payment agreement page. A header bar from TopLayout is pinned to the top,
 * a fixed-height title sits below it, and a ScrollView fills the rest to hold the long agreement
 * text from StringClass.pay_agreement. The views are stacked vertically by RelativeLayout BELOW
 * rules that refer to the public ID constants. Callers can use the same constants to find each
 * view.
 */
package com.brilavia.ui.layout480_854;

import android.app.Activity;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.brilavia.tools.FusionField;
import com.brilavia.ui.MyGetPicture;
import com.brilavia.ui.StringClass;

public class AgreementLayout {
    public static final int TOP_TITLE_LAYOUT_ID = 200001;
    public static final int SCROLL_VIEW_ID = 200002;
    public static final int MIDDLE_AGREEMENT_TEXT_ID = 200003;
    public static final int AGREEMENT_TITLE_ID = 200004;

    public RelativeLayout getArrgementLayout(Activity activity) {
        RelativeLayout arrgementLayout = new RelativeLayout(activity);
        arrgementLayout.setBackgroundDrawable(MyGetPicture.getDrawablePicture(activity, FusionField.mResPath + "a00000bg"));
        //顶部标题layout获得并加入
        TopLayout topLayout = new TopLayout();
        RelativeLayout topTitleLayout = topLayout.getTopLayout(activity);
        // The header's ID is replaced here so the title's BELOW rule can refer to it; any ID the
        // header had before is overwritten.
        topTitleLayout.setId(TOP_TITLE_LAYOUT_ID);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        arrgementLayout.addView(topTitleLayout, lp);

        //快捷支付协议标识
        TextView agreement_title = new TextView(activity);
        agreement_title.setId(AGREEMENT_TITLE_ID);
        agreement_title.setText("快捷支付协议");
        agreement_title.setTextSize(24);
        agreement_title.setTextColor(0xFF404040);
        agreement_title.setGravity(Gravity.CENTER);
        // The title height is a fixed 80 px and does not scale with the screen. Its text size of
        // 24 is in scaled pixels.
        lp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.FILL_PARENT, 80);
        lp.addRule(RelativeLayout.BELOW, TOP_TITLE_LAYOUT_ID);
        arrgementLayout.addView(agreement_title, lp);

        //可滚动的协议页
        ScrollView agreementScrollView = new ScrollView(activity);
        agreementScrollView.setId(SCROLL_VIEW_ID);
        lp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
        // FILL_PARENT height combined with BELOW gives the scroll area all the space from under
        // the title down to the bottom of the page.
        lp.addRule(RelativeLayout.BELOW, AGREEMENT_TITLE_ID);
        arrgementLayout.addView(agreementScrollView, lp);

        // A ScrollView accepts only one direct child, so any further views in the scrolling part
        // must go inside this layout.
        RelativeLayout scrollViewLayout = new RelativeLayout(activity);
        lp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
        agreementScrollView.addView(scrollViewLayout, lp);

        //具体协议的TextView
        TextView agreementTextView = new TextView(activity);
        agreementTextView.setId(MIDDLE_AGREEMENT_TEXT_ID);
        // The wording comes from the shared StringClass holder, not from Android resources, so
        // changes to the agreement text are made there.
        agreementTextView.setText(StringClass.pay_agreement);
        agreementTextView.setTextSize(18);
        // Only horizontal padding of 16 px is set; the text has no top or bottom padding.
        agreementTextView.setPadding(16, 0, 16, 0);
        agreementTextView.setGravity(Gravity.CENTER_VERTICAL);
        agreementTextView.setTextColor(0xFF404040);
        lp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
        scrollViewLayout.addView(agreementTextView, lp);

        return arrgementLayout;
    }

}
