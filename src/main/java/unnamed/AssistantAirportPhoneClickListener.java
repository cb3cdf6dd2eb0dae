/*
 * Opens AssistantSubwayDetail with type "bus", a fixed title and the current airport's city code.
 * AssistantAirportTerminalClickListener opens the same screen with type "subway".
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zentevio.apps.assistant.activity.AssistantAirport;
import com.zentevio.apps.assistant.activity.AssistantSubwayDetail;

/**
 * 机场巴士：打开当前机场的机场巴士信息
 */
public class AssistantAirportPhoneClickListener implements View.OnClickListener {
	final AssistantAirport airport;

	public AssistantAirportPhoneClickListener(AssistantAirport airport) {
		this.airport = airport;
	}

	public void onClick(View view) {
		Intent intent = new Intent(airport, AssistantSubwayDetail.class);
		intent.putExtra("title", "机场巴士");
		// The code is read on each tap, so it follows the airport that is current at that moment.
		intent.putExtra("id", AssistantAirport.getCurrentAirport(airport).getCityCode());
		intent.putExtra("type", "bus");
		airport.startActivity(intent);
	}
}
