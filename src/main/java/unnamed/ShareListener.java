/*
 * Reports the result of a social share with a short toast on the given activity. Status 200 counts
 * as success and any other status as failure. onStart does nothing.
 */
package unnamed;

import android.app.Activity;
import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners.SnsPostListener;

public class ShareListener implements SnsPostListener {

    private final Activity activity;
    
    public ShareListener(Activity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onComplete(SHARE_MEDIA platform, int status, SocializeEntity entity) {
        // Only the exact value 200 counts as success; any other code, even another 2xx, shows the
        // failure toast.
        if (status == 200) {
            Toast.makeText(activity, "分享成功", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(activity, "分享失败", Toast.LENGTH_SHORT).show();
        }
    }
}
