/*
 * Dialog button handler that opens TabMain with FLAG_ACTIVITY_CLEAR_TOP and the int extra "tab"
 * set to 2, clearing activities above an existing TabMain in the task.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.zentevio.apps.home.activity.TabMain;
import com.zentevio.apps.member.activity.OrderFail;

/**
 * 跳转到首页的指定标签
 */
public class GoToTabDialogListener implements DialogInterface.OnClickListener {
	
	final OrderFail orderFail;
	
	public GoToTabDialogListener(OrderFail orderFail) {
		this.orderFail = orderFail;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(orderFail, TabMain.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra("tab", 2);
		orderFail.startActivity(intent);
	}

}
