/*
 * Handler bound to the hotel details screen that adds no message handling of its own; every
 * message goes straight to the default Handler implementation, which does nothing with it.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.zentevio.apps.yizhouyou.hotel.DomesticHotelDetailsActivity;

public class DomesticHotelDetailsHandler extends Handler {
    final DomesticHotelDetailsActivity activity;

    public DomesticHotelDetailsHandler(DomesticHotelDetailsActivity domesticHotelDetailsActivity) {
        this.activity = domesticHotelDetailsActivity;
    }

    @Override // android.os.Handler
    public void handleMessage(Message message) {
        super.handleMessage(message);
    }
}
