/*
 * Thread factory that names threads AsyncTask #1, #2 and so on. The atomic counter keeps the
 * numbers unique even when threads are created concurrently.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class AsyncTaskThreadFactory2 implements ThreadFactory {
        private final AtomicInteger threadCount = new AtomicInteger(1);

        @Override
        public Thread newThread( Runnable r )
        {
            return new Thread(r, "AsyncTask #" + threadCount.getAndIncrement());
        }

}
