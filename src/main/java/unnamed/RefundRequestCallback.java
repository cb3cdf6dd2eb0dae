/*
 * Manages the screen around a refund request. onStart hides the content and bottom layouts behind
 * a loading layout, and both result paths restore them before reacting. A reply with code "1000"
 * drops the refunded tickets from the screen's ticket list and clears the selection. It then shows
 * either the empty view or the content state, followed by the refund confirmation popup. Any other
 * code shows the server message, and a reply that parses to null shows the network error.
 */
package unnamed;

import android.view.View;

import com.zentevio.apps.R;
import com.zentevio.apps.bean.BaseResponse;
import com.zentevio.apps.member.activity.ReturnTicketActivity;
import com.zentevio.apps.member.utils.JsonUtil;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;

public class RefundRequestCallback extends RequestCallBack<String> {

    final ReturnTicketActivity activity;
    public RefundRequestCallback(ReturnTicketActivity returnTicket){
        activity = returnTicket;
    }

    @Override
    public void onStart() {
        super.onStart();
        activity.showLoadingLayout();
        ReturnTicketActivity.getContentLayout(activity).setVisibility(View.GONE);
        ReturnTicketActivity.getBottomLayout(activity).setVisibility(View.GONE);
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        activity.dismissLoadingLayout();
        ReturnTicketActivity.getContentLayout(activity).setVisibility(View.VISIBLE);
        ReturnTicketActivity.getBottomLayout(activity).setVisibility(View.VISIBLE);
        LogUtils.d("退票" + responseInfo.result);
        BaseResponse response = JsonUtil.parseApplyRefund(responseInfo.result);
        if (response != null) {
            // Only the exact string "1000" counts as success, and response.code must not be null
            // here.
            if (response.code.equals("1000")) {
                // The ticket views are cleared before the lists change. removeAll drops every
                // ticket equal to a selected one, so 3 tickets with 1 selected leave 2. The
                // selection is then emptied to match.
                ReturnTicketActivity.getTicketLayout(activity).removeAllViews();
                ReturnTicketActivity.getTickets(activity).removeAll(ReturnTicketActivity.getSelectedTickets(activity));
                ReturnTicketActivity.getSelectedTickets(activity).clear();
                //退票成功后
                if(ReturnTicketActivity.getTickets(activity).isEmpty()){
                    // With no tickets left, the empty view replaces the content state.
                    ReturnTicketActivity.showEmptyView(activity);
                }else{
                    ReturnTicketActivity.invokeShowContentState(activity);
                }
                ReturnTicketActivity.invokeShowRefundConfirmPopup(activity);
            } else {
                activity.toastLong(response.message);
            }
        } else {
            activity.toastLong(R.string.network_error);
        }
    }


    @Override
    public void onFailure(HttpException e, String s) {
        activity.dismissLoadingLayout();
        ReturnTicketActivity.getContentLayout(activity).setVisibility(View.VISIBLE);
        ReturnTicketActivity.getBottomLayout(activity).setVisibility(View.VISIBLE);
        activity.toastLong(R.string.network_error);
    }
}
