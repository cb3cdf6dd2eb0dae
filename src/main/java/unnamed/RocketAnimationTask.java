package unnamed;

import android.graphics.drawable.AnimationDrawable;

import com.zentevio.apps.home.activity.BaseActivity;

import java.util.TimerTask;

public class RocketAnimationTask extends TimerTask{

	final BaseActivity activity;
	AnimationDrawable animation;

	public RocketAnimationTask(BaseActivity activity, AnimationDrawable animation) {
		super();
		this.activity = activity;
		this.animation = animation;
	}

	/**
	 * Runs on the Timer's thread, not the UI thread. It starts the animation on the UI thread and
	 * then cancels itself, so even a repeating schedule runs it once.
	 */
	@Override
	public void run() {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				animation.start();
			}
		});
		this.cancel();
	}

}
