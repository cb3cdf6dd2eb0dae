/*
 * Takes user info fetched from a third-party platform. When the status is 200 and the map is
 * non-null, it sends a POST binding request with a progress dialog. The request carries the uid,
 * screen name, platform label and profile image url, and the reply goes to the shared response
 * handler from UmengLoginAndShare. Any other outcome is only logged with its status.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.zentevio.apps.yizhouyou.common.UmengLoginAndShare;
import com.zentevio.apps.yizhouyou.request.RequestInfo;
import com.zentevio.apps.yizhouyou.request.RequestManager;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.listener.SocializeListeners.UMDataListener;

import java.util.Map;

public class PlatformInfoListener implements UMDataListener {

    private final SHARE_MEDIA media;
    private final Context context;
    
    public PlatformInfoListener(SHARE_MEDIA media, Context context) {
        super();
        this.media = media;
        this.context = context;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onComplete(int status, Map<String, Object> info) {
        
        if (status == 200 && info != null) {
            
            RequestInfo requestInfo = new RequestInfo();
            requestInfo.url = "http://api.example/app/account/thirdBinding.json";
            requestInfo.showDialog = true;
            requestInfo.method = "POST";
            // uid, screen_name and profile_image_url must all be present; a missing key returns
            // null, and toString() then throws NullPointerException. Every platform other than
            // SINA is labeled qq.
            requestInfo.createThirdBindingJsonBody(info.get("uid").toString(),
                    info.get("screen_name").toString(),
                    // 定义登录的第三方平台的标识
                    (media == SHARE_MEDIA.SINA) ? "sina" : "qq",
                    info.get("profile_image_url").toString());
            RequestManager.newInstance().requestData(context, requestInfo, UmengLoginAndShare.getShareResponse());
        } else {
            Log.d("TestData", "发生错误：" + status);
        }
    }
}
