/*
 * Passes each ticket order reply whole to the activity's dispatchResponse. handleException does
 * nothing.
 */
package unnamed;

import com.zentevio.apps.yizhouyou.request.IResponse;
import com.zentevio.apps.yizhouyou.request.ResponseInfo;
import com.zentevio.apps.yizhouyou.tickets.TicketsOrderActivity;

public class TicketsOrderResponse implements IResponse{
final TicketsOrderActivity activity;

public TicketsOrderResponse(TicketsOrderActivity ticketsOrderActivity){
        this.activity=ticketsOrderActivity;
        }

@Override
public void handleMessage(ResponseInfo responseInfo){

        TicketsOrderActivity.dispatchResponse(activity,responseInfo);

        }

@Override
public void handleException(){

        }

        }
