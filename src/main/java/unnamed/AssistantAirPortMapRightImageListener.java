/*
 * Sends the user from the airport map activity back to TabMain when the bound view is tapped.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zentevio.apps.assistant.activity.AssistantAirPortMap;
import com.zentevio.apps.home.activity.TabMain;

/**
 * 机场导航页右上角首页按钮：回到首页
 */
public class AssistantAirPortMapRightImageListener implements View.OnClickListener {
	final AssistantAirPortMap airPortMap;

	public AssistantAirPortMapRightImageListener(AssistantAirPortMap airPortMap) {
		this.airPortMap = airPortMap;
	}

	public void onClick(View view) {
		Intent intent = new Intent(airPortMap, TabMain.class);
		// With CLEAR_TOP, a TabMain already in the task is reused and the activities above it are
		// closed.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		airPortMap.startActivity(intent);
	}
}
