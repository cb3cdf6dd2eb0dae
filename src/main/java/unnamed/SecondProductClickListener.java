/*
 * Routes a tap on one product of the second section to one of three screens. If isSale is "0", a
 * CommonDialog opens with one fixed title. Otherwise, if spNum parses below 1, a CommonDialog
 * opens with another title. Otherwise the holiday detail page opens in the SPEC web view and an
 * analytics event is logged. In both dialog cases the product itself is passed as the "map" extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zentevio.apps.home.activity.CommonDialog;
import com.zentevio.apps.home.activity.HomeActivity;
import com.zentevio.apps.home.activity.SPECWebViewActivity;
import com.zentevio.apps.home.bean.ProductMode;
import com.umeng.analytics.MobclickAgent;

public class SecondProductClickListener implements View.OnClickListener {
	final HomeActivity activity;
	private final ProductMode product;

	public SecondProductClickListener(HomeActivity activity,
			ProductMode product) {
		this.activity = activity;
		this.product = product;
	}

	@Override
	public void onClick(View v) {
		// The sale check runs first, so a product with isSale "0" gets the first dialog whatever
		// its spNum is.
		if (product.isSale != null && !product.isSale.equals("") && product.isSale.equals("0")) {
			Intent intent = new Intent(activity, CommonDialog.class);
			intent.putExtra("title", "产品都被抢光，是否继续浏览该产品");
			intent.putExtra("map", product);
			activity.startActivity(intent);
		} else {
			// spNum is parsed only when non-empty. For example, "0" leads to the second dialog and
			// "3" to the detail page, while a non-numeric value throws NumberFormatException here.
			if (product.spNum != null && !product.spNum.equals("") && Integer.parseInt(product.spNum) < 1) {
				Intent intent = new Intent(activity, CommonDialog.class);
				intent.putExtra("title", "特价产品已被抢光，是否浏览正价产品");
				intent.putExtra("map", product);
				activity.startActivity(intent);
			}else{
				Intent intent = new Intent(activity, SPECWebViewActivity.class);
				// The product's id, name, group id and unit price are appended to the query as
				// they are, in that order.
				intent.putExtra(
						"URL",
						"http://htm.holidays.example/html/holiday/hld.html?productId="
								+ product.id + "&productName="
								+ product.productName + "&groupId="
								+ product.groupId + "&unitPrice="
								+ product.unitPrice);
				intent.putExtra("TITLE", "产品详情");
				intent.putExtra("flag", "spec");
				intent.putExtra("flag1", "spec");
				activity.startActivity(intent);
				MobclickAgent.onEvent(activity, "home-triprecommend");
			}
		}
	}

}
