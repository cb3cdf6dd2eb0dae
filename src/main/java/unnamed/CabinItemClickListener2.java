/*
 * Item-click listener for the cabin list whose onItemClick is empty, so tapping a row does nothing
 * beyond what the list view itself does.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.zentevio.apps.schedule.activity.FlightCabinListActivity;

public class CabinItemClickListener2 implements OnItemClickListener {

	final FlightCabinListActivity activity;

	public CabinItemClickListener2(FlightCabinListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
	}
}
