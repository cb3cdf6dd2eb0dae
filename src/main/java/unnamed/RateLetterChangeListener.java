/*
 * Looks up the list position for the letter touched on the side bar through findCountryIndex and
 * scrolls the list to that row.
 */
package unnamed;

import com.zentevio.apps.traveltools.activity.RateSelectActivity;
import com.zentevio.apps.widget.SideBar.OnTouchingLetterChangedListener;

// 从右侧的导航字母列表进入时，列表刷新到当前定位字母对应的币种列表顶部
public class RateLetterChangeListener implements OnTouchingLetterChangedListener {
	final RateSelectActivity activity;
	
	public RateLetterChangeListener(RateSelectActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onTouchingLetterChanged(String s) {
		int position = RateSelectActivity.findCountryIndex(activity, s);
		// -1 means no entry exists for that letter, so the list stays where it is.
		if (position != -1) {
			RateSelectActivity.getListView(activity).setSelection(position);
		}
	}
}
