/*
 * Confirms the passenger choice on the selector by rebuilding the selected list from the shown
 * passengers whose flag is set. With at least one selection, it adds matching names to the search
 * history, saves it, returns the list as the activity result and finishes. With no selection it
 * only shows a short toast.
 */
package unnamed;

import com.zentevio.apps.R;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.zentevio.apps.schedule.activity.DomesticPassengerSelectorActivity;
import com.zentevio.apps.schedule.bean.PassengerInfo;

import java.util.ArrayList;

public class PassengerConfirmClickListener2 implements View.OnClickListener
{

	final DomesticPassengerSelectorActivity activity;
	
	public PassengerConfirmClickListener2(DomesticPassengerSelectorActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v)
	{
		// A fresh list replaces the old selection on each click, so passengers deselected since
		// the last confirm are dropped.
		DomesticPassengerSelectorActivity.setSelectedPassengers(activity, new ArrayList<PassengerInfo>());
		for (PassengerInfo p : DomesticPassengerSelectorActivity.getShownPassengers(activity))
		{
			if (p.isSelected)
			{
				DomesticPassengerSelectorActivity.getSelectedPassengers(activity).add(p);
			}
		}
		if (!DomesticPassengerSelectorActivity.getSelectedPassengers(activity).isEmpty())
		{
			String keyword = DomesticPassengerSelectorActivity.getNameSearchInput(activity).getText().toString().trim();
			for (PassengerInfo p : DomesticPassengerSelectorActivity.getSelectedPassengers(activity))
			{
				// A name enters the history only when the trimmed search text is non-empty and
				// contained in the name. For example, keyword "AB" with passenger name "ABC" adds
				// "ABC", not "AB".
				if (keyword != null && !keyword.equals("") && p.passengerName
						.contains(keyword))
				{
					boolean newName = true;
					// The scan continues after a match. It only keeps an exact duplicate name out
					// of the history.
					for (String s : DomesticPassengerSelectorActivity.getSearchHistory(activity))
					{
						if (s.equals(p.passengerName))
						{
							newName = false;
						}
					}
					if (newName)
					{
						DomesticPassengerSelectorActivity.getSearchHistory(activity).add(p.passengerName);
					}
				}
			}
			// The history is saved before the result is set and the activity finishes.
			DomesticPassengerSelectorActivity.triggerSaveHistory(activity);
			Intent intent = new Intent();
			intent.putExtra("passengerInfosSelected", DomesticPassengerSelectorActivity.getSelectedPassengers(activity));
			activity.setResult(Activity.RESULT_OK, intent);
			activity.finish();
		}
		else
		{
			activity.toastShort(R.string.choosepassenger_14);
		}
	}

}
