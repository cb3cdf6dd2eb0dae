/*
 * Returns from the manual page to the TabMain home screen.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zentevio.apps.home.activity.TabMain;
import com.zentevio.apps.member.activity.AnnualTicketManualPage;

/**
 * 购票须知页面返回主页触发器
 * 
 *
 */
public class AnnualTicketManualHomeListener implements View.OnClickListener {

	
	AnnualTicketManualPage page;
	
	/**
	 * 构造方法
	 * 
	 * @param page - 购票须知页面代表
	 */
	public AnnualTicketManualHomeListener(AnnualTicketManualPage page) {
		super();
		this.page=page;
	}

	/**
	 * 触发回调接口
	 * 
	 * @param v - 不在使用
	 */
	
	@Override
	public void onClick(View v) {
	 
		Intent intent = new Intent(page, TabMain.class);

 
		// FLAG_ACTIVITY_CLEAR_TOP removes the activities stacked above an existing TabMain in the
		// task, so the manual page is not kept underneath.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

 
		page.startActivity(intent);

	}

}
