/*
 * Dialog button listener that makes HotelsOrderDetailsActivity cancel its current order when the
 * button is pressed.
 */
package unnamed;

import android.content.DialogInterface;

import com.zentevio.apps.yizhouyou.pay.HotelsOrderDetailsActivity;

public class CancelConfirmListener implements DialogInterface.OnClickListener {
	final HotelsOrderDetailsActivity activity;
	public CancelConfirmListener(HotelsOrderDetailsActivity activity) {
		this.activity=activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The which argument is never checked, so any button this is attached to starts the
		// cancel.
		activity.cancelOrder();
	}

}
