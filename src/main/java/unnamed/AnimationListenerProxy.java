/*
 * Relays animator events to the host helper's optional listener and applies each frame's property
 * values. On end it drops the animator from host.animators and clears the listener once the map is
 * empty. Each update looks up the animator's AnimatedPropertySet in that map and writes start plus
 * delta times fraction for every PropertyDelta.
 */
package unnamed;

import android.view.View;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.Animator.AnimatorListener;
import com.nineoldandroids.animation.ValueAnimator;
import com.nineoldandroids.animation.ValueAnimator.AnimatorUpdateListener;

import java.util.ArrayList;

class AnimationListenerProxy implements AnimatorListener, AnimatorUpdateListener {
    final ViewPropertyAnimatorHelper host;

    AnimationListenerProxy(ViewPropertyAnimatorHelper helper) {
        this.host = helper;
    }

    public void onAnimationStart(Animator animator) {
        if(host.animatorListener != null) {
            host.animatorListener.onAnimationStart(animator);
        }

    }

    public void onAnimationCancel(Animator animator) {
        if(host.animatorListener != null) {
            host.animatorListener.onAnimationCancel(animator);
        }

    }

    public void onAnimationRepeat(Animator animator) {
        if(host.animatorListener != null) {
            host.animatorListener.onAnimationRepeat(animator);
        }

    }

    public void onAnimationEnd(Animator animator) {
        if(host.animatorListener != null) {
            host.animatorListener.onAnimationEnd(animator);
        }

        // The listener is forwarded the end event before removal, so it still sees the animator
        // registered.
        host.animators.remove(animator);
        if(host.animators.isEmpty()) {
            host.animatorListener = null;
        }

    }

    public void onAnimationUpdate(ValueAnimator animator) {
        float fraction = animator.getAnimatedFraction();
        // This lookup assumes the animator is still in host.animators; updates arrive only between
        // start and end.
        AnimatedPropertySet propertySet = (AnimatedPropertySet)host.animators.get(animator);
        // A set flag inside the 0x1ff mask triggers an invalidate before the values change.
        if(( propertySet.propertyFlags & 0x1ff) != 0) {
            View view = (View)host.targetView.get();
            if(view != null) {
                view.invalidate();
            }
         }

        ArrayList<PropertyDelta> deltas = propertySet.deltas;
        if(deltas != null) {
            int count = deltas.size();

            for(int i = 0; i < count; ++i) {
                PropertyDelta delta = deltas.get(i);
                float startValue = delta.startValue;
                float deltaValue = delta.deltaValue;
                // For example, start 10, delta 100 and fraction 0.25 give 10 + 100 * 0.25 = 35.
                host.setPropertyValue(delta.propertyId, startValue + deltaValue * fraction);
            }
        }

        View targetView = (View)host.targetView.get();
        // A null view skips the redraw while the property values are still set.
        if(targetView != null) {
            targetView.invalidate();
        }

    }
}
