/*
 * Done button of the crop screen: it hands off to the activity's saveCroppedImage to save the
 * current crop.
 */
package unnamed;

import android.view.View;

import com.zentevio.apps.member.utils.CropImageActivity;

public class CropDoneClickListener implements View.OnClickListener {
	final CropImageActivity activity;
	public CropDoneClickListener(CropImageActivity activity) {
        this.activity = activity;
    }

	@Override
	public void onClick(View v) {
		CropImageActivity.saveCroppedImage(activity);
	}
	

}
