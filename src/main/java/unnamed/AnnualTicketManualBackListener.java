/*
 * Back handler for the manual page: steps back through the web view's history while there is any,
 * and finishes the page once there is none.
 */
package unnamed;

import android.view.View;

import com.zentevio.apps.member.activity.AnnualTicketManualPage;

/**
 * 点击返回处理触发器（购票须知）
 * 
 *
 */
public class AnnualTicketManualBackListener implements View.OnClickListener {

	
	AnnualTicketManualPage page;
	
	/**
	 * 创建回退触发器
	 * 
	 * @param page - 购票须知页面代表
	 */
	public AnnualTicketManualBackListener(AnnualTicketManualPage page) {
		super();
		this.page=page;

	}

	/**
	 * 点击触发
	 * 
	 * @param v - 不在使用
	 */
	@Override
	public void onClick(View v) {
		
	
		// The page finishes only when the history is empty, so after following links, each press
		// stays in the activity and goes back one page.
		if(AnnualTicketManualPage.getWebView(page).canGoBack()){
		
			AnnualTicketManualPage.getWebView(page).goBack();
		
		}else{
		 
			page.finish();
		 
		}

	}

}
