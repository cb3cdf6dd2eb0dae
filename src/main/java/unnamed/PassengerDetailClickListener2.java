/*
 * Opens the detail screen for a tapped passenger. The displayed passenger at position minus one is
 * logged, then passed as a Serializable extra along with type "detail" and a title, and the screen
 * is started for a result.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zentevio.apps.member.activity.AddCommonPassengerActivity;
import com.zentevio.apps.member.activity.CommonPassengerListActivity;
import com.lidroid.xutils.util.LogUtils;

import java.io.Serializable;

public class PassengerDetailClickListener2 implements AdapterView.OnItemClickListener {
	final CommonPassengerListActivity activity;

	public PassengerDetailClickListener2(CommonPassengerListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// List positions run one ahead of the displayed list, so position 1 maps to the first
		// displayed passenger.
		LogUtils.e((position - 1) + "现在的内容是---" + CommonPassengerListActivity.getDisplayedPassengers(activity).get(position - 1).certType);
		Intent intent = new Intent(activity, AddCommonPassengerActivity.class);
		// The cast requires the bean class to implement Serializable; otherwise it throws
		// ClassCastException.
		intent.putExtra("passengerData", (Serializable) CommonPassengerListActivity.getDisplayedPassengers(activity).get(position - 1));
		intent.putExtra("type", "detail");
		intent.putExtra("title", "详情");
		// The request code must match the code the activity checks when the detail screen
		// returns.
		activity.startActivityForResult(intent, CommonPassengerListActivity.DETELEPASSENG_CODE);
	}
}
