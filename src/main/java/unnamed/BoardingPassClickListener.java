/*
 * Click handler for two buttons on the boarding pass page. Save starts a QrCodeSaveTask to
 * download the QR image, and reminder shows the page's progress view, which
 * PassengerConfirmListener checks before sending anything.
 */
package unnamed;

import android.view.View;

import com.zentevio.apps.R;
import com.zentevio.apps.checkin.activity.BoardingPassPage;

public class BoardingPassClickListener implements View.OnClickListener {
    final BoardingPassPage page;

    public BoardingPassClickListener(BoardingPassPage page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 保存登机牌
            case R.id.boarding_pass_save:
                new QrCodeSaveTask(page).execute();
                break;
            // 添加登机牌提醒
            case R.id.boarding_pass_reminder:
                BoardingPassPage.getProgressView(page).show();
                break;
        }
    }
}
