/*
 * Close button handler: when the activity has a parent activity it finishes the parent, otherwise
 * it finishes the activity itself.
 */
package unnamed;

import android.view.View;

import com.zentevio.apps.home.activity.BaseActivity;

public class FinishClickListener2 implements View.OnClickListener{
	final BaseActivity activity;
	public FinishClickListener2(BaseActivity activity){
		this.activity=activity;
	}
	@Override
	public void onClick(View v) {
		if (activity.getParent()!=null) {
			activity.getParent().finish();
		}else {
			activity.finish();
		}
		
	}
}
