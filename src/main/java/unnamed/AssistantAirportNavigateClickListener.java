/*
 * Starts the airport map screen when the navigate button is clicked, handing it the airport
 * currently chosen on AssistantAirport under the "city" extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zentevio.apps.assistant.activity.AssistantAirPortMap;
import com.zentevio.apps.assistant.activity.AssistantAirport;

/**
 * 到导航页面按钮的点击事件监听器
 */
public class AssistantAirportNavigateClickListener implements View.OnClickListener {
	final AssistantAirport airport;

	public AssistantAirportNavigateClickListener(final AssistantAirport airport) {
		this.airport = airport;
	}

	public void onClick(final View v) {
		final Intent intent = new Intent();
		intent.setClass(airport, AssistantAirPortMap.class);
		// The airport is read at click time, so a change made after the listener was built is
		// still picked up.
		intent.putExtra("city", AssistantAirport.getCurrentAirport(airport));
		airport.startActivity(intent);
	}
}
