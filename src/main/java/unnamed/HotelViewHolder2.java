/*
 * Holds the views of one hotel list row, such as image, name, price and rating, together with the
 * adapter it was created for; this class assigns none of the view fields itself.
 * HotelAdapterImageCallback reads imageView and its tag from it.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.zentevio.apps.yizhouyou.hotel.HotelAdapter;

public class HotelViewHolder2 {
    public ImageView imageView;
    public TextView nameView;
    public TextView addressView;
    public TextView priceView;
    public TextView typeView;
    public TextView discountView;
    public TextView distanceView;
    public TextView comment;
    public RatingBar ratingBar;
    public TextView tag;
    public TextView phone;

    final HotelAdapter adapter;

    private HotelViewHolder2(HotelAdapter adapter) {
        this.adapter = adapter;
    }

    // The second parameter is unused; it only gives the adapter a public constructor to call.
    public HotelViewHolder2(HotelAdapter adapter, HotelViewHolder2 holder) {
        this(adapter);
    }
}
