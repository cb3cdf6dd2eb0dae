/*
 * Builds, entirely in code, a collapsible order-summary panel inside one RelativeLayout. It holds
 * a compact block with the product name and price, a hidden detail block of label/value rows, and
 * a down-arrow button, all anchored to the panel's bottom edge. getOrderInfoLayout creates new
 * views on every call, fills them with fixed sample text, and returns the root; nothing is kept in
 * fields. Each child gets one of the public ID constants, so code holding the root can find views
 * with findViewById, replace their text, or switch the detail block between GONE and VISIBLE. The
 * position rules inside also refer to these IDs, so each must stay unique within its parent.
 */
package com.brilavia.ui.layout720_1280;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brilavia.tools.FusionField;
import com.brilavia.ui.MyGetPicture;

/**
 * 订单信息部分
 */
public class OrderInfoLayout {
    /**
     * 底部订单信息的Layout ID
     */
    public static final int TOP_DEFAULT_ORDER_INFO_LAYOUT_ID = 600000;
    /**
     * 默认显示的商品名称ID
     */
    public static final int TOP_ORDER_INFO_PRUDUCT_NAME_VALUE_ID = 600001;
    /**
     * 默认显示的商品价格ID
     */
    public static final int TOP_ORDER_INFO_PRUDUCT_PRICE_VALUE_ID = 600002;
    /**
     * 点击展开的下箭头
     */
    public static final int TOP_EXPAND_ORDER_INFO_BTN_ID = 600006;
    /**
     * 点击展开后详细交易信息的外层Layout
     */
    public static final int TOP_ALL_ORDER_INFO_LAYOUT_ID = 600004;
    /**
     * 商品名称文字
     */
    public static final int TOP_ALL_ORDER_INFO_PRODUCT_NAME_TEXT_ID = 600007;
    /**
     * 商品价格文字
     */
    public static final int TOP_ALL_ORDER_INFO_PRODUCT_PRICE_TEXT_ID = 600008;
    /**
     * 商户名称文字
     */
    public static final int TOP_ALL_ORDER_INFO_MERCHANT_NAME_TEXT_ID = 600009;
    /**
     * 时间文字
     */
    public static final int TOP_ALL_ORDER_INFO_ORDER_TIME_TEXT_ID = 600010;
    /**
     * 订单号文字
     */
    public static final int TOP_ALL_ORDER_INFO_ORDER_NUM_TEXT_ID = 600011;

    /**
     * 商品名称值
     */
    public static final int TOP_ALL_ORDER_INFO_PRODUCT_NAME_VALUE_ID = 600014;
    /**
     * 商品价格值
     */
    public static final int TOP_ALL_ORDER_INFO_PRODUCT_PRICE_VALUE_ID = 600013;
    /**
     * 商户名称值
     */
    public static final int TOP_ALL_ORDER_INFO_MERCHANT_NAME_VALUE_ID = 600015;
    /**
     * 时间值
     */
    public static final int TOP_ALL_ORDER_INFO_ORDER_TIME_VALUE_ID = 600016;
    /**
     * 订单号值
     */
    public static final int TOP_ALL_ORDER_INFO_ORDER_NUM_VALUE_ID = 600017;

    /**
     * 获取订单信息的显示Layout
     */
    public View getOrderInfoLayout(Activity activity) {
        // Root container. Its children are placed only by RelativeLayout rules, so the order of
        // the addView calls decides which child paints over which (later ones draw on top), not
        // where each one sits.
        RelativeLayout rootLayout = new RelativeLayout(activity);
        // Opaque fill (alpha byte 0xff) behind both blocks and the arrow, so the panel hides
        // whatever lies beneath it.
        rootLayout.setBackgroundColor(0xfffef6e6);// 外层Layout背景
        /*
         * 下面开始第一块默认显示的商品信息和展开和点击区域
         */
        RelativeLayout defaultLayout = new RelativeLayout(activity);
        // This ID is only for lookup by callers; no position rule in this method refers to the
        // default block.
        defaultLayout.setId(TOP_DEFAULT_ORDER_INFO_LAYOUT_ID);

        TextView defaultProductNameValue = new TextView(activity);
        // The price below uses ALIGN_LEFT and BELOW against this ID, so renumbering the constant
        // would detach the price from the name.
        defaultProductNameValue.setId(TOP_ORDER_INFO_PRUDUCT_NAME_VALUE_ID);
        // Fixed sample text, shown until something replaces it through the ID.
        defaultProductNameValue.setText("HTC野火手机");
        defaultProductNameValue.setTextColor(0xff404040);
        // setTextSize(float) is in scaled pixels, while the LayoutParams margins below are raw
        // pixels. On a denser screen the text grows but the spacing does not.
        defaultProductNameValue.setTextSize(20.0F);
        RelativeLayout.LayoutParams params_default_prd_valuelayout = new RelativeLayout.LayoutParams(
            LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // With no position rule the name sits at the top-left of the default block, 22 px in from
        // the left and 22 px down.
        params_default_prd_valuelayout.topMargin = 22;
        params_default_prd_valuelayout.leftMargin = 22;
        defaultLayout.addView(defaultProductNameValue, params_default_prd_valuelayout);

        TextView defaultProductPriceValue = new TextView(activity);
        defaultProductPriceValue.setId(TOP_ORDER_INFO_PRUDUCT_PRICE_VALUE_ID);
        defaultProductPriceValue.setText("2562.00元");
        // A red distinct from the 0xff404040 grey of the other texts, so the price stands out.
        defaultProductPriceValue.setTextColor(0xffd60017);
        defaultProductPriceValue.setTextSize(20.0F);
        RelativeLayout.LayoutParams params_default_order_price_valuelayout = new RelativeLayout.LayoutParams(
            LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // ALIGN_LEFT puts the price's left edge on the name's, so it gets the same 22-px indent
        // without a leftMargin of its own.
        params_default_order_price_valuelayout.addRule(RelativeLayout.ALIGN_LEFT, TOP_ORDER_INFO_PRUDUCT_NAME_VALUE_ID);
        params_default_order_price_valuelayout.addRule(RelativeLayout.BELOW, TOP_ORDER_INFO_PRUDUCT_NAME_VALUE_ID);
        // Measured from the name's bottom edge: the top of the price lands 16 px below the name.
        params_default_order_price_valuelayout.topMargin = 16;
        defaultLayout.addView(defaultProductPriceValue, params_default_order_price_valuelayout);

        RelativeLayout.LayoutParams params_default_orderinfo = new RelativeLayout.LayoutParams(
            LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Pinned to the bottom of the root. The detail block is pinned the same way, so the two
        // share the bottom-aligned area instead of stacking one above the other.
        params_default_orderinfo.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        rootLayout.addView(defaultLayout, params_default_orderinfo);

        /*
         * 下面开始第二块全部点击展开才显示的详细交易信息区域
         */
        RelativeLayout allInfoLayout = new RelativeLayout(activity);
        // Callers look this block up by ID to toggle its visibility.
        allInfoLayout.setId(TOP_ALL_ORDER_INFO_LAYOUT_ID);
        // GONE rather than INVISIBLE, so the block takes no space at all until something sets it
        // to VISIBLE.
        allInfoLayout.setVisibility(View.GONE);

        TextView productNameText = new TextView(activity);
        // This first label anchors the whole grid. Every other label aligns its left edge to it,
        // and each row sits BELOW the previous row's label.
        productNameText.setId(TOP_ALL_ORDER_INFO_PRODUCT_NAME_TEXT_ID);
        productNameText.setText("商品名称：");
        productNameText.setTextColor(0xff404040);
        productNameText.setTextSize(20.0F);
        RelativeLayout.LayoutParams params_all_orderinfo_name_text = new RelativeLayout.LayoutParams(
            LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The same 22-px offsets as the default name, so the first line of text sits in the same
        // place in both states.
        params_all_orderinfo_name_text.topMargin = 22;
        params_all_orderinfo_name_text.leftMargin = 22;
        allInfoLayout.addView(productNameText, params_all_orderinfo_name_text);

        TextView productNameValue = new TextView(activity);
        productNameValue.setId(TOP_ALL_ORDER_INFO_PRODUCT_NAME_VALUE_ID);
        productNameValue.setText("HTC野火手机");
        productNameValue.setTextColor(0xff404040);
        productNameValue.setTextSize(20.0F);
        RelativeLayout.LayoutParams params_all_orderinfo_name_value = new RelativeLayout.LayoutParams(
            LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Each value goes RIGHT_OF its own label with ALIGN_TOP, so the pair shares a top edge. A
        // long value wraps within the space to the right of its label.
        params_all_orderinfo_name_value.addRule(RelativeLayout.RIGHT_OF, TOP_ALL_ORDER_INFO_PRODUCT_NAME_TEXT_ID);
        params_all_orderinfo_name_value.addRule(RelativeLayout.ALIGN_TOP, TOP_ALL_ORDER_INFO_PRODUCT_NAME_TEXT_ID);
        // 16-px gap between each label and its value. The other value rows repeat this gap.
        params_all_orderinfo_name_value.leftMargin = 16;
        allInfoLayout.addView(productNameValue, params_all_orderinfo_name_value);

        TextView productPriceText = new TextView(activity);
        productPriceText.setId(TOP_ALL_ORDER_INFO_PRODUCT_PRICE_TEXT_ID);
        productPriceText.setText("商品价格：");
        productPriceText.setTextColor(0xff404040);
        productPriceText.setTextSize(20.0F);
        RelativeLayout.LayoutParams params_all_orderinfo_product_price_text = new RelativeLayout.LayoutParams(
            LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params_all_orderinfo_product_price_text.topMargin = 16;
        // Rows stack by label only. Each label sits 16 px below the previous label, and its left
        // edge comes from the first label.
        params_all_orderinfo_product_price_text.addRule(RelativeLayout.ALIGN_LEFT, TOP_ALL_ORDER_INFO_PRODUCT_NAME_TEXT_ID);
        params_all_orderinfo_product_price_text.addRule(RelativeLayout.BELOW, TOP_ALL_ORDER_INFO_PRODUCT_NAME_TEXT_ID);
        allInfoLayout.addView(productPriceText, params_all_orderinfo_product_price_text);

        TextView productPriceValue = new TextView(activity);
        productPriceValue.setId(TOP_ALL_ORDER_INFO_PRODUCT_PRICE_VALUE_ID);
        productPriceValue.setText("2562.00元");
        // The same red as the price in the default block, so the price looks the same whether
        // collapsed or expanded.
        productPriceValue.setTextColor(0xffd60017);
        productPriceValue.setTextSize(20.0F);
        RelativeLayout.LayoutParams params_all_orderinfo_product_price_value = new RelativeLayout.LayoutParams(
            LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params_all_orderinfo_product_price_value.addRule(RelativeLayout.RIGHT_OF,
            TOP_ALL_ORDER_INFO_PRODUCT_PRICE_TEXT_ID);
        params_all_orderinfo_product_price_value.addRule(RelativeLayout.ALIGN_TOP, TOP_ALL_ORDER_INFO_PRODUCT_PRICE_TEXT_ID);
        params_all_orderinfo_product_price_value.leftMargin = 16;
        allInfoLayout.addView(productPriceValue, params_all_orderinfo_product_price_value);

        TextView mechantText = new TextView(activity);
        mechantText.setId(TOP_ALL_ORDER_INFO_MERCHANT_NAME_TEXT_ID);
        mechantText.setText("商户名称：");
        mechantText.setTextColor(0xff404040);
        mechantText.setTextSize(20.0F);
        RelativeLayout.LayoutParams params_all_orderinfo_merchant_text = new RelativeLayout.LayoutParams(
            LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params_all_orderinfo_merchant_text.topMargin = 16;
        params_all_orderinfo_merchant_text.addRule(RelativeLayout.ALIGN_LEFT, TOP_ALL_ORDER_INFO_PRODUCT_NAME_TEXT_ID);
        // The third row goes below the price label, while its left edge still comes from the name
        // label, keeping all labels in one column.
        params_all_orderinfo_merchant_text.addRule(RelativeLayout.BELOW, TOP_ALL_ORDER_INFO_PRODUCT_PRICE_TEXT_ID);
        allInfoLayout.addView(mechantText, params_all_orderinfo_merchant_text);

        TextView mechantValue = new TextView(activity);
        mechantValue.setId(TOP_ALL_ORDER_INFO_MERCHANT_NAME_VALUE_ID);
        // Sample merchant text, replaced through TOP_ALL_ORDER_INFO_MERCHANT_NAME_VALUE_ID.
        mechantValue.setText("京东商城");
        mechantValue.setTextColor(0xff404040);
        mechantValue.setTextSize(20.0F);
        RelativeLayout.LayoutParams params_all_orderinfo_merchant_value = new RelativeLayout.LayoutParams(
            LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params_all_orderinfo_merchant_value.addRule(RelativeLayout.RIGHT_OF, TOP_ALL_ORDER_INFO_MERCHANT_NAME_TEXT_ID);
        params_all_orderinfo_merchant_value.addRule(RelativeLayout.ALIGN_TOP, TOP_ALL_ORDER_INFO_MERCHANT_NAME_TEXT_ID);
        params_all_orderinfo_merchant_value.leftMargin = 16;
        allInfoLayout.addView(mechantValue, params_all_orderinfo_merchant_value);

        TextView timeText = new TextView(activity);
        timeText.setId(TOP_ALL_ORDER_INFO_ORDER_TIME_TEXT_ID);
        timeText.setText("时间：");
        timeText.setTextColor(0xff404040);
        timeText.setTextSize(20.0F);
        RelativeLayout.LayoutParams params_all_orderinfo_time_text = new RelativeLayout.LayoutParams(
            LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params_all_orderinfo_time_text.topMargin = 16;
        params_all_orderinfo_time_text.addRule(RelativeLayout.ALIGN_LEFT, TOP_ALL_ORDER_INFO_PRODUCT_NAME_TEXT_ID);
        // The fourth row hangs off the merchant label, so removing the merchant row would require
        // re-pointing this BELOW rule.
        params_all_orderinfo_time_text.addRule(RelativeLayout.BELOW, TOP_ALL_ORDER_INFO_MERCHANT_NAME_TEXT_ID);
        allInfoLayout.addView(timeText, params_all_orderinfo_time_text);

        TextView timeValue = new TextView(activity);
        timeValue.setId(TOP_ALL_ORDER_INFO_ORDER_TIME_VALUE_ID);
        // Fixed sample text. Nothing in this method formats a real time.
        timeValue.setText("2013-8-8 17:50:32");
        timeValue.setTextColor(0xff404040);
        timeValue.setTextSize(20.0F);
        RelativeLayout.LayoutParams params_all_orderinfo_time_value = new RelativeLayout.LayoutParams(
            LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params_all_orderinfo_time_value.addRule(RelativeLayout.RIGHT_OF, TOP_ALL_ORDER_INFO_ORDER_TIME_TEXT_ID);
        params_all_orderinfo_time_value.addRule(RelativeLayout.ALIGN_TOP, TOP_ALL_ORDER_INFO_ORDER_TIME_TEXT_ID);
        params_all_orderinfo_time_value.leftMargin = 16;
        allInfoLayout.addView(timeValue, params_all_orderinfo_time_value);

        TextView orderNumText = new TextView(activity);
        orderNumText.setId(TOP_ALL_ORDER_INFO_ORDER_NUM_TEXT_ID);
        orderNumText.setText("订单号：");
        orderNumText.setTextColor(0xff404040);
        orderNumText.setTextSize(20.0F);
        RelativeLayout.LayoutParams params_all_orderinfo_orderNum_text = new RelativeLayout.LayoutParams(
            LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params_all_orderinfo_orderNum_text.topMargin = 16;
        params_all_orderinfo_orderNum_text.addRule(RelativeLayout.ALIGN_LEFT, TOP_ALL_ORDER_INFO_PRODUCT_NAME_TEXT_ID);
        // The last row goes below the time label. The detail block's wrapped height ends at this
        // row plus its value.
        params_all_orderinfo_orderNum_text.addRule(RelativeLayout.BELOW, TOP_ALL_ORDER_INFO_ORDER_TIME_TEXT_ID);
        allInfoLayout.addView(orderNumText, params_all_orderinfo_orderNum_text);

        TextView orderNumValue = new TextView(activity);
        orderNumValue.setId(TOP_ALL_ORDER_INFO_ORDER_NUM_VALUE_ID);
        orderNumValue.setText("6624563256G5");
        orderNumValue.setTextColor(0xff404040);
        orderNumValue.setTextSize(20.0F);
        RelativeLayout.LayoutParams params_all_orderinfo_orderNum_value = new RelativeLayout.LayoutParams(
            LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params_all_orderinfo_orderNum_value.addRule(RelativeLayout.RIGHT_OF, TOP_ALL_ORDER_INFO_ORDER_NUM_TEXT_ID);
        params_all_orderinfo_orderNum_value.addRule(RelativeLayout.ALIGN_TOP, TOP_ALL_ORDER_INFO_ORDER_NUM_TEXT_ID);
        params_all_orderinfo_orderNum_value.leftMargin = 16;
        allInfoLayout.addView(orderNumValue, params_all_orderinfo_orderNum_value);

        RelativeLayout.LayoutParams params_all_orderinfo = new RelativeLayout.LayoutParams(
            LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Uses the same bottom anchor as the default block, so when the block is expanded it
        // occupies the same bottom-aligned area. Because it is the later child, it draws over the
        // default block.
        params_all_orderinfo.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        rootLayout.addView(allInfoLayout, params_all_orderinfo);

        /*
         * 最后添加的是点击展开的下箭头功能按键
         */
        ImageButton expandBtn = new ImageButton(activity);
        // Callers find the arrow by this ID to attach click handling; no listener is set in this
        // method.
        expandBtn.setId(TOP_EXPAND_ORDER_INFO_BTN_ID);
        // The path is FusionField.mResPath joined directly to the image name, with no separator
        // added here.
        Drawable expandDrawable = MyGetPicture.getDrawablePicture(activity, FusionField.mResPath + "a00000arrow_down");
        // The image is set as the background, not the image source. Under WRAP_CONTENT the
        // button's size comes from this drawable.
        expandBtn.setBackgroundDrawable(expandDrawable);
        RelativeLayout.LayoutParams params_order_info_expand_btn = new RelativeLayout.LayoutParams(
            LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Bottom-right corner of the root, 16 px in from the right and 4 px up from the bottom. It
        // is added last, so it draws above both blocks.
        params_order_info_expand_btn.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params_order_info_expand_btn.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params_order_info_expand_btn.rightMargin = 16;
        params_order_info_expand_btn.bottomMargin = 4;
        rootLayout.addView(expandBtn, params_order_info_expand_btn);

        // The root is returned unattached, so the caller adds it to a parent and supplies its
        // layout params.
        return rootLayout;
    }
}
