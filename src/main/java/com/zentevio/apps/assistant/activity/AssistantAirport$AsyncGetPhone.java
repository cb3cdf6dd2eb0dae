package com.zentevio.apps.assistant.activity;

import android.os.AsyncTask;
import android.view.View;
import android.widget.TextView;

import com.zentevio.apps.R;

import java.util.ArrayList;

/**
 * Fetches the current airport's phone list off the UI thread, then updates the phone row.
 */
public class AssistantAirport$AsyncGetPhone extends AsyncTask<Void, Void, ArrayList<String>> {
	
final AssistantAirport airport;
	public AssistantAirport$AsyncGetPhone(AssistantAirport assistantAirport) {
	super();
	this.airport = assistantAirport;
}
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		airport.showLoadingLayout();
	}

	@Override
	protected ArrayList<String> doInBackground(Void... arg0) {
		// Reads currentAirport at run time, so it uses whichever airport was set when the task
		// started.
		return airport.queryUtil.getAirportPhone(AssistantAirport.getCurrentAirport(airport).getCityCode());
	}

	@Override
	protected void onPostExecute(ArrayList<String> list) {
		airport.dismissLoadingLayout();
		if (list != null) {
			// Uses the first entry, split on "--"; the part after the first "--" is shown as the
			// number.
			String[] content = list.get(0).split("--");
			AssistantAirport.setPhoneText(airport, (TextView) airport.findViewById(R.id.phone_text));
			AssistantAirport.getPhoneText(airport).setText(content[1]);
			airport.phoneLayout.setVisibility(View.VISIBLE);
		} else {
			AssistantAirport.setPhoneText(airport, (TextView) airport.findViewById(R.id.phone_text));
			AssistantAirport.getPhoneText(airport).setText(airport.getString(R.string.assistant_airport_tel_no_support));
			airport.phoneLayout.setVisibility(View.GONE);
		}
	}

}
