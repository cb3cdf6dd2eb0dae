package unnamed;

import android.graphics.Point;
import android.view.animation.Animation;

import java.util.LinkedList;

public class MapAnimationListener
  implements Animation.AnimationListener
{
  final com.amap.api.a.av mapView;
  private LinkedList<Animation> animations;
  private boolean animating;
  private ZoomAnimator animator;

  public MapAnimationListener(com.amap.api.a.av paramAv)
  {
    this.mapView = paramAv;
    this.animations = new LinkedList<Animation>();
    this.animating = false;
    this.animator = null;
  }

  public void clearAnimations()
  {
    this.animations.clear();
  }

  /**
   * paramInt3 is the target zoom level and paramInt1, paramInt2 are the screen x and y.
   * paramBoolean1 picks the anchored path and paramBoolean2 becomes aroundPoint. The callees take
   * the level first, e.g. animate(100, 200, 15, true, true) calls startSmoothMoveAt(15, 100, 200,
   * true).
   */
  public void animate(int paramInt1, int paramInt2, int paramInt3, boolean paramBoolean1, boolean paramBoolean2)
  {
    if (paramBoolean1)
    {
      startSmoothMoveAt(paramInt3, paramInt1, paramInt2, paramBoolean2);
      return;
    }
    startSmoothMove(paramInt3, paramInt1, paramInt2, paramBoolean2);
  }

  private void startSmoothMove(int paramInt1, int paramInt2, int paramInt3, boolean paramBoolean)
  {
    // The animator is built once, on first use, from the same object that onAnimationEnd later
    // starts queued animations on, and is passed this listener.
    if (this.animator == null)
      this.animator = new ZoomAnimator(com.amap.api.a.av.a(this.mapView).b.g(), this);
    this.animator.aroundPoint = paramBoolean;
    this.animator.zoomLevel = paramInt1;
    // The second startZoom argument is false here and true in startSmoothMoveAt; x and y are
    // passed in both cases.
    this.animator.startZoom(paramInt1, false, paramInt2, paramInt3);
    this.animating = true;
  }

  private void startSmoothMoveAt(int paramInt1, int paramInt2, int paramInt3, boolean paramBoolean)
  {
    if (this.animator == null)
      this.animator = new ZoomAnimator(com.amap.api.a.av.a(this.mapView).b.g(), this);
    this.animator.zoomLevel = paramInt1;
    this.animator.aroundPoint = paramBoolean;
    // Only when anchoring is requested is the position converted and stored before the zoom
    // starts; otherwise the zoom starts with no stored anchor.
    if (this.animator.aroundPoint)
    {
      // anchor the animation at the geo point under the given screen position
      Point localPoint = new Point(paramInt2, paramInt3);
      com.amap.api.a.ac localac = com.amap.api.a.av.a(this.mapView).b.g().s().a(paramInt2, paramInt3);
      com.amap.api.a.av.a(this.mapView).h.j = com.amap.api.a.av.a(this.mapView).h.a(localac);
      com.amap.api.a.av.a(this.mapView).h.a(localPoint);
    }
    this.animator.startZoom(paramInt1, true, paramInt2, paramInt3);
    this.animating = true;
  }

  public void onAnimationStart(Animation paramAnimation)
  {
  }

  public void onAnimationEnd(Animation paramAnimation)
  {
    com.amap.api.a.b localb = com.amap.api.a.av.a(this.mapView).b.g();
    // With nothing queued the run is over: animating goes false and the final call on the view's d
    // member runs once.
    if (this.animations.size() == 0)
    {
      this.animating = false;
      com.amap.api.a.av.a(this.mapView).d.a();
      return;
    }
    // Otherwise the oldest queued animation is removed and started, so queued animations play one
    // after another in insertion order.
    localb.startAnimation((Animation)this.animations.remove());
  }

  public void onAnimationRepeat(Animation paramAnimation)
  {
  }
}
