/*
 * Binds the activity's code coupon list, read through getSelectedCoupons, to rows. Each row shows
 * the expiry date, the whole-number price, the coupon code and a check box for isSelected. Each
 * row's layout is tagged with its bean and index and gets a CouponCodeClickListener, which changes
 * the selection and refreshes this adapter through the activity.
 */
package unnamed;

import com.zentevio.apps.R;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zentevio.apps.schedule.activity.UseCashCouponActivity;
import com.zentevio.apps.schedule.bean.CouponProductBean;

public class CouponCodeListAdapter extends BaseAdapter {
	final UseCashCouponActivity activity;

	public CouponCodeListAdapter(UseCashCouponActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		// The count comes from the same list that getView indexes, so the two agree as long as
		// every change to the list is followed by notifyDataSetChanged.
		return UseCashCouponActivity.getSelectedCoupons(this.activity).size();
	}

	@Override
	public Object getItem(int arg0) {
		return null;
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup arg2) {
		CouponProductBean bean = UseCashCouponActivity.getSelectedCoupons(this.activity).get(position);
		if (convertView == null) {
			// A row is inflated only when no recycled view is passed in. Every field below is set
			// again, so a reused row keeps nothing from its last coupon.
			convertView = UseCashCouponActivity.getInflater(this.activity).inflate(
					R.layout.voucher_list_item_code, null);
		}
		LinearLayout couponLayout = (LinearLayout) convertView
				.findViewById(R.id.coupon_layout);
		CheckBox radio = (CheckBox) convertView.findViewById(R.id.coupon_radio);
		TextView couponPrice = (TextView) convertView
				.findViewById(R.id.coupon_price);
		TextView outDate = (TextView) convertView
				.findViewById(R.id.coupon_outdate);
		TextView couponCode = (TextView) convertView
				.findViewById(R.id.coupon_codeNum);
		// The year, month and day come from indexes 0 to 2 of the split date, so splitDate must
		// return at least three parts.
		String outdateStr[] = UseCashCouponActivity.splitDate(this.activity, bean.outdate);
		outDate.setText("有效期截止:" + outdateStr[0] + "年"
				+ outdateStr[1] + "月" + outdateStr[2] + "日");
		// The string from getDecimalPreStr must hold only digits, or parseInt throws
		// NumberFormatException.
		int price = Integer.parseInt(UseCashCouponActivity.getPriceUtil(this.activity).getDecimalPreStr(
				bean.price));
		couponPrice.setText("￥" + price + " 代金券");
		couponCode.setText(bean.couponsCode);
		radio.setChecked(bean.isSelected);

		couponLayout.setTag(bean);
		// The listener reads the row index from this second tag to write the bean back into the
		// list at the same place.
		couponLayout.setTag(R.id.isOneWay, position);
		couponLayout.setOnClickListener(new CouponCodeClickListener(this));
		return convertView;
	}
}
