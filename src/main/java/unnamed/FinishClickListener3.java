/*
 * Click handler on the construction screen that opens CitySelectActivity with the extra flag
 * "lunbo" and then finishes the construction screen, so back does not return to it.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zentevio.apps.home.activity.CitySelectActivity;
import com.zentevio.apps.home.activity.ConstructionActivity;

public class FinishClickListener3 implements View.OnClickListener{
	final ConstructionActivity activity;
	public FinishClickListener3(ConstructionActivity activity){
		super();
		this.activity=activity;
	}
	@Override
	public void onClick(View v) {
		Intent intent=new Intent(activity,CitySelectActivity.class);
		intent.putExtra("flag", "lunbo");
        activity.startActivity(intent);
        activity.finish();
	}

}
