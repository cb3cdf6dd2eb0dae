/*
 * Shows one scenic spot's header and, after a network request, its bookable items grouped into up
 * to three sections. onCreate takes the spot from the intent, fills the header and sends a ticket
 * list request with the response handler t. dispatchResponse hands the result to showTickets,
 * which builds the sections. Each item row carries its Ticket as its tag, and onClick reads that
 * tag to open the booking screen. The header buttons open ProductInfoActivity pages using URLs
 * from the optional ScenicDetail extra.
 */
package com.zentevio.apps.yizhouyou.tickets;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zentevio.apps.R;
import com.zentevio.apps.yizhouyou.entity.Scenic;
import com.zentevio.apps.yizhouyou.entity.ScenicDetail;
import com.zentevio.apps.yizhouyou.entity.TicketScenic;
import com.zentevio.apps.yizhouyou.entity.Ticket;
import com.zentevio.apps.yizhouyou.request.IResponse;
import com.zentevio.apps.yizhouyou.request.RequestInfo;
import com.zentevio.apps.yizhouyou.request.RequestManager;
import com.zentevio.apps.yizhouyou.request.ResponseInfo;

import java.util.List;

import unnamed.TicketsOrderResponse;

public class TicketsOrderActivity extends Activity implements View.OnClickListener {
	/**
	 * Intent extra key for a TicketScenic, read when no Scenic extra is passed.
	 */
	public static String TICKETSCENIC = "com.haihang.yizhouyou.tickets.TicketScenic";
	private RequestManager requestManager;
	private RequestInfo requestInfo = new RequestInfo();

	/**
	 * Response handler built with this activity and passed to requestManager.requestData in
	 * onCreate.
	 */
	IResponse t = new TicketsOrderResponse(this);
	private Scenic scenic;
	private ScenicDetail scenicDetail;
	private TextView nameView;
	private TextView telView;
	private TextView levelView;
	private TextView addressView;
	private TextView distanceView;
	/**
	 * Set by showTickets to the list from the last response.
	 */
	private List<Ticket> ticketList;

	/**
	 * Static entry that forwards a response to the private showTickets of the given activity.
	 */
	public static void dispatchResponse(TicketsOrderActivity context,
			ResponseInfo info) {
		context.showTickets(info);
	}

	/**
	 * 处理返回结果，展示门票信息
	 * 
	 * @param info
	 */
	private void showTickets(ResponseInfo info) {
		// The response must carry a list. An empty list just clears the container below.
		ticketList = info.getTicketList();
		LayoutInflater inflater = LayoutInflater.from(this);
		LinearLayout ticketLayout = (LinearLayout) findViewById(R.id.scenic_tickets_layout);
		// Each section is inflated on the first item of its kind, so a kind with no items gets no
		// section and no header.
		LinearLayout ticketSection = null;
		LinearLayout accomSection = null;
		LinearLayout travelSection = null;
		for (int i = 0; i < ticketList.size(); i++) {
			Ticket ticket = ticketList.get(i);
			LinearLayout allTicketsLayout = null;
			// Types 0 to 5, 7 and 8 go under the ticket header with the ticket row layout. Type 6
			// goes under the traffic header with the hotel row layout, and 9 under the hotel
			// header with the room row layout; any other type is skipped. For example, types [6,
			// 0, 9, 1] give a ticket section with rows 0 and 1, then a traffic section, then a
			// hotel section.
			switch (ticket.type) {
			// 景区门票
			case 0:
			case 1:
			case 2:
			case 3:
			case 4:
			case 5:
			case 7:
			case 8:
				// The first row of a section goes straight under its header; each later row is
				// preceded by a divider, as in the else branch.
				if (ticketSection == null) {
					ticketSection = (LinearLayout) inflater.inflate(
							R.layout.scenicdetail_tickets_one_layout, null);
					TextView view = (TextView) ticketSection
							.findViewById(R.id.textView_80);
					view.setText(R.string.str_ticket_order_ticket);
					LinearLayout ticketChildLayout = (LinearLayout) ticketSection
							.findViewById(R.id.scenic_tickets_child_layout);
					allTicketsLayout = (LinearLayout) inflater.inflate(
							R.layout.scenicdetail_ticket_list_layout, null);
					ticketChildLayout.addView(allTicketsLayout);
				} else {
					LinearLayout ticketChildLayout = (LinearLayout) ticketSection
							.findViewById(R.id.scenic_tickets_child_layout);
					allTicketsLayout = (LinearLayout) inflater.inflate(
							R.layout.scenicdetail_ticket_list_layout, null);
					ticketChildLayout.addView(inflater.inflate(
							R.layout.scenicdetail_ticket_divider, null));
					ticketChildLayout.addView(allTicketsLayout);
				}
				View tickets_body = allTicketsLayout
						.findViewById(R.id.ll_tickets_body);
				tickets_body.setOnClickListener(this);
				// The Ticket tag is what onClick reads to decide whether the row can be booked.
				tickets_body.setTag(ticket);
				TextView ticketNameView = (TextView) allTicketsLayout
						.findViewById(R.id.txtv_ticket_or_type);
				ticketNameView.setText(ticket.name);

				TextView ticketPriceView = (TextView) allTicketsLayout
						.findViewById(R.id.txtv_ticket_today_price);
				// The + "" makes the price a String, so setText takes it as text.
				ticketPriceView.setText(ticket.dailyprice + "");

				TextView ticketLowestpriceView = (TextView) allTicketsLayout
						.findViewById(R.id.txtv_ticket_youhui);
				ticketLowestpriceView.setText(ticket.lowestprice + "");

				TextView discountView = (TextView) allTicketsLayout
						.findViewById(R.id.txtv_discount);
				ImageView discountImg = (ImageView) allTicketsLayout
						.findViewById(R.id.imgv_cash_discount);
				// The discount takes precedence. When it is set, its icon and 折 text are shown and
				// the break leaves the switch, so cashback is not shown with it. With neither set,
				// the icon and text keep the layout's defaults.
				if (ticket.discount != null) {
					discountImg
							.setBackgroundResource(R.drawable.scenicdetailview_discount_icon);
					discountView.setText(ticket.discount + "折");
					break;
				}
				if (ticket.cashback != null) {
					discountImg
							.setBackgroundResource(R.drawable.scenicdetailview_cashback_icon);
					discountView.setText("返" + ticket.cashback);
				}
				break;
			// 交通指南 ！
			case 6:
				if (travelSection == null) {
					travelSection = (LinearLayout) inflater.inflate(
							R.layout.scenicdetail_tickets_one_layout, null);
					TextView view = (TextView) travelSection
							.findViewById(R.id.textView_80);
					view.setText(R.string.str_ticket_order_traffic_one);
					LinearLayout ticketChildLayout = (LinearLayout) travelSection
							.findViewById(R.id.scenic_tickets_child_layout);
					allTicketsLayout = (LinearLayout) inflater.inflate(
							R.layout.scenicdetail_hotel_list_layout, null);
					ticketChildLayout.addView(allTicketsLayout);
				} else {
					LinearLayout ticketChildLayout = (LinearLayout) travelSection
							.findViewById(R.id.scenic_tickets_child_layout);
					allTicketsLayout = (LinearLayout) inflater.inflate(
							R.layout.scenicdetail_hotel_list_layout, null);
					ticketChildLayout.addView(inflater.inflate(
							R.layout.scenicdetail_ticket_divider, null));
					ticketChildLayout.addView(allTicketsLayout);
				}

				View tickets_body2 = allTicketsLayout
						.findViewById(R.id.ll_tickets_body);
				tickets_body2.setOnClickListener(this);
				tickets_body2.setTag(ticket);
				TextView hotelNameView = (TextView) allTicketsLayout
						.findViewById(R.id.txtv_ticket_or_type);
				hotelNameView.setText(ticket.name);

				TextView groupTravelprice = (TextView) allTicketsLayout
						.findViewById(R.id.txtv_hotel_phone_price);
				// Traffic and hotel rows show groupprice instead of the daily and lowest prices
				// used by ticket rows.
				groupTravelprice.setText(ticket.groupprice + "");

				TextView discountView2 = (TextView) allTicketsLayout
						.findViewById(R.id.txtv_discount);
				ImageView discountImg2 = (ImageView) allTicketsLayout
						.findViewById(R.id.imgv_cash_discount);
				// Same discount-over-cashback choice as the ticket rows, written as if/else.
				if (ticket.discount != null) {
					discountImg2
							.setBackgroundResource(R.drawable.scenicdetailview_discount_icon);
					discountView2.setText(ticket.discount + "折");
				} else {
					if (ticket.cashback != null) {
						discountImg2
								.setBackgroundResource(R.drawable.scenicdetailview_cashback_icon);
						discountView2.setText("返" + ticket.cashback);
					}
				}
				break;
			case 9:
				if (accomSection == null) {
					accomSection = (LinearLayout) inflater.inflate(
							R.layout.scenicdetail_tickets_one_layout, null);
					TextView view = (TextView) accomSection
							.findViewById(R.id.textView_80);
					view.setText(R.string.str_ticket_order_hotel);
					LinearLayout ticketChildLayout = (LinearLayout) accomSection
							.findViewById(R.id.scenic_tickets_child_layout);
					allTicketsLayout = (LinearLayout) inflater.inflate(
							R.layout.scenicdetail_room_list_layout, null);
					ticketChildLayout.addView(allTicketsLayout);
				} else {
					LinearLayout ticketChildLayout = (LinearLayout) accomSection
							.findViewById(R.id.scenic_tickets_child_layout);
					allTicketsLayout = (LinearLayout) inflater.inflate(
							R.layout.scenicdetail_room_list_layout, null);
					ticketChildLayout.addView(inflater.inflate(
							R.layout.scenicdetail_ticket_divider, null));
					ticketChildLayout.addView(allTicketsLayout);
				}

				View tickets_body3 = allTicketsLayout
						.findViewById(R.id.ll_tickets_body);
				tickets_body3.setOnClickListener(this);
				tickets_body3.setTag(ticket);
				TextView roomNameView = (TextView) allTicketsLayout
						.findViewById(R.id.txtv_ticket_or_type);
				roomNameView.setText(ticket.name);

				TextView groupHotelprice = (TextView) allTicketsLayout
						.findViewById(R.id.txtv_hotel_phone_price);
				groupHotelprice.setText(ticket.groupprice + "");

				TextView discountView3 = (TextView) allTicketsLayout
						.findViewById(R.id.txtv_discount);
				ImageView discountImg3 = (ImageView) allTicketsLayout
						.findViewById(R.id.imgv_cash_discount);
				if (ticket.discount != null) {
					discountImg3
							.setBackgroundResource(R.drawable.scenicdetailview_discount_icon);
					discountView3.setText(ticket.discount + "折");
				} else {
					if (ticket.cashback != null) {
						discountImg3
								.setBackgroundResource(R.drawable.scenicdetailview_cashback_icon);
						discountView3.setText("返" + ticket.cashback);
					}
				}
				break;

			}

		}
		// Old rows are removed only after all sections are built. The sections are then added in a
		// fixed order (tickets, traffic, hotel), whatever order the items arrived in.
		ticketLayout.removeAllViews();

		if (ticketSection != null) {
			ticketLayout.addView(ticketSection);
		}

		if (travelSection != null) {
			ticketLayout.addView(travelSection);
		}

		if (accomSection != null) {
			ticketLayout.addView(accomSection);
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tickets_order);
		initViews();
		findViewById(R.id.btn_scenicdetail_guide)
				.setOnClickListener(this);
		findViewById(R.id.btn_scenicdetail_forsale)
				.setOnClickListener(this);
		findViewById(R.id.btn_scenicdetail_reserve)
				.setOnClickListener(this);
		findViewById(R.id.btn_scenicdetail_live_share)
				.setOnClickListener(this);

		// 获取景区信息
		scenic = this.getIntent().getParcelableExtra("scenic");
		// 从美食详情进入时带的是 TICKETSCENIC 下的可售门票景区
		TicketScenic ticketScenic = (TicketScenic) this.getIntent().getSerializableExtra(TICKETSCENIC);
		if (scenic == null && ticketScenic != null) {
			// When only the TicketScenic is given, a Scenic is built from it with the id as a
			// String; the remaining numeric and boolean arguments are fixed values. One of the two
			// extras must be present, since the header code below reads scenic's fields directly.
			scenic = new Scenic(String.valueOf(ticketScenic.id), ticketScenic.name, ticketScenic.level, 0, 0,
					ticketScenic.imageurl, ticketScenic.address, ticketScenic.tel, true, null, false, false,
					ticketScenic.dailyprice, ticketScenic.lowestprice, 0, 0);
		}
		// ScenicDetail is optional. When it is absent, the three info buttons open
		// ProductInfoActivity without a url.
		scenicDetail = (ScenicDetail) this.getIntent().getSerializableExtra(
				"scenicdetail");
		// 景区名
		nameView = (TextView) findViewById(R.id.txtv_scenicdetail_name);
		// 判断字段任务空,获取景区名
		if (scenic.name != null) {
			nameView.setText(scenic.name);
		}

		telView = (TextView) findViewById(R.id.txtv_scenicdetail_tel);
		// 获取景区电话
		telView.setText(scenic.tel);

		levelView = (TextView) findViewById(R.id.txtv_level);

		String level = "";
		// 获取景区等级
		if ("5".equals(scenic.level)) {
			level = "AAAAA";
		} else if ("4".equals(scenic.level)) {
			level = "AAAA";
		} else if ("3".equals(scenic.level)) {
			level = "AAA";
		} else if ("2".equals(scenic.level)) {
			level = "AA";
		} else if ("1".equals(scenic.level)) {
			level = "A";
		} else {
			level = scenic.level;
		}
		levelView.setText(level);
		addressView = (TextView) findViewById(R.id.txtv_scenic_address);
		// 获取景区地址
		addressView.setText(scenic.address);

		nameView = (TextView) findViewById(R.id.txtv_scenicdetail_name);
		// 景区名称画面展示
		nameView.setText(scenic.name);

		distanceView = (TextView) findViewById(R.id.txtv_scenicdetail_range);
		// 获取景区与用户的距离
		distanceView.setText("距离我" + scenic.distance + "km");

		requestManager = RequestManager.newInstance();
		// 获取搜索地址

		requestInfo.url = "http://travel.example/app/ticket/list.json"
				+ String.format("?id=%s&pageno=%d", scenic.id, 1);
		requestInfo.useCache = true;
		requestInfo.showDialog = true;

		// The result is handled through t rather than returned here.
		requestManager.requestData(this, requestInfo, t);
	}

	private void initViews() {
		findViewById(R.id.btn_home).setOnClickListener(this);
		findViewById(R.id.btn_back).setOnClickListener(this);
		TextView headtext = (TextView) findViewById(R.id.txtv_bar_title);
		headtext.setText(R.string.str_ticket_order);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returning false keeps the options menu from being shown.
		return false;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// The header buttons open ProductInfoActivity: guide with producturl, for-sale with
		// reserveurl and reserve with chargeurl. The last two both use TYPE_TICKETS_PRICE, so they
		// share a title.
		case R.id.btn_scenicdetail_guide: {
			Intent intent = new Intent(this, ProductInfoActivity.class);
			intent.putExtra("type", ProductInfoActivity.TYPE_TICKETS_PRODUCT);

			if (scenicDetail != null)
				intent.putExtra("url", scenicDetail.producturl);

			startActivity(intent);
			break;
		}

		// btn_scenicdetail_forsale
		case R.id.btn_scenicdetail_forsale: {
			Intent intent = new Intent(this, ProductInfoActivity.class);
			intent.putExtra("type", ProductInfoActivity.TYPE_TICKETS_PRICE);
			if (scenicDetail != null)
				intent.putExtra("url", scenicDetail.reserveurl);

			startActivity(intent);
			break;
		}
		case R.id.btn_scenicdetail_reserve: {
			Intent intent = new Intent(this, ProductInfoActivity.class);
			intent.putExtra("type", ProductInfoActivity.TYPE_TICKETS_PRICE);
			if (scenicDetail != null)
				intent.putExtra("url", scenicDetail.chargeurl);
			startActivity(intent);

			break;
		}
		case R.id.btn_back:
			finish();
			break;
		// The live share button closes this screen, just as back does.
		case R.id.btn_scenicdetail_live_share: {
			finish();

			break;
		}
		case R.id.ll_tickets_body:
			// Rows of type 9 or 6 ignore taps. Every other row passes its Ticket to
			// TicketsOrderCompleteActivity under the ticket extra.
			Ticket t = (Ticket) v.getTag();
			// 类型 9 和 6 不能预订
			if (t.type == 9 || t.type == 6)
				return;
			Intent hint = new Intent(this, TicketsOrderCompleteActivity.class);
			hint.putExtra("ticket", (Ticket) v.getTag());
			startActivity(hint);
		}
	}
}
