/*
 * Click handler on a cabin view that lets the user pick a cabin only once login is settled. It
 * reads the row position from the clicked view's tag, and otherwise starts a login flow.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zentevio.apps.member.activity.LoginPage;
import com.zentevio.apps.schedule.activity.DomesticFlightCabinListActivity;
import com.zentevio.apps.utils.SystemUtils;

public class CabinClickListener implements View.OnClickListener {

	final DomesticFlightCabinListActivity activity;
	
	public CabinClickListener(DomesticFlightCabinListActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		// A login-exempt screen or a logged-in user selects straight away. The tag must hold an
		// Integer (the adapter stores one), or unboxing fails.
		if (DomesticFlightCabinListActivity.isLoginExempt(activity) || DomesticFlightCabinListActivity.getLoginManager().isLogin(activity)) {
			int clickedPos = (Integer) v.getTag(); // 获取点击的列表项位置
			DomesticFlightCabinListActivity.selectCabin(activity,clickedPos);
		}
		else if (!DomesticFlightCabinListActivity.getLoginManager().isLogin(activity)&&SystemUtils.getDeviceUid(activity)==null) {
			Intent I = new Intent(activity, LoginPage.class);
			activity.startActivityForResult(I, 1002);
		}else if (!DomesticFlightCabinListActivity.getLoginManager().isLogin(activity)&&SystemUtils.getDeviceUid(activity)!=null ) {
			// 设备登录
			DomesticFlightCabinListActivity.requestDeviceLogin(activity);
		}
	}
}
