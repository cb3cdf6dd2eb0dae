package com.zentevio.apps.assistant.activity;

import android.os.AsyncTask;
import android.view.View;
import android.widget.TextView;

import com.zentevio.apps.R;
import com.zentevio.apps.traveltools.bean.AirportSubwayDetail;

/**
 * Loads the subway services for detailId in the background and adds one row per service to
 * resultLayout.
 */
public class AssistantSubwayDetail$AsyncGetSubwayDetail extends AsyncTask<Void, Void, AirportSubwayDetail[]> {
	final AssistantSubwayDetail detailActivity;
	
	public AssistantSubwayDetail$AsyncGetSubwayDetail(AssistantSubwayDetail assistantSubwayDetail) {
		super();
		this.detailActivity = assistantSubwayDetail;
	}
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		detailActivity.showLoadingLayout();
	}

	@Override
	protected AirportSubwayDetail[] doInBackground(Void... arg0) {
		return detailActivity.queryUtil
				.getAirportSubway(detailActivity.detailId);
	}

	@Override
	protected void onPostExecute(AirportSubwayDetail[] result) {
		detailActivity.dismissLoadingLayout();
		// A null result shows a short error toast. An empty array adds no rows and shows no toast.
		if (result != null) {
			for (AirportSubwayDetail d : result) {
				View child = detailActivity.mInflater.inflate(
						R.layout.air_terminal_query_child_n, null);
				TextView subwayText = (TextView) child
						.findViewById(R.id.normal_child_title);
				TextView subwayStart = (TextView) child
						.findViewById(R.id.normal_child_info1);
				TextView subwayEnd = (TextView) child
						.findViewById(R.id.normal_child_info2);
				TextView subwayInfo = (TextView) child
						.findViewById(R.id.normal_child_info3);
				// The title puts the express name and its time on two lines, for example "X:" then
				// "6:00".
				subwayText.setText(d.express + ":\n" + d.time);
				subwayStart.setText("始发站: " + d.start);
				subwayEnd.setText("停靠站点: " + d.points);
				// Only the title, start station and stop list are used, so the third info field is
				// hidden.
				subwayInfo.setVisibility(TextView.GONE);
				
				//添加显示内容
				detailActivity.resultLayout.addView(child);
			
			}
		} else {
			detailActivity.toastShort(R.string.assistant_no_subway_data);
		}
	}
}
