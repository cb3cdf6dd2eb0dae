/*
 * Scrolls the city list to the row for the letter touched on the side bar. When getLetterPosition
 * returns -1, the list is left where it is.
 */
package unnamed;

import com.zentevio.apps.schedule.activity.CitySelectorActivity;
import com.zentevio.apps.widget.SideBar;

public class CitySelectorSideBarListener implements SideBar.OnTouchingLetterChangedListener {

    final CitySelectorActivity activity;

    public CitySelectorSideBarListener(CitySelectorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTouchingLetterChanged(String letter) {
        int position = CitySelectorActivity.getLetterPosition(activity, letter);
        if (position != -1) {
            CitySelectorActivity.getListView(activity).setSelection(position);
        }

    }

}
