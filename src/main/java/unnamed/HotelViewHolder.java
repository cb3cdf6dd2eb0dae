/*
 * Holds the views of one hotel list row. The ViewInject annotations let the xUtils injection
 * utility assign each field from the row layout by resource id, after which the caller fills them.
 * The holder also keeps the adapter that created it.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.zentevio.apps.R;
import com.zentevio.apps.yizhouyou.hotel.HotelInternalActivity;
import com.lidroid.xutils.view.annotation.ViewInject;

/**
 * ViewHolder
 */
public class HotelViewHolder {
	@ViewInject(R.id.hotel_image)
	public ImageView imageView;
	@ViewInject(R.id.hotel_name)
	public TextView nameView;
    @ViewInject(R.id.tv_hotel_review)
    public TextView reviewView;
	@ViewInject(R.id.star)
	public RatingBar ratingBar;     //Android给出了一种叫做RatingBar的星级结构，它可以帮助你非常轻松地获得一些信息反馈。
    @ViewInject(R.id.distance)
    public TextView distanceView;  //距离

	@ViewInject(R.id.hotel_tag)
	public TextView tagView;  //热卖
	@ViewInject(R.id.hotel_type)
	public TextView typeView;
	@ViewInject(R.id.hotel_discount)
	public TextView discountView;
	@ViewInject(R.id.hb_amount)
	public TextView priceView;
	@ViewInject(R.id.location)
	public TextView addressView;

	/**
	 * Final, so a holder stays tied to the adapter it was built with.
	 */
	final HotelInternalActivity.HotelAdapter adapter;

    /**
     * Private, so instances come only through the public two-argument constructor.
     */
    private HotelViewHolder(HotelInternalActivity.HotelAdapter hotelAdapter) {
        adapter = hotelAdapter;
    }

    /**
     * Delegates to the private constructor and stores the adapter; the holder argument does not
     * affect the new instance.
     */
    public HotelViewHolder(HotelInternalActivity.HotelAdapter hotelAdapter, HotelViewHolder holder) {
        this(hotelAdapter);
    }
}
