/*
 * Opens TabMain from the order management page when the bound view is clicked.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zentevio.apps.home.activity.TabMain;
import com.zentevio.apps.member.activity.MemberOrderManagePage;

public class HomeNavigateClickListener implements View.OnClickListener {
    public HomeNavigateClickListener(MemberOrderManagePage memberOrderManagePage) {
        orderPage = memberOrderManagePage;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(orderPage, TabMain.class);
        // If TabMain is already in the task, the activities above it are finished instead of
        // stacking a new copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        orderPage.startActivity(intent);
    }

    final MemberOrderManagePage orderPage;
}
