/*
 * Response handler that stores the status code on the client, handles each message at once on the
 * calling thread, and writes the body or the failure result into client.result.
 */
package unnamed;

import android.os.Message;

import com.ta.TASyncHttpClient;
import com.ta.util.http.AsyncHttpResponseHandler;

import org.apache.http.HttpResponse;

public class SyncHttpResponseHandler extends AsyncHttpResponseHandler {
	final TASyncHttpClient client;
	
	public SyncHttpResponseHandler(TASyncHttpClient client) {
		this.client = client;
	}

    @Override
    protected void sendResponseMessage(HttpResponse response) {
    	TASyncHttpClient.storeStatusCode(client, response.getStatusLine().getStatusCode());
        super.sendResponseMessage(response);
    }

    @Override
    protected void sendMessage(Message msg) {
        // Calling handleMessage directly instead of posting means the callbacks run before
        // sendMessage returns.
        handleMessage(msg);
    }

    @Override
    public void onSuccess(String content) {
        client.result = content;
    }

    @Override
    public void onFailure(Throwable e, String content) {
        client.result = client.onRequestFailed(e, content);
    }
}
