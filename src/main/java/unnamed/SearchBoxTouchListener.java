/*
 * Touch listener for the search box that returns false on every event, so the box still gets each
 * touch and handles focus and typing as usual.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.zentevio.apps.assistant.activity.CitySelector;

/**
 * 输入框点击事件
 */
public class SearchBoxTouchListener implements View.OnTouchListener {
	final CitySelector citySelector;
	
	public SearchBoxTouchListener(final CitySelector citySelector) {
		this.citySelector = citySelector;
	}

	/* (non-Javadoc)
	 * @see android.view.View.OnTouchListener#onTouch(android.view.View, android.view.MotionEvent)
	 */
	public boolean onTouch(final View v, final MotionEvent event) {
		return false;
	}
}
