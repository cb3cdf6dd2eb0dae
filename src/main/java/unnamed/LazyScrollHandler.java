/*
 * Message state machine behind the lazy scroll view's listener callbacks. The touch listener posts
 * code 1 on release, 2 on press and 3 on move. This handler reposts codes 5 and 6 through the
 * view's scroll handler to poll the scroll position. The state lives in the view: the touching
 * flag, the last recorded scroll offset and a listener that may be null.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.zentevio.apps.widget.LazyScrollView;

public class LazyScrollHandler extends Handler {

    final LazyScrollView scrollView;

    public LazyScrollHandler(LazyScrollView lazyScrollView)
    {
        scrollView = lazyScrollView;
    }

    public void handleMessage(Message msg)
    {
        super.handleMessage(msg);
        switch (msg.what)
        {
            // Release: touching is cleared, then at most one edge callback fires, with bottom
            // taking priority over top.
            case 1:
                com.zentevio.apps.widget.LazyScrollView.setTouching(scrollView, false);
                // Bottom means the measured content height fits within the scroll offset plus the
                // view height. For content 2000 px, view 800 px and scrollY 1200, 1200 + 800 =
                // 2000, so the bottom is reached.
                if (com.zentevio.apps.widget.LazyScrollView.getContentView(scrollView).getMeasuredHeight() <= scrollView.getScrollY() + scrollView.getHeight())
                {
                    if (com.zentevio.apps.widget.LazyScrollView.getOnScrollListener(scrollView) != null)
                    {
                        com.zentevio.apps.widget.LazyScrollView.getOnScrollListener(scrollView).onBottom();
                    }
                }
                else if (scrollView.getScrollY() == 0)
                {
                    if (com.zentevio.apps.widget.LazyScrollView.getOnScrollListener(scrollView) != null)
                    {
                        com.zentevio.apps.widget.LazyScrollView.getOnScrollListener(scrollView).onTop();
                    }
                }

                if (com.zentevio.apps.widget.LazyScrollView.getOnScrollListener(scrollView) != null) {
                    com.zentevio.apps.widget.LazyScrollView.getOnScrollListener(scrollView).onScroll();
                    // A change under 8 px since the last recorded offset counts as stopped.
                    // Otherwise the offset is saved and a code 5 poll is posted 20 ms later to
                    // check again.
                    if (Math.abs(com.zentevio.apps.widget.LazyScrollView.getLastScrollY(scrollView) - scrollView.getScrollY()) < 8) {
                        if (com.zentevio.apps.widget.LazyScrollView.getOnScrollListener(scrollView) != null) {
                            com.zentevio.apps.widget.LazyScrollView.getOnScrollListener(scrollView).onScrollStop();
                        }
                    } else {
                        com.zentevio.apps.widget.LazyScrollView.setLastScrollY(scrollView, scrollView.getScrollY());
                        com.zentevio.apps.widget.LazyScrollView.getScrollHandler(scrollView).sendMessageDelayed(
                                com.zentevio.apps.widget.LazyScrollView.getScrollHandler(scrollView).obtainMessage(5), 20);
                    }
                }
                break;
            // Press: marks touching, reports the press and, only when a listener exists, starts
            // code 6 polling every 5 ms, so reaching the top during a drag is noticed.
            case 2:
                com.zentevio.apps.widget.LazyScrollView.setTouching(scrollView, true);
                if (com.zentevio.apps.widget.LazyScrollView.getOnScrollListener(scrollView) != null) {
                    com.zentevio.apps.widget.LazyScrollView.getOnScrollListener(scrollView).onActionDown();
                    com.zentevio.apps.widget.LazyScrollView.getScrollHandler(scrollView).sendMessageDelayed(
                            com.zentevio.apps.widget.LazyScrollView.getScrollHandler(scrollView).obtainMessage(6), 5);
                }
                break;
            case 3:
                // Recording the offset on every move gives the release and poll checks a recent
                // baseline to compare against.
                com.zentevio.apps.widget.LazyScrollView.setTouching(scrollView, true);
                com.zentevio.apps.widget.LazyScrollView.setLastScrollY(scrollView, scrollView.getScrollY());
                if (com.zentevio.apps.widget.LazyScrollView.getOnScrollListener(scrollView) != null)
                {
                    com.zentevio.apps.widget.LazyScrollView.getOnScrollListener(scrollView).onActionMove();
                }

                break;
            case 5:
                // Each poll compares the offset with the one saved 20 ms earlier. If a new touch
                // is active when movement drops under 8 px, polling ends without onScrollStop.
                if (Math.abs(com.zentevio.apps.widget.LazyScrollView.getLastScrollY(scrollView) - scrollView.getScrollY()) < 8) {
                    if (!com.zentevio.apps.widget.LazyScrollView.isTouching(scrollView) && com.zentevio.apps.widget.LazyScrollView.getOnScrollListener(scrollView) != null) {
                        com.zentevio.apps.widget.LazyScrollView.getOnScrollListener(scrollView).onScrollStop();
                    }
                } else {
                    com.zentevio.apps.widget.LazyScrollView.setLastScrollY(scrollView, scrollView.getScrollY());
                    com.zentevio.apps.widget.LazyScrollView.getScrollHandler(scrollView).sendMessageDelayed(
                            com.zentevio.apps.widget.LazyScrollView.getScrollHandler(scrollView).obtainMessage(5), 20);
                }
                break;
            case 6:
                // Polling ends when touching is cleared or the top is reached. At scrollY 0, onTop
                // fires and no further code 6 is posted.
                if (com.zentevio.apps.widget.LazyScrollView.isTouching(scrollView))
                {
                    if (scrollView.getScrollY() == 0)
                    {
                        if (com.zentevio.apps.widget.LazyScrollView.getOnScrollListener(scrollView) != null)
                        {
                            com.zentevio.apps.widget.LazyScrollView.getOnScrollListener(scrollView).onTop();
                        }
                    }
                    else
                    {
                        com.zentevio.apps.widget.LazyScrollView.getScrollHandler(scrollView).sendMessageDelayed(
                                com.zentevio.apps.widget.LazyScrollView.getScrollHandler(scrollView).obtainMessage(6), 5);
                    }
                }
                break;
            default:
                break;
        }
    }

}
