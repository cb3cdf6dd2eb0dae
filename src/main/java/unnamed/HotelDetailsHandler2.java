/*
 * Message handler bound to the hotel details activity that only passes each message to the base
 * Handler, so messages sent to it have no effect here.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.zentevio.apps.yizhouyou.hotel.HotelInternalDetailsActivity;

public class HotelDetailsHandler2 extends  Handler
{

	HotelInternalDetailsActivity activity;
	
	public HotelDetailsHandler2(HotelInternalDetailsActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg)
	{
		super.handleMessage(msg);
	}

}
