/*
 * Click handler for the buttons in the share window. It maps the clicked view's id to a share
 * channel and calls the activity's partnerShare with that channel and the content given at
 * construction. Ids not listed fall to default and do nothing.
 */
package unnamed;

import android.view.View;

import com.zentevio.apps.R;
import com.zentevio.apps.yizhouyou.entity.ShareContent;
import com.umeng.socialize.bean.SHARE_MEDIA;

/** 分享窗口，分享渠道按钮监听类. */
class ShareChannelClickListener implements View.OnClickListener {

	/**
	 * Used only to reach the activity that holds partnerShare.
	 */
	final ShareClickListener2 parent;
	private final ShareContent content;

	ShareChannelClickListener(final ShareClickListener2 parent,
			final ShareContent content) {
		super();
		this.parent = parent;
		this.content = content;
	}

	@Override
	public void onClick(final View v) {

		switch (v.getId()) {
		case R.id.share_weixin:
			this.parent.activity.partnerShare(SHARE_MEDIA.WEIXIN, this.content);
			break;

		case R.id.share_weixin_friends:
			this.parent.activity.partnerShare(SHARE_MEDIA.WEIXIN_CIRCLE,
					this.content);
			break;

		case R.id.share_qq:
			this.parent.activity.partnerShare(SHARE_MEDIA.QQ, this.content);
			break;

		case R.id.share_sina:
			this.parent.activity.partnerShare(SHARE_MEDIA.SINA, this.content);
			break;

		case R.id.share_qq_zone:
			// The share_qq_zone button maps to SHARE_MEDIA.TENCENT.
			this.parent.activity.partnerShare(SHARE_MEDIA.TENCENT, this.content);
			break;

		default:
			break;
		}
	}
}
