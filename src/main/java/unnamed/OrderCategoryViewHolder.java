/*
 * Looks up the icon, title, badge and divider views of one order category row once, so
 * OrderCategoryAdapter can reuse them through the row's tag.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zentevio.apps.R;
import com.zentevio.apps.order.activity.OrderCategoryActivity;

public class OrderCategoryViewHolder   {

    final OrderCategoryActivity activity;
    ImageView icon;
    TextView title;
    TextView badge;
    View divider;

    public OrderCategoryViewHolder(OrderCategoryActivity activity, View v) {
        this.activity= activity;
        // A null row view is rejected with IllegalArgumentException before any lookup.
        if (v == null) {
            throw new IllegalArgumentException();
        }
        icon= (ImageView)v.findViewById(R.id.order_category_item_icon);
        title= (TextView)v.findViewById(R.id.order_category_item_title);
        badge= (TextView)v.findViewById(R.id.order_category_item_badge);
        divider= v.findViewById(R.id.order_category_item_divider);
    }
}
