/*
 * Backs a single-choice list. Each row shows one string from items and a check icon that is
 * visible only where the matching flag in selected is true. A selection always goes through
 * selectPositionOf: it clears every flag, sets one, and asks the list to redraw. After that call
 * at most one row is checked. The adapter keeps a reference to the caller's array, so the caller
 * sees the same flags the adapter changes.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zentevio.apps.R;
import com.zentevio.apps.yizhouyou.hotel.BombBox;

import java.util.List;

public class BombBoxAdapter extends BaseAdapter {

    private List<String> items;
    private LayoutInflater inflater;
    private Context context; 
    public boolean[] selected;
    final BombBox box;
    
    /**
     * selected needs at least as many entries as items, because getView indexes it by row
     * position.
     */
    public BombBoxAdapter(BombBox box, Context context,List items,final boolean[] selected){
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
    
    public static void selectPositionOf(BombBoxAdapter adapter,int position){
        adapter.selectPosition(position);
    }

    /**
     * Does nothing when selected is null. A position outside the array throws
     * ArrayIndexOutOfBoundsException, but only after every flag has already been cleared.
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
        // A null list counts as empty, so the list shows no rows instead of failing.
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
        View view = inflater.inflate(R.layout.textview, null);
        ImageView checkIcon = (ImageView) view.findViewById(R.id.catu_img);
        // INVISIBLE keeps the icon's space, so the text stays in the same place whether or not the
        // row is checked.
        if(selected[position]){
            checkIcon.setVisibility(View.VISIBLE);
        } else {
            checkIcon.setVisibility(View.INVISIBLE);
        }

        TextView itemTV = (TextView) view.findViewById(R.id.tv_item);
        itemTV.setText(items.get(position));
        return view;
    }
}
