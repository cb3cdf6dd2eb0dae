/*
 * Pops up a single-choice list as wide as a parent view, built the same way as BombBox but with
 * its own layout and adapter. It reports the tapped row to a listener and then closes. A boolean
 * array as long as the strings marks the chosen row. The constructor marks row pre; a tap clears
 * all marks, marks the tapped row and redraws. The mode set at construction goes back with the row
 * index, so the listener can tell which box was tapped.
 */
package com.zentevio.apps.yizhouyou.hotel;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.zentevio.apps.R;

import java.util.List;

import unnamed.BombBoxInternationalAdapter;

/**
 * 气泡
 */
public class BombBoxInternational extends PopupWindow implements
        AdapterView.OnItemClickListener {
    private int mode;
    private final int typeOne = 1;
    private final int typeTwo = 2;
    private final int typeThree = 3;
    BombBoxInternational.OnBottomItemClickListener listener;
    Context context;
    private LayoutInflater inflater;
    View contentView;
    private ListView listView;
    private BombBoxInternationalAdapter adapter;

    public BombBoxInternational(Context context, View parent, List<String> strings, int mode, int pre) {
        super(context);
        this.mode = mode;
        this.context = context;
        inflater = LayoutInflater.from(context);
        contentView = inflater.inflate(R.layout.activity_hotel_bombbox_international, null);
        setContentView(contentView);
        // The parent must already be laid out, because before layout getWidth returns 0.
        this.setWidth(parent.getWidth());
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setBackgroundDrawable(new ColorDrawable(0xFF000000));
        this.setAnimationStyle(R.style.popAnimation);
        listView = (ListView) contentView.findViewById(R.id.lv_items);
        boolean[] s = new boolean[strings.size()];
        // pre must lie between 0 and strings.size()-1, or this throws
        // ArrayIndexOutOfBoundsException; an empty list always throws.
        s[pre] = true;
        adapter = new BombBoxInternationalAdapter(BombBoxInternational.this, context, strings, s);
        listView.setAdapter(adapter);
        listView.setItemsCanFocus(false);
        listView.setOnItemClickListener(this);
        this.update();
    }


    public void setSelected(int position) {
        if (adapter != null)
            BombBoxInternationalAdapter.selectPositionOf(adapter, position);
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onItemClick(AdapterView<?> parentView, View itemView, int position, long id) {
        Log.d("TAG", "arg2" + position);
        // The old mark is cleared before the new one is set, so exactly one row stays marked.
        adapter.clearSelection();
        adapter.selected[position] = true;
        adapter.notifyDataSetChanged();
        this.update();
        // Modes 1, 2 and 3 call the listener, which must be set by then; any other mode skips it
        // and only dismisses.
        switch (mode) {
            case typeOne:
                listener.onBottomClick(position, typeOne);
                break;

            case typeTwo:
                listener.onBottomClick(position, typeTwo);
                break;
            case typeThree:
                listener.onBottomClick(position, typeThree);
                break;
        }
        dismiss();
    }

    public void setOnBottomItemClickListener(
            BombBoxInternational.OnBottomItemClickListener l) {
        this.listener = l;
    }

	public interface OnBottomItemClickListener {
		public void onBottomClick(int id, int type);
	}
}
