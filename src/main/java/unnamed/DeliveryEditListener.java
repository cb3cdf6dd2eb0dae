/*
 * Opens the delivery edit screen for the tapped row, passing that delivery and its list position
 * and waiting for a result under request code 1001.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zentevio.apps.schedule.activity.AddDeliveryActivity;
import com.zentevio.apps.schedule.activity.DeliverySelectorActivity;

class DeliveryEditListener implements View.OnClickListener {
    final DeliverySelectorAdapter adapter;
    DeliveryEditListener(DeliverySelectorAdapter adapter) {
        this.adapter = adapter;
    }
    @Override
    public void onClick(View v) {
        // The position is the Integer tag that DeliverySelectorAdapter puts on the row's button on
        // each bind.
        int position =  (Integer) v.getTag();
        Intent intent = new Intent(adapter.activity, AddDeliveryActivity.class);
        intent.putExtra("deliveryInfo", DeliverySelectorActivity.getDeliveries(adapter.activity).get(position));
        intent.putExtra("position", position);
        adapter.activity.startActivityForResult(intent, 1001);
    }
}
