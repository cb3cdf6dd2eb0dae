/*
 * Self-reposting step that slides the guide window. Each run adds 0.1 to progress and maps it
 * through getInterpolation of TaskGuide.r, times TaskGuide.s. It then sets the y of the
 * TaskGuide.k params to TaskGuide.t plus or minus that offset.
 */
package unnamed;

import android.os.SystemClock;
import android.util.Log;

import com.tencent.open.TaskGuide;

/**
 * a Animator to slide TaskGuide View.
 *
 */
public class GuideSlideAnimator implements Runnable{

	final TaskGuide guide;
	float progress;
	boolean up;
	
	
	public GuideSlideAnimator(TaskGuide paramTaskGuide,boolean up){
		this.up = false;
		this.progress = 0.0F;
		this.guide = paramTaskGuide;
		this.up = up;
	}
	@Override
	public void run() {
		SystemClock.currentThreadTimeMillis();
		// Progress goes 0.1, 0.2 and so on, so the slide takes about ten runs 5 ms apart; the
		// clamp below keeps it at most 1.
		this.progress  = (float)(this.progress + 0.1);
		float progress = this.progress;
		if (progress > 1.0F)
			progress = 1.0F;
		boolean endFlag = progress >= 1.0F;
		int i = (int) (TaskGuide.r(this.guide).getInterpolation(progress) * TaskGuide.s(this.guide));
		if (this.up) {
			// Up adds the offset and down subtracts it; an interpolation of 0.5 over a distance of
			// 200 gives i = 100.
			TaskGuide.k(this.guide).y = (TaskGuide.t(this.guide) + i);
		} else {
			TaskGuide.k(this.guide).y = (TaskGuide.t(this.guide) - i);
		}
		Log.d("TAG", "mWinParams.y = " + TaskGuide.k(this.guide).y + "deltaDistence = " + i);
		// when the view is not shown the animation stops right away
		boolean finished = true;
		if (TaskGuide.a(this.guide)) {
			TaskGuide.u(this.guide).updateViewLayout(TaskGuide.b(this.guide), TaskGuide.k(this.guide));
			finished = endFlag;
		}
		// When done it calls TaskGuide.v; otherwise it posts TaskGuide.w again through TaskGuide.x
		// after 5 ms.
		if (finished) {	
			TaskGuide.v(this.guide);
		} else {
			TaskGuide.x(this.guide).postDelayed(TaskGuide.w(this.guide), 5);
		}
	}

}
