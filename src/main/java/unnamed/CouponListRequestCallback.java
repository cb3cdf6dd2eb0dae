/*
 * Loads the user's coupons for the cash-coupon screen and picks which parts of that screen to
 * show. onStart shows the loading layout and hides the add-coupon button, and onSuccess and
 * onFailure both undo that first. A reply with code "1000" and a non-null coupon list fills the
 * activity's full and short lists. Only the short list goes into the displayed list, and the size
 * of the full list sets the visibility of the hint, the layout and the tabs.
 */
package unnamed;

import android.view.View;

import com.zentevio.apps.schedule.activity.UseCashCouponActivity;
import com.zentevio.apps.schedule.bean.CouponResponse;
import com.zentevio.apps.schedule.utils.JsonUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;

public class CouponListRequestCallback extends RequestCallBack<String> {

	final UseCashCouponActivity activity;

	public CouponListRequestCallback(UseCashCouponActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		activity.dismissLoadingLayout();
		UseCashCouponActivity.getAddCouponButton(activity).setVisibility(View.VISIBLE);
		LogUtils.d("查询优惠券结果：" + responseInfo.result);
		CouponResponse couponResponse = JsonUtils
				.parseCouponProductResponse(responseInfo.result);
		if (couponResponse != null) {
			if (couponResponse.code.equals("1000")
					&& couponResponse.couponProductBeans != null) {
				// Only the displayed list is cleared here; the full and short lists are appended
				// to as they stand.
				UseCashCouponActivity.getCouponList(activity).clear();

				UseCashCouponActivity.getFullCouponList(activity).addAll(couponResponse.couponProductBeans);
				UseCashCouponActivity.getShortCouponList(activity).addAll(couponResponse.threeCouponProductBeans);
				UseCashCouponActivity.getCouponList(activity).addAll(UseCashCouponActivity.getShortCouponList(activity));
				
				// Three cases by full-list size. 0 shows the empty hint. 1 to 3 hide the hint and
				// both tabs. More than 3, e.g. 5, hides the hint and shows the all-coupons tab,
				// leaving the common-coupons tab as it was.
				if (UseCashCouponActivity.getFullCouponList(activity).isEmpty()) { 
					UseCashCouponActivity.getEmptyHint(activity).setVisibility(View.VISIBLE);
				} else if (UseCashCouponActivity.getFullCouponList(activity).size() <= 3) {
					UseCashCouponActivity.getEmptyHint(activity).setVisibility(View.GONE);
					UseCashCouponActivity.getEmptyStateLayout(activity).setVisibility(View.VISIBLE);
					UseCashCouponActivity.getTabAllCoupons(activity).setVisibility(View.GONE);
					UseCashCouponActivity.getTabCommonCoupons(activity).setVisibility(View.GONE);
				} else {
					UseCashCouponActivity.getEmptyHint(activity).setVisibility(View.GONE);
					UseCashCouponActivity.getEmptyStateLayout(activity).setVisibility(View.VISIBLE);
					UseCashCouponActivity.getTabAllCoupons(activity).setVisibility(View.VISIBLE);
				}
				// Runs after every branch above, so the adapter picks up the new contents of the
				// displayed list.
				UseCashCouponActivity.getCouponAdapter(activity).notifyDataSetChanged();
			}
		}

	}

	@Override
	public void onFailure(HttpException error, String msg) {
		activity.dismissLoadingLayout();
		UseCashCouponActivity.getAddCouponButton(activity).setVisibility(View.VISIBLE);
	}

	@Override
	public void onStart() {
		super.onStart();
		activity.showLoadingLayout();
		UseCashCouponActivity.getAddCouponButton(activity).setVisibility(View.GONE);
	}
}
