/*
 * Adds up the member's red packet amounts from an order-list response and shows the total on the
 * index page. The loading layout is dismissed before parsing, so malformed JSON only prints a
 * stack trace. Code "1000" means success; any other code shows the response message as a toast.
 */
package unnamed;

import com.zentevio.apps.member.activity.MemberIndexPage;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的红包Callback
 */
public class RedPacketOrderCallback extends RequestCallBack<String> {

    final MemberIndexPage page;

    public RedPacketOrderCallback(MemberIndexPage page) {
        this.page = page;
    }

    @Override
    public void onFailure(HttpException e, String arg1) {
        LogUtils.e(arg1, e);
        page.dismissLoadingLayout();
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        page.dismissLoadingLayout();

        JSONObject obj;
        try {
            obj = new JSONObject(responseInfo.result);

            // optString gives an empty string for a missing field, which fails the comparison
            // below instead of throwing.
            String code = obj.optString("code");
            String message = obj.optString("message");

            if (code.equals("1000")) {

            	int sum = 0;
                JSONArray json = obj.optJSONArray("redPacketOrderListBean");
                // A missing list shows 0 rather than leaving the old total.
                if (null != json) {
                	for (int i = 0; i < json.length(); i++) {
                		JSONObject jsonObject = json.getJSONObject(i);
                		// optInt gives 0 for a missing or non-numeric quotAmount, so such an entry
                		// adds nothing. For amounts 5 and 10 the view shows 15.
                		int amount = jsonObject.optInt("quotAmount");
                		sum = sum + amount;
					}
                    
                    MemberIndexPage.getRedPacketText(page).setText(sum + "");
				}else{
					 MemberIndexPage.getRedPacketText(page).setText("0");
				}
            } else {
                page.toastShort(message);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
