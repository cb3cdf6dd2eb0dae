/*
 * Main-thread handler that routes task messages by code: 1 delivers the result, 2 delivers a
 * progress update, 3 reports a cancellation.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.zentevio.apps.yizhouyou.common.AsyncTask;

public class AsyncTaskHandler extends Handler {

    private AsyncTaskHandler() {
    }

    /**
     * The argument is ignored; this only forwards to the private constructor.
     */
    public AsyncTaskHandler(AsyncTaskHandler unused) {
        this();
    }

    @SuppressWarnings("unchecked")
    public void handleMessage(Message msg) {
        // msg.obj must be an AsyncTaskMessage for every code handled below.
        AsyncTaskMessage<Object> result = (AsyncTaskMessage<Object>) msg.obj;
        switch (msg.what) {
        case 1:
            // There is only one result
            AsyncTask.finish(result.task, result.data[0]);
            break;
        case 2:
            result.task.onProgressUpdate(result.data);
            break;
        case 3:
            result.task.onCancelled();
            break;
        }
    }
}
