/*
 * Handler that dismisses the picture browser's progress dialog whenever a message arrives; the
 * message's code and payload are never read.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.zentevio.apps.yizhouyou.common.PictureBrowserActivity;

public class PictureBrowserHandler extends Handler
{
    final PictureBrowserActivity activity;

    public PictureBrowserHandler(PictureBrowserActivity pictureBrowserActivity)
    {
        super();
        activity = pictureBrowserActivity;
    }

    public void handleMessage( Message message ) {
        super.handleMessage(message);
        // When the dialog is null, the dismiss is skipped.
        if (com.zentevio.apps.yizhouyou.common.PictureBrowserActivity.getProgressDialog(activity) != null)
            com.zentevio.apps.yizhouyou.common.PictureBrowserActivity.getProgressDialog(activity).dismiss();
    }
}
