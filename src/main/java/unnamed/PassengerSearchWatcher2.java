/*
 * Filters the passenger list as the search text changes. afterTextChanged stores the text as the
 * search keyword. A non-empty keyword keeps only passengers from the full list whose userName
 * starts with it, and shows the history layout instead of the list when none match. An empty
 * keyword restores every passenger.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.zentevio.apps.member.activity.CommonPassengerListActivity;
import com.zentevio.apps.member.bean.NewAddPassengerBean;
import com.lidroid.xutils.util.LogUtils;

public class PassengerSearchWatcher2 implements TextWatcher {
	final CommonPassengerListActivity activity;

	public PassengerSearchWatcher2(CommonPassengerListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// The text read here is discarded, so this callback has no effect.
		CommonPassengerListActivity.getSearchInput(activity).getText().toString();
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		CommonPassengerListActivity.setSearchKeyword(activity, s.toString());
		if (!CommonPassengerListActivity.getSearchKeyword(activity).equals("")) {
			CommonPassengerListActivity.getDisplayedPassengers(activity).clear();
			// The full list is iterated while the displayed list is cleared and refilled, so the
			// two must be separate list objects, or the copy would empty itself.
			for (NewAddPassengerBean p: CommonPassengerListActivity.getAllPassengers(activity)) {
				// Prefix matching is case-sensitive: the keyword "Ab" keeps "Abc" but not "abc" or
				// "xAb".
				if (p.userName.startsWith(CommonPassengerListActivity.getSearchKeyword(activity))) {
					CommonPassengerListActivity.getDisplayedPassengers(activity).add(p);
				}
			}
			LogUtils.e("size"+ CommonPassengerListActivity.getDisplayedPassengers(activity).size());
			if (CommonPassengerListActivity.getDisplayedPassengers(activity).size() == 0) {
				CommonPassengerListActivity.getRefreshList(activity).setVisibility(View.GONE);
				CommonPassengerListActivity.getHistoryLayout(activity).setVisibility(View.VISIBLE);
			} else {
				CommonPassengerListActivity.getRefreshList(activity).setVisibility(View.VISIBLE);
				CommonPassengerListActivity.getHistoryLayout(activity).setVisibility(View.GONE);
			}
			CommonPassengerListActivity.getAdapter(activity).notifyDataSetChanged();
		} else {
			CommonPassengerListActivity.getHistoryLayout(activity).setVisibility(View.GONE);
			CommonPassengerListActivity.getRefreshList(activity).setVisibility(View.VISIBLE);
			CommonPassengerListActivity.getDisplayedPassengers(activity).clear();
			CommonPassengerListActivity.getDisplayedPassengers(activity).addAll(CommonPassengerListActivity.getAllPassengers(activity));
			LogUtils.e("sizea"+ CommonPassengerListActivity.getDisplayedPassengers(activity).size());
			CommonPassengerListActivity.getAdapter(activity).notifyDataSetChanged();
		}
	}
}
