/*
 * Filters the departure airport list as the user types. After each change, the upper-cased text is
 * matched as a prefix against every city's airport name and code. The matches are rebuilt into the
 * page's filtered list, and the adapter then redraws. Clearing the text calls initShowData and
 * sets the page's resumed flag to true, while any other text sets it to false.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.zentevio.apps.checkin.activity.CheckInDepartAirportListPage;
import com.zentevio.apps.checkin.bean.City;

import java.util.List;

/**
 * Class: DepartAirportSearchWatcher
 * 值机机场选择搜索
 */
public class DepartAirportSearchWatcher implements TextWatcher {
    final CheckInDepartAirportListPage page;

    public DepartAirportSearchWatcher(CheckInDepartAirportListPage page) {
        this.page = page;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Only the typed text is upper-cased, so typing "ab" becomes "AB" and matches a code "ABC"
        // but not "abc".
        String edit = editable.toString().toUpperCase();

        if (CheckInDepartAirportListPage.getFilteredCityList(page) != null) {
            // The filtered list is cleared first. If the full list is null or empty, it stays
            // empty and the adapter is not notified.
            CheckInDepartAirportListPage.getFilteredCityList(page).clear();

            if (CheckInDepartAirportListPage.getCityList(page) != null && CheckInDepartAirportListPage.getCityList(page).size() > 0) {
                for (City c : (List<City>) CheckInDepartAirportListPage.getCityList(page)) {
                    String name = c.getCityAirport();
                    String pinyin = c.getCityCode();
                    // Empty text matches every city, because every string starts with "".
                    // initShowData is then called as well.
                    if (name.startsWith(edit) || pinyin.startsWith(edit)) {
                        CheckInDepartAirportListPage.getFilteredCityList(page).add(c);
                    }
                }
                if ("".equals(edit)) {
                    page.initShowData();
                }
                if ("".equals(edit)) {
                    CheckInDepartAirportListPage.setResumed(page, true);
                } else {
                    CheckInDepartAirportListPage.setResumed(page, false);
                }
                CheckInDepartAirportListPage.getAdapter(page).notifyDataSetChanged();
            }

        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
