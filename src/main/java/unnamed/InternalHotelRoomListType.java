/*
 * Gson TypeToken subclass that captures the generic type List<InternalHotelRoom>, so parsing can
 * produce a typed list of rooms despite erasure.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.zentevio.apps.yizhouyou.hotel.beans.InternalHotelRoom;
import com.zentevio.apps.yizhouyou.request.ResponseInfo;

import java.util.List;

public class InternalHotelRoomListType extends TypeToken<List<InternalHotelRoom>> {
    final ResponseInfo responseInfo;

    public InternalHotelRoomListType(ResponseInfo responseInfo) {
        this.responseInfo = responseInfo;
    }
}
