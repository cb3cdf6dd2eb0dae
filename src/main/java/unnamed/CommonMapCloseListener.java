/*
 * Click listener for a view that closes CommonMapActivity by calling finish on it when tapped.
 */
package unnamed;

import android.view.View;

import com.zentevio.apps.yizhouyou.map.CommonMapActivity;

public class CommonMapCloseListener implements View.OnClickListener {
	final CommonMapActivity activity;
	public CommonMapCloseListener(CommonMapActivity activity) {
		this.activity=activity;
		
	}

	@Override
	public void onClick(View view) {
		activity.finish();
		
	}

}
