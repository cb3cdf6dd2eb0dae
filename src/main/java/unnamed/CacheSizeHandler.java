/*
 * Main-thread side of the cache countdown: each what-1 message rounds the shared cacheSizeMb to
 * one decimal and shows it. Once the value reaches zero or below, it shows 0.0M and a toast
 * positioned from the anchor view's bottom.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.zentevio.apps.member.activity.SettingActivity;
import com.lidroid.xutils.util.LogUtils;

/**
 * 在主线程UI中更新UI
 * 
 */
public class CacheSizeHandler extends Handler {

    private final View anchorView;
    final SettingActivity activity;

    public CacheSizeHandler(SettingActivity activity, View v) {
        super();
        this.activity = activity;
        anchorView = v;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // 保留一位小数
                activity.cacheSizeMb = Math.round(activity.cacheSizeMb * 10) / 10.0;
                // Rounding also cancels the drift from repeated 0.1 subtraction: 0.19999 times 10
                // rounds to 2, giving 0.2.
                if (activity.cacheSizeMb <= 0) {
                    SettingActivity.getCacheSizeText(activity).setText("0.0M");
                    activity.toastVL("缓存清理完毕", anchorView.getBottom() - 10);
                    LogUtils.v(anchorView.getBottom() + "s"
                            + SettingActivity.getContainerView(activity).getTop());
                } else {
                    // Values above zero are displayed through the activity's sizeFormat rather
                    // than as raw doubles.
                    SettingActivity.getCacheSizeText(activity).setText(activity.sizeFormat.format(
                            activity.cacheSizeMb));
                }
                break;

            default:
                break;
        }
    }
}
