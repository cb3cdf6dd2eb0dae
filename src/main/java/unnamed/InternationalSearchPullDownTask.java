/*
 * On pull-down, resets the search to page 1. If the search box holds non-blank text, it stores
 * that text as the keyword, shows the loading layout and requests the items again.
 */
package unnamed;

import android.widget.EditText;

import com.zentevio.apps.R;
import com.zentevio.apps.international.activity.InternationalSearchActivity;

class InternationalSearchPullDownTask implements Runnable {

	final InternationalSearchRefreshListener listener;

	InternationalSearchPullDownTask(InternationalSearchRefreshListener listener) {
		this.listener = listener;
	}
	@Override
	public void run() {
		InternationalSearchActivity.setPageNumber(listener.activity, 1);
	    String keyword = ((EditText) listener.activity.findViewById(R.id.editText1)).getText().toString().trim();
		
		// Blank input sends no request, although the page number has already been reset to 1.
		if(keyword != null && !keyword.equals("")){
			listener.activity.keyword = keyword;
			listener.activity.showLoadingLayout();
    		InternationalSearchActivity.requestItems(listener.activity, false);
	    }
	}

}
