/*
 * Runnable that calls TaskGuide.q on the guide it holds.
 */
package unnamed;

import com.tencent.open.TaskGuide;

public class GuideDismissTask implements Runnable{

	final TaskGuide guide;
	
	private GuideDismissTask(TaskGuide paramTaskGuide){
		this.guide= paramTaskGuide;
	}

	/**
	 * The GuideRefreshRunnable argument is ignored; only the guide is kept, through the private
	 * constructor.
	 */
	public GuideDismissTask(TaskGuide paramTaskGuide, GuideRefreshRunnable marker){
		this(paramTaskGuide);
	}
	@Override
	public void run() {
		TaskGuide.q(this.guide);
	}

}
