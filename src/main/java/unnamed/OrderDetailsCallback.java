/*
 * Handles the HTTP reply for a hotel order's details. The activity's loading layout is shown on
 * start and hidden on success or failure. On success, the JSON data field is parsed with fastjson
 * into a HotelOrder and passed to updataUI.
 */
package unnamed;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.zentevio.apps.yizhouyou.entity.HotelOrder;
import com.zentevio.apps.yizhouyou.pay.HotelsOrderDetailsActivity;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import org.json.JSONObject;

public class OrderDetailsCallback extends RequestCallBack<String> {
	final HotelsOrderDetailsActivity activity;
	public OrderDetailsCallback(HotelsOrderDetailsActivity activity) {
		this.activity=activity;
	}

	@Override
	public void onFailure(HttpException e, String msg) {
		activity.dismissLoadingLayout();
		
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		activity.dismissLoadingLayout();
		try {
			JSONObject jsObj = new JSONObject(responseInfo.result);
			String retcode = jsObj.getString("code");
			// A code of 1000 only adds a log line; parsing below runs for any code.
			if (retcode.equals("1000")) {
				Log.e("Hotel", "retcode = " + retcode);
			}
			
			// If data is absent, getString throws and the catch prints the trace, so the UI is not
			// updated.
			HotelOrder detail = JSON.parseObject(jsObj.getString("data"), HotelOrder.class);
			activity.updataUI(detail);
			
			
			
		} catch (Exception e) {
			e.printStackTrace();
		}


	}
	
	@Override
	public void onStart() {
		activity.showLoadingLayout();
		super.onStart();
	}

}
