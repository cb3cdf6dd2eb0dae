/*
 * Handler that delivers AsyncTask results and progress; each message carries an AsyncTaskResult
 * naming the task and its values.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

public class InternalHandler extends Handler {

        private InternalHandler() {
        }

        public InternalHandler(InternalHandler ignored) {
            this();
        }
	
        @Override
        @SuppressWarnings({"unchecked", "RawUseOfParameterizedType"})
        public void handleMessage(Message msg) {
            AsyncTaskResult result = (AsyncTaskResult) msg.obj;
            switch (msg.what) {
                // Code 1 finishes the task with only the first value; code 2 passes the whole
                // array to onProgressUpdate; other codes are ignored.
                case 1:
                    // There is only one result
                    result.task.finish(result.args[0]);
                    break;
                case 2:
                    result.task.onProgressUpdate(result.args);
                    break;
                default:
                    break;
            }
        }
    }
