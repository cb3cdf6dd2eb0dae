/*
 * Builds an order summary panel in code with two alternative views stacked at the bottom of one
 * RelativeLayout. The compact view shows a product name and price. The detail view starts hidden
 * with GONE and shows five label/value rows. Both panels are pinned to the root's bottom edge, so
 * whichever is visible fills the same spot, and an image button is drawn over their bottom-right
 * corner. The method only builds and returns the view tree, and the public ID constants let the
 * holder of the returned view find each panel, text and the button.
 */
package com.brilavia.ui.layout640_960;

import android.app.Activity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brilavia.tools.FusionField;
import com.brilavia.ui.MyGetPicture;

/**
 * Keeps no fields, so each call builds a fresh, independent view tree bound to the Activity passed
 * in, and one instance can be reused for any number of calls.
 */
public class OrderInfoLayout {

	/**
	 * The same constants are passed both to setId and to the RelativeLayout rules that anchor
	 * siblings to these views. Changing a value here therefore keeps every anchor consistent, but
	 * each value must stay unique among the children of the same parent.
	 */
	public static final int TOP_DEFAULT_ORDER_INFO_LAYOUT_ID = 600000;// 显示订单信息主布局
	public static final int TOP_ORDER_INFO_PRUDUCT_NAME_VALUE_ID = 600001; // 商品名称
	public static final int TOP_ORDER_INFO_PRUDUCT_PRICE_VALUE_ID = 600002;// 商品价格
	public static final int TOP_ALL_ORDER_INFO_LAYOUT_ID = 600004;// 显示全部订单信息主布局
	public static final int TOP_EXPAND_ORDER_INFO_BTN_ID = 600006;// 展开或收起按钮
	public static final int TOP_ALL_ORDER_INFO_PRODUCT_NAME_TEXT_ID = 600007;// 全部订单信息商品名称标题
	public static final int TOP_ALL_ORDER_INFO_PRODUCT_PRICE_TEXT_ID = 600008;// 全部订单信息商品价格标题
	public static final int TOP_ALL_ORDER_INFO_MERCHANT_NAME_TEXT_ID = 600009;// 全部订单信息商户名称标题
	public static final int TOP_ALL_ORDER_INFO_ORDER_TIME_TEXT_ID = 600010;// 全部订单信息订单时间标题
	public static final int TOP_ALL_ORDER_INFO_ORDER_NUM_TEXT_ID = 600011;// 全部订单信息订单号标题

	/**
	 * Value IDs are kept apart from label IDs because each value anchors only to its own label,
	 * never to the value in the row above.
	 */
	public static final int TOP_ALL_ORDER_INFO_PRODUCT_NAME_VALUE_ID = 600014;// 全部订单信息商品名称
	public static final int TOP_ALL_ORDER_INFO_PRODUCT_PRICE_VALUE_ID = 600013;// 全部订单信息商品金额
	public static final int TOP_ALL_ORDER_INFO_MERCHANT_NAME_VALUE_ID = 600015;// 全部订单信息商户名称
	public static final int TOP_ALL_ORDER_INFO_ORDER_TIME_VALUE_ID = 600016;// 全部订单信息订单时间
	public static final int TOP_ALL_ORDER_INFO_ORDER_NUM_VALUE_ID = 600017;// 全部订单信息订单号

	public View getOrderInfoLayout(Activity activity) {
		// The root's color is ARGB with alpha 0xff, so it is opaque. Its own width and height come
		// from whatever LayoutParams the caller uses when attaching it.
		RelativeLayout layout = new RelativeLayout(activity);
		layout.setBackgroundColor(0xfffef6e6);
		// The compact panel holds only the name and price and is the one shown by default, because
		// the detail panel is created GONE.
		RelativeLayout default_layout = new RelativeLayout(activity);
		default_layout.setId(TOP_DEFAULT_ORDER_INFO_LAYOUT_ID);
		TextView order_detail_product_name_value = new TextView(activity);
		order_detail_product_name_value
				.setId(TOP_ORDER_INFO_PRUDUCT_NAME_VALUE_ID);
		order_detail_product_name_value.setText("HTC野火手机");
		order_detail_product_name_value.setTextColor(0xff404040);
		// One-argument setTextSize is in scaled pixels, while every margin here is a raw pixel
		// count. Text therefore follows the user's font scale but spacing does not.
		order_detail_product_name_value.setTextSize(20);
		RelativeLayout.LayoutParams default_order_detail_product_name_layout_params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		// The name sits 22 px in from the panel's top-left corner, and the price below takes its
		// left edge from it through ALIGN_LEFT.
		default_order_detail_product_name_layout_params.topMargin = 22;
		default_order_detail_product_name_layout_params.leftMargin = 22;
		default_layout.addView(order_detail_product_name_value,
				default_order_detail_product_name_layout_params);

		TextView order_detail_product_price_value = new TextView(activity);
		order_detail_product_price_value.setId(TOP_ORDER_INFO_PRUDUCT_PRICE_VALUE_ID);
		order_detail_product_price_value.setText("2562.00元");
		order_detail_product_price_value.setTextColor(0xffd60017);
		order_detail_product_price_value.setTextSize(20);
		RelativeLayout.LayoutParams default_order_detail_product_price_layout_params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		// ALIGN_LEFT plus BELOW stacks the price under the name with a shared left edge. Both
		// rules look the name up by the ID set above, so that setId must stay, or the price loses
		// its anchor and falls to the panel's top-left corner.
		default_order_detail_product_price_layout_params
				.addRule(RelativeLayout.ALIGN_LEFT,
						TOP_ORDER_INFO_PRUDUCT_NAME_VALUE_ID);
		default_order_detail_product_price_layout_params
				.addRule(RelativeLayout.BELOW,
						TOP_ORDER_INFO_PRUDUCT_NAME_VALUE_ID);
		default_order_detail_product_price_layout_params.topMargin = 16;
		default_layout.addView(order_detail_product_price_value,
				default_order_detail_product_price_layout_params);

		// Full width with ALIGN_PARENT_BOTTOM pins the compact panel to the root's bottom. The
		// detail panel gets identical params below, so the two occupy the same area and only their
		// visibility decides which one shows.
		RelativeLayout.LayoutParams default_detail_order_params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		default_detail_order_params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		layout.addView(default_layout, default_detail_order_params);

		RelativeLayout all_order_detail_layout = new RelativeLayout(activity);
		all_order_detail_layout.setId(TOP_ALL_ORDER_INFO_LAYOUT_ID);
		// GONE, rather than INVISIBLE, means the hidden panel takes no space and adds nothing to
		// the root's measured height. Because both panels are bottom-aligned, setting this VISIBLE
		// while the compact panel stays visible draws one over the other.
		all_order_detail_layout.setVisibility(View.GONE);

		// 商品名称标题
		TextView all_order_detail_product_name_label = new TextView(activity);
		all_order_detail_product_name_label
				.setId(TOP_ALL_ORDER_INFO_PRODUCT_NAME_TEXT_ID);
		all_order_detail_product_name_label.setText("商品名称：");
		all_order_detail_product_name_label.setTextColor(0xff404040);
		all_order_detail_product_name_label.setTextSize(20);
		RelativeLayout.LayoutParams all_order_detail_product_name_label_params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		// The first label fixes the label column. Every later label copies this view's left edge
		// through ALIGN_LEFT, so changing this 22 px margin moves all five labels together.
		all_order_detail_product_name_label_params.topMargin = 22;
		all_order_detail_product_name_label_params.leftMargin = 22;
		all_order_detail_layout.addView(all_order_detail_product_name_label,
				all_order_detail_product_name_label_params);

		// 商品名称内容
		TextView all_order_detail_product_name_value = new TextView(activity);
		all_order_detail_product_name_value
				.setId(TOP_ALL_ORDER_INFO_PRODUCT_NAME_VALUE_ID);
		all_order_detail_product_name_value.setText("HTC野火手机");
		all_order_detail_product_name_value.setTextColor(0xff404040);
		all_order_detail_product_name_value.setTextSize(20);
		RelativeLayout.LayoutParams all_order_detail_product_name_value_params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		// RIGHT_OF puts the value 16 px after its label, and ALIGN_TOP keeps their first lines
		// level. Each value follows its own label's width, so value x positions differ per row.
		// For example, the shorter time label starts its value further left than the merchant
		// label does.
		all_order_detail_product_name_value_params.addRule(
				RelativeLayout.RIGHT_OF,
				TOP_ALL_ORDER_INFO_PRODUCT_NAME_TEXT_ID);
		all_order_detail_product_name_value_params.addRule(
				RelativeLayout.ALIGN_TOP,
				TOP_ALL_ORDER_INFO_PRODUCT_NAME_TEXT_ID);
		all_order_detail_product_name_value_params.leftMargin = 16;
		all_order_detail_layout.addView(all_order_detail_product_name_value,
				all_order_detail_product_name_value_params);

		// 商品价格标题
		TextView all_order_detail_product_price_label = new TextView(activity);
		all_order_detail_product_price_label
				.setId(TOP_ALL_ORDER_INFO_PRODUCT_PRICE_TEXT_ID);
		all_order_detail_product_price_label.setText("商品价格：");
		all_order_detail_product_price_label.setTextColor(0xff404040);
		all_order_detail_product_price_label.setTextSize(20);
		RelativeLayout.LayoutParams all_order_detail_product_price_label_params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		// Rows are spaced by labels only. Each label is BELOW the previous row's label with a 16
		// px gap, so a value's own height does not push the next row down.
		all_order_detail_product_price_label_params.topMargin = 16;
		all_order_detail_product_price_label_params
				.addRule(RelativeLayout.ALIGN_LEFT,
						TOP_ALL_ORDER_INFO_PRODUCT_NAME_TEXT_ID);
		all_order_detail_product_price_label_params
				.addRule(RelativeLayout.BELOW,
						TOP_ALL_ORDER_INFO_PRODUCT_NAME_TEXT_ID);
		all_order_detail_layout.addView(
				all_order_detail_product_price_label,
				all_order_detail_product_price_label_params);

		// 商品价格内容
		TextView all_order_detail_product_price_value = new TextView(activity);
		all_order_detail_product_price_value
				.setId(TOP_ALL_ORDER_INFO_PRODUCT_PRICE_VALUE_ID);
		all_order_detail_product_price_value.setText("2562.00元");
		// The price keeps the same distinct color as the compact panel's price, so the amount
		// looks the same in both views.
		all_order_detail_product_price_value.setTextColor(0xffd60017);
		all_order_detail_product_price_value.setTextSize(20);
		RelativeLayout.LayoutParams all_order_detail_product_price_value_params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		all_order_detail_product_price_value_params
				.addRule(RelativeLayout.RIGHT_OF,
						TOP_ALL_ORDER_INFO_PRODUCT_PRICE_TEXT_ID);
		all_order_detail_product_price_value_params
				.addRule(RelativeLayout.ALIGN_TOP,
						TOP_ALL_ORDER_INFO_PRODUCT_PRICE_TEXT_ID);
		all_order_detail_product_price_value_params.leftMargin = 16;
		all_order_detail_layout.addView(
				all_order_detail_product_price_value,
				all_order_detail_product_price_value_params);

		// 商户名称标题
		TextView all_order_detail_merchant_name_label = new TextView(activity);
		all_order_detail_merchant_name_label
				.setId(TOP_ALL_ORDER_INFO_MERCHANT_NAME_TEXT_ID);
		all_order_detail_merchant_name_label.setText("商户名称：");
		all_order_detail_merchant_name_label.setTextColor(0xff404040);
		all_order_detail_merchant_name_label.setTextSize(20);
		RelativeLayout.LayoutParams all_order_detail_merchant_name_label_params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		all_order_detail_merchant_name_label_params.topMargin = 16;
		all_order_detail_merchant_name_label_params
				.addRule(RelativeLayout.ALIGN_LEFT,
						TOP_ALL_ORDER_INFO_PRODUCT_NAME_TEXT_ID);
		// The rows form a chain: name, price, merchant, time, order number. Each label points
		// BELOW its predecessor, so removing or reordering a row means re-pointing the following
		// row's BELOW rule to its new predecessor.
		all_order_detail_merchant_name_label_params
				.addRule(RelativeLayout.BELOW,
						TOP_ALL_ORDER_INFO_PRODUCT_PRICE_TEXT_ID);
		all_order_detail_layout.addView(all_order_detail_merchant_name_label,
				all_order_detail_merchant_name_label_params);

		// 商户名称内容
		TextView all_order_detail_merchant_name_value = new TextView(activity);
		all_order_detail_merchant_name_value
				.setId(TOP_ALL_ORDER_INFO_MERCHANT_NAME_VALUE_ID);
		all_order_detail_merchant_name_value.setText("京东商城");
		all_order_detail_merchant_name_value.setTextColor(0xff404040);
		all_order_detail_merchant_name_value.setTextSize(20);
		RelativeLayout.LayoutParams all_order_detail_merchant_name_value_params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		all_order_detail_merchant_name_value_params.addRule(
				RelativeLayout.RIGHT_OF,
				TOP_ALL_ORDER_INFO_MERCHANT_NAME_TEXT_ID);
		all_order_detail_merchant_name_value_params
				.addRule(RelativeLayout.ALIGN_TOP,
						TOP_ALL_ORDER_INFO_MERCHANT_NAME_TEXT_ID);
		all_order_detail_merchant_name_value_params.leftMargin = 16;
		all_order_detail_layout.addView(
				all_order_detail_merchant_name_value,
				all_order_detail_merchant_name_value_params);

		// 订单时间标题
		TextView all_order_detail_order_time_label = new TextView(activity);
		all_order_detail_order_time_label
				.setId(TOP_ALL_ORDER_INFO_ORDER_TIME_TEXT_ID);
		all_order_detail_order_time_label.setText("时间：");
		all_order_detail_order_time_label.setTextColor(0xff404040);
		all_order_detail_order_time_label.setTextSize(20);
		RelativeLayout.LayoutParams all_order_detail_order_time_label_params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		all_order_detail_order_time_label_params.topMargin = 16;
		all_order_detail_order_time_label_params
				.addRule(RelativeLayout.ALIGN_LEFT,
						TOP_ALL_ORDER_INFO_PRODUCT_NAME_TEXT_ID);
		// Like every other label, this one aligns left to the first label, not to the label
		// directly above it, so the column edge has a single source.
		all_order_detail_order_time_label_params
				.addRule(RelativeLayout.BELOW,
						TOP_ALL_ORDER_INFO_MERCHANT_NAME_TEXT_ID);
		all_order_detail_layout.addView(
				all_order_detail_order_time_label,
				all_order_detail_order_time_label_params);

		// 订单时间内容
		TextView all_order_detail_order_time_value = new TextView(activity);
		all_order_detail_order_time_value
				.setId(TOP_ALL_ORDER_INFO_ORDER_TIME_VALUE_ID);
		all_order_detail_order_time_value.setText("2013-8-8 17:50:32");
		all_order_detail_order_time_value.setTextColor(0xff404040);
		all_order_detail_order_time_value.setTextSize(20);
		RelativeLayout.LayoutParams all_order_detail_order_time_value_params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		all_order_detail_order_time_value_params.addRule(
				RelativeLayout.RIGHT_OF, TOP_ALL_ORDER_INFO_ORDER_TIME_TEXT_ID);
		all_order_detail_order_time_value_params.addRule(
				RelativeLayout.ALIGN_TOP,
				TOP_ALL_ORDER_INFO_ORDER_TIME_TEXT_ID);
		all_order_detail_order_time_value_params.leftMargin = 16;
		all_order_detail_layout.addView(
				all_order_detail_order_time_value,
				all_order_detail_order_time_value_params);

		// 订单号标题
		TextView all_order_detail_order_num_label = new TextView(activity);
		all_order_detail_order_num_label
				.setId(TOP_ALL_ORDER_INFO_ORDER_NUM_TEXT_ID);
		all_order_detail_order_num_label.setText("订单号：");
		all_order_detail_order_num_label.setTextColor(0xff404040);
		all_order_detail_order_num_label.setTextSize(20);
		RelativeLayout.LayoutParams all_order_detail_order_num_label_params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		all_order_detail_order_num_label_params.topMargin = 16;
		all_order_detail_order_num_label_params
				.addRule(RelativeLayout.ALIGN_LEFT,
						TOP_ALL_ORDER_INFO_PRODUCT_NAME_TEXT_ID);
		// The last label hangs below the time label. Nothing is anchored to the order-number row,
		// so rows can be appended after it by pointing a new BELOW rule at its ID.
		all_order_detail_order_num_label_params.addRule(RelativeLayout.BELOW,
				TOP_ALL_ORDER_INFO_ORDER_TIME_TEXT_ID);
		all_order_detail_layout.addView(all_order_detail_order_num_label,
				all_order_detail_order_num_label_params);

		// 订单号内容
		TextView all_order_detail_order_num_value = new TextView(activity);
		all_order_detail_order_num_value
				.setId(TOP_ALL_ORDER_INFO_ORDER_NUM_VALUE_ID);
		all_order_detail_order_num_value.setText("6624563256G5");
		all_order_detail_order_num_value.setTextColor(0xff404040);
		all_order_detail_order_num_value.setTextSize(20);
		RelativeLayout.LayoutParams all_order_detail_order_num_value_params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		all_order_detail_order_num_value_params.addRule(
				RelativeLayout.RIGHT_OF,
				TOP_ALL_ORDER_INFO_ORDER_NUM_TEXT_ID);
		all_order_detail_order_num_value_params.addRule(
				RelativeLayout.ALIGN_TOP,
				TOP_ALL_ORDER_INFO_ORDER_NUM_TEXT_ID);
		all_order_detail_order_num_value_params.leftMargin = 16;
		all_order_detail_layout.addView(all_order_detail_order_num_value,
				all_order_detail_order_num_value_params);

		// These are the same full-width, bottom-aligned params as the compact panel's. Added
		// later, this panel is drawn above the compact one whenever both are visible.
		RelativeLayout.LayoutParams all_order_detail_params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		all_order_detail_params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		layout.addView(all_order_detail_layout, all_order_detail_params);

		// The button is added last, so it draws above both panels at the root's bottom-right. No
		// click listener is attached in this method.
		ImageButton btn_show_all_order_detail = new ImageButton(activity);
		btn_show_all_order_detail.setId(TOP_EXPAND_ORDER_INFO_BTN_ID);
		// The image is read through MyGetPicture from FusionField.mResPath plus a file name, so
		// the value of mResPath at call time decides where the picture comes from.
		btn_show_all_order_detail
				.setBackgroundDrawable(MyGetPicture.getDrawablePicture(
						activity, FusionField.mResPath + "a00000arrow_down"));
		RelativeLayout.LayoutParams btn_show_all_order_detail_params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		btn_show_all_order_detail_params
				.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		btn_show_all_order_detail_params
				.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		// The 16 px right and 4 px bottom margins keep the arrow off the root's corner, over the
		// area shared by both panels.
		btn_show_all_order_detail_params.rightMargin = 16;
		btn_show_all_order_detail_params.bottomMargin = 4;
		layout.addView(btn_show_all_order_detail,
				btn_show_all_order_detail_params);

		// The returned root carries no LayoutParams of its own; the caller supplies them when
		// adding it to a parent.
		return layout;
	}
}
