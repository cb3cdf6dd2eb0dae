/*
 * Handles the coupon query request. The loading layout is shown on start and hidden on success or
 * failure. On a response with code "1000" and a non-null list, the activity's coupon list is
 * replaced with the returned beans, a previously selected coupon is marked again by matching
 * couponsCode, and the adapter is refreshed. A null parse result or any other code leaves the list
 * as it was.
 */
package unnamed;

import com.zentevio.apps.schedule.activity.UseCouponActivity;
import com.zentevio.apps.schedule.bean.CouponResponse;
import com.zentevio.apps.schedule.utils.JsonUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;

public class QueryCouponCallback extends RequestCallBack<String> {
	final UseCouponActivity activity;

	public QueryCouponCallback(UseCouponActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		this.activity.dismissLoadingLayout();
		LogUtils.d("查询优惠券结果：" + responseInfo.result);
		CouponResponse couponResponse = JsonUtils
				.parseCouponProductResponse(responseInfo.result);
		if (couponResponse != null) {
			if (couponResponse.code.equals("1000")) {
				if (couponResponse.couponProductBeans != null) {
					// The list is emptied and refilled in place; the adapter reads it through the
					// activity on every call.
					UseCouponActivity.getCouponList(this.activity).clear();
					UseCouponActivity.getCouponList(this.activity).addAll(
							couponResponse.couponProductBeans);
					// The new beans come with their own flags, so the earlier selection is
					// restored by couponsCode. The loop stops at the first match. For example, a
					// selected code "A1" in a new list [B, A1] marks index 1. A selected coupon
					// with a null code marks nothing.
					if (UseCouponActivity.getSelectedCoupon(this.activity) != null) {
						for (int i = 0; i< UseCouponActivity.getCouponList(this.activity).size();i++) {
							if (UseCouponActivity.getSelectedCoupon(this.activity).couponsCode != null) {
								if (UseCouponActivity.getSelectedCoupon(this.activity).couponsCode
										.equals(UseCouponActivity.getCouponList(this.activity).get(i).couponsCode)) {
									UseCouponActivity.getCouponList(this.activity).get(i).isSelected = true;
									break;
								}
							}
						}
					}
					UseCouponActivity.getCouponAdapter(this.activity).notifyDataSetChanged();
				}
			}
		}
	}

	@Override
	public void onFailure(HttpException arg0, String arg1) {
		this.activity.dismissLoadingLayout();

	}

	@Override
	public void onStart() {
		super.onStart();
		this.activity.showLoadingLayout();
	}
}
