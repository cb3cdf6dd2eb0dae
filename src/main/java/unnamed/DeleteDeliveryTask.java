/*
 * Sends a delivery operation to the server as a SOAP call and returns the outcome to the calling
 * screen. onPreExecute shows the loading layout. doInBackground builds a DeliveryRequest from the
 * activity's operation type and delivery info, serialises it to XML, and parses the XML reply.
 * onPostExecute stores the reply and, on code 1000, finishes the activity with RESULT_OK. The task
 * holds no state of its own and works entirely on fields of AddDeliveryActivity.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.zentevio.apps.schedule.activity.AddDeliveryActivity;
import com.zentevio.apps.schedule.bean.DeliveryInfo;
import com.zentevio.apps.schedule.bean.DeliveryRequest;
import com.zentevio.apps.schedule.bean.DeliveryResponse;
import com.zentevio.apps.schedule.utils.SoapUtils;
import com.zentevio.apps.schedule.utils.XmlUtils;

public class DeleteDeliveryTask extends AsyncTask<String, Void, DeliveryResponse> {
    final AddDeliveryActivity activity;

    public DeleteDeliveryTask(AddDeliveryActivity activity) {
        this.activity = activity;
    }

    @Override
    protected DeliveryResponse doInBackground(String... params) {
        return sendDeliveryRequest(params);
    }

    @Override
    protected void onPostExecute(DeliveryResponse result) {
        handleDeliveryResponse(result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        activity.showLoadingLayout();
    }

    /**
     * 配送单请求
     */
    protected DeliveryResponse sendDeliveryRequest(String... params) {
        // A new request is created on each run, so comemend and deliveryInfo never carry over from
        // an earlier call.
        AddDeliveryActivity.setDeliveryRequest(activity, new DeliveryRequest());
        AddDeliveryActivity.getDeliveryRequest(activity).comemend = AddDeliveryActivity.getOperationType(activity);
        // The delivery info the activity already holds is filled in place with the member id and
        // fixed audit values, then attached to the request.
        AddDeliveryActivity.getDeliveryInfo(activity).memberId = AddDeliveryActivity.getMemberId(activity);
        AddDeliveryActivity.getDeliveryInfo(activity).createUser = "system";
        AddDeliveryActivity.getDeliveryInfo(activity).updateUser = "system";
        AddDeliveryActivity.getDeliveryInfo(activity).remark = "test";
        AddDeliveryActivity.getDeliveryRequest(activity).deliveryInfo = AddDeliveryActivity
                .getDeliveryInfo(activity);
        String msg = XmlUtils.HdRequestXml(AddDeliveryActivity.getDeliveryRequest(activity));
        // This network call blocks, which is why it runs in doInBackground. It sends the operation
        // name, the channel auth from the activity's helper, and the XML body.
        String response = SoapUtils.sentDomentisFlightRequest(
                "handlDelivery", AddDeliveryActivity.getAuthHelper(activity).getChannelAuth(activity), msg);
        return XmlUtils.parseHdResponse(response);
    }

    /**
     * 处理配送单请求返回
     */
    protected void handleDeliveryResponse(DeliveryResponse result) {
        super.onPostExecute(result);

        // When the reply cannot be parsed, the screen stays open and only the loading layout is
        // dismissed.
        if (result != null) {
            AddDeliveryActivity.setDeliveryResponse(activity, result);
            if (AddDeliveryActivity.getDeliveryResponse(activity).code.equals("1000")) {
                Intent intent = new Intent();
                intent.putExtra("type", AddDeliveryActivity.getOperationType(activity));
                // Any operation other than DELETE returns the updated info and its list position.
                // A delete first nulls the activity's info, so the deliveryInfo extra is null.
                if (!AddDeliveryActivity.getOperationType(activity).equals("DELETE")) {
                    intent.putExtra("deliveryInfo", AddDeliveryActivity.getDeliveryInfo(activity));
                    intent.putExtra("curPosition", AddDeliveryActivity.getCurPosition(activity));
                } else {
                    AddDeliveryActivity.setDeliveryInfo(activity, (DeliveryInfo) null);
                    intent.putExtra("deliveryInfo", AddDeliveryActivity.getDeliveryInfo(activity));
                }
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
            } else {
                // Any code other than 1000 leaves the activity open and shows the server's message
                // briefly.
                Toast.makeText(activity,
                        AddDeliveryActivity.getDeliveryResponse(activity).message,
                        Toast.LENGTH_SHORT).show();
            }
        }
        // Reached on every path, including a null reply, an error code and after finish.
        activity.dismissLoadingLayout();
    }

}
