/*
 * Drives the refund request screen through one HTTP call. onStart shows the loading layout and
 * hides the bottom and content layouts, and both onSuccess and onFailure restore them first. A
 * parsed reply with code "1000" drops the selected tickets from the activity's ticket list and
 * switches the page to its empty or content state. Any other code shows the reply's message. An
 * unparseable reply or a transport failure shows the generic request-failed text.
 */
package unnamed;

import android.view.View;

import com.zentevio.apps.R;
import com.zentevio.apps.bean.BaseResponse;
import com.zentevio.apps.member.activity.DomesticReturnTicketActivity;
import com.zentevio.apps.member.utils.JsonUtil;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;

public class ApplyRefundCallBack extends RequestCallBack<String>
{
  final DomesticReturnTicketActivity activity;
  
  public ApplyRefundCallBack(DomesticReturnTicketActivity page)
  {
    this.activity = page;
  }
  
  public void onStart()
  {
    super.onStart();
    this.activity.showLoadingLayout();
    DomesticReturnTicketActivity.getBottomLayout(activity).setVisibility(
    		View.GONE);
    DomesticReturnTicketActivity.getContentLayout(activity).setVisibility(
    		View.GONE);
  }
  
  public void onSuccess(ResponseInfo<String> responseInfo)
  {
    this.activity.dismissLoadingLayout();
    DomesticReturnTicketActivity.getBottomLayout(activity).setVisibility(
    		View.VISIBLE);
    DomesticReturnTicketActivity.getContentLayout(activity).setVisibility(
    		View.VISIBLE);
    LogUtils.d("退票" + responseInfo.result);
    BaseResponse response = JsonUtil.parseApplyRefund(responseInfo.result);
    if (response != null)
    {
      if (response.code.equals("1000"))
      {
    	DomesticReturnTicketActivity.getTicketContainer(activity).removeAllViews();
        
    	// This must run before the selection is cleared on the next line. In the other order
    	// removeAll would get an empty collection, and no ticket would leave the list.
    	DomesticReturnTicketActivity.getTickets(activity)
    		.removeAll(DomesticReturnTicketActivity.getSelectedTickets(activity));
    	DomesticReturnTicketActivity.getSelectedTickets(activity).clear();
        if (DomesticReturnTicketActivity.getTickets(activity).isEmpty()) {
          DomesticReturnTicketActivity.invokeShowEmptyState(activity);
        } else {
        	DomesticReturnTicketActivity.invokeShowContentState(activity);
        }
        // Called after either state is set, so the popup appears whether or not any tickets
        // remain.
        DomesticReturnTicketActivity.invokeShowInvoluntaryPopup(activity);
      }
      else
      {
        activity.toastLong(response.message);
      }
    }
    else {
      activity.toastLong(R.string.request_failed);
    }
  }
  
  public void onFailure(HttpException error, String msg)
  {
    this.activity.dismissLoadingLayout();
    DomesticReturnTicketActivity.getBottomLayout(activity).setVisibility(
    		View.VISIBLE);
    DomesticReturnTicketActivity.getContentLayout(activity).setVisibility(
    		View.VISIBLE);
    activity.toastLong(R.string.request_failed);
  }
}
