/*
 * Binds the activity's coupon list to product rows that show the product name and a check box for
 * isSelected. Each row's layout carries its bean and index as tags, plus a
 * ProductCouponClickListener that allows only one selection.
 */
package unnamed;

import com.zentevio.apps.R;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zentevio.apps.schedule.activity.UseCouponActivity;
import com.zentevio.apps.schedule.bean.CouponProductBean;

public class ProductCouponAdapter extends BaseAdapter {
	final UseCouponActivity activity;

	public ProductCouponAdapter(UseCouponActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		// The count is read from the activity's list on every call, so a change to the list shows
		// only after notifyDataSetChanged.
		return UseCouponActivity.getCouponList(this.activity).size();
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
		CouponProductBean bean = UseCouponActivity.getCouponList(this.activity).get(position);
		if (convertView == null) {
			// A row is inflated only when no recycled view is passed in; the name and check box
			// are set again every time.
			convertView = UseCouponActivity.getInflater(this.activity).inflate(
					R.layout.voucher_list_item_product, null);
		}
		LinearLayout productLayout = (LinearLayout) convertView
				.findViewById(R.id.coupon_layout);
		CheckBox radio = (CheckBox) convertView.findViewById(R.id.coupon_radio);
		// The product name goes into the view with id coupon_price, the same id the cash coupon
		// rows use for the price.
		TextView productName = (TextView) convertView
				.findViewById(R.id.coupon_price);
		productName.setText(bean.productName);
		radio.setChecked(bean.isSelected);

		productLayout.setTag(bean);
		productLayout.setTag(R.id.isOneWay, position);
		productLayout.setOnClickListener(new ProductCouponClickListener(this));
		return convertView;
	}

}
