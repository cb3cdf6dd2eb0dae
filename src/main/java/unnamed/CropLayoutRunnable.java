/*
 * Lays out the crop screen from a non-UI thread. It first has the UI handler centre the image and
 * waits for that step, then it posts the highlight set-up.
 */
package unnamed;

import com.zentevio.apps.member.utils.CropImageActivity;

import java.util.concurrent.CountDownLatch;

public class CropLayoutRunnable implements Runnable {
	final CropImageActivity activity;
    public CropLayoutRunnable(CropImageActivity activity) {
        this.activity = activity;
    }

    @Override
	public void run() {
		final CountDownLatch latch = new CountDownLatch(1);
		CropImageActivity.getUiHandler(activity).post(new CropCenterRunnable(this,latch));
        try {
            // Blocks until CropCenterRunnable counts down, so the highlight is built only after
            // centring. If this ran on the handler's own thread, it would wait forever.
            latch.await();
        } catch (InterruptedException ex) {
            // An interrupt is rethrown unchecked, and the highlight is then never posted.
            throw new RuntimeException(ex);
        }
        new CropHighlightInitializer(activity).postInitialize();
	}
}
