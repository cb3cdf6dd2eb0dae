/*
 * Opens the AirTreads screen on every tap, with no extras; the airport activity serves as both the
 * launch context and the starter.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zentevio.apps.assistant.activity.AirTreads;
import com.zentevio.apps.assistant.activity.AssistantAirport;

/**
 * 航空公司：打开航线概况
 */
public class AssistantAirportAirlineClickListener implements View.OnClickListener {
	final AssistantAirport airport;

	public AssistantAirportAirlineClickListener(AssistantAirport airport) {
		this.airport = airport;
	}

	public void onClick(View view) {
		airport.startActivity(new Intent(airport, AirTreads.class));
	}
}
