/*
 * Builds the bound-card list screen as one RelativeLayout. The title layout sits at the top, and a
 * bottom bar holds two full-width buttons in the same spot. Between them is a ScrollView wrapping
 * an empty vertical LinearLayout for card rows. A "no cards" text covers the same middle region
 * and starts hidden, as does the add-card button, so the screen opens showing the delete button
 * and the scroll area. The public ids let a caller find these views and switch which ones are
 * visible.
 */
package com.brilavia.ui.layout600_1024;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.ScrollView;
import android.widget.TextView;

import com.brilavia.tools.FusionField;
import com.brilavia.ui.MyGetPicture;
import com.brilavia.ui.MySelector;

/**
 * <p>
 * <br>Description: 绑定银行卡列表页Layout
 * </p>
 */
public class BindCardsLayout {

    public static final int TOP_TITLE_LAYOUT_ID = 100000;
    public static final int SCROLL_VIEW_ID = 100001;
    public static final int BIND_CARDS_LIST_LAYOUT_ID = 100002;
    public static final int BOTTOM_SURE_DELETE_BTN = 100003;
    public static final int BOTTOM_USE_NEW_CARD_BTN = 100004;
    public static final int BOTTOM_BTNS_LAYOUT_ID = 100005;
    public static final int MIDDLE_CONTENT_NO_BIND_CARDS_TEXT = 100006;

    /**
     * The root is returned typed as View, so a caller that needs RelativeLayout methods has to
     * cast it.
     */
    public View getBindCardsLayout(Activity context) {
        RelativeLayout bindCardLayout = new RelativeLayout(context);

        //背景设置 
        Drawable a00000bg = MyGetPicture.getDrawablePicture(context, FusionField.mResPath + "a00000bg");
        bindCardLayout.setBackgroundDrawable(a00000bg);

        TopLayout topTitleView = new TopLayout();
        RelativeLayout topLayout = topTitleView.getTopLayout(context);
        topLayout.setId(TOP_TITLE_LAYOUT_ID);

        // WRAP_CONTENT lets the title layout's own size decide how tall the top bar is.
        LayoutParams topLayoutParams = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);

        topLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);

        bindCardLayout.addView(topLayout, topLayoutParams);

        //最下方显示两个按钮的layout
        RelativeLayout bottomButtonLayout = new RelativeLayout(context);
        bottomButtonLayout.setId(BOTTOM_BTNS_LAYOUT_ID);

        LayoutParams bottomButtonLayoutParams = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);

        bottomButtonLayoutParams.leftMargin = 16;
        bottomButtonLayoutParams.rightMargin = 16;
        // Pinned to the bottom edge, with 16-pixel side margins and a 20-pixel gap below.
        bottomButtonLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        bottomButtonLayoutParams.bottomMargin = 20;
        bindCardLayout.addView(bottomButtonLayout, bottomButtonLayoutParams);

//绑定卡按钮
        Button bottomUseNewBtn = new Button(context);
        bottomUseNewBtn.setId(BOTTOM_USE_NEW_CARD_BTN);
        bottomUseNewBtn.setText("添加新银行卡");
        bottomUseNewBtn.setTextSize(22);

        // White for the first three states and grey 0xFFA6A6A6 for the fourth; the same object is
        // set on both bottom buttons.
        ColorStateList colorList = MySelector.createColorStateList(Color.WHITE, Color.WHITE, Color.WHITE, 0xFFA6A6A6);
        bottomUseNewBtn.setTextColor(colorList);

        Drawable btn_drawable = MyGetPicture.getDrawablePicture(context, FusionField.mResPath + "a00000bottom");
        Drawable btn_drawable_select = MyGetPicture.getDrawablePicture(context, FusionField.mResPath + "a00000bottom_press");
        Drawable btn_drawable_disenable = MyGetPicture.getDrawablePicture(context, FusionField.mResPath + "a00000bottom_grey");

        // Takes the normal, press and grey images, with nothing in the fourth slot; both bottom
        // buttons are given this one draw1 object.
        StateListDrawable draw1 = MySelector.newSelector(context, btn_drawable, btn_drawable_select, null, btn_drawable_disenable);
        bottomUseNewBtn.setBackgroundDrawable(draw1);

        // Both buttons are added with this same params object, so they occupy the same spot in the
        // bottom bar, and only visibility decides which one shows.
        LayoutParams bottomBtnParams = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
        bottomButtonLayout.addView(bottomUseNewBtn, bottomBtnParams);
        // Hidden at start, so the delete button added next is the one visible when the layout is
        // returned.
        bottomUseNewBtn.setVisibility(View.GONE);

//删除绑定卡按钮      
        Button bottomSureDeleteBtn = new Button(context);
        bottomSureDeleteBtn.setId(BOTTOM_SURE_DELETE_BTN);
        bottomSureDeleteBtn.setText("删除绑定卡");
        bottomSureDeleteBtn.setTextSize(22);
        bottomSureDeleteBtn.setTextColor(colorList);

        bottomSureDeleteBtn.setBackgroundDrawable(draw1);
        bottomButtonLayout.addView(bottomSureDeleteBtn, bottomBtnParams);

        //中间ScrollView中是绑卡列表的layout  
        ScrollView bindCardsListScrollView = new ScrollView(context);
        bindCardsListScrollView.setId(SCROLL_VIEW_ID);
        LayoutParams bindCardsListScrollViewParams = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
        // BELOW the title and ABOVE the bottom bar, with FILL_PARENT height, confines the list to
        // the space between them; the 20-pixel bottom margin keeps a gap above the buttons.
        bindCardsListScrollViewParams.addRule(RelativeLayout.BELOW, TOP_TITLE_LAYOUT_ID);
        bindCardsListScrollViewParams.addRule(RelativeLayout.ABOVE, BOTTOM_BTNS_LAYOUT_ID);
        bindCardsListScrollViewParams.bottomMargin = 20;
        bindCardLayout.addView(bindCardsListScrollView, bindCardsListScrollViewParams);

        RelativeLayout bindCardsListScrollViewLayout = new RelativeLayout(context);
        LayoutParams bindCardsListScrollViewLayoutParams = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
        bindCardsListScrollView.addView(bindCardsListScrollViewLayout, bindCardsListScrollViewLayoutParams);

        //里面是纵向排列的绑卡列表layout
        LinearLayout bindCardsListLayout = new LinearLayout(context);
        // Has no children when returned; rows added to this vertical layout, found through its id,
        // make the scroll content grow.
        bindCardsListLayout.setId(BIND_CARDS_LIST_LAYOUT_ID);
        bindCardsListLayout.setOrientation(LinearLayout.VERTICAL);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
        bindCardsListScrollViewLayout.addView(bindCardsListLayout, layoutParams);

        //显示没有绑定卡的文本TextView
        TextView noBindCardsText = new TextView(context);
        noBindCardsText.setId(MIDDLE_CONTENT_NO_BIND_CARDS_TEXT);
        noBindCardsText.setText("无绑定银行卡，请添加新银行卡！");
        noBindCardsText.setTextSize(22);
        noBindCardsText.setTextColor(0xFF7F7F7F);
        noBindCardsText.setGravity(Gravity.CENTER);

        LayoutParams lp = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
        // Uses the same rules and margin as the scroll view, so when shown it covers the same
        // region; if both were visible they would overlap.
        lp.addRule(RelativeLayout.BELOW, TOP_TITLE_LAYOUT_ID);
        lp.addRule(RelativeLayout.ABOVE, BOTTOM_BTNS_LAYOUT_ID);
        lp.bottomMargin = 20;
        bindCardLayout.addView(noBindCardsText, lp);
        noBindCardsText.setVisibility(View.GONE);

        return bindCardLayout;
    }
}
