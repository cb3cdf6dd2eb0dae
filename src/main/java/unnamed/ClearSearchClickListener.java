/*
 * Clears the passenger name search box on tap and hides the clear control.
 */
package unnamed;

import android.view.View;

import com.zentevio.apps.schedule.activity.PassengerSelectorActivity;

public class ClearSearchClickListener implements View.OnClickListener {

	final PassengerSelectorActivity activity;

	public ClearSearchClickListener(PassengerSelectorActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		PassengerSelectorActivity.getNameSearchView(activity).setText("");
		// The clear control is hidden here directly, without waiting for any text watcher on the
		// box.
		PassengerSelectorActivity.getClearView(activity).setVisibility(View.GONE);
	}

}
