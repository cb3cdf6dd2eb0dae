/*
 * Moves the city list to the row that CitySelector's lookup returns for the letter touched on the
 * SideBar, and ignores a lookup result of -1.
 */
package unnamed;

import com.zentevio.apps.assistant.activity.CitySelector;
import com.zentevio.apps.widget.SideBar.OnTouchingLetterChangedListener;

/**
 * SideBar字母触摸事件监听器
 */
public class SideBarLetterListener implements OnTouchingLetterChangedListener {
	final CitySelector citySelector;
	
	public SideBarLetterListener(final CitySelector citySelector) {
		this.citySelector = citySelector;
	}

	public void onTouchingLetterChanged(final String s) {
		final int position = CitySelector.getLetterPosition(citySelector, s);
		if (position != -1) {
			CitySelector.getCityListView(citySelector).setSelection(position);
		}
	}
}
