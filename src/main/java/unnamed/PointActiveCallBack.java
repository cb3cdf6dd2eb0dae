/*
 * HTTP callback that stores the current scratch activity's share details on the point page;
 * failures and bad replies are only logged.
 */
package unnamed;

import com.zentevio.apps.member.activity.WebViewPageForPoint;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class PointActiveCallBack extends RequestCallBack<String> {
	final WebViewPageForPoint page;

	public PointActiveCallBack(WebViewPageForPoint page2) {
		page = page2;
	}

	@Override
	public void onStart() {
		LogUtils.e("begin");

		super.onStart();
	}

	@Override
	public void onFailure(HttpException error, String message) {
		LogUtils.e("fail");
	}

	@Override
	public void onSuccess(ResponseInfo<String> response) {
		LogUtils.e("success-----" + response.result);
		// A null or empty body leaves the page fields untouched.
		if (response.result != null && !response.result.equals("")) {
			try {
				JSONObject json = new JSONObject(response.result);
				// Only code 1000 updates the page. It copies linkRemark, linkUrl, linkPic and
				// linkName from the active object into pointsCode, pointsTitle, pointsDesc and
				// pointsUrl, in that order.
				if (json.getString("code").equals("1000")) {
					json = json.getJSONObject("active");
					page.pointsCode = json.getString("linkRemark");
					page.pointsTitle = json.getString("linkUrl");
					page.pointsDesc = json.getString("linkPic");
					page.pointsUrl = json.getString("linkName");
				}

			} catch (JSONException e) {
				// A missing key stops the copying partway, so fields set before it keep their new
				// values and later fields keep their old ones.
				e.printStackTrace();
			}
		}
	}

}
