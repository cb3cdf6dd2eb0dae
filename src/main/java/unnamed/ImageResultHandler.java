/*
 * Receiving end of a background image load. Each message's obj is cast to Drawable and given to
 * the callback together with the URL fixed at construction; what is not checked, so every message
 * counts as a result and a null obj is passed on as is.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;

import com.tencent.weibo.sdk.android.api.util.ImageLoaderAsync;

public class ImageResultHandler extends Handler
{
  final ImageLoaderAsync loader;
  private final ImageLoaderAsync.callBackImage callback;
  private final String url;

  public ImageResultHandler(ImageLoaderAsync paramImageLoaderAsync, ImageLoaderAsync.callBackImage paramcallBackImage, String paramString)
  {
    this.loader = paramImageLoaderAsync;
    this.callback = paramcallBackImage;
    this.url = paramString;
  }

  public void handleMessage(Message paramMessage)
  {
    this.callback.callback((Drawable)paramMessage.obj, this.url);
  }
}
