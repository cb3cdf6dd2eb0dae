package com.zentevio.apps.flightDynamic.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import unnamed.HistoryFooterClickListener;

/**
 * Each row shows one history string. The first row adds a top divider, and the last row adds a
 * clickable footer.
 */
public class FlightDynamicHistoryPage$MyAdapter extends BaseAdapter {
    private List<String> items;
    final FlightDynamicHistoryPage page;
    private Context context;
    private TextView titleView;
    private LinearLayout topDivider;
    private LinearLayout bottomLayout;

    public static FlightDynamicHistoryPage pageOf(FlightDynamicHistoryPage$MyAdapter adapter)
    {
        return adapter.page;
    }

    public FlightDynamicHistoryPage$MyAdapter(FlightDynamicHistoryPage historyPage, Context context, List items)
    {
        super();
        page = historyPage;
        this.items = items;
        this.context = context;
    }

    /**
     * Returns a copy, so changes to it do not touch the adapter's list. Returns null if there are
     * no items.
     */
    public ArrayList<String> getData()
    {
        ArrayList<String> result = new ArrayList<String>();
        if(items != null)
        {
            for(int i = 0; i < items.size(); i++)
                result.add(items.get(i));

            return result;
        } else
        {
            return null;
        }
    }

    @Override
    public int getCount()
    {
        return items != null ? items.size() : 0;
    }

    /**
     * Replaces the list by reference only. Callers must call notifyDataSetChanged for the view to
     * update.
     */
    public void setData(List<String> list)
    {
        items = list;
    }

    @Override
    public Object getItem(int position)
    {
        return items.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        // The ids are row positions, so they change whenever the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        // A new row is inflated on every call and convertView is ignored. The view fields below
        // therefore hold only the last row built.
        View itemView = page.mInflater.inflate(2130903117, null);
        titleView = (TextView)itemView.findViewById(2131427919);
        topDivider = (LinearLayout)itemView.findViewById(2131427918);
        bottomLayout = (LinearLayout)itemView.findViewById(2131427920);
        if(position == 0)
            topDivider.setVisibility(LinearLayout.VISIBLE);
        else
            topDivider.setVisibility(LinearLayout.GONE);
        titleView.setText(items.get(position));
        // Exactly one row, the last, gets the footer. With a single item, that row shows both the
        // top divider and the footer.
        if(position == -1 + items.size())
        {
            bottomLayout.setVisibility(LinearLayout.VISIBLE);
            HistoryFooterClickListener footerListener = new HistoryFooterClickListener(this);
            bottomLayout.setOnClickListener(footerListener);
        } else
        {
            bottomLayout.setVisibility(LinearLayout.GONE);
        }
        return itemView;
    }
}
