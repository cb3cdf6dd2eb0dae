/*
 * Opens the passenger-adding screen from the passenger selector when the bound view is clicked. It
 * starts that screen for a result under request code 1000, so the reply comes back to the selector
 * tagged with that code.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zentevio.apps.member.activity.DomesticAddPassengerActivity;
import com.zentevio.apps.schedule.activity.DomesticPassengerSelectorActivity;

public class AddPassengerClickListener2 implements View.OnClickListener
{

	final DomesticPassengerSelectorActivity activity;
	
	public AddPassengerClickListener2(DomesticPassengerSelectorActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v)
	{
		Intent intent = new Intent(activity, DomesticAddPassengerActivity.class);
		activity.startActivityForResult(intent, 1000);
	}

}
