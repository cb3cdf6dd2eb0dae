/*
 * Background body of an AsyncTask: it marks the task as invoked, lowers the thread priority, runs
 * doInBackground on the inherited params and returns the posted result.
 */
package unnamed;

import android.os.Process;

import com.ta.common.AsyncTask;

public class AsyncTaskCallable2 extends AsyncTaskWorker2 {
    final AsyncTask task;
    
	public AsyncTaskCallable2(AsyncTask task) {
		this.task = task;
	}

	public Object call() {
        task.mTaskInvoked.set(true);

        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        Object result = task.postResult(task.doInBackground(params));
        return result;
    }
}
