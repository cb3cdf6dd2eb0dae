/*
 * Loads the conditions-of-carriage text for a page in the background. The loading layout is shown
 * before the request, and an HTTP GET runs off the UI thread. On completion the loading layout is
 * dismissed and the JSON reply is shown in the page's content text, or as a toast for a
 * non-success code.
 */
package unnamed;

import android.os.AsyncTask;

import com.zentevio.apps.checkin.utils.JsonUtils;
import com.zentevio.apps.member.activity.ConditionsCarriagePage;
import com.zentevio.apps.utils.SystemUtils;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

public class ConditionsCarriageTask extends AsyncTask {
	final ConditionsCarriagePage page;

	public ConditionsCarriageTask(ConditionsCarriagePage page) {
		this.page = page;
	}

	@Override
	protected Object doInBackground(Object... params) {
		// execute() passes an Object[] (the task is raw), so the arguments are copied into a
		// String[]; any other argument types throw ArrayStoreException.
		return fetchConditions(Arrays.copyOf(params, params.length, String[].class));
	}

	@Override
	protected void onPostExecute(Object result) {
		showConditionResult((String) result);
	}

	/**
	 * The arguments are ignored; the language and condition type are read from the page when the
	 * URL is built.
	 */
	protected String fetchConditions(String... string) {
		String url = "http://api.travel.example/rest/flight/queryConditionsCarriage?language="
				+ SystemUtils.getLanguageEnvironment(page) + "&conditionType=" + ConditionsCarriagePage.getConditionType(page);
		return ConditionsCarriagePage.getGlobalUtils(page).httpGet(url);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		page.showLoadingLayout();
	}

	protected void showConditionResult(String result) {
		super.onPostExecute(result);
		page.dismissLoadingLayout();
		System.out.println("查询商品协议结果：" + result);
		// With a null reply, only the loading layout is dismissed and nothing else changes on
		// screen.
		if (result != null) {
			JSONObject jsonObject;
			try {
				jsonObject = new JSONObject(result);
				String code = JsonUtils.getJsonStringByKey(jsonObject, "code");
				String message = JsonUtils.getJsonStringByKey(jsonObject, "message");
				// Only code "1000" puts conditionContent on screen; any other code shows the
				// server's message instead, and a JSONException is only printed.
				if (code.equals("1000")) {
					String conditionsContent = JsonUtils.getJsonStringByKey(
							jsonObject,
							"conditionContent");
					ConditionsCarriagePage.getContentText(page).setText(conditionsContent);
				} else {
					page.toastShort(message);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
}
