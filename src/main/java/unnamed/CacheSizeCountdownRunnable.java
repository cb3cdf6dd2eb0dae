/*
 * Background loop that counts the activity's shared cacheSizeMb down in steps of 0.1 and posts a
 * message with what 1 to the UI handler after each step, which redraws the value.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.zentevio.apps.member.activity.SettingActivity;

/**
 * 子线程长时间完成一个动画
 * 
 */
public class CacheSizeCountdownRunnable implements Runnable {

    private final Handler uiHandler;

    final SettingActivity activity;

    public CacheSizeCountdownRunnable(SettingActivity activity, Handler uiHandler) {
        this.activity = activity;
        this.uiHandler = uiHandler;
    }

    @Override
    public void run() {

        // The loop runs until the value drops below zero; at 10 ms per step, a 5.0 MB value takes
        // about 50 steps, roughly half a second.
        while (activity.cacheSizeMb >= 0) {
            activity.cacheSizeMb -= 0.1;

            Message msg = new Message();
            msg.what = 1;
            uiHandler.sendMessage(msg);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

    }

}
