/*
 * Empties the selector's search field and hides the clear button, the same state the area-code
 * search watcher sets for empty text.
 */
package unnamed;

import android.view.View;

import com.zentevio.apps.member.activity.AreaCodeSelector;

public class ClearSearchClickListener2 implements View.OnClickListener {
	final AreaCodeSelector selector;
	public ClearSearchClickListener2(final AreaCodeSelector selector) {
		this.selector = selector;
	}

	@Override
	public void onClick(View view) {
		selector.getSearchInput().setText("");
		selector.getSearchButton().setVisibility(View.GONE);
	}


}
