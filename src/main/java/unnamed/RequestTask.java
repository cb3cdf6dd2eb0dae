/*
 * Performs one RequestInfo in an AsyncTask. doRequest runs on a worker thread: it sends the
 * request via RequestManager, stores the body in a ResponseInfo and optionally caches it. onResult
 * runs on the UI thread and either shows the shared failure toast or, after optional JSON error
 * toasts, hands that ResponseInfo to the manager's response handler. The handler receives the
 * ResponseInfo seeded with the caller's url and mark, not the RequestResponse.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import android.os.AsyncTask;
import com.zentevio.apps.R;
import com.zentevio.apps.yizhouyou.request.RequestInfo;
import com.zentevio.apps.yizhouyou.request.RequestManager;
import com.zentevio.apps.yizhouyou.request.ResponseInfo;

import org.json.JSONObject;

public class RequestTask extends AsyncTask {
    final RequestManager manager;
    ResponseInfo response = null;
    RequestInfo requestInfo = null;

    /**
     * Only params[0] is read; execute must be given a RequestInfo.
     */
    protected Object doInBackground(Object... params) {
        return doRequest((RequestInfo) params[0]);
    }

    protected void onPostExecute(Object o) {
        onResult((RequestResponse) o);
    }

    public RequestTask(RequestManager requestManager, ResponseInfo responseInfo) {
        this.manager = requestManager;
        this.response = new ResponseInfo();
        this.response.setUrl(responseInfo.getUrl());
        this.response.setMark(responseInfo.getMark());
    }

    protected RequestResponse doRequest(RequestInfo... params) {
        RequestResponse result;
        this.requestInfo = params[0];
        String url = params[0].url;
        String body = params[0].json;
        this.response.setUrl(url);
        // External URLs and non-GET requests are sent with the url exactly as given; only internal
        // GET requests go through buildUrl.
        if (this.requestInfo.external || !this.requestInfo.method.equals("GET")) {
            result = RequestManager.request(this.manager, url, this.requestInfo.method, body, this.requestInfo.download);
        } else {
            result = RequestManager.request(this.manager, RequestManager.buildUrl(this.manager, url), this.requestInfo.method, body, this.requestInfo.download);
        }
        if (result != null) {
            this.response.setResult(result.result);
            if (this.requestInfo.useCache) {
                // The cache is keyed by the url as given, before buildUrl.
                RequestManager.saveCache(this.manager, result.result, url);
            }
        }
        return result;
    }

    protected void onPreExecute() {
        super.onPreExecute();
    }

    protected void onResult(RequestResponse responseContent) {
        boolean showDialog = this.requestInfo.showDialog;
        if (responseContent != null) {
            System.out.println("resultInfo=" + responseContent.result);
        }
        try {
            // No response, or any status other than 200, is a failure. The toast is created once,
            // kept by RequestManager and re-texted, so repeated failures reuse it.
            if (responseContent == null || responseContent.statusCode != 200) {
                if (RequestManager.getToast() == null) {
                    RequestManager.setToast(Toast.makeText(RequestManager.getContext(this.manager), R.string.yizhouyou_request_failed, Toast.LENGTH_LONG));
                }
                RequestManager.getToast().setText(R.string.yizhouyou_request_failed);
                RequestManager.getToast().show();
                Log.e("sam", "!!! Failed !!! " + this.response.getUrl());
            } else {
                // Error toasts from the body appear only when the request asks for them; the
                // handler below is called either way.
                if (this.requestInfo.showErrInfo) {
                    try {
                        String msg;
                        JSONObject ret = new JSONObject(responseContent.result);
                        // A nonzero top-level code shows the msg text: a body of
                        // {"code":1,"msg":"x"} shows x.
                        if (ret.getInt("code") != 0) {
                            msg = ret.getString("msg");
                            if (msg != null) {
                                if (RequestManager.getToast() == null) {
                                    RequestManager.setToast(Toast.makeText(RequestManager.getContext(this.manager), msg, Toast.LENGTH_LONG));
                                }
                                RequestManager.getToast().setText(msg);
                                RequestManager.getToast().show();
                            }
                        }
                        // The nested result field is parsed as a second JSON object, defaulting to
                        // {} when absent; its resultCode defaults to -1.
                        String json = ret.optString("result", "{}") != null ? ret.optString("result", "{}") : "{}";
                        ret = new JSONObject(json);
                        json = ret.optString("resultCode", "-1") != null ? ret.optString("resultCode", "-1") : "-1";
                        if (!TextUtils.isEmpty(json)) {
                            // getString throws JSONException when message is missing, and the
                            // inner catch absorbs it.
                            msg = ret.getString("message");
                            if (RequestManager.getToast() == null) {
                                RequestManager.setToast(Toast.makeText(RequestManager.getContext(this.manager), msg, Toast.LENGTH_LONG));
                            }
                            RequestManager.getToast().setText(msg);
                            RequestManager.getToast().show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // With no handler set, the response is dropped.
                if (RequestManager.getResponseHandler(this.manager) != null) {
                    RequestManager.getResponseHandler(this.manager).handleMessage(this.response);
                }
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        super.onPostExecute(responseContent);
    }
}
