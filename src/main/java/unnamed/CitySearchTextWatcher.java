/*
 * Filters the city selector's airport list as the user types into its search box. onTextChanged
 * toggles the clear button and shows the result view. afterTextChanged rebuilds the shared display
 * list from the full airport list and tells the adapter to redraw. An empty query restores the
 * full list and the empty hint.
 */
package unnamed;

import com.zentevio.apps.R;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.zentevio.apps.schedule.activity.CitySelectorActivity;
import com.zentevio.apps.schedule.bean.AirportBean;

public class CitySearchTextWatcher implements TextWatcher {

    final CitySelectorActivity activity;

    public CitySearchTextWatcher(CitySelectorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        String searchTxt = CitySelectorActivity.getSearchInput(activity).getText().toString();
        if (searchTxt != null && !searchTxt.equals("")) {
            CitySelectorActivity.getClearButton(activity).setVisibility(View.VISIBLE);
            CitySelectorActivity.getSearchResultView(activity).setVisibility(View.VISIBLE);
        } else {
            CitySelectorActivity.getClearButton(activity).setVisibility(View.GONE);
        }

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

        CitySelectorActivity.getEmptyHint(activity).setVisibility(View.GONE);

        String content = s.toString();
        // The display list is shared with the adapter and the item click listener, so it is
        // cleared and refilled in place.
        CitySelectorActivity.getDisplayList(activity).clear();

        for (AirportBean bean : CitySelectorActivity.getAllAirports(activity)) {
            String cityName = bean.cityName;
            String airportName = bean.airportName;
            String airportCode = bean.airportCode;
            String pinYinQ = bean.pinYinQ;
            String pinYinJ = bean.pinYinJ;

            // 城市名包含输入文字 || 机场名包含输入文字 || 查询内容拼音全拼以内容开头 ||
            // 查询内容拼音简拼与内容相同 || 查询内容机场三字码以内容开头
            if (cityName.indexOf(content) != -1
                    || airportName.indexOf(content) != -1
                    || pinYinQ.startsWith(content.toUpperCase())
                    || pinYinJ.equalsIgnoreCase(content.toUpperCase())
                    || airportCode.startsWith(content.toUpperCase())) {
                // Name matches are case-sensitive, but the pinyin and code checks upper-case the
                // query; "abc" matches a code starting with "ABC". The same airport can occur more
                // than once in the full list, so this flag keeps only the first match for each
                // airport code.
                boolean flag = true;
                for (AirportBean existAirpotBean : CitySelectorActivity.getDisplayList(activity)) {
                    if (existAirpotBean.airportCode.equals(bean.airportCode)) {
                        flag = false;
                    }
                }
                if (flag) {
                    // Each result is a copy carrying the user_select string in the constructor
                    // slot where the list callback passes its hot or location label.
                    AirportBean newAirportBean = new AirportBean(bean.id, cityName,
                            airportName, airportCode, pinYinQ, pinYinJ,
                            bean.englishName, activity.getString(R.string.user_select), bean.cityType,
                            bean.languageFlag, bean.countryType, bean.isInter);
                    CitySelectorActivity.getDisplayList(activity).add(newAirportBean);
                }
            }
        }

        // For an empty query, the deduplicated result of the loop is dropped and the complete list
        // is restored, repeated entries included.
        if ("".equals(content)) {
            CitySelectorActivity.getEmptyHint(activity).setVisibility(View.VISIBLE);
            CitySelectorActivity.getDisplayList(activity).clear();
            CitySelectorActivity.getDisplayList(activity).addAll(CitySelectorActivity.getAllAirports(activity));
        }

        // Selection is moved only when there is at least one row to scroll to.
        if (CitySelectorActivity.getDisplayList(activity).size() > 0) // 列表滚动到第一个机场
            CitySelectorActivity.getListView(activity).setSelection(0);

        CitySelectorActivity.getAdapter(activity).notifyDataSetChanged();

    }

}
