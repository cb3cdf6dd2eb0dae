/*
 * Handles a tap on a delivery row. It clears every delivery's flag so at most one stays selected,
 * sets the tapped delivery's flag from its current value, records the choice on the activity and
 * redraws the list.
 */
package unnamed;

import android.view.View;

import com.zentevio.apps.R;
import com.zentevio.apps.schedule.activity.DeliverySelectorActivity;
import com.zentevio.apps.schedule.bean.DeliveryInfo;

class DeliverySelectListener implements View.OnClickListener {
    final DeliverySelectorAdapter adapter;
    DeliverySelectListener(DeliverySelectorAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        //only one delivery can be selected
        for (DeliveryInfo commonDeliveryInfo : DeliverySelectorActivity.getDeliveries(adapter.activity)) {
            commonDeliveryInfo.isSelected = false;
        }
        DeliveryInfo commonDeliveryInfo = (DeliveryInfo) v.getTag();
        // Both tags come from DeliverySelectorAdapter: the delivery itself as the plain tag, and
        // its position under key_tag_id.
        int position = (Integer) v.getTag(R.id.key_tag_id);
        if (commonDeliveryInfo.isSelected) {
            DeliverySelectorActivity.setSelectedDelivery(adapter.activity, null);
        } else {
            DeliverySelectorActivity.setSelectedDelivery(adapter.activity, commonDeliveryInfo);
        }
        commonDeliveryInfo.isSelected = !commonDeliveryInfo.isSelected;
        DeliverySelectorActivity.getDeliveries(adapter.activity).set(position, commonDeliveryInfo);

        // Rebinding redraws every checkbox from the updated flags.
        DeliverySelectorActivity.getDeliveryAdapter(adapter.activity).notifyDataSetChanged();
    }
}
