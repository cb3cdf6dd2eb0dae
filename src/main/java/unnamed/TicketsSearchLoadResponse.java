/*
 * Ends the ticket search loading state and hands the reply to the activity's applySearchResponse.
 */
package unnamed;

import com.zentevio.apps.yizhouyou.request.IResponse;
import com.zentevio.apps.yizhouyou.request.ResponseInfo;
import com.zentevio.apps.yizhouyou.tickets.TicketsSearchActivity;

public class TicketsSearchLoadResponse implements IResponse{
    final TicketsSearchActivity activity;

    public TicketsSearchLoadResponse(TicketsSearchActivity ticketsSearchActivity) {
        this.activity=ticketsSearchActivity;
    }

    @Override
    public void handleMessage(ResponseInfo r) {
        // The loading layout is dismissed before the reply is applied; handleException dismisses
        // it too, so it goes away on both outcomes.
        activity.dismissLoadingLayout();
        TicketsSearchActivity.applySearchResponse(activity, r);
    }

    @Override
    public void handleException() {
        activity.dismissLoadingLayout();
    }
}
