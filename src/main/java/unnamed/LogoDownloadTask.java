/*
 * Downloads an image from the URL, decodes it into a Bitmap, and passes it to the callback.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.brilavia.tools.downloadLogo.CommonThreadPool;
import com.brilavia.tools.downloadLogo.ImageCallBack;

import java.io.InputStream;
import java.net.URL;

public class LogoDownloadTask implements Runnable {
    private final String url;
    private final ImageCallBack callback;
    final CommonThreadPool pool;

    public LogoDownloadTask(CommonThreadPool pool, String url, ImageCallBack callback) {
        this.pool = pool;
        this.url = url;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
        	InputStream is=new URL(url).openStream();
            // decodeStream returns null for data it cannot decode, so the callback may receive
            // null.
            Bitmap bitmap = BitmapFactory.decodeStream(is);
            is.close();
            callback.imageLoaded(bitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
