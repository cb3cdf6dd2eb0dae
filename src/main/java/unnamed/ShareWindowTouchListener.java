/*
 * Dismisses the share window when a touch lifts above the share panel's top edge.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.zentevio.apps.R;
import com.zentevio.apps.yizhouyou.common.ShareWindow;

public class ShareWindowTouchListener implements View.OnTouchListener
{
    final ShareWindow window;

    public ShareWindowTouchListener(ShareWindow shareWindow)
    {
        this.window = shareWindow;
    }

    public boolean onTouch( View v, MotionEvent event )
    {
        int top = com.zentevio.apps.yizhouyou.common.ShareWindow.getMenuView(window).findViewById(R.id.share_lay).getTop();
        int bottom = (int) event.getY();
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // With a panel top of 600 px, lifting at y 300 dismisses the window, while lifting at
            // y 700 leaves it open.
            if (bottom < top) {
                window.dismiss();
            }
        }
        // Every event reaching this listener is consumed, whether or not it dismisses the window.
        return true;
    }
}
