/*
 * Outcome of one request made through RequestManager: a status code, a message and the body text.
 * RequestTask counts only statusCode 200 as success and passes result on as the body.
 */
package unnamed;

import com.zentevio.apps.yizhouyou.request.RequestManager;

public class RequestResponse {
    public int statusCode;
    final RequestManager manager;
    public String message;
    public String result;

    private RequestResponse(RequestManager requestManager) {
        this.manager = requestManager;
    }

    // Lets the manager create instances; the second argument is ignored.
    public RequestResponse(RequestManager requestManager, RequestResponse ignored) {
        this(requestManager);
    }
}
