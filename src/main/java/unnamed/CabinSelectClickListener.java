/*
 * Listener on each row's rules button, built by the adapter. It applies the same login gate as
 * CabinClickListener, reaching the activity through the adapter's field.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zentevio.apps.member.activity.LoginPage;
import com.zentevio.apps.schedule.activity.DomesticFlightCabinListActivity;
import com.zentevio.apps.utils.SystemUtils;

class CabinSelectClickListener implements View.OnClickListener {

	final CabinListAdapter adapter;
	
	CabinSelectClickListener(CabinListAdapter adapter) {
		this.adapter = adapter;
	}
	@Override
	public void onClick(View v) {
		// The position comes from the Integer tag that the adapter sets on the button during each
		// bind.
		if (DomesticFlightCabinListActivity.isLoginExempt(adapter.activity) || DomesticFlightCabinListActivity.getLoginManager().isLogin(adapter.activity)) {
			int clickedPos = (Integer) v.getTag(); // 获取点击的列表项位置
			DomesticFlightCabinListActivity.selectCabin(adapter.activity,clickedPos);
		}
		else if (!DomesticFlightCabinListActivity.getLoginManager().isLogin(adapter.activity) && SystemUtils.getDeviceUid(adapter.activity) == null ) {
			Intent I = new Intent(adapter.activity, LoginPage.class);
			adapter.activity.startActivityForResult(I, 1002);
		} else if (!DomesticFlightCabinListActivity.getLoginManager().isLogin(adapter.activity) && SystemUtils.getDeviceUid(adapter.activity) != null ) {
			// 设备登录
			DomesticFlightCabinListActivity.requestDeviceLogin(adapter.activity);
		}
	
	}
}
