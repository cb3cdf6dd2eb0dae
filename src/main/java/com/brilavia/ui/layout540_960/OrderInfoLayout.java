/*
 * Builds an order summary panel in code. One RelativeLayout holds two blocks, and both are pinned
 * to the same bottom edge. The short block shows the product name and price. The detail block
 * starts hidden and shows five label/value rows: product name, price, merchant, trade time and
 * order number. An image button sits at the bottom right above both blocks. Each child gets an ID
 * from the public constants, so RelativeLayout rules can place siblings against each other and
 * code holding the returned view can reach any child with findViewById. Each call builds a new,
 * separate view tree, and the class itself holds no state.
 */
package com.brilavia.ui.layout540_960;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brilavia.tools.FusionField;
import com.brilavia.ui.MyGetPicture;

/*
 * 	用于订单简单信息显示以及订单详情显示
 */

public class OrderInfoLayout
{
	//------------------------------订单信息简单显示布局-------------------------------
		//订单信息综合布局ID
		public static final int TOP_DEFAULT_ORDER_INFO_LAYOUT_ID = 600000;
		//商品名称
		public static final int TOP_ORDER_INFO_PRUDUCT_NAME_VALUE_ID = 600001;
		//商品价格
		public static final int TOP_ORDER_INFO_PRUDUCT_PRICE_VALUE_ID = 600002;
		
		
		//------------------------------订单信息详情显示布局-------------------------------
		//订单信息综合布局ID
		public static final int TOP_ALL_ORDER_INFO_LAYOUT_ID = 600004;
		//展开订单信息按钮
		public static final int TOP_EXPAND_ORDER_INFO_BTN_ID = 600006;
		//商品名称Label
		public static final int TOP_ALL_ORDER_INFO_PRODUCT_NAME_TEXT_ID = 600007;
		//商品名称
		public static final int TOP_ALL_ORDER_INFO_PRODUCT_NAME_VALUE_ID = 600014;
		//商品价格Label
		public static final int TOP_ALL_ORDER_INFO_PRODUCT_PRICE_TEXT_ID = 600008;
		//商品价格
		public static final int TOP_ALL_ORDER_INFO_PRODUCT_PRICE_VALUE_ID = 600013;
		//商户名称Label
		public static final int TOP_ALL_ORDER_INFO_MERCHANT_NAME_TEXT_ID = 600009;
		//商户名称
		public static final int TOP_ALL_ORDER_INFO_MERCHANT_NAME_VALUE_ID = 600015;
		//交易时间Label
		public static final int TOP_ALL_ORDER_INFO_ORDER_TIME_TEXT_ID = 600010;
		//交易时间
		public static final int TOP_ALL_ORDER_INFO_ORDER_TIME_VALUE_ID = 600016;
		//订单号Label
		public static final int TOP_ALL_ORDER_INFO_ORDER_NUM_TEXT_ID = 600011;
		//订单号
		public static final int TOP_ALL_ORDER_INFO_ORDER_NUM_VALUE_ID = 600017;
		

		/**
		 * Returns the outer RelativeLayout typed as plain View, so a caller that needs
		 * RelativeLayout methods must cast it. The Activity is used to construct every view and to
		 * load the arrow image, so the whole tree keeps a reference to that Activity.
		 */
		public View getOrderInfoLayout(Activity context)
		{
			// Children are added in the order short block, detail block, button. A ViewGroup draws
			// children in that order, so where they overlap the button is drawn over whichever
			// block is showing.
			RelativeLayout orderInfoLayout = new RelativeLayout(context);
			// Opaque ARGB colour (alpha byte 0xff) painted behind both blocks.
			orderInfoLayout.setBackgroundColor(0xfffef6e6);   
			
			//订单信息精简布局
			RelativeLayout defaultOrderInfoLayout = new RelativeLayout(context);
			// No sibling rule in this method refers to the short block's ID, so it only serves
			// lookup by ID.
			defaultOrderInfoLayout.setId(TOP_DEFAULT_ORDER_INFO_LAYOUT_ID);
						
			//	商品名称
			TextView productNameValueText = new TextView(context);
			// The price view's ALIGN_LEFT and BELOW rules name this ID. Changing it without
			// changing those rules leaves the price without an anchor, and it falls back to the
			// top left corner.
			productNameValueText.setId(TOP_ORDER_INFO_PRUDUCT_NAME_VALUE_ID);	
			productNameValueText.setText("HTC野火手机");
			productNameValueText.setTextColor(0xff404140); 
			// setTextSize(float) takes scaled pixels, so the 20 follows the user's font scale. The
			// margins set through LayoutParams are raw pixels and do not.
			productNameValueText.setTextSize(20.0F);
			RelativeLayout.LayoutParams productNameValueTextLP = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			// A top margin of 22 and a left margin of 22 inset the name from the block's top left
			// corner. Nothing sets a right margin, so a long name can run to the block's right
			// edge.
			productNameValueTextLP.topMargin = 22;
			productNameValueTextLP.leftMargin = 22;
			defaultOrderInfoLayout.addView(productNameValueText, productNameValueTextLP);
			
			// 商品价格
			TextView productPriceValueText = new TextView(context);
			productPriceValueText.setId(TOP_ORDER_INFO_PRUDUCT_PRICE_VALUE_ID);	
			productPriceValueText.setText("2562.00元");
			productPriceValueText.setTextColor(0xffd60017); 
			productPriceValueText.setTextSize(20.0F);
			RelativeLayout.LayoutParams productPriceValueTextLP = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			// With ALIGN_LEFT plus BELOW, the price's left edge matches the name's left edge, 22
			// px in. Its top is the name's bottom plus the 16 px top margin below.
			productPriceValueTextLP.addRule(RelativeLayout.ALIGN_LEFT, TOP_ORDER_INFO_PRUDUCT_NAME_VALUE_ID);
			productPriceValueTextLP.addRule(RelativeLayout.BELOW, TOP_ORDER_INFO_PRUDUCT_NAME_VALUE_ID);
			productPriceValueTextLP.topMargin = 16;
			defaultOrderInfoLayout.addView(productPriceValueText, productPriceValueTextLP);

			// The block spans the full width, and its height wraps its content: 22 + name height +
			// 16 + price height. No bottom margin is set, so the price text touches the block's
			// bottom.
			RelativeLayout.LayoutParams defaultOrderInfoLayoutLP = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			// Pins the short block to the outer container's bottom edge. The detail block uses the
			// same rule, so the two occupy one place instead of stacking.
			defaultOrderInfoLayoutLP.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			orderInfoLayout.addView(defaultOrderInfoLayout,defaultOrderInfoLayoutLP);
			//End 精简显示
			
			
			//下面是订单详情显示
			//订单信息详情布局
			RelativeLayout allOrderInfoLayout = new RelativeLayout(context);
			// Each label and value row below anchors to a sibling inside this block. Those IDs
			// only resolve among children of the same RelativeLayout.
			allOrderInfoLayout.setId(TOP_ALL_ORDER_INFO_LAYOUT_ID);
			// GONE rather than INVISIBLE, so the hidden block takes no space and adds nothing when
			// the outer container is measured. If it is made VISIBLE while the short block is
			// still shown, the two draw over each other at the same bottom anchor.
			allOrderInfoLayout.setVisibility(View.GONE);
			//商品名称Label
			TextView productNameText = new TextView(context);
			// First label of the detail block and anchor of the label column. Every later label
			// aligns its left edge to this view, not to the label just above it.
			productNameText.setId(TOP_ALL_ORDER_INFO_PRODUCT_NAME_TEXT_ID);	
			productNameText.setText("商品名称：");
			productNameText.setTextColor(0xff404140); 
			productNameText.setTextSize(20.0F);
			RelativeLayout.LayoutParams productNameTextLP = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			// The same 22/22 inset as the short block's name, so both blocks start their text at
			// the same point.
			productNameTextLP.topMargin =  22;
			productNameTextLP.leftMargin = 22;
			allOrderInfoLayout.addView(productNameText, productNameTextLP);
			
			//商品名称
			TextView productNameValue = new TextView(context);
			productNameValue.setId(TOP_ALL_ORDER_INFO_PRODUCT_NAME_VALUE_ID);	
			productNameValue.setText("HTC野火手机");
			productNameValue.setTextColor(0xff404140); 
			productNameValue.setTextSize(20.0F);
			RelativeLayout.LayoutParams productNameValueLP = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			// Each value sits RIGHT_OF its own label with a 16 px gap and shares that label's top
			// edge. The labels differ in width (four characters plus a colon for name, price and
			// merchant, two for time, three for the order number). So the values start at
			// different x positions, 16 px after each label's right edge, and do not form one
			// column.
			productNameValueLP.addRule(RelativeLayout.RIGHT_OF, TOP_ALL_ORDER_INFO_PRODUCT_NAME_TEXT_ID);
			productNameValueLP.addRule(RelativeLayout.ALIGN_TOP, TOP_ALL_ORDER_INFO_PRODUCT_NAME_TEXT_ID);
			productNameValueLP.leftMargin = 16;
			allOrderInfoLayout.addView(productNameValue, productNameValueLP);
			
			
			//-------------------------------------------------商品价格Label----------------------------------------			
			TextView productPriceText = new TextView(context);
			productPriceText.setId(TOP_ALL_ORDER_INFO_PRODUCT_PRICE_TEXT_ID);	
			productPriceText.setText("商品价格：");
			productPriceText.setTextColor(0xff404140); 
			productPriceText.setTextSize(20.0F);
			RelativeLayout.LayoutParams productPriceTextLP = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			productPriceTextLP.topMargin =  16;
			// Rows chain label to label: each label is BELOW the previous label, with a 16 px top
			// margin. Row spacing therefore depends only on label heights, and a value taller than
			// its label does not push the next row down.
			productPriceTextLP.addRule(RelativeLayout.ALIGN_LEFT, TOP_ALL_ORDER_INFO_PRODUCT_NAME_TEXT_ID);
			productPriceTextLP.addRule(RelativeLayout.BELOW, TOP_ALL_ORDER_INFO_PRODUCT_NAME_TEXT_ID);
			allOrderInfoLayout.addView(productPriceText, productPriceTextLP);
			
			//商品价格
			TextView productPriceValue = new TextView(context);
			productPriceValue.setId(TOP_ALL_ORDER_INFO_PRODUCT_PRICE_VALUE_ID);	
			productPriceValue.setText("2562.00元");
			productPriceValue.setTextColor(0xffd60017); 
			productPriceValue.setTextSize(20.0F);
			RelativeLayout.LayoutParams productPriceValueLP = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			productPriceValueLP.addRule(RelativeLayout.RIGHT_OF, TOP_ALL_ORDER_INFO_PRODUCT_PRICE_TEXT_ID);
			productPriceValueLP.addRule(RelativeLayout.ALIGN_TOP, TOP_ALL_ORDER_INFO_PRODUCT_PRICE_TEXT_ID);
			productPriceValueLP.leftMargin = 16;
			allOrderInfoLayout.addView(productPriceValue, productPriceValueLP);
			
			
			//--------------------------------------------------商户名称Label---------------------------------------			
			TextView merchantNameText = new TextView(context);
			merchantNameText.setId(TOP_ALL_ORDER_INFO_MERCHANT_NAME_TEXT_ID);	
			merchantNameText.setText("商户名称：");
			merchantNameText.setTextColor(0xff404140); 
			merchantNameText.setTextSize(20.0F);
			RelativeLayout.LayoutParams merchantNameTextLP = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			merchantNameTextLP.topMargin =  16;
			merchantNameTextLP.addRule(RelativeLayout.ALIGN_LEFT, TOP_ALL_ORDER_INFO_PRODUCT_NAME_TEXT_ID);
			// The merchant label goes BELOW the price label but aligns left to the first label.
			// The time and order number labels repeat this pattern, so one left edge is shared by
			// all five labels.
			merchantNameTextLP.addRule(RelativeLayout.BELOW, TOP_ALL_ORDER_INFO_PRODUCT_PRICE_TEXT_ID);
			allOrderInfoLayout.addView(merchantNameText, merchantNameTextLP);
			
			//商户名称
			TextView merchantNameValue = new TextView(context);
			merchantNameValue.setId(TOP_ALL_ORDER_INFO_MERCHANT_NAME_VALUE_ID);	
			merchantNameValue.setText("京东商城");
			merchantNameValue.setTextColor(0xff404140); 
			merchantNameValue.setTextSize(20.0F);
			RelativeLayout.LayoutParams merchantNameValueLP = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			merchantNameValueLP.addRule(RelativeLayout.RIGHT_OF, TOP_ALL_ORDER_INFO_MERCHANT_NAME_TEXT_ID);
			merchantNameValueLP.addRule(RelativeLayout.ALIGN_TOP, TOP_ALL_ORDER_INFO_MERCHANT_NAME_TEXT_ID);
			// The same 16 px label-to-value gap is used in every row of the detail block.
			merchantNameValueLP.leftMargin = 16;
			allOrderInfoLayout.addView(merchantNameValue, merchantNameValueLP);
			
			
			//------------------------------------------------交易时间Label------------------------------------------			
			TextView orderTimeText = new TextView(context);
			orderTimeText.setId(TOP_ALL_ORDER_INFO_ORDER_TIME_TEXT_ID);	
			orderTimeText.setText("时间：");
			orderTimeText.setTextColor(0xff404140); 
			orderTimeText.setTextSize(20.0F);
			RelativeLayout.LayoutParams orderTimeTextLP = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			orderTimeTextLP.topMargin =  16;
			orderTimeTextLP.addRule(RelativeLayout.ALIGN_LEFT, TOP_ALL_ORDER_INFO_PRODUCT_NAME_TEXT_ID);
			// Chained below the merchant label, so this is the fourth row. Its top is the merchant
			// label's bottom plus 16.
			orderTimeTextLP.addRule(RelativeLayout.BELOW, TOP_ALL_ORDER_INFO_MERCHANT_NAME_TEXT_ID);
			allOrderInfoLayout.addView(orderTimeText, orderTimeTextLP);
			
			//交易时间Value
			TextView orderTimeValueText = new TextView(context);
			orderTimeValueText.setId(TOP_ALL_ORDER_INFO_ORDER_TIME_VALUE_ID);	
			orderTimeValueText.setText("2013-8-8 17:50:32");
			orderTimeValueText.setTextColor(0xff404140); 
			orderTimeValueText.setTextSize(20.0F);
			RelativeLayout.LayoutParams orderTimeValueTextLP = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			orderTimeValueTextLP.addRule(RelativeLayout.RIGHT_OF, TOP_ALL_ORDER_INFO_ORDER_TIME_TEXT_ID);
			orderTimeValueTextLP.addRule(RelativeLayout.ALIGN_TOP, TOP_ALL_ORDER_INFO_ORDER_TIME_TEXT_ID);
			orderTimeValueTextLP.leftMargin = 16;
			allOrderInfoLayout.addView(orderTimeValueText, orderTimeValueTextLP);
			
			
			//-----------------------------------------------订单号Label----------------------------------------------			
			TextView orderNumText = new TextView(context);
			orderNumText.setId(TOP_ALL_ORDER_INFO_ORDER_NUM_TEXT_ID);	
			orderNumText.setText("订单号：");
			orderNumText.setTextColor(0xff404140); 
			orderNumText.setTextSize(20.0F);
			RelativeLayout.LayoutParams orderNumTextLP = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			orderNumTextLP.topMargin =  16;
			orderNumTextLP.addRule(RelativeLayout.ALIGN_LEFT, TOP_ALL_ORDER_INFO_PRODUCT_NAME_TEXT_ID);
			// Chained below the time label, so the order number is the fifth and last row. Nothing
			// is placed below it, and no bottom margin is set.
			orderNumTextLP.addRule(RelativeLayout.BELOW, TOP_ALL_ORDER_INFO_ORDER_TIME_TEXT_ID);
			allOrderInfoLayout.addView(orderNumText, orderNumTextLP);
			
			//订单号Value
			TextView orderNumValueText = new TextView(context);
			orderNumValueText.setId(TOP_ALL_ORDER_INFO_ORDER_NUM_VALUE_ID);	
			orderNumValueText.setText("6624563256G5");
			orderNumValueText.setTextColor(0xff404140); 
			orderNumValueText.setTextSize(20.0F);
			RelativeLayout.LayoutParams orderNumValueTextLP = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			orderNumValueTextLP.addRule(RelativeLayout.RIGHT_OF, TOP_ALL_ORDER_INFO_ORDER_NUM_TEXT_ID);
			orderNumValueTextLP.addRule(RelativeLayout.ALIGN_TOP, TOP_ALL_ORDER_INFO_ORDER_NUM_TEXT_ID);
			orderNumValueTextLP.leftMargin = 16;
			allOrderInfoLayout.addView(orderNumValueText, orderNumValueTextLP);
			
			// The detail block wraps to the height of its five label rows: 22 before the first and
			// 16 before each of the others.
			RelativeLayout.LayoutParams allOrderInfoLayoutLP = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			// Same bottom anchor as the short block. Whichever block is visible ends at the outer
			// container's bottom edge.
			allOrderInfoLayoutLP.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			orderInfoLayout.addView(allOrderInfoLayout,allOrderInfoLayoutLP);
			
			
			//订单详情展开按钮
			ImageButton expandOrderInfoBotton = new ImageButton(context);
			// Gives the expand button an ID, which is how code holding the returned view can find
			// it to attach a click handler.
			expandOrderInfoBotton.setId(TOP_EXPAND_ORDER_INFO_BTN_ID);
			// The image comes from MyGetPicture, using a path made by joining
			// FusionField.mResPath, a fixed prefix and the image name. It is set as the
			// background, and a view's minimum size includes its background's intrinsic size, so
			// under WRAP_CONTENT the button is at least the image's size.
			expandOrderInfoBotton.setBackgroundDrawable(MyGetPicture.getDrawablePicture(context,FusionField.mResPath+"a00000"+"arrow_down"));
			RelativeLayout.LayoutParams expandOrderInfoBottonLP = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			// ALIGN_PARENT_RIGHT plus ALIGN_PARENT_BOTTOM put the button in the outer container's
			// bottom right corner.
			expandOrderInfoBottonLP.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			expandOrderInfoBottonLP.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			// The button sits 16 px in from the right edge and 4 px up from the bottom. It
			// therefore overlaps the lower right corner of whichever block is visible, not a
			// separate strip.
			expandOrderInfoBottonLP.rightMargin = 16;
			expandOrderInfoBottonLP.bottomMargin = 4;
			orderInfoLayout.addView(expandOrderInfoBotton, expandOrderInfoBottonLP);
			
		  // Returns the tree without attaching it to any window, so the caller must add it to a
		  // parent.
		  return orderInfoLayout;	
				
		}
}
