/*
 * Click handler that hides the activity's progress view if it is showing, then cancels the
 * activity's task when one exists and is not already cancelled.
 */
package unnamed;

import android.view.View;

import com.zentevio.apps.home.activity.BaseActivity;

public class ProgressClickListener implements View.OnClickListener{
	final BaseActivity activity;
	public ProgressClickListener(BaseActivity activity){
		this.activity=activity;
	}
	@Override
	public void onClick(View v) {
		if (activity.progressdialog.isShown()) {
			activity.progressdialog.setVisibility(View.GONE);
		}
		if(null!=activity.task  && !activity.task.isCancelled()){
			activity.task.cancel(true);
		}
	}
}
