/*
 * Runs submitted runnables one at a time, in the order they were submitted. execute wraps each one
 * in a SerialTask and queues it, and starts the queue only when no task is active. The queue
 * advances only when scheduleNext runs again.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/**
 * 按顺序逐个执行任务的 Executor。
 */
public class SerialExecutor implements Executor {
	final ArrayDeque<Runnable> tasks = new ArrayDeque<Runnable>();
	Runnable active;

	private SerialExecutor() {
	}

	/**
	 * The thread factory argument is ignored.
	 */
	public SerialExecutor(AsyncTaskThreadFactory asyncTaskThreadFactory) {
		this();
	}

	@Override
	public synchronized void execute(final Runnable r) {
		tasks.offer(new SerialTask(this, r));
		if (active == null) {
			scheduleNext();
		}
	}

	protected synchronized void scheduleNext() {
		// The polled task becomes active before it is handed off, so new submissions queue behind
		// it rather than starting at once.
		if ((active = tasks.poll()) != null) {
			com.amap.api.a.a.b.b_3.execute(active);
		}
	}
}
