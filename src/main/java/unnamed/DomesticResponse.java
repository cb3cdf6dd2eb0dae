/*
 * Holds the outcome of one domestic request: a status code, a message and the body text, tied to
 * the DomesticRequestManager it belongs to. DomesticRequestTask counts only statusCode 200 as
 * success and reads result as the body.
 */
package unnamed;

import com.zentevio.apps.yizhouyou.request.DomesticRequestManager;

public class DomesticResponse {
    public int statusCode;
    final DomesticRequestManager manager;
    public String message;
    public String result;

    private DomesticResponse(DomesticRequestManager domesticRequestManager) {
        this.manager = domesticRequestManager;
    }

    // Lets the manager create instances; the second argument is ignored.
    public DomesticResponse(DomesticRequestManager domesticRequestManager, DomesticResponse ignored) {
        this(domesticRequestManager);
    }
}
