/*
 * Returns the tapped area code to the calling activity and closes the selector.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zentevio.apps.checkin.bean.AreaCode;
import com.zentevio.apps.member.activity.AreaCodeSelector;

public class AreaCodeItemClickListener implements AdapterView.OnItemClickListener {
	final AreaCodeSelector selector;
	public AreaCodeItemClickListener(final AreaCodeSelector selector) {
		this.selector = selector;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// position indexes the filtered list, the same list the adapter renders, so the tapped row
		// and the returned bean match.
		AreaCode bean = selector.getFilteredAreaCodes().get(position);
		Intent data = new Intent();
		// The phone string goes under "areaCode" and the whole bean under "Areacode", both with
		// RESULT_OK.
		data.putExtra("areaCode", bean.getPhone());
		data.putExtra("Areacode", bean);
		selector.setResult(Activity.RESULT_OK, data);

		selector.finish();
	}

}
