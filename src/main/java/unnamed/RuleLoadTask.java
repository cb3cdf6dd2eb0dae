/*
 * Loads the rule text for the current order's ticket type and shows it in the rule panel.
 * onPreExecute builds the year ticket code and language parameters, shows the rule progress
 * indicator in place of the toggle button, and shows the loading overlay. doInBackground posts the
 * parameters. onPostExecute restores the toggle with the minus icon, opens the panel and writes
 * the condition text on code 1000. Otherwise it toasts the server message or a network error.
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

/**
 * 购票须知在异步任务中加载数据，远程加载
 *
 */
public class RuleLoadTask extends AsyncTask<String, Void, String> {


	private String ruleUrl="https://tbs.booking.example/rest/annualTicket/rule";
	
	/**
	 * Filled in onPreExecute on the UI thread before doInBackground reads it on the worker thread.
	 */
	private Map<String, String> params= null;
	
	
	/**
	 * 购票须记录对应的页面代表
	 */
	AnnualTicketOrderDetailPage page;
	
	/**
	 * 构造方法
	 * 
	 * @param page - 购票须知记录对应的页面代表
	 */
	public RuleLoadTask(AnnualTicketOrderDetailPage page) {
		super();
		this.page=page;
 
	}

	/**
	 * 异步执行，在非UI线程中运行
	 * 
	 * @param params - 不在使用
	 * @return 加载信息的HTTP处理结果
	 */
	@Override
	protected String doInBackground(String... params) {
		return fetchRule(params);
	}
	/**
	 * 触发异步方法，并将结果挂到AnnualTicketOrderDetailPage 界面
	 * 
	 * @param result- HTTP处理结果
	 */
	@Override
	protected void onPostExecute(String result) {
		
		showRule(result);
		
	}
	/**
	 * 通过url从远程加载购票须知
	 * 
	 * @param params - 不在使用
	 * @return HTTP处理结果
	 */
	protected String fetchRule(String... params) {
		
		// Returns the raw reply string, which showRule parses on the UI thread.
		return  GlobalUtils.getGlobalUtils().httpPost(
				ruleUrl, this.params);
	}
	/**
	 * 
	 * 对返回结果在界面中显示
	 * 
	 * @param result - HTTP处理结果信息
	 */
	protected void showRule(String result) {
		super.onPostExecute(result);
		
		
		
		
		this.page.dismissLoadingLayout();
		
		// The progress indicator, toggle and panel are reset before parsing, so the panel opens
		// with the minus icon even when the load failed.
		AnnualTicketOrderDetailPage.getRuleProgress(page).setVisibility(View.GONE);
		AnnualTicketOrderDetailPage.getRuleToggleButton(page).setVisibility(View.VISIBLE);
		AnnualTicketOrderDetailPage.getRulePanel(page).setVisibility(View.VISIBLE);
		AnnualTicketOrderDetailPage.getRuleToggleButton(page).setBackgroundResource(R.drawable.product_info_minus_icon);
		
		// The parsed rule is stored on the page even when it is null, replacing any earlier one.
		AnnualTicketOrderDetailPage.setRule(page,JsonUtil.parseAtRuleResp(result)); 

		if (AnnualTicketOrderDetailPage.getRule(page) != null) {

			// 成功
			if (AnnualTicketOrderDetailPage.getRule(page).code.equals("1000")) {
				AnnualTicketOrderDetailPage.getTitleText(page).setText(AnnualTicketOrderDetailPage.getRule(page).condition);

			} else {

				page.toastShort(AnnualTicketOrderDetailPage.getRule(page).message);
			}

		} else {
			page.toastShort(R.string.hint_onlineError);
		}
		
		
		
	}
	
	/**
	 * 加载前准备请求参数，并显示加载界面
	 */
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		
		
		params=new HashMap<String, String>();
		
		// The year ticket code comes from the stored detail response, so this task needs a loaded
		// order with a non-null annualTicketOrder.
		params.put("yearTicketCode", AnnualTicketOrderDetailPage.getDetailResponse(page).annualTicketOrder.yearTicketCode);
		params.put("auth.language", SystemUtils.getLanguageEnvironment(page));			
		
		
	
		
		
		// The progress indicator takes the toggle button's place until showRule swaps them back.
		AnnualTicketOrderDetailPage.getRuleProgress(page).setVisibility(View.VISIBLE);
		
		AnnualTicketOrderDetailPage.getRuleToggleButton(page).setVisibility(View.GONE);	
		
		
		page.showLoadingLayout();
	}
}
