/*
 * Sets the one-way flag to false before calling initAirLinesTab to rebuild the tab.
 */
package unnamed;

import android.view.View;

import com.zentevio.apps.assistant.activity.AirTreads;

/**
 * 机场信息标签：切换到按机场查询
 */
public class AirTreadsRoundTripClickListener implements View.OnClickListener {
	final AirTreads airTreads;

	public AirTreadsRoundTripClickListener(AirTreads airTreads) {
		this.airTreads = airTreads;
	}

	public void onClick(View view) {
		AirTreads.setOneWay(airTreads, false);
		airTreads.initAirLinesTab();
	}
}
