/*
 * Pairs a task with varargs data for the handler, which reads data[0] as a result or passes the
 * whole array as progress.
 */
package unnamed;

import com.zentevio.apps.yizhouyou.common.AsyncTask;

public class AsyncTaskMessage<Data> {
    final AsyncTask task;
    @SuppressWarnings("all")
    final Data[] data;

    public AsyncTaskMessage( AsyncTask asyncTask, Data... data )
    {
        this.task = asyncTask;
        this.data = data;
    }
}
