package unnamed;

import android.app.ProgressDialog;
import android.os.Handler;

import com.zentevio.apps.member.utils.MonitoredActivity;

/**
 * Runs a task with a progress dialog shown, hiding and showing the dialog
 * as the activity stops and starts and dismissing it when the task ends.
 */
class BackgroundTaskWithDialog extends MonitoredActivity.LifeCycleAdapter implements Runnable {
    final MonitoredActivity activity;
    final ProgressDialog dialog;
    private final Runnable task;
    private final Handler handler;

    public BackgroundTaskWithDialog(MonitoredActivity activity, Runnable task, ProgressDialog dialog,
            Handler handler) {
        this.activity = activity;
        this.dialog = dialog;
        this.task = task;
        // Registered in the constructor, so the dialog follows activity stop and start from the
        // moment it exists.
        this.activity.addLifeCycleListener(this);
        this.handler = handler;
    }

    @Override
    public void run() {
        try {
            task.run();
        } finally {
            // Dismiss the dialog through the handler even if the task throws.
            handler.post(dismissRunnable);
        }
    }

    /**
     * Field initializers run before the constructor body, so this is set before run can post it.
     */
    private final Runnable dismissRunnable = new DismissDialogRunnable(this);

    @Override
    public void onActivityDestroyed(MonitoredActivity activity) {
        // Dismisses right away, then drops any pending posted dismiss so it does not run again
        // later.
        dismissRunnable.run();
        handler.removeCallbacks(dismissRunnable);
    }

    @Override
    public void onActivityStopped(MonitoredActivity activity) {
        // Hide, not dismiss, so the same dialog can be shown again when the activity restarts.
        dialog.hide();
    }

    @Override
    public void onActivityStarted(MonitoredActivity activity) {
        dialog.show();
    }
}
