/*
 * Deletes each existing folder in the activity's cache list through deleteFolderFile, then sets
 * the activity's flag to false once every deletion call has returned.
 */
package unnamed;

import com.zentevio.apps.member.activity.SettingActivity;

import java.io.File;

public class ClearCacheRunnable implements Runnable {

    final SettingActivity activity;

    public ClearCacheRunnable(SettingActivity activity) {
        this.activity = activity;
    }

    public void run() {
        for (int i = 0; i < SettingActivity.getCacheFiles(activity).size(); i++) {
            File folder = SettingActivity.getCacheFiles(activity).get(i);
            // Null entries and paths that no longer exist are skipped.
            if (folder != null && folder.exists()) {
                activity.deleteFolderFile(folder.getAbsolutePath(), false);
            }
        }

        activity.flag = false;
    }
}
