/*
 * Loads the current member's check-in records from the server and shows them on the record page.
 * onPreExecute builds the request map on the UI thread, doInBackground posts it through the shared
 * GlobalUtils helper, and onPostExecute passes the raw reply to handleResponse. That method
 * flattens the reply's grouped records into the page's flight list, which CheckInRecordAdapter
 * then reads to draw the rows. A null reply or a non-success code closes the page with a toast.
 */
package unnamed;

import android.os.AsyncTask;

import com.zentevio.apps.R;
import com.zentevio.apps.checkin.activity.CheckInRecordPage;
import com.zentevio.apps.checkin.bean.CheckInFlight;
import com.zentevio.apps.checkin.utils.GlobalUtils;
import com.zentevio.apps.checkin.utils.JsonUtils;
import com.zentevio.apps.utils.SystemUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CheckInListTask extends
		AsyncTask {

	/**
	 * Page that receives the parsed flights, the adapter and every toast.
	 */
	final CheckInRecordPage page;
	private String url;
	/**
	 * Stays null until onPreExecute fills it, so the task must be started through execute.
	 */
	private Map<String, String> params;

	@Override
	protected Object doInBackground(Object... params) {
		return request();
	}

	@Override
	protected void onPostExecute(Object result) {

		handleResponse((String) result);
	}
	
	
	public CheckInListTask(CheckInRecordPage checkinrecordpage) {
		super();
		url = "https://checkin-service.example/rest/checkin/checkInList";
		params = null;
		page = checkinrecordpage;
	}

	/**
	 * Ignores its arguments and posts the map built in onPreExecute; whatever string the helper
	 * returns, null included, goes on to handleResponse.
	 */
	protected /* varargs */String request(String... params1) {
		return (GlobalUtils.getGlobalUtils()).httpPost(
				url, params);
	}

	protected void handleResponse(String s) {
		super.onPostExecute(s);

		// A null reply means no response at all, so the else branch shows the request-failed toast
		// and closes the page.
		if (s != null) {
			System.out.println("结果：" + s);
			try {
				JSONObject jsondata = new JSONObject(s);
				String code = JsonUtils.getJsonStringByKey(jsondata, "code");
				String msg = JsonUtils.getJsonStringByKey(jsondata, "message");
				// Only code "1000" counts as success; any other code shows the server's message
				// and closes the page.
				if (!(code.equals("1000"))) {
					page.toastShort(msg);
					page.finish();
				} else {
					// A reply without checkList leaves the current list and adapter untouched.
					if (!(jsondata.isNull("checkList"))) {
						JSONArray productArray1 = jsondata
								.getJSONArray("checkList");
						// The list is replaced rather than appended to, so a repeated load does
						// not duplicate rows.
						CheckInRecordPage.setFlights(page,  new ArrayList<CheckInFlight>());
						for (int i = 0; i < productArray1.length(); i++) {
							org.json.JSONObject map1 = productArray1
									.getJSONObject(i);

							// Records are grouped: each checkList entry has its own dateCheckList,
							// and each item of each group becomes one flight, so groups of 3 and 0
							// items give 3 rows.
							if (!(map1.isNull("dateCheckList"))) {
								JSONArray productArray = map1
										.getJSONArray("dateCheckList");

								for (int j = 0; j < productArray.length(); j++) {
									JSONObject obj = productArray
											.getJSONObject(j);
									CheckInFlight bj = new CheckInFlight();

									bj.code = JsonUtils.getJsonStringByKey(obj,
											"code");
									bj.memberId = JsonUtils.getJsonStringByKey(
											obj, "memberId");
									// Server keys differ from field names: departDate and
									// departTime fill tourDate and tourTime, flightNum fills
									// flightNumber, and firstname and surname fill firstName and
									// lastName.
									bj.tourDate = JsonUtils.getJsonStringByKey(
											obj, "departDate");
									bj.tourTime = JsonUtils.getJsonStringByKey(
											obj, "departTime");
									bj.flightNumber = JsonUtils
											.getJsonStringByKey(obj, "flightNum");
									bj.fromCity = JsonUtils.getJsonStringByKey(
											obj, "departCity");
									bj.toCity = JsonUtils.getJsonStringByKey(
											obj, "arrivalCity");
									bj.arrivalTime = JsonUtils
											.getJsonStringByKey(obj,
													"arrivalTime");
									bj.arrivalDate = JsonUtils
											.getJsonStringByKey(obj,
													"arrivalDate");
									bj.checkInStatus = JsonUtils
											.getJsonStringByKey(obj,
													"checkInStatus");
									bj.certType = JsonUtils.getJsonStringByKey(
											obj, "certType");
									bj.certNo = JsonUtils.getJsonStringByKey(
											obj, "certNo");
									bj.firstName = JsonUtils
											.getJsonStringByKey(obj, "firstname");
									bj.lastName = JsonUtils.getJsonStringByKey(
											obj, "surname");
									bj.etNum = JsonUtils.getJsonStringByKey(
											obj, "etNum");

									CheckInRecordPage.getFlights(page).add(bj);
								}

							}

						}
						// The adapter is created only once the list is complete, because getCount
						// reads the list size directly.
						if (CheckInRecordPage.getFlights(page).size() > 0) {
							CheckInRecordPage.setRecordAdapter(page, new CheckInRecordAdapter(
									page));
							CheckInRecordPage.getListView(page).setAdapter(CheckInRecordPage.getAdapter(page));
						} else {
							// An empty result is handled like an error: the empty-record toast
							// appears and the page closes.
							page.toastShort(R.string.checkin_record_empty);
							page.finish();
						}
					}

				}

			} catch (JSONException e) {
				// A malformed reply is only logged, and the page stays open with whatever list it
				// had.
				e.printStackTrace();
			}
		} else {
			page.toastShort(R.string.request_failed);
			page.finish();
		}
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		// Built here, on the UI thread before the background post, so doInBackground finds it
		// ready.
		params = new HashMap<String, String>();
		String user = "";
		// A logged-in user is identified by member id; otherwise the device uid is sent under the
		// same memberId key.
		if (CheckInRecordPage.getUserManager().isLogin(page))
			user = CheckInRecordPage.getUserManager().getMemberID(page);
		else {
			user = SystemUtils.getDeviceUid(page);
		}
		params.put("memberId", user);
	}

}
