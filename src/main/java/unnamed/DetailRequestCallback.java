/*
 * Fills the detail activity's labels from the ticket-detail reply. onStart shows the loading
 * layout and both outcomes hide it. The parsed reply is stored on the activity, where
 * PaymentRequestCallback later reads its ticket for the payment intent. When the reply carries a
 * ticket, the route, segments, price, tax and total come from it. Otherwise only the route and
 * segments are filled, from the ticket the activity already holds, and the price labels keep their
 * previous text.
 */
package unnamed;

import com.zentevio.apps.R;
import com.zentevio.apps.checkin.utils.GlobalUtils;
import com.zentevio.apps.schedule.activity.AnnualTicketDetailActivity;
import com.zentevio.apps.schedule.utils.JsonUtils;
import com.zentevio.apps.member.utils.StringUtil;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

public class DetailRequestCallback extends RequestCallBack<String> {
	final AnnualTicketDetailActivity activity;

	public DetailRequestCallback(AnnualTicketDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		// Hidden before parsing, so it goes away whatever the reply holds.
		activity.dismissLoadingLayout();
		// A null parse result leads to the request-failed toast below.
		AnnualTicketDetailActivity.setDetailResp(activity,JsonUtils.parseAtDetailResp(responseInfo.result));
		if (AnnualTicketDetailActivity.getDetailResp(activity) != null) {
			// Codes other than "1000" show the server's message and leave the labels untouched.
			if (AnnualTicketDetailActivity.getDetailResp(activity).code.equals("1000")) {
				if (AnnualTicketDetailActivity.getDetailResp(activity).annualTicket != null) {
					AnnualTicketDetailActivity.getRouteView(activity).setText(GlobalUtils.getCityOrAirportName(AnnualTicketDetailActivity.getCityMap(activity),
							AnnualTicketDetailActivity.getDetailResp(activity).annualTicket.departureCity)
							+ " - "
							+ GlobalUtils.getCityOrAirportName(AnnualTicketDetailActivity.getCityMap(activity),
									AnnualTicketDetailActivity.getDetailResp(activity).annualTicket.arrivalCity));
					// Segments text is travel type, space, class text, space, ticket count and the
					// unit string; a count of 10 yields the two labels, then "10" and the unit.
					AnnualTicketDetailActivity.getSegmentsView(activity).setText(AnnualTicketDetailActivity.getGlobalUtils(activity)
							.transTravelType(activity, AnnualTicketDetailActivity.getDetailResp(activity).annualTicket.travelType)
							+ " "
							+ AnnualTicketDetailActivity.getGlobalUtils(activity).getClassTypeText(activity,
									AnnualTicketDetailActivity.getDetailResp(activity).annualTicket.classType)
							+ " "
							+ AnnualTicketDetailActivity.getDetailResp(activity).annualTicket.ticketCount
							+ activity.getString(R.string.annual_ticket_count_unit));
					// Price, tax and total are each the currency code followed by StringUtil's
					// decimal string for that amount.
					AnnualTicketDetailActivity.getPriceView(activity).setText(AnnualTicketDetailActivity.getDetailResp(activity).annualTicket.currencyCode
							+ StringUtil.getDecimalPreStr(AnnualTicketDetailActivity.getDetailResp(activity).annualTicket.price));
					AnnualTicketDetailActivity.getTaxView(activity).setText(AnnualTicketDetailActivity.getDetailResp(activity).annualTicket.currencyCode
							+ StringUtil.getDecimalPreStr(AnnualTicketDetailActivity.getDetailResp(activity).annualTicket.tax));
					AnnualTicketDetailActivity.getTotalView(activity).setText(AnnualTicketDetailActivity.getDetailResp(activity).annualTicket.currencyCode
							+ StringUtil.getDecimalPreStr(AnnualTicketDetailActivity.getDetailResp(activity).annualTicket.totalAmount));
				} else {
					// Fallback for a reply without a ticket: route and segments are built the same
					// way but from the activity's own ticket.
					AnnualTicketDetailActivity.getRouteView(activity).setText(GlobalUtils.getCityOrAirportName(AnnualTicketDetailActivity.getCityMap(activity),
							AnnualTicketDetailActivity.getAnnualTicket(activity).departureCity)
							+ " - "
							+ GlobalUtils.getCityOrAirportName(AnnualTicketDetailActivity.getCityMap(activity), AnnualTicketDetailActivity.getAnnualTicket(activity).arrivalCity));
					AnnualTicketDetailActivity.getSegmentsView(activity).setText(AnnualTicketDetailActivity.getGlobalUtils(activity)
							.transTravelType(activity, AnnualTicketDetailActivity.getAnnualTicket(activity).travelType)
							+ " "
							+ AnnualTicketDetailActivity.getGlobalUtils(activity).getClassTypeText(activity, AnnualTicketDetailActivity.getAnnualTicket(activity).classType)
							+ " "
							+ AnnualTicketDetailActivity.getAnnualTicket(activity).ticketCount
							+ activity.getString(R.string.annual_ticket_count_unit));
				}
			} else {
				activity.toastLong(AnnualTicketDetailActivity.getDetailResp(activity).message);
			}
		} else {
			activity.toastLong(R.string.request_failed);
		}
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		// A transport failure shows no message; it only removes the loading layout.
		activity.dismissLoadingLayout();
	}

	@Override
	public void onStart() {
		super.onStart();
		activity.showLoadingLayout();

	}
	
}
