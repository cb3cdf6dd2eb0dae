/*
 * Shows each loaded bitmap in the single ImageView given at construction; a null bitmap leaves the
 * view with no image.
 */
package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.zentevio.apps.checkin.utils.AsyncImageListViewLoader.ImageCallback;

public class ImageViewCallback implements ImageCallback
{
    private final ImageView imageView;

    public ImageViewCallback(ImageView imageView)
    {
        this.imageView=imageView;
    }
    
    
    @Override
    public void imageLoaded(Bitmap bitmap, String imageUrl)
    {
        imageView.setImageBitmap(bitmap);
    }

}
