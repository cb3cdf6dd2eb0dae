/*
 * WebView used inside PullToRefreshWebView that forwards each overscroll, with its scrollable
 * range, to OverscrollHelper so the parent can respond when the content is pulled past its edges.
 * overScrollBy needs API 9, hence the target.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.util.FloatMath;
import android.webkit.WebView;

import com.zentevio.apps.yizhouyou.refreshlist.OverscrollHelper;
import com.zentevio.apps.yizhouyou.refreshlist.PullToRefreshWebView;

@TargetApi(9)
public final class OverscrollWebView extends WebView {
    static final float OVERSCROLL_FRICTION = 1.5f;
    static final int OVERSCROLL_MODE = 2;
    final PullToRefreshWebView parentView;

    public OverscrollWebView(PullToRefreshWebView pullToRefreshWebView, Context context, AttributeSet attrs) {
        super(context, attrs);
        this.parentView = pullToRefreshWebView;
    }

    protected boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
        boolean returnValue = super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent);
        // The WebView's own result is returned unchanged. The helper takes x delta, x scroll, y
        // delta and y scroll, then the range, mode and friction constants.
        OverscrollHelper.overScrollBy(this.parentView, deltaX, scrollX, deltaY, scrollY, getScrollRange(), OVERSCROLL_MODE, OVERSCROLL_FRICTION, isTouchEvent);
        return returnValue;
    }

    // Scaled content height minus the visible height, never below zero.
    private int getScrollRange() {
        // Height and scale come from the parent's webView field. Content 1000 at scale 1.5 gives
        // 1500; an 800-pixel view with no padding leaves 700. Content 400 at scale 1 gives -400,
        // clamped to 0.
        return (int) Math.max(0.0f, FloatMath.floor(((float) this.parentView.webView.getContentHeight()) * this.parentView.webView.getScale()) - ((float) ((getHeight() - getPaddingBottom()) - getPaddingTop())));
    }
}
