/*
 * Holds the views of one scenic list row, including its image, text fields and layout sections.
 * The public fields start null and must be set before ScenicImageCallback reads imageView.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zentevio.apps.yizhouyou.scenic.adapter.ScenicAdapter;

public class ScenicViewHolder {
    final ScenicAdapter adapter;
    public ImageView imageView;
    public TextView countView;
    public TextView nameView;
    public TextView ratingView;
    public TextView addressView;
    public TextView titleView;
    public View headerView;
    public TextView priceView;
    public View starLayout;
    public TextView distanceView;
    public View priceLayout;
    public View divider;
    public ImageView badgeView;
    public View tagLayout;
    public View bottomLayout;
    public View moreLayout;

    private ScenicViewHolder(ScenicAdapter scenicAdapter) {
        this.adapter = scenicAdapter;
    }

    /**
     * Delegates to the private constructor, which records only the adapter and leaves every view
     * field null.
     */
    public ScenicViewHolder(ScenicAdapter scenicAdapter, ScenicViewHolder holder) {
        this(scenicAdapter);
    }

}
