/*
 * Supplies threads whose names read "AsyncTask #" plus a counter that starts at 1 and rises by one
 * for each thread made.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class AsyncTaskThreadFactory implements ThreadFactory {
    private final AtomicInteger threadCounter = new AtomicInteger(1);

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(runnable, "AsyncTask #" + this.threadCounter.getAndIncrement());
    }
}
