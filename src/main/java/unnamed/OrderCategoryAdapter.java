/*
 * Builds the order category rows from maps that hold an icon bitmap under "icon" and a name under
 * "name". Each row's badge reads the activity's order ID list at the same position, which
 * OrderCategoryCallback fills. Only the last row shows its divider.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zentevio.apps.R;
import com.zentevio.apps.order.activity.OrderCategoryActivity;

import java.util.List;
import java.util.Map;

/**
 * Adapter of order categories.
 */
public class OrderCategoryAdapter extends  BaseAdapter {

    final OrderCategoryActivity activity;

    private LayoutInflater inflater;
    private List<Map<String, Object>> items;
    private Map<String, Object> currentItem;

    public OrderCategoryAdapter(OrderCategoryActivity activity, List items, LayoutInflater inflater) {
        super();
        this.activity= activity;
        this.items = items;
        this.inflater = inflater;
    }

    @Override public int getCount() {
        // A null list counts as zero rows, and getItem returns null for it.
        return items != null ? this.items.size() : 0;
    }
    @Override public Object getItem(int position) {
        return items != null ? this.items.get(position) : null; 
    }
    @Override public long getItemId(int position) {
        return position;
    }

    @Override public View getView(int position, View convertView, ViewGroup parent) {
        OrderCategoryViewHolder holder;
        View v;
        // A recycled view is reused only when its tag is an OrderCategoryViewHolder; otherwise a
        // fresh row is inflated and its child views are looked up once.
        if (convertView !=null
                && convertView.getTag() instanceof OrderCategoryViewHolder) {
            v= convertView;
            holder= (OrderCategoryViewHolder)v.getTag();
        } else {
            v= inflater.inflate(R.layout.order_category_item_layout, null);
            holder= new OrderCategoryViewHolder(this.activity, v);
        }
        currentItem= items.get(position);
        holder.icon.setImageBitmap((Bitmap)currentItem.get("icon"));
        holder.title.setText((CharSequence)currentItem.get("name"));
        // A non-empty ID list needs an entry for every position, or get throws. A count above zero
        // shows "待支付 " plus the count (2 gives "待支付 2"), and zero or below clears the badge.
        if (OrderCategoryActivity.getOrderIds(activity) != null && OrderCategoryActivity.getOrderIds(activity).size() > 0) {
            int pay= OrderCategoryActivity.getOrderIds(activity).get(position);
            if (pay > 0) {
                holder.badge.setText("待支付 " + pay);
            } else {
                holder.badge.setText("");
            }
        } else {
            holder.badge.setText("");
        }
        // With six items, only position 5 shows the divider.
        if ((position + 1) == items.size()) {
            holder.divider.setVisibility(View.VISIBLE);
        } else {
            holder.divider.setVisibility(View.GONE);
        }
        v.setTag(holder);
        return v;
    }
}
