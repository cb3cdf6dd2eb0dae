/*
 * Lets the user pick an area code or a country from a list. onCreate loads every code from
 * FlightDB, reorders them with GlobalUtils into filteredAreaCodes and attaches the adapter to the
 * ListView. A search box, a clear button and an alphabet side bar each drive the list through
 * listeners that use the public getters and setters. The side bar calls positionForLetter to find
 * where a letter begins in the current filtered list.
 */
package com.zentevio.apps.member.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ListView;

import com.zentevio.apps.R;
import com.zentevio.apps.checkin.bean.AreaCode;
import com.zentevio.apps.checkin.utils.GlobalUtils;
import com.zentevio.apps.home.activity.BaseActivity;
import com.zentevio.apps.utils.FlightDB;
import com.zentevio.apps.widget.SideBar;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;

import java.util.ArrayList;
import java.util.List;

import unnamed.AreaCodeAdapter;
import unnamed.AreaCodeItemClickListener;
import unnamed.AreaCodeSearchWatcher;
import unnamed.ClearSearchClickListener2;
import unnamed.SideBarLetterListener2;

/**
 * 选择区号
 */
@ContentView(R.layout.member_areacode_select_layout)
public class AreaCodeSelector extends BaseActivity {
    private String selectorType;
    private FlightDB flightDb;
    private GlobalUtils globalUtils;
    private LayoutInflater layoutInflater;
    private AreaCode selectedAreaCode;
    private List<AreaCode> allAreaCodes = new ArrayList<AreaCode>();
    private List<AreaCode> filteredAreaCodes = new ArrayList<AreaCode>();
    private AreaCodeAdapter adapter;
    private AutoCompleteTextView searchInput;
    private Button searchButton;
    private ListView listView;
    private SideBar sideBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the content view from the @ContentView annotation, so it must run before any view
        // lookup below.
        ViewUtils.inject(this);
        initTitleBackView();

        // 获取传递值
        selectorType = getIntent().getStringExtra("type");
        // 区号数据库
        flightDb = new FlightDB(this);
        globalUtils = GlobalUtils.getGlobalUtils();
        // The caller must pass a "type" extra. Exactly "country" selects the country title and any
        // other value the area-code title; here the choice changes only the title.
        if (selectorType.equals("country")) {
            // 国家区号列表标题
            setTitle(R.string.member_select_country);
        } else {
            // 区号列表标题
            setTitle(R.string.member_select_areacode);
        }
        // 区号列表
        allAreaCodes = flightDb.queryHkAreaCodeList();
        filteredAreaCodes.clear();
        // 重新组建区号列表
        filteredAreaCodes = globalUtils.rebuildAreaCodeList2(allAreaCodes);
        // 布局加载器
        layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        listView = (ListView) getViewById(R.id.listView);
        // 配置区号列表
        adapter=new AreaCodeAdapter(this,null);
        // 设置区号适配器
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AreaCodeItemClickListener(this));
        initTvRightWord();
        searchButton = (Button) findViewById(R.id.btnClearSearch);
        searchButton.setOnClickListener(new ClearSearchClickListener2(this));
        searchInput = (AutoCompleteTextView) findViewById(R.id.editSearchK);
        // The watcher is added only after both lists are built, so every text change finds them
        // loaded.
        searchInput.addTextChangedListener(new AreaCodeSearchWatcher(this));
        // Moves focus from the search box to the list, so the screen opens without the search
        // field focused.
        searchInput.clearFocus();
        listView.requestFocus();
        adapter.notifyDataSetChanged();
    }

    /**
     * 侧边字母索引
     */
    private void initTvRightWord() {
        sideBar = (SideBar) findViewById(R.id.sidebar);
        // 25 entries: "热门" first, then the letters A to Z without U and V. Tapping a letter jumps
        // only if some entry's getFirstLetter matches it exactly.
        String[] list = new String[]{"热门", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
                "N", "O", "P", "Q", "R", "S",
                "T", "W", "X", "Y", "Z"};
        sideBar.setSideList(list);
        sideBar.setOnTouchingLetterChangedListener(new SideBarLetterListener2(this));
    }

    public int positionForLetter(String str){return findPositionOfLetter(str);}

    /**
     * Linear scan for the first entry whose first letter equals s. Example: first letters A, A, B
     * give 2 for "B" and -1 for "C". An empty list always gives -1, which callers must treat as
     * "no jump".
     */
    private int findPositionOfLetter(String s) {
        for (int i = 0; i < filteredAreaCodes.size(); i++) {
            if (filteredAreaCodes.get(i).getFirstLetter().equals(s)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Inflates a fresh, parentless copy of the same layout, separate from the injected content
     * view; it works only after onCreate has set layoutInflater.
     */
    public View createContentView() {
        return layoutInflater.inflate(R.layout.member_areacode_select_layout, null);
    }

    public ListView getListView(){return listView;}

    public GlobalUtils getGlobalUtils(){return globalUtils;}

    public LayoutInflater getInflater(){return layoutInflater;}

    public void setSelectedAreaCode(AreaCode a){selectedAreaCode=a;}

    public AreaCode getSelectedAreaCode(){return selectedAreaCode;}

    public List<AreaCode> getAllAreaCodes(){return allAreaCodes;}

    public List<AreaCode> getFilteredAreaCodes(){return filteredAreaCodes;}

    /**
     * Replaces the list reference, so positionForLetter and the getter use the new list from then
     * on.
     */
    public void setFilteredAreaCodes(List<AreaCode> l){filteredAreaCodes=l;}

    public AreaCodeAdapter getAdapter(){return adapter;}

    public AutoCompleteTextView getSearchInput(){return searchInput;}

    public Button getSearchButton(){return searchButton;}

    public String getSelectorType(){return selectorType;}
}
