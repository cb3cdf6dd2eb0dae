/*
 * Handles the response to a load-more request on the hotel search screen. It uses the size of the
 * returned page to decide whether the pull-up footer stays enabled, then ends the footer refresh.
 * It then appends the hotels, advances the page counter, and either updates the list adapter or
 * creates a new one.
 */
package unnamed;

import com.zentevio.apps.yizhouyou.entity.Hotel;
import com.zentevio.apps.yizhouyou.hotel.HotelAdapter;
import com.zentevio.apps.yizhouyou.hotel.HotelSearchActivity;
import com.zentevio.apps.yizhouyou.request.IResponse;
import com.zentevio.apps.yizhouyou.request.ResponseInfo;

import java.util.List;

public class LoadMoreResponse implements IResponse {

	HotelSearchActivity activity;

	public LoadMoreResponse(HotelSearchActivity activity)
	{
		this.activity = activity;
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
		List<Hotel> temp = responseInfo.getHotelsList();
		
		// 如果数据超过了预定的值，则支持上拉加载，否则不支持
		if (temp != null && temp.size() >= 10)
		{
			activity.refreshView.useFooter = true;
		} else
		{
			activity.refreshView.useFooter = false;
		}
		// Called for every response, including an empty or null list.
		activity.refreshView.onFooterRefreshComplete();

		// 加载数据
		if (temp != null)
		{
			// The page advances whenever a list arrives, even an empty one, so the next request
			// asks for the following page.
			HotelSearchActivity.setPage(activity, HotelSearchActivity.getPage(activity) + 1);
			if(activity.hotels != null)
			{
				activity.hotels.addAll(temp);
			}
			
			// With no adapter yet, one is built over the activity's hotel list; otherwise the
			// existing adapter is given the list and told to redraw.
			if (activity.adapter == null)
			{
				activity.adapter = new HotelAdapter(activity, activity.hotels);
			} else
			{
				activity.adapter.setData(activity.hotels);
				activity.adapter.notifyDataSetChanged();
			}
		}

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
	}

}
