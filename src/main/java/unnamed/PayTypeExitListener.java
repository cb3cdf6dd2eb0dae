package unnamed;

import android.app.AlertDialog;
import android.view.View;

import com.zentevio.apps.schedule.activity.PayTypePage;

public class PayTypeExitListener implements View.OnClickListener{

	final PayTypePage page;
	
	public PayTypeExitListener(PayTypePage page){
		this.page = page;
	}
	
	@Override
	public void onClick(View v) {
		AlertDialog.Builder builder=new AlertDialog.Builder(page);
        builder.setTitle(page.getString(2131167180));
        builder.setMessage(page.getString(2131166664));
        builder.setPositiveButton(page.getString(2131167182), new PayTypeExitOkListener(this));
        builder.setNegativeButton(page.getString(2131167183), null);
        builder.create().show();
	}
}
