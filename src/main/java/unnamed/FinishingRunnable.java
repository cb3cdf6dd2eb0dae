/*
 * Wraps a task so that, when it ends normally or by throwing, the executor's scheduleNext is
 * called to start the next queued task.
 */
package unnamed;

class FinishingRunnable implements Runnable {
	final SerialExecutor onFinish;
	final Runnable task;

	FinishingRunnable(SerialExecutor onFinish, Runnable task) {
		this.onFinish = onFinish;
		this.task = task;
	}

	@Override
	public void run() {
		try {
			this.task.run();
		} finally {
			this.onFinish.scheduleNext();
		}
	}
}
