/*
 * Click handler that calls MemberState.current with the clicked view's context, records the
 * "menu-myorder" analytics event, then selects tab index 1 of TabMain.
 */
package unnamed;

import android.view.View;

import com.zentevio.apps.home.activity.TabMain;
import com.zentevio.apps.member.utils.MemberState;
import com.umeng.analytics.MobclickAgent;

public class PlanTabClick implements View.OnClickListener
{
	final TabMain tabMain;

	public PlanTabClick(TabMain tabMain)
	{
		this.tabMain = tabMain;
	}

	@Override
	public void onClick(View v)
	{
		MemberState.current(v.getContext());
		MobclickAgent.onEvent(this.tabMain, "menu-myorder");
		tabMain.selectTab(1);
	}
}
