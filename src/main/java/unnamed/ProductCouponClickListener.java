/*
 * Handles a tap on a product coupon with only one choice allowed. Every bean's flag is cleared
 * first. Then either the tapped bean is selected and stored as the activity's selected coupon, or,
 * if it was already selected, everything stays cleared and the selected coupon becomes null.
 */
package unnamed;

import com.zentevio.apps.R;

import android.view.View;

import com.zentevio.apps.schedule.activity.UseCouponActivity;
import com.zentevio.apps.schedule.bean.CouponProductBean;

class ProductCouponClickListener implements View.OnClickListener {
	final ProductCouponAdapter adapter;

	ProductCouponClickListener(ProductCouponAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View arg0) {
		CouponProductBean bean = (CouponProductBean) arg0.getTag();
		// The flag is read before the loop below clears it; without this, every tap would look
		// like a new selection.
		boolean wasSelected = bean.isSelected;
		for (CouponProductBean bean2 : UseCouponActivity.getCouponList(this.adapter.activity)) {
			bean2.isSelected = false;
		}
		int position = (int) arg0.getTag(R.id.isOneWay);
		if (wasSelected) {
			UseCouponActivity.setSelectedCoupon(this.adapter.activity, null);
		} else {
			UseCouponActivity.setSelectedCoupon(this.adapter.activity, bean);
		}
		bean.isSelected = !wasSelected;
		UseCouponActivity.getCouponList(this.adapter.activity).set(position, bean);
		UseCouponActivity.getCouponAdapter(this.adapter.activity).notifyDataSetChanged();
	}

}
