/*
 * Feeds the activity's delivery list to a list view, showing receiver, address, mobile phone and
 * zip code on each row. A row tap goes to DeliverySelectListener, and the row's button goes to
 * DeliveryEditListener for editing.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zentevio.apps.R;
import com.zentevio.apps.schedule.activity.DeliverySelectorActivity;
import com.zentevio.apps.schedule.bean.DeliveryInfo;

public class DeliverySelectorAdapter extends BaseAdapter {
    final DeliverySelectorActivity activity;

    public DeliverySelectorAdapter( DeliverySelectorActivity context) {
        this.activity = context;
    }

    @Override
    public int getCount() {
        return DeliverySelectorActivity.getDeliveries(activity).size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        DeliveryInfo delivery = DeliverySelectorActivity.getDeliveries(activity).get(position);
        if (view == null) {
            // Only a missing row is inflated; a recycled row is rebound in place. Its children are
            // looked up again on every call because no holder is kept.
            view = DeliverySelectorActivity.getInflater(activity).inflate(R.layout.delivery_select_item, null);
        }
        LinearLayout layout = (LinearLayout) view.findViewById(R.id.deliveryInfoLayout);
        CheckBox checkBox = (CheckBox) view.findViewById(R.id.deliveryCheckBox);
        TextView receiver = (TextView) view.findViewById(R.id.deliveryReceiver);
        TextView address = (TextView) view.findViewById(R.id.deliveryAddress);
        TextView phone = (TextView) view.findViewById(R.id.deliveryPhone);
        TextView zipCode = (TextView) view.findViewById(R.id.deliveryZipcode);
        ImageButton settingsButton = (ImageButton) view.findViewById(R.id.deleteButton);

        receiver.setText(delivery.receiver);
        address.setText(delivery.deliveryAddress);
        phone.setText(delivery.mobilePhone);
        zipCode.setText(delivery.zipCode);

        checkBox.setChecked(delivery.isSelected);

        // Tags are rewritten on every bind so a recycled row never reports the position or
        // delivery it showed before.
        layout.setTag(delivery);
        layout.setTag(R.id.key_tag_id, position);
        layout.setOnClickListener(new DeliverySelectListener(this));

        // The deleteButton view, held here as settingsButton, carries the position and opens the
        // edit screen.
        settingsButton.setTag(position);
        settingsButton.setOnClickListener(new DeliveryEditListener(this));

        return view;
    }
}
