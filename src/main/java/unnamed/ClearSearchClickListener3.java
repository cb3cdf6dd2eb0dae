/*
 * Wipes the passenger selector's name search history when clicked.
 */
package unnamed;

import android.view.View;

import com.zentevio.apps.schedule.activity.DomesticPassengerSelectorActivity;

public class ClearSearchClickListener3 implements View.OnClickListener
{

	final DomesticPassengerSelectorActivity activity;
	
	public ClearSearchClickListener3(DomesticPassengerSelectorActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v)
	{
		// The adapter is notified right after clearing so the history list stops showing removed
		// entries. The save comes last so the stored history matches the now-empty list.
		DomesticPassengerSelectorActivity.getSearchHistory(activity).clear();
		DomesticPassengerSelectorActivity.getHistoryAdapter(activity).notifyDataSetChanged();
		DomesticPassengerSelectorActivity.triggerSaveHistory(activity);
	}

}
