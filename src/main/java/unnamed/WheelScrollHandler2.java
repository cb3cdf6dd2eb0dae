/*
 * Handler that advances a WheelView's scroller one step per message, scrolls the wheel by the
 * change since the last y, and re-sends itself until the scroller finishes.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.brilavia.view.wheel.WheelView;

/**
 * Handler for scrolling animation
 */
public class WheelScrollHandler2 extends Handler {

    final WheelView wheelView;

    public WheelScrollHandler2(WheelView wheelView) {
        this.wheelView = wheelView;
    }

    @Override
    public void handleMessage(Message msg) {
        WheelView.getScroller(wheelView).computeScrollOffset();
        int currY = WheelView.getScroller(wheelView).getCurrY();
        // The delta is last y minus current y: last 100 and current 80 give 20.
        int delta = WheelView.getLastScrollY(wheelView) - currY;
        WheelView.setScrollOffset(wheelView, currY);
        if (delta != 0) {
            WheelView.scrollBy(wheelView, delta);
        }

        // scrolling is not finished when it comes to final
        // Y position
        // so, finish it manually
        if (Math.abs(currY - WheelView.getScroller(wheelView).getFinalY()) < 1) {
            currY = WheelView.getScroller(wheelView).getFinalY();
            WheelView.getScroller(wheelView).forceFinished(true);
        }
        // The same code is re-sent each step, so at the end code 0 calls onScrollFinished and any
        // other code calls notifyScrollEnd.
        if (!WheelView.getScroller(wheelView).isFinished()) {
            WheelView.getAnimationHandler(wheelView).sendEmptyMessage(msg.what);
        } else if (msg.what == 0) {
            WheelView.onScrollFinished(wheelView);
        } else {
            wheelView.notifyScrollEnd();
        }
    }

};
