/*
 * On click, opens the SPEC web view on the product label list for label 3, with its own fixed
 * title and flag "spec", in the same way as the other two "more" listeners.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zentevio.apps.home.activity.HomeActivity;
import com.zentevio.apps.home.activity.SPECWebViewActivity;

public class ThirdMoreClickListener implements View.OnClickListener {
	final HomeActivity activity;

	public ThirdMoreClickListener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, SPECWebViewActivity.class);
		intent.putExtra("URL", "http://htm.holidays.example/html/spec/productLabelList.html?productLabel=3");
		intent.putExtra("TITLE", "人气爆款");
		intent.putExtra("flag", "spec");
		activity.startActivity(intent);
	}
};
