/*
 * Backs a single-choice list in which the chosen row is highlighted. The checked row gets a
 * 0xff0068b7 background, white text and a visible check icon. Every other row gets a white
 * background, gray text and a hidden icon. selectPositionOf clears all flags in the shared
 * selected array, sets one and redraws the list, so at most one row is highlighted at a time. The
 * array is held by reference, so the caller's flags change along with the adapter's.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zentevio.apps.R;
import com.zentevio.apps.yizhouyou.hotel.BombBoxInternational;

import java.util.List;

public class BombBoxInternationalAdapter extends BaseAdapter {

    private List<String> items;
    private LayoutInflater inflater;
    private Context context;
    public boolean[] selected;
    final BombBoxInternational box;
    
    /**
     * selected must be at least as long as items, because getView reads selected[position] for
     * every row.
     */
    public BombBoxInternationalAdapter(BombBoxInternational box, Context context,List items,final boolean[] selected){
        super();
        this.box = box;
        inflater = LayoutInflater.from(context);
        this.items = items;
        this.context = context;
        this.selected = selected;
    }

    public void clearSelection() {
        for (int i = 0; i < selected.length; i++) {
            selected[i] = false;
        }
    }
    
    public static void selectPositionOf(BombBoxInternationalAdapter adapter,int position){
        adapter.selectPosition(position);
    }

    /**
     * Skipped when selected is null. An out-of-range position throws only after all flags have
     * already been cleared.
     */
    private void selectPosition(int position) {
        if(selected != null){
            clearSelection();
            selected[position] = true;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        // A null item list is shown as zero rows.
        return items == null? 0:items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = inflater.inflate(R.layout.textview1, null);
        // Both branches below set the background again, so the final color depends only on the
        // selection flag.
        view.setBackgroundColor(Color.WHITE);
        ImageView checkIcon = (ImageView) view.findViewById(R.id.catu_img);
        TextView itemTV = (TextView) view.findViewById(R.id.tv_item);
        if(selected[position]){
            // This is an opaque ARGB value (alpha ff), used only for the checked row.
            view.setBackgroundColor(0xff0068b7);
            itemTV.setTextColor(Color.WHITE);
            checkIcon.setVisibility(View.VISIBLE);
        } else {
            view.setBackgroundColor(Color.WHITE);
            itemTV.setTextColor(Color.GRAY);
            checkIcon.setVisibility(View.INVISIBLE);
        }
        itemTV.setText(items.get(position));
        return view;
    }
}
