/*
 * Reacts to tab changes on the hotel details screen by reading the current tab index from the
 * activity's TabHost; every index reaches only the default case, so switching tabs triggers
 * nothing here.
 */
package unnamed;

import android.widget.TabHost;

import com.zentevio.apps.yizhouyou.hotel.DomesticHotelDetailsActivity;

public class DomesticHotelDetailsTabChangeListener implements TabHost.OnTabChangeListener {
    final DomesticHotelDetailsActivity activity;

    public DomesticHotelDetailsTabChangeListener(DomesticHotelDetailsActivity domesticHotelDetailsActivity) {
        this.activity = domesticHotelDetailsActivity;
    }

    @Override // android.widget.TabHost.OnTabChangeListener
    public void onTabChanged(String str) {
        switch (DomesticHotelDetailsActivity.getTabHost(this.activity).getCurrentTab()) {
            default:
                return;
        }
    }
}
