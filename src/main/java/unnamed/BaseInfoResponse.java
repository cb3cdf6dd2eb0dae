/*
 * Response listener for the hotel base-info input screen whose handlers both do nothing, so any
 * result or failure delivered to it is dropped without updating the screen.
 */
package unnamed;

import com.zentevio.apps.yizhouyou.hotel.HotelBaseInfoInputActivity;
import com.zentevio.apps.yizhouyou.request.IResponse;
import com.zentevio.apps.yizhouyou.request.ResponseInfo;

public class BaseInfoResponse implements IResponse {
    final HotelBaseInfoInputActivity activity;

    public BaseInfoResponse(HotelBaseInfoInputActivity hotelBaseInfoInputActivity) {
        this.activity = hotelBaseInfoInputActivity;
    }

    @Override // com.zentevio.apps.yizhouyou.request.IResponse
    public void handleMessage(ResponseInfo responseInfo) {
    }

    @Override // com.zentevio.apps.yizhouyou.request.IResponse
    public void handleException() {
    }
}
