/*
 * When run, puts the given bitmap into the image view on the thread of the Handler it is posted
 * to.
 */
package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;

class ImageViewUpdater implements Runnable {
    private final ImageView imageView;
    final LogoLoadCallback owner;
    private final Bitmap bitmap;

    ImageViewUpdater(LogoLoadCallback owner, ImageView imageView, Bitmap bitmap) {
    	this.owner = owner;
        this.imageView = imageView;
        this.bitmap = bitmap;
    }

    public void run() {
        imageView.setImageBitmap(bitmap);
    }

}
