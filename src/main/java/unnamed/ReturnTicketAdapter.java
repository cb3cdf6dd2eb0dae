/*
 * Lists the travelers from the apply page's response, one returnticket_item row each, showing a
 * 1-based index, the full name and the etsNew value for that position. Each row's button carries
 * its position as a tag, plus a ReturnTicketItemClickListener that reads that tag back.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.zentevio.apps.R;
import com.zentevio.apps.member.activity.ReturnTicketApply;

public class ReturnTicketAdapter extends BaseAdapter {

    final ReturnTicketApply apply;

    public ReturnTicketAdapter(ReturnTicketApply apply) {
        super();
        this.apply = apply;
    }

    @Override
    public int getCount() {
        // The row count follows airTravelers, while the price comes from etsNew looked up by
        // position.
        return ReturnTicketApply.getResponse(apply).airTravelers.size();
    }

    @Override
    public Object getItem(int position) {
        return ReturnTicketApply.getResponse(apply).airTravelers.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ReturnTicketViewHolder holder = null;
        if (convertView == null) {
            holder = new ReturnTicketViewHolder(this);
            convertView = LayoutInflater.from(apply).inflate(R.layout.returnticket_item, null);
            holder.indexText = (TextView) convertView.findViewById(R.id.returnticket_item_index);
            holder.nameText = (TextView) convertView.findViewById(R.id.returnticket_item_name);
            holder.priceText = (TextView) convertView.findViewById(R.id.returnticket_item_price);
            holder.actionButton = (Button) convertView.findViewById(R.id.returnticket_item_button);

            convertView.setTag(holder);
        } else {
            holder = ((ReturnTicketViewHolder) convertView.getTag());
        }

        // position + 1 is computed before the string join, so position 2 shows 3, not 21.
        holder.indexText.setText(position + 1 + "");
        holder.nameText.setText(apply.getString(R.string.label_fullname)
                + ReturnTicketApply.getResponse(apply).airTravelers.get(position).surname + " "
                + ReturnTicketApply.getResponse(apply).airTravelers.get(position).givenName);
        // etsNew is keyed by the position as text, e.g. position 0 uses key "0"; the click
        // listener builds the same key.
        holder.priceText.setText(apply.getString(R.string.label_proposed_rfo) + ReturnTicketApply.getResponse(
                apply).etsNew.get(position + ""));
        holder.actionButton.setTag(R.id.item_position_tag, position);
        // A new listener is attached per bind; the tag, not a captured variable, tells it which
        // row was clicked.
        holder.actionButton.setOnClickListener(new ReturnTicketItemClickListener(this));

        return convertView;
    }

}
