/*
 * Handles the contact-list request. On failure it hides the loading layout and logs the error. On
 * success it parses the JSON reply into the activity's shown and pending contact lists, marks the
 * preselected contact and refreshes the adapter.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.zentevio.apps.member.activity.CommonContactorListActivity;
import com.zentevio.apps.member.bean.MCommonContactBean;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ContactorRequestCallback extends RequestCallBack<String>{
	final CommonContactorListActivity activity;
	public ContactorRequestCallback(final CommonContactorListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		activity.dismissLoadingLayout();
		LogUtils.e(msg, error);
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		// Contacts are cleared before parsing, so a non-"1000", empty or unparsable reply leaves
		// the shown list empty.
		activity.getContacts().clear();
		activity.dismissLoadingLayout();
		LogUtils.e("常用联系人-----"+responseInfo.result);
		try {
			JSONObject obj = new JSONObject(responseInfo.result);
			String code = obj.optString("code");
			String msg = obj.optString("message");
			if(code.equals("1000")) {
				// getString throws JSONException when the key is missing; the catch below only
				// prints it.
				String listStr = obj.getString("gbsContactList");
				if(listStr != null && !listStr.equals("") && !(listStr.equals("[]"))) {
					activity.setContacts(JSON.parseArray(listStr, MCommonContactBean.class));  
					activity.getPendingContacts().clear();  
					// Pending is refilled from the parsed list, so later searches filter the full
					// set.
					activity.getPendingContacts().addAll(activity.getContacts());
					// Only for a non-member source with a common contact set, the contact whose id
					// matches it is selected and all others are deselected.
					if(!activity.isMemberSource()) {
						for (int i = 0; i < activity.getContacts().size(); i++) {
							
							if(activity.getCommonContactInfo() != null && (!(activity.getCommonContactInfo().equals("")))){
								if(activity.getContacts().get(i).id.equals(activity.getCommonContactInfo().id)) {
									activity.getContacts().get(i).isselect = true;
									activity.getPendingContacts().get(i).isselect = true;
								} else {
									activity.getContacts().get(i).isselect = false;
									activity.getPendingContacts().get(i).isselect = false;
								}
							}
						}
					}
					activity.getAdapter().notifyDataSetChanged();
				} 
			} else {
				activity.toastShort(msg);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

}
