/*
 * List view inside PullToRefreshListView that passes each overscroll to OverscrollHelper, so the
 * parent pull-to-refresh view can react to it. View.overScrollBy exists from API 9, hence the
 * target.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;

import com.zentevio.apps.yizhouyou.refreshlist.OverscrollHelper;
import com.zentevio.apps.yizhouyou.refreshlist.PullToRefreshListView;
import com.zentevio.apps.yizhouyou.refreshlist.PullToRefreshListView.InternalListView;

@TargetApi(9)
public final class OverscrollInternalListView extends PullToRefreshListView.InternalListView {
    final PullToRefreshListView parentView;

    public OverscrollInternalListView(PullToRefreshListView pullToRefreshListView, Context context, AttributeSet attrs) {
        super(pullToRefreshListView, context, attrs);
        this.parentView = pullToRefreshListView;
    }

    protected boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
        // The list's own overscroll handling runs first and its result is returned unchanged. The
        // helper takes deltaX, scrollX, deltaY, scrollY, in a different order from overScrollBy.
        boolean returnValue = super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent);
        OverscrollHelper.overScrollBy(this.parentView, deltaX, scrollX, deltaY, scrollY, isTouchEvent);
        return returnValue;
    }
}
