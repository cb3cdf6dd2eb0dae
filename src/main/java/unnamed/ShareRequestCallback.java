/*
 * Handles the product share request. It parses the JSON reply into a ProductShareBean and stores
 * it on the activity, then calls inEnableShareBut. When the reply code is "1000", it builds a
 * ShareContent from the bean's theme, desc, imgUrl and url and passes it to uMengShare with the
 * share_addtravel view. Failures are ignored.
 */
package unnamed;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.zentevio.apps.R;
import com.zentevio.apps.home.activity.SPECNEWWebViewActivity;
import com.zentevio.apps.home.bean.ProductShareBean;
import com.zentevio.apps.member.utils.StringUtil;
import com.zentevio.apps.yizhouyou.entity.ShareContent;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;

public class ShareRequestCallback extends RequestCallBack<String> {
	final SPECNEWWebViewActivity activity;

	public ShareRequestCallback(SPECNEWWebViewActivity specNewWebViewActivity) {
		this.activity = specNewWebViewActivity;
	}

	@Override
	public void onFailure(HttpException error, String msg) {

	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		// The bean is cleared first, so if parseObject throws on a malformed reply, the activity
		// holds null rather than the previous product's bean.
		SPECNEWWebViewActivity.setShareBean(activity, null);

		LogUtils.v("resutl=" + responseInfo.result);
		SPECNEWWebViewActivity.setShareBean(activity, JSON.parseObject(responseInfo.result,
				ProductShareBean.class));
		ShareContent shareContent = new ShareContent();
		activity.inEnableShareBut();

		// Only code "1000" opens the share. Any other code, or a reply that parses to null, stops
		// after inEnableShareBut.
		if (SPECNEWWebViewActivity.getShareBean(activity) != null
				&& "1000".equals(SPECNEWWebViewActivity.getShareBean(activity).code)) {
			View iconShareView = activity
					.findViewById(R.id.share_addtravel);
			// Each field goes through StringUtil.trimAllNull before it is placed in the share
			// content.
			shareContent.title = StringUtil.trimAllNull(SPECNEWWebViewActivity
					.getShareBean(activity).theme);
			shareContent.detail = StringUtil.trimAllNull(SPECNEWWebViewActivity
					.getShareBean(activity).desc);
			shareContent.imageurl = StringUtil.trimAllNull(SPECNEWWebViewActivity
					.getShareBean(activity).imgUrl);
			shareContent.link = StringUtil.trimAllNull(SPECNEWWebViewActivity
					.getShareBean(activity).url);
			activity.uMengShare(iconShareView, shareContent);
		}

	}
}
