/*
 * Opens the coupon usage rules in a WebForTicket activity. It passes the page address under the
 * URL extra and the title 代金券使用规则 (coupon usage rules) under TITLE.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zentevio.apps.home.activity.WebForTicket;
import com.zentevio.apps.member.activity.WebViewPageForCoupon;

public class CouponRuleClickListener implements View.OnClickListener {
	final WebViewPageForCoupon page;

	public CouponRuleClickListener(WebViewPageForCoupon page2) {
		page = page2;
	}

	@Override
	public void onClick(View v) {

		Intent intent = new Intent(page, WebForTicket.class);
		intent.putExtra(
				"URL",
				"http://coupons.example/html/coupon/coupon_rule.html");
		intent.putExtra("TITLE", "代金券使用规则");
		page.startActivity(intent);
		
	}

}
