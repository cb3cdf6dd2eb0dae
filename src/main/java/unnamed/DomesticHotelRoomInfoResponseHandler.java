/*
 * Hands the room-info reply to the fragment's static handleRoomInfo, passing the fragment so that
 * method can update it; errors reach handleException, which does nothing and leaves the room list
 * unchanged.
 */
package unnamed;

import com.zentevio.apps.yizhouyou.hotel.DomesticHotelDetailsRoomInfoFragment;
import com.zentevio.apps.yizhouyou.request.IResponse;
import com.zentevio.apps.yizhouyou.request.ResponseInfo;

public class DomesticHotelRoomInfoResponseHandler implements IResponse {
    final DomesticHotelDetailsRoomInfoFragment fragment;

    public DomesticHotelRoomInfoResponseHandler(DomesticHotelDetailsRoomInfoFragment domesticHotelDetailsRoomInfoFragment) {
        this.fragment = domesticHotelDetailsRoomInfoFragment;
    }

    @Override // com.zentevio.apps.yizhouyou.request.IResponse
    public void handleMessage(ResponseInfo responseInfo) {
        DomesticHotelDetailsRoomInfoFragment.handleRoomInfo(this.fragment, responseInfo);
    }

    @Override // com.zentevio.apps.yizhouyou.request.IResponse
    public void handleException() {
    }
}
