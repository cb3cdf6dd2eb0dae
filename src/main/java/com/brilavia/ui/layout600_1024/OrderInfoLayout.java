/*
 * Builds a collapsible order summary in code and returns its root RelativeLayout. Two panels share
 * the root's bottom edge: a compact one with a name line over a price line, and a full one,
 * created hidden with GONE, that lists five label and value rows. An image button with an arrow
 * picture sits over the bottom-right corner. No listeners are attached here. The public ID
 * constants let code holding the returned view find each panel, the button and each value text
 * with findViewById, for example to swap which panel is visible or to set new text.
 */
package com.brilavia.ui.layout600_1024;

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
 * Stateless: each call to getOrderInfoLayout creates a fresh view tree, so views returned by
 * separate calls are never shared.
 */
public class OrderInfoLayout {
	/**
	 * RelativeLayout rules below find sibling views by these numbers, so each one must stay unique
	 * within its parent layout or a rule may anchor to the wrong view.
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
	/**
	 * No rule in this file anchors to a value ID, so changing one of them affects only lookups of
	 * that text view by ID.
	 */
	public static final int TOP_ALL_ORDER_INFO_PRODUCT_NAME_VALUE_ID = 600014;
	public static final int TOP_ALL_ORDER_INFO_PRODUCT_PRICE_VALUE_ID = 600013;
	public static final int TOP_ALL_ORDER_INFO_MERCHANT_NAME_VALUE_ID = 600015;
	public static final int TOP_ALL_ORDER_INFO_ORDER_TIME_VALUE_ID = 600016;
	public static final int TOP_ALL_ORDER_INFO_ORDER_NUM_VALUE_ID = 600017;
	
	/**
	 * Touches no fields; the activity serves only as the Context for the new views and for loading
	 * the arrow picture. Margins are raw pixels, and text sizes are scaled pixels, because
	 * setTextSize(float) uses sp.
	 */
	public View getOrderInfoLayout(Activity activity) {
		RelativeLayout layout = new RelativeLayout(activity);
		// Opaque pale cream (alpha ff) fills the whole root, behind both panels and the button.
		layout.setBackgroundColor(0xfffef6e6);
		
		// The compact panel keeps the default VISIBLE state, so it is the panel seen when the tree
		// is first shown.
		RelativeLayout default_layout = new RelativeLayout(activity);
		default_layout.setId(TOP_DEFAULT_ORDER_INFO_LAYOUT_ID);
		
		TextView prudct_name_value = new TextView(activity);
		prudct_name_value.setId(TOP_ORDER_INFO_PRUDUCT_NAME_VALUE_ID);
		// The text is hard-coded. This name line anchors the price line, so its 22 px margins set
		// the top-left corner of the whole compact panel's content.
		prudct_name_value.setText("HTC野火手机");
		prudct_name_value.setTextColor(0xff404040);
		prudct_name_value.setTextSize(20);
		RelativeLayout.LayoutParams prudct_name_value_params = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		prudct_name_value_params.topMargin = 22;
		prudct_name_value_params.leftMargin = 22;
		default_layout.addView(prudct_name_value, prudct_name_value_params);
		
		TextView prudct_price_value = new TextView(activity);
		prudct_price_value.setId(TOP_ORDER_INFO_PRUDUCT_PRICE_VALUE_ID);
		prudct_price_value.setText("2562.00元");
		prudct_price_value.setTextColor(0xffd60017);
		prudct_price_value.setTextSize(20);
		RelativeLayout.LayoutParams prudct_price_value_params = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// ALIGN_LEFT plus BELOW put the price under the name at the same x. The price has no left
		// margin of its own, so its left edge lands at the name's 22 px, and topMargin starts it
		// 16 px below the name's bottom edge.
		prudct_price_value_params.addRule(RelativeLayout.ALIGN_LEFT, TOP_ORDER_INFO_PRUDUCT_NAME_VALUE_ID);
		prudct_price_value_params.addRule(RelativeLayout.BELOW, TOP_ORDER_INFO_PRUDUCT_NAME_VALUE_ID);
		prudct_price_value_params.topMargin = 16;
		default_layout.addView(prudct_price_value, prudct_price_value_params);

		RelativeLayout.LayoutParams default_layout_params = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		// The compact panel is pinned to the root's lower edge. The full panel uses the same rule
		// further down, so the two occupy the same place and only their visibility decides which
		// one is seen.
		default_layout_params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		layout.addView(default_layout, default_layout_params);
		
		RelativeLayout all_layout = new RelativeLayout(activity);
		all_layout.setId(TOP_ALL_ORDER_INFO_LAYOUT_ID);
		// GONE means the panel takes no space and is not drawn until its visibility is changed.
		all_layout.setVisibility(View.GONE);
		
		TextView prudct_name_text = new TextView(activity);
		prudct_name_text.setId(TOP_ALL_ORDER_INFO_PRODUCT_NAME_TEXT_ID);
		prudct_name_text.setText("商品名称：");
		prudct_name_text.setTextColor(0xff404040);
		prudct_name_text.setTextSize(20);
		RelativeLayout.LayoutParams prudct_name_text_params = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// This first label anchors the whole grid. Every later label copies its left edge and
		// stacks below the label before it, so moving this one moves all five rows.
		prudct_name_text_params.topMargin = 22;
		prudct_name_text_params.leftMargin = 22;
		all_layout.addView(prudct_name_text, prudct_name_text_params);
		TextView prudct_name_value2 = new TextView(activity);
		prudct_name_value2.setId(TOP_ALL_ORDER_INFO_PRODUCT_NAME_VALUE_ID);
		prudct_name_value2.setText("HTC野火手机");
		prudct_name_value2.setTextColor(0xff404040);
		prudct_name_value2.setTextSize(20);
		RelativeLayout.LayoutParams prudct_name_value2_params = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// Each value sits RIGHT_OF its own label with a 16 px gap and is top-aligned with it. Its
		// x therefore depends on that label's text width: the shorter time label puts its value
		// further left than the name label does.
		prudct_name_value2_params.addRule(RelativeLayout.RIGHT_OF, TOP_ALL_ORDER_INFO_PRODUCT_NAME_TEXT_ID);
		prudct_name_value2_params.addRule(RelativeLayout.ALIGN_TOP, TOP_ALL_ORDER_INFO_PRODUCT_NAME_TEXT_ID);
		prudct_name_value2_params.leftMargin = 16;
		all_layout.addView(prudct_name_value2, prudct_name_value2_params);
		
		TextView product_price_text = new TextView(activity);
		product_price_text.setId(TOP_ALL_ORDER_INFO_PRODUCT_PRICE_TEXT_ID);
		product_price_text.setText("商品价格：");
		product_price_text.setTextColor(0xff404040);
		product_price_text.setTextSize(20);
		RelativeLayout.LayoutParams product_price_text_params = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// From this row on, labels use BELOW on the previous label with topMargin 16, giving 16 px
		// between rows. The first row instead starts 22 px from the panel's top.
		product_price_text_params.topMargin = 16;
		product_price_text_params.addRule(RelativeLayout.ALIGN_LEFT, TOP_ALL_ORDER_INFO_PRODUCT_NAME_TEXT_ID);
		product_price_text_params.addRule(RelativeLayout.BELOW, TOP_ALL_ORDER_INFO_PRODUCT_NAME_TEXT_ID);
		all_layout.addView(product_price_text, product_price_text_params);
		TextView product_price_value = new TextView(activity);
		product_price_value.setId(TOP_ALL_ORDER_INFO_PRODUCT_PRICE_VALUE_ID);
		product_price_value.setText("2562.00元");
		product_price_value.setTextColor(0xffd60017);
		product_price_value.setTextSize(20);
		RelativeLayout.LayoutParams product_price_value_params = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		product_price_value_params.addRule(RelativeLayout.RIGHT_OF, TOP_ALL_ORDER_INFO_PRODUCT_PRICE_TEXT_ID);
		product_price_value_params.addRule(RelativeLayout.ALIGN_TOP, TOP_ALL_ORDER_INFO_PRODUCT_PRICE_TEXT_ID);
		product_price_value_params.leftMargin = 16;
		all_layout.addView(product_price_value, product_price_value_params);
		
		TextView merchant_name_text = new TextView(activity);
		merchant_name_text.setId(TOP_ALL_ORDER_INFO_MERCHANT_NAME_TEXT_ID);
		merchant_name_text.setText("商户名称：");
		merchant_name_text.setTextColor(0xff404040);
		merchant_name_text.setTextSize(20);
		RelativeLayout.LayoutParams merchant_name_text_params = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		merchant_name_text_params.topMargin = 16;
		merchant_name_text_params.addRule(RelativeLayout.ALIGN_LEFT, TOP_ALL_ORDER_INFO_PRODUCT_NAME_TEXT_ID);
		// BELOW points at the price label while ALIGN_LEFT still points at the first label. This
		// keeps the chain name, price, merchant, time, order number in one column.
		merchant_name_text_params.addRule(RelativeLayout.BELOW, TOP_ALL_ORDER_INFO_PRODUCT_PRICE_TEXT_ID);
		all_layout.addView(merchant_name_text, merchant_name_text_params);
		TextView merchant_name_value = new TextView(activity);
		merchant_name_value.setId(TOP_ALL_ORDER_INFO_MERCHANT_NAME_VALUE_ID);
		merchant_name_value.setText("京东商城");
		merchant_name_value.setTextColor(0xff404040);
		merchant_name_value.setTextSize(20);
		RelativeLayout.LayoutParams merchant_name_value_params = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		merchant_name_value_params.addRule(RelativeLayout.RIGHT_OF, TOP_ALL_ORDER_INFO_MERCHANT_NAME_TEXT_ID);
		merchant_name_value_params.addRule(RelativeLayout.ALIGN_TOP, TOP_ALL_ORDER_INFO_MERCHANT_NAME_TEXT_ID);
		merchant_name_value_params.leftMargin = 16;
		all_layout.addView(merchant_name_value, merchant_name_value_params);
		
		TextView order_time_text = new TextView(activity);
		order_time_text.setId(TOP_ALL_ORDER_INFO_ORDER_TIME_TEXT_ID);
		order_time_text.setText("时间：");
		order_time_text.setTextColor(0xff404040);
		order_time_text.setTextSize(20);
		RelativeLayout.LayoutParams order_time_text_params = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		order_time_text_params.topMargin = 16;
		order_time_text_params.addRule(RelativeLayout.ALIGN_LEFT, TOP_ALL_ORDER_INFO_PRODUCT_NAME_TEXT_ID);
		order_time_text_params.addRule(RelativeLayout.BELOW, TOP_ALL_ORDER_INFO_MERCHANT_NAME_TEXT_ID);
		all_layout.addView(order_time_text, order_time_text_params);
		TextView order_time_value = new TextView(activity);
		order_time_value.setId(TOP_ALL_ORDER_INFO_ORDER_TIME_VALUE_ID);
		// The time is fixed text and is not read from a clock. The view shows only what setText is
		// given.
		order_time_value.setText("2013-8-8 17:50:32");
		order_time_value.setTextColor(0xff404040);
		order_time_value.setTextSize(20);
		RelativeLayout.LayoutParams order_time_value_params = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		order_time_value_params.addRule(RelativeLayout.RIGHT_OF, TOP_ALL_ORDER_INFO_ORDER_TIME_TEXT_ID);
		order_time_value_params.addRule(RelativeLayout.ALIGN_TOP, TOP_ALL_ORDER_INFO_ORDER_TIME_TEXT_ID);
		order_time_value_params.leftMargin = 16;
		all_layout.addView(order_time_value, order_time_value_params);
		
		TextView order_num_text = new TextView(activity);
		order_num_text.setId(TOP_ALL_ORDER_INFO_ORDER_NUM_TEXT_ID);
		order_num_text.setText("订单号：");
		order_num_text.setTextColor(0xff404040);
		order_num_text.setTextSize(20);
		RelativeLayout.LayoutParams order_num_text_params = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		order_num_text_params.topMargin = 16;
		order_num_text_params.addRule(RelativeLayout.ALIGN_LEFT, TOP_ALL_ORDER_INFO_PRODUCT_NAME_TEXT_ID);
		order_num_text_params.addRule(RelativeLayout.BELOW, TOP_ALL_ORDER_INFO_ORDER_TIME_TEXT_ID);
		all_layout.addView(order_num_text, order_num_text_params);
		TextView order_num_value = new TextView(activity);
		order_num_value.setId(TOP_ALL_ORDER_INFO_ORDER_NUM_VALUE_ID);
		order_num_value.setText("6624563256G5");
		order_num_value.setTextColor(0xff404040);
		order_num_value.setTextSize(20);
		RelativeLayout.LayoutParams order_num_value_params = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		order_num_value_params.addRule(RelativeLayout.RIGHT_OF, TOP_ALL_ORDER_INFO_ORDER_NUM_TEXT_ID);
		order_num_value_params.addRule(RelativeLayout.ALIGN_TOP, TOP_ALL_ORDER_INFO_ORDER_NUM_TEXT_ID);
		order_num_value_params.leftMargin = 16;
		all_layout.addView(order_num_value, order_num_value_params);

		RelativeLayout.LayoutParams all_layout_params = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		// The full panel is added after the compact one, so in drawing order it lies above it if
		// both are visible.
		all_layout_params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		layout.addView(all_layout, all_layout_params);
		
		ImageButton expand_btn = new ImageButton(activity);
		expand_btn.setId(TOP_EXPAND_ORDER_INFO_BTN_ID);
		// The image name is the shared resource-path prefix from FusionField followed by the
		// picture's name. Only the background is set, so the button has no separate foreground
		// image.
		Drawable drawable = MyGetPicture
				.getDrawablePicture(activity, FusionField.mResPath + "a00000arrow_down");
		expand_btn.setBackgroundDrawable(drawable);
		RelativeLayout.LayoutParams imagebtn_params = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// The button is pinned to the root's bottom-right corner, 16 px from the right and 4 px
		// from the bottom. It is added last, so it draws above both full-width panels, which also
		// reach that corner.
		imagebtn_params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		imagebtn_params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		imagebtn_params.rightMargin = 16;
		imagebtn_params.bottomMargin = 4;
		layout.addView(expand_btn, imagebtn_params);
		
		// No layout params are set on the root, so the caller decides its size when adding it to a
		// parent.
		return layout;
	}
}
