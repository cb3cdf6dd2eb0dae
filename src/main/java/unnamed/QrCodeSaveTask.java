/*
 * Downloads the boarding pass QR code image into a fixed folder on external storage and toasts the
 * result. The file name comes from the check-in code in the page's cached detail, and the target
 * path is checked to stay inside that folder. BitmapUtils.downloadNetworkPicture does the download
 * and reports success.
 */
package unnamed;

import android.os.AsyncTask;

import com.zentevio.apps.R;
import com.zentevio.apps.checkin.activity.BoardingPassPage;
import com.zentevio.apps.utils.BitmapUtils;

import java.io.File;
import java.io.IOException;

public class QrCodeSaveTask extends AsyncTask<String, Integer, Boolean> {
    final BoardingPassPage page;

    QrCodeSaveTask(BoardingPassPage page) {
        this.page = page;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Boolean doInBackground(String... params) {
        return downloadQrCode(params);
    }

    protected Boolean downloadQrCode(String... params) {
        String filePath = "/mnt/sdcard/DCIM/camera/boardingpass";
        // Needs the detail cached by BoardingPassLoadTask: code "AB12" gives "AB12.jpg".
        String fileName = BoardingPassPage.getDetailResponse(page).checkInData.code + ".jpg";
        if (!isInsideFolder(filePath, fileName)) {
            return false;
        }
        return BitmapUtils.downloadNetworkPicture(BoardingPassPage.getDetailResponse(page).checkInBoardingInfo.qrCodeUrl, filePath, fileName);
    }

    /**
     * Compares canonical paths, so a name such as "../x.jpg" that resolves outside the folder
     * gives false. The added separator stops a sibling such as "boardingpass2" from passing the
     * prefix test. An IOException while resolving also gives false.
     */
    private static boolean isInsideFolder(String folderPath, String fileName) {
        try {
            String base = new File(folderPath).getCanonicalPath();
            String target = new File(folderPath, fileName).getCanonicalPath();
            return target.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean result) {
        showSaveResult(result);
    }

    protected void showSaveResult(Boolean result) {
        super.onPostExecute(result);
        //下载完成后提示结果
        if (result) {
            page.toastShort(page.getString(R.string.save_to) + "/mnt/sdcard/DCIM/camera/boardingpass" + page.getString(R.string.path));
        } else {
            page.toastShort("保存失败");
        }
    }
}
