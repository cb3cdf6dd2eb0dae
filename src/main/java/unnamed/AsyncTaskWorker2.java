/*
 * Callable base that holds the params array a subclass's call() reads.
 */
package unnamed;

import java.util.concurrent.Callable;

public abstract class AsyncTaskWorker2<Params, Result> implements Callable<Result> {
    public Params[] params;

    AsyncTaskWorker2() {
    }
}
