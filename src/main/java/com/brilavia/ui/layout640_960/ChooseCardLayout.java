/*
 * Builds a card-choosing screen with a credit tab and a debit tab above a scrolling list of banks,
 * one clickable row per BankInfo. getChooseCardLayout stores the caller's ClickListener in a
 * field, fills a credit list and a debit list from the two ArrayLists, and stacks both lists in
 * the same scroll content. The credit list is hidden and the debit list is shown. Each row's click
 * goes to BankCardClickListener2, which gets this builder, the row and its BankInfo, and the
 * static getClickListener exposes the stored listener.
 */
package com.brilavia.ui.layout640_960;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.brilavia.bean.BankInfo;
import com.brilavia.tools.FusionField;
import com.brilavia.tools.log.LogUtil;
import com.brilavia.ui.MyGetPicture;

import java.util.ArrayList;

import unnamed.BankCardClickListener2;

/**
 * Unlike a stateless builder, it keeps the listener from the last getChooseCardLayout call, so one
 * instance should back one built screen.
 */
public class ChooseCardLayout {
    /**
     * View IDs in the 1300xx range; the tab and scroll rules resolve against them within the outer
     * layout.
     */
    public static final int TOP_TAB_BTNS_LAYOUT_ID = 130001;
    public static final int TOP_TAB_CREDIT_BTN_ID = 130002;
    public static final int TOP_TAB_DEBIT_BTN_ID = 130003;

    public static final int TOP_TITLE_LAYOUT = 130000;
    public static final int SCROLLVIEW_ID = 130004;
    public static final int CREDIT_CARD_LIST_LAYOUT_ID = 130005;
    public static final int DEBIT_CARD_LIST_LAYOUT_ID = 130006;

    /**
     * Null until getChooseCardLayout runs; each later call replaces it.
     */
    private ClickListener clickListener;

    /**
     * Both lists must be non-null, since size() is called on each; an empty list still adds an
     * empty, row-less list layout.
     */
    public RelativeLayout getChooseCardLayout(Activity act, ArrayList<BankInfo> creditCard,
            ArrayList<BankInfo> debitCard, ClickListener mClickListener) {
        clickListener = mClickListener;
        RelativeLayout outer = new RelativeLayout(act);
        outer.setBackgroundDrawable(MyGetPicture.getDrawablePicture(act, FusionField.mResPath
                + "a00000bg"));
        // Not used for the title; it gives each bank row a fixed 96 px height and full width.
        RelativeLayout.LayoutParams titleLayParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.FILL_PARENT, 96);
        RelativeLayout titleLayout = new TopLayout().getTopLayout(act);
        titleLayout.setId(ChooseCardLayout.TOP_TITLE_LAYOUT);
        outer.addView(titleLayout, new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.FILL_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT));

        LinearLayout topTab = new LinearLayout(act);
        topTab.setId(ChooseCardLayout.TOP_TAB_BTNS_LAYOUT_ID);
        topTab.setOrientation(LinearLayout.HORIZONTAL);
        RelativeLayout.LayoutParams tabParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.FILL_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        tabParams.addRule(RelativeLayout.BELOW, ChooseCardLayout.TOP_TITLE_LAYOUT);
        outer.addView(topTab, tabParams);

        LinearLayout.LayoutParams btnParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        btnParams.weight = 1;
        Button creditCardBtn = new Button(act);
        creditCardBtn.setId(ChooseCardLayout.TOP_TAB_CREDIT_BTN_ID);
        // Only the credit tab drops its default button background here; the debit tab keeps its
        // own.
        creditCardBtn.setBackgroundDrawable(null);
        creditCardBtn.setText("信用卡");
        creditCardBtn.setTextSize(22);
        topTab.addView(creditCardBtn, btnParams);

        btnParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        btnParams.weight = 1;
        Button debitCardBtn = new Button(act);
        debitCardBtn.setId(ChooseCardLayout.TOP_TAB_DEBIT_BTN_ID);
        debitCardBtn.setText("借记卡");
        debitCardBtn.setTextSize(22);
        topTab.addView(debitCardBtn, btnParams);

        ScrollView scrollView = new ScrollView(act);
        scrollView.setId(ChooseCardLayout.SCROLLVIEW_ID);
        RelativeLayout.LayoutParams scrollLayoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.FILL_PARENT,
                RelativeLayout.LayoutParams.FILL_PARENT);
        // The scroll view starts below the tab bar, which itself sits below the title.
        scrollLayoutParams.addRule(RelativeLayout.BELOW, ChooseCardLayout.TOP_TAB_BTNS_LAYOUT_ID);
        outer.addView(scrollView, scrollLayoutParams);
        RelativeLayout scrollViewRelativeLayout = new RelativeLayout(act);
        scrollView.addView(scrollViewRelativeLayout, new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.FILL_PARENT,
                RelativeLayout.LayoutParams.FILL_PARENT));

        // These params objects are shared by every row built below, so changing one after the rows
        // are added changes all of them.
        LinearLayout.LayoutParams param_line = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT, 1);
        // Each logo sits in a 24 x 56 px container, with the 30 px wide image centred by the
        // container's gravity.
        LinearLayout.LayoutParams param_logo = new LinearLayout.LayoutParams(24, 56);
        LinearLayout.LayoutParams param_img = new LinearLayout.LayoutParams(30, LinearLayout.LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams param_bankName = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        param_bankName.leftMargin = 16;

        LinearLayout creditCardLayout = new LinearLayout(act);
        creditCardLayout.setId(CREDIT_CARD_LIST_LAYOUT_ID);
        creditCardLayout.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout.LayoutParams creditCardLayoutParam = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.FILL_PARENT,
                RelativeLayout.LayoutParams.FILL_PARENT);
        // Builds one horizontal row per credit card, in list order.
        if (creditCard.size() > 0) {
            for (int i = 0; i < creditCard.size(); i++) {
                BankInfo bankInfo = creditCard.get(i);
                LinearLayout bankCardLayout = new LinearLayout(act);
                bankCardLayout.setOrientation(LinearLayout.HORIZONTAL);
                bankCardLayout.setPadding(30, 0, 20, 0);
                bankCardLayout.setGravity(Gravity.CENTER_VERTICAL);
                LinearLayout btn_lay = new LinearLayout(act);
                btn_lay.setGravity(Gravity.CENTER);

                ImageView imgView = new ImageView(act);
                // The image name is "bank_" plus the lower-cased bank ID, so getBankId must not
                // return null here.
                Bitmap bitmap = MyGetPicture.getBitmapPicture(act, FusionField.mResPath+ "bank_"+bankInfo.getBankId().toLowerCase());
                // A found image is set and the view is hidden; a missing one is only logged with
                // the bank ID, and the view stays visible but empty.
                if(bitmap!=null){
                	imgView.setImageBitmap(bitmap);
                	imgView.setVisibility(View.GONE);
                }else{
                	LogUtil.d("没有图片的银行对于的Id",bankInfo.getBankId());
                }

                btn_lay.addView(imgView, param_img);
                bankCardLayout.addView(btn_lay, param_logo);
                TextView mTextView = new TextView(act);
                mTextView.setText(bankInfo.getBankName());
                mTextView.setTextSize(20);
                mTextView.setTextColor(-12566464);
                mTextView.setGravity(Gravity.CENTER_VERTICAL);
                bankCardLayout.addView(mTextView, param_bankName);
                setOnClick(bankCardLayout, bankInfo);
                // Adds a separator before every row except the first, so three cards give rows at
                // indexes 0, 1 and 2 but lines only before rows 1 and 2.
                if (i > 0 && i < creditCard.size()) {
                    TextView mSeparaterline = new TextView(act);
                    mSeparaterline.setBackgroundColor(-3158065);
                    creditCardLayout.addView(mSeparaterline, param_line);
                }
                // Rows are added through the 96 px params; LinearLayout converts params of another
                // type, keeping the width and height.
                creditCardLayout.addView(bankCardLayout, titleLayParams);
            }
        }

        // Both lists fill the same parent with no relative rules, so they overlap, and visibility
        // decides which one shows.
        scrollViewRelativeLayout.addView(creditCardLayout, creditCardLayoutParam);
        creditCardLayout.setVisibility(View.GONE);
        LinearLayout debitCardLayout = new LinearLayout(act);
        debitCardLayout.setId(DEBIT_CARD_LIST_LAYOUT_ID);
        debitCardLayout.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout.LayoutParams debitCardLayoutParam = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.FILL_PARENT,
                RelativeLayout.LayoutParams.FILL_PARENT);

        // Debit rows follow the same pattern, but with no null check on the image.
        if (debitCard.size() > 0) {
            for (int i = 0; i < debitCard.size(); i++) {
                BankInfo bankInfo = debitCard.get(i);
                // No orientation is set, so the row uses LinearLayout's default horizontal
                // orientation, like the credit rows.
                LinearLayout bankCardLayout = new LinearLayout(act);
                bankCardLayout.setPadding(30, 0, 20, 0);
                bankCardLayout.setGravity(Gravity.CENTER_VERTICAL);
                LinearLayout btn_lay = new LinearLayout(act);
                btn_lay.setGravity(Gravity.CENTER);

                ImageView imgView = new ImageView(act);
                Bitmap bitmap = MyGetPicture.getBitmapPicture(act, FusionField.mResPath+ "bank_"+bankInfo.getBankId().toLowerCase());

                // The bitmap is set even when it is null, and the image is always hidden
                // afterwards.
                imgView.setImageBitmap(bitmap);

                imgView.setVisibility(View.GONE);
                btn_lay.addView(imgView, param_img);
                bankCardLayout.addView(btn_lay, param_logo);
                TextView mTextView = new TextView(act);
                mTextView.setText(bankInfo.getBankName());
                mTextView.setTextSize(20);
                mTextView.setTextColor(-12566464);
                mTextView.setGravity(Gravity.CENTER_VERTICAL);
                bankCardLayout.addView(mTextView, param_bankName);
                setOnClick(bankCardLayout, bankInfo);
                if (i > 0 && i < debitCard.size()) {
                    TextView mSeparaterline = new TextView(act);
                    mSeparaterline.setBackgroundColor(-3158065);
                    debitCardLayout.addView(mSeparaterline, param_line);
                }
                debitCardLayout.addView(bankCardLayout, titleLayParams);
            }
        }

        // Left visible, so the debit list is what shows first.
        scrollViewRelativeLayout.addView(debitCardLayout, debitCardLayoutParam);

        return outer;
    }

    /**
     * Each row gets its own listener instance, bound to that row and its BankInfo.
     */
    public void setOnClick(final LinearLayout bankCardLayout, final BankInfo mBankInfo) {
        bankCardLayout.setOnClickListener(new BankCardClickListener2(this,bankCardLayout , mBankInfo));
    }

    /**
     * Static reader for the private listener field; it returns null if getChooseCardLayout has not
     * been called on that instance.
     */
    public static ClickListener getClickListener(ChooseCardLayout chooseCardLayout) {
        return chooseCardLayout.clickListener;
    }

    /**
     * Callback that a caller implements to receive the tapped row and its BankInfo.
     */
    public interface ClickListener {
        void doClick(LinearLayout linearLayout, BankInfo bankInfo);
    }
}
