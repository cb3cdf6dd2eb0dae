/*
 * Starts TabMain with CLEAR_TOP, so the activities above an existing home tab are finished.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zentevio.apps.assistant.activity.AirTreads;
import com.zentevio.apps.home.activity.TabMain;

/**
 * 航线概况页右上角首页按钮：回到首页
 */
public class AirTreadsRightImageListener implements View.OnClickListener {
	final AirTreads airTreads;

	public AirTreadsRightImageListener(AirTreads airTreads) {
		this.airTreads = airTreads;
	}

	public void onClick(View view) {
		Intent intent = new Intent(airTreads, TabMain.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		airTreads.startActivity(intent);
	}
}
