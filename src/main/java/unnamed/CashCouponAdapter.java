/*
 * Feeds the activity's cash coupon list into a list view, one row per coupon. Each row shows the
 * expiry date as year, month and day, the price as a whole number, and a check box that mirrors
 * the bean's isSelected flag. The row's clickable layout carries the bean and its index as tags,
 * and a CashCouponClickListener reads them to change the selection and write the bean back.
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

public class CashCouponAdapter extends BaseAdapter {
	final UseCashCouponActivity activity;

	public CashCouponAdapter(UseCashCouponActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		// The count is read from the activity's list on every call, so after that list changes the
		// adapter only shows it once notifyDataSetChanged is called.
		return UseCashCouponActivity.getCouponList(this.activity).size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CouponProductBean bean = UseCashCouponActivity.getCouponList(this.activity).get(position);
		if (convertView == null) {
			// A new row is inflated only when no recycled view is passed in, so every field below
			// is set again on each call.
			convertView = UseCashCouponActivity.getInflater(this.activity).inflate(R.layout.voucher_list_item,
					null);
		}
		LinearLayout couponLayout = (LinearLayout) convertView
				.findViewById(R.id.coupon_layout);

		CheckBox radio = (CheckBox) convertView.findViewById(R.id.coupon_radio);
		TextView couponPrice = (TextView) convertView
				.findViewById(R.id.coupon_price);
		TextView outDate = (TextView) convertView
				.findViewById(R.id.coupon_outdate);
		// splitDate's result is read at indexes 0, 1 and 2, so it must return at least three
		// parts.
		String outdateStr[] = UseCashCouponActivity.splitDate(this.activity, bean.outdate);
		outDate.setText("有效期截止:" + outdateStr[0] + "年"
				+ outdateStr[1] + "月" + outdateStr[2] + "日");
		// The string from getDecimalPreStr must hold only digits, or parseInt throws
		// NumberFormatException.
		int price = Integer.parseInt(UseCashCouponActivity.getPriceUtil(this.activity).getDecimalPreStr(
				bean.price));
		couponPrice.setText("￥" + price + " 代金券");
		radio.setChecked(bean.isSelected);

		couponLayout.setTag(bean);
		// The index goes under a second tag key so the listener can put the bean back at the same
		// index in each list.
		couponLayout.setTag(R.id.isOneWay, position);
		couponLayout.setOnClickListener(new CashCouponClickListener(this));

		return convertView;
	}
}
