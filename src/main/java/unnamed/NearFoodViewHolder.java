/*
 * Holds the views of one nearby food row. The public view fields start null and must be assigned
 * before a callback such as NearFoodImageCallback reads imageView.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.zentevio.apps.yizhouyou.scenic.adapter.NearFoodAdapter;

public class NearFoodViewHolder {
    final NearFoodAdapter adapter;
    public ImageView imageView;
    public TextView titleView;
    public TextView countView;
    public RatingBar ratingBar;
    public TextView timeView;
    public TextView priceView;

    private NearFoodViewHolder(NearFoodAdapter nearFoodAdapter) {
        this.adapter = nearFoodAdapter;
    }

    /**
     * Delegates to the private constructor, which records only the adapter.
     */
    public NearFoodViewHolder(NearFoodAdapter nearFoodAdapter, NearFoodViewHolder holder) {
        this(nearFoodAdapter);
    }

}
