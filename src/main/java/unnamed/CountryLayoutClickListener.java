/*
 * Opens the area-code selector in "phone" mode for the contact form.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zentevio.apps.member.activity.AddCommonContactActivity;
import com.zentevio.apps.member.activity.AreaCodeSelector;

public class CountryLayoutClickListener implements View.OnClickListener {
	final AddCommonContactActivity activity;
	public CountryLayoutClickListener(AddCommonContactActivity activity)
	{
		this.activity=activity;
	}
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, AreaCodeSelector.class);
		intent.putExtra("type", "phone");
		// The selection comes back to the activity's onActivityResult under request code 4105, so
		// that handler must check the same number.
		activity.startActivityForResult(intent, 4105);

	}

}
