/*
 * Click listener for a view that closes CommonMapGaoDeActivity by calling finish on it when
 * tapped.
 */
package unnamed;

import android.view.View;

import com.zentevio.apps.yizhouyou.map.CommonMapGaoDeActivity;

public class CommonMapGaoDeCloseListener implements View.OnClickListener {
	final CommonMapGaoDeActivity activity;
	public CommonMapGaoDeCloseListener(CommonMapGaoDeActivity activity) {
		this.activity=activity;
		
	}

	@Override
	public void onClick(View view) {
		activity.finish();
		
	}

}
