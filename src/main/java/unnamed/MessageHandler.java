/*
 * Handler on a caller-given Looper that acts only on message code 100. It queries the contact for
 * the Uri in msg.obj, and when a profile comes back, it posts ContactFillRunnable to the
 * activity's UI thread to fill the form.
 */
package unnamed;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.zentevio.apps.unitest.ContactProfile;
import com.zentevio.apps.unitest.HotelInternalOrderComplete;
import com.lidroid.xutils.util.LogUtils;

public class MessageHandler extends Handler {
	final HotelInternalOrderComplete activity;
	
 	public MessageHandler(HotelInternalOrderComplete context, Looper l) {
 		super(l);
 		activity = context;
 	}
 	
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// Other codes, and a null Uri, are ignored.
		if (msg.what == 100) {
			Uri uri = (Uri) msg.obj;
			if (uri != null) {
				LogUtils.e("currentThread="+Thread.currentThread().getName());
				
				// The query runs on this handler's Looper thread; only the form update moves to
				// the UI thread.
				ContactProfile contact = HotelInternalOrderComplete.queryContactProfile(activity, uri);
				LogUtils.e(String.valueOf(contact));
				if (contact != null) {
					activity.runOnUiThread(new ContactFillRunnable(this, contact));
				}
			}
		}
	}
}
