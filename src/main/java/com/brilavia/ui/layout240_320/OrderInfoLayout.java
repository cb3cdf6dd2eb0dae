/*
 * Builds an order summary panel in code: a RelativeLayout holding a two-line default block (name
 * and price), a detail block of label/value rows, and an image button at the right edge. The
 * default block and the detail block are both pinned to the panel's bottom, so they share the same
 * area. The detail block starts GONE, so at first only the default block and the button show.
 * Every child gets a fixed ID from the constants so that RelativeLayout rules can place siblings
 * against each other. Other code can also use these IDs with findViewById to replace the fixed
 * texts or switch which block is visible.
 */
package com.brilavia.ui.layout240_320;

import android.app.Activity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brilavia.tools.FusionField;
import com.brilavia.ui.MyGetPicture;

/**
 * Holds no state. The ID constants are public so that code outside the class can look up the
 * created views. Each call to getOrderInfoLayout builds a fresh view tree, so IDs repeat across
 * trees but stay unique within one.
 */
public class OrderInfoLayout {
	
	/**
	 * 默认订单信息的布局的ID
	 **/
	public static final int TOP_DEFAULT_ORDER_INFO_LAYOUT_ID = 600000; 
	
	/**
	 * 默认订单信息的商品名称的TextView的ID
	 **/
	public static final int TOP_ORDER_INFO_PRUDUCT_NAME_VALUE_ID = 600001; 
	
	/**
	 * 默认订单信息的商品价格的TextView的ID
	 **/
	public static final int TOP_ORDER_INFO_PRUDUCT_PRICE_VALUE_ID = 600002; 
	
	/**
	 * 展开的订单信息的布局的ID
	 **/
	public static final int TOP_ALL_ORDER_INFO_LAYOUT_ID = 600004; 
	
	/**
	 * 展开订单信息的按钮的ID
	 **/
	public static final int TOP_EXPAND_ORDER_INFO_BTN_ID = 600006; 
	
	/**
	 * 展开的订单信息的商品名称标签的ID
	 **/
	public static final int TOP_ALL_ORDER_INFO_PRODUCT_NAME_TEXT_ID = 600007; 
	
	/**
	 * 展开的订单信息的商品价格标签的ID
	 **/
	public static final int TOP_ALL_ORDER_INFO_PRODUCT_PRICE_TEXT_ID = 600008; 
	
	/**
	 * 展开的订单信息的商户名称标签的ID
	 **/
	public static final int TOP_ALL_ORDER_INFO_MERCHANT_NAME_TEXT_ID = 600009; 
	
	/**
	 * 展开的订单信息的时间标签的ID
	 **/
	public static final int TOP_ALL_ORDER_INFO_ORDER_TIME_TEXT_ID = 600010; 
	
	/**
	 * 展开的订单信息的订单号标签的ID
	 **/
	public static final int TOP_ALL_ORDER_INFO_ORDER_NUM_TEXT_ID = 600011; 
	
	/**
	 * 展开的订单信息的商品名称的TextView的ID
	 **/
	public static final int TOP_ALL_ORDER_INFO_PRODUCT_NAME_VALUE_ID = 600014; 
	
	/**
	 * 展开的订单信息的商品价格的TextView的ID
	 **/
	public static final int TOP_ALL_ORDER_INFO_PRODUCT_PRICE_VALUE_ID = 600013; 
	
	/**
	 * 展开的订单信息的商户名称的TextView的ID
	 **/
	public static final int TOP_ALL_ORDER_INFO_MERCHANT_NAME_VALUE_ID = 600015; 
	
	/**
	 * 展开的订单信息的时间的TextView的ID
	 **/
	public static final int TOP_ALL_ORDER_INFO_ORDER_TIME_VALUE_ID = 600016; 
	
	/**
	 * 展开的订单信息的订单号的TextView的ID
	 **/
	public static final int TOP_ALL_ORDER_INFO_ORDER_NUM_VALUE_ID = 600017; 
	
	/**
	 * Returns a new RelativeLayout on each call, using the Activity as the Context for every view
	 * and for the button drawable. Each sub-layout gets its children before it is attached. The
	 * button is added last, so it is drawn above both blocks where they overlap.
	 */
	public View getOrderInfoLayout(Activity mActivity){
		RelativeLayout orderInfoLayout = new RelativeLayout(mActivity);
		// ARGB literal with alpha FF, so the panel is fully opaque.
		orderInfoLayout.setBackgroundColor(0xFFFEF6E6);
		//默认订单信息
		RelativeLayout.LayoutParams orderInfoParam;
		RelativeLayout layout = new RelativeLayout(mActivity);
		// This ID is the anchor for the expand button's ALIGN_BOTTOM rule. It must stay unique
		// among the children of orderInfoLayout, because RelativeLayout resolves rule anchors
		// among siblings only.
		layout.setId(TOP_DEFAULT_ORDER_INFO_LAYOUT_ID);
		TextView tv = new TextView(mActivity);
		tv.setId(TOP_ORDER_INFO_PRUDUCT_NAME_VALUE_ID);
		tv.setText("HTC野火手机");
		tv.setTextColor(0xff404040);
		// With one argument, setTextSize takes scaled pixels (sp), while the margins set below are
		// plain pixels and do not scale with density.
		tv.setTextSize(14);
		orderInfoParam = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT
				);
		// LayoutParams margins are raw pixels: this gives a 6 px gap above and a 10 px inset from
		// the left.
		orderInfoParam.topMargin = 6;
		orderInfoParam.leftMargin = 10;
		layout.addView(tv, orderInfoParam);

		tv = new TextView(mActivity);
		tv.setId(TOP_ORDER_INFO_PRUDUCT_PRICE_VALUE_ID);
		tv.setText("2562.00元");
		tv.setTextColor(0xffd60017);
		tv.setTextSize(14);
		orderInfoParam = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT
				);
		// ALIGN_LEFT plus BELOW stacks the price under the name with the same left edge. That is
		// why this view needs no leftMargin of its own to get the 10 px inset.
		orderInfoParam.addRule(RelativeLayout.ALIGN_LEFT, TOP_ORDER_INFO_PRUDUCT_NAME_VALUE_ID);
		orderInfoParam.addRule(RelativeLayout.BELOW, TOP_ORDER_INFO_PRUDUCT_NAME_VALUE_ID);
		orderInfoParam.topMargin = 6;
		layout.addView(tv, orderInfoParam);

		// FILL_PARENT (the same as MATCH_PARENT) lets the block span the panel's width, while
		// WRAP_CONTENT keeps it exactly two text lines plus margins tall.
		orderInfoParam = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT
				);
		// Pins the block to the panel's bottom edge. The detail block uses the same rule, so the
		// two overlap, and visibility decides which one is seen.
		orderInfoParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,
				RelativeLayout.TRUE);
		orderInfoLayout.addView(layout, orderInfoParam);

		//所有订单信息
		RelativeLayout layoutAllOrderInfo = new RelativeLayout(mActivity);
		layoutAllOrderInfo.setId(TOP_ALL_ORDER_INFO_LAYOUT_ID);
		// GONE takes the block out of measuring and drawing entirely. It stays that way until its
		// visibility is changed, for example through findViewById(TOP_ALL_ORDER_INFO_LAYOUT_ID).
		layoutAllOrderInfo.setVisibility(View.GONE);

		tv = new TextView(mActivity);
		tv.setId(TOP_ALL_ORDER_INFO_PRODUCT_NAME_TEXT_ID);
		tv.setText("商品名称：");
		tv.setTextColor(0xff404040);
		tv.setTextSize(14);
		orderInfoParam = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT
				);
		orderInfoParam.topMargin = 6;
		// This label anchors the label column. Every later label aligns its left edge to it, so
		// changing this leftMargin moves the whole column.
		orderInfoParam.leftMargin = 10;
		layoutAllOrderInfo.addView(tv, orderInfoParam);

		tv = new TextView(mActivity);
		tv.setId(TOP_ALL_ORDER_INFO_PRODUCT_NAME_VALUE_ID);
		tv.setText("HTC野火手机");
		tv.setTextColor(0xff404040);
		tv.setTextSize(14);
		orderInfoParam = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT
				);
		// Each value sits RIGHT_OF its label and ALIGN_TOP with it. Rows chain BELOW the labels,
		// not the values, so the value column never changes the vertical spacing.
		orderInfoParam.addRule(RelativeLayout.RIGHT_OF, TOP_ALL_ORDER_INFO_PRODUCT_NAME_TEXT_ID);
		orderInfoParam.addRule(RelativeLayout.ALIGN_TOP, TOP_ALL_ORDER_INFO_PRODUCT_NAME_TEXT_ID);
		orderInfoParam.leftMargin = 10;
		layoutAllOrderInfo.addView(tv, orderInfoParam);

		tv = new TextView(mActivity);
		tv.setId(TOP_ALL_ORDER_INFO_PRODUCT_PRICE_TEXT_ID);
		tv.setText("商品价格：");
		tv.setTextColor(0xff404040);
		tv.setTextSize(14);
		orderInfoParam = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT
				);
		orderInfoParam.topMargin = 6;
		// Each later label aligns left with the product-name label and sits BELOW the label of the
		// previous row, giving the chain name, price, merchant, time, order number. To insert a
		// row, point the following label's BELOW rule at the new label's ID.
		orderInfoParam.addRule(RelativeLayout.ALIGN_LEFT, TOP_ALL_ORDER_INFO_PRODUCT_NAME_TEXT_ID);
		orderInfoParam.addRule(RelativeLayout.BELOW, TOP_ALL_ORDER_INFO_PRODUCT_NAME_TEXT_ID);
		layoutAllOrderInfo.addView(tv, orderInfoParam);

		tv = new TextView(mActivity);
		tv.setId(TOP_ALL_ORDER_INFO_PRODUCT_PRICE_VALUE_ID);
		tv.setText("2562.00元");
		tv.setTextColor(0xffd60017);
		tv.setTextSize(14);
		orderInfoParam = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT
				);
		orderInfoParam.addRule(RelativeLayout.RIGHT_OF, TOP_ALL_ORDER_INFO_PRODUCT_PRICE_TEXT_ID);
		orderInfoParam.addRule(RelativeLayout.ALIGN_TOP, TOP_ALL_ORDER_INFO_PRODUCT_PRICE_TEXT_ID);
		// The gap from its label is 16 px here, while the other value views use 10 px, so this
		// value starts further right.
		orderInfoParam.leftMargin = 16;
		layoutAllOrderInfo.addView(tv, orderInfoParam);

		tv = new TextView(mActivity);
		tv.setId(TOP_ALL_ORDER_INFO_MERCHANT_NAME_TEXT_ID);
		tv.setText("商户名称：");
		tv.setTextColor(0xff404040);
		tv.setTextSize(14);
		orderInfoParam = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT
				);
		orderInfoParam.topMargin = 6;
		orderInfoParam.addRule(RelativeLayout.ALIGN_LEFT, TOP_ALL_ORDER_INFO_PRODUCT_NAME_TEXT_ID);
		// BELOW references the previous row's label (price), while ALIGN_LEFT still references the
		// first label, as it does in every row.
		orderInfoParam.addRule(RelativeLayout.BELOW, TOP_ALL_ORDER_INFO_PRODUCT_PRICE_TEXT_ID);
		layoutAllOrderInfo.addView(tv, orderInfoParam);

		tv = new TextView(mActivity);
		tv.setId(TOP_ALL_ORDER_INFO_MERCHANT_NAME_VALUE_ID);
		tv.setText("京东商城");
		tv.setTextColor(0xff404040);
		tv.setTextSize(14);
		orderInfoParam = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT
				);
		orderInfoParam.addRule(RelativeLayout.RIGHT_OF, TOP_ALL_ORDER_INFO_MERCHANT_NAME_TEXT_ID);
		orderInfoParam.addRule(RelativeLayout.ALIGN_TOP, TOP_ALL_ORDER_INFO_MERCHANT_NAME_TEXT_ID);
		orderInfoParam.leftMargin = 10;
		layoutAllOrderInfo.addView(tv, orderInfoParam);

		tv = new TextView(mActivity);
		tv.setId(TOP_ALL_ORDER_INFO_ORDER_TIME_TEXT_ID);
		tv.setText("时间：");
		tv.setTextColor(0xff404040);
		tv.setTextSize(14);
		orderInfoParam = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT
				);
		orderInfoParam.topMargin = 6;
		orderInfoParam.addRule(RelativeLayout.ALIGN_LEFT, TOP_ALL_ORDER_INFO_PRODUCT_NAME_TEXT_ID);
		orderInfoParam.addRule(RelativeLayout.BELOW, TOP_ALL_ORDER_INFO_MERCHANT_NAME_TEXT_ID);
		layoutAllOrderInfo.addView(tv, orderInfoParam);

		tv = new TextView(mActivity);
		tv.setId(TOP_ALL_ORDER_INFO_ORDER_TIME_VALUE_ID);
		tv.setText("2013-8-8 17:50:32");
		tv.setTextColor(0xff404040);
		tv.setTextSize(14);
		orderInfoParam = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT
				);
		orderInfoParam.addRule(RelativeLayout.RIGHT_OF, TOP_ALL_ORDER_INFO_ORDER_TIME_TEXT_ID);
		orderInfoParam.addRule(RelativeLayout.ALIGN_TOP, TOP_ALL_ORDER_INFO_ORDER_TIME_TEXT_ID);
		orderInfoParam.leftMargin = 10;
		layoutAllOrderInfo.addView(tv, orderInfoParam);

		tv = new TextView(mActivity);
		tv.setId(TOP_ALL_ORDER_INFO_ORDER_NUM_TEXT_ID);
		tv.setText("订单号：");
		tv.setTextColor(0xff404040);
		tv.setTextSize(14);
		orderInfoParam = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT
				);
		orderInfoParam.topMargin = 6;
		orderInfoParam.addRule(RelativeLayout.ALIGN_LEFT, TOP_ALL_ORDER_INFO_PRODUCT_NAME_TEXT_ID);
		orderInfoParam.addRule(RelativeLayout.BELOW, TOP_ALL_ORDER_INFO_ORDER_TIME_TEXT_ID);
		layoutAllOrderInfo.addView(tv, orderInfoParam);

		tv = new TextView(mActivity);
		tv.setId(TOP_ALL_ORDER_INFO_ORDER_NUM_VALUE_ID);
		tv.setText("6624563256G5");
		tv.setTextColor(0xff404040);
		tv.setTextSize(14);
		orderInfoParam = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT
				);
		orderInfoParam.addRule(RelativeLayout.RIGHT_OF, TOP_ALL_ORDER_INFO_ORDER_NUM_TEXT_ID);
		orderInfoParam.addRule(RelativeLayout.ALIGN_TOP, TOP_ALL_ORDER_INFO_ORDER_NUM_TEXT_ID);
		orderInfoParam.leftMargin = 10;
		layoutAllOrderInfo.addView(tv, orderInfoParam);

		orderInfoParam = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT
				);
		// Uses the same bottom pin as the default block, so once made visible the detail block's
		// bottom edge lines up with the panel's bottom edge.
		orderInfoParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,
				RelativeLayout.TRUE);
		orderInfoLayout.addView(layoutAllOrderInfo, orderInfoParam);

		ImageButton btnExpand = new ImageButton(mActivity);
		btnExpand.setId(TOP_EXPAND_ORDER_INFO_BTN_ID);
		// The background is the drawable MyGetPicture returns for FusionField.mResPath plus the
		// resource name. With WRAP_CONTENT, the background's size sets the button's minimum size.
		btnExpand.setBackgroundDrawable(MyGetPicture.getDrawablePicture(mActivity,FusionField.mResPath+"a00000arrow_down"));
		orderInfoParam = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT
				);
		// With one argument, addRule sets the verb to TRUE, so the button is pinned to the panel's
		// right edge, with a 10 px rightMargin.
		orderInfoParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		// Aligns the button's bottom with the default block's bottom, which is also the panel's
		// bottom, since that block is pinned there.
		orderInfoParam.addRule(RelativeLayout.ALIGN_BOTTOM, TOP_DEFAULT_ORDER_INFO_LAYOUT_ID);
		orderInfoParam.rightMargin = 10;
		orderInfoLayout.addView(btnExpand,orderInfoParam);
		// No click listener is set here. The caller must attach the returned view to a parent and
		// can find the button by TOP_EXPAND_ORDER_INFO_BTN_ID.
		return orderInfoLayout;
	}
}
