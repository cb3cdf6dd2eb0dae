/*
 * The delete button on the delivery edit screen asks for confirmation and passes the confirmation
 * on to DeleteDeliveryConfirmListener.
 */
package unnamed;

import com.zentevio.apps.R;

import android.app.AlertDialog;
import android.view.View;

import com.zentevio.apps.schedule.activity.AddDeliveryActivity;

/**
 * 删除配送单点击监听
 */
public class DeleteDeliveryClickListener implements View.OnClickListener {

    final AddDeliveryActivity activity;

    public DeleteDeliveryClickListener(AddDeliveryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The cancel label sits on the positive button, which has no listener, while the confirm
        // label sits on the negative button, which carries the delete listener; choosing cancel
        // only closes the dialog.
        new AlertDialog.Builder(activity)
                .setTitle(activity.getString(R.string.prompt))
                .setMessage(activity.getString(R.string.delivery_delete_prompt))
                .setPositiveButton(activity.getString(R.string.cancel), null)
                .setNegativeButton(activity.getString(R.string.confirm),
                        new DeleteDeliveryConfirmListener(this)).show();
    }
}
