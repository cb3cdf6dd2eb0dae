/*
 * Runs initHighlightView on the initializer first and then invalidates the activity's image view,
 * so the redraw it requests includes the new highlight.
 */
package unnamed;

import com.zentevio.apps.member.utils.CropImageActivity;

/**
 * Puts the default crop frame on the image once the view is laid out.
 */
class HighlightInitRunnable implements Runnable {
	final CropHighlightInitializer initializer;

	HighlightInitRunnable(CropHighlightInitializer initializer) {
		this.initializer = initializer;
	}

	@Override
	public void run() {
		initializer.initHighlightView();
		CropImageActivity.getImageView(initializer.activity).invalidate();
	}
}
