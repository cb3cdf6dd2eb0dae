/*
 * Returns the tapped currency to the caller under the "TARGET" extra with RESULT_OK, then closes
 * the picker.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zentevio.apps.traveltools.activity.RateSelectActivity;

/**
 * 选中一种货币：以 "TARGET" 带回并关闭列表
 */
public class RateItemClickListener implements AdapterView.OnItemClickListener {
	final RateSelectActivity activity;

	public RateItemClickListener(RateSelectActivity activity) {
		this.activity = activity;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent();
		// The position indexes rateList, which RateSearchTextWatcher filters, so a tap on a
		// filtered list returns the row that is shown.
		intent.putExtra("TARGET", activity.rateList.get(position));
		activity.setResult(Activity.RESULT_OK, intent);
		activity.finish();
	}
}
