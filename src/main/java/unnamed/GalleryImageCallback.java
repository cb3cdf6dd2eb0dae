/*
 * Receives an image loaded in the background and puts it into the one ImageView fixed at
 * construction. A null drawable leaves the view's current image as it was, and the URL argument is
 * ignored.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.tencent.weibo.sdk.android.api.adapter.GalleryAdapter;
import com.tencent.weibo.sdk.android.api.util.ImageLoaderAsync;

public class GalleryImageCallback
  implements ImageLoaderAsync.callBackImage
{
  final GalleryAdapter adapter;
  private final ImageView imageView;

  public GalleryImageCallback(GalleryAdapter paramGalleryAdapter, ImageView paramImageView)
  {
    this.adapter = paramGalleryAdapter;
    this.imageView = paramImageView;
  }

  public void callback(Drawable paramDrawable, String paramString)
  {
    if (paramDrawable != null)
      this.imageView.setImageDrawable(paramDrawable);
  }
}
