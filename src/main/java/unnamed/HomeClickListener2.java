/*
 * Home button handler that starts TabMain with FLAG_ACTIVITY_CLEAR_TOP, so if TabMain is already
 * in the task the activities above it are closed.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zentevio.apps.home.activity.BaseActivity;
import com.zentevio.apps.home.activity.TabMain;

public class HomeClickListener2 implements View.OnClickListener{
	final BaseActivity activity;
	public HomeClickListener2(BaseActivity activity){
		this.activity=activity;
	}
	@Override
	public void onClick(View v) {
		Intent it = new Intent(activity,TabMain.class);
		it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		activity.startActivity(it);
	}

}
