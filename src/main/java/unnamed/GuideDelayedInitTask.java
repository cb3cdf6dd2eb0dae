/*
 * Runnable that passes INIT to TaskGuide.a on the owning listener's guide with index 2, the value
 * GuideRefreshRunnable treats as both items.
 */
package unnamed;

import com.tencent.open.TaskGuide;

/**
 * 将两个任务的状态重置为INIT
 *
 */
class GuideDelayedInitTask implements Runnable{
	final TaskInfoListener owner;
	GuideDelayedInitTask(TaskInfoListener paramTaskAdapter){
		this.owner = paramTaskAdapter;
	}
	@Override
	public void run() {
		TaskGuide.a(this.owner.taskGuide, 2 , TaskGuide.k.INIT);
	}

}
