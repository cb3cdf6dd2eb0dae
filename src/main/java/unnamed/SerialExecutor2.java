/*
 * Executor that runs tasks one at a time in submission order, queueing wrapped tasks and handing
 * only one at a time to AsyncTask.THREAD_POOL_EXECUTOR.
 */
package unnamed;

import android.annotation.TargetApi;

import com.ta.common.AsyncTask;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

@TargetApi(11)
public class SerialExecutor2 implements Executor {
        final ArrayDeque<Runnable> tasks = new ArrayDeque<Runnable>();
        Runnable current;

        private SerialExecutor2() {
        }

        public SerialExecutor2(SerialExecutor2 ignored) {
            this();
        }

        public synchronized void execute(final Runnable r) {
            tasks.offer(new SerialExecutorTask(this, r));
            // Execute starts a task only when none is running; otherwise the running wrapper
            // starts the next one when it ends.
            if (current == null) {
                scheduleNext();
            }
        }

        protected synchronized void scheduleNext() {
            if ((current = tasks.poll()) != null) {
                AsyncTask.THREAD_POOL_EXECUTOR.execute(current);
            }
        }
    }
