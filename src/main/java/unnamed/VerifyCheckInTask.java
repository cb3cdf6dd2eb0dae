/*
 * Submits the check-in lookup and opens the flight list when it succeeds. onPreExecute passes the
 * URL to the activity, builds the post parameters from the form and shows the loading layout, and
 * doInBackground posts them. onPostExecute parses the reply, then either toasts the error or
 * starts CheckInFlightListPage, and always hides the loading layout.
 */
package unnamed;

import android.content.Intent;
import android.os.AsyncTask;

import com.zentevio.apps.R;
import com.zentevio.apps.checkin.activity.CheckInActivity;
import com.zentevio.apps.checkin.activity.CheckInFlightListPage;
import com.zentevio.apps.checkin.utils.JsonUtils;
import com.zentevio.apps.member.utils.StringUtil;
import com.zentevio.apps.utils.GlobalUtils;

import java.util.HashMap;
import java.util.Map;

public class VerifyCheckInTask extends AsyncTask<String, Void, String> {

	VerifyCheckInTask(CheckInActivity activity2) {
		this.activity = activity2;
	}

	final CheckInActivity activity;

	@Override
	protected String doInBackground(String... params) {
		return verifyCheckIn(params);
	}

	@Override
	protected void onPostExecute(String result) {
		showVerifyResult(result);
	}

	/**
	 * Built in onPreExecute on the UI thread, which runs before doInBackground reads it.
	 */
	private Map<String, String> params = null;

	/**
	 * Posts to whatever getAreaCode2 returns; onPreExecute handed the lookup URL to setAreaCode.
	 */
	protected String verifyCheckIn(String... param) {
		return GlobalUtils.getGlobalUtils().httpPost(
				CheckInActivity.getAreaCode2(activity), params);
	}

	protected void showVerifyResult(String result) {
		super.onPostExecute(result);
		System.out.println("結果："+result);
		CheckInActivity.setVerifyResponse(activity, JsonUtils.parseCiResponse(result));

		if (CheckInActivity.getVerifyResponse(activity) != null) {

			// Only a code that passes valid and is not "1000" counts as an error; "1000", or a
			// code failing valid, goes on to the flight list.
			if (StringUtil.valid(CheckInActivity.getVerifyResponse(activity).code)
					&& !CheckInActivity.getVerifyResponse(activity).code.equals("1000")) {
				// 数据错误

				if (StringUtil.valid(CheckInActivity.getVerifyResponse(activity).message)) {
					activity.toastShort(CheckInActivity.getVerifyResponse(activity).message);
				}

			} else {
				// 数据正确
				Intent intent = new Intent(activity,
						CheckInFlightListPage.class);
				intent.putExtra("VerifyCheckInByCodeResponse",
						CheckInActivity.getVerifyResponse(activity));
				intent.putExtra("mobileNum", CheckInActivity.getFullPhone(activity));
				// The mobile number is sent on as certificateNumber only when the country code is
				// NI, ignoring case; otherwise an empty string is passed.
				if (CheckInActivity.getCountryCode(activity).equalsIgnoreCase("NI")) {
					intent.putExtra("certificateNumber", CheckInActivity.getMobileNumber(activity));
				} else {
					intent.putExtra("certificateNumber", "");
				}
				activity.startActivity(intent);
			}

		} else {
			activity.toastShort(R.string.request_failed);
		}
		// Pairs with showLoadingLayout in onPreExecute and runs on every path.
		activity.dismissLoadingLayout();
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();

		CheckInActivity.setAreaCode(activity,"https://checkin-service.example/rest/checkin/querFlightListByCode");
		System.out.println("請求："+CheckInActivity.getAreaCode2(activity));
		params = new HashMap<String, String>();
		// The number and both names are uppercased, and the names also trimmed, before sending.
		params.put("certificateNumber",
				CheckInActivity.getMobileNumber(activity).toUpperCase());
		params.put("certificateType", CheckInActivity.getCountryCode(activity));
		params.put("pFirstname",
				StringUtil.trim(CheckInActivity.getGivenName(activity).toUpperCase()));
		params.put("pLastname",
				StringUtil.trim(CheckInActivity.getSurname(activity).toUpperCase()));
		params.put("departPort", CheckInActivity.getAirportCode(activity));
		activity.showLoadingLayout();
	}

}
