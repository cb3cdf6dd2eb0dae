/*
 * Thread factory that names each new thread "AsyncTask #n", with n counting up from 1; the
 * AtomicInteger keeps numbers unique across concurrent calls.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class AsyncTaskThreadFactory3 implements ThreadFactory {
        private final AtomicInteger threadNumber = new AtomicInteger(1);
        
        public Thread newThread(Runnable r) {
            return new Thread(r, "AsyncTask #" + threadNumber.getAndIncrement());
        }
    }
