/*
 * Click handler that asks the passenger activity to refresh the member and logs the member id.
 */
package unnamed;

import android.view.View;

import com.zentevio.apps.member.activity.AddCommonPassengerActivity;
import com.lidroid.xutils.util.LogUtils;

public class RefreshMemberClickListener implements View.OnClickListener {
	final AddCommonPassengerActivity activity;
	public RefreshMemberClickListener(AddCommonPassengerActivity activity)
	{
		this.activity=activity;
	}
	@Override
	public void onClick(View v) {
		AddCommonPassengerActivity.refreshMember(activity);
		// The id is read after refreshMember returns, so the log shows whatever the refresh left
		// in place.
		LogUtils.e("memberId-----------" + AddCommonPassengerActivity.getMemberId(activity));
	}
}
