/*
 * Holds the views of one nearby hotel row. The public view fields start null and must be assigned
 * before NearSleepImageCallback reads imageView.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import com.zentevio.apps.yizhouyou.scenic.adapter.NearSleepAdapter;

public class NearSleepViewHolder {
    final NearSleepAdapter adapter;
    public ImageView imageView;
    public TextView nameView;
    public TextView addressView;
    public TextView priceView;
    public TextView commentView;
    public TextView distanceView;
    public TextView scoreView;

    private NearSleepViewHolder(NearSleepAdapter nearSleepAdapter) {
        this.adapter = nearSleepAdapter;
    }

    /**
     * Delegates to the private constructor, which records only the adapter.
     */
    public NearSleepViewHolder(NearSleepAdapter nearSleepAdapter, NearSleepViewHolder holder) {
        this(nearSleepAdapter);
    }

}
