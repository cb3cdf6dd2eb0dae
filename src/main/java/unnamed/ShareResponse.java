/*
 * Forwards a share-login result to the shared callback handler. Success sends message 0 carrying
 * the user; a non-zero return code sends the empty message -1.
 */
package unnamed;

import android.os.Message;

import com.zentevio.apps.yizhouyou.common.UmengLoginAndShare;
import com.zentevio.apps.yizhouyou.entity.User;
import com.zentevio.apps.yizhouyou.request.IResponse;
import com.zentevio.apps.yizhouyou.request.ResponseInfo;

public class ShareResponse implements IResponse
{

    public void handleMessage( ResponseInfo responseInfo )
    {
        int retCode = responseInfo.getRetCode();
        if (retCode == 0) {
            User user = responseInfo.getUser();
            // A return code of 0 with no user sends nothing, so the callback handler receives no
            // message in that case.
            if (user != null) {
                Message msgCallBack = new Message();
                msgCallBack.what = 0;
                msgCallBack.obj = user;
                UmengLoginAndShare.getCallbackHandler().sendMessage(msgCallBack);
            }
        }
        else {
            UmengLoginAndShare.getCallbackHandler().sendEmptyMessage(-1);
        }

    }

    public void handleException()
    {

    }
}
