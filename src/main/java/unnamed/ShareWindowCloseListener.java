/*
 * Click listener that dismisses its share window whenever the view it is attached to is clicked.
 */
package unnamed;

import android.view.View;

import com.zentevio.apps.yizhouyou.common.ShareWindow;

public class ShareWindowCloseListener implements View.OnClickListener
{
    final ShareWindow window;

    public ShareWindowCloseListener(ShareWindow shareWindow)
    {
        this.window = shareWindow;
    }

    public void onClick(View v) {
        window.dismiss();
    }
}
