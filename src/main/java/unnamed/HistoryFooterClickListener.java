package unnamed;

import android.view.View;

import com.zentevio.apps.flightDynamic.activity.FlightDynamicHistoryPage;

public class HistoryFooterClickListener implements View.OnClickListener {
    final FlightDynamicHistoryPage.MyAdapter adapter;

    public HistoryFooterClickListener(FlightDynamicHistoryPage.MyAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        // Writing null under "FLIGHT_DYNAMIC_SAVE" removes that preference. commit() writes
        // synchronously, so the history is cleared before the list is rebuilt.
        FlightDynamicHistoryPage.getPrefs(FlightDynamicHistoryPage.MyAdapter.getPage(adapter)).edit().putString("FLIGHT_DYNAMIC_SAVE", null).commit();
        // Setting the adapter again makes the list redraw from scratch.
        FlightDynamicHistoryPage.getListView(FlightDynamicHistoryPage.MyAdapter.getPage(adapter)).setAdapter(FlightDynamicHistoryPage.getAdapter(FlightDynamicHistoryPage.MyAdapter.getPage(adapter)));
    }
}
