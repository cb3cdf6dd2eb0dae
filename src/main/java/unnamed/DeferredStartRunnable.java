/*
 * Lets the animation start be posted to run later by calling the helper's startAnimation when run.
 */
package unnamed;

class DeferredStartRunnable implements Runnable {
    final ViewPropertyAnimatorHelper target;

    DeferredStartRunnable(ViewPropertyAnimatorHelper helper) {
            this.target = helper;
    }

    public void run() {
            target.startAnimation();
    }
}
