/*
 * Image-load callback that stores a downloaded bitmap in the memory and disk logo caches under its
 * URL, then posts an ImageViewUpdater so the view is updated on the handler's thread.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Handler;
import android.widget.ImageView;

import com.brilavia.tools.downloadLogo.ImageCallBack;
import com.brilavia.tools.downloadLogo.LogoDiskCache;
import com.brilavia.tools.downloadLogo.LogoMemoryCache;

public class LogoLoadCallback  implements ImageCallBack {
	private final String url;
	private final Handler handler;
	private final ImageView imageView;
	
	public LogoLoadCallback(String url,  Handler handler, ImageView iv)
	{
		this.url = url;
		this.handler = handler;
		this.imageView = iv;
	}
	@Override
	public void imageLoaded(Bitmap bitmap)
	{
		// A null bitmap skips caching and leaves the view as it is.
		if (bitmap != null)
		{
			LogoMemoryCache.getInstance().addBitmapToCache(url, bitmap);
			LogoDiskCache.getInstance().addBitmapToCache(bitmap, url);
			// The post is needed because imageLoaded is called from the download thread.
			handler.post(new ImageViewUpdater(this, imageView, bitmap));
		}
	
	}
	
}
