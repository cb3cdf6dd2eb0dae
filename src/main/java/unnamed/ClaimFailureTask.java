/*
 * Runnable built from a TaskRewardListener and the exception its claim got; it reverts a
 * still-waiting task and reports the error through the listener's guide.
 */
package unnamed;

import com.tencent.open.TaskGuide;

/**
 * 领取失败Task
 *
 */
class ClaimFailureTask implements Runnable{

	final Exception error;
	final TaskRewardListener holder;
	ClaimFailureTask(TaskRewardListener paramInteger , Exception paramException){
		this.holder = paramInteger;
		this.error = paramException;
	}
	@Override
	public void run() {
		TaskGuide.k defaultState = TaskGuide.k.INIT;
		// Index 0 reads its state through TaskGuide.c and any other index through d; any other
		// state skips the reset and the message, but the two calls below still run.
		if ( (this.holder.taskIndex == 0 ? TaskGuide.c(this.holder.taskGuide)   : TaskGuide.d(this.holder.taskGuide)) == TaskGuide.k.WAITTING_BACK_REWARD ) {
			TaskGuide.a(this.holder.taskGuide, this.holder.taskIndex, TaskGuide.k.NORAML);
			TaskGuide.a(this.holder.taskGuide, "领取失败 :" + this.error.getClass().getName());
		}
		TaskGuide.c(this.holder.taskGuide, this.holder.taskIndex);
		TaskGuide.e(this.holder.taskGuide, 2000);
	}
}
