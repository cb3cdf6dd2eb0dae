/*
 * Opens the home tabs from the web page with a plain intent that sets no flags, unlike the rate
 * pages' home buttons, which add CLEAR_TOP.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zentevio.apps.home.activity.TabMain;
import com.zentevio.apps.setting.activity.WeiboWebViewPage;

public class WeiboHomeClickListener implements View.OnClickListener {
	
	final WeiboWebViewPage page;
	
	public WeiboHomeClickListener(WeiboWebViewPage page){
		this.page = page;
	}

	@Override
	public void onClick(View v) {
		final Intent intent = new Intent(page, TabMain.class);
		page.startActivity(intent);
	}
	
}
