/*
 * Sets CitySelector's user-scrolling flag on every touch of the city list, then returns false so
 * the list still receives the event and scrolls normally.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.zentevio.apps.assistant.activity.CitySelector;

/**
 * 城市列表点击事件
 */
public class CityListTouchListener implements View.OnTouchListener {
	final CitySelector citySelector;
	
	public CityListTouchListener(final CitySelector citySelector) {
		this.citySelector = citySelector;
	}

	/* (non-Javadoc)
	 * @see android.view.View.OnTouchListener#onTouch(android.view.View, android.view.MotionEvent)
	 */
	public boolean onTouch(final View v, final MotionEvent event) {
		CitySelector.setUserScrolling(citySelector, true);
		return false;
	}
}
