/*
 * Advances a WheelView scroll one step per message. It reads the scroller's new Y, scrolls the
 * wheel by the change from the stored offset, and resends the same message until the scroller
 * finishes. Message code 0 then ends with finishScrolling, and any other code with
 * onScrollSettled.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.zentevio.apps.unitest.WheelView;

public class WheelScrollHandler extends Handler {
	final WheelView view;
	
	public WheelScrollHandler(WheelView theView) {
		view = theView;
	}
	
	@Override
    public void handleMessage(Message msg) {
        WheelView.getScroller(view).computeScrollOffset();
        int currY = WheelView.getScroller(view).getCurrY();
        // delta is old offset minus new Y, e.g. a stored 130 and a currY of 120 give scrollBy(10).
        int delta = WheelView.getScrollOffset(view) - currY;
        WheelView.setScrollOffset(view, currY);
        if (delta != 0) {
            WheelView.scrollBy(view, delta);
        }

        // scrolling is not finished when it comes to final Y
        // so, finish it manually
        if (Math.abs(currY - WheelView.getScroller(view).getFinalY()) < 1) {
        	currY = WheelView.getScroller(view).getFinalY();
        	WheelView.getScroller(view).forceFinished(true);
        }
        if (!WheelView.getScroller(view).isFinished()) {
        	// Resending the same what keeps the end action chosen by whoever sent the first
        	// message.
        	WheelView.getHandler(view).sendEmptyMessage(msg.what);
        } else if (msg.what == 0) {
            WheelView.finishScrolling(view);
        } else {
        	view.onScrollSettled();
        }
    }
}
