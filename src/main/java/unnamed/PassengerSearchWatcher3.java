/*
 * Keeps the passenger selector in step with the name search box. onTextChanged switches between
 * the empty state and the list state and shows the clear icon only while there is text.
 * afterTextChanged then stores the keyword, refills the shown list as a prefix filter over all
 * passengers, and refreshes the adapter. onTextChanged reads the text from the input view, while
 * afterTextChanged uses the Editable it is given.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.zentevio.apps.schedule.activity.DomesticPassengerSelectorActivity;
import com.zentevio.apps.schedule.bean.PassengerInfo;

public class PassengerSearchWatcher3 implements TextWatcher {

	final DomesticPassengerSelectorActivity activity;

	public PassengerSearchWatcher3(DomesticPassengerSelectorActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextChanged(CharSequence sequence, int start, int before, int count) {
		String keyword = DomesticPassengerSelectorActivity.getNameSearchInput(activity).getText().toString();

		// Empty text hides the list and the bottom bar. Non-empty text shows the list but leaves
		// the bottom bar's visibility unchanged.
		if ((keyword == null) || (keyword.equals(""))) {
				DomesticPassengerSelectorActivity.getClearSearchIcon(activity).setVisibility(View.GONE);
				DomesticPassengerSelectorActivity.getEmptyLayout(activity).setVisibility(View.VISIBLE);
				DomesticPassengerSelectorActivity.getSearchHintLayout(activity).setVisibility(View.VISIBLE);
				DomesticPassengerSelectorActivity.getPassengerListView(activity).setVisibility(View.GONE);
				DomesticPassengerSelectorActivity.getBottomLayout(activity).setVisibility(View.GONE);
		} else {
				DomesticPassengerSelectorActivity.getClearSearchIcon(activity).setVisibility(View.VISIBLE);
				DomesticPassengerSelectorActivity.getSearchHintLayout(activity).setVisibility(View.VISIBLE);
				DomesticPassengerSelectorActivity.getEmptyLayout(activity).setVisibility(View.GONE);
				DomesticPassengerSelectorActivity.getPassengerListView(activity).setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
	}

	@Override
	public void afterTextChanged(Editable editable) {
		DomesticPassengerSelectorActivity
				.setSearchKeyword(activity, editable.toString());
		// The shown list is cleared and refilled in place, so the adapter, which reads it through
		// the activity, sees the new contents. If there are no passengers at all, the list stays
		// empty and the adapter is not notified.
		if (DomesticPassengerSelectorActivity.getShownPassengers(activity) != null) {
				DomesticPassengerSelectorActivity.getShownPassengers(activity).clear();
				if ((DomesticPassengerSelectorActivity
						.getAllPassengers(activity) != null)
						&& (DomesticPassengerSelectorActivity.getAllPassengers(activity).size() > 0)) {
						for (PassengerInfo passenger : DomesticPassengerSelectorActivity
								.getAllPassengers(activity)) {
								// A case-sensitive prefix test on the name: keyword "ab" keeps
								// "abc" but not "cab". A null name throws.
								if (passenger.passengerName
										.startsWith(DomesticPassengerSelectorActivity
												.getSearchKeyword(activity))) {
										DomesticPassengerSelectorActivity
												.getShownPassengers(activity)
												.add(passenger);
								}
						}
						// For an empty keyword, the shown list becomes all passengers in their
						// original order.
						if ("".equals(DomesticPassengerSelectorActivity
								.getSearchKeyword(activity))) {
								DomesticPassengerSelectorActivity
										.getShownPassengers(activity).clear();
								DomesticPassengerSelectorActivity
										.getShownPassengers(activity)
										.addAll(DomesticPassengerSelectorActivity
												.getAllPassengers(activity));
						}
						// An empty result hides the list view. This overrides the VISIBLE set in
						// onTextChanged, because afterTextChanged runs after it.
						if (DomesticPassengerSelectorActivity.getShownPassengers(activity).isEmpty()) {
								DomesticPassengerSelectorActivity.getPassengerListView(activity).setVisibility(View.GONE);
						}
						DomesticPassengerSelectorActivity.getPassengerAdapter(activity).notifyDataSetChanged();
				}
		}
	}
}
