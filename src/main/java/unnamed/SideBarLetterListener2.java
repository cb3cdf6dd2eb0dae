/*
 * Scrolls the area-code list to the row that positionForLetter returns for the letter touched on
 * the side bar.
 */
package unnamed;

import com.zentevio.apps.member.activity.AreaCodeSelector;
import com.zentevio.apps.widget.SideBar.OnTouchingLetterChangedListener;

public class SideBarLetterListener2 implements OnTouchingLetterChangedListener {
	final AreaCodeSelector selector;
	public SideBarLetterListener2(final AreaCodeSelector selector) {
		this.selector = selector;
	}

	@Override
	public void onTouchingLetterChanged(String s) {
		int position = selector.positionForLetter(s);
		// A result of -1 leaves the list where it is.
		if (position != -1) {
			selector.getListView().setSelection(position);
		}

	}

}
