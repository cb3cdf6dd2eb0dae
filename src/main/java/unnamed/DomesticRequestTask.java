/*
 * Runs one DomesticRequestInfo in an AsyncTask. doRequest runs on the worker thread: it sends the
 * request through DomesticRequestManager, copies the body into a ResponseInfo and optionally
 * caches it. onResult then runs on the UI thread and either shows a failure toast or passes that
 * ResponseInfo to the manager's response handler. The handler receives the ResponseInfo seeded
 * with the caller's url and mark, not the raw DomesticResponse.
 */
package unnamed;

import android.util.Log;
import android.widget.Toast;

import android.os.AsyncTask;
import com.zentevio.apps.R;
import com.zentevio.apps.yizhouyou.request.DomesticRequestInfo;
import com.zentevio.apps.yizhouyou.request.DomesticRequestManager;
import com.zentevio.apps.yizhouyou.request.ResponseInfo;

public class DomesticRequestTask extends AsyncTask {
    final DomesticRequestManager manager;
    ResponseInfo response = null;
    DomesticRequestInfo requestInfo = null;

    /**
     * Only the first parameter is read; execute must be given a DomesticRequestInfo or the index
     * or cast fails.
     */
    protected Object doInBackground(Object... params) {
        return doRequest((DomesticRequestInfo) params[0]);
    }

    protected void onPostExecute(Object o) {
        onResult((DomesticResponse) o);
    }

    public DomesticRequestTask(DomesticRequestManager domesticRequestManager, ResponseInfo responseInfo) {
        this.manager = domesticRequestManager;
        // The task writes into its own new ResponseInfo, carrying over only url and mark from the
        // one passed in.
        this.response = new ResponseInfo();
        this.response.setUrl(responseInfo.getUrl());
        this.response.setMark(responseInfo.getMark());
    }

    protected DomesticResponse doRequest(DomesticRequestInfo... params) {
        DomesticResponse result;
        this.requestInfo = params[0];
        String url = params[0].url;
        String body = params[0].json;
        this.response.setUrl(url);
        if (this.requestInfo.external || !this.requestInfo.method.equals("GET")) {
            result = DomesticRequestManager.request(this.manager, DomesticRequestManager.buildUrl(this.manager, url), this.requestInfo.method, body, this.requestInfo.download);
        } else {
            result = DomesticRequestManager.request(this.manager, DomesticRequestManager.buildUrl(this.manager, url), this.requestInfo.method, body, this.requestInfo.download);
        }
        // A null result leaves the ResponseInfo result unset and skips caching; onResult then
        // treats it as a failure.
        if (result != null) {
            this.response.setResult(result.result);
            if (this.requestInfo.useCache) {
                // The cache is keyed by the url as given in the request, before buildUrl.
                DomesticRequestManager.saveCache(this.manager, result.result, url);
            }
        }
        return result;
    }

    protected void onPreExecute() {
        super.onPreExecute();
    }

    protected void onResult(DomesticResponse responseContent) {
        boolean showDialog = this.requestInfo.showDialog;
        if (responseContent != null) {
            System.out.println("resultInfo=" + responseContent.result);
        }
        try {
            // No response, or any status other than 200, counts as failure. The toast is created
            // once, kept by DomesticRequestManager and re-texted, so repeated failures reuse it.
            if (responseContent == null || responseContent.statusCode != 200) {
                if (DomesticRequestManager.getToast() == null) {
                    DomesticRequestManager.setToast(Toast.makeText(DomesticRequestManager.getContext(this.manager), R.string.yizhouyou_request_failed, Toast.LENGTH_LONG));
                }
                DomesticRequestManager.getToast().setText(R.string.yizhouyou_request_failed);
                DomesticRequestManager.getToast().show();
                Log.e("sam", "!!! Failed !!! " + this.response.getUrl());
            } else if (DomesticRequestManager.getResponseHandler(this.manager) != null) {
                DomesticRequestManager.getResponseHandler(this.manager).handleMessage(this.response);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPostExecute(responseContent);
    }
}
