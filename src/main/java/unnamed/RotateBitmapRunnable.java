package unnamed;

import com.zentevio.apps.member.utils.ImageViewTouchBase;

/**
 * Defers setImageRotateBitmapResetBase on the given image view, with the chosen resetBase flag,
 * until the runnable is executed, for example from a handler.
 */
public class RotateBitmapRunnable implements Runnable {
	final ImageViewTouchBase view;
	private final RotatedBitmap rotateBitmap;
    private final boolean resetBase;
    
    public RotateBitmapRunnable(ImageViewTouchBase view,RotatedBitmap rotateBitmap, boolean resetBase) {
		this.view = view;
		this.rotateBitmap = rotateBitmap;
		this.resetBase = resetBase;
	}
    @Override
	public void run() {
		view.setImageRotateBitmapResetBase(rotateBitmap, resetBase);
	}
}
