/*
 * Placeholder item-click listener: taps on whole list rows do nothing, so rows respond only
 * through listeners set on their child views.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.zentevio.apps.schedule.activity.DomesticFlightCabinListActivity;

public class CabinItemClickListener implements AdapterView.OnItemClickListener {

	final DomesticFlightCabinListActivity activity;
	
	public CabinItemClickListener(DomesticFlightCabinListActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// 列表项点击不做处理
	}
}
