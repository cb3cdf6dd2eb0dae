/*
 * Filters the passenger list by name as the user types in the search box. onTextChanged only shows
 * or hides the clear control. afterTextChanged stores the keyword on the activity, rebuilds the
 * filtered list in place by prefix match on "surname/givenName" against the full list, and
 * refreshes the adapter.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.zentevio.apps.schedule.activity.PassengerSelectorActivity;
import com.zentevio.apps.schedule.bean.AirTraveler;

import java.util.List;

public class PassengerSearchWatcher implements TextWatcher {

	final PassengerSelectorActivity activity;

	public PassengerSearchWatcher(PassengerSelectorActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		
		if (s == null || s.length() == 0) {
			PassengerSelectorActivity.getClearView(activity).setVisibility(View.GONE);
		} else {
			PassengerSelectorActivity.getClearView(activity).setVisibility(View.VISIBLE);
		}

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		
		
	}

	@Override
	public void afterTextChanged(Editable s) {
		PassengerSelectorActivity.setSearchKeyword(activity, s.toString());
		if (PassengerSelectorActivity.getFilteredPassengers(activity)== null) {
			return;
		}
		// The filtered list is cleared in place. If the full list is null or empty, the filtered
		// list stays empty and the adapter is not notified.
		PassengerSelectorActivity.getFilteredPassengers(activity).clear();
		if (PassengerSelectorActivity.getAllPassengers(activity) == null
				|| PassengerSelectorActivity.getAllPassengers(activity).size() <= 0) {
			return;
		}
		for (AirTraveler value : (List<AirTraveler>) PassengerSelectorActivity.getAllPassengers(activity)) {
			String fullName = value.surname + "/" + value.givenName;
			// The prefix match is case-sensitive. Keyword "Ab" keeps "Ab/X" and "Abc/Y" but not
			// "ab/X" or "X/Ab".
			if (fullName.startsWith(PassengerSelectorActivity.getSearchKeyword(activity))) {
				PassengerSelectorActivity.getFilteredPassengers(activity).add(value);
			}
		}
		// With an empty keyword, the filtered list becomes a copy of the full list in its original
		// order.
		if ("".equals(PassengerSelectorActivity.getSearchKeyword(activity))) {
			PassengerSelectorActivity.getFilteredPassengers(activity).clear();
			PassengerSelectorActivity.getFilteredPassengers(activity).addAll(
					PassengerSelectorActivity.getAllPassengers(activity));
		}
		PassengerSelectorActivity.getPassengerAdapter(activity).notifyDataSetChanged();
	}

}
