package unnamed;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;

import com.zentevio.apps.schedule.activity.PayTypePage;

public class PayTypeTimeoutHandler extends Handler {
	final PayTypePage page;
	public PayTypeTimeoutHandler(PayTypePage page) {
		super();
		this.page = page;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 2:
			AlertDialog.Builder builder = new AlertDialog.Builder(page);
			builder.setTitle(page.getString(2131167180));
			builder.setMessage(page.getString(2131167020));
			builder.setPositiveButton(page.getString(2131167184), new PayTypeTimeoutListener(this));
			AlertDialog dialog = builder.create();
			dialog.setCanceledOnTouchOutside(false);
			dialog.setCancelable(false);
			dialog.show();
			break;
		}
		super.handleMessage(msg);
	}
}
