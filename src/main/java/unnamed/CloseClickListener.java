/*
 * Click handler that finishes the given OrderFail activity, so the user returns to whatever sits
 * below it on the back stack.
 */
package unnamed;

import android.view.View;

import com.zentevio.apps.member.activity.OrderFail;

/**
 * 关闭当前页面
 */
public class CloseClickListener implements View.OnClickListener {
	
	public CloseClickListener(OrderFail orderFail) {
		this.orderFail = orderFail;
	}

	final OrderFail orderFail;

	@Override
	public void onClick(View v) {
		orderFail.finish();
	}
}
