/*
 * Animates a PullToRefreshBase's header scroll from one y to another over a set time. Each run
 * computes the position from elapsed time and the base's interpolator, applies it, and reposts
 * itself for the next animation frame. This repeats until the target is reached or stop is called,
 * and then the listener is told.
 */
package unnamed;

import android.view.animation.Interpolator;

import com.zentevio.apps.yizhouyou.refreshlist.PullToRefreshBase;
import com.zentevio.apps.yizhouyou.refreshlist.internal.ViewCompat;

public final class SmoothScrollRunnable implements Runnable {
    final PullToRefreshBase refreshBase;
    private boolean continueRunning;
    private long startTime;
    private int currentY;
    private final int scrollFromY;
    private final int scrollToY;
    private final Interpolator interpolator;
    private final long duration;
    private SmoothScrollListener listener;

    public SmoothScrollRunnable(PullToRefreshBase pullToRefreshBase, int fromY, int toY, long duration, SmoothScrollListener listener) {
        this.refreshBase = pullToRefreshBase;
        this.continueRunning = true;
        this.startTime = -1;
        this.currentY = -1;
        this.scrollFromY = fromY;
        this.scrollToY = toY;
        this.interpolator = PullToRefreshBase.getScrollInterpolator(pullToRefreshBase);
        this.duration = duration;
        this.listener = listener;
    }

    public void run() {
        // The first run only records the start time; currentY is still -1, so it reposts unless
        // the target itself is -1.
        if (this.startTime == -1) {
            this.startTime = System.currentTimeMillis();
        } else {
            // Elapsed time is expressed as thousandths of the duration, clamped to 0..1000; the
            // duration must be positive or the division throws. Example: from 100 to 0 over 200
            // ms, 100 ms elapsed gives 500, and an interpolation of 0.5 gives y = 100 - round(100
            // * 0.5) = 50.
            long normalizedDuration = Math.max(Math.min((1000 * (System.currentTimeMillis() - this.startTime)) / this.duration, 1000), 0);
            this.currentY = this.scrollFromY - Math.round(((float) (this.scrollFromY - this.scrollToY)) * this.interpolator.getInterpolation(((float) normalizedDuration) / 1000.0f));
            this.refreshBase.setHeaderScroll(this.currentY);
        }
        if (this.continueRunning && this.scrollToY != this.currentY) {
            ViewCompat.postOnAnimation(this.refreshBase, this);
        } else if (this.listener != null) {
            this.listener.onSmoothScrollFinished();
        }
    }

    /**
     * removeCallbacks cancels the pending frame, so after stop the listener is not called unless a
     * run is already in progress.
     */
    public void stop() {
        this.continueRunning = false;
        this.refreshBase.removeCallbacks(this);
    }
}
