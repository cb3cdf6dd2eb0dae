/*
 * Builds an order-information panel in code and returns its root RelativeLayout. The root holds
 * two blocks, both pinned to its bottom edge. One is a short summary with a product name above a
 * price. The other is a detailed block of label and value rows; it starts GONE, so only the
 * summary takes space at first. An image button is added last at the bottom-right corner, so it
 * draws above whichever block is showing. All texts are fixed strings set here, and the public id
 * constants are what the RelativeLayout rules use to place sibling views.
 */
package com.brilavia.ui.layout480_800;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brilavia.tools.FusionField;
import com.brilavia.ui.MyGetPicture;

/**
 * Holds no state: each call to getOrderInfoLayout builds a new view tree, so every tree it returns
 * carries the same ids.
 */
public class OrderInfoLayout {
	
	/**
	 * Ids for the summary block and its two texts. RelativeLayout rules find siblings by id, so
	 * each id must differ from every other id set in the same parent, or BELOW and ALIGN_LEFT
	 * resolve to the wrong view.
	 */
	public static final int TOP_DEFAULT_ORDER_INFO_LAYOUT_ID = 600000;
	public static final int TOP_ORDER_INFO_PRUDUCT_NAME_VALUE_ID = 600001;
	public static final int TOP_ORDER_INFO_PRUDUCT_PRICE_VALUE_ID = 600002;
	
	public static final int TOP_ALL_ORDER_INFO_LAYOUT_ID = 600004;
	public static final int TOP_EXPAND_ORDER_INFO_BTN_ID = 600006;
	public static final int TOP_ALL_ORDER_INFO_PRODUCT_NAME_TEXT_ID = 600007;
	public static final int TOP_ALL_ORDER_INFO_PRODUCT_PRICE_TEXT_ID = 600008;
	public static final int TOP_ALL_ORDER_INFO_MERCHANT_NAME_TEXT_ID = 600009;
	public static final int TOP_ALL_ORDER_INFO_ORDER_TIME_TEXT_ID = 600010;
	public static final int TOP_ALL_ORDER_INFO_ORDER_NUM_TEXT_ID = 600011;
	public static final int TOP_ALL_ORDER_INFO_PRODUCT_PRICE_VALUE_ID = 600013;
	public static final int TOP_ALL_ORDER_INFO_PRODUCT_NAME_VALUE_ID = 600014;
	public static final int TOP_ALL_ORDER_INFO_MERCHANT_NAME_VALUE_ID = 600015;
	public static final int TOP_ALL_ORDER_INFO_ORDER_TIME_VALUE_ID = 600016;
	public static final int TOP_ALL_ORDER_INFO_ORDER_NUM_VALUE_ID = 600017;
	
	/**
	 * Creates a fresh tree from the given Activity on each call and caches nothing. Layout sizes
	 * and margins are raw pixels, while setTextSize(18) is in scaled pixels, so text follows the
	 * user's font setting but spacing does not.
	 */
	public View getOrderInfoLayout(Activity context){
		
		RelativeLayout RootOrderInfoLayoutLayout = new RelativeLayout(context);
		// Opaque background (alpha byte 0xff) shared behind both blocks and the button.
		RootOrderInfoLayoutLayout.setBackgroundColor(0xfffef6e6);
		
		// 创建容纳 默认订单信息的布局
		RelativeLayout defaultOrderInfoLayout = new RelativeLayout(context);
		// No rule in this method refers to this id.
		defaultOrderInfoLayout.setId(TOP_DEFAULT_ORDER_INFO_LAYOUT_ID);
		
		// 1.商品名称
		TextView productNameTextView = new TextView(context);
		productNameTextView.setId(TOP_ORDER_INFO_PRUDUCT_NAME_VALUE_ID);
		productNameTextView.setText("HTC野火手机");
		productNameTextView.setTextColor(Color.rgb(64,64,64));
		productNameTextView.setTextSize(18);
		RelativeLayout.LayoutParams productNameLayoutParams = 
				new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		// With no position rules this text sits at the block's top-left, offset 16 px down and
		// right; the price below hangs off it.
		productNameLayoutParams.topMargin = 16;
		productNameLayoutParams.leftMargin = 16;
		defaultOrderInfoLayout.addView(productNameTextView, productNameLayoutParams);
		
		// 2.商品价格
		TextView productPriceTextView = new TextView(context);
		productPriceTextView.setId(TOP_ORDER_INFO_PRUDUCT_PRICE_VALUE_ID);
		productPriceTextView.setText("2562.00元");
		productPriceTextView.setTextColor(0xffd60017);
		productPriceTextView.setTextSize(18);
		RelativeLayout.LayoutParams ProductPriceLayoutParams = 
				new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		// ALIGN_LEFT copies the name's left edge, margin included, so the price starts at x = 16
		// without a leftMargin of its own. BELOW plus topMargin 16 leaves a 16 px gap under the
		// name.
		ProductPriceLayoutParams.addRule(RelativeLayout.ALIGN_LEFT,TOP_ORDER_INFO_PRUDUCT_NAME_VALUE_ID);
		ProductPriceLayoutParams.addRule(RelativeLayout.BELOW,TOP_ORDER_INFO_PRUDUCT_NAME_VALUE_ID);
		ProductPriceLayoutParams.topMargin = 16;
		defaultOrderInfoLayout.addView(productPriceTextView, ProductPriceLayoutParams);
		
		// 将 默认订单信息Layout 放到 根布局
		RelativeLayout.LayoutParams defaultOrderInfoLayoutParams =
					new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
		// ALIGN_PARENT_BOTTOM anchors the summary to the root's bottom edge. The detailed block
		// uses the same rule, so both occupy the same area and visibility decides which one shows.
		defaultOrderInfoLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		RootOrderInfoLayoutLayout.addView(defaultOrderInfoLayout, defaultOrderInfoLayoutParams);
	
		// 创建容纳 显示全部订单信息的布局
		RelativeLayout allOrderInfoLayout = new RelativeLayout(context);
		allOrderInfoLayout.setId(TOP_ALL_ORDER_INFO_LAYOUT_ID);
		// GONE rather than INVISIBLE, so this block takes no space when the root is measured until
		// its visibility changes.
		allOrderInfoLayout.setVisibility(View.GONE);
		
		// 1.商品名称 text
		TextView productNameTextText = new TextView(context);
		productNameTextText.setId(TOP_ALL_ORDER_INFO_PRODUCT_NAME_TEXT_ID);
		productNameTextText.setText("商品名称：");
		productNameTextText.setTextColor(Color.rgb(64,64,64));
		productNameTextText.setTextSize(18);
		RelativeLayout.LayoutParams productNameTextLayoutParams = 
				new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		// This label anchors the whole detailed block: every later label uses ALIGN_LEFT on its
		// id, so changing its leftMargin shifts the entire label column.
		productNameTextLayoutParams.topMargin = 16;
		productNameTextLayoutParams.leftMargin = 16;
		allOrderInfoLayout.addView(productNameTextText, productNameTextLayoutParams);
		
		// 2.商品名称 value
		TextView productNameValueText = new TextView(context);
		productNameValueText.setId(TOP_ALL_ORDER_INFO_PRODUCT_NAME_VALUE_ID);
		productNameValueText.setText("HTC野火手机");
		productNameValueText.setTextColor(Color.rgb(64,64,64));
		productNameValueText.setTextSize(18);
		RelativeLayout.LayoutParams ProductNameValueParams = 
				new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		// Each value starts 16 px right of its own label and shares its top edge. Labels differ in
		// text length, so values do not share one column. The next row goes BELOW this label, not
		// this value, so a value taller than its label is not counted in the row spacing.
		ProductNameValueParams.addRule(RelativeLayout.RIGHT_OF,TOP_ALL_ORDER_INFO_PRODUCT_NAME_TEXT_ID);
		ProductNameValueParams.addRule(RelativeLayout.ALIGN_TOP,TOP_ALL_ORDER_INFO_PRODUCT_NAME_TEXT_ID);
		ProductNameValueParams.leftMargin = 16;
		allOrderInfoLayout.addView(productNameValueText, ProductNameValueParams);
		
		
		
		// 1.商品价格text
		TextView productPriceTextText = new TextView(context);
		productPriceTextText.setId(TOP_ALL_ORDER_INFO_PRODUCT_PRICE_TEXT_ID);
		productPriceTextText.setText("商品价格：");
		productPriceTextText.setTextColor(Color.rgb(64,64,64));
		productPriceTextText.setTextSize(18);
		RelativeLayout.LayoutParams productPriceLayoutParams = 
				new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		productPriceLayoutParams.topMargin = 16;
		// Rows chain downward: this label is BELOW the name label, and each later label is BELOW
		// the one before it. Inserting a row means pointing the following row's BELOW rule at the
		// new label's id.
		productPriceLayoutParams.addRule(RelativeLayout.ALIGN_LEFT,TOP_ALL_ORDER_INFO_PRODUCT_NAME_TEXT_ID);
		productPriceLayoutParams.addRule(RelativeLayout.BELOW,TOP_ALL_ORDER_INFO_PRODUCT_NAME_TEXT_ID);
		allOrderInfoLayout.addView(productPriceTextText, productPriceLayoutParams);
		
		// 2.商品价格Value
		TextView productPriceValueText = new TextView(context);
		productPriceValueText.setId(TOP_ALL_ORDER_INFO_PRODUCT_PRICE_VALUE_ID);
		// Shares the price color 0xffd60017 with the summary's price; every other text here uses
		// rgb(64,64,64).
		productPriceValueText.setText("2562.00元");
		productPriceValueText.setTextColor(0xffd60017);
		productPriceValueText.setTextSize(18);
		RelativeLayout.LayoutParams productPriceValueTextParams = 
				new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		productPriceValueTextParams.addRule(RelativeLayout.RIGHT_OF,TOP_ALL_ORDER_INFO_PRODUCT_PRICE_TEXT_ID);
		productPriceValueTextParams.addRule(RelativeLayout.ALIGN_TOP,TOP_ALL_ORDER_INFO_PRODUCT_PRICE_TEXT_ID);
		productPriceValueTextParams.leftMargin = 16;
		allOrderInfoLayout.addView(productPriceValueText, productPriceValueTextParams);		
		
		// 1.商户名称text
		TextView merchantNameTextText = new TextView(context);
		merchantNameTextText.setId(TOP_ALL_ORDER_INFO_MERCHANT_NAME_TEXT_ID);
		merchantNameTextText.setText("商户名称：");
		merchantNameTextText.setTextColor(Color.rgb(64,64,64));
		merchantNameTextText.setTextSize(18);
		RelativeLayout.LayoutParams MerchantNameLayoutParams = 
					new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		MerchantNameLayoutParams.topMargin = 16;
		MerchantNameLayoutParams.addRule(RelativeLayout.ALIGN_LEFT,TOP_ALL_ORDER_INFO_PRODUCT_NAME_TEXT_ID);
		MerchantNameLayoutParams.addRule(RelativeLayout.BELOW,TOP_ALL_ORDER_INFO_PRODUCT_PRICE_TEXT_ID);
		allOrderInfoLayout.addView(merchantNameTextText,MerchantNameLayoutParams);
		
		// 2.商户名称Value
		TextView merchantNameValueText = new TextView(context);
		merchantNameValueText.setId(TOP_ALL_ORDER_INFO_MERCHANT_NAME_VALUE_ID);
		merchantNameValueText.setText("京东商城");
		merchantNameValueText.setTextColor(Color.rgb(64,64,64));
		merchantNameValueText.setTextSize(18);
		RelativeLayout.LayoutParams MerchantNameValueTextLayoutParams = 
					new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		MerchantNameValueTextLayoutParams.addRule(RelativeLayout.RIGHT_OF,TOP_ALL_ORDER_INFO_MERCHANT_NAME_TEXT_ID);
		MerchantNameValueTextLayoutParams.addRule(RelativeLayout.ALIGN_TOP,TOP_ALL_ORDER_INFO_MERCHANT_NAME_TEXT_ID);
		MerchantNameValueTextLayoutParams.leftMargin = 16;
		allOrderInfoLayout.addView(merchantNameValueText,MerchantNameValueTextLayoutParams);
		
		// 1.时间text
		TextView timeTextText = new TextView(context);
		timeTextText.setId(TOP_ALL_ORDER_INFO_ORDER_TIME_TEXT_ID);
		timeTextText.setText("时间：");
		timeTextText.setTextColor(Color.rgb(64,64,64));
		timeTextText.setTextSize(18);
		RelativeLayout.LayoutParams OrderTimeTextLayoutParams =
					new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		OrderTimeTextLayoutParams.topMargin = 16;
		OrderTimeTextLayoutParams.addRule(RelativeLayout.ALIGN_LEFT,TOP_ALL_ORDER_INFO_PRODUCT_NAME_TEXT_ID);
		OrderTimeTextLayoutParams.addRule(RelativeLayout.BELOW,TOP_ALL_ORDER_INFO_MERCHANT_NAME_TEXT_ID);		
		allOrderInfoLayout.addView(timeTextText, OrderTimeTextLayoutParams);

		// 2.时间Value
		TextView timeValueText = new TextView(context);
		timeValueText.setId(TOP_ALL_ORDER_INFO_ORDER_TIME_VALUE_ID);
		timeValueText.setText("2013-8-8 17:50:32");
		timeValueText.setTextColor(Color.rgb(64,64,64));
		timeValueText.setTextSize(18);
		RelativeLayout.LayoutParams OrderTimeValueTextLayoutParams =
					new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		OrderTimeValueTextLayoutParams.addRule(RelativeLayout.RIGHT_OF,TOP_ALL_ORDER_INFO_ORDER_TIME_TEXT_ID);
		OrderTimeValueTextLayoutParams.addRule(RelativeLayout.ALIGN_TOP,TOP_ALL_ORDER_INFO_ORDER_TIME_TEXT_ID);
		OrderTimeValueTextLayoutParams.leftMargin = 16;
		allOrderInfoLayout.addView(timeValueText ,OrderTimeValueTextLayoutParams);
		
		// 1.订单号text
		TextView orderNumTextText = new TextView(context);
		orderNumTextText.setId(TOP_ALL_ORDER_INFO_ORDER_NUM_TEXT_ID);
		orderNumTextText.setText("订单号：");
		orderNumTextText.setTextColor(Color.rgb(64,64,64));
		orderNumTextText.setTextSize(18);
		RelativeLayout.LayoutParams OrderNumTextLayoutParams =
					new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		OrderNumTextLayoutParams.topMargin = 16;
		OrderNumTextLayoutParams.addRule(RelativeLayout.ALIGN_LEFT,TOP_ALL_ORDER_INFO_PRODUCT_NAME_TEXT_ID);
		// Last row of the chain. Under WRAP_CONTENT the detailed block's height ends at the bottom
		// of this row's lower child.
		OrderNumTextLayoutParams.addRule(RelativeLayout.BELOW ,TOP_ALL_ORDER_INFO_ORDER_TIME_TEXT_ID);		
		allOrderInfoLayout.addView(orderNumTextText ,OrderNumTextLayoutParams);
		
		// 2.订单号Value
		TextView orderNumValueText = new TextView(context);
		orderNumValueText.setId(TOP_ALL_ORDER_INFO_ORDER_NUM_VALUE_ID);
		orderNumValueText.setText("6624563256G5");
		orderNumValueText.setTextColor(Color.rgb(64,64,64));
		orderNumValueText.setTextSize(18);
		RelativeLayout.LayoutParams OrderNumValueTextLayoutParams =
					new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		OrderNumValueTextLayoutParams.addRule(RelativeLayout.RIGHT_OF,TOP_ALL_ORDER_INFO_ORDER_NUM_TEXT_ID);
		OrderNumValueTextLayoutParams.addRule(RelativeLayout.ALIGN_TOP,TOP_ALL_ORDER_INFO_ORDER_NUM_TEXT_ID);
		OrderNumValueTextLayoutParams.leftMargin = 16;
		allOrderInfoLayout.addView(orderNumValueText ,OrderNumValueTextLayoutParams);

		// 将 全部订单信息Layout 放到 根布局
		RelativeLayout.LayoutParams allOrderInfoLayoutParams =
					new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
		// Same bottom anchor as the summary, so the bottom of whichever block is visible lines up
		// with the root's bottom.
		allOrderInfoLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		RootOrderInfoLayoutLayout.addView(allOrderInfoLayout, allOrderInfoLayoutParams);

		// 将 展开订单信息按钮 放到 根布局
		ImageButton expandOrderInfoButton = new ImageButton(context);
		expandOrderInfoButton.setId(TOP_EXPAND_ORDER_INFO_BTN_ID);
		// The image is looked up by joining FusionField.mResPath with a fixed file name. With
		// WRAP_CONTENT and no source image, the button's size follows this background drawable.
		expandOrderInfoButton.setBackgroundDrawable(MyGetPicture.getDrawablePicture(context, FusionField.mResPath+"a00000arrow_down"));
		RelativeLayout.LayoutParams expandOrderLayoutParams =
					new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		// Pinned to the root's bottom-right, 16 px from the right and 4 px above the bottom. It is
		// added after both blocks, so it draws over them where they overlap. No click listener is
		// attached here.
		expandOrderLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		expandOrderLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		expandOrderLayoutParams.rightMargin = 16;
		expandOrderLayoutParams.bottomMargin = 4;
		RootOrderInfoLayoutLayout.addView(expandOrderInfoButton, expandOrderLayoutParams);
			
		// Returned without LayoutParams of its own, so the parent that receives it decides its
		// size.
		return RootOrderInfoLayoutLayout;
	}
}
