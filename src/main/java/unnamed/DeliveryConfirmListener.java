/*
 * Confirms the delivery choice. With nothing selected it shows a toast and keeps the screen open;
 * otherwise it returns the selected delivery as the deliveryInfo extra with RESULT_OK and
 * finishes.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.zentevio.apps.schedule.activity.DeliverySelectorActivity;

public class DeliveryConfirmListener implements View.OnClickListener {
    final DeliverySelectorActivity activity;

    public DeliveryConfirmListener(DeliverySelectorActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        if (DeliverySelectorActivity.getSelectedDelivery(activity) == null) {
            activity.toastShort("请选择配送信息");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("deliveryInfo", DeliverySelectorActivity.getSelectedDelivery(activity));
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
