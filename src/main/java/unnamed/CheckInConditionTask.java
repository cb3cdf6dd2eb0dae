/*
 * Fetches the check-in conditions text and shows it under the hint on the check-in screen.
 * onPreExecute builds the URL with the device language and shows the spinner, and doInBackground
 * sends a GET to it. onPostExecute then stores the returned message in the activity and reveals it
 * with the arrow in its open state.
 */
package unnamed;

import android.os.AsyncTask;
import android.view.View;

import com.zentevio.apps.R;
import com.zentevio.apps.checkin.activity.CheckInActivity;
import com.zentevio.apps.member.utils.JsonUtil;
import com.zentevio.apps.utils.GlobalUtils;
import com.zentevio.apps.utils.SystemUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class CheckInConditionTask extends AsyncTask<String, Void, String> {

	CheckInConditionTask(CheckInActivity activity2) {
		this.activity = activity2;
	}

	final CheckInActivity activity;
	/**
	 * Filled in onPreExecute on the UI thread, which always runs before doInBackground reads it.
	 */
	private String url = null;
	@Override
	protected String doInBackground(String... params) {
		return fetchCondition(params);
	}

	@Override
	protected void onPostExecute(String result) {
		showCondition(result);
	}

	protected String fetchCondition(String... params) {
		return GlobalUtils.getGlobalUtils().httpGet(url);
	}

	protected void showCondition(String result) {
		super.onPostExecute(result);

		if (result != null) {
			JSONObject obj;
			try {
				obj = new JSONObject(result);
				String message = JsonUtil.getJsonStringByKey(obj, "message");
				// Storing the message makes later taps on the hint toggle the text instead of
				// fetching again. If the JSON cannot be parsed, nothing is stored here.
				CheckInActivity.setLastVerifyCode(activity, message);
				CheckInActivity.getErrorText(activity).setText(CheckInActivity.getLastVerifyCode(activity));
			} catch (JSONException e) {
				e.printStackTrace();
			}
			
			 
		} else {
			// 请求失败
			activity.toastShort(R.string.request_failed);
		}
		// Runs on success and failure alike, replacing the spinner with the arrow and showing the
		// error text view.
		CheckInActivity.getProgressBar(activity).setVisibility(View.GONE);
		CheckInActivity.getFlagImage(activity).setVisibility(View.VISIBLE);
		CheckInActivity.getFlagImage(activity).setBackgroundResource(R.drawable.rate_red_up);
		CheckInActivity.getErrorText(activity).setVisibility(View.VISIBLE);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		url = "http://checkin-service.example/rest/checkin/getCheckinCondition?language="+SystemUtils.getLanguageEnvironment(activity);
		CheckInActivity.getProgressBar(activity).setVisibility(View.VISIBLE);
		CheckInActivity.getFlagImage(activity).setVisibility(View.GONE);
	}

}
