/*
 * Opens the detail page for a tapped airline in the other-airlines list, passing the AirLine
 * object as an extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.zentevio.apps.checkin.activity.CheckInActivity;
import com.zentevio.apps.checkin.activity.CheckInOrtherAirlinePage;
import com.zentevio.apps.schedule.bean.AirLine;

public class CheckInItemClickListener implements OnItemClickListener {

	public CheckInItemClickListener(CheckInActivity activity2) {
		this.activity = activity2;
	}

	final CheckInActivity activity;

	@Override
	public void onItemClick(AdapterView<?> arg0, View v, int position, long arg3) {
		// The position indexes the same airLines list that CheckInLoadTask handed to the adapter,
		// so rows and entries line up.
		AirLine airLine = CheckInActivity.getOtherAirlinesResponse(activity).airLines
				.get(position);
		 Intent intent = new Intent(activity,
				CheckInOrtherAirlinePage.class);
		 // This putExtra overload needs AirLine to be Serializable or Parcelable.
		 intent.putExtra("AirLine", airLine);
		 activity.startActivity(intent);
	}

}
