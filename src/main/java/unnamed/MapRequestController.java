/*
 * Runs one MapAnimationTask at a time for the owner object. start cancels any running task and
 * builds a new one with this controller as its listener. It also keeps the message and runnable
 * that b() later fires. b() delivers both, forgets them, and lowers the flag that start raised.
 */
package unnamed;

import android.os.Message;

import com.amap.api.a.ac;
import com.amap.api.a.ca;

public class MapRequestController implements ca {
	final com.amap.api.a.av owner;
	private Message callback;
	private MapAnimationTask task;
	private Runnable action;

	public MapRequestController(com.amap.api.a.av amap) {
		owner = amap;
		task = null;
		callback = null;
		action = null;
	}

	public void start(ac opts, Message callback, Runnable cb, int mode) {

		// flag raised while the animation runs, cleared again in b()
		com.amap.api.a.av.a(owner).c.a = true;
		com.amap.api.a.av.a(owner).h.k = opts.g();

		cancel();

		task = createTask(opts, mode);
		this.callback = callback;
		this.action = cb;
		this.task.start();
	}

	private MapAnimationTask createTask(ac opts, int mode) {
		// Duration is never below 500: mode 300 gives 500, mode 800 gives 800. mode itself is
		// still passed on unchanged.
		int duration = mode < 500 ? 500 : mode;
		return new MapAnimationTask(duration, 10, com.amap.api.a.av.a(owner).h.j, opts, mode,
				this);
	}

	private void reset() {
		this.task = null;
		this.callback = null;
		this.action = null;
	}

	public void cancel() {
		if (this.task != null) {
			this.task.cancel();
		}
	}

	@Override
	public void a(ac opts) {
		if (opts != null) {
			// Long.MIN_VALUE in either d() or c() sends the options through h.b before they reach
			// the owner.
			if (opts.d() != Long.MIN_VALUE && opts.c() != Long.MIN_VALUE) {
				owner.a(opts);
			} else {
				ac newOpts = com.amap.api.a.av.a(owner).h
						.b(opts);
				owner.a(newOpts);
			}
		}
	}

	@Override
	public void b() {
		if (this.callback != null) {
			this.callback.getTarget().sendMessage(callback);
		}
		if (action != null) {
			action.run();
		}
		// Clearing after firing means a second b() sends and runs nothing.
		reset();
		if (com.amap.api.a.av.a(owner).c != null)
			com.amap.api.a.av.a(owner).c.a = false;
	}
}
