/*
 * Delivers a downloaded image to a callback. The message object is cast to Bitmap, which may be
 * null, and passed on together with the URL given at construction. ImageLoadThread sends such
 * messages with what 0, but this handler does not check what.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import com.zentevio.apps.checkin.utils.AsyncImageListViewLoader;
import com.zentevio.apps.checkin.utils.AsyncImageListViewLoader.ImageCallback;

public class ImageLoadHandler extends Handler
{
    final AsyncImageListViewLoader loader;
    
    private final   String imageUrl;
    
    private final ImageCallback callback;
    
    public ImageLoadHandler(AsyncImageListViewLoader loader ,ImageCallback callback,String imageUrl){
        this.loader=loader;
        this.callback=callback;
        this.imageUrl=imageUrl;
    }
    
    
    @Override
    public void handleMessage(Message message)
    {
        Bitmap bitmap=(Bitmap)message.obj;
        callback.imageLoaded(bitmap, imageUrl);
    }
}
