/*
 * Returns from the city selector to the TabMain home screen on click. FLAG_ACTIVITY_CLEAR_TOP
 * finishes the activities stacked above an existing TabMain, such as this selector.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zentevio.apps.assistant.activity.CitySelector;
import com.zentevio.apps.home.activity.TabMain;

public class RightImageClickListener2 implements View.OnClickListener {

	final CitySelector citySelector;
	
	public RightImageClickListener2(final CitySelector citySelector) {
		this.citySelector = citySelector;
	}

	/* (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	public void onClick(final View view) {
		final Intent intent = new Intent(citySelector, TabMain.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		citySelector.startActivity(intent);
	}
}
