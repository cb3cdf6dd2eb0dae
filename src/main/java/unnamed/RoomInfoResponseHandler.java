/*
 * Handles the room list request for the room info fragment. Both success and failure first hide
 * the loading layout. On success the response goes to the fragment's static onRoomsResponse; on
 * failure the no-data tip is shown.
 */
package unnamed;

import com.zentevio.apps.yizhouyou.hotel.HotelInternalDetailsRoomInfoFragment;
import com.zentevio.apps.yizhouyou.request.IResponse;
import com.zentevio.apps.yizhouyou.request.ResponseInfo;

/**
 * 返回处理
 */
public class RoomInfoResponseHandler implements IResponse
{

	HotelInternalDetailsRoomInfoFragment fragment;

	public RoomInfoResponseHandler(HotelInternalDetailsRoomInfoFragment fragment)
	{
		this.fragment = fragment;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.zentevio.apps.yizhouyou.request.IResponse#handleMessage(com
	 * .zentevio.apps.yizhouyou.request.ResponseInfo)
	 */
	@Override
	public void handleMessage(ResponseInfo responseInfo)
	{
		// The loading layout is hidden before parsing, so it goes away even if onRoomsResponse
		// displays nothing.
		fragment.dismissLoadingLayout();
		HotelInternalDetailsRoomInfoFragment.onRoomsResponse(fragment, responseInfo);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.zentevio.apps.yizhouyou.request.IResponse#handleException()
	 */
	@Override
	public void handleException()
	{
		fragment.dismissLoadingLayout();
		fragment.showNoDataTipLayout();
	}

}
