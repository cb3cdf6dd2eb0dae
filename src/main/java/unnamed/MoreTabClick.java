/*
 * Click handler that records the "menu-more" analytics event on TabMain, then selects tab index 4.
 */
package unnamed;

import android.view.View;

import com.zentevio.apps.home.activity.TabMain;
import com.umeng.analytics.MobclickAgent;

public class MoreTabClick implements View.OnClickListener
{
	final TabMain tabMain;

	public MoreTabClick(TabMain tabMain)
	{
		this.tabMain = tabMain;
	}

	@Override
	public void onClick(View v)
	{
		MobclickAgent.onEvent(this.tabMain, "menu-more");
		tabMain.selectTab(4);
	}
}
