/*
 * Background task that fetches the contact hotline list for the device language and loads it into
 * the hotline page. onPreExecute shows the loading layout and doInBackground performs the HTTP GET
 * off the main thread. onPostExecute, back on the main thread, parses the JSON, replaces the
 * page's hotline list and notifies its adapter. It hides the loading layout whether or not parsing
 * succeeded.
 */
package unnamed;

import android.os.AsyncTask;

import com.zentevio.apps.R;
import com.zentevio.apps.checkin.utils.GlobalUtils;
import com.zentevio.apps.member.activity.HotlinePage;
import com.zentevio.apps.member.utils.JsonUtil;
import com.zentevio.apps.setting.bean.HotlineBean;
import com.zentevio.apps.utils.SystemUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取客服热线
 *
 */
public class HotlineContactTask extends AsyncTask<String, Integer, String> {
	@Override
	protected String doInBackground(String... arg0) {
		String uri = "https://service.example/rest/cstmService/getContactInfo?language="
				+ SystemUtils.getLanguageEnvironment(hotlinePage);
		return GlobalUtils.getGlobalUtils().httpGet(uri);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();

		hotlinePage.showLoadingLayout();
	}

	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
		System.out.println(result);
		// A null result counts as a failed request. A body with another code, or with no list,
		// leaves the current hotlines as they are.
		if (result != null) {
			try {
				JSONObject jsonObject = new JSONObject(result);
				String code = JsonUtil.getJsonStringByKey(jsonObject, "code");

				if (code.equals("1000")) {
					if (!jsonObject.isNull("contactinfolist")) {
						// A fresh list is set before filling, so a repeat load replaces the
						// entries rather than appending; the adapter reaches this new list through
						// the page.
						HotlinePage.setHotlines(hotlinePage, new ArrayList<HotlineBean>());
						JSONArray array = jsonObject
								.getJSONArray("contactinfolist");
						for (int j = 0; j < array.length(); j++) {
							JSONObject object = array.getJSONObject(j);
							HotlineBean hotline = new HotlineBean();
							hotline.area = JsonUtil.getJsonStringByKey(object,
									"area");
							hotline.phoneNo = JsonUtil.getJsonStringByKey(
									object, "phoneNo");
							hotline.memo = JsonUtil.getJsonStringByKey(object,
									"memo");
							HotlinePage.getHotlines(hotlinePage).add(hotline);
						}
						HotlinePage.getHotlineAdapter(hotlinePage).notifyDataSetChanged();
					}
				}

			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else {
			hotlinePage.toastShort(R.string.request_failed);
		}

		hotlinePage.dismissLoadingLayout();
	}

	private HotlineContactTask(HotlinePage hotlinePage) {
		super();
		this.hotlinePage = hotlinePage;
	}

	/**
	 * Public constructor that ignores its second argument and delegates to the private one.
	 */
	public HotlineContactTask(HotlinePage hotlinePage, HotlineContactTask unused) {
		this(hotlinePage);
	}

	final HotlinePage hotlinePage;

}
