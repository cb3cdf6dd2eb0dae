/*
 * Puts the passenger selector back from search mode into its normal list when the cancel control
 * is clicked. It empties the name input and hides the clear icon, search hint and empty-result
 * layout. It then shows the bottom bar and passenger list again and dismisses the soft keyboard.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.zentevio.apps.schedule.activity.DomesticPassengerSelectorActivity;

public class CancelSearchClickListener implements View.OnClickListener
{

	final DomesticPassengerSelectorActivity activity;
	
	public CancelSearchClickListener(DomesticPassengerSelectorActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v)
	{
		DomesticPassengerSelectorActivity.getNameSearchInput(activity).setText("");
		DomesticPassengerSelectorActivity.getClearSearchIcon(activity).setVisibility(View.GONE);
		DomesticPassengerSelectorActivity.getSearchHintLayout(activity).setVisibility(View.GONE);
		DomesticPassengerSelectorActivity.getBottomLayout(activity).setVisibility(View.VISIBLE);
		// The empty layout is hidden and the list shown together, so the screen never ends up
		// showing neither or both of them.
		DomesticPassengerSelectorActivity.getEmptyLayout(activity).setVisibility(View.GONE);	
		DomesticPassengerSelectorActivity.getPassengerListView(activity).setVisibility(View.VISIBLE);
		// The keyboard is hidden through the focused view; getCurrentFocus() returns null when none
		// has focus, and then there is nothing to hide.
		InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		View focused = activity.getCurrentFocus();
		if (focused != null)
		{
			imm.hideSoftInputFromWindow(focused.getWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

}
