package unnamed;

import com.zentevio.apps.member.utils.CropImageActivity;

import java.util.concurrent.CountDownLatch;

/**
 * Must count down exactly once, even when no centering is needed, or the waiting thread blocks
 * forever.
 */
class CropCenterRunnable implements Runnable {
	final CropLayoutRunnable outer;
	  private final CountDownLatch latch;
	  
      CropCenterRunnable (CropLayoutRunnable outer,final CountDownLatch latch) {
		this.outer = outer;
		this.latch = latch;
	}
	@Override
	public void run() {
		// Center the image if it is not zoomed, then release the waiting thread.
		if (CropImageActivity.getImageView(outer.activity).getScale() == 1F) {
			CropImageActivity.getImageView(outer.activity).center(true, true);
		}
		latch.countDown();
	}
}
