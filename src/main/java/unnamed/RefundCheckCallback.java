/*
 * Handles the reply listing a flight order's non-refundable tickets. On success code "1000", every
 * order ticket that matches a returned entry is moved from the order's ticket list into the
 * non-refundable list, and the refund button is shown only for three order statuses. Other codes
 * show the server message, and a null parse result shows a generic tip. A failed request only
 * hides the loading layout.
 */
package unnamed;

import android.view.View;

import com.zentevio.apps.R;
import com.zentevio.apps.member.activity.DomesticFlightOrderDetailPage;
import com.zentevio.apps.member.bean.FlightRefundInfoBean;
import com.zentevio.apps.member.bean.GetCantRefundResponse;
import com.zentevio.apps.member.bean.TicketBean;
import com.zentevio.apps.member.utils.JsonUtil;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;

public class RefundCheckCallback extends RequestCallBack<String> {

    final DomesticFlightOrderDetailPage page;

    public RefundCheckCallback(DomesticFlightOrderDetailPage page){
        this.page = page;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onSuccess(
            com.lidroid.xutils.http.ResponseInfo<String> objectResponseInfo) {
        page.dismissLoadingLayout();
        LogUtils.d("objectResponseInfo"
                + objectResponseInfo.result);
        GetCantRefundResponse response = JsonUtil
                .parseCantRefund(objectResponseInfo.result);
        if (response != null) {
            LogUtils.d("不可退" + (response.beans != null ? response.beans.size() : 0));
            if (response.code.equals("1000")) {
                DomesticFlightOrderDetailPage.resetCantRefundTickets(page);
                for (TicketBean bean : DomesticFlightOrderDetailPage.getOrderDetail(page).ticketBeans) {
                    for (FlightRefundInfoBean infobean : response.beans) {
                        // A ticket matches only when the passenger code, segment code and ticket
                        // number all agree; a ticket matched by several entries is added once per
                        // match.
                        if (infobean.passengerCode
                                .equals(bean.passengerCode)
                                && infobean.segmentCode
                                .equals(bean.segmentCode)
                                && infobean.tktNum
                                .equals(bean.tktNumber)) {
                            DomesticFlightOrderDetailPage.getCantRefundTickets(page).add(bean);
                        }
                    }
                }
                // removeAll drops every ticket equal to one in the non-refundable list, so the
                // order's ticket list keeps only tickets that had no match.
                DomesticFlightOrderDetailPage.getOrderDetail(page).ticketBeans.removeAll(DomesticFlightOrderDetailPage.getCantRefundTickets(page));
                // 仅在出票完成或部分退票状态下显示
                if (DomesticFlightOrderDetailPage.getOrderStatusView(page).getText().equals("出票完成")
                        || DomesticFlightOrderDetailPage.getOrderStatusView(page).getText().equals("部分退票中")
                        || DomesticFlightOrderDetailPage.getOrderStatusView(page).getText().equals("部分退票成功")) {
                    DomesticFlightOrderDetailPage.getRefundButton(page).setVisibility(
                            View.VISIBLE);
                } else {
                    DomesticFlightOrderDetailPage.getRefundButton(page).setVisibility(
                            View.GONE);
                }
            } else {
                page.toastLong(response.message);
            }
        } else {
            page.toastLong(R.string.tip);
        }
    }

    @Override
    public void onFailure(HttpException e, String error) {
        // A failed request shows no message, and the refund button and ticket list are left
        // unchanged.
        page.dismissLoadingLayout();
    }

}
