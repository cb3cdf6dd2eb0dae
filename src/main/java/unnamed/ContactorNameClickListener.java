/*
 * Copies the tapped search-history entry into the search field and hides the soft keyboard.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;

import com.zentevio.apps.member.activity.CommonContactorListActivity;

public class ContactorNameClickListener implements AdapterView.OnItemClickListener {
	final CommonContactorListActivity activity;
	public ContactorNameClickListener(final CommonContactorListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		activity.getSearchEditText().setText(activity.getSearchHistory().get(position));
		 InputMethodManager im =(InputMethodManager)activity. getSystemService(Context.INPUT_METHOD_SERVICE);
         // The keyboard is hidden through the window token of the focused view, so some view must
         // hold focus when a row is tapped.
         im.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS); 
	}

}
