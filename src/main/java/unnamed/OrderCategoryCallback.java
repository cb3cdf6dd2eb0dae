/*
 * Handles the reply carrying unpaid-order counts for the order category screen. A valid reply, or
 * code "2002", stores the returned OrderBean and rebuilds the order ID list from the bean's five
 * unpaid counts plus a trailing 0. Any other reply sets the list to null. OrderCategoryAdapter
 * then redraws and reads that list by row position.
 */
package unnamed;

import com.zentevio.apps.member.bean.MemberResponse;
import com.zentevio.apps.member.bean.OrderBean;
import com.zentevio.apps.member.utils.JsonUtil;
import com.zentevio.apps.order.activity.OrderCategoryActivity;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;

import java.util.ArrayList;

public class OrderCategoryCallback extends RequestCallBack<String> {

    final OrderCategoryActivity activity;

    public OrderCategoryCallback(OrderCategoryActivity activity) {
        super();
        this.activity= activity;
    }

    @Override public void onFailure(HttpException error, String msg) {
        this.activity.dismissLoadingLayout();
        LogUtils.e(msg, error);
    }
    @Override public void onSuccess(ResponseInfo<String> info) {
        this.activity.dismissLoadingLayout();
        MemberResponse resp = JsonUtil.json2RB(info.result, "ListOfMemberProductBean");
        // A valid reply without an OrderBean keeps the previous ID list and does not notify the
        // adapter.
        if (resp.operationValid() || "2002".equals(resp.code)) {
            OrderCategoryActivity.setSelectedOrder(activity, (OrderBean)resp.get("OrderBean"));
            if (OrderCategoryActivity.getSelectedOrder(activity)!= null) {
                OrderCategoryActivity.setOrderIds(activity, new ArrayList<Integer>());
                // The order of these adds fixes which row shows which count: md, mtrip, hotel,
                // car, sh, then 0, so the sixth row shows no badge.
                OrderCategoryActivity.getOrderIds(activity).add(OrderCategoryActivity.getSelectedOrder(activity).mdUnpaid);
                OrderCategoryActivity.getOrderIds(activity).add(OrderCategoryActivity.getSelectedOrder(activity).mtripUnpaid);
                OrderCategoryActivity.getOrderIds(activity).add(OrderCategoryActivity.getSelectedOrder(activity).hotelUnpaid);
                OrderCategoryActivity.getOrderIds(activity).add(OrderCategoryActivity.getSelectedOrder(activity).carUnpaid);
                OrderCategoryActivity.getOrderIds(activity).add(OrderCategoryActivity.getSelectedOrder(activity).shUnpaid);
                OrderCategoryActivity.getOrderIds(activity).add(0);
                OrderCategoryActivity.getCategoryAdapter(activity).notifyDataSetChanged();
            }
        } else {
            OrderCategoryActivity.setOrderIds(activity, null);
            OrderCategoryActivity.getCategoryAdapter(activity).notifyDataSetChanged();
        }
    }
}
