/*
 * Handles a tap on a cash coupon row. It updates the tapped bean's isSelected flag and the
 * activity's pending-coupon list, writes the bean back at its index into the coupon lists, and
 * then refreshes the coupon adapter.
 */
package unnamed;

import com.zentevio.apps.R;

import android.view.View;

import com.zentevio.apps.schedule.activity.UseCashCouponActivity;
import com.zentevio.apps.schedule.bean.CouponProductBean;

class CashCouponClickListener implements View.OnClickListener {
	final CashCouponAdapter adapter;

	CashCouponClickListener(CashCouponAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View arg0) {
		CouponProductBean selectedCouponProduct = (CouponProductBean) arg0
				.getTag();
		int position = (int) arg0.getTag(R.id.isOneWay);
		if (UseCashCouponActivity.getPendingCoupons(this.adapter.activity).isEmpty()) {
			selectedCouponProduct.isSelected = !selectedCouponProduct.isSelected;
			// When the pending list is empty, the tapped bean is always added, so it becomes the
			// entry at index 0 that the type check below reads.
			UseCashCouponActivity.getPendingCoupons(this.adapter.activity).add(selectedCouponProduct);
		} else {
			// While the first selected coupon has type "51", clicking an unselected coupon only shows
			// the toast and changes nothing; the selected coupon can still be deselected.
			if (!selectedCouponProduct.isSelected
					&& UseCashCouponActivity.getPendingCoupons(this.adapter.activity).get(0).type.equals("51")) {
				this.adapter.activity.toastLong("普通代金券不可与第三方代金券同时使用");
				return;
			}
			if (selectedCouponProduct.isSelected) {
				selectedCouponProduct.isSelected = !selectedCouponProduct.isSelected;
				// Deselecting clears the flag and takes this bean out of the pending list. Any
				// other pending coupons stay.
				UseCashCouponActivity.getPendingCoupons(this.adapter.activity).remove(selectedCouponProduct);
			} else {
				// Picking a new coupon allows only one choice. Every bean in all three lists is
				// cleared, and the pending list is reset to this bean alone. For example, with A
				// pending and B tapped, A's flag drops and pending becomes [B].
				for (CouponProductBean bean : UseCashCouponActivity.getCouponList(this.adapter.activity)) {
					bean.isSelected = false;
				}
				for (CouponProductBean bean : UseCashCouponActivity.getFullCouponList(this.adapter.activity)) {
					bean.isSelected = false;
				}
				for (CouponProductBean bean : UseCashCouponActivity.getShortCouponList(this.adapter.activity)) {
					bean.isSelected = false;
				}
				UseCashCouponActivity.getPendingCoupons(this.adapter.activity).clear();
				UseCashCouponActivity.getPendingCoupons(this.adapter.activity).add(selectedCouponProduct);
				selectedCouponProduct.isSelected = true;
			}
		}
		// Only positions 0 to 2 are written to the short list, while the full list and the main
		// list take every position. Each set call needs its list to hold more than position
		// entries, or it throws IndexOutOfBoundsException.
		if (position <= 2) {
			UseCashCouponActivity.getShortCouponList(this.adapter.activity).set(position, selectedCouponProduct);
		}
		UseCashCouponActivity.getFullCouponList(this.adapter.activity).set(position, selectedCouponProduct);
		UseCashCouponActivity.getCouponList(this.adapter.activity).set(position, selectedCouponProduct);
		UseCashCouponActivity.getCouponAdapter(this.adapter.activity).notifyDataSetChanged();
	}

	
}
