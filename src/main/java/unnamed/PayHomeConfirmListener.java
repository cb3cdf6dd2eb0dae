/*
 * Positive-button handler of the home confirmation dialog from TitleHomeClickListener. It starts
 * TabMain with FLAG_ACTIVITY_CLEAR_TOP, so if TabMain is already in the task, the activities above
 * it, including this payment screen, are closed.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.Intent;

import com.zentevio.apps.home.activity.TabMain;

class PayHomeConfirmListener implements OnClickListener {

	final TitleHomeClickListener listener;

	PayHomeConfirmListener(TitleHomeClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent();
		intent.setClass(this.listener.pay,
				TabMain.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		this.listener.pay.startActivity(intent);

	}

}
