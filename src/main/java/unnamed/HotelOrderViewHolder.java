/*
 * Holds the text views of one hotel order row for MyOrderHotelAdapter, together with the adapter
 * that created it.
 */
package unnamed;

import android.widget.TextView;

import com.zentevio.apps.order.bean.MyOrderHotelAdapter;

public class HotelOrderViewHolder {

    final MyOrderHotelAdapter adapter;
    public TextView nameText;
    public TextView timeText;
    public TextView totalView;
    public TextView contentText;
    TextView headerView;
    public TextView statusText;
    public TextView priceText;
    public TextView refundButton;

    private HotelOrderViewHolder(MyOrderHotelAdapter adapter) {
        this.adapter= adapter;
    }

    /**
     * The public constructor stores only the adapter, through the private one; the second argument
     * is not kept.
     */
    public HotelOrderViewHolder(MyOrderHotelAdapter adapter,HotelOrderViewHolder marker) {
        this(adapter);
    }
}
