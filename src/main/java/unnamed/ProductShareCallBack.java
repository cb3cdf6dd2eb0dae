/*
 * Handles the product share-info request for WebViewPage. The JSON body is parsed into page.psb,
 * and only a result with code "1000" becomes share content for the share button. Transport
 * failures change nothing.
 */
package unnamed;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.zentevio.apps.R;
import com.zentevio.apps.home.activity.WebViewPage;
import com.zentevio.apps.home.bean.ProductShareBean;
import com.zentevio.apps.member.utils.StringUtil;
import com.zentevio.apps.yizhouyou.entity.ShareContent;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

public class ProductShareCallBack extends RequestCallBack<String> {
	final WebViewPage page;

	public ProductShareCallBack(WebViewPage page) {
		this.page = page;
	}

	@Override
	public void onFailure(HttpException error, String msg) {

	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		page.psb = null;
		page.psb = JSON.parseObject(responseInfo.result, ProductShareBean.class);
		ShareContent shareContent = new ShareContent();
		View mBtnShare = page.findViewById(R.id.wap_web_share_button);
		// inEnableShareBut runs on every response, before the code check. Share content is passed
		// to uMengShare only for a valid result, with each field first passed through
		// StringUtil.trimAllNull.
		page.inEnableShareBut();
		if(page.psb != null && "1000".equals(page.psb.code)){
			shareContent.title = StringUtil.trimAllNull(page.psb.theme);
			shareContent.detail = StringUtil.trimAllNull(page.psb.desc);
			shareContent.imageurl = StringUtil.trimAllNull(page.psb.imgUrl);
			shareContent.link = StringUtil.trimAllNull(page.psb.url);
			page.uMengShare(mBtnShare, shareContent);
		}
	}
		
}
