/*
 * Receives the result of a social share and tells the activity the share is done. It does this
 * only when the share returns code 200 and the activity's mainFlag is "spec".
 */
package unnamed;

import android.util.Log;

import com.zentevio.apps.home.activity.SPECWebViewActivity;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners.SnsPostListener;

public class ShareListener2 implements SnsPostListener {
	final SPECWebViewActivity activity;
	public ShareListener2(SPECWebViewActivity webViewActivity) {
		this.activity = webViewActivity;
	}

	@Override
	public void onStart() {

	}

	@Override
	public void onComplete(SHARE_MEDIA platform, int eCode,
			SocializeEntity entity) {
		// 网页分享
		Log.e("url", "分享" + activity.mainFlag);
		if (eCode == 200) {
			// The null check stops equals() from running on a null mainFlag. The empty-string test
			// is covered by the final equals("spec").
			if (activity.mainFlag != null && (!activity.mainFlag.equals("")) && activity.mainFlag.equals("spec")) {
				activity.shareComplete();
			}
		}
	}
}
