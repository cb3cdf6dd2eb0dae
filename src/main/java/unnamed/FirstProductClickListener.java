/*
 * Opens a recommended product from the home screen, or asks for confirmation when the product
 * cannot be bought. isSale "0", or a numeric spNum below 1, opens a dialog screen with the product
 * as an extra. Otherwise the holiday detail page opens in the spec web view and an analytics event
 * is recorded.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zentevio.apps.home.activity.CommonDialog;
import com.zentevio.apps.home.activity.HomeActivity;
import com.zentevio.apps.home.activity.SPECWebViewActivity;
import com.zentevio.apps.home.bean.ProductMode;
import com.umeng.analytics.MobclickAgent;

public class FirstProductClickListener implements View.OnClickListener {
	
	final HomeActivity activity;
	private final ProductMode mode;
	
	public FirstProductClickListener(HomeActivity activity, ProductMode mode) {
		this.activity = activity;
		this.mode = mode;
	}
	
	@Override
	public void onClick(View v) {
		// isSale is checked first, so a sold-out product gets this title even when spNum is also
		// below 1.
		if (mode.isSale != null && !mode.isSale.equals("")
				&& mode.isSale.equals("0")) {
			Intent dialogIntent = new Intent(activity, CommonDialog.class);
			dialogIntent.putExtra("title", "产品都被抢光，是否继续浏览该产品");
			dialogIntent.putExtra("map", mode);
			activity.startActivity(dialogIntent);
			return;
		}

		// A non-empty spNum must parse as an integer: "0" shows the dialog and "3" opens the page.
		// A null or empty spNum skips this check and goes straight to the detail page.
		if (mode.spNum != null && !mode.spNum.equals("")
				&& Integer.parseInt(mode.spNum) < 1) {
			Intent dialogIntent = new Intent(activity, CommonDialog.class);
			dialogIntent.putExtra("title", "特价产品已被抢光，是否浏览正价产品");
			dialogIntent.putExtra("map", mode);
			activity.startActivity(dialogIntent);
			return;
		} else {
			Intent intent = new Intent(activity,
					SPECWebViewActivity.class);
			// id, productName, groupId and unitPrice are concatenated into the query exactly as
			// stored, without encoding.
			intent.putExtra("URL", "http://htm.tours.example/html/"
					+ "holiday" + "/hld.html"
					+ "?productId=" + mode.id + "&productName="
					+ mode.productName + "&groupId=" + mode.groupId
					+ "&unitPrice=" + mode.unitPrice);
			intent.putExtra("TITLE","产品详情");
			intent.putExtra("flag", "spec");
			intent.putExtra("flag1", "spec");
			activity.startActivity(intent);
			MobclickAgent.onEvent(activity, "home-triprecommend");
		}

	}

}
