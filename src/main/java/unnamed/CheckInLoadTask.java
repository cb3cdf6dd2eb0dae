/*
 * Loads the other-airlines list and switches the screen to the tab that shows it. onPreExecute
 * builds the URL with the device language, and doInBackground sends a GET. onPostExecute parses
 * the reply and stores it in the activity; on success it installs a CheckInAreaAdapter and makes
 * the list visible.
 */
package unnamed;

import android.graphics.Color;
import android.os.AsyncTask;
import android.view.View;

import com.zentevio.apps.R;
import com.zentevio.apps.checkin.activity.CheckInActivity;
import com.zentevio.apps.checkin.utils.JsonUtils;
import com.zentevio.apps.utils.GlobalUtils;
import com.zentevio.apps.utils.SystemUtils;
import com.lidroid.xutils.util.LogUtils;

public class CheckInLoadTask extends AsyncTask<String, Void, String> {

	public CheckInLoadTask(CheckInActivity activity2) {
		this.activity = activity2;
	}

	final CheckInActivity activity;
	/**
	 * Set on the UI thread in onPreExecute, before doInBackground reads it.
	 */
	private  String url = null;

	@Override
	protected void onPostExecute(String result) {
		showAirlines(result);
	}

	@Override
	protected String doInBackground(String... params) {
		return fetchAirlines(params);
	}



	protected String fetchAirlines(String... param) {
		return GlobalUtils.getGlobalUtils().httpGet(url);
	}

	protected void showAirlines(String result) {
		super.onPostExecute(result);
		LogUtils.e("result"+result);
		 
		// Stored before any check; CheckInClickListener treats any stored response as already
		// loaded.
		CheckInActivity.setOtherAirlinesResponse(activity, JsonUtils.parseCheckInOrtherAlinesResponse(result));
		if (CheckInActivity.getOtherAirlinesResponse(activity) != null) {
			// "1000" is the only code that goes on to build the list, and any other code shows the
			// server's message as a toast. A "1000" reply with a null airline list changes
			// nothing.
			if (CheckInActivity.getOtherAirlinesResponse(activity).code.equals("1000")) {
				if (CheckInActivity.getOtherAirlinesResponse(activity).airLines != null) {
					CheckInActivity.setAdapter(activity,new CheckInAreaAdapter(activity, 
							CheckInActivity.getOtherAirlinesResponse(activity).airLines));
					CheckInActivity.getListView(activity).setAdapter(CheckInActivity.getAdapter(activity));
					// Same tab styling as the other-airlines branch in CheckInClickListener, so
					// both paths leave the screen in the same state.
					CheckInActivity.getSubmitButton(activity).setBackgroundResource(
							R.drawable.bg_panel_left_nor);
					CheckInActivity.getSubmitButton(activity).setTextColor(
							Color.rgb(43, 59, 77));
					CheckInActivity.getCancelButton(activity).setBackgroundResource(
							R.drawable.bg_panel_right_sel);
					CheckInActivity.getCancelButton(activity).setTextColor(
							Color.WHITE);
					CheckInActivity.getScrollView(activity).setVisibility(View.GONE);
					CheckInActivity.getContentLayout(activity).setVisibility(View.VISIBLE);
				}
			} else {
				 
				activity.toastShort(CheckInActivity.getOtherAirlinesResponse(activity).message);

			}

		} else {
			activity.toastShort(R.string.request_failed);
		}
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		url = "http://checkin-service.example/rest/checkin/queryAirlineslist?language="+SystemUtils.getLanguageEnvironment(activity);
	}
}
