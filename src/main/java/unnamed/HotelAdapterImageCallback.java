/*
 * Sets a list row's image only if the row's ImageView tag still equals the key the bitmap was
 * loaded for.
 */
package unnamed;

import android.graphics.Bitmap;

import com.zentevio.apps.yizhouyou.hotel.HotelAdapter;
import com.zentevio.apps.yizhouyou.util.ImageUtil.ImageCallback;

public class HotelAdapterImageCallback implements ImageCallback {
    private final HotelViewHolder2 holder;
    final HotelAdapter adapter;

    public HotelAdapterImageCallback(HotelAdapter hotelAdapter, HotelViewHolder2 hotelViewHolder2) {
        this.adapter = hotelAdapter;
        this.holder = hotelViewHolder2;
    }

    @Override // com.zentevio.apps.yizhouyou.util.ImageUtil.ImageCallback
    public void loadImage(Bitmap bitmap, String str) {
        // A row whose tag has changed since the load began keeps its current image, so a late
        // bitmap cannot land on the wrong row.
        if (this.holder.imageView.getTag().toString().equals(str)) {
            this.holder.imageView.setImageBitmap(bitmap);
        }
    }
}
