package unnamed;

import com.zentevio.apps.R;

import android.view.View;

import com.zentevio.apps.schedule.activity.UseCashCouponActivity;
import com.zentevio.apps.schedule.bean.CouponProductBean;

class CouponCodeClickListener implements  View.OnClickListener{
	final CouponCodeListAdapter adapter;
	CouponCodeClickListener(CouponCodeListAdapter adapter){
		this.adapter = adapter;
	}
	@Override
	public void onClick(View arg0) {
		CouponProductBean bean = (CouponProductBean) arg0.getTag();
		int position = (int) arg0.getTag(R.id.isOneWay);
		// Deselecting a code coupon is always allowed.
		if (bean.isSelected) {
			UseCashCouponActivity.getPendingCoupons(this.adapter.activity).remove(bean);
			bean.isSelected = !bean.isSelected;
		} else if (!UseCashCouponActivity.getPendingCoupons(this.adapter.activity).isEmpty()
				&& !UseCashCouponActivity.getPendingCoupons(this.adapter.activity).get(0).type.equals("51")) {
			// Reached when something is selected and the first selected coupon is not type "51".
			// The selection stays unchanged.
			this.adapter.activity.toastLong("普通代金券不可与第三方代金券同时使用");
		} else {
			// Nothing is cleared before adding, so several coupons can be selected together here.
			UseCashCouponActivity.getPendingCoupons(this.adapter.activity).add(bean);
			bean.isSelected = !bean.isSelected;
		}
		// The row's bean goes back at its index into the code coupon list the adapter shows; the
		// selection that confirm reads is the pending list above.
		UseCashCouponActivity.getSelectedCoupons(this.adapter.activity).set(position, bean);
		UseCashCouponActivity.getCodeCouponAdapter(this.adapter.activity).notifyDataSetChanged();

	}

}
