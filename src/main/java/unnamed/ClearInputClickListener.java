/*
 * Empties the passenger selector's name search input and hides its clear icon when clicked. Unlike
 * the cancel listener, it leaves the list, hint, bottom layouts and keyboard as they are.
 */
package unnamed;

import android.view.View;

import com.zentevio.apps.schedule.activity.DomesticPassengerSelectorActivity;

public class ClearInputClickListener implements View.OnClickListener
{
	final DomesticPassengerSelectorActivity activity;
	
	public ClearInputClickListener(DomesticPassengerSelectorActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		DomesticPassengerSelectorActivity.getNameSearchInput(activity).setText("");
		DomesticPassengerSelectorActivity.getClearSearchIcon(activity).setVisibility(View.GONE);
	}

}
