/*
 * Opens AssistantSubwayDetail with type "subway", a fixed title and the current airport's city
 * code. AssistantAirportPhoneClickListener opens the same screen with type "bus".
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zentevio.apps.assistant.activity.AssistantAirport;
import com.zentevio.apps.assistant.activity.AssistantSubwayDetail;

/**
 * 机场快线：打开当前机场的机场快线信息
 */
public class AssistantAirportTerminalClickListener implements View.OnClickListener {
	final AssistantAirport airport;

	public AssistantAirportTerminalClickListener(AssistantAirport airport) {
		this.airport = airport;
	}

	public void onClick(View view) {
		Intent intent = new Intent(airport, AssistantSubwayDetail.class);
		intent.putExtra("title", "机场快线");
		// The code is read on each tap, so it follows the airport that is current at that moment.
		intent.putExtra("id", AssistantAirport.getCurrentAirport(airport).getCityCode());
		intent.putExtra("type", "subway");
		airport.startActivity(intent);
	}
}
