package unnamed;

import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.zentevio.apps.yizhouyou.hotel.DomesticHotelAdapter;

/**
 * Holds one hotel list row's views so they are looked up once; the adapter fills the public fields
 * and reuses them.
 */
public class DomesticHotelViewHolder {
    public ImageView hotelImage;
    public TextView nameView;
    public TextView addressView;
    public TextView priceView;
    public TextView distanceView;
    public RatingBar ratingBar;

    final DomesticHotelAdapter adapter;

    private DomesticHotelViewHolder(DomesticHotelAdapter adapter) {
        this.adapter = adapter;
    }

    // The second parameter is unused; it only gives the adapter a public constructor to call.
    public DomesticHotelViewHolder(DomesticHotelAdapter adapter, DomesticHotelViewHolder holder) {
        this(adapter);
    }
}
