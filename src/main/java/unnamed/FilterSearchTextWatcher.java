/*
 * Filters the filter page's list as the search text changes, and only afterTextChanged does any
 * work. In airline mode it rebuilds the shown sorted airline list from the full search-result
 * list, and in state mode it rebuilds the shown state list from the full state list. Either way it
 * keeps the entries whose text contains the typed string. Empty text only hides the clear icon and
 * leaves the list as last filtered, until FilterConfirmClickListener restores it.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.zentevio.apps.flightDynamic.activity.FlightDynamicListFilterPage;
import com.zentevio.apps.member.utils.StringUtil;
import com.zentevio.apps.schedule.bean.AirLine;
import com.lidroid.xutils.util.LogUtils;

import java.util.List;

public class FilterSearchTextWatcher implements TextWatcher {
    final FlightDynamicListFilterPage page;

    public FilterSearchTextWatcher(FlightDynamicListFilterPage page) {
        this.page = page;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        final String string = s.toString();
        LogUtils.v("s = " + string);
        if (string.length() > 0) {
            FlightDynamicListFilterPage.getClearIcon(page).setVisibility(View.VISIBLE);
            if (FlightDynamicListFilterPage.isAirlineMode()) {
                // 按名称筛选航空公司
                FlightDynamicListFilterPage.getSortedAirlines(page).clear();
                // The shown list is already cleared at this point, so text that StringUtil.valid
                // rejects leaves it empty.
                if (StringUtil.valid(string)) {
                    for (AirLine airline : (List<AirLine>) FlightDynamicListFilterPage.getSearchResults(page)) {
                        // The match is a case-sensitive substring test: typing "Air" keeps "Air X"
                        // and drops "air Y".
                        if (airline.name.contains(string)) {
                            FlightDynamicListFilterPage.getSortedAirlines(page).add(airline);
                        }
                    }
                }
                FlightDynamicListFilterPage.getAirlineAdapter(page).notifyDataSetChanged();
            } else {
                // 筛选航班状态
                FlightDynamicListFilterPage.getStates(page).clear();
                if (StringUtil.valid(string)) {
                    for (String state : (List<String>) FlightDynamicListFilterPage.getSelectedStates(page)) {
                        if (state.contains(string)) {
                            FlightDynamicListFilterPage.getStates(page).add(state);
                        }
                    }
                }
                FlightDynamicListFilterPage.getStateAdapter(page).notifyDataSetChanged();
            }
        } else {
            FlightDynamicListFilterPage.getClearIcon(page).setVisibility(View.GONE);
        }
    }
}
