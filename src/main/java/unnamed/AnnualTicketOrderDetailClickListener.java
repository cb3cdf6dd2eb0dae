/*
 * Dispatches clicks on the annual ticket order detail screen by view id. Refund asks for
 * confirmation and hands off to RefundConfirmListener. The buy button opens booking or login
 * depending on login state, help opens the hotline page, and the rule header asks the page to
 * refresh its rule panel.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.zentevio.apps.R;
import com.zentevio.apps.checkin.activity.AnnualTicketBookingHome;
import com.zentevio.apps.member.activity.AnnualTicketOrderDetailPage;
import com.zentevio.apps.member.activity.HotlinePage;
import com.zentevio.apps.member.activity.LoginPage;

/**
 * 处理点击事件的处理器
 * 
 *
 */
public class AnnualTicketOrderDetailClickListener implements View.OnClickListener {


	
	/**
	 * Package-visible so RefundConfirmListener can reach the page through this listener.
	 */
	AnnualTicketOrderDetailPage page;
	
	/**
	 * 构造方法
	 * 
	 * @param page - 购票详情界面代表
	 */
	public AnnualTicketOrderDetailClickListener(AnnualTicketOrderDetailPage page) {
		super();
		
		this.page=page;

	}

	/**
	 * 点击处理  
	 * 
	 * @param view - 点击的视图代表 
	 */
	@Override
	public void onClick(View view) {
		  
		// Views whose ids have no case fall through and are ignored.
		switch (view.getId()) {
		case R.id.btnCancel://退票按钮
			
			AlertDialog.Builder builder = new AlertDialog.Builder(page);
			builder.setTitle(page.getString(R.string.hint_tip));
			builder.setMessage(page.getString(R.string.refund_confirmation_hint));
			// The confirm listener receives this listener rather than the page, and reads its page
			// field only when OK is pressed.
			builder.setPositiveButton(page.getString(R.string.hint_ok), new RefundConfirmListener(this));
			builder.setNegativeButton(page.getString(R.string.hint_Cancel), null);
			builder.create().show();

			break;
		case R.id.btnBuyDetail:
			Intent intent = new Intent();
			
			// A logged-out member is sent to LoginPage instead, but the same extra is attached
			// either way.
			if (AnnualTicketOrderDetailPage.getMemberState().isLogin(page))
				intent.setClass(page, AnnualTicketBookingHome.class);
			else
				intent.setClass(page, LoginPage.class);
			
			
			
			// The page's stored detail response is attached under this key for whichever activity
			// was chosen.
			intent.putExtra("AnnualTicketOrderDetailResponse",AnnualTicketOrderDetailPage.getDetailResponse(page));
			
			page.startActivity(intent);
			
			
			break;
		case R.id.btnAnualTicketHelp:
			page.startActivity(new Intent(page, HotlinePage.class));
			break;
		case R.id.layRuleHeader:
			AnnualTicketOrderDetailPage.refreshRulePanel(page);
			break;
		 
		}
 

	}

}
