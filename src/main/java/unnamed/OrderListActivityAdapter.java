/*
 * Supplies a fixed list of three rows for OrderListActivity, each inflated from
 * order_list_item_layout with no data bound to it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zentevio.apps.R;
import com.zentevio.apps.order.activity.OrderListActivity;

public class OrderListActivityAdapter extends BaseAdapter {

    final OrderListActivity activity;
    private LayoutInflater inflater;

    public OrderListActivityAdapter(OrderListActivity activity, LayoutInflater inflater) {
        super();
        this.activity= activity;
        this.inflater= inflater;
    }

    @Override public int getCount() {
        return 3;
    }
    @Override public Object getItem(int position) {
        // Items are "test-" plus the position, e.g. "test-2" for the third row.
        return "test-"+position;
    }
    @Override public long getItemId(int position) {
        return position;
    }

    @Override public View getView(int position, View convertView, ViewGroup parent) {
        // reuse the recycled view or inflate a new one.
        View v= convertView;
        // A recycled row is returned as it is, only a null convertView causes inflation, and the
        // position is never used.
        if (v==null) {
            v= inflater.inflate(R.layout.order_list_item_layout, null);
        }
        return v;
    }
}
