/*
 * Click listener for the boarding pass page's right button. It uses the page's check-in code to
 * decide between finishing the page and opening the record page. When it opens the record page,
 * the boarding pass page stays in the back stack.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zentevio.apps.checkin.activity.BoardingPassPage;
import com.zentevio.apps.checkin.activity.CheckInRecordPage;

public class BoardingPassRightButtonListener implements View.OnClickListener {
    final BoardingPassPage page;

    public BoardingPassRightButtonListener(BoardingPassPage page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        /** 有值机码时直接关闭页面，否则打开值机记录页 */
        if (BoardingPassPage.getCheckinCode(page) != null) {
            page.finish();
        } else {
            Intent intent = new Intent(page, CheckInRecordPage.class);
            page.startActivity(intent);
        }
    }
}
