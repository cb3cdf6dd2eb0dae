/*
 * Reacts to the result of a third-party authorization for the platform given to the constructor.
 * An error, a cancel, or a completed result without a uid each show a short toast. A completed
 * result with a non-empty uid shows a toast that binding is starting, then asks UmengLoginAndShare
 * to fetch the user's platform info, passing the handler along. onStart does nothing.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.Toast;

import com.zentevio.apps.yizhouyou.common.UmengLoginAndShare;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.listener.SocializeListeners.UMAuthListener;
import com.umeng.socialize.exception.SocializeException;

/**
 * 授权回调接口 
 *
 */
public class OauthVerifyListener implements UMAuthListener {
    
    private final Context context;
    private final SHARE_MEDIA media;
    private final Handler  handler;

    public OauthVerifyListener(Context context,SHARE_MEDIA media,Handler  handler) {
        super();
        this.context = context;
        this.media = media;
        this.handler = handler;
    }

    @Override
    public void onError(SocializeException error, SHARE_MEDIA platform) {
        Toast.makeText(context, "授权错误", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onComplete(Bundle bundle, SHARE_MEDIA platform) {
        // A null bundle, or a missing or empty uid, counts as failure even though the callback
        // reports completion.
        if (bundle != null && !TextUtils.isEmpty(bundle.getString("uid"))) {
            Toast.makeText(context, "授权成功. 开始绑定...", Toast.LENGTH_SHORT).show();
            // Uses the media passed to the constructor, not this callback's platform argument.
            UmengLoginAndShare.fetchPlatformInfo(media, context, handler);
        } else {
            Toast.makeText(context, "授权失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {
        Toast.makeText(context, "授权取消", Toast.LENGTH_SHORT).show();
    }
    
    @Override
    public void onStart(SHARE_MEDIA platform) {
        
    }
}
