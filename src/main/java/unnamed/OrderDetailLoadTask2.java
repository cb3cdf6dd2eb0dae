/*
 * Loads one domestic flight order off the UI thread and then fills the order detail page with it.
 * onPreExecute hides the order info area and shows the loading view. doInBackground builds an
 * order request from the page's member id and order number, sends it as a "getOrderInfo" SOAP call
 * and parses the XML reply. onPostExecute stores the parsed response on the page and writes
 * segments, status, contact, delivery, prices and share text into the page's views. All state,
 * including the request, the response and the flight numbers, is kept on the page and reached
 * through its static accessors. A non-null response ends by starting TicketRuleTask2, and a null
 * one shows a toast instead.
 */
package unnamed;

import android.os.AsyncTask;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.zentevio.apps.R;
import com.zentevio.apps.member.activity.DomesticFlightOrderDetailPage;
import com.zentevio.apps.member.bean.OrderDetailRequest;
import com.zentevio.apps.member.bean.OrderDetailResponse;
import com.zentevio.apps.member.utils.OrderStatusUtil;
import com.zentevio.apps.member.utils.XmlUtils;
import com.zentevio.apps.order.bean.FlightSegment;
import com.zentevio.apps.schedule.utils.SoapUtils;
import com.lidroid.xutils.util.LogUtils;

/**
 * The String parameters given to execute are passed along but never read. There is no progress
 * type, and the result handed from the worker thread to the UI thread is the parsed
 * OrderDetailResponse, which may be null.
 */
public class OrderDetailLoadTask2 extends AsyncTask<String, Void, OrderDetailResponse> {

	/**
	 * The page whose views and fields this task reads and writes. It is fixed at construction, and
	 * every UI step below goes through static accessors that take it.
	 */
	final DomesticFlightOrderDetailPage page;

	/**
	 * Only the public constructor below calls this one, so the task holds exactly the page it was
	 * created with.
	 */
	private OrderDetailLoadTask2(DomesticFlightOrderDetailPage page) {
		this.page = page;
	}

	/**
	 * The second argument is not read, so any value, including null, gives the same task; only the
	 * page is kept.
	 */
	public OrderDetailLoadTask2(DomesticFlightOrderDetailPage page, OrderDetailLoadTask2 ignored) {
		this(page);
	}

	/**
	 * Runs on the UI thread before doInBackground, so views can be changed here directly.
	 */
	@Override
	protected void onPreExecute() {
		// The order info layout is hidden before loading starts and shown again only in
		// onPostExecute, so a cancelled task leaves it hidden.
		DomesticFlightOrderDetailPage.getOrderInfoLayout(this.page).setVisibility(View.GONE);
		// Shows the page's loading view before the request starts; nothing in this class hides it
		// again.
		this.page.showLoadingLayout();
		super.onPreExecute();
	}

	/**
	 * Runs on a worker thread, so views must not be touched here. The whole network round trip
	 * happens in this call, and its return value is delivered to onPostExecute.
	 */
	@Override
	protected OrderDetailResponse doInBackground(String... params) {
		return loadOrderDetail(params);
	}

	/**
	 * Runs on the UI thread with whatever doInBackground returned, including null, and hands all
	 * view updates to showOrderDetail.
	 */
	@Override
	protected void onPostExecute(OrderDetailResponse result) {
		showOrderDetail(result);
	}

	/**
	 * Blocking network call that builds a fresh request on the page, sends it and returns the
	 * parsed reply. The params argument is ignored, and member id and order number are read from
	 * the page, so they must be set there before execute is called.
	 */
	protected OrderDetailResponse loadOrderDetail(String... params) {
		// Each run replaces the page's request with a new object, so fields from a previous load
		// are not reused.
		DomesticFlightOrderDetailPage.setOrderDetailRequest(this.page,new OrderDetailRequest());
		DomesticFlightOrderDetailPage.getOrderDetailRequest(this.page).memberId = DomesticFlightOrderDetailPage.getMemberId(this.page);
		DomesticFlightOrderDetailPage.getOrderDetailRequest(this.page).orderNum = DomesticFlightOrderDetailPage.getOrderNum(this.page);
		// XmlUtils serializes the request to XML, which is sent as the "getOrderInfo" operation;
		// the raw reply text comes back in rs.
		String rs = SoapUtils
				.sentDomesticOrRequest("getOrderInfo",
						XmlUtils.getOrderInfoRequestXml(DomesticFlightOrderDetailPage.getOrderDetailRequest(this.page)));
		// Logs the raw reply at debug level before parsing, so the unparsed text can be checked
		// when the parsed result is empty or null.
		LogUtils.d("结果" + rs);
		// Whatever parseOdResponse returns, including null, goes unchanged to onPostExecute and
		// decides which branch showOrderDetail takes.
		return XmlUtils.parseOdResponse(rs);
	}

	/**
	 * Fills the page from a parsed reply. A null reply only shows a toast. A reply with a non-null
	 * code still gets the passenger list and the ticket rule task but skips every other view. Only
	 * a reply whose code is null fills segments, status, contacts, delivery, prices and share
	 * text.
	 */
	protected void showOrderDetail(OrderDetailResponse result) {
		// The order info layout is shown again first, so the page shows its content area whether
		// or not the result is null.
		DomesticFlightOrderDetailPage.getOrderInfoLayout(this.page).setVisibility(View.VISIBLE);
		if (result != null) {
			// The result is stored on the page before the adapter is built, because the adapter
			// and all reads below take it back through getOrderDetail(page).
			DomesticFlightOrderDetailPage.setOrderDetail(this.page, result);
			// The adapter is built from the stored order detail and attached to the item list
			// before the code check, so the passenger list is filled even for replies that carry a
			// code.
			DomesticFlightOrderDetailPage.setPassengerAdapter(this.page,new PassengerListAdapter4(this.page,
					this.page, DomesticFlightOrderDetailPage.getOrderDetail(this.page)));
			DomesticFlightOrderDetailPage.getItemList(this.page).setAdapter(DomesticFlightOrderDetailPage.getPassengerAdapter(this.page));
			// A null code is the case in which the order fields are read. For a reply with a code
			// set, flightOrder and flightSegments are never dereferenced in this method.
			if (DomesticFlightOrderDetailPage.getOrderDetail(this.page).code == null) {
				// The order time is shown as the raw string from the reply, without any
				// reformatting.
				DomesticFlightOrderDetailPage.getOrderTimeView(this.page).setText(
						DomesticFlightOrderDetailPage.getOrderDetail(this.page).flightOrder.orderTime);// 下单日期
				// The first segment's departure and arrival city codes become names through the
				// page's city map, which needs at least one segment in the list. These names are
				// used only in the share text at the end. A code missing from the map gives null,
				// which the share text then appends as "null".
				String departureStr = DomesticFlightOrderDetailPage.getCityMap(this.page)
						.get(DomesticFlightOrderDetailPage.getOrderDetail(this.page).flightSegments
								.get(0).disparture);
				String arriveStr = DomesticFlightOrderDetailPage.getCityMap(this.page).get(
						DomesticFlightOrderDetailPage.getOrderDetail(this.page).flightSegments.get(0).arrival);
				// Trip label for the share text. A flightType of "0" picks the one-way string and
				// "1" picks the round-trip string, both compared case-insensitively. Any other
				// value leaves startEnd null, and StringBuilder.append then writes "null" in its
				// place.
				String startEnd = null;
				if (DomesticFlightOrderDetailPage.getOrderDetail(this.page).flightOrder.flightType
						.equalsIgnoreCase("0")) {
					startEnd = this.page.getString(R.string.share_one_way);
				} else if (DomesticFlightOrderDetailPage.getOrderDetail(this.page).flightOrder.flightType
						.equalsIgnoreCase("1")) {
					startEnd = this.page.getString(R.string.share_round_trip);
				}
				if (DomesticFlightOrderDetailPage.getOrderDetail(this.page).flightSegments.size() != 0
						&& DomesticFlightOrderDetailPage.getOrderDetail(this.page).flightSegments.get(0).classCode != null) {
					 DomesticFlightOrderDetailPage.getOrderDetail(this.page).flightSegments
							.get(0).classCode.equals("");
				}
				// Both strings are assigned in each branch of the pay-status test below, so the
				// status views get the converter's output whichever branch runs.
				String orderStr = null;
				String payStr = null;
				// Status and pay text are built the same way in both branches. Only the rule for
				// showing the pay button differs: when pay status is "0", order status "1" shows it; otherwise
				// pay status "2" or "3" does.
				if (DomesticFlightOrderDetailPage.getOrderDetail(this.page).flightOrder.payStatus
						.equals("0")) {
					// OrderStatusUtil turns the raw order status and pay status codes into display
					// text, using the page as the context for string lookups.
					orderStr = OrderStatusUtil.domTransforOrderStatus(
							this.page,
									DomesticFlightOrderDetailPage.getOrderDetail(this.page).flightOrder.orderStatus);// 订单状态
					payStr = OrderStatusUtil.domTransforPayStatus(this.page,
							DomesticFlightOrderDetailPage.getOrderDetail(this.page).flightOrder.payStatus);
					// Worked example: payStatus "0" with orderStatus "1" makes the pay button
					// visible, while payStatus "0" with orderStatus "2" leaves it unchanged. This
					// method only sets the button to VISIBLE and never hides it.
					if (DomesticFlightOrderDetailPage.getOrderDetail(this.page).flightOrder.orderStatus
							.equals("1")) {
						DomesticFlightOrderDetailPage.getPayButton(this.page).setVisibility(View.VISIBLE);
					}
				} else {
					orderStr = OrderStatusUtil.domTransforOrderStatus(
							this.page,
									DomesticFlightOrderDetailPage.getOrderDetail(this.page).flightOrder.orderStatus);// 订单状态
					payStr = OrderStatusUtil.domTransforPayStatus(this.page,
							DomesticFlightOrderDetailPage.getOrderDetail(this.page).flightOrder.payStatus);
					// Worked example: payStatus "2" or "3" shows the pay button whatever the order
					// status is, and payStatus "1" leaves it unchanged. The strings are compared
					// with equals, so a value such as " 2" does not match.
					if (DomesticFlightOrderDetailPage.getOrderDetail(this.page).flightOrder.payStatus
							.equals("2")
							|| DomesticFlightOrderDetailPage.getOrderDetail(this.page).flightOrder.payStatus
									.equals("3")) {
						DomesticFlightOrderDetailPage.getPayButton(this.page).setVisibility(View.VISIBLE);
					}
				}
				// Order status "23" reveals the extra LinearLayout looked up by id. No other
				// status hides it here, so in every other case it keeps the visibility it already
				// had.
				if (DomesticFlightOrderDetailPage.getOrderDetail(this.page).flightOrder.orderStatus
						.equals("23")) {
					((LinearLayout) this.page.findViewById(R.id.order_detail_LL5))
							.setVisibility(View.VISIBLE);
				}
				// The converted status strings are written once, after both branches, so a single
				// pair of setText calls serves both pay-status cases.
				DomesticFlightOrderDetailPage.getOrderStatusView(this.page).setText(orderStr);
				DomesticFlightOrderDetailPage.getBookingStatusView(this.page).setText(payStr);
				// The order number shown comes from the reply's flightOrder, not from the number
				// the request was sent with.
				DomesticFlightOrderDetailPage.getOrderNoView(this.page).setText(
						DomesticFlightOrderDetailPage.getOrderDetail(this.page).flightOrder.orderNum);// 订单编号
				// Segments go to the page through setFlightSegments before the per-segment code runs, because
				// every read below goes back through getFlightSegments(page) rather than the response.
				DomesticFlightOrderDetailPage.setFlightSegments(this.page, DomesticFlightOrderDetailPage.getOrderDetail(
						this.page).flightSegments);
				/**
				 * 第一段航班信息
				 */
				if (DomesticFlightOrderDetailPage.getOrderDetail(this.page).flightOrder.flightType
						.equals("0")) {// 单程
					// One-way layout: the segments area and the traveler area both start hidden,
					// and the traveler area is shown again only when exactly two segments are
					// present.
					DomesticFlightOrderDetailPage.getSegmentsLayout(this.page).setVisibility(View.GONE);
					DomesticFlightOrderDetailPage.getTravelerLayout(this.page).setVisibility(View.GONE);
					// In this branch segment 0 fills the first block of views, which needs at
					// least one segment in the list.
					DomesticFlightOrderDetailPage.getSegmentDateView(this.page).setText(
							DomesticFlightOrderDetailPage
									.getFlightSegments(this.page).get(0).departureDate);
					// City codes are shown through the city map. A code missing from the map
					// passes null to setText, which a TextView shows as empty text.
					DomesticFlightOrderDetailPage.getOriginView(this.page).setText(
							DomesticFlightOrderDetailPage.getCityMap(
									this.page)
									.get(DomesticFlightOrderDetailPage.getFlightSegments(
											this.page).get(0).disparture));// 起飞地点
					DomesticFlightOrderDetailPage.getDestView(this.page).setText(
							DomesticFlightOrderDetailPage.getCityMap(
									this.page).get(
											DomesticFlightOrderDetailPage.getFlightSegments(this.page)
													.get(0).arrival));// 降落地点
					// The cabin text is the class code followed by the fixed suffix. A null class
					// code would show as "null" followed by that suffix, because string
					// concatenation turns null into "null".
					DomesticFlightOrderDetailPage.getCabinView(this.page).setText(
							DomesticFlightOrderDetailPage.getFlightSegments(this.page).get(0).classCode
									+ "舱");// 仓位
					// The flight number is stored on the page first and then read back by
					// getFlightNumber for the logo, airline name and number views below, so those
					// reads depend on this setter running first.
					DomesticFlightOrderDetailPage.setFlightNumber(this.page,
									DomesticFlightOrderDetailPage
											.getFlightSegments(this.page).get(0).flightNo);
					// The first two characters of the flight number are the key for both the logo
					// drawable and the airline map; a number such as "AB1234" gives the key "AB".
					// A number shorter than two characters makes substring throw
					// StringIndexOutOfBoundsException.
					DomesticFlightOrderDetailPage.getSegmentArrowIcon(this.page).setBackgroundResource(
							DomesticFlightOrderDetailPage.getCheckinGlobalUtils(this.page).getDrawableRes(
									this.page, DomesticFlightOrderDetailPage.getFlightNumber(this.page).substring(0, 2)));// 设置航空公司Logo
					// The airline name comes from the airline map by the same two-character key. A
					// prefix missing from the map gives null and so empty text.
					DomesticFlightOrderDetailPage.getBrandView(this.page)
							.setText(
									DomesticFlightOrderDetailPage
											.getAirlineMap(this.page)
											.get(DomesticFlightOrderDetailPage.getFlightNumber(this.page).substring(
													0, 2)));
					DomesticFlightOrderDetailPage.getFlightNoView(this.page)
							.setText(DomesticFlightOrderDetailPage.getFlightNumber(this.page));
					// Departure and arrival times are shown as the raw strings from segment 0.
					DomesticFlightOrderDetailPage.getDepartureTimeView(this.page).setText(
							DomesticFlightOrderDetailPage
									.getFlightSegments(this.page).get(0).departureTime);// 起飞时间
					DomesticFlightOrderDetailPage.getArrivalTimeView(this.page).setText(
							DomesticFlightOrderDetailPage
									.getFlightSegments(this.page).get(0).arrivalTime);// 降落时间
					// Terminal text rule, repeated for every segment below: when the terminal is
					// null, empty or "--", only the airport name from the airport map is shown;
					// otherwise the terminal is added in parentheses. Example: with airport name X
					// and depTerm "T2" the view shows "X(T2)", and with depTerm "--" it shows "X".
					if (DomesticFlightOrderDetailPage.getFlightSegments(this.page).get(0).depTerm != null
							&& !DomesticFlightOrderDetailPage
									.getFlightSegments(this.page).get(0).depTerm.equals("")
							&& !DomesticFlightOrderDetailPage
									.getFlightSegments(this.page).get(0).depTerm.equals("--")) {
						DomesticFlightOrderDetailPage.getTerminalView(this.page).setText(
								DomesticFlightOrderDetailPage
										.getAirportMap(this.page).get(
												DomesticFlightOrderDetailPage
														.getFlightSegments(this.page).get(0).disparture)
										+ "("
										+ DomesticFlightOrderDetailPage
												.getFlightSegments(this.page).get(0).depTerm
										+ ")");// 起飞航站楼
					} else {
						DomesticFlightOrderDetailPage.getTerminalView(this.page).setText(
								DomesticFlightOrderDetailPage
										.getAirportMap(this.page).get(
												DomesticFlightOrderDetailPage
														.getFlightSegments(this.page).get(0).disparture));// 起飞航站楼
					}

					// The same rule applied to the arrival side of segment 0, written into the
					// gate view instead of the terminal view.
					if (DomesticFlightOrderDetailPage.getFlightSegments(this.page).get(0).arrTerm != null
							&& !DomesticFlightOrderDetailPage
									.getFlightSegments(this.page).get(0).arrTerm.equals("")
							&& !DomesticFlightOrderDetailPage
									.getFlightSegments(this.page).get(0).arrTerm.equals("--")) {
						DomesticFlightOrderDetailPage.getGateView(this.page).setText(
								DomesticFlightOrderDetailPage
										.getAirportMap(this.page).get(DomesticFlightOrderDetailPage.getFlightSegments(this.page).get(0).arrival)
										+ "("
										+ DomesticFlightOrderDetailPage
												.getFlightSegments(this.page).get(0).arrTerm
										+ ")");
					} else {
						DomesticFlightOrderDetailPage.getGateView(this.page).setText(
								DomesticFlightOrderDetailPage
										.getAirportMap(this.page).get(DomesticFlightOrderDetailPage.getFlightSegments(this.page).get(0).arrival));
					}
					/**
					 * 第二段航班信息
					 */
					if (DomesticFlightOrderDetailPage.getFlightSegments(this.page).size() == 2) {
						// With exactly two segments, the second one fills the traveler area and
						// its views. With one, three or more segments, only segment 0 is shown and
						// the contact area is hidden instead.
						DomesticFlightOrderDetailPage.getTravelerLayout(this.page).setVisibility(View.VISIBLE);
						DomesticFlightOrderDetailPage.getFirstDate(this.page).setText(
								DomesticFlightOrderDetailPage
										.getFlightSegments(this.page).get(1).departureDate);
						DomesticFlightOrderDetailPage.getRouteView(this.page).setText(
								DomesticFlightOrderDetailPage.getCityMap(
										this.page).get(
												DomesticFlightOrderDetailPage
														.getFlightSegments(this.page).get(1).disparture));
						DomesticFlightOrderDetailPage.getServiceView(this.page).setText(
								DomesticFlightOrderDetailPage.getCityMap(
										this.page).get(
												DomesticFlightOrderDetailPage.getFlightSegments(this.page).get(1).arrival));
						DomesticFlightOrderDetailPage.getSeatClassView(this.page).setText(
								DomesticFlightOrderDetailPage
										.getFlightSegments(this.page).get(1).classCode + "舱");// 仓位
						DomesticFlightOrderDetailPage.setFlightNumber2(this.page,
										DomesticFlightOrderDetailPage
												.getFlightSegments(this.page).get(1).flightNo);
						DomesticFlightOrderDetailPage.getContactArrowIcon(this.page).setBackgroundResource(
								DomesticFlightOrderDetailPage.getCheckinGlobalUtils(this.page).getDrawableRes(
										this.page, DomesticFlightOrderDetailPage.getFlightNumber2(this.page).substring(0, 2)));// 设置航空公司Logo
						DomesticFlightOrderDetailPage.getSegmentTimeView(this.page)
								.setText(
										DomesticFlightOrderDetailPage
												.getAirlineMap(this.page)
												.get(DomesticFlightOrderDetailPage.getFlightNumber2(this.page)
														.substring(0, 2)));
						// The ticket number view gets the airline name followed by the flight
						// number, for example the name found for "AB" and then "AB1234". The
						// round-trip four-segment block writes only the flight number into the
						// same view.
						DomesticFlightOrderDetailPage.getTicketNoView(this.page).setText(
								DomesticFlightOrderDetailPage
												.getAirlineMap(this.page).get(
														DomesticFlightOrderDetailPage.getFlightNumber2(this.page)
																.substring(0, 2))
										+ DomesticFlightOrderDetailPage.getFlightNumber2(this.page));
						DomesticFlightOrderDetailPage.getSegmentArrow(this.page).setText(
								DomesticFlightOrderDetailPage
										.getFlightSegments(this.page).get(1).departureTime);// 起飞时间
						DomesticFlightOrderDetailPage.getContactArrow(this.page).setText(
								DomesticFlightOrderDetailPage
										.getFlightSegments(this.page).get(1).arrivalTime);// 降落时间
						if (DomesticFlightOrderDetailPage
								.getFlightSegments(this.page).get(1).depTerm != null
								&& !DomesticFlightOrderDetailPage
										.getFlightSegments(this.page).get(1).depTerm
										.equals("")
								&& !DomesticFlightOrderDetailPage
										.getFlightSegments(this.page).get(1).depTerm
										.equals("--")) {
							DomesticFlightOrderDetailPage.getDetailArrow(this.page).setText(
											DomesticFlightOrderDetailPage
													.getAirportMap(this.page).get(DomesticFlightOrderDetailPage.getFlightSegments(this.page).get(1).disparture)
													+ "("
													+ DomesticFlightOrderDetailPage
															.getFlightSegments(this.page).get(1).depTerm
													+ ")");// 起飞航站楼
						} else {// 起飞航站楼
							DomesticFlightOrderDetailPage.getDetailArrow(this.page).setText(
											DomesticFlightOrderDetailPage
													.getAirportMap(this.page).get(DomesticFlightOrderDetailPage.getFlightSegments(this.page).get(1).disparture));
						}

						if (DomesticFlightOrderDetailPage
								.getFlightSegments(this.page).get(1).arrTerm != null
								&& !DomesticFlightOrderDetailPage
										.getFlightSegments(this.page).get(1).arrTerm
										.equals("")
								&& !DomesticFlightOrderDetailPage
										.getFlightSegments(this.page).get(1).arrTerm
										.equals("--")) {
							DomesticFlightOrderDetailPage.getRefundArrow(this.page).setText(
											DomesticFlightOrderDetailPage
													.getAirportMap(this.page).get(DomesticFlightOrderDetailPage.getFlightSegments(this.page).get(1).arrival)
													+ "("
													+ DomesticFlightOrderDetailPage
															.getFlightSegments(this.page).get(1).arrTerm
													+ ")");// 降落航站楼
						} else {
							DomesticFlightOrderDetailPage.getRefundArrow(this.page).setText(
											DomesticFlightOrderDetailPage
													.getAirportMap(this.page).get(DomesticFlightOrderDetailPage.getFlightSegments(this.page).get(1).arrival));// 降落航站楼
						}
					} else {
						// Reached for any one-way reply whose segment count is not two. The
						// traveler area was already hidden above, so both extra areas end up
						// hidden.
						DomesticFlightOrderDetailPage.getContactLayout(this.page).setVisibility(View.GONE);
					}
				} else if (DomesticFlightOrderDetailPage.getOrderDetail(this.page).flightOrder.flightType
						.equals("1")) {// 往返
					// Round-trip layout: the segments area is shown, and the first segment fills
					// the same first block of views as in the one-way branch.
					DomesticFlightOrderDetailPage.getSegmentsLayout(this.page).setVisibility(View.VISIBLE);
					DomesticFlightOrderDetailPage.getSegmentDateView(this.page).setText(
							DomesticFlightOrderDetailPage
									.getFlightSegments(this.page).get(0).departureDate);
					DomesticFlightOrderDetailPage.getOriginView(this.page).setText(
							DomesticFlightOrderDetailPage.getCityMap(
									this.page).get(DomesticFlightOrderDetailPage.getFlightSegments(this.page).get(0).disparture));// 起飞地点
					DomesticFlightOrderDetailPage.getDestView(this.page).setText(
							DomesticFlightOrderDetailPage.getCityMap(
									this.page).get(DomesticFlightOrderDetailPage.getFlightSegments(this.page).get(0).arrival));// 降落地点
					DomesticFlightOrderDetailPage.getCabinView(this.page).setText(
							DomesticFlightOrderDetailPage
									.getFlightSegments(this.page).get(0).classCode
									+ "舱");// 仓位
					DomesticFlightOrderDetailPage.setFlightNumber(this.page,
									DomesticFlightOrderDetailPage
											.getFlightSegments(this.page).get(0).flightNo);
					DomesticFlightOrderDetailPage.getSegmentArrowIcon(this.page).setBackgroundResource(
							DomesticFlightOrderDetailPage.getCheckinGlobalUtils(this.page).getDrawableRes(
									this.page, DomesticFlightOrderDetailPage.getFlightNumber(this.page).substring(0, 2)));// 设置航空公司Logo
					DomesticFlightOrderDetailPage.getBrandView(this.page)
							.setText(
									DomesticFlightOrderDetailPage
											.getAirlineMap(this.page)
											.get(DomesticFlightOrderDetailPage.getFlightNumber(this.page).substring(
													0, 2)));
					DomesticFlightOrderDetailPage.getFlightNoView(this.page)
							.setText(DomesticFlightOrderDetailPage.getFlightNumber(this.page));
					DomesticFlightOrderDetailPage.getDepartureTimeView(this.page).setText(
							DomesticFlightOrderDetailPage
									.getFlightSegments(this.page).get(0).departureTime);// 起飞时间
					DomesticFlightOrderDetailPage.getArrivalTimeView(this.page).setText(
							DomesticFlightOrderDetailPage
									.getFlightSegments(this.page).get(0).arrivalTime);// 降落时间
					// The same terminal rule as in the one-way branch, applied to segment 0 of a
					// round trip.
					if (DomesticFlightOrderDetailPage.getFlightSegments(this.page).get(0).depTerm != null
							&& !DomesticFlightOrderDetailPage
									.getFlightSegments(this.page).get(0).depTerm.equals("")
							&& !DomesticFlightOrderDetailPage
									.getFlightSegments(this.page).get(0).depTerm.equals("--")) {
						DomesticFlightOrderDetailPage.getTerminalView(this.page).setText(
								DomesticFlightOrderDetailPage
										.getAirportMap(this.page).get(DomesticFlightOrderDetailPage.getFlightSegments(this.page).get(0).disparture)
										+ "("
										+ DomesticFlightOrderDetailPage
												.getFlightSegments(this.page).get(0).depTerm
										+ ")");// 起飞航站楼
					} else {
						DomesticFlightOrderDetailPage.getTerminalView(this.page).setText(
								DomesticFlightOrderDetailPage
										.getAirportMap(this.page).get(DomesticFlightOrderDetailPage.getFlightSegments(this.page).get(0).disparture));
					}

					if (DomesticFlightOrderDetailPage.getFlightSegments(this.page).get(0).arrTerm != null
							&& !DomesticFlightOrderDetailPage
									.getFlightSegments(this.page).get(0).arrTerm.equals("")
							&& !DomesticFlightOrderDetailPage
									.getFlightSegments(this.page).get(0).arrTerm.equals("--")) {
						DomesticFlightOrderDetailPage.getGateView(this.page).setText(
								DomesticFlightOrderDetailPage
										.getAirportMap(this.page).get(DomesticFlightOrderDetailPage.getFlightSegments(this.page).get(0).arrival)
										+ "("
										+ DomesticFlightOrderDetailPage
												.getFlightSegments(this.page).get(0).arrTerm
										+ ")");
					} else {
						DomesticFlightOrderDetailPage.getGateView(this.page).setText(
								DomesticFlightOrderDetailPage
										.getAirportMap(this.page).get(DomesticFlightOrderDetailPage.getFlightSegments(this.page).get(0).arrival));
					}
					// Exactly four segments fill four blocks: segment 1 the second block, segment
					// 2 the third and segment 3 the fourth. Any other count, such as two, takes
					// the else branch, which reads segment 1 and so needs at least two segments.
					if (DomesticFlightOrderDetailPage.getFlightSegments(this.page).size() == 4) {
						// In the four-segment case, segments 1, 2 and 3 go through setFlightNumber2, 3
						// and 4, then are read back through their getters. Each setter must run before its
						// getter, or the logo and name lookups use a stale value.
						DomesticFlightOrderDetailPage.setFlightNumber2(this.page,
										DomesticFlightOrderDetailPage
												.getFlightSegments(this.page).get(1).flightNo);
						// Segment 1's date, cities, cabin, times and terminals go to the same
						// views that the one-way two-segment case uses.
						DomesticFlightOrderDetailPage.getFirstDate(this.page).setText(
								DomesticFlightOrderDetailPage
										.getFlightSegments(this.page).get(1).departureDate);
						DomesticFlightOrderDetailPage.getRouteView(this.page).setText(
								DomesticFlightOrderDetailPage.getCityMap(
										this.page).get(DomesticFlightOrderDetailPage.getFlightSegments(this.page).get(1).disparture));
						DomesticFlightOrderDetailPage.getServiceView(this.page).setText(
								DomesticFlightOrderDetailPage.getCityMap(
										this.page).get(DomesticFlightOrderDetailPage.getFlightSegments(this.page).get(1).arrival));
						DomesticFlightOrderDetailPage.getSeatClassView(this.page).setText(
								DomesticFlightOrderDetailPage
										.getFlightSegments(this.page).get(1).classCode + "舱");// 仓位
						DomesticFlightOrderDetailPage.getContactArrowIcon(this.page).setBackgroundResource(
								DomesticFlightOrderDetailPage.getCheckinGlobalUtils(this.page).getDrawableRes(
										this.page, DomesticFlightOrderDetailPage.getFlightNumber2(this.page).substring(0, 2)));// 设置航空公司Logo
						DomesticFlightOrderDetailPage.getSegmentTimeView(this.page)
								.setText(
										DomesticFlightOrderDetailPage
												.getAirlineMap(this.page)
												.get(DomesticFlightOrderDetailPage.getFlightNumber2(this.page)
														.substring(0, 2)));
						// Only the flight number is written here, without the airline name prefix
						// that the one-way two-segment block adds.
						DomesticFlightOrderDetailPage.getTicketNoView(
								this.page).setText(DomesticFlightOrderDetailPage.getFlightNumber2(this.page));
						DomesticFlightOrderDetailPage.getSegmentArrow(this.page).setText(
								DomesticFlightOrderDetailPage
										.getFlightSegments(this.page).get(1).departureTime);// 起飞时间
						DomesticFlightOrderDetailPage.getContactArrow(this.page).setText(
								DomesticFlightOrderDetailPage
										.getFlightSegments(this.page).get(1).arrivalTime);// 降落时间
						if (DomesticFlightOrderDetailPage
								.getFlightSegments(this.page).get(1).depTerm != null
								&& !DomesticFlightOrderDetailPage
										.getFlightSegments(this.page).get(1).depTerm
										.equals("")
								&& !DomesticFlightOrderDetailPage
										.getFlightSegments(this.page).get(1).depTerm
										.equals("--")) {
							DomesticFlightOrderDetailPage.getDetailArrow(this.page).setText(
											DomesticFlightOrderDetailPage
													.getAirportMap(this.page).get(DomesticFlightOrderDetailPage.getFlightSegments(this.page).get(1).disparture)
													+ "("
													+ DomesticFlightOrderDetailPage
															.getFlightSegments(this.page).get(1).depTerm
													+ ")");// 起飞航站楼
						} else {
							DomesticFlightOrderDetailPage.getDetailArrow(this.page).setText(
											DomesticFlightOrderDetailPage
													.getAirportMap(this.page).get(DomesticFlightOrderDetailPage.getFlightSegments(this.page).get(1).disparture));
						}

						if (DomesticFlightOrderDetailPage
								.getFlightSegments(this.page).get(1).arrTerm != null
								&& !DomesticFlightOrderDetailPage
										.getFlightSegments(this.page).get(1).arrTerm
										.equals("")
								&& !DomesticFlightOrderDetailPage
										.getFlightSegments(this.page).get(1).arrTerm
										.equals("--")) {
							DomesticFlightOrderDetailPage.getRefundArrow(this.page).setText(
											DomesticFlightOrderDetailPage
													.getAirportMap(this.page).get(DomesticFlightOrderDetailPage.getFlightSegments(this.page).get(1).arrival)
													+ "("
													+ DomesticFlightOrderDetailPage
															.getFlightSegments(this.page).get(1).arrTerm
													+ ")");// 降落航站楼
						} else {
							DomesticFlightOrderDetailPage.getRefundArrow(this.page).setText(
									DomesticFlightOrderDetailPage.getAirportMap(
											this.page)
											.get(DomesticFlightOrderDetailPage.getFlightSegments(this.page).get(1).arrival));// 降落航站楼
						}
						/**
						 * 第三段航班信息
						 */
						DomesticFlightOrderDetailPage.setFlightNumber3(this.page,
								DomesticFlightOrderDetailPage
										.getFlightSegments(this.page).get(2).flightNo);
						// Segment 2's logo and airline name use the two-character prefix of flight
						// number 3, which the setter just above must have stored.
						DomesticFlightOrderDetailPage.getDetailArrowIcon(this.page).setBackgroundResource(
								DomesticFlightOrderDetailPage.getCheckinGlobalUtils(this.page).getDrawableRes(
										this.page, DomesticFlightOrderDetailPage.getFlightNumber3(this.page).substring(0, 2)));// 设置航空公司Logo
						DomesticFlightOrderDetailPage.getSegmentTimeView2(this.page)
								.setText(
										DomesticFlightOrderDetailPage
												.getAirlineMap(this.page)
												.get(DomesticFlightOrderDetailPage.getFlightNumber3(this.page)
														.substring(0, 2)));
						DomesticFlightOrderDetailPage.getSecondDate(this.page).setText(
								DomesticFlightOrderDetailPage
										.getFlightSegments(this.page).get(2).departureDate);
						DomesticFlightOrderDetailPage.getFirstNoteView(this.page).setText(
								DomesticFlightOrderDetailPage.getCityMap(
										this.page).get(DomesticFlightOrderDetailPage.getFlightSegments(this.page).get(2).disparture));
						DomesticFlightOrderDetailPage.getSecondNoteView(this.page).setText(
								DomesticFlightOrderDetailPage.getCityMap(
										this.page).get(DomesticFlightOrderDetailPage.getFlightSegments(this.page).get(2).arrival));
						DomesticFlightOrderDetailPage.getBaggageView(this.page).setText(
								DomesticFlightOrderDetailPage
										.getFlightSegments(this.page).get(2).classCode + "舱");// 仓位
						DomesticFlightOrderDetailPage.getTicketStatusView(this.page).setText(
								DomesticFlightOrderDetailPage.getFlightNumber3(this.page));
						DomesticFlightOrderDetailPage.getFeeView(this.page).setText(
								DomesticFlightOrderDetailPage
										.getFlightSegments(this.page).get(2).departureTime);// 起飞时间
						DomesticFlightOrderDetailPage.getTipView(this.page).setText(
								DomesticFlightOrderDetailPage
										.getFlightSegments(this.page).get(2).arrivalTime);// 降落时间
						if (DomesticFlightOrderDetailPage
								.getFlightSegments(this.page).get(2).depTerm != null
								&& !DomesticFlightOrderDetailPage
										.getFlightSegments(this.page).get(2).depTerm
										.equals("")
								&& !DomesticFlightOrderDetailPage
										.getFlightSegments(this.page).get(2).depTerm
										.equals("--")) {
							DomesticFlightOrderDetailPage.getFeeNoteView(this.page).setText(
											DomesticFlightOrderDetailPage
													.getAirportMap(this.page)
													.get(DomesticFlightOrderDetailPage
															.getFlightSegments(this.page).get(2).disparture)
													+ "("
													+ DomesticFlightOrderDetailPage.getFlightSegments(this.page).get(2).depTerm
													+ ")");// 起飞航站楼
						} else {
							DomesticFlightOrderDetailPage.getFeeNoteView(this.page).setText(
											DomesticFlightOrderDetailPage
													.getAirportMap(this.page).get(DomesticFlightOrderDetailPage.getFlightSegments(this.page).get(2).disparture));
						}

						if (DomesticFlightOrderDetailPage
								.getFlightSegments(this.page).get(2).arrTerm != null
								&& !DomesticFlightOrderDetailPage
										.getFlightSegments(this.page).get(2).arrTerm
										.equals("")
								&& !DomesticFlightOrderDetailPage
										.getFlightSegments(this.page).get(2).arrTerm
										.equals("--")) {
							DomesticFlightOrderDetailPage.getFeeTotalView(this.page).setText(
											DomesticFlightOrderDetailPage
													.getAirportMap(this.page)
													.get(DomesticFlightOrderDetailPage
															.getFlightSegments(this.page).get(2).arrival)
													+ "("
													+ DomesticFlightOrderDetailPage.getFlightSegments(this.page).get(2).arrTerm
													+ ")");// 降落航站楼
						} else {
							DomesticFlightOrderDetailPage.getFeeTotalView(this.page).setText(
									DomesticFlightOrderDetailPage.getAirportMap(
											this.page)
											.get(DomesticFlightOrderDetailPage.getFlightSegments(this.page).get(2).arrival));
						}

						/**
						 * 第四段航班信息
						 */
						DomesticFlightOrderDetailPage.setFlightNumber4(this.page,
								DomesticFlightOrderDetailPage
										.getFlightSegments(this.page).get(3).flightNo);
						// Segment 3 follows the same pattern with flight number 4 and fills the
						// fourth block of views.
						DomesticFlightOrderDetailPage.getRefundArrowIcon(this.page).setBackgroundResource(
								DomesticFlightOrderDetailPage.getCheckinGlobalUtils(this.page).getDrawableRes(
										this.page, DomesticFlightOrderDetailPage.getFlightNumber4(this.page).substring(0, 2)));// 设置航空公司Logo
						DomesticFlightOrderDetailPage.getSegmentTimeView3(this.page)
								.setText(
										DomesticFlightOrderDetailPage
												.getAirlineMap(this.page)
												.get(DomesticFlightOrderDetailPage.getFlightNumber4(this.page)
														.substring(0, 2)));
						DomesticFlightOrderDetailPage.getThirdDate(this.page).setText(
								DomesticFlightOrderDetailPage
										.getFlightSegments(this.page).get(3).departureDate);
						DomesticFlightOrderDetailPage.getThirdNoteView(this.page).setText(
								DomesticFlightOrderDetailPage.getCityMap(
										this.page).get(DomesticFlightOrderDetailPage.getFlightSegments(this.page).get(3).disparture));
						DomesticFlightOrderDetailPage.getTravelerCountView(this.page).setText(
								DomesticFlightOrderDetailPage.getCityMap(
										this.page).get(DomesticFlightOrderDetailPage.getFlightSegments(this.page).get(3).arrival));
						DomesticFlightOrderDetailPage.getPromotionView(this.page).setText(
								DomesticFlightOrderDetailPage
										.getFlightSegments(this.page).get(3).classCode + "舱");// 仓位
						DomesticFlightOrderDetailPage.getInfoLineView(this.page).setText(
								DomesticFlightOrderDetailPage
										.getFlightSegments(this.page).get(3).departureTime);// 起飞时间
						DomesticFlightOrderDetailPage.getPaymentView(this.page).setText(
								DomesticFlightOrderDetailPage
										.getFlightSegments(this.page).get(3).arrivalTime);// 降落时间
						if (DomesticFlightOrderDetailPage
								.getFlightSegments(this.page).get(3).depTerm != null
								&& !DomesticFlightOrderDetailPage
										.getFlightSegments(this.page).get(3).depTerm
										.equals("")
								&& !DomesticFlightOrderDetailPage
										.getFlightSegments(this.page).get(3).depTerm
										.equals("--")) {
							DomesticFlightOrderDetailPage.getMileageView(this.page).setText(
											DomesticFlightOrderDetailPage
													.getAirportMap(this.page).get(DomesticFlightOrderDetailPage.getFlightSegments(this.page).get(3).disparture)
													+ "("
													+ DomesticFlightOrderDetailPage
															.getFlightSegments(this.page).get(3).depTerm
													+ ")");// 起飞航站楼
						} else {
							DomesticFlightOrderDetailPage.getMileageView(this.page).setText(
											DomesticFlightOrderDetailPage
													.getAirportMap(this.page).get(DomesticFlightOrderDetailPage.getFlightSegments(this.page).get(3).disparture));// 起飞航站楼
						}

						if (DomesticFlightOrderDetailPage
								.getFlightSegments(this.page).get(3).arrTerm != null
								&& !DomesticFlightOrderDetailPage
										.getFlightSegments(this.page).get(3).arrTerm
										.equals("")
								&& !DomesticFlightOrderDetailPage
										.getFlightSegments(this.page).get(3).arrTerm
										.equals("--")) {
							DomesticFlightOrderDetailPage.getNoShowFeeView(this.page).setText(
											DomesticFlightOrderDetailPage
													.getAirportMap(this.page).get(DomesticFlightOrderDetailPage.getFlightSegments(this.page).get(3).arrival)
													+ "("
													+ DomesticFlightOrderDetailPage
															.getFlightSegments(this.page).get(3).arrTerm
													+ ")");// 降落航站楼
						} else {
							DomesticFlightOrderDetailPage.getNoShowFeeView(this.page).setText(
									DomesticFlightOrderDetailPage.getAirportMap(
											this.page)
											.get(DomesticFlightOrderDetailPage.getFlightSegments(this.page).get(3).arrival));// 降落航站楼
						}
					} else {
						/**
						 * 第三段航班信息
						 */
						DomesticFlightOrderDetailPage.getContactLayout(this.page).setVisibility(View.GONE);
						// Round trip with any count other than four, for example two: the second
						// block and the contact area are hidden, and segment 1 is written into the
						// third block. A two-segment round trip therefore shows as the first block
						// plus the third block.
						DomesticFlightOrderDetailPage.getTravelerLayout(this.page).setVisibility(View.GONE);
						// Segment 1's flight number is stored as flight number 3 because it fills
						// the third block, whose logo and airline name read getFlightNumber3.
						DomesticFlightOrderDetailPage.setFlightNumber3(this.page,
										DomesticFlightOrderDetailPage
												.getFlightSegments(this.page).get(1).flightNo);
						DomesticFlightOrderDetailPage.getSecondDate(this.page).setText(
								DomesticFlightOrderDetailPage
										.getFlightSegments(this.page).get(1).departureDate);
						DomesticFlightOrderDetailPage.getFirstNoteView(this.page).setText(
								DomesticFlightOrderDetailPage.getCityMap(
										this.page).get(DomesticFlightOrderDetailPage.getFlightSegments(this.page).get(1).disparture));
						DomesticFlightOrderDetailPage.getSecondNoteView(this.page).setText(
								DomesticFlightOrderDetailPage.getCityMap(
										this.page).get(DomesticFlightOrderDetailPage.getFlightSegments(this.page).get(1).arrival));
						DomesticFlightOrderDetailPage.getBaggageView(this.page).setText(
								DomesticFlightOrderDetailPage
										.getFlightSegments(this.page).get(1).classCode + "舱");// 仓位
						DomesticFlightOrderDetailPage.getDetailArrowIcon(this.page).setBackgroundResource(
								DomesticFlightOrderDetailPage.getCheckinGlobalUtils(this.page).getDrawableRes(
										this.page, DomesticFlightOrderDetailPage.getFlightNumber3(this.page).substring(0, 2)));// 设置航空公司Logo
						DomesticFlightOrderDetailPage.getSegmentTimeView2(this.page)
								.setText(
										DomesticFlightOrderDetailPage
												.getAirlineMap(this.page)
												.get(DomesticFlightOrderDetailPage.getFlightNumber3(this.page)
														.substring(0, 2)));
						DomesticFlightOrderDetailPage.getTicketStatusView(this.page)
								.setText(DomesticFlightOrderDetailPage.getFlightNumber3(this.page));
						DomesticFlightOrderDetailPage.getFeeView(this.page).setText(
								DomesticFlightOrderDetailPage
										.getFlightSegments(this.page).get(1).departureTime);
						DomesticFlightOrderDetailPage.getTipView(this.page).setText(
								DomesticFlightOrderDetailPage
										.getFlightSegments(this.page).get(1).arrivalTime);
						if (DomesticFlightOrderDetailPage
								.getFlightSegments(this.page).get(1).depTerm != null
								&& !DomesticFlightOrderDetailPage
										.getFlightSegments(this.page).get(1).depTerm
										.equals("")
								&& !DomesticFlightOrderDetailPage
										.getFlightSegments(this.page).get(1).depTerm
										.equals("--")) {
							DomesticFlightOrderDetailPage.getFeeNoteView(this.page).setText(
											DomesticFlightOrderDetailPage
													.getAirportMap(this.page).get(DomesticFlightOrderDetailPage.getFlightSegments(this.page).get(1).disparture)
													+ "("
													+ DomesticFlightOrderDetailPage
															.getFlightSegments(this.page).get(1).depTerm
													+ ")");// 起飞航站楼
						} else {// 起飞航站楼
							DomesticFlightOrderDetailPage.getFeeNoteView(this.page).setText(
											DomesticFlightOrderDetailPage
													.getAirportMap(this.page).get(DomesticFlightOrderDetailPage.getFlightSegments(this.page).get(1).disparture));
						}

						if (DomesticFlightOrderDetailPage
								.getFlightSegments(this.page).get(1).arrTerm != null
								&& !DomesticFlightOrderDetailPage
										.getFlightSegments(this.page).get(1).arrTerm
										.equals("")
								&& !DomesticFlightOrderDetailPage
										.getFlightSegments(this.page).get(1).arrTerm
										.equals("--")) {
							DomesticFlightOrderDetailPage.getFeeTotalView(this.page).setText(
											DomesticFlightOrderDetailPage
													.getAirportMap(this.page).get(DomesticFlightOrderDetailPage.getFlightSegments(this.page).get(1).arrival)
													+ "("
													+ DomesticFlightOrderDetailPage
															.getFlightSegments(this.page).get(1).arrTerm
													+ ")");// 降落航站楼
						} else {
							DomesticFlightOrderDetailPage.getFeeTotalView(this.page).setText(
									DomesticFlightOrderDetailPage.getAirportMap(
											this.page)
											.get(DomesticFlightOrderDetailPage.getFlightSegments(this.page).get(1).arrival));// 降落航站楼
						}
					}
				}
				/** 联系人信息 */
				if (DomesticFlightOrderDetailPage.getOrderDetail(this.page).flightContactInfo != null) {
					// Contact details are written only when the reply has contact info. When it is
					// null, these views keep whatever text they already had.
					DomesticFlightOrderDetailPage.getPassengerNameView(this.page).setText(
							DomesticFlightOrderDetailPage.getOrderDetail(this.page).flightContactInfo.contactUsername);
					DomesticFlightOrderDetailPage.getContactPhoneView(this.page).setText(
							DomesticFlightOrderDetailPage.getOrderDetail(this.page).flightContactInfo.mobilePhone);
					DomesticFlightOrderDetailPage.getEmailView(this.page).setText(
							DomesticFlightOrderDetailPage.getOrderDetail(this.page).flightContactInfo.email);
				}
				/** 收件人信息 */
				if (DomesticFlightOrderDetailPage.getOrderDetail(this.page).deliveryInfo != null) {
					// The receiver's name and phone are each written to two views, and the detail
					// scroll view is cleared, before the delivery type and delivery objects are
					// turned into text.
					DomesticFlightOrderDetailPage.getPassengerTypeView(this.page).setText(
							DomesticFlightOrderDetailPage.getOrderDetail(this.page).deliveryInfo.receiver);
					DomesticFlightOrderDetailPage.getInsuranceView(this.page).setText(
							DomesticFlightOrderDetailPage.getOrderDetail(this.page).deliveryInfo.mobilePhone);
					DomesticFlightOrderDetailPage.getDetailScroll(this.page).setText("");
					DomesticFlightOrderDetailPage.getBookingRefView(this.page).setText(
							DomesticFlightOrderDetailPage.getOrderDetail(this.page).deliveryInfo.receiver);
					DomesticFlightOrderDetailPage.getIssueTimeView(this.page).setText(
							DomesticFlightOrderDetailPage.getOrderDetail(this.page).deliveryInfo.mobilePhone);
					// Delivery type is matched as an exact string. Null gives empty text, "-2",
					// "-3", "-4" and "1" each pick their string resource, and any other value,
					// such as "2", also gives empty text.
					if (DomesticFlightOrderDetailPage.getOrderDetail(this.page).deliveryInfo.deliveryType == null) {
						DomesticFlightOrderDetailPage.getDepartureView(this.page).setText("");
					} else if (DomesticFlightOrderDetailPage.getOrderDetail(this.page).deliveryInfo.deliveryType
							.equals("-2")) {
						DomesticFlightOrderDetailPage.getDepartureView(this.page).setText(
								this.page.getString(R.string.delivery_type_none));
					} else if (DomesticFlightOrderDetailPage.getOrderDetail(this.page).deliveryInfo.deliveryType
							.equals("-3")) {
						DomesticFlightOrderDetailPage.getDepartureView(this.page).setText(
								this.page.getString(R.string.delivery_type_airport));
					} else if (DomesticFlightOrderDetailPage.getOrderDetail(this.page).deliveryInfo.deliveryType
							.equals("-4")) {
						DomesticFlightOrderDetailPage.getDepartureView(this.page).setText(
								this.page.getString(R.string.delivery_type_express));
					} else if (DomesticFlightOrderDetailPage.getOrderDetail(this.page).deliveryInfo.deliveryType
							.equals("1")) {
						DomesticFlightOrderDetailPage.getDepartureView(this.page).setText(
								this.page.getString(R.string.delivery_type_post));
					} else {
						DomesticFlightOrderDetailPage.getDepartureView(this.page).setText("");
					}

					// Delivery objects are matched as an exact string. "1", "2" and "1,2" each
					// pick their resource, while null or any other value, such as "2,1" or "1, 2",
					// gives empty text because equals does no normalising.
					if (DomesticFlightOrderDetailPage.getOrderDetail(this.page).deliveryInfo.deliveryObjects == null) {
						DomesticFlightOrderDetailPage.getPassengerCountView(this.page).setText("");
					} else if (DomesticFlightOrderDetailPage.getOrderDetail(this.page).deliveryInfo.deliveryObjects
							.equals("1")) {
						DomesticFlightOrderDetailPage.getPassengerCountView(this.page).setText(
								this.page.getString(R.string.delivery_object_itinerary));
					} else if (DomesticFlightOrderDetailPage.getOrderDetail(this.page).deliveryInfo.deliveryObjects
							.equals("2")) {
						DomesticFlightOrderDetailPage.getPassengerCountView(this.page).setText(
								this.page.getString(R.string.delivery_object_invoice));
					} else if (DomesticFlightOrderDetailPage.getOrderDetail(this.page).deliveryInfo.deliveryObjects
							.equals("1,2")) {
						DomesticFlightOrderDetailPage.getPassengerCountView(this.page).setText(
								this.page.getString(R.string.delivery_object_both));
					} else {
						DomesticFlightOrderDetailPage.getPassengerCountView(this.page).setText("");
					}
					// The delivery address is shown as received. When the reply has no delivery
					// info, the else branch hides the whole delivery layout instead.
					DomesticFlightOrderDetailPage.getPaymentTypeView(this.page).setText(
							DomesticFlightOrderDetailPage.getOrderDetail(this.page).deliveryInfo.deliveryAddress);
				} else {
					((LinearLayout) this.page.getViewById(R.id.order_detail_LL8)).setVisibility(View.GONE);
				}
				/**
				 * 费用明细
				 */
				float price1 = 0, price2 = 0;
				// Adult and child ticket totals are parsed from strings. A null or empty value
				// counts as 0, while text that is not a number makes Float.parseFloat throw
				// NumberFormatException.
				if (DomesticFlightOrderDetailPage.getOrderDetail(this.page).flightOrder.totalTicketPriceAdu != null
						&& !DomesticFlightOrderDetailPage.getOrderDetail(this.page).flightOrder.totalTicketPriceAdu
								.equals("")) {
					price1 = Float.parseFloat(DomesticFlightOrderDetailPage.getOrderDetail(this.page).flightOrder.totalTicketPriceAdu);
				}
				if (DomesticFlightOrderDetailPage.getOrderDetail(this.page).flightOrder.totalTicketPriceChd != null
						&& !DomesticFlightOrderDetailPage.getOrderDetail(this.page).flightOrder.totalTicketPriceChd
								.equals("")) {
					price2 = Float.parseFloat(DomesticFlightOrderDetailPage.getOrderDetail(this.page).flightOrder.totalTicketPriceChd);
				}
				// Worked example: adult "1200" and child "600" give a total of 1800.0, and with
				// only the adult total present the sum is 1200.0.
				float total = price1 + price2;

				// String.valueOf on a float keeps the ".0", so the example total shows as
				// "￥1800.0". This view shows the computed sum, not the reply's own total amount.
				DomesticFlightOrderDetailPage.getTicketPriceView(this.page).setText("￥" + String.valueOf(total));
				// Total amount and taxes are shown as the raw strings from the reply after the
				// currency sign, without parsing, so a null field would read "￥null".
				DomesticFlightOrderDetailPage.getTotalPriceView(this.page).setText("￥" + DomesticFlightOrderDetailPage.getOrderDetail(this.page).flightOrder.totalAmount);
				DomesticFlightOrderDetailPage.getFareTotalView(this.page).setText("￥" + DomesticFlightOrderDetailPage.getOrderDetail(this.page).flightOrder.totalTaxes);
				// The share text is joined from two string resources, the first departure date,
				// the city names, the trip label and a fixed link, with no separators between the
				// pieces. It is handed to the page through setCabinName.
				StringBuilder sb = new StringBuilder(
						this.page.getString(R.string.share_order_prefix));
				// Segment 0's departure date follows the prefix resource. The city names and trip
				// label computed at the start of this block are reused here, so any null from
				// those lookups appears as "null".
				sb.append(DomesticFlightOrderDetailPage.getFlightSegments(this.page).get(0).departureDate)
						.append(departureStr).append("-").append(arriveStr)
						.append(startEnd)
						.append(this.page.getString(R.string.share_order_suffix))
						.append("http://download.travelapp.example");
				DomesticFlightOrderDetailPage.setCabinName(this.page,sb.toString());
			}
			// Started for every non-null reply, including those whose code is set, and only after
			// all the view updates above have run on the UI thread.
			new TicketRuleTask2(this.page).execute();
		} else {
			// The result is null here and nothing is stored in this branch, so the toast text is
			// read from whatever order detail the page already holds.
			Toast.makeText(this.page,
					DomesticFlightOrderDetailPage.getOrderDetail(this.page).message, Toast.LENGTH_SHORT).show();

		}
		super.onPostExecute(result);
	}

}
