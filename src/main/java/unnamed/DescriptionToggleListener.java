/*
 * Toggles the intro text between three ellipsized lines and its full length on each click, and
 * swaps the label and arrow icon to match. The shared infoLoaded flag is true while the text is
 * collapsed, the same meaning CollapseDescriptionRunnable gives it.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.zentevio.apps.R;
import com.zentevio.apps.international.activity.InternationalDetailActivity;

public class DescriptionToggleListener implements View.OnClickListener {

	final InternationalDetailActivity activity;

	public DescriptionToggleListener(InternationalDetailActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		//加载更多，收起
        if (InternationalDetailActivity.isInfoLoaded(activity)) {//收起的时候
        	InternationalDetailActivity.setInfoLoaded(activity, false);
        	// 1000 lines acts as no practical limit, so the whole introduction shows.
        	activity.introText.setMaxLines(1000);
            activity.introText.setEllipsize(null);
            // The label names the action the next click will take.
            activity.titleText.setText("收起");
            activity.arrowImage.setBackgroundResource(R.drawable.international_up_icon);
        } else {//更多
        	InternationalDetailActivity.setInfoLoaded(activity, true);
        	activity.introText.setMaxLines(3);
            activity.introText.setEllipsize(TextUtils.TruncateAt.END);
            activity.titleText.setText("更多");
            activity.arrowImage.setBackgroundResource(R.drawable.international_down_icon);
        }
	}

}
