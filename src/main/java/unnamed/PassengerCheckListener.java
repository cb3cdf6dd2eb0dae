/*
 * Records checkbox changes on a passenger list row into the matching displayed passenger's
 * isSelect flag, refusing to check passengers whose integrity is "0".
 */
package unnamed;

import android.widget.CompoundButton;

import com.zentevio.apps.member.activity.CommonPassengerListActivity;
import com.zentevio.apps.member.bean.NewAddPassengerBean;

public class PassengerCheckListener implements CompoundButton.OnCheckedChangeListener {
	final CommonPassengerListActivity.passengerAdapter adapter;
	private final int position;

	public PassengerCheckListener(CommonPassengerListActivity.passengerAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// The button's tag must be an Integer row position, and events from a view tagged for
		// another row are ignored. Unchecking an incomplete passenger fires this listener again
		// with isChecked false; that second call reaches the same branch and changes nothing.
		if ((Integer) buttonView.getTag() == position) {
			if (CommonPassengerListActivity.getDisplayedPassengers(CommonPassengerListActivity.passengerAdapter.getActivity(adapter)).get(
			    position).integrity.equals("0")){
				// 信息不完整的乘机人不允许选择
				buttonView.setChecked(false);
			} else {
				CommonPassengerListActivity.getDisplayedPassengers(CommonPassengerListActivity.passengerAdapter.getActivity(adapter)).get(position).isSelect = isChecked;
			}
		}

	}
}
