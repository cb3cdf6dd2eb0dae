/*
 * Pairs an AsyncTask with the values sent to its handler, so one message object names both.
 */
package unnamed;

import com.ta.common.AsyncTask;

public class AsyncTaskResult<Data> {
        final AsyncTask task;
		final Data[] args;
        

        public AsyncTaskResult(AsyncTask task, Data... args) {
            this.task = task;
            this.args = args;
        }
    }
