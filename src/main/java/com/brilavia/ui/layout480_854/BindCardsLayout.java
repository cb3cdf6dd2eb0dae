/*
 * Builds the bound-bank-card screen. A header bar sits at the top and a bottom bar holds two
 * buttons in the same spot. Between them, a ScrollView contains an empty vertical LinearLayout
 * (BIND_CARDS_LIST_LAYOUT_ID) for callers to fill with card rows. A no-cards hint covers the same
 * middle area as the ScrollView and starts hidden, as does the add-new-card button. Callers switch
 * between the list and the empty state by toggling visibility through the public ID constants.
 */
package com.brilavia.ui.layout480_854;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.StateListDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.brilavia.tools.FusionField;
import com.brilavia.ui.MyGetPicture;
import com.brilavia.ui.MySelector;

public class BindCardsLayout {
    public static final int TOP_TITLE_LAYOUT_ID = 100000;
    public static final int SCROLL_VIEW_ID = 100001;
    public static final int BIND_CARDS_LIST_LAYOUT_ID = 100002;
    public static final int BOTTOM_SURE_DELETE_BTN = 100003;
    public static final int BOTTOM_USE_NEW_CARD_BTN = 100004;
    public static final int BOTTOM_BTNS_LAYOUT_ID = 100005;
    public static final int MIDDLE_CONTENT_NO_BIND_CARDS_TEXT = 100006;

    public View getBindCardsLayout(Activity activity) {
        RelativeLayout bindCardsLayout = new RelativeLayout(activity);
        bindCardsLayout.setBackgroundDrawable(MyGetPicture.getDrawablePicture(activity, FusionField.mResPath + "a00000bg"));

        //标题的layout
        TopLayout topLayout = new TopLayout();
        RelativeLayout topTitleLayout = topLayout.getTopLayout(activity);
        // The header is given a new ID so the scroll area and the hint text can be placed BELOW
        // it.
        topTitleLayout.setId(TOP_TITLE_LAYOUT_ID);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        bindCardsLayout.addView(topTitleLayout, lp);

        //添加新卡或删除绑定卡的按钮布局
        RelativeLayout bottom_btns_layout = new RelativeLayout(activity);
        bottom_btns_layout.setId(BOTTOM_BTNS_LAYOUT_ID);
        // The 16 px horizontal margins inset both buttons from the screen edges, and the 20 px
        // bottom margin lifts the bar off the bottom edge.
        lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = 16;
        lp.rightMargin = 16;
        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        lp.bottomMargin = 20;
        bindCardsLayout.addView(bottom_btns_layout, lp);

        //使用新卡的按钮
        Button useNewCardBtn = new Button(activity);
        useNewCardBtn.setId(BOTTOM_USE_NEW_CARD_BTN);
        useNewCardBtn.setText("添加新银行卡");
        useNewCardBtn.setTextSize(22);
        // One ColorStateList is built and reused for both buttons. Three of its slots are white
        // and the last is grey 0xFFA6A6A6.
        ColorStateList colors = MySelector.createColorStateList(Color.WHITE, Color.WHITE, Color.WHITE, 0xFFA6A6A6);
        useNewCardBtn.setTextColor(colors);
        // The background combines the bottom, bottom_press and bottom_grey images, with the third
        // slot null. This one StateListDrawable instance is then given to both buttons.
        StateListDrawable stateDraw = MySelector.newSelector(activity,
                MyGetPicture.getDrawablePicture(activity, FusionField.mResPath + "a00000bottom"),
                MyGetPicture.getDrawablePicture(activity, FusionField.mResPath + "a00000bottom_press"),
                null,
                MyGetPicture.getDrawablePicture(activity, FusionField.mResPath + "a00000bottom_grey"));
        useNewCardBtn.setBackgroundDrawable(stateDraw);
        // Both buttons receive this same params object with no position rules, so they occupy the
        // same spot in the bar. The bar's wrap-content height follows the content.
        RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // This button is set to GONE right after being added, so by default only the delete button
        // shows in the bar.
        bottom_btns_layout.addView(useNewCardBtn, rl);
        //默认隐藏
        useNewCardBtn.setVisibility(View.GONE);

        //删除绑定卡的按钮
        Button btn_select_remove_card = new Button(activity);
        btn_select_remove_card.setId(BOTTOM_SURE_DELETE_BTN);
        btn_select_remove_card.setText("删除绑定卡");
        btn_select_remove_card.setTextSize(22);
        btn_select_remove_card.setTextColor(colors);
        btn_select_remove_card.setBackgroundDrawable(stateDraw);
        // The same rl instance is passed to both buttons. Changing its fields afterwards would
        // affect both buttons.
        bottom_btns_layout.addView(btn_select_remove_card, rl);


        //装载卡列表的滚动区域
        ScrollView scrollView = new ScrollView(activity);
        scrollView.setId(SCROLL_VIEW_ID);
        // FILL_PARENT height, placed BELOW the header and ABOVE the bottom bar, makes the scroll
        // area span the space between them, minus a 20 px gap above the bar.
        lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
        lp.addRule(RelativeLayout.BELOW, TOP_TITLE_LAYOUT_ID);
        lp.addRule(RelativeLayout.ABOVE, BOTTOM_BTNS_LAYOUT_ID);
        lp.bottomMargin = 20;
        bindCardsLayout.addView(scrollView, lp);

        //装载卡区域的容器布局
        RelativeLayout container = new RelativeLayout(activity);
        // The ScrollView takes only one direct child, so the list is placed inside this container
        // rather than directly in the ScrollView.
        scrollView.addView(container, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT));

        //装载卡列表的线性布局
        LinearLayout bindCardsListLayout = new LinearLayout(activity);
        // Callers look this layout up by its ID to add card rows; it starts with no children.
        bindCardsListLayout.setId(BIND_CARDS_LIST_LAYOUT_ID);
        bindCardsListLayout.setOrientation(LinearLayout.VERTICAL);
        rl = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
        container.addView(bindCardsListLayout, rl);

        //没有绑定银行卡的提示
        TextView noBindCardsText = new TextView(activity);
        noBindCardsText.setId(MIDDLE_CONTENT_NO_BIND_CARDS_TEXT);
        noBindCardsText.setText("无绑定银行卡，请添加新银行卡！");
        noBindCardsText.setTextSize(18);
        noBindCardsText.setTextColor(0xFF7F7F7F);
        noBindCardsText.setGravity(Gravity.CENTER);
        // The hint uses the same rules and margin as the scroll area, so it covers exactly the
        // list region. CENTER gravity places its text in the middle of that region.
        lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
        lp.addRule(RelativeLayout.BELOW, TOP_TITLE_LAYOUT_ID);
        lp.addRule(RelativeLayout.ABOVE, BOTTOM_BTNS_LAYOUT_ID);
        lp.bottomMargin = 20;
        // The hint is added after the ScrollView, so when both are visible it is drawn on top of
        // the list.
        bindCardsLayout.addView(noBindCardsText, lp);
        //默认隐藏
        noBindCardsText.setVisibility(View.GONE);

        return bindCardsLayout;
    }
}
