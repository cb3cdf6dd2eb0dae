/*
 * Click handler that selects tab index 0 of TabMain and then records the "menu-home" analytics
 * event, switching the tab before logging.
 */
package unnamed;

import android.view.View;

import com.zentevio.apps.home.activity.TabMain;
import com.umeng.analytics.MobclickAgent;

public class DiscoverTabClick implements View.OnClickListener
{
	final TabMain tabMain;

	public DiscoverTabClick(TabMain tabMain)
	{
		this.tabMain = tabMain;
	}

	@Override
	public void onClick(View v)
	{
		tabMain.selectTab(0);
		MobclickAgent.onEvent(this.tabMain, "menu-home");
	}
}
