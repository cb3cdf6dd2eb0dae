/*
 * HTTP callback for one hotel-list request of HotelInternalActivity. onStart clears the tip
 * layouts and, for a refresh, shows loading; onFailure shows the no-data tip; onSuccess parses the
 * body. On retcode "0", parseResponse stores the page count, clears the list first when
 * refreshing, advances the activity's page number and appends the parsed hotels before notifying
 * the adapter.
 */
package unnamed;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.zentevio.apps.yizhouyou.hotel.HotelInternalActivity;
import com.zentevio.apps.yizhouyou.hotel.beans.InternalHotel;
import com.lidroid.xutils.util.LogUtils;

import java.util.List;

import net.tsz.afinal.http.AjaxCallBack;

import org.json.JSONException;
import org.json.JSONObject;

public class HotelListCallback extends AjaxCallBack {

	final HotelInternalActivity activity;
	private final boolean refresh;
	
	public HotelListCallback(final HotelInternalActivity activity, final boolean refresh) {
		super();
		this.activity = activity;
		this.refresh = refresh;
	}
	@Override
	public void onSuccess(Object t) {
		// The body must be a String, since it is cast before parsing.
		parseResponse((String)t);
	}
	
	@Override
	public void onStart() {
		super.onStart();
		activity.dismissNoDataLayout();
		activity.dismissLoadingLayout();
		// Only a refresh shows the loading layout; a load of further pages runs without it.
		if(this.refresh) {
			activity.showLoadingLayout();
		}
	}
	
	@Override
	public void onFailure(Throwable t, String strMsg) {
		super.onFailure(t, strMsg);
		activity.dismissLoadingLayout();
        activity.showNoDataTipLayout();
		LogUtils.e(strMsg, t);
	}

	public void parseResponse(String content) {
		// Loading is hidden before parsing, so a malformed body still leaves it hidden.
		this.activity.dismissLoadingLayout();
		try {
			// Null or empty content becomes "{}", whose retcode falls back to "-1", so nothing is
			// added.
			content = TextUtils.isEmpty(content) ? "{}" : content.trim();
			JSONObject object = new JSONObject(content);
			
			String retcode = object.optString("retcode","-1");

			if (retcode.equals("0")) {
				JSONObject dataObject = object.optJSONObject("data");
				
				// A missing data object returns early; the finally block still runs.
				if(dataObject == null) {
					return;
				}
				// A missing hotels key becomes "[]", which Gson turns into an empty list.
				String hotelArray = dataObject.optString("hotels", "[]");
				LogUtils.d(hotelArray);
				
				// A missing pagecount stores 0, since optInt defaults to 0.
				HotelInternalActivity.setTotalPages(activity, dataObject.optInt("pagecount"));

				// pageno from the response is only logged; the page number used below is the
				// activity's own.
				LogUtils.e("PageNo=" + dataObject.optInt("pageno", HotelInternalActivity.getPageNo(activity)) + ",pagecount=" + HotelInternalActivity.getTotalPages(activity));
				
				List<InternalHotel> hotels = new Gson().fromJson(hotelArray, new HotelInternalTypeToken(this).getType());
				
				// Clearing happens before the append below, so a refresh replaces the list rather
				// than extending it.
				if(refresh) {
					HotelInternalActivity.getHotels(this.activity).clear();
					HotelInternalActivity.refreshListWithTime(this.activity);
				} else {
					HotelInternalActivity.refreshListOnly(this.activity);
				}
				
				// 设置请求的起始页码
				HotelInternalActivity.setPageNo(this.activity, HotelInternalActivity.getPageNo(this.activity) + 1);

				// Page 2 is skipped: after a success at page 1 the number goes 1 to 2 and is then
				// set to 3; from 3 it simply becomes 4.
				if (HotelInternalActivity.getPageNo(this.activity) == 2) {
					HotelInternalActivity.setPageNo(this.activity, 3);
				}
				HotelInternalActivity.getHotels(this.activity).addAll(hotels);
				HotelInternalActivity.getAdapter(this.activity).notifyDataSetChanged();
	        }
		} catch (JSONException e) {
			LogUtils.e(e.getLocalizedMessage(), e);
		} finally {
			// Runs on every path, including early return and JSON errors; a refresh never shows
			// the no-data tip here.
			if(HotelInternalActivity.getHotels(this.activity).size() == 0 && !refresh) {
				this.activity.showNoDataTipLayout();
			}
		}
	}

}
