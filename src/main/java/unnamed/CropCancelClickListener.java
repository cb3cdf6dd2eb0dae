package unnamed;

import android.app.Activity;
import android.view.View;

import com.zentevio.apps.member.utils.CropImageActivity;

/**
 * Cancel button of the crop screen: it finishes the crop activity with RESULT_CANCELED, so the
 * caller sees the crop as cancelled.
 */
public class CropCancelClickListener implements View.OnClickListener {
	final CropImageActivity activity;
	public CropCancelClickListener(CropImageActivity activity) {
        this.activity = activity;
    }

	@Override
	public void onClick(View v) {
        activity.setResult(Activity.RESULT_CANCELED);
        activity.finish();
    }

}
