/*
 * Handler that, on message 1, starts a one-second scroller run from x 0 by 255, flags a pending
 * reset, clears released and redraws the view. Other messages go to the base handler.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.zentevio.apps.yizhouyou.city.LetterListView;

public class LetterListHandler extends Handler
{
    final LetterListView view;

    public LetterListHandler(LetterListView letterListView)
    {
        super();
        view = letterListView;
    }

    public void handleMessage( Message msg ) {
        if (msg.what == 1) {
            view.scroller.startScroll(0, 0, 255, 0, 1000);
            view.resetPending = true;
            view.released = false;
            view.invalidate();
        }
        else {
            super.handleMessage(msg);
        }
    }
}
