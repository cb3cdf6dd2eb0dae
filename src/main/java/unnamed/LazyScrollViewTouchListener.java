/*
 * Touch listener that turns press, move and release on the lazy scroll view into handler messages
 * 2, 3 and 1. A message is sent only when both the content view and the scroll listener are set.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.zentevio.apps.widget.LazyScrollView;

public class LazyScrollViewTouchListener implements View.OnTouchListener
{
    final LazyScrollView scrollView;

    public LazyScrollViewTouchListener(LazyScrollView lazyScrollView)
    {
        scrollView = lazyScrollView;
    }

    public boolean onTouch(View v, MotionEvent ev) {
        switch (ev.getAction())
        {
            case MotionEvent.ACTION_DOWN:
                // Without content there is nothing to measure, and without a listener nothing to
                // notify, so no message is sent.
                if (com.zentevio.apps.widget.LazyScrollView.getContentView(scrollView) != null && com.zentevio.apps.widget.LazyScrollView.getOnScrollListener(scrollView) != null)
                {
                    //开始滚动
                    com.zentevio.apps.widget.LazyScrollView.getScrollHandler(scrollView).sendMessageDelayed(com.zentevio.apps.widget.LazyScrollView.getScrollHandler(scrollView).obtainMessage(2), 0);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (com.zentevio.apps.widget.LazyScrollView.getContentView(scrollView) != null && com.zentevio.apps.widget.LazyScrollView.getOnScrollListener(scrollView) != null)
                {
                    com.zentevio.apps.widget.LazyScrollView.getScrollHandler(scrollView).sendMessageDelayed(com.zentevio.apps.widget.LazyScrollView.getScrollHandler(scrollView).obtainMessage(3), 0);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (com.zentevio.apps.widget.LazyScrollView.getContentView(scrollView) != null && com.zentevio.apps.widget.LazyScrollView.getOnScrollListener(scrollView) != null)
                {
                    // The 450 ms delay lets the view keep moving after release before the edges
                    // and scroll stop are checked.
                    com.zentevio.apps.widget.LazyScrollView.getScrollHandler(scrollView).sendMessageDelayed(com.zentevio.apps.widget.LazyScrollView.getScrollHandler(scrollView).obtainMessage(1), 450);
                }
                break;
        }
        // Returning false leaves the event unconsumed, so the scroll view still handles it and
        // actually scrolls.
        return false;
    }
}
