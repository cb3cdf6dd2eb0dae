/*
 * Puts a loaded image into a domestic hotel list row, but only while the row's image view is still
 * tagged with the url that was loaded.
 */
package unnamed;

import android.graphics.Bitmap;

import com.zentevio.apps.yizhouyou.hotel.DomesticHotelAdapter;
import com.zentevio.apps.yizhouyou.util.ImageUtil.ImageCallback;

public class ThumbnailLoadCallback implements ImageCallback {

    final DomesticHotelAdapter adapter;
    private final DomesticHotelViewHolder holder;
    
    public ThumbnailLoadCallback(DomesticHotelAdapter adapter,DomesticHotelViewHolder holder){
        this.adapter = adapter;
        this.holder  = holder;
    }
    
    @Override
    public void loadImage(Bitmap bitmap, String url) {
        // If the row has been given a newer url, the late bitmap is dropped and the view keeps its
        // image. A null tag makes toString() throw here.
        if(holder.hotelImage.getTag().toString().equals(url)){
            holder.hotelImage.setImageBitmap(bitmap);
        }
    }

}
