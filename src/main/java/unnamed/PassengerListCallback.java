/*
 * Handles the reply to the passenger-list request. Both passenger lists are cleared and the
 * adapter refreshed before parsing, so old rows disappear even when the reply fails to parse or
 * holds no passengers. On code "1000", a non-empty gbsTravelerList replaces the displayed list.
 * Passengers already in the selected list are then marked by id, and the displayed list is copied
 * into the full list that search filters from.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.zentevio.apps.member.activity.CommonPassengerListActivity;
import com.zentevio.apps.member.bean.NewAddPassengerBean;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class PassengerListCallback extends RequestCallBack<String> {
	final CommonPassengerListActivity activity;

	public PassengerListCallback(CommonPassengerListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		LogUtils.e(msg, error);
		activity.dismissLoadingLayout();
		activity.toastShort(msg);
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		CommonPassengerListActivity.getDisplayedPassengers(activity).clear();// 清空显示列表,再重新加载
		CommonPassengerListActivity.getAllPassengers(activity).clear();
		CommonPassengerListActivity.getAdapter(activity).notifyDataSetChanged();
		activity.dismissLoadingLayout();
		String obj = responseInfo.result;
		try {
			JSONObject json = new JSONObject(obj);
			String code = json.optString("code");
			String message = json.optString("message");

			if (code.equals("1000")) {
				// getString throws JSONException when the key is missing, and the catch below only
				// prints it.
				String mylist = json.getString("gbsTravelerList");
				if (mylist != null && !mylist.equals("") && !mylist.equals("[]")) {
					CommonPassengerListActivity.setDisplayedPassengers(activity,JSON.parseArray(mylist, NewAddPassengerBean.class));
					//标记已选择的乘机人
					for (int i = 0; i < CommonPassengerListActivity.getSelectedPassengers(activity).size(); i++) {
						for (int j = 0; j < CommonPassengerListActivity.getDisplayedPassengers(activity).size(); j++) {
							if (CommonPassengerListActivity.getSelectedPassengers(activity).get(i).id.equals(
									CommonPassengerListActivity.getDisplayedPassengers(activity).get(j).id)) {
								CommonPassengerListActivity.getDisplayedPassengers(activity).get(j).isSelect = true;
								LogUtils.e( "j" + CommonPassengerListActivity.getDisplayedPassengers(activity).get(j).isSelect);
							}
						}
					}
					// 把显示的列表复制到全部乘机人列表
					CommonPassengerListActivity.getAllPassengers(activity).clear();
					CommonPassengerListActivity.getAllPassengers(activity).addAll(CommonPassengerListActivity.getDisplayedPassengers(activity));
					CommonPassengerListActivity.getAdapter(activity).notifyDataSetChanged();
				}
			} else {
				activity.toastShort(message);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}


}
