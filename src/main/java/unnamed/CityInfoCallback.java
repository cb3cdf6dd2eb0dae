/*
 * Handles the city statistics reply for the home screen. The JSON "code" sets the visibility of
 * five stat text views: hidden on "9999" and shown otherwise. On "1000" the "bean" object is
 * parsed with fastjson into a city bean whose stats fill those views. A null or empty reply does
 * nothing, and JSON errors are printed and leave the views as already set. A failure is only
 * logged.
 */
package unnamed;

import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.zentevio.apps.home.activity.HomeActivity;
import com.zentevio.apps.home.bean.GbsCityQueryBean;
import com.zentevio.apps.home.bean.GbsCityStatBean;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CityInfoCallback extends RequestCallBack<String> {
	
	final HomeActivity activity;
	
	public CityInfoCallback(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {
		LogUtils.e("begin");
		super.onStart();
	}

	@Override
	public void onFailure(HttpException arg0, String arg1) {
		LogUtils.e("fail");
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		LogUtils.e("success-----" + responseInfo.result);
		JSONObject ob;
		if (responseInfo.result != null && !responseInfo.result.equals("")) {
			try {
				ob = new JSONObject(responseInfo.result);
				// A missing "code" throws JSONException here, which skips everything below.
				String resCode = ob.getString("code");

				if (resCode.equals("9999")) {
					HomeActivity.getFirstStatText(activity).setVisibility(
							View.GONE);
					HomeActivity.getSecondStatText(activity).setVisibility(
							View.GONE);
					HomeActivity.getThirdStatText(activity).setVisibility(
							View.GONE);
					HomeActivity.getFourthStatText(activity).setVisibility(
							View.GONE);
					HomeActivity.getFifthStatText(activity).setVisibility(
							View.GONE);

				} else {
					HomeActivity.getFirstStatText(activity).setVisibility(
							View.VISIBLE);
					HomeActivity.getSecondStatText(activity).setVisibility(
							View.VISIBLE);
					HomeActivity.getThirdStatText(activity).setVisibility(
							View.VISIBLE);
					HomeActivity.getFourthStatText(activity).setVisibility(
							View.VISIBLE);
					HomeActivity.getFifthStatText(activity).setVisibility(
							View.VISIBLE);

				}

				// "bean" is read before the code is checked. A reply without it ends in the catch
				// even when the code is not "1000", after the visibility has already been updated.
				String beans = ob.getString("bean");
				if (resCode.equals("1000")) {
					GbsCityQueryBean cityQueryBean = JSON.parseObject(beans,
							GbsCityQueryBean.class);
					List<GbsCityStatBean> stats = cityQueryBean.getStats();
					Log.v("stats", "" + stats);

					showCityStats(stats);

				}

			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Each stat's type, 1 to 5, picks which of the five text views gets its text. Other types are
	 * ignored, and a later stat of the same type overwrites an earlier one. The text is HTML so
	 * the counts show in red. When the stat has a non-empty beans list, the first bean's count is
	 * appended as the hot count. For example, allNum 12 with a first bean of 3 renders as
	 * 共12个，3个热门.
	 */
	private void showCityStats(List<GbsCityStatBean> stats) {
		String strContent = "";
		Spanned colorText;
		for (GbsCityStatBean stat : stats) {
			// Reset for each stat so a hot count from the previous stat is not carried over.
			strContent = "";
			if (stat.getBeans() != null && !stat.getBeans().isEmpty()) {
				strContent = "，<font color='red'>" + stat.getBeans().get(0).getAllNum()
						+ "</font>个热门";
			}
			switch (stat.getType().intValue()) {
			case 1:
				colorText = Html.fromHtml("共<font color='red'>"
						+ stat.getAllNum() + "</font>个" + strContent);
				HomeActivity.getFirstStatText(activity).setText(colorText);

				break;
			case 2:
				colorText = Html.fromHtml("共<font color='red'>"
						+ stat.getAllNum() + "</font>个" + strContent);
				HomeActivity.getSecondStatText(activity).setText(colorText);

				break;
			case 3:
				colorText = Html.fromHtml("共<font color='red'>"
						+ stat.getAllNum() + "</font>个" + strContent);
				HomeActivity.getThirdStatText(activity).setText(colorText);

				break;
			case 4:
				colorText = Html.fromHtml("共<font color='red'>"
						+ stat.getAllNum() + "</font>个" + strContent);
				HomeActivity.getFourthStatText(activity).setText(colorText);

				break;
			case 5:
				colorText = Html.fromHtml("共<font color='red'>"
						+ stat.getAllNum() + "</font>个" + strContent);

				HomeActivity.getFifthStatText(activity).setText(colorText);

				break;
			}

		}
	}
	
}
