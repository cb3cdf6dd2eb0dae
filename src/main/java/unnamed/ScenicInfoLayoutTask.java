/*
 * Decides whether the fragment's good-point text gets a "more" button. Text on more than one line
 * is collapsed to a single line and the button is shown; otherwise the button is hidden.
 */
package unnamed;

import android.view.View;

import com.zentevio.apps.yizhouyou.scenic.activity.ScenicInfoFragment;

public class ScenicInfoLayoutTask implements Runnable {
    final ScenicInfoFragment fragment;

    public ScenicInfoLayoutTask(ScenicInfoFragment scenicInfoFragment) {
        this.fragment =scenicInfoFragment;
    }

    @Override
    public void run() {
        // getLineCount is 0 until the TextView has been laid out, so this task only gives a useful
        // answer once layout has run.
        if (fragment.goodPointText.getLineCount() > 1) {
            fragment.moreButton.setVisibility(View.VISIBLE);
            fragment.goodPointText.setSingleLine(true);
        } else {
            fragment.moreButton.setVisibility(View.GONE);
        }
    }
}
