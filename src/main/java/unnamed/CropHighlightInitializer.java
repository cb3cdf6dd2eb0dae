/*
 * Builds the first crop rectangle for the crop screen and adds it to the image view as a
 * HighlightView. The box is centred on the rotated image and sized to four fifths of the image's
 * shorter side. When both aspect values are set, the box is also shaped to that ratio.
 * postInitialize defers the work by posting it to the activity's UI handler.
 */
package unnamed;

import android.graphics.Rect;
import android.graphics.RectF;

import com.zentevio.apps.member.utils.CropImageActivity;
import com.zentevio.apps.member.utils.HighlightView;

public class CropHighlightInitializer {
	final CropImageActivity activity;
	CropHighlightInitializer(CropImageActivity activity) {
        this.activity = activity;
    }
	final void initHighlightView() {
        // Nothing is added until a rotated bitmap has been loaded.
        if (CropImageActivity.getRotateBitmap(activity) != null) {
        	HighlightView hv = new HighlightView(CropImageActivity.getImageView(activity));
            final int width = CropImageActivity.getRotateBitmap(activity).getRotatedWidth();
            final int height = CropImageActivity.getRotateBitmap(activity).getRotatedHeight();

			Rect imageRect = new Rect(0, 0, width, height);
            // Make the default size about 4/5 of the smaller of width and height
            int cropWidth = Math.min(width, height) * 4 / 5;
            
        	int x, y;
			int nWidth, nHeight;
            // Example: for a 1000x800 image, cropWidth is 640. Aspect 4:3 gives a 640x480 box with
            // its corner at (180, 160); aspect 1:2 gives 320x640 at (340, 80). The longer side
            // always equals cropWidth, so the box fits inside the image.
            if (CropImageActivity.getAspectX(activity)!=0 && CropImageActivity.getAspectY(activity)!=0) {
            
            	if(CropImageActivity.getAspectX(activity) > CropImageActivity.getAspectY(activity)) {
            		
            		nHeight = cropWidth *CropImageActivity.getAspectY(activity)/CropImageActivity.getAspectX(activity) ;
            		nWidth = cropWidth;
            		
            	} else {
            		
            		nWidth = cropWidth*CropImageActivity.getAspectX(activity) /CropImageActivity.getAspectY(activity);
            		nHeight = cropWidth;
            	
            	}
            } else {
            	
            	// A zero in either aspect value gives a square box.
            	nWidth = cropWidth;
            	nHeight = cropWidth;
            }

            x = (width - nWidth)/2;
            y = (height - nHeight)/2;
            
            RectF cropRect = new RectF(x, y, x + nWidth, y + nHeight);
            // The last argument is true only when both aspect values are nonzero.
            hv.setup(CropImageActivity.getImageView(activity).getUnrotatedMatrix(),
                    imageRect, cropRect, CropImageActivity.getAspectX(activity) != 0 && CropImageActivity.getAspectY(activity) != 0);
            CropImageActivity.getImageView(activity).add(hv);
        }
    }
	
	public void postInitialize() {
		CropImageActivity.getUiHandler(activity).post(new HighlightInitRunnable(this));
	}
}
