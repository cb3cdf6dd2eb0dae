/*
 * Handler tied to a BaseActivity whose handleMessage only passes each message to the base Handler.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.zentevio.apps.home.activity.BaseActivity;

public class PartnerShareHandler extends Handler {

	final BaseActivity activity;

	public PartnerShareHandler(BaseActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void handleMessage(final Message msg) {

		super.handleMessage(msg);
	}
}
