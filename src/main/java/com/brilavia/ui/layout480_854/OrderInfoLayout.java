/*
 * Builds an order summary panel in code, and callers later reach its parts by the numeric ID
 * constants. getOrderInfoLayout stacks two RelativeLayouts against the bottom of one root. The
 * compact one holds the product name and price and starts visible. The full one holds five
 * label/value rows and starts GONE. An arrow ImageButton is drawn over both at the bottom right.
 * No listener is attached and no real data is bound here, and each call creates a fresh view tree
 * without storing anything in the object.
 */
package com.brilavia.ui.layout480_854;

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
 * 订单信息界面
 *
 */
public class OrderInfoLayout {

	/*****************订单信息BEGIN********************/
	// 订单信息（默认版）
	public static final int TOP_DEFAULT_ORDER_INFO_LAYOUT_ID = 600000;
	// 订单信息（默认版）商品名称
	public static final int TOP_ORDER_INFO_PRUDUCT_NAME_VALUE_ID = 600001;
	// 订单信息（默认版）商品价格
	public static final int TOP_ORDER_INFO_PRUDUCT_PRICE_VALUE_ID = 600002;
	// 按钮
	public static final int TOP_EXPAND_ORDER_INFO_BTN_ID = 600006;
	
	// 订单信息（全版）
	public static final int TOP_ALL_ORDER_INFO_LAYOUT_ID = 600004;
	
	/**
	 * Label view IDs for the full block. The rows are chained to one another through BELOW rules
	 * that name these IDs, so each must stay unique inside that block and be set on its view
	 * before the block is laid out.
	 */
	public static final int TOP_ALL_ORDER_INFO_PRODUCT_NAME_TEXT_ID = 600007;
	public static final int TOP_ALL_ORDER_INFO_PRODUCT_PRICE_TEXT_ID = 600008;
	public static final int TOP_ALL_ORDER_INFO_MERCHANT_NAME_TEXT_ID = 600009;
	public static final int TOP_ALL_ORDER_INFO_ORDER_TIME_TEXT_ID = 600010;
	public static final int TOP_ALL_ORDER_INFO_ORDER_NUM_TEXT_ID = 600011;
	
	/**
	 * Value view IDs for the full block, one per label above. Each value is placed RIGHT_OF and
	 * ALIGN_TOP of its own label's ID, so a value's left edge depends on the width of its label
	 * rather than on a shared column.
	 */
	public static final int TOP_ALL_ORDER_INFO_PRODUCT_PRICE_VALUE_ID = 600013;
	public static final int TOP_ALL_ORDER_INFO_PRODUCT_NAME_VALUE_ID = 600014;
	public static final int TOP_ALL_ORDER_INFO_MERCHANT_NAME_VALUE_ID = 600015;
	public static final int TOP_ALL_ORDER_INFO_ORDER_TIME_VALUE_ID = 600016;
	public static final int TOP_ALL_ORDER_INFO_ORDER_NUM_VALUE_ID = 600017;
	/*****************订单信息END********************/
	
	
	public View getOrderInfoLayout(Activity activity) {
		// Margins are handed straight to LayoutParams, where they count as raw pixels. fontSize
		// goes through TextView.setTextSize(float), which reads it as scaled sp. Text therefore
		// follows the user's font scale while the gaps stay fixed in pixels.
		int rightMargin = 16;		// 文本右边间距
		int topMargin = 16;			// 文本上方间距
		int leftMargin = 16;		// 文本左边间距
		int valueMargin = 16;		// 文本描述和文本值之间的间距
		int bottomMargin = 4;		// 按钮下方间距
		float fontSize = 18;		// 文本大小
		// Opaque ARGB colours. The first is used only for the two price values and the second for
		// every other text view in the panel.
		int producthColor = 0xFFD60017;
		int blackTextColor = 0xFF404040;
		
		RelativeLayout topLayout = new RelativeLayout(activity);
		// Root panel. Its children are positioned independently by RelativeLayout, so the two
		// summary blocks and the button overlap instead of stacking.
		topLayout.setBackgroundColor(0xFFFEF6E6);
		// 默认订单信息布局
		RelativeLayout topDefaultOrderInfoLayout = new RelativeLayout(activity);
		// No sibling rule refers to this ID. It only makes the compact block reachable through
		// findViewById, for example to hide it when the full block is shown.
		topDefaultOrderInfoLayout.setId(TOP_DEFAULT_ORDER_INFO_LAYOUT_ID);
		{
			// 商品名称
			TextView topDefaultOrderInfoNameText = new TextView(activity);
			// RelativeLayout resolves the price view's BELOW and ALIGN_LEFT rules against this
			// sibling ID at layout time. If the ID were missing or duplicated, those rules would
			// not find their anchor and the price would fall back to the block's top-left corner
			// on top of the name.
			topDefaultOrderInfoNameText.setId(TOP_ORDER_INFO_PRUDUCT_NAME_VALUE_ID);
			topDefaultOrderInfoNameText.setText("HTC野火手机");
			topDefaultOrderInfoNameText.setTextColor(blackTextColor);
			topDefaultOrderInfoNameText.setTextSize(fontSize);
			RelativeLayout.LayoutParams topDefaultOrderInfoNameTextParams = new RelativeLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			// The name sits 16 px in from the top and left of the compact block, and those margins
			// fix where the price below it lines up.
			topDefaultOrderInfoNameTextParams.topMargin = topMargin;
			topDefaultOrderInfoNameTextParams.leftMargin = leftMargin;
			topDefaultOrderInfoLayout.addView(topDefaultOrderInfoNameText,
					topDefaultOrderInfoNameTextParams);

			// 商品价格
			TextView topDefaultOrderInfoPriceText = new TextView(activity);
			topDefaultOrderInfoPriceText.setId(TOP_ORDER_INFO_PRUDUCT_PRICE_VALUE_ID);
			topDefaultOrderInfoPriceText.setText("2562.00元");
			topDefaultOrderInfoPriceText.setTextColor(producthColor);
			topDefaultOrderInfoPriceText.setTextSize(fontSize);
			RelativeLayout.LayoutParams topDefaultOrderInfoPriceTextParams = new RelativeLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			// Aligning left with the name, instead of repeating leftMargin, keeps both lines on
			// one left edge if the name's margin changes. With BELOW and topMargin the price
			// starts 16 px under the name's bottom edge.
			topDefaultOrderInfoPriceTextParams.addRule(RelativeLayout.ALIGN_LEFT,
					TOP_ORDER_INFO_PRUDUCT_NAME_VALUE_ID);
			topDefaultOrderInfoPriceTextParams.addRule(RelativeLayout.BELOW, TOP_ORDER_INFO_PRUDUCT_NAME_VALUE_ID);
			topDefaultOrderInfoPriceTextParams.topMargin = topMargin;
			topDefaultOrderInfoLayout.addView(topDefaultOrderInfoPriceText,
					topDefaultOrderInfoPriceTextParams);
		}
		
		RelativeLayout.LayoutParams topDefaultOrderInfoLayoutParams = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		// The compact block, the full block and the button all use ALIGN_PARENT_BOTTOM, so they
		// share the root's bottom edge. Visibility alone decides which summary shows.
		topDefaultOrderInfoLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		topLayout.addView(topDefaultOrderInfoLayout, topDefaultOrderInfoLayoutParams);
		
		// 全版订单信息
		RelativeLayout topAllOrderInfoLayout = new RelativeLayout(activity);
		topAllOrderInfoLayout.setId(TOP_ALL_ORDER_INFO_LAYOUT_ID);
		// GONE rather than INVISIBLE, so the hidden full block is skipped during measurement and
		// adds nothing to the root's wrapped height until someone sets it VISIBLE.
		topAllOrderInfoLayout.setVisibility(View.GONE);
		{
			// “商品名称”文本描述
			TextView topAllOrderInfoProductNameDescText = new TextView(activity);
			// This first label is the left anchor of the whole block. Every later label uses
			// ALIGN_LEFT against this ID, so moving this label moves the whole column of labels.
			topAllOrderInfoProductNameDescText.setId(TOP_ALL_ORDER_INFO_PRODUCT_NAME_TEXT_ID);
			topAllOrderInfoProductNameDescText.setText("商品名称：");
			topAllOrderInfoProductNameDescText.setTextColor(blackTextColor);
			topAllOrderInfoProductNameDescText.setTextSize(fontSize);
			RelativeLayout.LayoutParams topAllOrderInfoProductNameDescTextParams = new RelativeLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			// Only this label gets an explicit leftMargin. Later labels take its left edge through
			// ALIGN_LEFT, and each row adds its own 16 px topMargin.
			topAllOrderInfoProductNameDescTextParams.topMargin = topMargin;
			topAllOrderInfoProductNameDescTextParams.leftMargin = leftMargin;
			topAllOrderInfoLayout.addView(topAllOrderInfoProductNameDescText, topAllOrderInfoProductNameDescTextParams);
			
			// “商品名称”文本值
			TextView topAllOrderInfoProductNameValueText = new TextView(activity);
			topAllOrderInfoProductNameValueText.setId(TOP_ALL_ORDER_INFO_PRODUCT_NAME_VALUE_ID);
			topAllOrderInfoProductNameValueText.setText("HTC野火手机");
			topAllOrderInfoProductNameValueText.setTextColor(blackTextColor);
			topAllOrderInfoProductNameValueText.setTextSize(fontSize);
			RelativeLayout.LayoutParams topAllOrderInfoProductNameValueTextParams = new RelativeLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			// The value starts valueMargin (16 px) to the right of its label with their top edges
			// aligned, so label and value read as one row. The same pattern repeats for the other
			// four values.
			topAllOrderInfoProductNameValueTextParams.addRule(RelativeLayout.RIGHT_OF, TOP_ALL_ORDER_INFO_PRODUCT_NAME_TEXT_ID);
			topAllOrderInfoProductNameValueTextParams.addRule(RelativeLayout.ALIGN_TOP, TOP_ALL_ORDER_INFO_PRODUCT_NAME_TEXT_ID);
			topAllOrderInfoProductNameValueTextParams.leftMargin = valueMargin;
			topAllOrderInfoLayout.addView(topAllOrderInfoProductNameValueText, topAllOrderInfoProductNameValueTextParams);
			
			// “商品价格”文本描述
			TextView topAllOrderInfoProductPriceDescText = new TextView(activity);
			topAllOrderInfoProductPriceDescText.setId(TOP_ALL_ORDER_INFO_PRODUCT_PRICE_TEXT_ID);
			topAllOrderInfoProductPriceDescText.setText("商品价格：");
			topAllOrderInfoProductPriceDescText.setTextColor(blackTextColor);
			topAllOrderInfoProductPriceDescText.setTextSize(fontSize);
			RelativeLayout.LayoutParams topAllOrderInfoProductPriceDescTextParams = new RelativeLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			topAllOrderInfoProductPriceDescTextParams.topMargin = topMargin;
			topAllOrderInfoProductPriceDescTextParams.addRule(RelativeLayout.ALIGN_LEFT, TOP_ALL_ORDER_INFO_PRODUCT_NAME_TEXT_ID);
			// Rows chain label to label. This label sits below the name label, the merchant label
			// below this one, and so on, which gives five rows 16 px apart, all sharing the first
			// label's left edge.
			topAllOrderInfoProductPriceDescTextParams.addRule(RelativeLayout.BELOW, TOP_ALL_ORDER_INFO_PRODUCT_NAME_TEXT_ID);
			topAllOrderInfoLayout.addView(topAllOrderInfoProductPriceDescText, topAllOrderInfoProductPriceDescTextParams);
			
			// “商品价格”文本值
			TextView topAllOrderInfoProductPriceValueText = new TextView(activity);
			topAllOrderInfoProductPriceValueText.setId(TOP_ALL_ORDER_INFO_PRODUCT_PRICE_VALUE_ID);
			topAllOrderInfoProductPriceValueText.setText("2562.00元");
			// The price value reuses the accent colour of the compact price, so the same figure
			// looks alike in both blocks.
			topAllOrderInfoProductPriceValueText.setTextColor(producthColor);
			topAllOrderInfoProductPriceValueText.setTextSize(fontSize);
			RelativeLayout.LayoutParams topAllOrderInfoProductPriceValueTextParams = new RelativeLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			topAllOrderInfoProductPriceValueTextParams.addRule(RelativeLayout.RIGHT_OF, TOP_ALL_ORDER_INFO_PRODUCT_PRICE_TEXT_ID);
			topAllOrderInfoProductPriceValueTextParams.addRule(RelativeLayout.ALIGN_TOP, TOP_ALL_ORDER_INFO_PRODUCT_PRICE_TEXT_ID);
			topAllOrderInfoProductPriceValueTextParams.leftMargin = valueMargin;
			topAllOrderInfoLayout.addView(topAllOrderInfoProductPriceValueText, topAllOrderInfoProductPriceValueTextParams);
			
			// “商户名称”文本描述
			TextView topAllOrderInfoMerchantNameDescText = new TextView(activity);
			topAllOrderInfoMerchantNameDescText.setId(TOP_ALL_ORDER_INFO_MERCHANT_NAME_TEXT_ID);
			topAllOrderInfoMerchantNameDescText.setText("商户名称：");
			topAllOrderInfoMerchantNameDescText.setTextColor(blackTextColor);
			topAllOrderInfoMerchantNameDescText.setTextSize(fontSize);
			RelativeLayout.LayoutParams topAllOrderInfoMerchantNameDescTextParams = new RelativeLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			topAllOrderInfoMerchantNameDescTextParams.topMargin = topMargin;
			topAllOrderInfoMerchantNameDescTextParams.addRule(RelativeLayout.ALIGN_LEFT, TOP_ALL_ORDER_INFO_PRODUCT_NAME_TEXT_ID);
			// Placed BELOW the price label but still ALIGN_LEFT to the name label. The first label
			// stays the single left anchor even though the vertical anchor moves down row by row.
			topAllOrderInfoMerchantNameDescTextParams.addRule(RelativeLayout.BELOW, TOP_ALL_ORDER_INFO_PRODUCT_PRICE_TEXT_ID);
			topAllOrderInfoLayout.addView(topAllOrderInfoMerchantNameDescText, topAllOrderInfoMerchantNameDescTextParams);
			
			// “商户名称”文本值
			TextView topAllOrderInfoMerchantNameValueText = new TextView(activity);
			topAllOrderInfoMerchantNameValueText.setId(TOP_ALL_ORDER_INFO_MERCHANT_NAME_VALUE_ID);
			topAllOrderInfoMerchantNameValueText.setText("京东商城");
			topAllOrderInfoMerchantNameValueText.setTextColor(blackTextColor);
			topAllOrderInfoMerchantNameValueText.setTextSize(fontSize);
			RelativeLayout.LayoutParams topAllOrderInfoMerchantNameValueTextParams = new RelativeLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			topAllOrderInfoMerchantNameValueTextParams.addRule(RelativeLayout.RIGHT_OF, TOP_ALL_ORDER_INFO_MERCHANT_NAME_TEXT_ID);
			topAllOrderInfoMerchantNameValueTextParams.addRule(RelativeLayout.ALIGN_TOP, TOP_ALL_ORDER_INFO_MERCHANT_NAME_TEXT_ID);
			topAllOrderInfoMerchantNameValueTextParams.leftMargin = valueMargin;
			topAllOrderInfoLayout.addView(topAllOrderInfoMerchantNameValueText, topAllOrderInfoMerchantNameValueTextParams);
			
			// “时间”文本描述
			TextView topAllOrderInfoOrderTimeDescText = new TextView(activity);
			topAllOrderInfoOrderTimeDescText.setId(TOP_ALL_ORDER_INFO_ORDER_TIME_TEXT_ID);
			topAllOrderInfoOrderTimeDescText.setText("时间：");
			topAllOrderInfoOrderTimeDescText.setTextColor(blackTextColor);
			topAllOrderInfoOrderTimeDescText.setTextSize(fontSize);
			RelativeLayout.LayoutParams topAllOrderInfoOrderTimeDescTextParams = new RelativeLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			topAllOrderInfoOrderTimeDescTextParams.topMargin = topMargin;
			topAllOrderInfoOrderTimeDescTextParams.addRule(RelativeLayout.ALIGN_LEFT, TOP_ALL_ORDER_INFO_PRODUCT_NAME_TEXT_ID);
			// Continues the chain: the time row hangs under the merchant label with the usual 16
			// px gap.
			topAllOrderInfoOrderTimeDescTextParams.addRule(RelativeLayout.BELOW, TOP_ALL_ORDER_INFO_MERCHANT_NAME_TEXT_ID);
			topAllOrderInfoLayout.addView(topAllOrderInfoOrderTimeDescText, topAllOrderInfoOrderTimeDescTextParams);
			
			// “时间”文本值
			TextView topAllOrderInfoOrderTimeValueText = new TextView(activity);
			topAllOrderInfoOrderTimeValueText.setId(TOP_ALL_ORDER_INFO_ORDER_TIME_VALUE_ID);
			topAllOrderInfoOrderTimeValueText.setText("2013-8-8 17:50:32");
			topAllOrderInfoOrderTimeValueText.setTextColor(blackTextColor);
			topAllOrderInfoOrderTimeValueText.setTextSize(fontSize);
			RelativeLayout.LayoutParams topAllOrderInfoOrderTimeValueTextParams = new RelativeLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			topAllOrderInfoOrderTimeValueTextParams.addRule(RelativeLayout.RIGHT_OF, TOP_ALL_ORDER_INFO_ORDER_TIME_TEXT_ID);
			topAllOrderInfoOrderTimeValueTextParams.addRule(RelativeLayout.ALIGN_TOP, TOP_ALL_ORDER_INFO_ORDER_TIME_TEXT_ID);
			topAllOrderInfoOrderTimeValueTextParams.leftMargin = valueMargin;
			topAllOrderInfoLayout.addView(topAllOrderInfoOrderTimeValueText, topAllOrderInfoOrderTimeValueTextParams);
			
			// “订单号”文本描述
			TextView topAllOrderInfoOrderNumDescText = new TextView(activity);
			topAllOrderInfoOrderNumDescText.setId(TOP_ALL_ORDER_INFO_ORDER_NUM_TEXT_ID);
			topAllOrderInfoOrderNumDescText.setText("订单号：");
			topAllOrderInfoOrderNumDescText.setTextColor(blackTextColor);
			topAllOrderInfoOrderNumDescText.setTextSize(fontSize);
			RelativeLayout.LayoutParams topAllOrderInfoOrderNumDescTextParams = new RelativeLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			topAllOrderInfoOrderNumDescTextParams.topMargin = topMargin;
			topAllOrderInfoOrderNumDescTextParams.addRule(RelativeLayout.ALIGN_LEFT, TOP_ALL_ORDER_INFO_PRODUCT_NAME_TEXT_ID);
			// The last row hangs under the time label. Nothing is placed below it, so the full
			// block's wrapped height ends at this row.
			topAllOrderInfoOrderNumDescTextParams.addRule(RelativeLayout.BELOW, TOP_ALL_ORDER_INFO_ORDER_TIME_TEXT_ID);
			topAllOrderInfoLayout.addView(topAllOrderInfoOrderNumDescText, topAllOrderInfoOrderNumDescTextParams);
			
			// “订单号”文本值
			TextView topAllOrderInfoOrderNumValueText = new TextView(activity);
			topAllOrderInfoOrderNumValueText.setId(TOP_ALL_ORDER_INFO_ORDER_NUM_VALUE_ID);
			topAllOrderInfoOrderNumValueText.setText("6624563256G5");
			topAllOrderInfoOrderNumValueText.setTextColor(blackTextColor);
			topAllOrderInfoOrderNumValueText.setTextSize(fontSize);
			RelativeLayout.LayoutParams topAllOrderInfoOrderNumValueTextParams = new RelativeLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			topAllOrderInfoOrderNumValueTextParams.addRule(RelativeLayout.RIGHT_OF, TOP_ALL_ORDER_INFO_ORDER_NUM_TEXT_ID);
			topAllOrderInfoOrderNumValueTextParams.addRule(RelativeLayout.ALIGN_TOP, TOP_ALL_ORDER_INFO_ORDER_NUM_TEXT_ID);
			topAllOrderInfoOrderNumValueTextParams.leftMargin = valueMargin;
			topAllOrderInfoLayout.addView(topAllOrderInfoOrderNumValueText, topAllOrderInfoOrderNumValueTextParams);
			
		}
		RelativeLayout.LayoutParams topAllOrderInfoLayoutParams = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		// The full block is also pinned to the root's bottom. Being taller than the compact block,
		// it grows upward from the same bottom edge when it is made visible.
		topAllOrderInfoLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		topLayout.addView(topAllOrderInfoLayout, topAllOrderInfoLayoutParams);
		
		// 展开按钮
		ImageButton expandBtn = new ImageButton(activity);
		expandBtn.setId(TOP_EXPAND_ORDER_INFO_BTN_ID);
		// The arrow image is loaded by file name from FusionField.mResPath through MyGetPicture,
		// not from Android resources. The button is added whatever that call returns.
		Drawable expandBtnDrawable = MyGetPicture.getDrawablePicture(activity, FusionField.mResPath
				+ "a00000arrow_down");
		// The image is set as the background and no src is given, so under WRAP_CONTENT the
		// button's size comes from the drawable's intrinsic size.
		expandBtn.setBackgroundDrawable(expandBtnDrawable);
		RelativeLayout.LayoutParams topExpandOrderInfoBtnParams = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// The button is pinned to the bottom-right corner, 16 px from the right and 4 px from the
		// bottom. It is added last, so it draws above both summary blocks.
		topExpandOrderInfoBtnParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		topExpandOrderInfoBtnParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		topExpandOrderInfoBtnParams.rightMargin = rightMargin;
		topExpandOrderInfoBtnParams.bottomMargin = bottomMargin;
		topLayout.addView(expandBtn, topExpandOrderInfoBtnParams);
		
		// The root is returned without LayoutParams, so its size inside the screen is set by
		// whatever addView call the caller makes.
		return topLayout;
	}
	
}
