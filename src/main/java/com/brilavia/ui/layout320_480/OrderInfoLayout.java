/*
 * Builds the order summary panel in code: a light-cream RelativeLayout that holds a two-line
 * default row (product name and price), a hidden five-row detail block and an image button at the
 * right. The default row and the detail block are both pinned to the panel's bottom edge, so they
 * share one position. The detail block starts GONE, so only the default row takes space until
 * something changes its visibility. Every child gets one of the public id constants. The
 * RelativeLayout rules refer to these ids, and code holding the returned view can pass them to
 * findViewById. All texts are fixed sample strings, and nothing here fills them from order data.
 */
package com.brilavia.ui.layout320_480;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brilavia.tools.FusionField;
import com.brilavia.ui.MyGetPicture;

/**
 * Holds no state, and each call builds a new tree. Within one RelativeLayout parent the ids must
 * differ, or a rule can resolve to the wrong sibling.
 */
public class OrderInfoLayout {
    /**详情默认显示时，默认订单的布局*/
    public static final int TOP_DEFAULT_ORDER_INFO_LAYOUT_ID = 600000;
    /**订单产品名称值控件ID*/
    public static final int TOP_ORDER_INFO_PRUDUCT_NAME_VALUE_ID = 600001;
    /**订单产品价格值控件ID*/
    public static final int TOP_ORDER_INFO_PRUDUCT_PRICE_VALUE_ID = 600002;
    /**点击详情的图标按钮，查看详情*/
    public static final int TOP_EXPAND_ORDER_INFO_BTN_ID = 600006;
    /**点击“详情”后，所有订单信息详细布局*/
    public static final int TOP_ALL_ORDER_INFO_LAYOUT_ID = 600004;
    /**产品名称标签控件ID*/
    public static final int TOP_ALL_ORDER_INFO_PRODUCT_NAME_TEXT_ID = 600007;
    /**产品价格标签控件ID*/
    public static final int TOP_ALL_ORDER_INFO_PRODUCT_PRICE_TEXT_ID = 600008;
    /**商戶名稱标签控件ID*/
    public static final int TOP_ALL_ORDER_INFO_MERCHANT_NAME_TEXT_ID = 600009;
    /**订货时间标签控件ID*/
    public static final int TOP_ALL_ORDER_INFO_ORDER_TIME_TEXT_ID = 600010;
    /**订货编号标签控件ID*/
    public static final int TOP_ALL_ORDER_INFO_ORDER_NUM_TEXT_ID = 600011;
    /**产品名称值控件ID*/
    public static final int TOP_ALL_ORDER_INFO_PRODUCT_NAME_VALUE_ID = 600014;
    /**产品价格值控件ID*/
    public static final int TOP_ALL_ORDER_INFO_PRODUCT_PRICE_VALUE_ID = 600013;
    /**商戶名稱值控件ID*/
    public static final int TOP_ALL_ORDER_INFO_MERCHANT_NAME_VALUE_ID = 600015;
    /**订货时间值控件ID*/
    public static final int TOP_ALL_ORDER_INFO_ORDER_TIME_VALUE_ID = 600016;
    /**订货编号值控件ID*/
    public static final int TOP_ALL_ORDER_INFO_ORDER_NUM_VALUE_ID = 600017;
    
    
    /**
     * 订单详情信息
     *     默认显示产品名称和价格；
     *     点击详情按钮后显示商品名称、商品价格、商户名称、时间、订单号(默认不显示)
     */
    public View getOrderInfoLayout(Activity act){
        //最终要返回的对象
        RelativeLayout topOrderInfoLayout = new RelativeLayout(act);
        // Opaque (alpha ff) cream backdrop for the whole panel, behind both the default row and
        // the detail block.
        topOrderInfoLayout.setBackgroundColor(0xfffef6e6);
        
        //默认订单信息布局
        RelativeLayout defaultOrderInfoLayout = new RelativeLayout(act);
        // The expand button's ALIGN_BOTTOM rule targets this id, so the id must be set here and
        // stay unique among the panel's direct children.
        defaultOrderInfoLayout.setId(TOP_DEFAULT_ORDER_INFO_LAYOUT_ID);
        //产品名称标签
        TextView productNametextView = new TextView(act);
        // Despite the name label comment above, this view holds the product name value; the price
        // line below anchors to this id.
        productNametextView.setId(TOP_ORDER_INFO_PRUDUCT_NAME_VALUE_ID);
        productNametextView.setText("HTC野火手机");
        productNametextView.setTextColor(0xff404040);
        // TextView.setTextSize(float) takes scaled pixels, so 12 follows the user's font setting,
        // while the margins in this method are raw pixels.
        productNametextView.setTextSize(12);
        RelativeLayout.LayoutParams productNamelp = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        // Offsets of 6 pixels from the top and 10 pixels from the left; the price line inherits
        // the 10 through its ALIGN_LEFT rule.
        productNamelp.topMargin = 6;
        productNamelp.leftMargin = 10;
        defaultOrderInfoLayout.addView(productNametextView,productNamelp);
        //产品价格标签
        TextView productPricetextView = new TextView(act);
        productPricetextView.setId(TOP_ORDER_INFO_PRUDUCT_PRICE_VALUE_ID);
        productPricetextView.setText("2562.00元");
        // Red text marks the price, against the dark grey 0xff404040 used for the other texts.
        productPricetextView.setTextColor(0xffd60017);
        productPricetextView.setTextSize(12);
        RelativeLayout.LayoutParams defaultOrderInfoLp = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        // ALIGN_LEFT plus BELOW stacks the price under the name with the same left edge, so moving
        // the name moves the price with it.
        defaultOrderInfoLp.addRule(RelativeLayout.ALIGN_LEFT,TOP_ORDER_INFO_PRUDUCT_NAME_VALUE_ID);
        defaultOrderInfoLp.addRule(RelativeLayout.BELOW,TOP_ORDER_INFO_PRUDUCT_NAME_VALUE_ID);
        defaultOrderInfoLp.topMargin = 6;
        defaultOrderInfoLayout.addView(productPricetextView,defaultOrderInfoLp);
        
        // MATCH_PARENT width spans the whole panel, and WRAP_CONTENT height makes the row exactly
        // as tall as its two lines plus margins.
        RelativeLayout.LayoutParams topDefaultOrderInfoLp = new RelativeLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        // Pins the default row to the panel's bottom edge. While the detail block is GONE, this
        // row is the only bottom-aligned content.
        topDefaultOrderInfoLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        topOrderInfoLayout.addView(defaultOrderInfoLayout,topDefaultOrderInfoLp);
        
        
        //点击详情查看布局
        RelativeLayout expandLayout = new RelativeLayout(act);
        // The id is the handle for expanding: code that shows the details must find this block by
        // TOP_ALL_ORDER_INFO_LAYOUT_ID and change its visibility.
        expandLayout.setId(TOP_ALL_ORDER_INFO_LAYOUT_ID);
        // GONE rather than INVISIBLE, so the hidden block takes no space in layout.
        expandLayout.setVisibility(View.GONE);
        //产品名称标签
        TextView expandProductNametextView = new TextView(act);
        // This label anchors the column. Every later label aligns left to it, and each label sits
        // BELOW the one before: name, price, merchant, time, order number.
        expandProductNametextView.setId(TOP_ALL_ORDER_INFO_PRODUCT_NAME_TEXT_ID);
        expandProductNametextView.setText("商品名称：");
        expandProductNametextView.setTextColor(0xff404040);
        expandProductNametextView.setTextSize(12);
        RelativeLayout.LayoutParams expandProductNamelp = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        expandProductNamelp.topMargin = 6;
        expandProductNamelp.leftMargin = 10;
        expandLayout.addView(expandProductNametextView,expandProductNamelp);
        //产品名称值
        TextView expandProductNamevaluetextView = new TextView(act);
        expandProductNamevaluetextView.setId(TOP_ALL_ORDER_INFO_PRODUCT_NAME_VALUE_ID);
        expandProductNamevaluetextView.setText("HTC野火手机");
        expandProductNamevaluetextView.setTextColor(0xff404040);
        expandProductNamevaluetextView.setTextSize(12);
        RelativeLayout.LayoutParams productNamevaluelp = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        // Each value follows one pattern: RIGHT_OF its label plus ALIGN_TOP. The value shares its
        // label's top line and starts leftMargin pixels past the label's right edge.
        productNamevaluelp.addRule(RelativeLayout.RIGHT_OF,TOP_ALL_ORDER_INFO_PRODUCT_NAME_TEXT_ID);
        productNamevaluelp.addRule(RelativeLayout.ALIGN_TOP,TOP_ALL_ORDER_INFO_PRODUCT_NAME_TEXT_ID);
        productNamevaluelp.leftMargin = 10;
        expandLayout.addView(expandProductNamevaluetextView,productNamevaluelp);
        //产品价格标签
        TextView expandProductPricetextView = new TextView(act);
        expandProductPricetextView.setId(TOP_ALL_ORDER_INFO_PRODUCT_PRICE_TEXT_ID);
        expandProductPricetextView.setText("商品价格：");
        expandProductPricetextView.setTextColor(0xff404040);
        expandProductPricetextView.setTextSize(12);
        RelativeLayout.LayoutParams expandProductPricelp = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        expandProductPricelp.topMargin = 6;
        // The price label takes its left edge from the name label and sits 6 pixels below it.
        expandProductPricelp.addRule(RelativeLayout.ALIGN_LEFT,TOP_ALL_ORDER_INFO_PRODUCT_NAME_TEXT_ID);
        expandProductPricelp.addRule(RelativeLayout.BELOW,TOP_ALL_ORDER_INFO_PRODUCT_NAME_TEXT_ID);
        expandLayout.addView(expandProductPricetextView,expandProductPricelp);
        //产品价格值
        TextView expandProductPricevaluetextView = new TextView(act);
        expandProductPricevaluetextView.setId(TOP_ALL_ORDER_INFO_PRODUCT_PRICE_VALUE_ID);
        expandProductPricevaluetextView.setText("2562.00元");
        expandProductPricevaluetextView.setTextColor(0xffd60017);
        expandProductPricevaluetextView.setTextSize(12);
        RelativeLayout.LayoutParams productPricevaluelp = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        productPricevaluelp.addRule(RelativeLayout.RIGHT_OF,TOP_ALL_ORDER_INFO_PRODUCT_PRICE_TEXT_ID);
        productPricevaluelp.addRule(RelativeLayout.ALIGN_TOP,TOP_ALL_ORDER_INFO_PRODUCT_PRICE_TEXT_ID);
        // This margin is 16 against 10 for the other values, so the price value starts 6 pixels
        // further right than the rest.
        productPricevaluelp.leftMargin = 16;
        expandLayout.addView(expandProductPricevaluetextView,productPricevaluelp);
        //商戶名稱：
        TextView mchNametextView = new TextView(act);
        mchNametextView.setId(TOP_ALL_ORDER_INFO_MERCHANT_NAME_TEXT_ID);
        mchNametextView.setText("商户名称：");
        mchNametextView.setTextColor(0xff404040);
        mchNametextView.setTextSize(12);
        RelativeLayout.LayoutParams mchNamelp = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        mchNamelp.topMargin = 6;
        mchNamelp.addRule(RelativeLayout.ALIGN_LEFT,TOP_ALL_ORDER_INFO_PRODUCT_NAME_TEXT_ID);
        // Each label's BELOW rule names the previous label, not its value, so rows are spaced by
        // label heights plus the 6-pixel top margin.
        mchNamelp.addRule(RelativeLayout.BELOW,TOP_ALL_ORDER_INFO_PRODUCT_PRICE_TEXT_ID);
        expandLayout.addView(mchNametextView,mchNamelp);
        //商戶名稱值
        TextView mchNamevaluetextView = new TextView(act);
        mchNamevaluetextView.setId(TOP_ALL_ORDER_INFO_MERCHANT_NAME_VALUE_ID);
        // Fixed sample text, like every value in this block.
        mchNamevaluetextView.setText("京东商城");
        mchNamevaluetextView.setTextColor(0xff404040);
        mchNamevaluetextView.setTextSize(12);
        RelativeLayout.LayoutParams mchNamevaluelp = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        mchNamevaluelp.addRule(RelativeLayout.RIGHT_OF,TOP_ALL_ORDER_INFO_MERCHANT_NAME_TEXT_ID);
        mchNamevaluelp.addRule(RelativeLayout.ALIGN_TOP,TOP_ALL_ORDER_INFO_MERCHANT_NAME_TEXT_ID);
        mchNamevaluelp.leftMargin = 10;
        expandLayout.addView(mchNamevaluetextView,mchNamevaluelp);
        //时间：
        TextView timetextView = new TextView(act);
        timetextView.setId(TOP_ALL_ORDER_INFO_ORDER_TIME_TEXT_ID);
        timetextView.setText("时间：");
        timetextView.setTextColor(0xff404040);
        timetextView.setTextSize(12);
        RelativeLayout.LayoutParams timelp = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        timelp.topMargin = 6;
        timelp.addRule(RelativeLayout.ALIGN_LEFT,TOP_ALL_ORDER_INFO_PRODUCT_NAME_TEXT_ID);
        // Continues the label chain: the time label goes under the merchant label, and the order
        // number label goes under the time label.
        timelp.addRule(RelativeLayout.BELOW,TOP_ALL_ORDER_INFO_MERCHANT_NAME_TEXT_ID);
        expandLayout.addView(timetextView,timelp);
        //时间值
        TextView timevaluetextView = new TextView(act);
        timevaluetextView.setId(TOP_ALL_ORDER_INFO_ORDER_TIME_VALUE_ID);
        timevaluetextView.setText("2013-8-8 17:50:32");
        timevaluetextView.setTextColor(0xff404040);
        timevaluetextView.setTextSize(12);
        RelativeLayout.LayoutParams timevaluelp = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        timevaluelp.addRule(RelativeLayout.RIGHT_OF,TOP_ALL_ORDER_INFO_ORDER_TIME_TEXT_ID);
        timevaluelp.addRule(RelativeLayout.ALIGN_TOP,TOP_ALL_ORDER_INFO_ORDER_TIME_TEXT_ID);
        timevaluelp.leftMargin = 10;
        expandLayout.addView(timevaluetextView,timevaluelp);
        //订单号：
        TextView ordernumtextView = new TextView(act);
        ordernumtextView.setId(TOP_ALL_ORDER_INFO_ORDER_NUM_TEXT_ID);
        ordernumtextView.setText("订单号：");
        ordernumtextView.setTextColor(0xff404040);
        ordernumtextView.setTextSize(12);
        RelativeLayout.LayoutParams ordernumlp = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        ordernumlp.topMargin = 6;
        ordernumlp.addRule(RelativeLayout.ALIGN_LEFT,TOP_ALL_ORDER_INFO_PRODUCT_NAME_TEXT_ID);
        ordernumlp.addRule(RelativeLayout.BELOW,TOP_ALL_ORDER_INFO_ORDER_TIME_TEXT_ID);
        expandLayout.addView(ordernumtextView,ordernumlp);
        //订货号值
        TextView ordernumvaluetextView = new TextView(act);
        ordernumvaluetextView.setId(TOP_ALL_ORDER_INFO_ORDER_NUM_VALUE_ID);
        ordernumvaluetextView.setText("6624563256G5");
        ordernumvaluetextView.setTextColor(0xff404040);
        ordernumvaluetextView.setTextSize(12);
        RelativeLayout.LayoutParams ordernumvaluelp = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        ordernumvaluelp.addRule(RelativeLayout.RIGHT_OF,TOP_ALL_ORDER_INFO_ORDER_NUM_TEXT_ID);
        ordernumvaluelp.addRule(RelativeLayout.ALIGN_TOP,TOP_ALL_ORDER_INFO_ORDER_NUM_TEXT_ID);
        ordernumvaluelp.leftMargin = 10;
        expandLayout.addView(ordernumvaluetextView,ordernumvaluelp);
        
        // Gives the detail block the same full width and bottom pinning as the default row, so
        // once visible it takes the same bottom position.
        RelativeLayout.LayoutParams topExpandLp = new RelativeLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        topExpandLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // RelativeLayout draws children in the order they are added, so if both rows are visible
        // this block draws over the default row.
        topOrderInfoLayout.addView(expandLayout,topExpandLp);
        
        //放置详情按钮
        ImageButton expandBtn = new ImageButton(act);
        // The button is added last, so it draws above both rows. Its id is how a caller would
        // reach it to attach a click handler, since none is set here.
        expandBtn.setId(TOP_EXPAND_ORDER_INFO_BTN_ID);
        // The image is loaded through MyGetPicture from FusionField.mResPath plus the name. As the
        // background, it also sets the button's minimum size under WRAP_CONTENT.
        expandBtn.setBackgroundDrawable(MyGetPicture.getDrawablePicture(act, FusionField.mResPath + "a00000arrow_down"));
        RelativeLayout.LayoutParams expandBtnLp = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        // Sits at the panel's right edge with a 10-pixel rightMargin.
        expandBtnLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        // Ties the button's bottom to the default row, not to the panel, so it lines up with the
        // row that holds the price.
        expandBtnLp.addRule(RelativeLayout.ALIGN_BOTTOM,TOP_DEFAULT_ORDER_INFO_LAYOUT_ID);
        expandBtnLp.rightMargin = 10;
        topOrderInfoLayout.addView(expandBtn,expandBtnLp);
        
        
        // No LayoutParams are set on the outer layout, so the caller supplies them when attaching
        // the panel.
        return topOrderInfoLayout;
    }
}
