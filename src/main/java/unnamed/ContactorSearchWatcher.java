/*
 * Filters the contact list as the search text changes. The pending list holds the full set, and
 * the shown contacts list is rebuilt from it. When nothing matches, the list view is swapped for a
 * no-result layout.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.zentevio.apps.member.activity.CommonContactorListActivity;
import com.zentevio.apps.member.bean.MCommonContactBean;
import com.lidroid.xutils.util.LogUtils;

public class ContactorSearchWatcher implements TextWatcher{
	final CommonContactorListActivity activity;
	public ContactorSearchWatcher(final CommonContactorListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		activity.getSearchEditText().getText().toString();
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int before,
			int after) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		
		activity.setSearchKeyword(s.toString());
			if(!activity.getSearchKeyword().equals("")) {
				activity.getContacts().clear();
				for (MCommonContactBean bean : activity.getPendingContacts()) {  
					// Matching is a case-sensitive prefix test on MSurname; e.g. keyword "Li"
					// keeps "Lin" but not "li" or "Oli".
					if (bean.MSurname.startsWith(activity.getSearchKeyword())) {  
						if(!activity.getContacts().contains(activity.getPendingContacts())) {
							activity.getContacts().add(bean);
						}
					} 
				}
				LogUtils.e("size"+activity.getContacts().size());
				// No matches hides the list view and shows the search-result layout in its place.
				if(activity.getContacts().size() == 0) {
					activity.getContactListView().setVisibility(View.GONE);
					activity.getSearchResultLayout().setVisibility(View.VISIBLE);
				} else {
					activity.getContactListView().setVisibility(View.VISIBLE);
					activity.getSearchResultLayout().setVisibility(View.GONE);
				}
				activity.getAdapter().notifyDataSetChanged();
		} else {
			activity.getSearchResultLayout().setVisibility(View.GONE);
			activity.getContactListView().setVisibility(View.VISIBLE);
			activity.getContacts().clear();
			activity.getContacts().addAll(activity.getPendingContacts());
			LogUtils.e("sizea"+activity.getContacts().size());
			activity.getAdapter().notifyDataSetChanged();
		}
	}
}
