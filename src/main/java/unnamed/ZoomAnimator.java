package unnamed;

import com.zentevio.apps.member.utils.ImageViewTouchBase;

/**
 * 缩放动画.
 */
public class ZoomAnimator implements Runnable {

    /**
     * 图片浏览器
     */
    final ImageViewTouchBase imageView;
    /**
     * 缩放持续时间
     */
    private final float duration;
    /**
     * 动画开始时间
     */
    private final long startTime;
    /**
     * 开始时候的缩放比率
     */
    private final float startScale;
    /**
     * 缩放比率变量
     */
    private final float scaleDelta;

    /**
     * Pivot of the zoom, passed unchanged to every zoomTo call.
     */
    private final float centerX;
    private final float centerY;

    /**
     * 创建一个缩放动画.
     *
     * @param imageView  图片浏览器
     * @param duration   缩放持续时间
     * @param startTime  动画开始时间
     * @param startScale 开始缩放比率
     * @param scaleDelta 缩放变量
     * @param cX         缩放中心点x轴
     * @param cY         缩放中心点y轴
     */
    public ZoomAnimator(ImageViewTouchBase imageView, float duration,
                        long startTime, float startScale, float scaleDelta, float cX,
                        float cY) {
        this.imageView = imageView;
        this.duration = duration;
        this.startTime = startTime;
        this.startScale = startScale;
        this.scaleDelta = scaleDelta;
        this.centerX = cX;
        this.centerY = cY;
    }

    /**
     * 执行动画动作.
     */
    @Override
    public void run() {
        // 当前调用时间
        long now = System.currentTimeMillis();
        // 已经过的时间
        float currentMs = Math.min(this.duration, now - this.startTime);
        // 实时缩放比率
        float target = this.startScale + this.scaleDelta * currentMs;

        // Elapsed time is capped at duration, and scaleDelta is a per-millisecond rate. So the
        // last frame lands exactly on startScale + scaleDelta * duration, e.g. 1 + 0.002 * 500 =
        // 2.
        this.imageView.zoomTo(target, this.centerX, this.centerY);
        // 动画没有结束的话.马上继续刷新一次
        if (currentMs < this.duration) {
            // Reposting itself on the view's handler repeats the frame until the elapsed time
            // reaches duration. A zero duration draws startScale once and stops.
            this.imageView.handler.post(this);
        }
    }
}
