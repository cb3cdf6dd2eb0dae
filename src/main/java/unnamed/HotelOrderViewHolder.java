package unnamed;

import android.widget.TextView;

import com.zentevio.apps.order.bean.MyOrderHotelAdapter;

public class HotelOrderViewHolder {

    final MyOrderHotelAdapter adapter;
    TextView nameView;
    public TextView dateView;
    public TextView totalView;
    public TextView countView;
    TextView headerView;
    public TextView statusView;
    public TextView priceView;
    public TextView actionView;

    private HotelOrderViewHolder(MyOrderHotelAdapter adapter) {
        this.adapter= adapter;
    }

    /**
     * marker is never read; it only gives this public constructor a signature distinct from the
     * private one. All views start null.
     */
    public HotelOrderViewHolder(MyOrderHotelAdapter adapter,HotelOrderViewHolder marker) {
        this(adapter);
    }
}
