/*
 * Fetches an annual ticket order after purchase and shows a salutation and a highlighted summary
 * sentence on AnnualTicketOrderSuccessPage. onPreExecute builds the body from the page's order
 * number and language and shows the loading layout, and doInBackground posts it. showOrder, on the
 * UI thread, hides loading, parses the reply and stores it on the page, where
 * OrderSuccessClickListener later reads it. The blue spans are placed by summing the lengths of
 * the pieces before each value, so the concatenation order and the offset sums must change
 * together.
 */
package unnamed;

import android.os.AsyncTask;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.zentevio.apps.R;
import com.zentevio.apps.checkin.utils.GlobalUtils;
import com.zentevio.apps.member.activity.AnnualTicketOrderSuccessPage;
import com.zentevio.apps.member.utils.MemberState;
import com.zentevio.apps.schedule.bean.AirTraveler;
import com.zentevio.apps.schedule.bean.AnnualTicketOrder;
import com.zentevio.apps.utils.SystemUtils;
import com.zentevio.apps.member.utils.JsonUtil;

import java.util.HashMap;
import java.util.Map;

	public class OrderDetailTask extends AsyncTask<String, Integer, String> {

		private String orderUrl = "https://api.booking.example/rest/annualTicket/orderDetail";
		private Map<String, String> params = null;
		final AnnualTicketOrderSuccessPage page;

		public OrderDetailTask(AnnualTicketOrderSuccessPage page) {
			this.page = page;
		}

		@Override
		protected String doInBackground(String... params) {
			return requestOrder(params);
		}

		@Override
		protected void onPostExecute(String result) {
			showOrder(result);
		}

		/**
		 * The request body is the params field filled in onPreExecute.
		 */
		protected String requestOrder(String... params) {
			return GlobalUtils.getGlobalUtils().httpPost(
					orderUrl, this.params);
		}

		protected void showOrder(String result) {
			super.onPostExecute(result);
			// Loading is dismissed before parsing, so every outcome clears it.
			page.dismissLoadingLayout();
			AnnualTicketOrderSuccessPage.setDetailResponse(page, JsonUtil.parseAtOrderDetail(result));
			if (AnnualTicketOrderSuccessPage.getDetailResponse(page) != null) {
				// Only code "1000" fills the texts; other codes toast the server's message and a
				// null parse toasts the connection error.
				if (AnnualTicketOrderSuccessPage.getDetailResponse(page).code.equals("1000")) {
					String name = "";
					SpannableString details = null;
					//订单明细
					if(AnnualTicketOrderSuccessPage.getDetailResponse(page) != null && AnnualTicketOrderSuccessPage.getDetailResponse(page).airTravelers != null
							&& AnnualTicketOrderSuccessPage.getDetailResponse(page).airTravelers.size()>0) {
						AnnualTicketOrder annualTicket = AnnualTicketOrderSuccessPage.getDetailResponse(page).annualTicketOrder;
						AirTraveler traveler = AnnualTicketOrderSuccessPage.getDetailResponse(page).airTravelers.get(0);
						// The salutation is a fixed prefix followed by the contact name.
						name = "尊敬的"+AnnualTicketOrderSuccessPage.getDetailResponse(page).contactInfo.name;
						
						String label1 = page.getString(R.string.order_success_order1);
						String temp1 = GlobalUtils.getCityOrAirportName(AnnualTicketOrderSuccessPage.getCityMap4(page),annualTicket.departureCity);
						String temp2 = GlobalUtils.transTravelType(page, annualTicket.travelType);
						String temp3 = GlobalUtils.getCityOrAirportName(AnnualTicketOrderSuccessPage.getCityMap4(page),annualTicket.arrivalCity);
						String label2 = page.getString(R.string.order_success_order2);
						String temp4 = annualTicket.annualOrderNum;
						String label3 = page.getString(R.string.order_success_order3);
						String temp5 = annualTicket.currencyCode + annualTicket.totalAmount;
						String label4 = page.getString(R.string.order_success_order4);
						String temp6 = annualTicket.ticketCount;
						String temp7 = GlobalUtils.transClassType(page, annualTicket.classType);
						String label5 = page.getString(R.string.order_success_order6);
						String label6 = page.getString(R.string.order_success_order7);
						String temp8 = AnnualTicketOrderSuccessPage.getDetailResponse(page).annualTicketOrder.validTo;
						String label7 = page.getString(R.string.order_success_order8);
						String label9 = page.getString(R.string.order_success_order11);
						// Summary order is label1, departure, travel type, arrival, label2, order
						// number, label3, amount, label4, ticket count, label9, class, label5;
						// traveler names and the validity date are appended after.
						String contentMsg =  label1+temp1+temp2+temp3+   label2+temp4+label3+temp5+label4+temp6+    label9+temp7+label5;
						
						// Names are surname then given name. A second traveler is added after two
						// spaces only when exactly two are listed, e.g. "A B  C D".
						String traverlerName = traveler.surname+" "+traveler.givenName;
						if(AnnualTicketOrderSuccessPage.getDetailResponse(page).airTravelers.size() == 2) {
							AirTraveler traveler2 = AnnualTicketOrderSuccessPage.getDetailResponse(page).airTravelers.get(1);
							traverlerName += "  "+traveler2.surname+" "+traveler2.givenName;
						}
						String label8 = page.getString(R.string.order_success_order9);
						String label10 = page.getString(R.string.order_success_order10);
						contentMsg = contentMsg + label8 + traverlerName + label10;
						
						// The tail reads label8, names, label10, label6, valid-to date, label7.
						contentMsg = contentMsg + label6 + temp8 + label7;
						
						
			            details = new SpannableString(contentMsg);
			            // Each span starts at the summed lengths of everything before its value
			            // and ends that value's length later, e.g. label1 of length 4 and
			            // departure of length 2 give the span 4 to 6.
			            details.setSpan(
			                    new ForegroundColorSpan(page.getResources().getColor(R.color.app_title_blue)),
			                    label1.length(),
			                    label1.length() + temp1.length(),
			                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); 
			            
			            // The travel type between departure and arrival gets no span, so this span
			            // starts after label1, departure and travel type.
			            details.setSpan(
			                    new ForegroundColorSpan(page.getResources().getColor(R.color.app_title_blue)),
			                    label1.length() + temp1.length() + temp2.length(),
			                    label1.length() + temp1.length() + temp2.length() + temp3.length(),
			                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); 
			            
			            // This and the next three spans cover order number, amount, ticket count
			            // and class, each starting past the label before it.
			            details.setSpan(
			                    new ForegroundColorSpan(page.getResources().getColor(R.color.app_title_blue)),
			                    label1.length() + temp1.length() + temp2.length() + temp3.length() + label2.length(),
			                    label1.length() + temp1.length() + temp2.length() + temp3.length() + label2.length() + temp4.length(), 
			                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			            
			            details.setSpan(
			                    new ForegroundColorSpan(page.getResources().getColor(R.color.app_title_blue)),
			                    label1.length() + temp1.length() + temp2.length() + temp3.length() + label2.length() + temp4.length() + label3.length(),
			                    label1.length() + temp1.length() + temp2.length() + temp3.length() + label2.length() + temp4.length() + label3.length() + temp5.length(), 
			                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			            
			            details.setSpan(
			                    new ForegroundColorSpan(page.getResources().getColor(R.color.app_title_blue)),
			                    label1.length() + temp1.length() + temp2.length() + temp3.length() + label2.length() + temp4.length() + label3.length() + temp5.length() + label4.length(),
			                    label1.length() + temp1.length() + temp2.length() + temp3.length() + label2.length() + temp4.length() + label3.length() + temp5.length() + label4.length()+ temp6.length(), 
			                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			            
			            details.setSpan(
			                    new ForegroundColorSpan(page.getResources().getColor(R.color.app_title_blue)),
			                    label1.length() + temp1.length() + temp2.length() + temp3.length() + label2.length() + temp4.length() + label3.length() + temp5.length() + label4.length()+ temp6.length()+label9.length(),
			                    label1.length() + temp1.length() + temp2.length() + temp3.length() + label2.length() + temp4.length() + label3.length() + temp5.length() + label4.length()+ temp6.length()+label9.length() + temp7.length(), 
			                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			            
			            // The traveler span starts after label5 and label8 and covers both names
			            // when two are present; the validity date gets no span.
			            ForegroundColorSpan colorSpan = new  ForegroundColorSpan(page.getResources().getColor(R.color.app_title_blue));
			            int start = label1.length() + temp1.length() + temp2.length() + temp3.length() + label2.length() + temp4.length() + label3.length() + temp5.length() + label4.length() + temp6.length() + label9.length() + temp7.length() + label5.length() + label8.length();
			            details.setSpan(
			            		colorSpan, start, start+traverlerName.length(),
			            		Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
						
					}
					
					// With no travelers the title becomes an empty string and the subtitle null,
					// which a TextView shows as empty.
					AnnualTicketOrderSuccessPage.getTitleText(page).setText(name);
					AnnualTicketOrderSuccessPage.getSubtitleText(page).setText(details);
				}else {
					page.toastShort(AnnualTicketOrderSuccessPage.getDetailResponse(page).message);
				}
			}else {
				page.toastShort(R.string.openwifi_link_error);
			}
		}
		
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// onPreExecute runs on the UI thread before doInBackground, so the body is ready when
			// requestOrder reads it.
			params = new HashMap<String, String>();
			params.put("annualOrderNum", AnnualTicketOrderSuccessPage.getAnnualOrderNum(page));
			params.put("language", SystemUtils.getLanguageEnvironment(page));
			// Loading stays up until showOrder dismisses it.
			page.showLoadingLayout();
		}
	}
