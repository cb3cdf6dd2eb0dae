/*
 * Turns touch gestures into WheelView scrolling. A down event during a scroll stops it. A drag
 * moves the wheel by the finger's movement. A fling starts the wheel's scroller from the current
 * item's position, the same scroller that WheelScrollHandler reads.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.zentevio.apps.unitest.WheelView;

/**
 * 监听滚动手势事件
 */
public class WheelGestureListener extends GestureDetector.SimpleOnGestureListener {
    final WheelView view;
    public WheelGestureListener(WheelView theView) {
    	view = theView;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // Returns true only when it stopped a running scroll.
        if (WheelView.isScrolling(view)) {
            WheelView.getScroller(view).forceFinished(true);
            WheelView.notifyScrollStopped(view);
            return true;
        }
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        WheelView.notifyScrollStarted(view);
        // distanceY is previous minus current position, so it is negated: a finger moving down 12
        // px gives -12 and scrollBy(12).
        WheelView.scrollBy(view, (int) -distanceY);
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // Flings start from an absolute offset, e.g. index 3, item height 40 and item offset 10
        // give 130.
        WheelView.setScrollOffset(view, WheelView.getCurrentIndex(view) * WheelView.getItemHeight(view) + WheelView.getItemOffset(view));
        // Cyclic wheels get limits from -MAX_VALUE to MAX_VALUE; others get 0 to item count times
        // item height.
        int maxY = view.isCyclic ? Integer.MAX_VALUE : WheelView.getAdapter(view).getItemsCount() * WheelView.getItemHeight(view);
        int minY = view.isCyclic ? -maxY : 0;
        // The cast applies to -velocityY before the division, so a velocityY of 1001.7 gives
        // -1001, then -500.
        WheelView.getScroller(view).fling(0, WheelView.getScrollOffset(view), 0, (int) -velocityY / 2, 0, 0, minY, maxY);
        WheelView.setScrollState(view, 0);
        return true;
    }
}
