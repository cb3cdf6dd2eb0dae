/*
 * Builds, in code, an order summary panel: an outer RelativeLayout holding a compact block with
 * product name and price, a fuller block of label/value rows, and an arrow ImageButton. The fuller
 * block covers name, price, merchant, time and order number. The compact block is visible and the
 * full block starts GONE. Both are pinned to the bottom of the same parent, so they occupy the
 * same spot, and showing one in place of the other only takes a visibility change. Each view that
 * other code may need carries one of the public id constants, so it can be found with findViewById
 * on the returned view and its fixed text replaced.
 */
package com.brilavia.ui.layout800_1280;

import android.app.Activity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brilavia.tools.FusionField;
import com.brilavia.ui.MyGetPicture;

public class OrderInfoLayout {
	
	/**
	 * Ids in the 6000xx range. RelativeLayout rules resolve siblings by id, so each must be
	 * distinct within its parent. The values are not contiguous, and the value ids do not follow
	 * the label order (name 600014, price 600013); only distinctness matters.
	 */
	public static final int TOP_DEFAULT_ORDER_INFO_LAYOUT_ID=600000;
	
	public static final int TOP_ORDER_INFO_PRUDUCT_NAME_VALUE_ID  =  600001;
	public static final int TOP_ORDER_INFO_PRUDUCT_PRICE_VALUE_ID  =  600002;
	public static final int TOP_ALL_ORDER_INFO_LAYOUT_ID =600004;
	
	public static final int TOP_EXPAND_ORDER_INFO_BTN_ID=600006;
	
	public static final int TOP_ALL_ORDER_INFO_PRODUCT_NAME_TEXT_ID = 600007;
	public static final int TOP_ALL_ORDER_INFO_PRODUCT_PRICE_TEXT_ID = 600008;
	public static final int TOP_ALL_ORDER_INFO_MERCHANT_NAME_TEXT_ID = 600009;
	public static final int TOP_ALL_ORDER_INFO_ORDER_TIME_TEXT_ID = 600010;
	public static final int TOP_ALL_ORDER_INFO_ORDER_NUM_TEXT_ID = 600011;
	public static final int TOP_ALL_ORDER_INFO_PRODUCT_NAME_VALUE_ID = 600014;
	public static final int TOP_ALL_ORDER_INFO_PRODUCT_PRICE_VALUE_ID = 600013;
	public static final int TOP_ALL_ORDER_INFO_MERCHANT_NAME_VALUE_ID = 600015;
	public static final int TOP_ALL_ORDER_INFO_ORDER_TIME_VALUE_ID = 600016;
	public static final int TOP_ALL_ORDER_INFO_ORDER_NUM_VALUE_ID = 600017;
	/**
	 * 生成订单信息布局
	 * @return 订单信息布局
	 */
	public View getOrderInfoLayout(Activity activity){
		// Both locals are reused for each child. A fresh LayoutParams is created every time
		// because rules added with addRule stay on the object, and sharing one would stack the
		// rules of several children.
		RelativeLayout.LayoutParams params = null;
		TextView textView = null;
		//外部LAYOUT
		RelativeLayout orderInfoLayout = new RelativeLayout(activity);
		// ARGB colour: the leading ff is full opacity, as in every colour literal here.
		orderInfoLayout.setBackgroundColor(0xfffef6e6);
		//默认显示的订单信息LAYOUT
		RelativeLayout orderInfoDefaultLayout = new RelativeLayout(activity);
		// No rule in this method refers to this id; it lets callers look the compact block up.
		orderInfoDefaultLayout.setId(TOP_DEFAULT_ORDER_INFO_LAYOUT_ID);
		//默认显示的订单信息LAYOUT里有商品名称及商品价格两项
		
		//商品名称
		textView = new TextView(activity);
		// The price view's ALIGN_LEFT and BELOW rules refer to this id, so changing it means
		// changing those rules too.
		textView.setId(TOP_ORDER_INFO_PRUDUCT_NAME_VALUE_ID);
		textView.setText("HTC野火手机");
		textView.setTextColor(0xff404040);
		// setTextSize with a bare number is in scaled pixels, while the margins below are raw
		// pixels, so text and spacing scale differently across screen densities.
		textView.setTextSize(20);
		params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.topMargin = 22;
		params.leftMargin = 22;
		// With no position rule the name sits at the block's top-left, pushed in 22 px from the
		// top and the left.
		orderInfoDefaultLayout.addView(textView,params);
		
		//商品金额（用红色显示）
		textView = new TextView(activity);
		textView.setId(TOP_ORDER_INFO_PRUDUCT_PRICE_VALUE_ID);
		textView.setText("2562.00元");
		textView.setTextColor(0xffd60017);
		textView.setTextSize(20);
		params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
		// Aligning left with the name reuses its 22 px inset, so the price needs no left margin of
		// its own. BELOW plus topMargin 16 leaves a 16 px gap under the name.
		params.addRule(RelativeLayout.ALIGN_LEFT ,TOP_ORDER_INFO_PRUDUCT_NAME_VALUE_ID);
		params.addRule(RelativeLayout.BELOW ,TOP_ORDER_INFO_PRUDUCT_NAME_VALUE_ID);
		params.topMargin = 16;
		orderInfoDefaultLayout.addView(textView,params);
		params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
		// Pinned to the parent's bottom across the full width.
		params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		orderInfoLayout.addView(orderInfoDefaultLayout,params);
		
		//全部显示的订单信息
		RelativeLayout orderInfoAllLayout = new RelativeLayout(activity);
		orderInfoAllLayout.setId(TOP_ALL_ORDER_INFO_LAYOUT_ID);
		// GONE views take no space in layout, so while this block is hidden only the compact block
		// and the button are measured.
		orderInfoAllLayout.setVisibility(View.GONE);
		
		//商品名称提示
		textView = new TextView(activity);
		textView.setId(TOP_ALL_ORDER_INFO_PRODUCT_NAME_TEXT_ID);
		textView.setText("商品名称：");
		textView.setTextColor(0xff404040);
		textView.setTextSize(20);
		params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.topMargin = 22;
		params.leftMargin = 22;
		orderInfoAllLayout.addView(textView,params);
		
		//商品名称值
		textView = new TextView(activity);
		textView.setId(TOP_ALL_ORDER_INFO_PRODUCT_NAME_VALUE_ID);
		textView.setText("HTC野火手机");
		textView.setTextColor(0xff404040);
		textView.setTextSize(20);
		params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
		// Each value sits to the right of its label, 16 px away, with tops aligned so the row
		// reads on one line.
		params.addRule(RelativeLayout.RIGHT_OF,TOP_ALL_ORDER_INFO_PRODUCT_NAME_TEXT_ID);
		params.addRule(RelativeLayout.ALIGN_TOP,TOP_ALL_ORDER_INFO_PRODUCT_NAME_TEXT_ID);
		params.leftMargin = 16;
		orderInfoAllLayout.addView(textView,params);
		
		
		//商品价格提示
		textView = new TextView(activity);
		textView.setId(TOP_ALL_ORDER_INFO_PRODUCT_PRICE_TEXT_ID);
		textView.setText("商品价格：");
		textView.setTextColor(0xff404040);
		textView.setTextSize(20);
		params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.topMargin = 16;
		// Each further label aligns left with the first label and goes BELOW the label of the
		// previous row, so the rows stack as a column keyed on the labels. A row's vertical place
		// follows the label above it, not the value.
		params.addRule(RelativeLayout.ALIGN_LEFT,TOP_ALL_ORDER_INFO_PRODUCT_NAME_TEXT_ID);
		params.addRule(RelativeLayout.BELOW,TOP_ALL_ORDER_INFO_PRODUCT_NAME_TEXT_ID);
		orderInfoAllLayout.addView(textView,params);
		
		//商品价格值(红色)
		textView = new TextView(activity);
		textView.setId(TOP_ALL_ORDER_INFO_PRODUCT_PRICE_VALUE_ID);
		textView.setText("2562.00元");
		textView.setTextColor(0xffd60017);
		textView.setTextSize(20);
		params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.RIGHT_OF,TOP_ALL_ORDER_INFO_PRODUCT_PRICE_TEXT_ID);
		params.addRule(RelativeLayout.ALIGN_TOP,TOP_ALL_ORDER_INFO_PRODUCT_PRICE_TEXT_ID);
		params.leftMargin = 16;
		orderInfoAllLayout.addView(textView,params);
		
		//商户名称提示
		textView = new TextView(activity);
		textView.setId(TOP_ALL_ORDER_INFO_MERCHANT_NAME_TEXT_ID);
		textView.setText("商户名称：");
		textView.setTextColor(0xff404040);
		textView.setTextSize(20);
		params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.topMargin = 16;
		params.addRule(RelativeLayout.ALIGN_LEFT,TOP_ALL_ORDER_INFO_PRODUCT_NAME_TEXT_ID);
		// BELOW the price label, keeping the chain name, then price, merchant, time and order
		// number.
		params.addRule(RelativeLayout.BELOW,TOP_ALL_ORDER_INFO_PRODUCT_PRICE_TEXT_ID);
		orderInfoAllLayout.addView(textView,params);
		
		//商户名称值
		textView = new TextView(activity);
		textView.setId(TOP_ALL_ORDER_INFO_MERCHANT_NAME_VALUE_ID);
		textView.setText("京东商城");
		textView.setTextColor(0xff404040);
		textView.setTextSize(20);
		params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.RIGHT_OF,TOP_ALL_ORDER_INFO_MERCHANT_NAME_TEXT_ID);
		params.addRule(RelativeLayout.ALIGN_TOP,TOP_ALL_ORDER_INFO_MERCHANT_NAME_TEXT_ID);
		params.leftMargin = 16;
		orderInfoAllLayout.addView(textView,params);
		
		//时间提示
		textView = new TextView(activity);
		textView.setId(TOP_ALL_ORDER_INFO_ORDER_TIME_TEXT_ID);
		textView.setText("时间：");
		textView.setTextColor(0xff404040);
		textView.setTextSize(20);
		params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.topMargin = 16;
		params.addRule(RelativeLayout.ALIGN_LEFT,TOP_ALL_ORDER_INFO_PRODUCT_NAME_TEXT_ID);
		params.addRule(RelativeLayout.BELOW,TOP_ALL_ORDER_INFO_MERCHANT_NAME_TEXT_ID);
		orderInfoAllLayout.addView(textView,params);
		
		//时间值
		textView = new TextView(activity);
		textView.setId(TOP_ALL_ORDER_INFO_ORDER_TIME_VALUE_ID);
		textView.setText("2013-8-8 17:50:32");
		textView.setTextColor(0xff404040);
		textView.setTextSize(20);
		params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.RIGHT_OF,TOP_ALL_ORDER_INFO_ORDER_TIME_TEXT_ID);
		params.addRule(RelativeLayout.ALIGN_TOP,TOP_ALL_ORDER_INFO_ORDER_TIME_TEXT_ID);
		params.leftMargin = 16;
		orderInfoAllLayout.addView(textView,params);
		
		//订单号提示
		textView = new TextView(activity);
		textView.setId(TOP_ALL_ORDER_INFO_ORDER_NUM_TEXT_ID);
		textView.setText("订单号：");
		textView.setTextColor(0xff404040);
		textView.setTextSize(20);
		params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.topMargin = 16;
		params.addRule(RelativeLayout.ALIGN_LEFT,TOP_ALL_ORDER_INFO_PRODUCT_NAME_TEXT_ID);
		params.addRule(RelativeLayout.BELOW,TOP_ALL_ORDER_INFO_ORDER_TIME_TEXT_ID);
		orderInfoAllLayout.addView(textView,params);
	
		//订单号值
		textView = new TextView(activity);
		textView.setId(TOP_ALL_ORDER_INFO_ORDER_NUM_VALUE_ID);
		textView.setText("6624563256G5");
		textView.setTextColor(0xff404040);
		textView.setTextSize(20);
		params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.RIGHT_OF,TOP_ALL_ORDER_INFO_ORDER_NUM_TEXT_ID);
		params.addRule(RelativeLayout.ALIGN_TOP,TOP_ALL_ORDER_INFO_ORDER_NUM_TEXT_ID);
		params.leftMargin = 16;
		orderInfoAllLayout.addView(textView,params);
		
		params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
		// Same bottom rule as the compact block, so both blocks share a bottom edge and overlap
		// when both are visible.
		params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		orderInfoLayout.addView(orderInfoAllLayout,params);
		
		//折叠按钮
		ImageButton expandOrderInfoBtn = new ImageButton(activity);
		expandOrderInfoBtn.setId(TOP_EXPAND_ORDER_INFO_BTN_ID);
		// The arrow image comes from MyGetPicture with a path made of FusionField.mResPath and the
		// asset name. No click handler is attached in this method.
		expandOrderInfoBtn.setBackgroundDrawable(MyGetPicture.getDrawablePicture(activity,
	            FusionField.mResPath + "a00000arrow_down"));
		params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
		// Bottom-right corner, inset 16 px from the right and 4 px from the bottom. Added last, it
		// is drawn after, and so on top of, both blocks.
		params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		params.rightMargin = 16;
		params.bottomMargin = 4;
		orderInfoLayout.addView(expandOrderInfoBtn,params);
		
		// Returned without a parent; the caller must add it to a view hierarchy.
		return orderInfoLayout;
	}
}
