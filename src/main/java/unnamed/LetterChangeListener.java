/*
 * Side-bar listener that maps a touched letter to a list position through getPositionForLetter and
 * scrolls the city list there; a result of -1 leaves the list where it is.
 */
package unnamed;

import com.zentevio.apps.widget.SideBar.OnTouchingLetterChangedListener;
import com.zentevio.apps.yizhouyou.hotel.HotelCityActivity;

public class LetterChangeListener implements OnTouchingLetterChangedListener {

	final HotelCityActivity activity;
	
    public LetterChangeListener(final HotelCityActivity activity) {
		super();
		this.activity = activity;
	}
    
	@Override
	public void onTouchingLetterChanged(String s) {
		int position = HotelCityActivity.getPositionForLetter(activity, s);
		if (position != -1) {
			HotelCityActivity.getCityListView(activity).setSelection(position);
		}
	}
}
