/*
 * Background timer that counts 1 ms sleeps until the indicator's fade-out delay is reached, then
 * starts a fade-out animation on the indicator from the UI thread.
 */
package unnamed;

import android.os.AsyncTask;
import android.view.animation.AnimationUtils;

import com.zentevio.apps.widget.CircleFlowIndicator;

/**
 * Task to execute a fade out
 * 
 */
public class FadeOutTask extends AsyncTask<Void, Void, Void> {

    final CircleFlowIndicator indicator;
    private boolean running = true;
    private int ticks = 0;
    
    private FadeOutTask(CircleFlowIndicator indicator) {
        super();
        this.indicator = indicator;
    }

    public FadeOutTask(CircleFlowIndicator indicator, FadeOutTask unused) {
        this(indicator);
    }
    
    public static boolean isRunning(FadeOutTask task) { return task.running; }
    
    /**
     * Zeroing ticks while the task runs restarts the countdown and so postpones the fade.
     */
    public void reset() { ticks = 0; }
    
    @Override
    protected Void doInBackground(Void... params) {
        while(running) {
            try {
                // Each sleep lasts at least 1 ms, so a delay of 500 ticks takes no less than half
                // a second.
                Thread.sleep(1); /* tick */
                ticks++;
                if(ticks == CircleFlowIndicator.getFadeOutDelay(indicator)) running = false;
                
            } catch (InterruptedException e) {
                // An interrupted sleep skips the increment, so that pass adds no tick and the loop
                // continues.
                e.printStackTrace();
            }
        }
        
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        /* Start the animation */
        CircleFlowIndicator.setFadeOutAnimation(indicator, AnimationUtils.loadAnimation(indicator.getContext(),
                android.R.anim.fade_out));
        CircleFlowIndicator.getFadeOutAnimation(indicator).setAnimationListener(indicator.animationListener);
        indicator.startAnimation(CircleFlowIndicator.getFadeOutAnimation(indicator));
    }
}
