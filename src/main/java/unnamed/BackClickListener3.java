/*
 * Back button handler that cancels the activity's task when one exists and is not already
 * cancelled, then finishes the activity.
 */
package unnamed;

import android.view.View;

import com.zentevio.apps.home.activity.BaseActivity;

public class BackClickListener3 implements View.OnClickListener{

	final BaseActivity activity;

	public BackClickListener3(BaseActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(final View arg0) {
		if(null!=activity.task && !activity.task.isCancelled()){
			activity.task.cancel(true);
		}
		 activity.finish();
	}
}
