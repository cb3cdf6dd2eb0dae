/*
 * Shows the result screen for a hotel booking. populateOrderInfo runs after setContentView because
 * it writes into the injected views. It fills them from an OrderSegement passed in the intent
 * under ROOM_ORDER_INFO, plus the stay dates and night count held in AppData. One row per guest
 * name is inflated into the container. The details button opens HotelsOrderDetailsActivity for the
 * same order number and closes this screen.
 */
package com.zentevio.apps.unitest;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zentevio.apps.R;
import com.zentevio.apps.yizhouyou.common.AppData;
import com.zentevio.apps.yizhouyou.hotel.beans.InternalHotelRoom;
import com.zentevio.apps.yizhouyou.pay.HotelsOrderDetailsActivity;

import java.util.List;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

import unnamed.RoomInfoColorSpan;

public class HotelInternalRoomInfo extends FinalActivity {
	@ViewInject(id = R.id.hotel_name)
	private TextView hotelNameText;
	@ViewInject(id = R.id.hotel_room_name)
	private TextView roomTypeText;
	@ViewInject(id = R.id.hotel_date)
	private TextView checkInText;
	@ViewInject(id = R.id.hotel_room_number)
	private TextView roomCountText;
	@ViewInject(id = R.id.total_price)
	private TextView totalPriceText;
	@ViewInject(id = R.id.total_price_info)
	private TextView extraInfoText;
	@ViewInject(id = R.id.tv_center)
	private TextView titleText;
	@ViewInject(id = R.id.order_id)
	private TextView orderNumberText;
	@ViewInject(id = R.id.gue_name_con)
	private LinearLayout hostNamesContainer;

	@ViewInject(click = "onViewClick", id = R.id.bt_check_order)
	private Button detailsButton;
	@ViewInject(id = R.id.iv_top)
	private ImageView statusImage;
	@ViewInject(id = R.id.view_top)
	private View divider;

	private OrderSegement orderSegment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hotel_internal_order_info);

		// 填充内容
		populateOrderInfo();
	}

	private void populateOrderInfo() {
		statusImage.setVisibility(View.INVISIBLE);
		divider.setVisibility(View.INVISIBLE);
		titleText.setText("订单结果");
		// The extra must be present and be an OrderSegement. It is kept in a field because
		// onViewClick reads its order number later.
		orderSegment = (OrderSegement) getIntent().getSerializableExtra("ROOM_ORDER_INFO");
		InternalHotelRoom ir = orderSegment.getHotelRoom();
		hotelNameText.setText(orderSegment.getName());
		roomTypeText.setText("入住房型   " + ir.getName());
		checkInText.setText("入住时间  " + AppData.hotelFirstDay.getStr() + "-"
				+ AppData.hotelLastDay.getStr() + ",计" + AppData.hotel_stay_days + "晚");
		// The room count is the number of guest names, one name per room.
		roomCountText.setText("房间数量  " + orderSegment.getHostNames().size());
		totalPriceText.setText("订单总额  ");
		// The currency code is prepended straight to the sum. Only this appended part gets
		// coloured, so the label before it keeps the default style.
		totalPriceText.append(createPriceSpan(ir.getCurrencyCode() + orderSegment.getSumCost(),
				0xFFF46302));
		orderNumberText.setText("订单编号：" + orderSegment.getOrderNumber());

		// 旅客信息
		List<String> names = orderSegment.getHostNames();
		LayoutInflater inflater = LayoutInflater.from(this);
		// Clearing first keeps rows from piling up if this runs again. Rows are numbered from 1,
		// e.g. names [A, B] give "房间1  A" and "房间2  B".
		hostNamesContainer.removeAllViews();
		int _index = 1;
		for (String n : names) {
			View _host = inflater.inflate(R.layout.hotel_internal_passener_segment, null);
			TextView p = (TextView) _host.findViewById(R.id.name);
			p.setText("房间" + _index + "  ");
			p.append("" + n);
			hostNamesContainer.addView(_host);
			_index++;
		}
	}

	private Spannable createPriceSpan(String content, int color) {
		Spannable s = new SpannableString(content);
		// The span covers the whole string, from 0 to its length. Exclusive-exclusive means text
		// inserted at either edge does not take the colour.
		s.setSpan(new RoomInfoColorSpan(this, color), 0, s.length(),
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		return s;
	}

	// 查看订单
	public void onViewClick(View button) {
		Intent intent = new Intent(this, HotelsOrderDetailsActivity.class);
		intent.putExtra("orderid", orderSegment.getOrderNumber());
		// The dontback flag is passed for the details screen to read. Finishing right after
		// starting it removes this result screen from the back stack.
		intent.putExtra("dontback", true);
		startActivity(intent);
		this.finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

}
