/*
 * Filter screen with two modes chosen from the intent. When a "fltCs" airline list is present, it
 * shows airlines sorted by an initial letter, with an alphabet side bar and a search box;
 * otherwise it shows the "fltState" flight states. initBtnRightWord does all setup once from
 * onCreate. In airline mode it builds sortedAirlines, with an extra "全部" entry, and a
 * searchResults copy; in state mode it builds a selectedStates copy of the states. Listeners and
 * adapters receive this page and reach its fields through the static getters and setters, and
 * indexOfAirline maps a side-bar letter to a list position.
 */
package com.zentevio.apps.flightDynamic.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.zentevio.apps.R;
import com.zentevio.apps.home.activity.BaseActivity;
import com.zentevio.apps.schedule.bean.AirLine;
import com.zentevio.apps.widget.SideBar;
import com.zentevio.apps.yizhouyou.city.PingYinUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.FilterConfirmClickListener;
import unnamed.FilterClearClickListener;
import unnamed.FilterAirlineTabClickListener;
import unnamed.FilterSearchTextWatcher;
import unnamed.FilterAirlineSelectListener;
import unnamed.AirlineSortComparator;
import unnamed.FilterSideBarListener;
import unnamed.FilterStateClickListener;
import unnamed.FilterDoneClickListener;
import unnamed.FilterAirlineListAdapter;
import unnamed.FilterStateListAdapter;

public class FlightDynamicListFilterPage extends BaseActivity {

    /**
     * AIRLINE shares the value 1 with FlightDynamicListFilterActivity.AIRLINE, which the list
     * screen reads as an airline result; a result of FLIGHTSTSTE, 2, would take that screen's
     * reset branch.
     */
    protected static final int FLIGHTSTSTE = 2;
    protected static final int AIRLINE = 1;

    /**
     * Side-bar entries: "全部" first, then A to Z. indexOfAirline matches each one against the
     * airlines' languageFlag, so "全部" finds the default entry whose flag is "全".
     */
    public static final String[] DEFAULT_SIDE_LIST = {"全部", "A", "B",
            "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O",
            "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z",};

    private List<AirLine> sortedAirlines;
    private List<AirLine> searchResults;
    private List<AirLine> airlines;
    private FilterAirlineListAdapter airlineAdapter;
    private FilterStateListAdapter stateAdapter;

    /**
     * Static, so it reflects whichever page instance ran initBtnRightWord last, and
     * isAirlineMode() reads it without an instance. It is true exactly when the "fltCs" extra was
     * present.
     */
    private static boolean isAirlineMode = true;

    private String filterCompany;
    private String filterState;
    private String selectedCompany;
    private String searchKeyword;

    private ArrayList<String> states;
    /**
     * State mode only: starts as a separate list holding every entry of states.
     */
    private List<String> selectedStates;
    private EditText searchInput;
    private Button confirmButton;
    private ImageView clearIcon;
    private LinearLayout airlineTab;
    private LinearLayout stateTab;
    private ListView airlineList;
    private SideBar sideBar;


    public static ListView getAirlineList(FlightDynamicListFilterPage filterPage) {
        return filterPage.airlineList;
    }

    public static FilterAirlineListAdapter getAirlineAdapter(FlightDynamicListFilterPage filterPage) {
        return filterPage.airlineAdapter;
    }

    public static FilterStateListAdapter getStateAdapter(FlightDynamicListFilterPage filterPage) {
        return filterPage.stateAdapter;
    }

    public static String getFilterCompany(FlightDynamicListFilterPage filterPage) {
        return filterPage.filterCompany;
    }

    public static void setFilterCompany(FlightDynamicListFilterPage filterPage, String filterCompany) {
        filterPage.filterCompany = filterCompany;
    }

    public static String getFilterState(FlightDynamicListFilterPage filterPage) {
        return filterPage.filterState;
    }

    public static void setFilterState(FlightDynamicListFilterPage filterPage, String filterState) {
        filterPage.filterState = filterState;
    }

    public static ArrayList getStates(FlightDynamicListFilterPage filterPage) {
        return filterPage.states;
    }

    public static List getSelectedStates(FlightDynamicListFilterPage filterPage) {
        return filterPage.selectedStates;
    }

    public static ImageView getClearIcon(FlightDynamicListFilterPage filterPage) {
        return filterPage.clearIcon;
    }

    public static LinearLayout getStateTab(FlightDynamicListFilterPage filterPage) {
        return filterPage.stateTab;
    }

    public static EditText getSearchInput(FlightDynamicListFilterPage filterPage) {
        return filterPage.searchInput;
    }

    public static LinearLayout getAirlineTab(FlightDynamicListFilterPage filterPage) {
        return filterPage.airlineTab;
    }

    public static List getSortedAirlines(FlightDynamicListFilterPage filterPage) {
        return filterPage.sortedAirlines;
    }

    public static List getSearchResults(FlightDynamicListFilterPage filterPage) {
        return filterPage.searchResults;
    }

    public static void setSearchKeyword(FlightDynamicListFilterPage filterPage, String searchKeyword) {
        filterPage.searchKeyword = searchKeyword;
    }

    public static String getSearchKeyword(FlightDynamicListFilterPage filterPage) {
        return filterPage.searchKeyword;
    }

    public static void setSelectedCompany(FlightDynamicListFilterPage filterPage, String selectedCompany) {
        filterPage.selectedCompany = selectedCompany;
    }

    public static String getSelectedCompany(FlightDynamicListFilterPage filterPage) {
        return filterPage.selectedCompany;
    }

    public static boolean isAirlineMode() {
        return isAirlineMode;
    }


    public static int indexOfAirline(FlightDynamicListFilterPage filterPage, String ch) {
        return filterPage.indexOfAirline(ch);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_flight_list_filter_new);
        initTitleBackView();
        initBtnRightWord();
    }



    private void initBtnRightWord() {
        Intent intent = getIntent();
        airlines = (List<AirLine>) intent.getSerializableExtra("fltCs");
        isAirlineMode = airlines != null;
        setTitle(isAirlineMode ? "筛选航空公司" : "筛选飞行状态");

        clearIcon = (ImageView) findViewById(R.id.clear_icon);
        confirmButton = (Button) findViewById(R.id.btn_confirm);
        searchInput = (EditText) findViewById(R.id.search_input);

        stateTab = (LinearLayout) findViewById(R.id.tab_state);
        airlineTab = (LinearLayout) findViewById(R.id.tab_airline);
        // Both tab layouts are set the same way on every open, airline tab visible and state tab
        // gone, whatever the mode.
        airlineTab.setVisibility(View.VISIBLE);
        stateTab.setVisibility(View.GONE);

        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        confirmButton.setOnClickListener(new FilterConfirmClickListener(this, inputMethodManager));
        clearIcon.setOnClickListener(new FilterClearClickListener(this));
        airlineTab.setOnClickListener(new FilterAirlineTabClickListener(this,inputMethodManager));
        searchInput.addTextChangedListener(new FilterSearchTextWatcher(this));
        airlineList = (ListView) getViewById(R.id.airline_list);
        sideBar = (SideBar) findViewById(R.id.sidrbar);
        if (isAirlineMode) {
            filterCompany = intent.getStringExtra("filterCompany");
            // selectedCompany starts equal to the incoming filter and is changed later through
            // setSelectedCompany.
            selectedCompany = filterCompany;
            airlineList.setOnItemClickListener(new FilterAirlineSelectListener(this));
            sortedAirlines = new ArrayList<AirLine>();
            searchResults = new ArrayList<AirLine>();
            // Synthetic first entry; its flag "全" is what the side bar's "全部" entry matches in
            // indexOfAirline.
            AirLine defaultAirline = new AirLine();
            defaultAirline.name = "全部";
            defaultAirline.code = "全部";
            defaultAirline.languageFlag = "全";
            sortedAirlines.add(defaultAirline);
            for (AirLine airline : airlines) {
                try {
                    // The flag comes from the first character of the name: "厦" is forced to "X",
                    // and other characters go through PingYinUtil.converterToFirstSpell. Any
                    // exception, such as from an empty or null name, yields "Z". The flag is
                    // written onto the AirLine objects of the intent list itself.
                    String firstChar = airline.name.substring(0, 1);
                    if ("厦".equals(firstChar)) {
                        airline.languageFlag = "X";
                    }else {
                        airline.languageFlag = PingYinUtil.converterToFirstSpell(firstChar);
                    }

                } catch (Exception e) {
                    airline.languageFlag = "Z";
                }
                sortedAirlines.add(airline);
            }
            // The adapter is built over this same sorted list, so positions returned by
            // indexOfAirline match the list rows.
            Collections.sort(sortedAirlines, new AirlineSortComparator(this));
            searchResults.clear();
            // searchResults is a separate list holding the same AirLine objects, so changing the
            // membership of one list leaves the other intact.
            searchResults.addAll(sortedAirlines);
            airlineAdapter = new FilterAirlineListAdapter(this, sortedAirlines);
            airlineList.setAdapter(airlineAdapter);
            sideBar.setVisibility(View.VISIBLE);
            sideBar.setSideList(DEFAULT_SIDE_LIST);
            sideBar.setOnTouchingLetterChangedListener(new FilterSideBarListener(this));
        } else {
            sideBar.setVisibility(View.GONE);
            filterState = intent.getStringExtra("filterState");
            states = (ArrayList<String>) intent.getSerializableExtra("fltState");
            selectedStates = new ArrayList<String>();
            selectedStates.clear();
            selectedStates.addAll(states);
            stateAdapter = new FilterStateListAdapter(this, states);
            airlineList.setAdapter(stateAdapter);
            airlineList.setOnItemClickListener(new FilterStateClickListener(this));
        }
        // The right-hand button is enabled in both modes, after the adapters exist.
        enableRightButton("完成", new FilterDoneClickListener(this));
    }



    /**
     * Returns the first position in sortedAirlines whose languageFlag is a substring of ch, or -1
     * when none matches. For example, with flags 全, A, B in that order, "B" gives 2 and "全部" gives
     * 0. A null flag throws inside contains, is printed and skipped. sortedAirlines is built only
     * in airline mode.
     */
    private int indexOfAirline(String ch) {
        for (int i = 0; i < sortedAirlines.size(); i++) {
            AirLine al = sortedAirlines.get(i);
            try {
                if (ch.contains(al.languageFlag)) {
                    return i;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return -1;
    }




}
