/*
 * Runs a callable as a FutureTask and, once the task finishes, hands a value back to the owner
 * through its static method b. done() calls b(owner) for a future, blocks on get(), and passes the
 * outcome to the two-argument b overload.
 */
package unnamed;

import android.util.Log;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

/**
 * Hands the owner's result to it once the task completes, or null when cancelled.
 */
@SuppressWarnings("rawtypes")
public class AsyncTaskFutureTask extends FutureTask {
    /**
     * Set once in the constructor and read only in done().
     */
    final com.amap.api.a.a.b  owner;

    @SuppressWarnings("unchecked")
    public AsyncTaskFutureTask(com.amap.api.a.a.b task, Callable callable) {
        super(callable);
        owner= task;
    }

    

    @SuppressWarnings("unchecked")
    @Override
    protected void done() {
        // FutureTask calls done() once the task has finished, whether it completed, threw or was
        // cancelled.
        try {
            Object res = com.amap.api.a.a.b.b(owner).get();
            com.amap.api.a.a.b.b(owner,res);
        } catch (InterruptedException e) {
            // On interrupt the warning is logged and nothing is passed to the owner.
            Log.w("AsyncTask", e);
        } catch (ExecutionException e) {
            // A failure inside the callable is rethrown unchecked with its original cause, on the
            // thread that finished the task.
            throw new RuntimeException(
                    "An error occured while executing doInBackground()",
                    e.getCause());
        } catch (CancellationException e) {
            com.amap.api.a.a.b.b(owner,null);
        }
    }
}
