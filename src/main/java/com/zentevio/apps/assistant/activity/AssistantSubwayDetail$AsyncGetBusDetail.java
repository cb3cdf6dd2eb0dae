package com.zentevio.apps.assistant.activity;

import android.os.AsyncTask;
import android.view.View;
import android.widget.TextView;

import com.zentevio.apps.R;
import com.zentevio.apps.traveltools.bean.AirportBusDetail;

/**
 * Loads the bus lines for detailId in the background and adds one row per line to resultLayout.
 */
public class AssistantSubwayDetail$AsyncGetBusDetail extends AsyncTask<Void, Void, AirportBusDetail[]> {
	
final AssistantSubwayDetail detailActivity;
	
	public AssistantSubwayDetail$AsyncGetBusDetail(AssistantSubwayDetail assistantSubwayDetail) {
	super();
	this.detailActivity = assistantSubwayDetail;
}
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		detailActivity.showLoadingLayout();
	}
	@Override
	protected AirportBusDetail[] doInBackground(Void... arg0) {
		return detailActivity.queryUtil.getAirportBus(detailActivity.detailId);
	}
	@Override
	protected void onPostExecute(AirportBusDetail[] result) {
		detailActivity.dismissLoadingLayout();
		// A null result shows a short error toast and adds no rows. An empty array also adds no
		// rows, but shows no toast.
		if (result != null) {
			for (AirportBusDetail d : result) {
				// Each line gets its own inflated row. Only the title and the first two info
				// fields are used; the third is hidden.
				View child = detailActivity.mInflater.inflate(R.layout.air_terminal_query_child_n, null);
				TextView busText = (TextView)child.findViewById(R.id.normal_child_title);
				TextView busTime = (TextView)child.findViewById(R.id.normal_child_info1);
				TextView busPoints = (TextView)child.findViewById(R.id.normal_child_info2);
				TextView busInfo = (TextView)child.findViewById(R.id.normal_child_info3);
				busText.setText(d.bus);
				busTime.setText(detailActivity.getString(R.string.bus_time) + d.bustime);
				busPoints.setText(detailActivity.getString(R.string.bus_points) + d.points);
				busInfo.setVisibility(TextView.GONE);
				// Rows are appended, never cleared, so running the task twice would list every
				// line twice.
				detailActivity.resultLayout.addView(child);
				
			}
		} else {
			detailActivity.toastShort(R.string.assistant_no_bus_data);
		}
	}
}
