/*
 * On pull-up, reads the search box again. If it is non-blank, saves it as the keyword and asks the
 * activity to fetch more results; the page number is not touched here.
 */
package unnamed;

import android.widget.EditText;

import com.zentevio.apps.R;
import com.zentevio.apps.international.activity.InternationalSearchActivity;

class InternationalSearchPullUpTask implements Runnable{

	final InternationalSearchRefreshListener listener;

	InternationalSearchPullUpTask(InternationalSearchRefreshListener listener) {
		this.listener = listener;
	}
	@Override
	public void run() {
		String keyword = ((EditText) listener.activity.findViewById(R.id.editText1)).getText().toString().trim();
		// Blank input issues no request.
		if(keyword != null && !keyword.equals("")){
			listener.activity.keyword = keyword;
			InternationalSearchActivity.refreshItems(listener.activity);
		}
	}

}
