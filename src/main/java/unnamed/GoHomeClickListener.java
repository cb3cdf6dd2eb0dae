/*
 * Click handler that opens TabMain from OrderFail with FLAG_ACTIVITY_CLEAR_TOP. If TabMain is
 * already in the task, the activities above it, OrderFail included, are closed rather than a
 * second TabMain being stacked on top.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zentevio.apps.home.activity.TabMain;
import com.zentevio.apps.member.activity.OrderFail;

/**
 * 返回首页
 */
public class GoHomeClickListener implements View.OnClickListener{

	public GoHomeClickListener(OrderFail orderFail) {
		this.orderFail = orderFail;
	}

	final OrderFail orderFail;
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(orderFail, TabMain.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		orderFail.startActivity(intent);
	}

}
