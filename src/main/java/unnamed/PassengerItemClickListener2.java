/*
 * Fills the passenger selector's name search input with the history entry at the clicked position,
 * then hides the soft keyboard.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;

import com.zentevio.apps.schedule.activity.DomesticPassengerSelectorActivity;

public class PassengerItemClickListener2 implements AdapterView.OnItemClickListener
{

	final DomesticPassengerSelectorActivity activity;
	
	public PassengerItemClickListener2(DomesticPassengerSelectorActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		// The position indexes the search history list directly, so the list view must show that
		// list in the same order.
		DomesticPassengerSelectorActivity.getNameSearchInput(activity).setText(DomesticPassengerSelectorActivity.getSearchHistory(activity).get(position));
		InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		// The keyboard is hidden through the window token of whichever view currently has focus.
		imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(),
				InputMethodManager.HIDE_NOT_ALWAYS);
	}

}
