/*
 * Handler tied to a HotelDetailsActivity; the no-argument super() binds it to the creating
 * thread's Looper, and handleMessage only hands each message to the base Handler.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.zentevio.apps.yizhouyou.hotel.HotelDetailsActivity;

public class HotelDetailsHandler extends Handler {

	final HotelDetailsActivity activity;
	
	public HotelDetailsHandler(final HotelDetailsActivity activity) {
		super();
		this.activity = activity;
	}

	@Override  
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
	}
}
