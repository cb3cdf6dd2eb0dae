/*
 * Shows a filter page with four tabs (departure time, class, airline, cabin) above one shared
 * list. onCreate reads the international and annual flags, the current Filter and the search
 * results from the Intent, builds an option list for each tab, then wires the adapter and click
 * listeners. A tab tap resets all four tab styles, highlights the tapped one, stores a tab code in
 * selectedFilterType and swaps that tab's options into displayItems. The adapter and item listener
 * live in another package and read this state through the static accessors. The clear button
 * replaces the Filter with one that has every field set to the unlimited text.
 */
package com.zentevio.apps.schedule.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zentevio.apps.R;
import com.zentevio.apps.home.activity.BaseActivity;
import com.zentevio.apps.schedule.bean.AirLine;
import com.zentevio.apps.schedule.bean.Filter;
import com.zentevio.apps.schedule.bean.FlightQueryResponse;
import com.zentevio.apps.schedule.bean.OriginDestinationOption;
import com.zentevio.apps.utils.FlightDB;
import com.zentevio.apps.utils.GlobalUtils;

import java.util.ArrayList;

import unnamed.FlightFilterItemClickListener;
import unnamed.FlightFilterAdapter;

/**
 * 航班筛选页activity
 */
public class FlightFilterActivity extends BaseActivity implements View.OnClickListener {

    private Button clearFilterButton;

    private RelativeLayout timeFilterLayout;

    private TextView timeFilterText;

    private ImageView timeFilterIcon;

    private RelativeLayout classFilterLayout;

    private TextView classFilterText;

    private ImageView classFilterIcon;

    private RelativeLayout airComFilterLayout;

    private TextView airComFilterText;

    private ImageView airComFilterIcon;

    private RelativeLayout cabinFilterLayout;

    private TextView cabinFilterText;

    private ImageView cabinFilterIcon;

    private ListView filterListView;

    private FlightFilterAdapter filterAdapter;

    /**
     * Shared with the adapter through getDisplayItems; tab clicks clear and refill it in place so
     * the adapter keeps the same list.
     */
    private ArrayList<String> displayItems = new ArrayList<String>();

    /**
     * Five fixed entries: unlimited, then four six-hour departure windows.
     */
    private ArrayList<String> timeOptions = new ArrayList<String>();

    /**
     * Class labels shown in the class tab; each index matches the code at the same index in
     * cabinTypes.
     */
    private ArrayList<String> interClassOptions = new ArrayList<String>();

    /**
     * Class codes matching interClassOptions by index; for international searches there is no
     * unlimited entry, so index 0 is "ECONOMY" rather than unlimited.
     */
    private ArrayList<String> cabinTypes = new ArrayList<String>();

    /**
     * Index 0 is unlimited and each later entry is an airline name, so airComOptions index i
     * matches airLines index i - 1.
     */
    private ArrayList<String> airComOptions = new ArrayList<String>();

    /**
     * Only the airlines with a name, kept in the same order as their names in airComOptions.
     */
    private ArrayList<AirLine> airLines = new ArrayList<AirLine>();

    /**
     * Filled in loadIntentData by globalUtils, from originDestinationOptions for international
     * searches and from flightQueryResponse otherwise.
     */
    private ArrayList<AirLine> filteredAirLines = new ArrayList<AirLine>();

    private ArrayList<String> cabinOptions = new ArrayList<String>();

    private boolean isInter = false;//达到筛选的参数，判断是否国际航班

    private boolean isAnnual = false;//达到筛选的参数，判断是否年票切换,只显示经济舱

    /**
     * Tab code: "0" time, "1" class, "2" airline, "3" cabin; it starts at "0" to match the time
     * options first loaded into displayItems.
     */
    private String selectedFilterType = "0";

    private FlightDB flightDB;

    /**
     * The Intent supplies the initial value; the clear button swaps in a new Filter, and getFilter
     * returns the current one.
     */
    private Filter filter;

    private FlightQueryResponse flightQueryResponse;

    private ArrayList<OriginDestinationOption> originDestinationOptions;

    // Accessors used by the adapter and item listener outside this package

    public static LayoutInflater getInflater(FlightFilterActivity activity) {
        return activity.mInflater;
    }

    public static GlobalUtils getGlobalUtils(FlightFilterActivity activity) {
        return activity.globalUtils;
    }

    public static FlightFilterAdapter getFilterAdapter(FlightFilterActivity activity) {
        return activity.filterAdapter;
    }

    public static ArrayList getDisplayItems(FlightFilterActivity activity) {
        return activity.displayItems;
    }

    public static ArrayList getCabinTypes(FlightFilterActivity activity) {
        return activity.cabinTypes;
    }

    public static ArrayList getAirLines(FlightFilterActivity activity) {
        return activity.airLines;
    }

    public static String getSelectedFilterType(FlightFilterActivity activity) {
        return activity.selectedFilterType;
    }

    public static Filter getFilter(FlightFilterActivity activity) {
        return activity.filter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_filter);

        initTitleBackView();
        setTitle(R.string.filter);
        loadIntentData();
    }

    private void loadIntentData() {
        flightDB = new FlightDB(this);

        Intent intent = getIntent();
        isInter = intent.getBooleanExtra("isInter", false);//判断国际筛选
        isAnnual = intent.getBooleanExtra("isAnnual", false);//判断年票是否切换，只显示经济
        filter = (Filter) intent.getSerializableExtra("filter");
        flightQueryResponse = (FlightQueryResponse) intent.getSerializableExtra("flightQueryResponse");
        // Unchecked cast; the Intent extra must hold an ArrayList of OriginDestinationOption.
        originDestinationOptions = (ArrayList<OriginDestinationOption>) intent.getSerializableExtra("originDestinationOptions");

        timeOptions.add(getString(R.string.unlimited));
        timeOptions.add("00:00 - 06:00");
        timeOptions.add("06:00 - 12:00");
        timeOptions.add("12:00 - 18:00");
        timeOptions.add("18:00 - 24:00");

        // The time tab's options are shown first, matching the initial selectedFilterType of "0".
        displayItems.addAll(timeOptions);

        cabinOptions.add(getString(R.string.unlimited));
        cabinOptions.add(getString(R.string.download_flight_info));
        cabinOptions.add(getString(R.string.return_flight_info));

        airComOptions.add(getString(R.string.unlimited));

        clearFilterButton = (Button) findViewById(R.id.clearFilterButton);

        timeFilterLayout = (RelativeLayout) findViewById(R.id.timeFilterLayout);

        timeFilterText = (TextView) findViewById(R.id.timeFilterText);

        timeFilterIcon = (ImageView) findViewById(R.id.timeFilterIcon);

        classFilterLayout = (RelativeLayout) findViewById(R.id.classFilterLayout);

        classFilterText = (TextView) findViewById(R.id.classFilterText);

        classFilterIcon = (ImageView) findViewById(R.id.classFilterIcon);

        airComFilterLayout = (RelativeLayout) findViewById(R.id.airComFilterLayout);

        airComFilterText = (TextView) findViewById(R.id.airComFilterText);

        airComFilterIcon = (ImageView) findViewById(R.id.airComFilterIcon);

        cabinFilterLayout = (RelativeLayout) findViewById(R.id.cabinFilterLayout);

        cabinFilterText = (TextView) findViewById(R.id.cabinFilterText);

        cabinFilterIcon = (ImageView) findViewById(R.id.cabinFilterIcon);

        filterListView = (ListView) findViewById(R.id.filterListView);

        // International searches use a class list with no unlimited entry, show the cabin tab, and
        // take airlines from originDestinationOptions; domestic searches offer unlimited, hide
        // nothing, and take airlines from flightQueryResponse.
        if (isInter) {

            interClassOptions.add(getString(R.string.flight_economy));
            interClassOptions.add(getString(R.string.flight_business));

            cabinTypes.add("ECONOMY");
            cabinTypes.add("BUSINESS");

            cabinFilterLayout.setVisibility(View.VISIBLE);

            filteredAirLines = globalUtils.filterAirComList(originDestinationOptions, globalUtils.getAirLineMap(flightDB.queryAirLineList()));

            // Annual-ticket mode removes the class tab, so only the other three tabs can be
            // chosen.
            if (isAnnual) {//年票切换，只有经济

                classFilterLayout.setVisibility(View.GONE);
            }
        } else {

            interClassOptions.add(getString(R.string.unlimited));
            interClassOptions.add(getString(R.string.flight_economy));
            interClassOptions.add(getString(R.string.flight_business));

            cabinTypes.add(getString(R.string.unlimited));
            cabinTypes.add("ECONOMY");
            cabinTypes.add("BUSINESS");

            filteredAirLines = globalUtils.filterAirComList(flightQueryResponse, globalUtils.getAirLineMap(flightDB.queryAirLineList()));
        }

        // Airlines with a null name are skipped in both lists together, which keeps the
        // airComOptions and airLines indexes aligned with an offset of one.
        for (AirLine airLine : filteredAirLines) {

            if (airLine.name != null) {

                airLines.add(airLine);

                airComOptions.add(airLine.name);
            }
        }
        // Built only after every option list is filled, since the adapter reads displayItems and
        // the other lists through the accessors.
        filterAdapter = new FlightFilterAdapter(this);

        filterListView.setAdapter(filterAdapter);

        filterListView.setOnItemClickListener(new FlightFilterItemClickListener(this));

        clearFilterButton.setOnClickListener(this);

        timeFilterLayout.setOnClickListener(this);

        classFilterLayout.setOnClickListener(this);

        airComFilterLayout.setOnClickListener(this);

        cabinFilterLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.clearFilterButton:

                // A new Filter replaces the current one, so getFilter returns it from now on; each
                // field is set to the literal "不限" text.
                filter = new Filter();
                filter.time = "不限";
                filter.classText = "不限";
                filter.classType = "不限";
                filter.airCom = "不限";
                filter.airComCode = "不限";
                filter.flightType = "不限";
                filterAdapter.notifyDataSetChanged();

                break;

            case R.id.timeFilterLayout:

                // Each tab case resets all four tabs first, so only the tapped tab stays
                // highlighted.
                resetFilterTabs();

                timeFilterLayout.setBackgroundColor(getResources().getColor(R.color.nav_blue_menu));
                timeFilterText.setTextColor(getResources().getColor(R.color.white));
                timeFilterIcon.setBackgroundResource(R.drawable.icon_arrow_up_white);

                selectedFilterType = "0";

                // Clearing and refilling keeps the list object the adapter holds, and
                // notifyDataSetChanged then redraws it with the new tab's options.
                displayItems.clear();
                displayItems.addAll(timeOptions);
                filterAdapter.notifyDataSetChanged();

                break;

            case R.id.classFilterLayout:

                resetFilterTabs();

                classFilterLayout.setBackgroundColor(getResources().getColor(R.color.nav_blue_menu));
                classFilterText.setTextColor(getResources().getColor(R.color.white));
                classFilterIcon.setBackgroundResource(R.drawable.icon_arrow_up_white);

                selectedFilterType = "1";

                displayItems.clear();
                displayItems.addAll(interClassOptions);
                filterAdapter.notifyDataSetChanged();

                break;

            case R.id.airComFilterLayout:

                resetFilterTabs();

                airComFilterLayout.setBackgroundColor(getResources().getColor(R.color.nav_blue_menu));
                airComFilterText.setTextColor(getResources().getColor(R.color.white));
                airComFilterIcon.setBackgroundResource(R.drawable.icon_arrow_up_white);

                selectedFilterType = "2";

                displayItems.clear();
                displayItems.addAll(airComOptions);
                filterAdapter.notifyDataSetChanged();

                break;

            case R.id.cabinFilterLayout:

                resetFilterTabs();

                cabinFilterLayout.setBackgroundColor(getResources().getColor(R.color.nav_blue_menu));
                cabinFilterText.setTextColor(getResources().getColor(R.color.white));
                cabinFilterIcon.setBackgroundResource(R.drawable.icon_arrow_up_white);

                selectedFilterType = "3";

                displayItems.clear();
                displayItems.addAll(cabinOptions);
                filterAdapter.notifyDataSetChanged();

                break;

            default:
                break;
        }
    }

    /**
     * 重置筛选选项按钮样式
     */
    private void resetFilterTabs() {

        // Returns all four tabs to the unselected look of transparent background, title-colour
        // text and down arrow; each tab case in onClick then highlights its own tab.
        timeFilterLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
        classFilterLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
        airComFilterLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
        cabinFilterLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
        timeFilterText.setTextColor(getResources().getColor(R.color.common_bg_title_color));
        classFilterText.setTextColor(getResources().getColor(R.color.common_bg_title_color));
        airComFilterText.setTextColor(getResources().getColor(R.color.common_bg_title_color));
        cabinFilterText.setTextColor(getResources().getColor(R.color.common_bg_title_color));
        timeFilterIcon.setBackgroundResource(R.drawable.icon_arrow_down_blue);
        classFilterIcon.setBackgroundResource(R.drawable.icon_arrow_down_blue);
        airComFilterIcon.setBackgroundResource(R.drawable.icon_arrow_down_blue);
        cabinFilterIcon.setBackgroundResource(R.drawable.icon_arrow_down_blue);
    }
}
