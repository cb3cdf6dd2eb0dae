/*
 * Shares the page's promotion text as plain text through the system chooser, where the user picks
 * the app that receives it.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zentevio.apps.schedule.activity.FirstOrderPreferentialActivity;

/**
 * 首单优惠页右上角的分享：把活动文字交给系统的分享。
 */
public class RightImageClickListener implements View.OnClickListener {
	final FirstOrderPreferentialActivity activity;

	public RightImageClickListener(FirstOrderPreferentialActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_TEXT, FirstOrderPreferentialActivity.getPromoText(activity));
		// A null chooser title lets the platform show its default heading.
		activity.startActivity(Intent.createChooser(intent, null));
	}
}
