package unnamed;

/**
 * Ends a BackgroundTaskWithDialog: it stops the task's lifecycle listening and dismisses the
 * dialog only while the dialog still has a window.
 */
class DismissDialogRunnable implements Runnable {
	final BackgroundTaskWithDialog task;
	DismissDialogRunnable(BackgroundTaskWithDialog task) {
        this.task = task;
    }
	@Override
	public void run() {
        task.activity.removeLifeCycleListener(task);
        if (task.dialog.getWindow() != null) task.dialog.dismiss();
    }
}
