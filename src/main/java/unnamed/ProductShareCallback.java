/*
 * Handles the response to a product share request for SPECWebViewActivity. The body is parsed as
 * JSON into the activity's psb field, and inEnableShareBut is called. When the code is "1000", a
 * ShareContent is filled from psb and passed to uMengShare. A failed request is ignored.
 */
package unnamed;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.zentevio.apps.R;
import com.zentevio.apps.home.activity.SPECWebViewActivity;
import com.zentevio.apps.home.bean.ProductShareBean;
import com.zentevio.apps.member.utils.StringUtil;
import com.zentevio.apps.yizhouyou.entity.ShareContent;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

public class ProductShareCallback extends RequestCallBack<String>
{
	final SPECWebViewActivity activity;

	public ProductShareCallback(SPECWebViewActivity activity)
	{
		super();
		this.activity = activity;
	}

	@Override
	public void onFailure(HttpException error, String msg)
	{
	}

	@Override
	public void onSuccess(ResponseInfo<String> response)
	{
		// psb is replaced on every successful response, so later reads in the activity see this
		// parse result.
		this.activity.psb = null;
		this.activity.psb = JSON.parseObject(response
				.result, ProductShareBean.class);
		ShareContent shareContent = new ShareContent();
		// Called before the code check, so it runs whether or not a share follows.
		activity.inEnableShareBut();
		if (this.activity.psb != null
				&& "1000".equals(this.activity.psb.code))
		{
			// Each field goes through StringUtil.trimAllNull before it is shared.
			shareContent.title = StringUtil
					.trimAllNull(this.activity.psb.theme);
			shareContent.detail = StringUtil
					.trimAllNull(this.activity.psb.desc);
			shareContent.imageurl = StringUtil
					.trimAllNull(this.activity.psb.imgUrl);
			shareContent.link = StringUtil
					.trimAllNull(this.activity.psb.url);
			// The spec_part2 view is passed to uMengShare along with the content.
			View shareView = activity.findViewById(R.id.spec_part2);
			activity.uMengShare(shareView, shareContent);
		}
	}
}
