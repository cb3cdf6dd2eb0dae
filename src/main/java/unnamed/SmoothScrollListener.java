/*
 * One-method callback that runs once a smooth scroll has ended.
 */
package unnamed;

/**
 * PullToRefreshBase 平滑滚动结束的回调
 */
public interface SmoothScrollListener {
    void onSmoothScrollFinished();
}
