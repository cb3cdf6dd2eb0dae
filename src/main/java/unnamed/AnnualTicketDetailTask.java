/*
 * Fetches the usage records of one annual ticket order and renders each record as a row on
 * AnnualTicketOrderDetailPage. onPreExecute builds the POST body from the page's order number and
 * language, and swaps the toggle for a progress view. doInBackground posts that body. showDetails,
 * run from onPostExecute on the UI thread, parses the reply, stores it on the page and inflates
 * one row per record. Each row's arrow carries its record as a tag, so UsingDetailClickListener
 * can open the per-use page.
 */
package unnamed;

import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zentevio.apps.R;
import com.zentevio.apps.checkin.bean.AirTraveler;
import com.zentevio.apps.checkin.utils.GlobalUtils;
import com.zentevio.apps.member.activity.AnnualTicketOrderDetailPage;
import com.zentevio.apps.member.bean.AnnualTicketUsingDetail;
import com.zentevio.apps.member.utils.MemberState;
import com.zentevio.apps.schedule.bean.FlightSegmentInfo;
import com.zentevio.apps.utils.SystemUtils;
import com.zentevio.apps.member.utils.JsonUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 
 * 类描述：年票使用详情请求任务
 *
 */
public class AnnualTicketDetailTask extends AsyncTask<String, Integer, String> {
	
	private String detailUrl = "https://api.booking.example/rest/annualTicket/tktDetail";
	private Map<String, String> params = null;
	final AnnualTicketOrderDetailPage page;
	
	public AnnualTicketDetailTask(AnnualTicketOrderDetailPage page) {
		this.page = page;
	}
	
	@Override
	protected String doInBackground(String... params) {
		return requestDetail(params);
	}

	@Override
	protected void onPostExecute(String result) {
		showDetails(result);
	}
	
	/**
	 * The request body is the params field filled in onPreExecute.
	 */
	protected String requestDetail(String... params) {
		return GlobalUtils.getGlobalUtils()
				.httpPost(detailUrl, this.params);
	}
	
	protected void showDetails(String result) {
		super.onPostExecute(result);
		System.out.println("年票使用详情结果："+result);
		// The parsed reply is stored on the page before any check, so a null parse result replaces
		// any earlier one.
		AnnualTicketOrderDetailPage.setUsingDetail(page, JsonUtil.parseAtUsingDetailResp(result));
		if(AnnualTicketOrderDetailPage.getUsingDetail(page) != null) {
			// Only code "1000" renders rows; any other code toasts the server's message, and a
			// null parse toasts the connection error.
			if(AnnualTicketOrderDetailPage.getUsingDetail(page).code.equals("1000")) {
				if(AnnualTicketOrderDetailPage.getUsingDetail(page).details != null) {
					for(AnnualTicketUsingDetail detail : AnnualTicketOrderDetailPage.getUsingDetail(page).details) {
						View listView = AnnualTicketOrderDetailPage.getLayoutInflater3(page).inflate(R.layout.lvitem_annual_ticket_used, null);
						TextView tvDate = (TextView) listView.findViewById(R.id.flight_date_1);
						TextView tvCityOut = (TextView) listView.findViewById(R.id.city_out_1);
						TextView tvCityIn = (TextView) listView.findViewById(R.id.city_in_1);
						TextView tvFlightNumber = (TextView) listView.findViewById(R.id.flight_number_1);
						LinearLayout forwardLayout = (LinearLayout) listView.findViewById(R.id.row_forward);
						
						TextView tvDate2 = (TextView) listView.findViewById(R.id.flight_date_2);
						TextView tvCityOut2 = (TextView) listView.findViewById(R.id.city_out_2);
						TextView tvCityIn2 = (TextView) listView.findViewById(R.id.city_in_2);
						TextView tvFlightNumber2 = (TextView) listView.findViewById(R.id.flight_number_2);
											
						TextView tvOrderDate = (TextView) listView.findViewById(R.id.lv_order_time);
						TextView tvTraveler1 = (TextView) listView.findViewById(R.id.lv_traveler1);
						RelativeLayout listItem2 = (RelativeLayout) listView.findViewById(R.id.lv_item2);
						TextView tvTraveler2 = (TextView) listView.findViewById(R.id.lv_traveler2);
						ImageView ivTraveler2 = (ImageView) listView.findViewById(R.id.order_detail_travelerimage2);
						
						ImageView ivDetailArrow = (ImageView)listView.findViewById(R.id.detail_arrow);
						
						// Only the first two segments are shown: the first fills row 1 and the
						// second fills row 2. With a single segment row 2 is hidden, and with no
						// segments both rows keep their layout defaults.
						if(detail.flightSegmentInfos != null && detail.flightSegmentInfos.size() > 0) {
							FlightSegmentInfo flight1 = detail.flightSegmentInfos.get(0);
							tvDate.setText(flight1.departureDate);
							// Airport codes are mapped through the page's city map, so a code
							// missing from the map leaves the text empty.
							tvCityOut.setText(AnnualTicketOrderDetailPage.getCityMap3(page).get(flight1.disparture));
							tvCityIn.setText(AnnualTicketOrderDetailPage.getCityMap3(page).get(flight1.arrival));
							// Airline code and number are joined directly, e.g. "AB" and "123"
							// give "AB123".
							tvFlightNumber.setText(flight1.airlineCode+flight1.flightNo);
							if(detail.flightSegmentInfos.size() > 1) {
								FlightSegmentInfo flight2 = detail.flightSegmentInfos.get(1);
								tvDate2.setText(flight2.departureDate);
								tvCityOut2.setText(AnnualTicketOrderDetailPage.getCityMap3(page).get(flight2.disparture));
								tvCityIn2.setText(AnnualTicketOrderDetailPage.getCityMap3(page).get(flight2.arrival));
								tvFlightNumber2.setText(flight2.airlineCode+flight2.flightNo);
							}else {
								forwardLayout.setVisibility(View.GONE);
							}
						}
						
						tvOrderDate.setText(detail.applyTime);
						
						if(detail.airTravelers != null && detail.airTravelers.size() > 0) {
							AirTraveler traveler1 = detail.airTravelers.get(0);
							tvTraveler1.setText(traveler1.givenName+"/"+traveler1.surname);
							// The second traveler row shows only when exactly two travelers are
							// listed; one traveler, or more than two, hides it.
							if(detail.airTravelers.size() == 2) {
								AirTraveler traveler2 = detail.airTravelers.get(1);
								tvTraveler2.setText(traveler2.givenName+"/"+traveler2.surname);
							}else {
								ivTraveler2.setVisibility(View.GONE);
								listItem2.setVisibility(View.GONE);
							}
						}
						
						// The record rides on the arrow's tag so UsingDetailClickListener can read
						// it back with getTag and pass it on to the per-use page.
						ivDetailArrow.setTag(detail);
						ivDetailArrow.setOnClickListener(new UsingDetailClickListener(this));
						
						// Rows are appended after whatever the panel already holds.
						AnnualTicketOrderDetailPage.getRuleInfoPanel(page).addView(listView);
					}
					
					// The panel opens only on the success path; progress and toggle are reset
					// after every response.
					AnnualTicketOrderDetailPage.getUsingProgress(page).setVisibility(View.GONE);
					AnnualTicketOrderDetailPage.getUsingPanel(page).setVisibility(View.VISIBLE);
					AnnualTicketOrderDetailPage.getUsingToggleButton(page).setBackgroundResource(R.drawable.list_icon_arrow_up);
					
					
				}else {
					page.toastShort("无使用记录");
				}
			}else {
				page.toastShort(AnnualTicketOrderDetailPage.getUsingDetail(page).message);
			}
		}else {
			page.toastShort(R.string.openwifi_link_error);
		}
		AnnualTicketOrderDetailPage.getUsingProgress(page).setVisibility(View.GONE);
		AnnualTicketOrderDetailPage.getUsingToggleButton(page).setVisibility(View.VISIBLE);
	}	
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		
		// onPreExecute runs on the UI thread before doInBackground, so the body is ready when
		// requestDetail reads it. The page must already hold a detail response with an order,
		// since its order number is read here.
		params = new HashMap<String, String>();
		params.put("annualOrderNum", AnnualTicketOrderDetailPage.getDetailResponse(page).annualTicketOrder.annualOrderNum);
		params.put("auth.language", SystemUtils.getLanguageEnvironment(page));
		
		// Progress stays visible and the toggle hidden until showDetails restores both.
		AnnualTicketOrderDetailPage.getUsingProgress(page).setVisibility(View.VISIBLE);
		AnnualTicketOrderDetailPage.getUsingToggleButton(page).setVisibility(View.GONE);
	}
}
