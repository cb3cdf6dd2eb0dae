/*
 * Holds the widgets of one food list row; the fields are public and filled from outside. The
 * public constructor ignores its second argument and only stores the adapter.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.zentevio.apps.yizhouyou.food.FoodsAdapter;

public class FoodViewHolder {

    final FoodsAdapter adapter;
    public ImageView thumbnail;
    public TextView nameText;
    public ImageView typeIcon;
    public TextView levelText;
    public RatingBar ratingBar;
    public TextView distanceText;
    public TextView countText;
    public TextView addressText;
    private FoodViewHolder(FoodsAdapter adapter){
        this.adapter = adapter;
    }

    public FoodViewHolder(FoodsAdapter adapter, FoodViewHolder holder){
        this(adapter);
    }
}
