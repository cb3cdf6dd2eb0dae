/*
 * Handles the home button on the check-in record page. It starts HomeActivity with the extra "tab"
 * set to 4 and FLAG_ACTIVITY_CLEAR_TOP, so an existing HomeActivity in the task is brought forward
 * with the activities above it closed, rather than a new one being stacked.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zentevio.apps.checkin.activity.CheckInRecordPage;
import com.zentevio.apps.home.activity.HomeActivity;

/**
 *值机记录,主页按钮 Class: CheckInRecordHomeClickListener
 */
public class CheckInRecordHomeClickListener implements
        View.OnClickListener {
    final CheckInRecordPage page;

    public CheckInRecordHomeClickListener(CheckInRecordPage page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(page, HomeActivity.class);
        intent.putExtra("tab", 4);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        page.startActivity(intent);
    }
}
