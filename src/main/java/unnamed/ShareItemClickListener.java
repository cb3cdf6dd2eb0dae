/*
 * Maps the tapped item of the share popup to a share platform and passes it, with the captured
 * content, to the order-info activity's partnerShare.
 */
package unnamed;

import android.view.View;

import com.zentevio.apps.R;
import com.zentevio.apps.yizhouyou.entity.ShareContent;
import com.umeng.socialize.bean.SHARE_MEDIA;

class ShareItemClickListener implements View.OnClickListener {

	final ShareClickListener owner;
    private final ShareContent content;

    ShareItemClickListener(ShareClickListener owner, ShareContent content){
        this.owner = owner;
        this.content = content;
    }

	@Override
	public void onClick(View v) {
		// Each of the five view ids selects one SHARE_MEDIA target, and any other id does nothing.
		// The qq and tengxun ids are separate targets, QQ and TENCENT.
		switch (v.getId()) {
		default:
			return;
		case R.id.sina:
			owner.activity.partnerShare(SHARE_MEDIA.SINA, content);
			return;
		case R.id.qq:
			owner.activity.partnerShare(SHARE_MEDIA.QQ, content);
			return;
		case R.id.tengxun:
			owner.activity.partnerShare(SHARE_MEDIA.TENCENT, content);
			return;
		case R.id.weixin:
			owner.activity.partnerShare(SHARE_MEDIA.WEIXIN, content);
			return;
		case R.id.pengyouquan:
			owner.activity.partnerShare(SHARE_MEDIA.WEIXIN_CIRCLE, content);
		}
	}

}
