/*
 * Gesture listener for a WheelView that stops a running scroll on touch-down, moves the wheel by
 * the drag distance, and starts a fling on the wheel's scroller.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.brilavia.view.wheel.WheelView;

/**
 * Gesture listener that handles scroll gestures and starts fling
 */
public class WheelGestureListener2 extends
        GestureDetector.SimpleOnGestureListener {

    final WheelView wheelView;

    public WheelGestureListener2(WheelView wheelView) {
        this.wheelView = wheelView;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // Returns true only while scrolling, after stopping the scroller and clearing pending
        // messages; otherwise the touch is not consumed.
        if (WheelView.isScrolling(wheelView)) {
            WheelView.getScroller(wheelView).forceFinished(true);
            WheelView.clearMessages(wheelView);
            return true;
        }
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
            float distanceY) {
        WheelView.prepareScroll(wheelView);
        // The detector reports distanceY as previous minus current position, so it is negated:
        // dragging down 5 px gives -5, which scrolls by +5.
        WheelView.scrollBy(wheelView, (int) -distanceY);
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
            float velocityY) {
        WheelView.setScrollOffset(wheelView, WheelView.getCurrentItem(wheelView) * WheelView.getItemHeight(wheelView)
                + WheelView.getScrollOffset(wheelView));
        // A cyclic wheel gets the whole int range around zero as bounds; otherwise the range is 0
        // to items times item height, e.g. 10 items of 40 px allow 0 to 400.
        int maxY = wheelView.cyclic ? Integer.MAX_VALUE : WheelView.getAdapter(wheelView).getItemsCount()
                * WheelView.getItemHeight(wheelView);
        int minY = wheelView.cyclic ? -maxY : 0;
        // The fling starts at the last scroll y with half the velocity, negated like the drag
        // distance.
        WheelView.getScroller(wheelView).fling(0, WheelView.getLastScrollY(wheelView), 0, (int) -velocityY / 2, 0, 0,
                minY, maxY);
        WheelView.setStartOffset(wheelView, 0);
        return true;
    }
}
