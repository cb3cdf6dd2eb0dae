/*
 * Handles the HTTP response for one page of the annual ticket order list and appends one row view
 * per order to the page's container. onStart shows the loading layout. onSuccess parses the JSON
 * into a response stored on the page, updates the total page count, builds the rows or shows the
 * empty view, and then settles the footer. The scroll listener raises the current page and
 * requests the next page, so both classes share the page's currentPage, totalPages and footer
 * views.
 */
package unnamed;

import com.zentevio.apps.R;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zentevio.apps.checkin.utils.GlobalUtils;
import com.zentevio.apps.schedule.activity.AnnualTicketOrderListPage;
import com.zentevio.apps.schedule.bean.AnnualTicketOrder;
import com.zentevio.apps.schedule.utils.JsonUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;

public class AnnualTicketOrderQueryCallback extends RequestCallBack<String> {

    final AnnualTicketOrderListPage page;

    public AnnualTicketOrderQueryCallback(AnnualTicketOrderListPage page) {
        this.page = page;
    }

    @Override
    public void onStart() {
        super.onStart();
        page.showLoadingLayout();
    }

    @Override
    public void onSuccess(ResponseInfo<String> result) {
        page.dismissLoadingLayout();
        LogUtils.d("年票订单列表查询结果：" + result.result);
        // The parsed response is stored on the page and read back through getResponse below. A
        // null result leads to the err_json toast.
        AnnualTicketOrderListPage.setResponse(page, JsonUtils.parseAtOrderListResp(result.result));

        if (AnnualTicketOrderListPage.getResponse(page) != null) {
            if (AnnualTicketOrderListPage.getResponse(page).code.equals("1000")) { // 查询成功

                if (AnnualTicketOrderListPage.getResponse(page).pageInfo != null) {
                    // totalPage arrives as a string and is parsed with Integer.parseInt. It bounds
                    // paging in the scroll listener: with "3", pages 2 and 3 are requested and no
                    // more.
                    AnnualTicketOrderListPage.setTotalPages(page,
                            Integer.parseInt(AnnualTicketOrderListPage.getResponse(page).pageInfo.totalPage));
                }

                // 显示订单列表
                if (AnnualTicketOrderListPage.getResponse(page).annualTicketOrders != null
                        && AnnualTicketOrderListPage.getResponse(page).annualTicketOrders.size() > 0) { // 有订单列表

                    // Rows are appended to the container, not replaced, so each later page adds to
                    // the rows already shown.
                    for (final AnnualTicketOrder order : AnnualTicketOrderListPage.getResponse(page).annualTicketOrders) {
                        View view = AnnualTicketOrderListPage.getInflater(page).inflate(R.layout.annual_ticket_order_item, null);
                        RelativeLayout layout = (RelativeLayout) view.findViewById(R.id.rl_order);
                        TextView routeView = (TextView) view.findViewById(R.id.tv_route);
                        TextView bookingTimeView = (TextView) view
                                .findViewById(R.id.tv_booking_time);
                        TextView travelTypeView = (TextView) view.findViewById(R.id.tv_travel_type);
                        TextView statusView = (TextView) view.findViewById(R.id.tv_status);
                        TextView remainingLabelView = (TextView) view.findViewById(R.id.tv_remaining_label);
                        TextView remainingNumView = (TextView) view.findViewById(R.id.tv_remaining_num);
                        TextView amountView = (TextView) view.findViewById(R.id.tv_amount);
                        // 出行航线
                        routeView.setText(GlobalUtils
                                .getCityOrAirportName(AnnualTicketOrderListPage.getCityAirportList(page),
                                        order.departureCity)
                                + "-"
                                + GlobalUtils.getCityOrAirportName(AnnualTicketOrderListPage.getCityAirportList(page),
                                order.arrivalCity));
                        // 出行方式
                        travelTypeView.setText(GlobalUtils.transTravelType(page, order.travelType));
                        // 订单状态
                        statusView.setText(GlobalUtils.transAnnualTicketOrderStatus(page,
                                order.orderStatus));
                        // 剩余数量
                        if (order.remainingNum.equals("0")) {
                            // Only the exact string "0" hides the label and shows the invalid text
                            // in place of a number. Any other value is shown as given.
                            remainingLabelView.setVisibility(View.GONE);
                            remainingNumView.setText(page.getString(R.string.invalid));
                        } else { // 显示剩余数量
                            remainingNumView.setText(order.remainingNum);
                        }
                        // 订单金额
                        amountView.setText(order.currencyCode + order.totalAmount);
                        // 预订时间
                        bookingTimeView.setText(order.bookingTime);
                        // 传递订单号
                        layout.setTag(order.annualOrderNum);
                        // The listener reads the order number back from the tag set just above, so
                        // the tag and the listener must be on this same layout.
                        layout.setOnClickListener(new AnnualTicketOrderClickListener2(this));

                        AnnualTicketOrderListPage.getOrderContainer(page).addView(view);
                    }

                } else { // 订单列表为空
                    // The empty view is only ever made visible here. This branch also runs when a
                    // later page returns no orders.
                    AnnualTicketOrderListPage.getEmptyView(page).setVisibility(View.VISIBLE);
                }

            } else { // 查询失败
                // A parsed response with any code other than "1000" shows the server's message.
                page.toastShort(AnnualTicketOrderListPage.getResponse(page).message);
            }
        } else { // 出错
            page.toastShort(R.string.err_json);
        }

        // For page 1 the loading layout is dismissed. For later pages the footer is hidden, which
        // lets the scroll listener's onBottom load again, since it skips while the footer is
        // visible.
        if (AnnualTicketOrderListPage.getCurrentPage(page) == 1) { // 第一页
            page.dismissLoadingLayout();
        } else { // 显示无更多结果
            AnnualTicketOrderListPage.getFooterView(page).setVisibility(View.GONE);
            AnnualTicketOrderListPage.getFooterText(page).setText(R.string.no_more_results);
            AnnualTicketOrderListPage.getProgressBar(page).setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        page.dismissLoadingLayout();
        page.toastShort(msg);
        // On a page after the first, the footer and progress bar are hidden so that a later bottom
        // event can request again.
        if (AnnualTicketOrderListPage.getCurrentPage(page) != 1) { // 重置页脚
            AnnualTicketOrderListPage.getFooterView(page).setVisibility(View.GONE);
            AnnualTicketOrderListPage.getProgressBar(page).setVisibility(View.GONE);
        }
    }

}
