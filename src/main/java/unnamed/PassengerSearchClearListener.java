/*
 * Click handler tied to the name search box. When the box is empty it shows the empty and
 * search-hint layouts and hides the passenger list and the bottom bar. When text is present it
 * does nothing, and it never clears the text itself.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import com.zentevio.apps.schedule.activity.DomesticPassengerSelectorActivity;

public class PassengerSearchClearListener implements OnClickListener {

	final DomesticPassengerSelectorActivity activity;

	public PassengerSearchClearListener(DomesticPassengerSelectorActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		String keyword = DomesticPassengerSelectorActivity.getNameSearchInput(activity).getText().toString();

		if ((keyword == null) || (keyword.equals(""))){
			DomesticPassengerSelectorActivity.getEmptyLayout(activity).setVisibility(View.VISIBLE);
			DomesticPassengerSelectorActivity.getPassengerListView(activity).setVisibility(View.GONE);
			DomesticPassengerSelectorActivity.getSearchHintLayout(activity).setVisibility(View.VISIBLE);
			DomesticPassengerSelectorActivity.getBottomLayout(activity).setVisibility(View.GONE);
		}
	}

}
