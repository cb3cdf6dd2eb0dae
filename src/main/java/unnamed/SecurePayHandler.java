/*
 * Handles message code 2 by closing the helper's progress indicator and showing its
 * install-confirm dialog, with msg.obj cast to String. Any exception raised while handling is
 * caught and printed, not rethrown.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.zentevio.apps.schedule.utils.MobileSecurePayHelper;

public class SecurePayHandler extends Handler {
	final MobileSecurePayHelper helper;

	public SecurePayHandler(MobileSecurePayHelper helper) {
		this.helper = helper;
	}

	@Override
	public void handleMessage(Message msg) {
		try {
			switch (msg.what) {
			case 2:
				this.helper.closeProgress();
				this.helper
						.showInstallConfirmDialog(this.helper.context, (String) msg.obj);
				break;

			default:
				break;
			}
			super.handleMessage(msg);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
