/*
 * Loads an annual ticket order's details and fills the detail screen with them. onPreExecute shows
 * the loading overlay. doInBackground reuses a response the page already holds; otherwise it posts
 * the order number and language to the order detail endpoint and parses the JSON reply.
 * onPostExecute stores the result on the page. For code 1000 it hides buttons the response
 * disallows, fills the order, contact and traveler views, and starts AnnualTicketDetailTask when
 * some tickets have been used. Other codes toast the server message, and a null result toasts a
 * generic network error.
 */
package unnamed;

import android.os.AsyncTask;
import android.view.View;

import com.zentevio.apps.R;
import com.zentevio.apps.checkin.utils.GlobalUtils;
import com.zentevio.apps.member.activity.AnnualTicketOrderDetailPage;
import com.zentevio.apps.member.utils.JsonUtil;
import com.zentevio.apps.schedule.bean.AirTraveler;
import com.zentevio.apps.schedule.bean.AnnualTicketOrderDetailResponse;
import com.zentevio.apps.utils.SystemUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 
 * 从远程加载的年票
 * 
 *
 */
public class OrderDetailLoadTask extends AsyncTask<String, Void, AnnualTicketOrderDetailResponse> {


	private String orderDetailUrl="https://tbs.booking.example/rest/annualTicket/orderDetail";
	
	/**
	 * Rebuilt on each remote fetch; it stays null when the page already held a response.
	 */
	private Map<String, String> params= null;
	
	/**
	 *	加载的年票对应的页面代表
	 */
	AnnualTicketOrderDetailPage page;
	
	/**
	 * 构造方法
	 * 
	 * @param page - 始加载的年票对应的页面代表
	 */
	public OrderDetailLoadTask(AnnualTicketOrderDetailPage page) {
		super();
		this.page=page;
 
	}

	/**
	 * 异步执行，在非UI线程中运行
	 * 
	 * @param params - 不在使用
	 * @return 年票结果
	 */
	@Override
	protected AnnualTicketOrderDetailResponse doInBackground(String... params) {
		return fetchOrderDetail(params);
	}
	/**
	 * 触发异步方法，并将结果挂到AnnualTicketOrderDetailPage 界面
	 * 
	 * @param result- 年票信息
	 */
	@Override
	protected void onPostExecute(AnnualTicketOrderDetailResponse result) {
		
		//年票订单详情
 
		
		showOrderDetail(result);
		
	}
	/**
	 * 页面已有订单详情时直接使用，否则通过url从远程加载
	 * 
	 * @param params - 不在使用
	 * @return 年票对应的信息
	 */
	protected AnnualTicketOrderDetailResponse fetchOrderDetail(String... params) {
		// A null from either branch reaches showOrderDetail, which reports it as a network error.
		AnnualTicketOrderDetailResponse orderDetailResponse=null;
		
		// A stored response skips the network entirely, so re-running the task after a result has
		// been stored shows the same data again.
		if (AnnualTicketOrderDetailPage.getDetailResponse(page)==null) {
			
			this.params= new HashMap<String, String>();
			

			this.params.put("annualOrderNum", AnnualTicketOrderDetailPage.getAnnualOrderNum(page));
			this.params.put("language", SystemUtils.getLanguageEnvironment(page));			
			
			
			// The raw POST reply is handed straight to the parser, which returns the response
			// object used below.
			orderDetailResponse=JsonUtil.parseAtOrderDetail(GlobalUtils.getGlobalUtils().httpPost(
					orderDetailUrl, this.params));
		}
		else {
			orderDetailResponse=AnnualTicketOrderDetailPage.getDetailResponse(page);
		}
		
		return  orderDetailResponse;
	}
	/**
	 * 
	 * 对返回结果在界面中显示
	 * 
	 * @param result - 年票订单详情
	 */
	protected void showOrderDetail(AnnualTicketOrderDetailResponse result) {
		
		super.onPostExecute(result);
		
		
		// The overlay is dismissed first, so it closes on every outcome, including errors.
		page.dismissLoadingLayout();
		
		
		// The result is stored before it is checked, so a null result also replaces any earlier
		// response; later actions such as refund and buy read this stored value.
		AnnualTicketOrderDetailPage.setDetailResponse(page,result);
		if (AnnualTicketOrderDetailPage.getDetailResponse(page) != null) {

			// 成功
			if (AnnualTicketOrderDetailPage.getDetailResponse(page).code.equals("1000")) {
				
				// The canUse and canInvalid flags are strings: "0" hides the buy detail button or
				// the cancel button, and any other value leaves the button as it is.
				if (AnnualTicketOrderDetailPage.getDetailResponse(page).canUse.equals("0")){
					AnnualTicketOrderDetailPage.getDetailButton(page).setVisibility(View.GONE);
				}
				
				if (AnnualTicketOrderDetailPage.getDetailResponse(page).canInvalid.equals("0")){
					AnnualTicketOrderDetailPage.getCancelButton(page).setVisibility(View.GONE);
				}
				
				
				
				
				// The order is copied onto the page, and every field below is read back through
				// getOrder.
				AnnualTicketOrderDetailPage.setOrder(page, AnnualTicketOrderDetailPage.getDetailResponse(page).annualTicketOrder);
				
				
				//年票订单非空
				if (AnnualTicketOrderDetailPage.getOrder(page) != null) {
					
					
					// City codes are turned into display names through the page's city map.
					String departureCity = GlobalUtils
							.getCityOrAirportName(AnnualTicketOrderDetailPage.getCityMap3(page),
									AnnualTicketOrderDetailPage.getOrder(page).departureCity);
					String arrivalCity = GlobalUtils
							.getCityOrAirportName(AnnualTicketOrderDetailPage.getCityMap3(page),
									AnnualTicketOrderDetailPage.getOrder(page).arrivalCity);
					
					 
					String travelType = GlobalUtils.transTravelType(page,
							AnnualTicketOrderDetailPage.getOrder(page).travelType);
					
					
					
					// Currency code and amount are joined with no separator; for example, currency
					// CNY and amount 1999 give CNY1999.
					String pirce = AnnualTicketOrderDetailPage.getOrder(page).currencyCode
							+ "" + AnnualTicketOrderDetailPage.getOrder(page).totalAmount;
					
					
					// The composed promotional sentence is only stored through setOrderNumber and
					// is not written to a view here.
					AnnualTicketOrderDetailPage.setOrderNumber(page, departureCity + page.getString(R.string.ticket_order_from_to)
							+ arrivalCity + "年票"
							+ travelType + "低至" + pirce + "！"
							+ page.getString(R.string.ticket_order_desc));
					
					 
					// Each view receives the value named in its trailing comment, whatever its
					// accessor is called.
					AnnualTicketOrderDetailPage.getOrderNumberText(page).setText(departureCity);//出发城市
					AnnualTicketOrderDetailPage.getPriceText(page).setText(arrivalCity);//到达城市
					
					
					AnnualTicketOrderDetailPage.getStartDateText(page).setText(travelType);//旅行类型
					
					
					String classType=GlobalUtils.transClassType(page,AnnualTicketOrderDetailPage.getOrder(page).classType);
					
					AnnualTicketOrderDetailPage.getEndDateText(page).setText(classType);//舱位
					AnnualTicketOrderDetailPage.getPassengerNameText(page).setText(AnnualTicketOrderDetailPage.getOrder(page).ticketCount);//票数
					AnnualTicketOrderDetailPage.getStatusText(page).setText(pirce);//价格
					AnnualTicketOrderDetailPage.getRuleNameText(page).setText(AnnualTicketOrderDetailPage.getOrder(page).annualOrderNum);//购票单号
					// Only the part of bookingTime before the first space is shown, dropping any
					// time after the date.
					AnnualTicketOrderDetailPage.getRemarkText(page).setText(AnnualTicketOrderDetailPage.getOrder(page).bookingTime.split(" ")[0]);//购票日期
					AnnualTicketOrderDetailPage.getRouteText(page).setText(AnnualTicketOrderDetailPage.getOrder(page).validFrom);//有效期自
					AnnualTicketOrderDetailPage.getValidityText(page).setText(AnnualTicketOrderDetailPage.getOrder(page).validTo);//有效期至
					
					
					// The raw status code is translated into display text by the same helper
					// RefundTask uses after a refund.
					AnnualTicketOrderDetailPage.getAmountText(page).setText(
							GlobalUtils.transAnnualTicketOrderStatus(page,AnnualTicketOrderDetailPage.getOrder(page).orderStatus));
					 
					AnnualTicketOrderDetailPage.getPayTimeText(page).setText(AnnualTicketOrderDetailPage.getOrder(page).ticketCount);//票数
					
					AnnualTicketOrderDetailPage.getDiscountText(page).setText(AnnualTicketOrderDetailPage.getOrder(page).remainingNum);//剩余次数
					
					
					// Counts are compared as strings. Equal values mean no ticket has been used,
					// so a default text is shown; for example, 5 of 5 remaining shows the default,
					// while 3 of 5 starts the usage task.
					if (AnnualTicketOrderDetailPage.getOrder(page).remainingNum.equals(AnnualTicketOrderDetailPage.getOrder(page).ticketCount)){
						
						AnnualTicketOrderDetailPage.getUsingCountText(page).setText(R.string.detail_using_default);
						// setTextSize with a bare number uses scaled pixels, so this is 14sp.
						AnnualTicketOrderDetailPage.getUsingCountText(page).setTextSize(14);
						
					}
					else {
						
						AnnualTicketDetailTask task=new AnnualTicketDetailTask(page);
						// The task is started from onPostExecute on the UI thread, as
						// AsyncTask.execute requires.
						task.execute(new String[0]);
					}
				}
				
				
				
				
				// Contact details are optional; when contactInfo is null, the contact views keep
				// their previous text.
				if (AnnualTicketOrderDetailPage.getDetailResponse(page).contactInfo != null) {
					AnnualTicketOrderDetailPage.getContactText(page).setText(
							AnnualTicketOrderDetailPage.getDetailResponse(page).contactInfo.name);
					AnnualTicketOrderDetailPage.getPhoneText(page).setText(
							AnnualTicketOrderDetailPage.getDetailResponse(page).contactInfo.phone);
					AnnualTicketOrderDetailPage.getEmailText(page).setText(
							AnnualTicketOrderDetailPage.getDetailResponse(page).contactInfo.email);
				}

				// The first traveler fills the main row only when the list is non-empty.
				if ((AnnualTicketOrderDetailPage.getDetailResponse(page).airTravelers != null)
						&& AnnualTicketOrderDetailPage.getDetailResponse(page).airTravelers
								.size() > 0) {
					AirTraveler airTraveler = AnnualTicketOrderDetailPage
							.getDetailResponse(page).airTravelers.get(0);
					AnnualTicketOrderDetailPage.getRemainingText(page).setText(
							airTraveler.givenName + "/" + airTraveler.surname);
					AnnualTicketOrderDetailPage.getExpiryText(page).setText(
							airTraveler.docID);

					// A second traveler is shown in the extra panel only when the list has exactly
					// two entries; with more, only the first is shown.
					if (AnnualTicketOrderDetailPage.getDetailResponse(page).airTravelers.size() == 2) {
						AnnualTicketOrderDetailPage.getExtraPanel(page).setVisibility(
								View.VISIBLE);
						AirTraveler airTraveler1 = AnnualTicketOrderDetailPage
								.getDetailResponse(page).airTravelers.get(1);
						AnnualTicketOrderDetailPage.getCostText(page).setText(
								airTraveler1.givenName + "/" + airTraveler1.surname);
						AnnualTicketOrderDetailPage.getTicketTypeText(page).setText(
								airTraveler1.docID);
					}
				}
			} else {

				// For a non-1000 code, the server's message is shown as is.
				page.toastShort(AnnualTicketOrderDetailPage.getDetailResponse(page).message);
			}

		} else {
			// A null result means the fetch or parse produced nothing, so a generic network error
			// is shown.
			page.toastShort(R.string.hint_onlineError);
		}
		
		
		
	}
	
	/**
	 * 加载前显示加载界面
	 */
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		
		page.showLoadingLayout();
	}
}
