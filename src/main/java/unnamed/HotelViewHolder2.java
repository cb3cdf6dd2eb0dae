package unnamed;

import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.zentevio.apps.yizhouyou.hotel.HotelAdapter;

public class HotelViewHolder2 {
    public ImageView image;
    public TextView name;
    public TextView address;
    public TextView price;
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
