/*
 * Click handler that selects tab index 2 of TabMain; it records no analytics event and does not
 * call MemberState.
 */
package unnamed;

import android.view.View;

import com.zentevio.apps.home.activity.TabMain;

public class TripTabClick implements View.OnClickListener
{
	final TabMain tabMain;

	public TripTabClick(TabMain tabMain)
	{
		this.tabMain = tabMain;
	}

	@Override
	public void onClick(View v)
	{
		tabMain.selectTab(2);
	}
}
