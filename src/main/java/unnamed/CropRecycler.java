package unnamed;

import android.graphics.Bitmap;

import com.zentevio.apps.member.utils.CropImageActivity;
import com.zentevio.apps.member.utils.ImageViewTouchBase;

/**
 * Recycler for the crop view: it frees each bitmap it is handed, then asks the runtime to collect
 * garbage.
 */
public class CropRecycler implements ImageViewTouchBase.Recycler{
	final CropImageActivity activity;
	public CropRecycler(CropImageActivity activity) {
        this.activity = activity;
    }

	@Override
	public void recycle(Bitmap b) {
		b.recycle();
		System.gc();
	}

}
