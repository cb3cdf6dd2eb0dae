/*
 * Forwards a hotel-details reply to the activity's static handleHotelDetails, passing the activity
 * explicitly, so all parsing and display happen there.
 */
package unnamed;

import com.zentevio.apps.yizhouyou.hotel.DomesticHotelDetailsActivity;
import com.zentevio.apps.yizhouyou.request.IResponse;
import com.zentevio.apps.yizhouyou.request.ResponseInfo;

public class DomesticHotelDetailsResponseHandler implements IResponse {
    final DomesticHotelDetailsActivity activity;

    public DomesticHotelDetailsResponseHandler(DomesticHotelDetailsActivity domesticHotelDetailsActivity) {
        this.activity = domesticHotelDetailsActivity;
    }

    @Override // com.zentevio.apps.yizhouyou.request.IResponse
    public void handleMessage(ResponseInfo responseInfo) {
        DomesticHotelDetailsActivity.handleHotelDetails(this.activity, responseInfo);
    }

    /**
     * Failures are ignored; the details screen gets no callback and is not updated.
     */
    @Override // com.zentevio.apps.yizhouyou.request.IResponse
    public void handleException() {
    }
}
