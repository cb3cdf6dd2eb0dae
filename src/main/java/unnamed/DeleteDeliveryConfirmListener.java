/*
 * The confirm handler of the delete dialog marks the activity's operation as DELETE and starts
 * DeleteDeliveryTask, which reads that operation type for its request command and result.
 */
package unnamed;

import android.content.DialogInterface;

import com.zentevio.apps.schedule.activity.AddDeliveryActivity;

/**
 * 删除配送单确认监听
 */
class DeleteDeliveryConfirmListener implements DialogInterface.OnClickListener {
    final DeleteDeliveryClickListener parent;

    DeleteDeliveryConfirmListener(DeleteDeliveryClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // This must be set before execute, because the task reads the operation type on its
        // background thread to fill the request command.
        AddDeliveryActivity.setOperationType(parent.activity, "DELETE");
        new DeleteDeliveryTask(parent.activity).execute();
    }
}
