/*
 * Callable that runs a task's doInBackground with the inherited params and returns its result.
 */
package unnamed;

import com.zentevio.apps.yizhouyou.common.AsyncTask;

public class AsyncTaskWorker extends AsyncTaskCallable
{

    final AsyncTask task;

    public AsyncTaskWorker(AsyncTask asyncTask)
    {
        super();
        task = asyncTask;
    }

    @SuppressWarnings("unchecked")
    public Object call() {
        // Background priority keeps this work from competing with the UI thread.
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
        return task.doInBackground(params);
    }
}
