/*
 * Handles the reply to a request from AddCommonPassengerActivity where success only needs to close
 * the screen. The loading layout is hidden on every reply. A JSON code of "1000" returns RESULT_OK
 * without data and finishes the activity. A network failure shows the library's error message
 * string as a toast.
 */
package unnamed;

import android.app.Activity;
import android.widget.Toast;

import com.zentevio.apps.member.activity.AddCommonPassengerActivity;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class AddCommonPassengerFinishCallback extends RequestCallBack<String> {
    final AddCommonPassengerActivity activity;

    public AddCommonPassengerFinishCallback(AddCommonPassengerActivity activity) {
        this.activity = activity;
    }

    /**
     * A network failure is logged, the loading layout is dismissed and the message is shown.
     */
    @Override
    public void onFailure(HttpException e, String s) {
        LogUtils.e(s, e);
        activity.dismissLoadingLayout();
        Toast.makeText(activity, s, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(ResponseInfo<String> response) {
        LogUtils.e("请求数据的结果是--------" + response.result);
        activity.dismissLoadingLayout();
        try {
            JSONObject json = new JSONObject(response.result);
            // Any other code, or a reply that fails to parse, leaves the activity open and shows
            // no message.
            if (json.optString("code").equals("1000")) {
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
