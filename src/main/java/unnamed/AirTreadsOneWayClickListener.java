/*
 * Sets the one-way flag to true before calling initAirLinesTab to rebuild the tab.
 */
package unnamed;

import android.view.View;

import com.zentevio.apps.assistant.activity.AirTreads;

/**
 * 航班信息标签：切换到按航班查询
 */
public class AirTreadsOneWayClickListener implements View.OnClickListener {
	final AirTreads airTreads;

	public AirTreadsOneWayClickListener(AirTreads airTreads) {
		this.airTreads = airTreads;
	}

	public void onClick(View view) {
		AirTreads.setOneWay(airTreads, true);
		airTreads.initAirLinesTab();
	}
}
