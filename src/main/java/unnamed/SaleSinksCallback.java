/*
 * Turns a JSON reply into a TicketBean that controls the activity's strategy icon. With code
 * "1000", the icon is shown and loaded from imageUrl when showFlag is "1", and hidden otherwise. A
 * jumpFlag of "1" also attaches a TicketJumpClickListener built from this callback and the ticket.
 * Any other code hides the icon, and a failure only logs.
 */
package unnamed;

import android.view.View;

import com.zentevio.apps.home.activity.HomeActivity;
import com.zentevio.apps.home.bean.TicketBean;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class SaleSinksCallback extends RequestCallBack<String> {
	final HomeActivity activity;

	public SaleSinksCallback(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {
		LogUtils.e("begin");
		super.onStart();
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		LogUtils.e("fail");
	}

	@Override
	public void onSuccess(ResponseInfo<String> arg0) {
		LogUtils.e("success-----" + arg0.result);
		// A null or empty body, or one that fails to parse, returns early and leaves the icon as
		// it was.
		if (arg0.result != null && !arg0.result.equals("")) {
			JSONObject obj = null;
			try {
				obj = new JSONObject(arg0.result);
			} catch (JSONException e1) {
				e1.printStackTrace();
			}
			if (obj == null) {
				return;
			}
			TicketBean ticket = new TicketBean();
			// Fields are read in order, and the first missing key stops the reading, so later
			// fields stay unset. If code itself is missing, the else branch below hides the icon.
			try {
				ticket.code = obj.getString("code");
				ticket.message = obj.getString("message");
				ticket.jumpUrl = obj.getString("jumpUrl");
				ticket.jumpFlag = obj.getString("jumpFlag");
				ticket.showFlag = obj.getString("showFlag");
				ticket.imageUrl = obj.getString("imageUrl");
				ticket.subject = obj.getString("subject");
				
			} catch (JSONException e) {
				e.printStackTrace();
			}
			if ("1000".equals(ticket.code)) {
				if("1".equals(ticket.showFlag)){
					HomeActivity.getStrategyIcon(activity).setVisibility(View.VISIBLE);
					HomeActivity.getBitmapUtils(activity).display(HomeActivity.getStrategyIcon(activity), ticket.imageUrl);
				}else{
					HomeActivity.getStrategyIcon(activity).setVisibility(View.GONE);
				}
				// When jumpFlag is not "1", no listener is set here, so a listener attached by an
				// earlier reply stays on the icon.
				if("1".equals(ticket.jumpFlag)){
					HomeActivity.getStrategyIcon(activity).setOnClickListener(new TicketJumpClickListener(this, ticket));
				}
			} else {
				HomeActivity.getStrategyIcon(activity).setVisibility(View.GONE);
			}
		}
	}
	
};
