/*
 * Asks the server to issue tickets for an annual-ticket order in the background and, on a success
 * code, opens the annual booking result screen. onPreExecute shows the loading layout.
 * doInBackground fills a PaymentRequest from the order-confirm activity's order number, member id,
 * language and annual order number, then turns it into XML and sends it. onPostExecute parses the
 * reply and either navigates or shows the server's message. The loading layout is dismissed after
 * every reply, including a null one.
 */
package unnamed;

import android.content.Intent;
import android.os.AsyncTask;

import com.zentevio.apps.member.bean.PaymentRequest;
import com.zentevio.apps.schedule.activity.AnnualTicketBookingResult;
import com.zentevio.apps.schedule.activity.OrderConfirmActivity;
import com.zentevio.apps.schedule.bean.IssueTkTResponse;
import com.zentevio.apps.schedule.utils.SoapUtils;
import com.zentevio.apps.schedule.utils.XmlUtils;
import com.zentevio.apps.utils.SystemUtils;
import com.lidroid.xutils.util.LogUtils;

public class IssueTicketTask extends AsyncTask<String, Integer, String> {

	final OrderConfirmActivity activity;

	IssueTicketTask(OrderConfirmActivity paramOrderConfirmActivity) {
		this.activity = paramOrderConfirmActivity;
	}

	@Override
	protected String doInBackground(String... params) {

		return requestIssueTicket(params);
	}

	protected String requestIssueTicket(String... params) {
		PaymentRequest localPaymentRequest = new PaymentRequest();
		localPaymentRequest.orderNum = OrderConfirmActivity
				.getOrderNum(activity);
		localPaymentRequest.ticketChannel = "1006";
		localPaymentRequest.language = SystemUtils
				.getLanguageEnvironment(activity);

		localPaymentRequest.memberId = OrderConfirmActivity
				.getMemberId(activity);
		// getAtOrderDetailResp and its annualTicketOrder must be non-null here, or this line
		// throws on the background thread.
		localPaymentRequest.annualTktOrderNum = OrderConfirmActivity
				.getAtOrderDetailResp(activity).annualTicketOrder.annualOrderNum;
		String str1 = XmlUtils.issueTkTApplyRequestXml(localPaymentRequest);
		LogUtils.d("年票出票请求：" + str1);
		// The annual order number is sent both inside the XML and as the third argument of
		// sentAnnualRequest.
		return SoapUtils.sentAnnualRequest(
				"issueTkTApply",
				str1,
				OrderConfirmActivity.getAtOrderDetailResp(activity).annualTicketOrder.annualOrderNum);
	}

	protected void onPostExecute(String paramString) {
		handleIssueTicketResult(paramString);
	}

	protected void handleIssueTicketResult(String paramString) {
		super.onPostExecute(paramString);
		if (paramString != null) {
			IssueTkTResponse localIssueTkTResponse = XmlUtils
					.parseIssueTkTResponse(paramString);
			if (localIssueTkTResponse != null) {
				// Only code "1000" navigates, and any other code shows the reply's message as a
				// long toast. The result screen receives both the parsed response and the
				// activity's annual order detail as extras.
				if (localIssueTkTResponse.code.equals("1000")) {
					Intent localIntent = new Intent();
					localIntent.setClass(activity,
							AnnualTicketBookingResult.class);
					localIntent
							.putExtra("IssueTkTResponse", localIssueTkTResponse);
					localIntent.putExtra("atOrderDetailResp",
							OrderConfirmActivity.getAtOrderDetailResp(activity));
					activity.startActivity(localIntent);
				} else {
					activity.toastLong(localIssueTkTResponse.message);
				}
			}
		}
		// Reached on every path, so a null reply or a null parse result clears the loading layout
		// without showing a message.
		activity.dismissLoadingLayout();
	}

	protected void onPreExecute() {
		super.onPreExecute();
		activity.showLoadingLayout();

	}
}
