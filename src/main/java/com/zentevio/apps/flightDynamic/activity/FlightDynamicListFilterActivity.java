/*
 * Lets the user pick one airline from a list passed in the intent, or the unlimited option.
 * onCreate sets the layout and title, then initTvRightWord reads "filterCompany" and "fltCs" and
 * shows the unlimited icon only when the current filter equals "不限". It then attaches a click
 * listener, an item listener and an adapter, each given this activity, and the static getters
 * expose its fields.
 */
package com.zentevio.apps.flightDynamic.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.zentevio.apps.R;
import com.zentevio.apps.checkin.utils.GlobalUtils;
import com.zentevio.apps.home.activity.BaseActivity;
import com.zentevio.apps.schedule.bean.AirLine;

import java.util.List;

import unnamed.FilterBarClickListener;
import unnamed.FilterAirlineClickListener;
import unnamed.FilterAirlineAdapter;

public class FlightDynamicListFilterActivity extends BaseActivity {

    /**
     * Result code that FlightDynamicListActivity.onActivityResult compares against. With this code
     * the list screen reads the "AirLineCode" extra; with any other code it resets its filter.
     */
    protected static final int AIRLINE = 1;

    private String filterCompany;

    private List<AirLine> airlines;
    private FilterAirlineAdapter airlineAdapter;
    private LinearLayout unlimitedLayout;
    private ListView airlineList;
    private ImageView unlimitedIcon;
    private GlobalUtils globalUtils;

    public static GlobalUtils getGlobalUtils(FlightDynamicListFilterActivity activity) {
        return activity.globalUtils;
    }

    public static String getFilterCompany(FlightDynamicListFilterActivity activity) {
        return activity.filterCompany;
    }

    public static ImageView getUnlimitedIcon(FlightDynamicListFilterActivity activity) {
        return activity.unlimitedIcon;
    }

    public static List getAirlines(FlightDynamicListFilterActivity activity) {
        return activity.airlines;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_flight_list_filter);
        setTitle("航空公司筛选");
        initTitleBackView();
        initTvRightWord();
    }



    private void initTvRightWord() {
        Intent intent = getIntent();
        filterCompany = intent.getStringExtra("filterCompany");
        // Unchecked cast of the serialized extra; the resulting list goes straight to
        // FilterAirlineAdapter and is exposed via getAirlines.
        airlines = (List<AirLine>) intent.getSerializableExtra("fltCs");

        unlimitedLayout = (LinearLayout) findViewById(R.id.unlimited_layout);
        unlimitedIcon = (ImageView) findViewById(R.id.unlimited_icon);
        // equals is called on the literal, so a missing extra (null) hides the icon instead of
        // throwing.
        if ("不限".equals(filterCompany)) {
            unlimitedIcon.setVisibility(View.VISIBLE);
        } else {
            unlimitedIcon.setVisibility(View.INVISIBLE);
        }
        unlimitedLayout.setOnClickListener(new FilterBarClickListener(this));
        globalUtils = GlobalUtils.getGlobalUtils() ;
        airlineList = (ListView) getViewById(R.id.airline_list);
        airlineList.setOnItemClickListener(new FilterAirlineClickListener(this));
        airlineAdapter = new FilterAirlineAdapter(this, airlines);
        airlineList.setAdapter(airlineAdapter);
    }

}
