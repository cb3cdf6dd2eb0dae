/*
 * Click handler on the hotline page that opens TabMain with FLAG_ACTIVITY_CLEAR_TOP. If TabMain is
 * already in the task, the activities above it are finished and it comes to the front.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zentevio.apps.home.activity.TabMain;
import com.zentevio.apps.member.activity.HotlinePage;

public class HomeButtonListener implements View.OnClickListener {
	/**
	 * 客服热线页面点击home回到首页
	 */
	public HomeButtonListener(HotlinePage hotlinePage) {
		super();
		this.hotlinePage = hotlinePage;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(hotlinePage, TabMain.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		hotlinePage.startActivity(intent);
	}

	final HotlinePage hotlinePage;

}
