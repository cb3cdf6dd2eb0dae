/*
 * Downloads one image on its own thread and hands it back through a Handler. The URL is moved to
 * the end of the loader's URL list. A non-null bitmap is cached under its URL as a SoftReference,
 * which the garbage collector may clear when memory is low. A message carrying the bitmap, null or
 * not, is then sent to the handler.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Handler;
import android.util.Log;

import com.zentevio.apps.checkin.utils.AsyncImageListViewLoader;

import java.lang.ref.SoftReference;

public class ImageLoadThread extends Thread
{
    final AsyncImageListViewLoader loader;
    private final Handler handler;
    
    private final String imageUrl;
    
    public ImageLoadThread(AsyncImageListViewLoader loader,String imageUrl,Handler handler){
        this.loader=loader;
        this.imageUrl=imageUrl;
        this.handler=handler;
        
    }
    
    @Override
    public void run()
    {
        Bitmap bitmap = loader.loadImageFromUrl(imageUrl);
        // Removing the URL before adding it again keeps a single entry for it and places it last
        // in the list.
        if (AsyncImageListViewLoader.getLoaderUrlList(loader).contains(imageUrl))
        {
            AsyncImageListViewLoader.getLoaderUrlList(loader).remove(imageUrl);
        }
        AsyncImageListViewLoader.getLoaderUrlList(loader).add(imageUrl);
        
        // Only a non-null bitmap is cached; the handler still receives the message when the
        // download fails.
        if (bitmap != null)
        {
            AsyncImageListViewLoader.getLoaderImageCache(loader).put(imageUrl, (new SoftReference<Bitmap>(bitmap)));
        }
        handler.sendMessage(handler.obtainMessage(0, bitmap));
        Log.i("AsyncImageLoader", "run() sendMessage");
    }
}
