/*
 * Callable base carrying a params array that subclasses read inside call.
 */
package unnamed;

import java.util.concurrent.Callable;

public abstract class AsyncTaskCallable<Params, Result> implements Callable<Result>
{
    public Params[] params;

    AsyncTaskCallable() {
    }
}
