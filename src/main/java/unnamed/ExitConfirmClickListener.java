package unnamed;

import android.app.AlertDialog;
import android.view.View;

import com.zentevio.apps.schedule.activity.Pay;

public class ExitConfirmClickListener implements View.OnClickListener{
	
	final Pay activity;
	
	public ExitConfirmClickListener(Pay activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		AlertDialog.Builder builder=new AlertDialog.Builder(activity);
        builder.setTitle(activity.getString(2131167180));
        builder.setMessage(activity.getString(2131166664));
        builder.setPositiveButton(activity.getString(2131167182), new ExitConfirmOkListener(this));
        builder.setNegativeButton(activity.getString(2131167183), null);
        builder.create().show();
	}
}
