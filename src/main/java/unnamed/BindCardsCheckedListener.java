/*
 * Reacts to any checkbox change in the bind-cards activity by refreshing its delete button; the
 * new state is ignored, so the refresh must read it from the activity.
 */
package unnamed;

import android.widget.CompoundButton;

import com.brilavia.ui.BrilaviaBindCardsActivity;

public class BindCardsCheckedListener implements CompoundButton.OnCheckedChangeListener {

	final BrilaviaBindCardsActivity activity;
	
	public BindCardsCheckedListener(BrilaviaBindCardsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onCheckedChanged(CompoundButton button, boolean checked) {
		BrilaviaBindCardsActivity.refreshDeleteButton(activity);
	}
}
