/*
 * After the intro text has its line count, clamps it to three lines with a trailing ellipsis and
 * marks the description as collapsed. Text of three lines or fewer is left alone and the flag
 * untouched.
 */
package unnamed;

import android.text.TextUtils;

import com.zentevio.apps.international.activity.InternationalDetailActivity;

public class CollapseDescriptionRunnable implements Runnable {

	final InternationalDetailActivity activity;

	public CollapseDescriptionRunnable(InternationalDetailActivity activity) {
		this.activity = activity;
	}
	@Override
	public void run() {
		if (activity.introText.getLineCount() > 3) {//如果介绍文字超过三行，就设置一个限制
            activity.introText.setMaxLines(3);
            activity.introText.setEllipsize(TextUtils.TruncateAt.END);
            InternationalDetailActivity.setInfoLoaded(activity, true);
        }
	}

}
