/*
 * Background thread that fetches a drawable from the URL with Util.loadImageFromUrl. It sends the
 * drawable as obj of a message with what 0 to the given handler, so the result is dealt with on
 * that handler's thread.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.os.Handler;

import com.tencent.weibo.sdk.android.api.util.ImageLoaderAsync;
import com.tencent.weibo.sdk.android.api.util.Util;

public class ImageLoadThread2 extends Thread
{
  final ImageLoaderAsync loader;
  private final String url;
  private final Handler handler;

  public ImageLoadThread2(ImageLoaderAsync paramImageLoaderAsync, String paramString, Handler paramHandler)
  {
    this.loader = paramImageLoaderAsync;
    this.url = paramString;
    this.handler = paramHandler;
  }

  public void run()
  {
    Drawable localDrawable = Util.loadImageFromUrl(this.url);
    this.handler.sendMessage(this.handler.obtainMessage(0, localDrawable));
  }
}
