/*
 * Shares the order to the platform matching the tapped share menu item. The held ShareContent is
 * passed to the order info activity's partnerShare. Ids other than the five known items do
 * nothing.
 */
package unnamed;

import android.view.View;

import com.zentevio.apps.R;
import com.zentevio.apps.yizhouyou.entity.ShareContent;
import com.umeng.socialize.bean.SHARE_MEDIA;

class ShareMenuClickListener implements View.OnClickListener {
	
	final ShareClickListener3 parentListener;

	private final ShareContent shareContent;
	
	ShareMenuClickListener(ShareClickListener3 parentListener, ShareContent shareContent) {
		this.parentListener = parentListener;
		this.shareContent = shareContent;
	}

	@Override
	public void onClick(View v) {
		// Each case maps one menu view id to one SHARE_MEDIA value, e.g. the weixin_firends item
		// shares to WEIXIN_CIRCLE and the QQ_blog item to TENCENT.
		switch (v.getId()) {
		case R.id.weixin:
			parentListener.orderInfo.partnerShare(SHARE_MEDIA.WEIXIN, shareContent);
			break;
		case R.id.weixin_firends:
			parentListener.orderInfo.partnerShare(SHARE_MEDIA.WEIXIN_CIRCLE, shareContent);
			break;
		case R.id.sina:
			parentListener.orderInfo.partnerShare(SHARE_MEDIA.SINA, shareContent);
			break;
		case R.id.QQ:
			parentListener.orderInfo.partnerShare(SHARE_MEDIA.QQ, shareContent);
			break;
		case R.id.QQ_blog:
			parentListener.orderInfo.partnerShare(SHARE_MEDIA.TENCENT, shareContent);
		default:
			break;
		}
	}
}
