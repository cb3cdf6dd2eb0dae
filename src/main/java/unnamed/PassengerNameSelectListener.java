/*
 * Puts a tapped history keyword into the passenger search input and hides the soft keyboard for
 * the focused view.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;

import com.zentevio.apps.member.activity.CommonPassengerListActivity;

public class PassengerNameSelectListener implements AdapterView.OnItemClickListener {
	final CommonPassengerListActivity activity;

	public PassengerNameSelectListener(CommonPassengerListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Setting the text notifies any TextWatcher on the search input, which may refilter the
		// displayed passengers.
		CommonPassengerListActivity.getSearchInput(activity).setText(CommonPassengerListActivity.getHistoryKeywords(activity).get(position));
		InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
	}
}
