/*
 * Sends a refund request for the annual ticket order shown on the detail page. onPreExecute builds
 * the order number and auth parameters from the stored detail response and shows the overlay.
 * doInBackground posts them to the refund endpoint. onPostExecute parses the JSON reply: code 1000
 * toasts success, shows the refunded status and hides the buy and cancel buttons, while other
 * codes toast the server message.
 */
package unnamed;

import android.os.AsyncTask;
import android.view.View;

import com.zentevio.apps.R;
import com.zentevio.apps.checkin.utils.GlobalUtils;
import com.zentevio.apps.member.activity.AnnualTicketOrderDetailPage;
import com.zentevio.apps.member.utils.JsonUtil;
import com.zentevio.apps.utils.SystemUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 退票异步任务
 *
 */
public class RefundTask extends AsyncTask<String, Void, String> {

	AnnualTicketOrderDetailPage page;
	private String refundUrl = "https://tbs.booking.example/rest/annualTicket/refund";
	
	/**
	 * Filled in onPreExecute on the UI thread and read afterwards by requestRefund on the worker
	 * thread.
	 */
	private Map<String, String> params= null;
	
    /**
     * 构造函数 
     * 
     * @param page - 购票详情页面代表
     */
	RefundTask(AnnualTicketOrderDetailPage page){
		super();
		this.page=page;
	}
	
	/**
	 * 后台处理 
	 * @param params-不在使用
	 * @return 处理结果
	 */
	 
	@Override
	protected String doInBackground(String... params) {
		return requestRefund(params);
	}

	/**
	 * 处理返回结果  
	 * @param result - 退票返回结果
	 */
	@Override
	protected void onPostExecute(String result) {
		handleRefundResult(result);
		
	}
	/**
	 *退票请求  
	 *
	 * @param params -不在使用
	 */
	
	protected String requestRefund(String... params) {
		 
			// Depends on onPreExecute having already filled params, which AsyncTask guarantees by
			// running it before doInBackground.
			return GlobalUtils.getGlobalUtils().httpPost(
					refundUrl, this.params);
		 
	}
	
	
	/**
	 * 处理结果
	 * 
	 * @param result -退票请求结果
	 */
	protected void handleRefundResult(String result) {
		super.onPostExecute(result);
		// The overlay is dismissed before the result is examined, so it closes on every outcome.
		this.page.dismissLoadingLayout();
		
		
		System.out.println("年票退票结果："+result);
		
		if (null != result) {

			try {
				// A reply that is not valid JSON lands in the catch block, which only prints the
				// stack trace and shows no toast.
				JSONObject jsonObject = new JSONObject(result);

				String code = JsonUtil.getJsonStringByKey(jsonObject,
						"code");

				if (code.equals("1000")) {
					page.toastShort(R.string.detail_refund_success);
					
					
					// The status code R is passed to the same translator the detail load uses, so
					// the status view shows the refunded state without reloading.
					AnnualTicketOrderDetailPage.getAmountText(
							page).setText(
							GlobalUtils.transAnnualTicketOrderStatus(page, "R"));
					
					
					// Both the buy and cancel actions are removed once the refund succeeds.
					AnnualTicketOrderDetailPage.getDetailButton(page).setVisibility(View.GONE);
					
					
					AnnualTicketOrderDetailPage.getCancelButton(page).setVisibility(View.GONE);

				} else {
					String msg = JsonUtil.getJsonStringByKey(jsonObject,
							"message");
					page.toastShort(msg);
				}

			} catch (JSONException e) {
				e.printStackTrace();
			}

		} else {
			page.toastShort(R.string.hint_onlineError);
		}
		
	}

	@Override
	protected void onPreExecute() {
	 
		super.onPreExecute();
		
		params = new HashMap<String, String>();
		 
		// This reads the order from the stored detail response, so the detail load must have
		// succeeded with a non-null order before a refund is started.
		params.put("annualOrderNum", AnnualTicketOrderDetailPage.getDetailResponse(page).annualTicketOrder.annualOrderNum);
		params.put("auth.language", SystemUtils.getLanguageEnvironment(page));
		params.put("auth.device", "android");
		params.put("auth.clientToken", SystemUtils.getDeviceUid(page));
		params.put("auth.memberId", AnnualTicketOrderDetailPage.getMemberId(page));
		
		this.page.showLoadingLayout();
		
	}

	 

}
