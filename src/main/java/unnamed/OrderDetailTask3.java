/*
 * Fetches a flight order's detail through SoapUtils.sentOrRequest on a worker thread, then parses
 * the XML on the UI thread and pushes it into FlightOrderDetailPage. onPreExecute hides the
 * content behind the loading view. onPostExecute reveals the content and calls showOrderDetail,
 * which ends by scrolling and calling finishLoading for every response, including null. All state
 * lives on the page and is read and written through its static accessors: the parsed detail, the
 * traveler adapter and list, the segment list, the flight-number labels, the departure Calendar,
 * the round-trip flag, the share title and detailList. The trip type and the number of segments in
 * the first origin-destination option decide which segment slots are filled and which sections are
 * hidden. The last step starts one MealNameTask2 for each pair of segment and passenger.
 */
package unnamed;

import android.os.AsyncTask;
import android.view.View;

import com.zentevio.apps.R;
import com.zentevio.apps.checkin.utils.GlobalUtils;
import com.zentevio.apps.member.activity.FlightOrderDetailPage;
import com.zentevio.apps.member.utils.OrderStatusUtil;
import com.zentevio.apps.member.utils.XmlUtils;
import com.zentevio.apps.schedule.utils.SoapUtils;
import com.zentevio.apps.utils.SystemUtils;
import com.lidroid.xutils.util.LogUtils;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Loads one flight order's detail XML off the UI thread, then fills every view of
 * FlightOrderDetailPage from the parsed result on the UI thread. The page must outlive the task,
 * because every step after the request reads and writes its views and fields.
 */
public class OrderDetailTask3 extends AsyncTask<String, Void, String>
{
	/**
	 * The page serves as the Context for strings and the request, and it owns every view and field
	 * this task writes. Because the field is final, each task instance belongs to exactly one
	 * page.
	 */
	final FlightOrderDetailPage detailPage; // 国际订单详情界面
	
	private OrderDetailTask3(FlightOrderDetailPage detailPage) 
	{
		// AsyncTask allows execute to be called only once per instance, so every load of the page
		// needs a new OrderDetailTask3.
		this.detailPage = detailPage;
	}

	/**
	 * The second argument is never read. It only gives callers a way to reach the private
	 * constructor.
	 */
	public OrderDetailTask3(FlightOrderDetailPage detailPage, OrderDetailTask3 unused)
	{
		this(detailPage);
	}
	
	@Override
	protected void onPreExecute() 
	{
		// The content is hidden before the loading view appears, so a half-filled page is never
		// visible while the request runs.
		FlightOrderDetailPage.getContentLayout(this.detailPage).setVisibility(View.GONE);
		// 显示加载动画
		this.detailPage.showLoadingLayout();

		// AsyncTask's base onPreExecute does nothing, so calling it after the view changes does
		// not affect their order.
		super.onPreExecute();
	}

	/**
	 * This runs on a worker thread, so it must not touch views. The string it returns, which may
	 * be null, is passed to onPostExecute on the UI thread.
	 */
	@Override
	protected String doInBackground(String... orderIDs) 
	{
		// 开始执行 异步加载任务 的时候，获取订单详情
		return loadOrderDetail(orderIDs);
	}

	/**
	 * 获取订单详情
	 * @param orderIDs
	 * @return 订单详情XML
	 */
	protected String loadOrderDetail(String... orderIDs) 
	{
		// Only the first order ID is sent, and the rest are ignored. Calling execute with no
		// arguments throws here. The page's language setting is sent with the request.
		return SoapUtils.sentOrRequest("orderDetail", XmlUtils.OrderDetail(orderIDs[0], SystemUtils.getLanguageEnvironment(detailPage)));
	}
	
	/**
	 * Runs on the UI thread with the value doInBackground returned. If the task was cancelled,
	 * onCancelled runs instead, and the content stays hidden under the loading view.
	 */
	@Override
	protected void onPostExecute(String result) 
	{
		// The content is shown again before it is filled, which makes it visible even when the XML
		// is null.
		FlightOrderDetailPage.getContentLayout(this.detailPage).setVisibility(View.VISIBLE);
		// 显示订单详情
		showOrderDetail(result);
	}
	
	/**
	 * 显示订单详情
	 * @param orderDetailXml 订单详情XML
	 */
	protected void showOrderDetail(String orderDetailXml)
	{
		
		// Only the response length is written to both standard output and the xUtils log.
		String orderDetailLength = orderDetailXml == null ? "null" : String.valueOf(orderDetailXml.length());
		System.out.println("国际订单详情："+orderDetailLength);
		LogUtils.d("国际订单详情："+orderDetailLength);
		
		/******** 解析订单详情 ********/
		if (orderDetailXml != null)
		{
			// 解析订单详情
			FlightOrderDetailPage.setOrderDetail(this.detailPage, FlightOrderDetailPage.parseOrderDetail(this.detailPage, orderDetailXml));
			// The adapter is built from the newly parsed detail before the success check, so even
			// a failed response replaces the traveler adapter.
			FlightOrderDetailPage.setTravelerAdapter(this.detailPage, new TravelerAdapter(this.detailPage, this.detailPage, FlightOrderDetailPage.getOrderDetail(this.detailPage)));
			FlightOrderDetailPage.getTravelerListView(this.detailPage).setAdapter(FlightOrderDetailPage.getTravelerAdapter(this.detailPage));
			
			// The parsed result must be non-null. A response that is not "SUCCESS" still installs
			// the adapter above but skips all the view filling below.
			if (FlightOrderDetailPage.getOrderDetail(this.detailPage).result.equalsIgnoreCase("SUCCESS")) // 如果服务器返回了数据
			{
				/******** 预订时间 ********/
				FlightOrderDetailPage.getOrderTimeView(this.detailPage).setText(FlightOrderDetailPage.getOrderDetail(this.detailPage).orderInfo.orderTime);
				
				/******** 退改签规则 ********/
				if (FlightOrderDetailPage.getOrderDetail(this.detailPage).returnOrChangBookingInDetails != null && !FlightOrderDetailPage.getOrderDetail(this.detailPage).returnOrChangBookingInDetails.isEmpty())
				{
					// Only the first entry's rules are shown. A null first entry skips the whole
					// block and leaves those views as they were.
					if (FlightOrderDetailPage.getOrderDetail(this.detailPage).returnOrChangBookingInDetails.get(0) != null)
					{
						// split(",") drops trailing empty strings. "A,B" gives ["A","B"], but "A,"
						// gives just ["A"], and a one-entry result leaves its view unchanged
						// below.
						String[] eroutables = FlightOrderDetailPage.getOrderDetail(this.detailPage).returnOrChangBookingInDetails.get(0).returnOrChangBookingBean.eroutable.split(",");
						String[] isMileAccs = FlightOrderDetailPage.getOrderDetail(this.detailPage).returnOrChangBookingInDetails.get(0).returnOrChangBookingBean.isMileAcc.split(",");
						String[] noShowCharges = FlightOrderDetailPage.getOrderDetail(this.detailPage).returnOrChangBookingInDetails.get(0).returnOrChangBookingBean.noShowCharge.split(",");
						String[] rebookCharges = FlightOrderDetailPage.getOrderDetail(this.detailPage).returnOrChangBookingInDetails.get(0).returnOrChangBookingBean.rebookCharge.split(",");
						String[] refundCharges = FlightOrderDetailPage.getOrderDetail(this.detailPage).returnOrChangBookingInDetails.get(0).returnOrChangBookingBean.refundCharge.split(",");
						String mileAcc = FlightOrderDetailPage.getOrderDetail(this.detailPage).returnOrChangBookingInDetails.get(0).returnOrChangBookingBean.mileAcc;
						
						// The return-and-change fields hold one value per language, separated by
						// commas. Index 0 is used for "CN" and for every other language; index 1
						// is used only for "TW".
						int index = 0;
						if (SystemUtils.getLanguageEnvironment(this.detailPage).equals("CN")) 
						{
							index = 0;
						}
						else if (SystemUtils.getLanguageEnvironment(this.detailPage).equals("TW")) 
						{
							// Example: for the value "A,B", "TW" shows "B", while "CN" or any
							// other language shows "A".
							index = 1;
						}
						
						// The length > 1 check lets index 1 be read safely. A field with a single
						// value, such as "A", leaves its view unchanged even under "CN", so that
						// view keeps whatever text it had before.
						if (eroutables.length > 1) FlightOrderDetailPage.getEroutableView(this.detailPage).setText(eroutables[index]);
						if (isMileAccs.length > 1) FlightOrderDetailPage.getMileAccFlagView(this.detailPage).setText(isMileAccs[index]);
						// mileAcc is not split by language and is always shown as it arrives,
						// including null.
						FlightOrderDetailPage.getMileAccView(this.detailPage).setText(mileAcc);
						// Each of the three charge fields gets its own length test, so one view
						// can update while a neighbour holding a single value does not.
						if (noShowCharges.length > 1) FlightOrderDetailPage.getNoShowChargeView(this.detailPage).setText(noShowCharges[index]);
						if (rebookCharges.length > 1) FlightOrderDetailPage.getRebookChargeView(this.detailPage).setText(rebookCharges[index]);
						if (refundCharges.length > 1) FlightOrderDetailPage.getRefundChargeView(this.detailPage).setText(refundCharges[index]);
					}
				}
				
				/****** 订单付款信息 ******/
				String orderStatus = null;
				// Once the branches below have chosen them, orderStatus goes to the status view
				// and colorStatus goes to the pay-status view.
				String colorStatus = null;
				// payStatus decides the two status texts. "0" and "2" share the same order-status
				// rule, and "1", "3", "4" and "5" always use the transformed status. Any other
				// value leaves both texts null, which clears the two views.
				if (FlightOrderDetailPage.getOrderDetail(this.detailPage).payStatus.equals("0")) 
				{ // 未付款
					// An order status of "01" is shown through OrderStatusUtil. Every other status
					// under this pay state shows the fixed not-paid text.
					if (FlightOrderDetailPage.getOrderDetail(this.detailPage).orderStatus.equals("01")) 
					{
						// Example: payStatus "0" with orderStatus "01" shows OrderStatusUtil's
						// text for "01". With orderStatus "00" it shows not_paid and also reveals
						// the pay button.
						orderStatus = OrderStatusUtil.transformOrderStatus(this.detailPage, FlightOrderDetailPage.getOrderDetail(this.detailPage).orderStatus);
					}
					else 
					{
						orderStatus = detailPage.getString(R.string.not_paid);
					}
					// Every order status under payStatus "0" gets the need_pay text.
					colorStatus = detailPage.getString(R.string.need_pay);
					
					// 订单状态为00时显示支付按钮
					if (FlightOrderDetailPage.getOrderDetail(this.detailPage).orderStatus.equals("00"))
					{
						// Within this method the pay button is only ever set to VISIBLE, here and
						// in the payStatus "2" branch. It is never hidden, so in every other case
						// it keeps the visibility the page gave it.
						FlightOrderDetailPage.getPayButton(this.detailPage).setVisibility(View.VISIBLE);
					}
				}
				else if (FlightOrderDetailPage.getOrderDetail(this.detailPage).payStatus.equals("1") || 
						FlightOrderDetailPage.getOrderDetail(this.detailPage).payStatus.equals("3") || 
						FlightOrderDetailPage.getOrderDetail(this.detailPage).payStatus.equals("4") || 
						FlightOrderDetailPage.getOrderDetail(this.detailPage).payStatus.equals("5")) 
				{
					// In these pay states every order status goes through OrderStatusUtil, whereas
					// the "0" and "2" branches transform only "01".
					orderStatus = OrderStatusUtil.transformOrderStatus(this.detailPage, FlightOrderDetailPage.getOrderDetail(this.detailPage).orderStatus);
					// This status text comes from a resource ID given as a number rather than
					// through R.string.
					colorStatus = detailPage.getString(R.string.member_ticket_paied);
				} 
				else if (FlightOrderDetailPage.getOrderDetail(this.detailPage).payStatus.equals("2")) 
				{
					// This uses the same order-status choice and pay-button rule as payStatus "0".
					// Only the pay-status text set below is different.
					if (FlightOrderDetailPage.getOrderDetail(this.detailPage).orderStatus.equals("01")) 
					{
						orderStatus = OrderStatusUtil.transformOrderStatus(this.detailPage, FlightOrderDetailPage.getOrderDetail(this.detailPage).orderStatus);
					}
					else
					{
						orderStatus = detailPage.getString(R.string.not_paid);
					}
					colorStatus = detailPage.getString(R.string.pay_success);
					
					// 订单状态为00时显示支付按钮
					if (FlightOrderDetailPage.getOrderDetail(this.detailPage).orderStatus.equals("00"))
					{
						FlightOrderDetailPage.getPayButton(this.detailPage).setVisibility(View.VISIBLE);
					}
				}
				// 设置订单状态
				FlightOrderDetailPage.getStatusView(this.detailPage).setText(orderStatus);
				// 设置支付状态
				FlightOrderDetailPage.getPayStatusView(this.detailPage).setText(colorStatus);
				// 设置支付方式
				FlightOrderDetailPage.getPaymentTypeView(this.detailPage).setText(FlightOrderDetailPage.getPaymentType(this.detailPage));
				
				/******** ilimit提示 ********/
				if (FlightOrderDetailPage.getOrderDetail(this.detailPage).orderStatus.equals("00") &&
						FlightOrderDetailPage.getOrderDetail(this.detailPage).payStatus.equals("0") && 
						FlightOrderDetailPage.getOrderDetail(this.detailPage).orderInfo != null) 
				{ // 订单未支付
					// 显示ilimit提示
					FlightOrderDetailPage.getIlimitDescView(this.detailPage).setVisibility(View.VISIBLE);
					// The hint shows orderInfo.ilimitDesc. When the condition does not hold, this
					// method leaves the view's visibility and text as they were.
					FlightOrderDetailPage.getIlimitDescView(this.detailPage).setText(FlightOrderDetailPage.getOrderDetail(this.detailPage).orderInfo.ilimitDesc);
				}
				
				/******** 票价 和 税款 ********/
				FlightOrderDetailPage.getTicketPriceView(this.detailPage).setText(FlightOrderDetailPage.getCurrencyUtil(this.detailPage).transferCurrencyCode(FlightOrderDetailPage.getCurrencyCode(this.detailPage)) + FlightOrderDetailPage.getOrderDetail(this.detailPage).orderInfo.tktPrice);
				// Both amounts take the same prefix from transferCurrencyCode, with the raw value
				// appended as text. For example, prefix "X" and tktPrice "1200" show "X1200", and
				// no number formatting is applied.
				FlightOrderDetailPage.getTotalTaxView(this.detailPage).setText(FlightOrderDetailPage.getCurrencyUtil(this.detailPage).transferCurrencyCode(FlightOrderDetailPage.getCurrencyCode(this.detailPage)) + FlightOrderDetailPage.getOrderDetail(this.detailPage).orderInfo.totalTax);
				
				/******** 解析飞行航段信息 ********/
				FlightOrderDetailPage.setFlightSegments(this.detailPage, FlightOrderDetailPage.getOrderDetail(this.detailPage).originDestinationOptions.get(0).flightSegments); // 飞行航段
				// flightNumber1 holds segment 0's bare number without the airline code. The
				// combined labels live in the flightNumbers fields, which only the round-trip
				// branch sets.
				FlightOrderDetailPage.setFlightNumber1(this.detailPage, FlightOrderDetailPage.getFlightSegments(this.detailPage).get(0).flightNumber);
				// dateString is segment 0's raw departureDate text and is used as-is in the share
				// title. The parsed Calendar is not used for the title.
				String dateString = FlightOrderDetailPage.getFlightSegments(this.detailPage).get(0).departureDate;
				String tripTypeLabel = null;
				// This label is built from the raw terminal and does not get the empty or "--"
				// handling used below. An empty terminal yields a name followed by "()".
				String departureCityName = FlightOrderDetailPage.getAirportNames(this.detailPage).get(FlightOrderDetailPage.getFlightSegments(this.detailPage).get(0).departureAirportCode) + 
						"(" + FlightOrderDetailPage.getFlightSegments(this.detailPage).get(0).departureTerm + ")";
				// arrivalCityName is a starting value. The two-segment one-way branch and the
				// four-segment round-trip branch replace it with segment 1's arrival before the
				// title is built.
				String arrivalCityName = FlightOrderDetailPage.getAirportNames(this.detailPage).get(FlightOrderDetailPage.getFlightSegments(this.detailPage).get(0).arrivalAirportCode) + 
						"(" + FlightOrderDetailPage.getFlightSegments(this.detailPage).get(0).arrivalTerm + ")";
				// 将出发日期转化为Calendar对象
				Calendar departureCalendar = GlobalUtils.getGlobalUtils().string2Calendar(FlightOrderDetailPage.getFlightSegments(this.detailPage).get(0).departureDate, "YYYY-MM-DD");
				// The Calendar is stored on the page, and nothing later in this method reads it
				// back.
				FlightOrderDetailPage.setDepartureCalendar(this.detailPage, departureCalendar);
				// Trip type is compared ignoring case. A type other than "oneway" or "RoundTrip"
				// fills none of the segment views, and tripTypeLabel stays null.
				if (FlightOrderDetailPage.getTripType(this.detailPage).equalsIgnoreCase("oneway")) 
				{
					/******** 隐藏返程航段位置 ********/
					FlightOrderDetailPage.getReturnSection(this.detailPage).setVisibility(View.GONE);
					// One-way orders hide both the return section and its divider before any
					// segment view is filled.
					FlightOrderDetailPage.getReturnDivider(this.detailPage).setVisibility(View.GONE);
					
					// This label goes into the share title at the end of the method.
					tripTypeLabel = this.detailPage.getString(R.string.OneWay_trip);
					// The airport views show city names looked up by airport code, while the
					// terminal views below use airport names for the same codes.
					FlightOrderDetailPage.getDepartureDateView(this.detailPage).setText(FlightOrderDetailPage.getFlightSegments(this.detailPage).get(0).departureDate);
					FlightOrderDetailPage.getDepartureAirportView(this.detailPage).setText(FlightOrderDetailPage.getCityNames(this.detailPage).get(FlightOrderDetailPage.getFlightSegments(this.detailPage).get(0).departureAirportCode));
					FlightOrderDetailPage.getArrivalAirportView(this.detailPage).setText(FlightOrderDetailPage.getCityNames(this.detailPage).get(FlightOrderDetailPage.getFlightSegments(this.detailPage).get(0).arrivalAirportCode));
					// The cabin text is the booking code with the cabin character appended.
					FlightOrderDetailPage.getCabinView(this.detailPage).setText(FlightOrderDetailPage.getFlightSegments(this.detailPage).get(0).resBookDesigCode+"舱");
					// Here the code and number are joined directly, so "UO/HX" with "123/456"
					// shows "UO/HX123/456". Only the round-trip branch pairs the parts.
					FlightOrderDetailPage.getFlightNumberView(this.detailPage).setText(FlightOrderDetailPage.getFlightSegments(this.detailPage).get(0).marketingAirlinecode + FlightOrderDetailPage.getFlightSegments(this.detailPage).get(0).flightNumber);
					/******** 航空公司信息 ********/
					if (FlightOrderDetailPage.getFlightSegments(this.detailPage).get(0).marketingAirlinecode != null) 
					{
						// Codes "UO" and "HX" use the fixed name and the plane_uo logo. Other
						// codes are looked up in the airline name map and the logo helper.
						if (FlightOrderDetailPage.getFlightSegments(this.detailPage).get(0).marketingAirlinecode.equals("UO") || 
								FlightOrderDetailPage.getFlightSegments(this.detailPage).get(0).marketingAirlinecode.equals("HX")) 
						{
							FlightOrderDetailPage.getAirlineNameView(this.detailPage).setText("示例承运商");	
							FlightOrderDetailPage.getAirlineLogoView(this.detailPage).setImageResource(R.drawable.plane_uo);
						}
						else 
						{
							// The name map and the logo helper are both keyed by the marketing
							// airline code, so in this slot the name and the logo change together.
							FlightOrderDetailPage.getAirlineNameView(this.detailPage).setText(FlightOrderDetailPage.getAirlineNameMap(this.detailPage).get(FlightOrderDetailPage.getFlightSegments(this.detailPage).get(0).marketingAirlinecode));	
							FlightOrderDetailPage.getAirlineLogoView(this.detailPage).setImageResource(FlightOrderDetailPage.getAirlineLogoHelper(this.detailPage).getDrawableRes(this.detailPage, FlightOrderDetailPage.getFlightSegments(this.detailPage).get(0).marketingAirlinecode));	
						}
					}
					// Times are shown exactly as they arrive, with no parsing.
					FlightOrderDetailPage.getDepartureTimeView(this.detailPage).setText(FlightOrderDetailPage.getFlightSegments(this.detailPage).get(0).departureDateTime);
					FlightOrderDetailPage.getArrivalTimeView(this.detailPage).setText(FlightOrderDetailPage.getFlightSegments(this.detailPage).get(0).arrivalDateTime);
					/******** 请注意，出发和到达终点都有一种可能为空字符串! ********/
					// 出发
					if (FlightOrderDetailPage.getFlightSegments(this.detailPage).get(0).departureTerm == null || 
							FlightOrderDetailPage.getFlightSegments(this.detailPage).get(0).departureTerm.equals("") || 
							FlightOrderDetailPage.getFlightSegments(this.detailPage).get(0).departureTerm.equals("--")) 
					{
						// A null, empty or "--" terminal shows only the airport name. Any other
						// value is appended in brackets, so name N with terminal "T3" shows
						// "N(T3)".
						FlightOrderDetailPage.getDepartureTerminalView(this.detailPage).setText(FlightOrderDetailPage.getAirportNames(this.detailPage).get(FlightOrderDetailPage.getFlightSegments(this.detailPage).get(0).departureAirportCode));
					}
					else
					{
						FlightOrderDetailPage.getDepartureTerminalView(this.detailPage).setText(FlightOrderDetailPage.getAirportNames(this.detailPage).get(FlightOrderDetailPage.getFlightSegments(this.detailPage).get(0).departureAirportCode) + 
								"(" + FlightOrderDetailPage.getFlightSegments(this.detailPage).get(0).departureTerm + ")");
					}
					// 到达
					if (FlightOrderDetailPage.getFlightSegments(this.detailPage).get(0).arrivalTerm == null || 
							FlightOrderDetailPage.getFlightSegments(this.detailPage).get(0).arrivalTerm.equals("") || 
							FlightOrderDetailPage.getFlightSegments(this.detailPage).get(0).arrivalTerm.equals("--")) 
					{
						// Arrival uses the same rule, tested separately, so one side can show
						// brackets while the other does not.
						FlightOrderDetailPage.getArrivalTerminalView(this.detailPage).setText(FlightOrderDetailPage.getAirportNames(this.detailPage).get(FlightOrderDetailPage.getFlightSegments(this.detailPage).get(0).arrivalAirportCode));
					}
					else 
					{
						FlightOrderDetailPage.getArrivalTerminalView(this.detailPage).setText(FlightOrderDetailPage.getAirportNames(this.detailPage).get(FlightOrderDetailPage.getFlightSegments(this.detailPage).get(0).arrivalAirportCode) + 
								"(" + FlightOrderDetailPage.getFlightSegments(this.detailPage).get(0).arrivalTerm + ")");
					}
					
					/******** 单程包含两个航段时显示第二航段 ********/
					if (FlightOrderDetailPage.getFlightSegments(this.detailPage).size() == 2) 
					{
						// Exactly two one-way segments set the page's round-trip flag to true and
						// fill the second slot from segment 1. With three or more segments, only
						// segment 0 is shown.
						FlightOrderDetailPage.setRoundTrip(this.detailPage, true);
						// The title's arrival now becomes the second segment's arrival, so a
						// connection reads from the first departure to the final arrival.
						arrivalCityName = FlightOrderDetailPage.getAirportNames(this.detailPage).get(FlightOrderDetailPage.getFlightSegments(this.detailPage).get(1).arrivalAirportCode) + 
								"(" + FlightOrderDetailPage.getFlightSegments(this.detailPage).get(1).arrivalTerm + ")";
						
						/**** 第二航段底单 ****/
						FlightOrderDetailPage.getReturnDateView(this.detailPage).setText(FlightOrderDetailPage.getFlightSegments(this.detailPage).get(1).departureDate);
						// The second slot reuses the return views for the connecting leg and fills
						// them from segment 1, the same way the first slot is filled from segment
						// 0.
						FlightOrderDetailPage.getReturnDepartureAirportView(this.detailPage).setText(FlightOrderDetailPage.getCityNames(this.detailPage).get(FlightOrderDetailPage.getFlightSegments(this.detailPage).get(1).departureAirportCode));
						FlightOrderDetailPage.getReturnArrivalAirportView(this.detailPage).setText(FlightOrderDetailPage.getCityNames(this.detailPage).get(FlightOrderDetailPage.getFlightSegments(this.detailPage).get(1).arrivalAirportCode));
						FlightOrderDetailPage.getReturnCabinView(this.detailPage).setText(FlightOrderDetailPage.getFlightSegments(this.detailPage).get(1).resBookDesigCode+"舱");
						// As in the first slot, the airline code and flight number are joined
						// without splitting a shared code.
						FlightOrderDetailPage.getReturnFlightNumberView(this.detailPage).setText(FlightOrderDetailPage.getFlightSegments(this.detailPage).get(1).marketingAirlinecode + FlightOrderDetailPage.getFlightSegments(this.detailPage).get(1).flightNumber);
						/******** 航空公司信息 ********/
						if (FlightOrderDetailPage.getFlightSegments(this.detailPage).get(1).marketingAirlinecode != null) 
						{
							if (FlightOrderDetailPage.getFlightSegments(this.detailPage).get(1).marketingAirlinecode.equals("UO") || 
									FlightOrderDetailPage.getFlightSegments(this.detailPage).get(1).marketingAirlinecode.equals("HX")) 
							{
								FlightOrderDetailPage.getReturnAirlineNameView(this.detailPage).setText("示例承运商");	
								FlightOrderDetailPage.getReturnAirlineLogoView(this.detailPage).setImageResource(R.drawable.plane_uo);
							}
							else 
							{
								FlightOrderDetailPage.getReturnAirlineNameView(this.detailPage).setText(FlightOrderDetailPage.getAirlineNameMap(this.detailPage).get(FlightOrderDetailPage.getFlightSegments(this.detailPage).get(1).marketingAirlinecode));	
								FlightOrderDetailPage.getReturnAirlineLogoView(this.detailPage).setImageResource(FlightOrderDetailPage.getAirlineLogoHelper(this.detailPage).getDrawableRes(this.detailPage, FlightOrderDetailPage.getFlightSegments(this.detailPage).get(1).marketingAirlinecode));	
							}
						}
						FlightOrderDetailPage.getReturnDepartureTimeView(this.detailPage).setText(FlightOrderDetailPage.getFlightSegments(this.detailPage).get(1).departureDateTime);
						FlightOrderDetailPage.getReturnArrivalTimeView(this.detailPage).setText(FlightOrderDetailPage.getFlightSegments(this.detailPage).get(1).arrivalDateTime);
						/********* 请注意，出发终点，和到达终点，都有可能为空字符串 ********/
						// 出发
						if (FlightOrderDetailPage.getFlightSegments(this.detailPage).get(1).departureTerm == null || 
								FlightOrderDetailPage.getFlightSegments(this.detailPage).get(1).departureTerm.equals("") || 
								FlightOrderDetailPage.getFlightSegments(this.detailPage).get(1).departureTerm.equals("--")) 
						{
							FlightOrderDetailPage.getReturnDepartureTerminalView(this.detailPage).setText(FlightOrderDetailPage.getAirportNames(this.detailPage).get(FlightOrderDetailPage.getFlightSegments(this.detailPage).get(1).departureAirportCode));
						} 
						else 
						{
							FlightOrderDetailPage.getReturnDepartureTerminalView(this.detailPage).setText(FlightOrderDetailPage.getAirportNames(this.detailPage).get(FlightOrderDetailPage.getFlightSegments(this.detailPage).get(1).departureAirportCode) + "(" + FlightOrderDetailPage.getFlightSegments(this.detailPage).get(1).departureTerm + ")");
						}
						// 到达
						if (FlightOrderDetailPage.getFlightSegments(this.detailPage).get(1).arrivalTerm == null || 
								FlightOrderDetailPage.getFlightSegments(this.detailPage).get(1).arrivalTerm.equals("") || 
								FlightOrderDetailPage.getFlightSegments(this.detailPage).get(1).arrivalTerm.equals("--")) 
						{
							FlightOrderDetailPage.getReturnArrivalTerminalView(this.detailPage).setText(FlightOrderDetailPage.getAirportNames(this.detailPage).get(FlightOrderDetailPage.getFlightSegments(this.detailPage).get(1).arrivalAirportCode));
						} 
						else 
						{
							FlightOrderDetailPage.getReturnArrivalTerminalView(this.detailPage).setText(FlightOrderDetailPage.getAirportNames(this.detailPage).get(FlightOrderDetailPage.getFlightSegments(this.detailPage).get(1).arrivalAirportCode) + "(" + FlightOrderDetailPage.getFlightSegments(this.detailPage).get(1).arrivalTerm + ")");
						}
						
					}
					else // 只有一个航段时隐藏第二航段区域
					{
						// With any segment count other than 2, the second section is hidden and
						// only segment 0 is shown.
						FlightOrderDetailPage.getReturnSectionLayout(this.detailPage).setVisibility(View.GONE);
					}
					
				} else if (FlightOrderDetailPage.getTripType(this.detailPage).equalsIgnoreCase("RoundTrip")) 
				{
					// Only the return section is made visible here. The layouts hidden in the else
					// branch below are not shown again.
					FlightOrderDetailPage.getReturnSection(this.detailPage).setVisibility(View.VISIBLE);
					// This branch does not set the round-trip flag itself. Only the four-segment
					// case below sets it.
					tripTypeLabel = this.detailPage.getString(R.string.RoundTrip);
					// The first slot is filled from segment 0 as in the one-way branch, except
					// that its flight label goes through flightNumbers1 below.
					FlightOrderDetailPage.getDepartureDateView(this.detailPage).setText(FlightOrderDetailPage.getFlightSegments(this.detailPage).get(0).departureDate);
					FlightOrderDetailPage.getDepartureAirportView(this.detailPage).setText(FlightOrderDetailPage.getCityNames(this.detailPage).get(FlightOrderDetailPage.getFlightSegments(this.detailPage).get(0).departureAirportCode));//出发地
					FlightOrderDetailPage.getArrivalAirportView(this.detailPage).setText(FlightOrderDetailPage.getCityNames(this.detailPage).get(FlightOrderDetailPage.getFlightSegments(this.detailPage).get(0).arrivalAirportCode));//目的地
					FlightOrderDetailPage.getCabinView(this.detailPage).setText(FlightOrderDetailPage.getFlightSegments(this.detailPage).get(0).resBookDesigCode+"舱");
					// The default flight label is airline code plus number, for example "UO" and
					// "123" give "UO123".
					FlightOrderDetailPage.setFlightNumbers1(this.detailPage, FlightOrderDetailPage.getFlightSegments(this.detailPage).get(0).marketingAirlinecode + FlightOrderDetailPage.getFlightSegments(this.detailPage).get(0).flightNumber);
					// A code with no "/" keeps the default label set just above.
					if (FlightOrderDetailPage.getFlightSegments(this.detailPage).get(0).marketingAirlinecode != null && FlightOrderDetailPage.getFlightSegments(this.detailPage).get(0).marketingAirlinecode.contains("/")) 
					{
						String[] airlineCodes = FlightOrderDetailPage.getFlightSegments(this.detailPage).get(0).marketingAirlinecode.split("/");
						String[] flightNumbers = FlightOrderDetailPage.getFlightSegments(this.detailPage).get(0).flightNumber.split("/");
						// A shared code pairs each part in order. "UO/HX" with "123/456" becomes
						// "UO123/HX456". The flight number must also contain a "/", because only
						// the first two parts are used and a missing second part throws.
						FlightOrderDetailPage.setFlightNumbers1(this.detailPage, airlineCodes[0] + flightNumbers[0] + "/" + airlineCodes[1] + flightNumbers[1]);
					}
					// The label is read back through the page getter, so the view shows the paired
					// form whenever the code was split.
					FlightOrderDetailPage.getFlightNumberView(this.detailPage).setText(FlightOrderDetailPage.getFlightNumbers1(this.detailPage));
					/******** 航空公司信息 ********/
					if (FlightOrderDetailPage.getFlightSegments(this.detailPage).get(0).marketingAirlinecode != null) 
					{
						if (FlightOrderDetailPage.getFlightSegments(this.detailPage).get(0).marketingAirlinecode.equals("UO") || 
								FlightOrderDetailPage.getFlightSegments(this.detailPage).get(0).marketingAirlinecode.equals("HX")) 
						{
							FlightOrderDetailPage.getAirlineNameView(this.detailPage).setText("示例承运商");	
							FlightOrderDetailPage.getAirlineLogoView(this.detailPage).setImageResource(R.drawable.plane_uo);
						}
						else 
						{
							FlightOrderDetailPage.getAirlineNameView(this.detailPage).setText(FlightOrderDetailPage.getAirlineNameMap(this.detailPage).get(FlightOrderDetailPage.getFlightSegments(this.detailPage).get(0).marketingAirlinecode));	
							FlightOrderDetailPage.getAirlineLogoView(this.detailPage).setImageResource(FlightOrderDetailPage.getAirlineLogoHelper(this.detailPage).getDrawableRes(this.detailPage, FlightOrderDetailPage.getFlightSegments(this.detailPage).get(0).marketingAirlinecode));	
						}
					}
					FlightOrderDetailPage.getDepartureTimeView(this.detailPage).setText(FlightOrderDetailPage.getFlightSegments(this.detailPage).get(0).departureDateTime);
					FlightOrderDetailPage.getArrivalTimeView(this.detailPage).setText(FlightOrderDetailPage.getFlightSegments(this.detailPage).get(0).arrivalDateTime);
					/******** 请注意，出发和到达终点都有一种可能为空字符串! ********/
					// 出发
					if (FlightOrderDetailPage.getFlightSegments(this.detailPage).get(0).departureTerm == null || 
							FlightOrderDetailPage.getFlightSegments(this.detailPage).get(0).departureTerm.equals("") || 
							FlightOrderDetailPage.getFlightSegments(this.detailPage).get(0).departureTerm.equals("--")) 
					{
						FlightOrderDetailPage.getDepartureTerminalView(this.detailPage).setText(FlightOrderDetailPage.getAirportNames(this.detailPage).get(FlightOrderDetailPage.getFlightSegments(this.detailPage).get(0).departureAirportCode));
					}
					else
					{
						FlightOrderDetailPage.getDepartureTerminalView(this.detailPage).setText(FlightOrderDetailPage.getAirportNames(this.detailPage).get(FlightOrderDetailPage.getFlightSegments(this.detailPage).get(0).departureAirportCode) 
								+ "(" + FlightOrderDetailPage.getFlightSegments(this.detailPage).get(0).departureTerm + ")");
					}
					// 到达
					if (FlightOrderDetailPage.getFlightSegments(this.detailPage).get(0).arrivalTerm == null 
							|| FlightOrderDetailPage.getFlightSegments(this.detailPage).get(0).arrivalTerm.equals("") 
							|| FlightOrderDetailPage.getFlightSegments(this.detailPage).get(0).arrivalTerm.equals("--"))
					{
						FlightOrderDetailPage.getArrivalTerminalView(this.detailPage).setText(FlightOrderDetailPage.getAirportNames(this.detailPage).get(FlightOrderDetailPage.getFlightSegments(this.detailPage).get(0).arrivalAirportCode));
					}
					else 
					{
						FlightOrderDetailPage.getArrivalTerminalView(this.detailPage).setText(FlightOrderDetailPage.getAirportNames(this.detailPage).get(FlightOrderDetailPage.getFlightSegments(this.detailPage).get(0).arrivalAirportCode) 
								+ "(" + FlightOrderDetailPage.getFlightSegments(this.detailPage).get(0).arrivalTerm + ")");
					}
					
					/******** 四个航段 ********/
					if (FlightOrderDetailPage.getFlightSegments(this.detailPage).size() == 4)
					{
						// With four segments, segment k fills slot k+1, so all four slots are used
						// and the round-trip flag becomes true.
						FlightOrderDetailPage.setRoundTrip(this.detailPage, true);
						// In a four-segment round trip, the title's arrival is segment 1's
						// arrival, which is the outbound destination.
						arrivalCityName = FlightOrderDetailPage.getAirportNames(this.detailPage).get(FlightOrderDetailPage.getFlightSegments(this.detailPage).get(1).arrivalAirportCode) + 
								"(" + FlightOrderDetailPage.getFlightSegments(this.detailPage).get(1).arrivalTerm + ")";
						// 设置第二航段航班信息
						FlightOrderDetailPage.setFlightNumbers2(this.detailPage, FlightOrderDetailPage.getFlightSegments(this.detailPage).get(1).marketingAirlinecode + 
								FlightOrderDetailPage.getFlightSegments(this.detailPage).get(1).flightNumber);
						// Segment 1 uses the same pairing rule as the first slot, and the result
						// is stored as the second label.
						if (FlightOrderDetailPage.getFlightSegments(this.detailPage).get(1).marketingAirlinecode != null && FlightOrderDetailPage.getFlightSegments(this.detailPage).get(1).marketingAirlinecode.contains("/")) 
						{
							String[] airlineCodes = FlightOrderDetailPage.getFlightSegments(this.detailPage).get(1).marketingAirlinecode.split("/");
							String[] flightNumbers = FlightOrderDetailPage.getFlightSegments(this.detailPage).get(1).flightNumber.split("/");
							FlightOrderDetailPage.setFlightNumbers2(this.detailPage, airlineCodes[0] + flightNumbers[0] + "/" + airlineCodes[1] + flightNumbers[1]);
						}
						/**** 第二航段底单 ****/
						FlightOrderDetailPage.getReturnDateView(this.detailPage).setText(FlightOrderDetailPage.getFlightSegments(this.detailPage).get(1).departureDate);
						FlightOrderDetailPage.getReturnDepartureAirportView(this.detailPage).setText(FlightOrderDetailPage.getCityNames(this.detailPage).get(FlightOrderDetailPage.getFlightSegments(this.detailPage).get(1).departureAirportCode));
						FlightOrderDetailPage.getReturnArrivalAirportView(this.detailPage).setText(FlightOrderDetailPage.getCityNames(this.detailPage).get(FlightOrderDetailPage.getFlightSegments(this.detailPage).get(1).arrivalAirportCode));
						FlightOrderDetailPage.getReturnCabinView(this.detailPage).setText(FlightOrderDetailPage.getFlightSegments(this.detailPage).get(1).resBookDesigCode+"舱");
						// The second slot shows the label stored in flightNumbers2, so the paired
						// form reaches the view.
						FlightOrderDetailPage.getReturnFlightNumberView(this.detailPage).setText(FlightOrderDetailPage.getFlightNumbers2(this.detailPage));
						/******** 航空公司信息 ********/
						if (FlightOrderDetailPage.getFlightSegments(this.detailPage).get(1).marketingAirlinecode != null) 
						{
							if (FlightOrderDetailPage.getFlightSegments(this.detailPage).get(1).marketingAirlinecode.equals("UO") || 
									FlightOrderDetailPage.getFlightSegments(this.detailPage).get(1).marketingAirlinecode.equals("HX")) 
							{
								FlightOrderDetailPage.getReturnAirlineNameView(this.detailPage).setText("示例承运商");	
								FlightOrderDetailPage.getReturnAirlineLogoView(this.detailPage).setImageResource(R.drawable.plane_uo);
							}
							else 
							{
								FlightOrderDetailPage.getReturnAirlineNameView(this.detailPage).setText(FlightOrderDetailPage.getAirlineNameMap(this.detailPage).get(FlightOrderDetailPage.getFlightSegments(this.detailPage).get(1).marketingAirlinecode));	
								FlightOrderDetailPage.getReturnAirlineLogoView(this.detailPage).setImageResource(FlightOrderDetailPage.getAirlineLogoHelper(this.detailPage).getDrawableRes(this.detailPage, FlightOrderDetailPage.getFlightSegments(this.detailPage).get(1).marketingAirlinecode));	
							}
						}
						FlightOrderDetailPage.getReturnDepartureTimeView(this.detailPage).setText(FlightOrderDetailPage.getFlightSegments(this.detailPage).get(1).departureDateTime);
						FlightOrderDetailPage.getReturnArrivalTimeView(this.detailPage).setText(FlightOrderDetailPage.getFlightSegments(this.detailPage).get(1).arrivalDateTime);
						/********* 请注意，出发终点，和到达终点，都有可能为空字符串 ********/
						// 出发
						if (FlightOrderDetailPage.getFlightSegments(this.detailPage).get(1).departureTerm == null || 
								FlightOrderDetailPage.getFlightSegments(this.detailPage).get(1).departureTerm.equals("") || 
								FlightOrderDetailPage.getFlightSegments(this.detailPage).get(1).departureTerm.equals("--")) 
						{
							FlightOrderDetailPage.getReturnDepartureTerminalView(this.detailPage).setText(FlightOrderDetailPage.getAirportNames(this.detailPage).get(FlightOrderDetailPage.getFlightSegments(this.detailPage).get(1).departureAirportCode));
						} 
						else 
						{
							FlightOrderDetailPage.getReturnDepartureTerminalView(this.detailPage).setText(FlightOrderDetailPage.getAirportNames(this.detailPage).get(FlightOrderDetailPage.getFlightSegments(this.detailPage).get(1).departureAirportCode) + 
									"(" + FlightOrderDetailPage.getFlightSegments(this.detailPage).get(1).departureTerm + ")");
						}
						// 到达
						if (FlightOrderDetailPage.getFlightSegments(this.detailPage).get(1).arrivalTerm == null || 
								FlightOrderDetailPage.getFlightSegments(this.detailPage).get(1).arrivalTerm.equals("") ||
								FlightOrderDetailPage.getFlightSegments(this.detailPage).get(1).arrivalTerm.equals("--")) 
						{
							FlightOrderDetailPage.getReturnArrivalTerminalView(this.detailPage).setText(FlightOrderDetailPage.getAirportNames(this.detailPage).get(FlightOrderDetailPage.getFlightSegments(this.detailPage).get(1).arrivalAirportCode));
						} 
						else 
						{
							FlightOrderDetailPage.getReturnArrivalTerminalView(this.detailPage).setText(FlightOrderDetailPage.getAirportNames(this.detailPage).get(FlightOrderDetailPage.getFlightSegments(this.detailPage).get(1).arrivalAirportCode) + 
									"(" + FlightOrderDetailPage.getFlightSegments(this.detailPage).get(1).arrivalTerm + ")");
						}
						
						
						// 设置第三航段航班信息
						FlightOrderDetailPage.setFlightNumbers3(this.detailPage, FlightOrderDetailPage.getFlightSegments(this.detailPage).get(2).marketingAirlinecode + 
								FlightOrderDetailPage.getFlightSegments(this.detailPage).get(2).flightNumber);
						// Segment 2 is paired the same way, and the result is stored as the third
						// label.
						if (FlightOrderDetailPage.getFlightSegments(this.detailPage).get(2).marketingAirlinecode != null && FlightOrderDetailPage.getFlightSegments(this.detailPage).get(2).marketingAirlinecode.contains("/")) 
						{
							String[] airlineCodes = FlightOrderDetailPage.getFlightSegments(this.detailPage).get(2).marketingAirlinecode.split("/");
							String[] flightNumbers = FlightOrderDetailPage.getFlightSegments(this.detailPage).get(2).flightNumber.split("/");
							FlightOrderDetailPage.setFlightNumbers3(this.detailPage, airlineCodes[0] + flightNumbers[0] + "/" + airlineCodes[1] + flightNumbers[1]);
						}
						/**** 第三航段底单 ****/
						FlightOrderDetailPage.getThirdDateView(this.detailPage).setText(FlightOrderDetailPage.getFlightSegments(this.detailPage).get(2).departureDate);
						FlightOrderDetailPage.getThirdDepartureAirportView(this.detailPage).setText(FlightOrderDetailPage.getCityNames(this.detailPage).get(FlightOrderDetailPage.getFlightSegments(this.detailPage).get(2).departureAirportCode));
						FlightOrderDetailPage.getThirdArrivalAirportView(this.detailPage).setText(FlightOrderDetailPage.getCityNames(this.detailPage).get(FlightOrderDetailPage.getFlightSegments(this.detailPage).get(2).arrivalAirportCode));
						FlightOrderDetailPage.getThirdCabinView(this.detailPage).setText(FlightOrderDetailPage.getFlightSegments(this.detailPage).get(2).resBookDesigCode+"舱");
						// Like the other slots, the third slot shows the label stored on the page,
						// not one built from the segment again.
						FlightOrderDetailPage.getThirdFlightNumberView(this.detailPage).setText(FlightOrderDetailPage.getFlightNumbers3(this.detailPage));
						/******** 航空公司信息 ********/
						if (FlightOrderDetailPage.getFlightSegments(this.detailPage).get(2).marketingAirlinecode != null) 
						{
							if (FlightOrderDetailPage.getFlightSegments(this.detailPage).get(2).marketingAirlinecode.equals("UO") || 
									FlightOrderDetailPage.getFlightSegments(this.detailPage).get(2).marketingAirlinecode.equals("HX")) 
							{
								FlightOrderDetailPage.getThirdAirlineNameView(this.detailPage).setText("示例承运商");	
								FlightOrderDetailPage.getThirdAirlineLogoView(this.detailPage).setImageResource(R.drawable.plane_uo);
							}
							else 
							{
								// Here only the name is set for other airlines. The logo view
								// keeps its previous image.
								FlightOrderDetailPage.getThirdAirlineNameView(this.detailPage).setText(FlightOrderDetailPage.getAirlineNameMap(this.detailPage).get(FlightOrderDetailPage.getFlightSegments(this.detailPage).get(2).marketingAirlinecode));	
							}
						}
						FlightOrderDetailPage.getThirdDepartureTimeView(this.detailPage).setText(FlightOrderDetailPage.getFlightSegments(this.detailPage).get(2).departureDateTime);
						FlightOrderDetailPage.getThirdArrivalTimeView(this.detailPage).setText(FlightOrderDetailPage.getFlightSegments(this.detailPage).get(2).arrivalDateTime);
						/********* 请注意，出发终点，和到达终点，都有可能为空字符串 ********/
						// 出发
						if (FlightOrderDetailPage.getFlightSegments(this.detailPage).get(2).departureTerm == null || 
								FlightOrderDetailPage.getFlightSegments(this.detailPage).get(2).departureTerm.equals("") || 
								FlightOrderDetailPage.getFlightSegments(this.detailPage).get(2).departureTerm.equals("--")) 
						{
							FlightOrderDetailPage.getThirdDepartureTerminalView(this.detailPage).setText(FlightOrderDetailPage.getAirportNames(this.detailPage).get(FlightOrderDetailPage.getFlightSegments(this.detailPage).get(2).departureAirportCode));
						} 
						else 
						{
							FlightOrderDetailPage.getThirdDepartureTerminalView(this.detailPage).setText(FlightOrderDetailPage.getAirportNames(this.detailPage).get(FlightOrderDetailPage.getFlightSegments(this.detailPage).get(2).departureAirportCode) + 
									"(" + FlightOrderDetailPage.getFlightSegments(this.detailPage).get(2).departureTerm + ")");
						}
						// 到达
						if (FlightOrderDetailPage.getFlightSegments(this.detailPage).get(2).arrivalTerm == null || 
								FlightOrderDetailPage.getFlightSegments(this.detailPage).get(2).arrivalTerm.equals("") || 
								FlightOrderDetailPage.getFlightSegments(this.detailPage).get(2).arrivalTerm.equals("--")) 
						{
							FlightOrderDetailPage.getThirdArrivalTerminalView(this.detailPage).setText(FlightOrderDetailPage.getAirportNames(this.detailPage).get(FlightOrderDetailPage.getFlightSegments(this.detailPage).get(2).arrivalAirportCode));
						} 
						else 
						{
							FlightOrderDetailPage.getThirdArrivalTerminalView(this.detailPage).setText(FlightOrderDetailPage.getAirportNames(this.detailPage).get(FlightOrderDetailPage.getFlightSegments(this.detailPage).get(2).arrivalAirportCode) + 
									"(" + FlightOrderDetailPage.getFlightSegments(this.detailPage).get(2).arrivalTerm + ")");
						}
						
						/**** 第四航段底单 ****/
						FlightOrderDetailPage.setFlightNumbers4(this.detailPage, FlightOrderDetailPage.getFlightSegments(this.detailPage).get(3).marketingAirlinecode + FlightOrderDetailPage.getFlightSegments(this.detailPage).get(3).flightNumber);
						// Segment 3 fills the fourth slot with the same steps, and its label goes
						// through flightNumbers4.
						if (FlightOrderDetailPage.getFlightSegments(this.detailPage).get(3).marketingAirlinecode != null && FlightOrderDetailPage.getFlightSegments(this.detailPage).get(3).marketingAirlinecode.contains("/")) 
						{
							String[] airlineCodes = FlightOrderDetailPage.getFlightSegments(this.detailPage).get(3).marketingAirlinecode.split("/");
							String[] flightNumbers = FlightOrderDetailPage.getFlightSegments(this.detailPage).get(3).flightNumber.split("/");
							FlightOrderDetailPage.setFlightNumbers4(this.detailPage, airlineCodes[0] + flightNumbers[0] + "/" + airlineCodes[1] + flightNumbers[1]);
						}
						FlightOrderDetailPage.getFourthDateView(this.detailPage).setText(FlightOrderDetailPage.getFlightSegments(this.detailPage).get(3).departureDate);
						FlightOrderDetailPage.getFourthDepartureAirportView(this.detailPage).setText(FlightOrderDetailPage.getCityNames(this.detailPage).get(FlightOrderDetailPage.getFlightSegments(this.detailPage).get(3).departureAirportCode));
						FlightOrderDetailPage.getFourthArrivalAirportView(this.detailPage).setText(FlightOrderDetailPage.getCityNames(this.detailPage).get(FlightOrderDetailPage.getFlightSegments(this.detailPage).get(3).arrivalAirportCode));
						FlightOrderDetailPage.getFourthCabinView(this.detailPage).setText(FlightOrderDetailPage.getFlightSegments(this.detailPage).get(3).resBookDesigCode+"舱");
						FlightOrderDetailPage.getFourthFlightNumberView(this.detailPage).setText(FlightOrderDetailPage.getFlightNumbers4(this.detailPage));
						/******** 航空公司信息 ********/
						if (FlightOrderDetailPage.getFlightSegments(this.detailPage).get(3).marketingAirlinecode != null) 
						{
							if (FlightOrderDetailPage.getFlightSegments(this.detailPage).get(3).marketingAirlinecode.equals("UO") || 
									FlightOrderDetailPage.getFlightSegments(this.detailPage).get(3).marketingAirlinecode.equals("HX")) 
							{
								FlightOrderDetailPage.getFourthAirlineNameView(this.detailPage).setText("示例承运商");	
								FlightOrderDetailPage.getFourthAirlineLogoView(this.detailPage).setImageResource(R.drawable.plane_uo);
							}
							else 
							{
								// Same as the third slot: the fourth logo is changed only for "UO"
								// and "HX".
								FlightOrderDetailPage.getFourthAirlineNameView(this.detailPage).setText(FlightOrderDetailPage.getAirlineNameMap(this.detailPage).get(FlightOrderDetailPage.getFlightSegments(this.detailPage).get(3).marketingAirlinecode));	
							}
						}
						FlightOrderDetailPage.getFourthDepartureTimeView(this.detailPage).setText(FlightOrderDetailPage.getFlightSegments(this.detailPage).get(3).departureDateTime);
						FlightOrderDetailPage.getFourthArrivalTimeView(this.detailPage).setText(FlightOrderDetailPage.getFlightSegments(this.detailPage).get(3).arrivalDateTime);
						/********* 请注意，出发终点，和到达终点，都有可能为空字符串 ********/
						// 出发
						if (FlightOrderDetailPage.getFlightSegments(this.detailPage).get(3).departureTerm == null || 
								FlightOrderDetailPage.getFlightSegments(this.detailPage).get(3).departureTerm.equals("") || 
								FlightOrderDetailPage.getFlightSegments(this.detailPage).get(3).departureTerm.equals("--")) 
						{
							FlightOrderDetailPage.getFourthDepartureTerminalView(this.detailPage).setText(FlightOrderDetailPage.getAirportNames(this.detailPage).get(FlightOrderDetailPage.getFlightSegments(this.detailPage).get(3).departureAirportCode));
						} 
						else 
						{
							FlightOrderDetailPage.getFourthDepartureTerminalView(this.detailPage).setText(FlightOrderDetailPage.getAirportNames(this.detailPage).get(FlightOrderDetailPage.getFlightSegments(this.detailPage).get(3).departureAirportCode) + 
									"(" + FlightOrderDetailPage.getFlightSegments(this.detailPage).get(3).departureTerm + ")");
						}
						// 到达
						if (FlightOrderDetailPage.getFlightSegments(this.detailPage).get(3).arrivalTerm == null || 
								FlightOrderDetailPage.getFlightSegments(this.detailPage).get(3).arrivalTerm.equals("") || 
								FlightOrderDetailPage.getFlightSegments(this.detailPage).get(3).arrivalTerm.equals("--")) 
						{
							FlightOrderDetailPage.getFourthArrivalTerminalView(this.detailPage).setText(FlightOrderDetailPage.getAirportNames(this.detailPage).get(FlightOrderDetailPage.getFlightSegments(this.detailPage).get(3).arrivalAirportCode));
						} 
						else 
						{
							FlightOrderDetailPage.getFourthArrivalTerminalView(this.detailPage).setText(FlightOrderDetailPage.getAirportNames(this.detailPage).get(FlightOrderDetailPage.getFlightSegments(this.detailPage).get(3).arrivalAirportCode) + 
									"(" + FlightOrderDetailPage.getFlightSegments(this.detailPage).get(3).arrivalTerm + ")");
						}
					}
					else // 非四个航段时，第二航段显示在第三栏
					{
						// Both the second layout and its divider are hidden, so the return leg
						// appears only in the third slot.
						FlightOrderDetailPage.getReturnSectionLayout(this.detailPage).setVisibility(View.GONE);
						FlightOrderDetailPage.getReturnDivider(this.detailPage).setVisibility(View.GONE);
						
						// With any segment count other than four, segment 1 fills the third slot
						// and no segment past index 1 is shown. Its label is built into
						// flightNumbers3 first.
						FlightOrderDetailPage.setFlightNumbers3(this.detailPage, FlightOrderDetailPage.getFlightSegments(this.detailPage).get(1).marketingAirlinecode + 
								FlightOrderDetailPage.getFlightSegments(this.detailPage).get(1).flightNumber);
						if (FlightOrderDetailPage.getFlightSegments(this.detailPage).get(1).marketingAirlinecode != null && FlightOrderDetailPage.getFlightSegments(this.detailPage).get(1).marketingAirlinecode.contains("/")) 
						{
							String[] airlineCodes = FlightOrderDetailPage.getFlightSegments(this.detailPage).get(1).marketingAirlinecode.split("/");
							String[] flightNumbers = FlightOrderDetailPage.getFlightSegments(this.detailPage).get(1).flightNumber.split("/");
							// This uses the same pairing rule: "UO/HX" with "123/456" becomes
							// "UO123/HX456".
							FlightOrderDetailPage.setFlightNumbers3(this.detailPage, airlineCodes[0] + flightNumbers[0] + "/" + airlineCodes[1] + flightNumbers[1]);
						}
						/**** 返程底单 ****/
						FlightOrderDetailPage.getThirdDateView(this.detailPage).setText(FlightOrderDetailPage.getFlightSegments(this.detailPage).get(1).departureDate);
						FlightOrderDetailPage.getThirdDepartureAirportView(this.detailPage).setText(FlightOrderDetailPage.getCityNames(this.detailPage).get(FlightOrderDetailPage.getFlightSegments(this.detailPage).get(1).departureAirportCode));
						FlightOrderDetailPage.getThirdArrivalAirportView(this.detailPage).setText(FlightOrderDetailPage.getCityNames(this.detailPage).get(FlightOrderDetailPage.getFlightSegments(this.detailPage).get(1).arrivalAirportCode));
						FlightOrderDetailPage.getThirdCabinView(this.detailPage).setText(FlightOrderDetailPage.getFlightSegments(this.detailPage).get(1).resBookDesigCode+"舱");
						// The third slot reads its label back from flightNumbers3, so a paired
						// label such as "UO123/HX456" is what appears.
						FlightOrderDetailPage.getThirdFlightNumberView(this.detailPage).setText(FlightOrderDetailPage.getFlightNumbers3(this.detailPage));
						/******** 航空公司信息 ********/
						if (FlightOrderDetailPage.getFlightSegments(this.detailPage).get(1).marketingAirlinecode != null) 
						{
							if (FlightOrderDetailPage.getFlightSegments(this.detailPage).get(1).marketingAirlinecode.equals("UO") || 
									FlightOrderDetailPage.getFlightSegments(this.detailPage).get(1).marketingAirlinecode.equals("HX")) 
							{
								FlightOrderDetailPage.getThirdAirlineNameView(this.detailPage).setText("示例承运商");	
								FlightOrderDetailPage.getThirdAirlineLogoView(this.detailPage).setImageResource(R.drawable.plane_uo);
							}
							else 
							{
								FlightOrderDetailPage.getThirdAirlineNameView(this.detailPage).setText(FlightOrderDetailPage.getAirlineNameMap(this.detailPage).get(FlightOrderDetailPage.getFlightSegments(this.detailPage).get(1).marketingAirlinecode));	
							}
						}
						FlightOrderDetailPage.getThirdDepartureTimeView(this.detailPage).setText(FlightOrderDetailPage.getFlightSegments(this.detailPage).get(1).departureDateTime);
						FlightOrderDetailPage.getThirdArrivalTimeView(this.detailPage).setText(FlightOrderDetailPage.getFlightSegments(this.detailPage).get(1).arrivalDateTime);
						/********* 请注意，出发终点，和到达终点，都有可能为空字符串 ********/
						// 出发
						if (FlightOrderDetailPage.getFlightSegments(this.detailPage).get(1).departureTerm == null || 
								FlightOrderDetailPage.getFlightSegments(this.detailPage).get(1).departureTerm.equals("") || 
								FlightOrderDetailPage.getFlightSegments(this.detailPage).get(1).departureTerm.equals("--")) 
						{
							FlightOrderDetailPage.getThirdDepartureTerminalView(this.detailPage).setText(FlightOrderDetailPage.getAirportNames(this.detailPage).get(FlightOrderDetailPage.getFlightSegments(this.detailPage).get(1).departureAirportCode));
						} 
						else 
						{
							FlightOrderDetailPage.getThirdDepartureTerminalView(this.detailPage).setText(FlightOrderDetailPage.getAirportNames(this.detailPage).get(FlightOrderDetailPage.getFlightSegments(this.detailPage).get(1).departureAirportCode) + 
									"(" + FlightOrderDetailPage.getFlightSegments(this.detailPage).get(1).departureTerm + ")");
						}
						// 到达
						if (FlightOrderDetailPage.getFlightSegments(this.detailPage).get(1).arrivalTerm == null || 
								FlightOrderDetailPage.getFlightSegments(this.detailPage).get(1).arrivalTerm.equals("") || 
								FlightOrderDetailPage.getFlightSegments(this.detailPage).get(1).arrivalTerm.equals("--")) 
						{
							FlightOrderDetailPage.getThirdArrivalTerminalView(this.detailPage).setText(FlightOrderDetailPage.getAirportNames(this.detailPage).get(FlightOrderDetailPage.getFlightSegments(this.detailPage).get(1).arrivalAirportCode));
						} 
						else 
						{
							FlightOrderDetailPage.getThirdArrivalTerminalView(this.detailPage).setText(FlightOrderDetailPage.getAirportNames(this.detailPage).get(FlightOrderDetailPage.getFlightSegments(this.detailPage).get(1).arrivalAirportCode) + 
									"(" + FlightOrderDetailPage.getFlightSegments(this.detailPage).get(1).arrivalTerm + ")");
						}
						
					}
					
				}
				
				// The title joins the prefix string, the raw departure date, the two city labels,
				// the trip label and the suffix string. With an unknown trip type, the trip label
				// adds the text "null".
				FlightOrderDetailPage.setTitle(this.detailPage, detailPage.getString(R.string.string_for) + dateString + departureCityName + "-" + arrivalCityName + tripTypeLabel + 
						detailPage.getString(R.string.knonw_details) + "http://download.example");
				
				/******** 设置联系人信息 ********/
				if (FlightOrderDetailPage.getOrderDetail(this.detailPage).contactInfos.size() > 0) 
				{
					// Up to three contacts are shown, one per view in list order. Further entries
					// are ignored, and views without an entry keep their previous text.
					FlightOrderDetailPage.getContactView1(this.detailPage).setText(FlightOrderDetailPage.getOrderDetail(this.detailPage).contactInfos.get(0));
					if (FlightOrderDetailPage.getOrderDetail(this.detailPage).contactInfos.size() > 1)
						FlightOrderDetailPage.getContactView2(this.detailPage).setText(FlightOrderDetailPage.getOrderDetail(this.detailPage).contactInfos.get(1));
					if (FlightOrderDetailPage.getOrderDetail(this.detailPage).contactInfos.size() > 2)
						FlightOrderDetailPage.getContactView3(this.detailPage).setText(FlightOrderDetailPage.getOrderDetail(this.detailPage).contactInfos.get(2));
				}
				
				/******** 总价 ********/
				FlightOrderDetailPage.getTotalPriceView(this.detailPage).setText(FlightOrderDetailPage.getCurrencyUtil(this.detailPage).transferCurrencyCode(FlightOrderDetailPage.getCurrencyCode(this.detailPage)) + FlightOrderDetailPage.getOrderDetail(this.detailPage).orderInfo.totalPrice);
				
				// Only the first origin-destination option is counted, the same list that fills
				// the segment views above.
				int departureSegmentCount = FlightOrderDetailPage.getOrderDetail(this.detailPage).originDestinationOptions.get(0).flightSegments.size();
				// passengerCount is the size of airTravelers, so an order with no travelers starts
				// no meal tasks.
				int passengerCount = FlightOrderDetailPage.getOrderDetail(this.detailPage).airTravelers.size();
				
				// A fresh list replaces the previous one, so entries from an earlier load of this
				// page never mix with this order's meal data.
				this.detailPage.detailList = new ArrayList<>(); // 重置detailList集合
				// One MealNameTask is started per pair of segment index and passenger index. For
				// example, 2 segments and 3 passengers start 6 tasks, with (i, j) running from (0,
				// 0) to (1, 2).
				for (int i = 0; i < departureSegmentCount; i++) 
				{
					for (int j = 0; j < passengerCount; j++) 
					{
						// execute returns at once, and each MealNameTask runs later on its own.
						// When the next line reads detailList, it holds only what the page already
						// contains at that moment, not the results of these tasks.
						new MealNameTask2(detailPage).execute(i, j);
					}
				}
				
				// Appends rather than replaces, so whatever the traveler list already holds stays
				// in front of the new entries.
				FlightOrderDetailPage.getTravelerList(this.detailPage).addAll(FlightOrderDetailPage.buildTravelerList(this.detailPage, this.detailPage.detailList));
				// notifyDataSetChanged runs after addAll, so the list view redraws with the
				// appended entries.
				FlightOrderDetailPage.getTravelerAdapterView(this.detailPage).notifyDataSetChanged(); 
			}
		}
		// This runs even when the XML is null, so the page still scrolls and finishes loading
		// after a failed request.
		FlightOrderDetailPage.getScrollView(this.detailPage).smoothScrollTo(0, 20);
		
		// AsyncTask's base onPostExecute does nothing, so placing this call before finishLoading
		// does not change the result.
		super.onPostExecute(orderDetailXml);
		/******** 加载结束 ********/
		FlightOrderDetailPage.finishLoading(this.detailPage);
	}
	
}
