/*
 * Lists one category of city-collection items for a city in a pull-to-refresh list, with a bar of
 * three dropdown filters (type, distance order, rating order) plus map, search and city buttons.
 * onCreate reads the category and title extras, resolves the city, binds an adapter over the
 * shared items list, and sends the first list request to listResponse. Helper objects built with
 * this activity reach its private fields and requests through the static accessors and the
 * loadList, loadItems and callRequestTypes bridges. Each filter choice lands in onBottomClick,
 * which updates itemType or orderBy, clears the adapter and requests page 1 again.
 */
package com.zentevio.apps.international.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.zentevio.apps.R;
import com.zentevio.apps.home.activity.BaseActivity;
import com.zentevio.apps.international.bean.FIntenrnationalAdapter;
import com.zentevio.apps.international.bean.IntenrnationalBean;
import com.zentevio.apps.member.utils.StringUtil;
import com.zentevio.apps.yizhouyou.city.CitySelectActivity;
import com.zentevio.apps.yizhouyou.common.AppData;
import com.zentevio.apps.yizhouyou.common.LocationHelper;
import com.zentevio.apps.yizhouyou.common.SetCity;
import com.zentevio.apps.yizhouyou.entity.GbsCityItemType;
import com.zentevio.apps.yizhouyou.hotel.BombBoxInternational;
import com.zentevio.apps.yizhouyou.hotel.BombBoxInternational.OnBottomItemClickListener;
import com.zentevio.apps.yizhouyou.map.CommonMapGaoDeActivity;
import com.zentevio.apps.yizhouyou.refreshlist.PullToRefreshBase.Mode;
import com.zentevio.apps.yizhouyou.refreshlist.PullToRefreshListView;
import com.zentevio.apps.yizhouyou.request.IResponse;
import com.zentevio.apps.yizhouyou.request.RequestInfo;
import com.zentevio.apps.yizhouyou.request.RequestManager;
import com.lidroid.xutils.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

import unnamed.InternationalListLoadMoreResponse;
import unnamed.InternationalListRefreshListener;
import unnamed.InternationalListResponse;

/**
 * Description: 国际城市栏目列表界面
 */
public class InternationalListActivity extends BaseActivity implements OnClickListener, OnItemClickListener, OnBottomItemClickListener {
    private PullToRefreshListView refreshList;
    private ListView listView;
    private FIntenrnationalAdapter adapter = null;
    /**
     * The same list instance is handed to the adapter, and onItemClick reads its rows from here.
     */
    private List<IntenrnationalBean> items = new ArrayList<>();
    /**
     * The empty string means all sub-types; otherwise it holds the chosen sub-type code as text.
     */
    private String itemType = "";
    /**
     * Never reassigned in this class, so it stays 0.
     */
    private int pageOffset = 0;
    /**
     * Order code sent to the server: 11 rating default/descending, 12 rating ascending, 21
     * distance descending, 22 distance ascending/default.
     */
    private int orderBy = 11;
    private TextView cityText;
    private View typeFilterView;
    private View sortFilterView;
    private View rankFilterView;
    private String categoryType;// 栏目分类
    private String title;// 栏目标题
    private String cityId;// 城市id
    BombBoxInternational typeBox = null;
    BombBoxInternational sortBox = null;
    BombBoxInternational rankBox = null;
    /**
     * Last chosen position in each dropdown, passed to the box when it is created.
     */
    private int typeIndex = 0;
    private int sortIndex = 0;
    private int rankIndex = 0;
    /**
     * Sub-types of the category; while null the type dropdown offers only "全部".
     */
    public List<GbsCityItemType> cityTypes;
    /**
     * Reset to 1 before every new query in this class.
     */
    private int page = 1;// 页码

    // 访问网络回调监听
    private IResponse listResponse = new InternationalListResponse(this);

    /**
     * Static accessors giving outside helper objects access to private fields.
     */
    public static PullToRefreshListView getRefreshList(InternationalListActivity internationalListActivity) {
        return internationalListActivity.refreshList;
    }

    public static ListView getListView(InternationalListActivity internationalListActivity) {
        return internationalListActivity.listView;
    }

    public static void setAdapterField(InternationalListActivity internationalListActivity, FIntenrnationalAdapter adapter) {
        internationalListActivity.adapter = adapter;
    }

    public static FIntenrnationalAdapter getAdapter(InternationalListActivity internationalListActivity) {
        return internationalListActivity.adapter;
    }

    public static List getItems(InternationalListActivity internationalListActivity) {
        return internationalListActivity.items;
    }

    public static String getItemType(InternationalListActivity internationalListActivity) {
        return internationalListActivity.itemType;
    }

    public static int getPageOffset(InternationalListActivity internationalListActivity) {
        return internationalListActivity.pageOffset;
    }

    public static int getOrderBy(InternationalListActivity internationalListActivity) {
        return internationalListActivity.orderBy;
    }

    public static void setPage(InternationalListActivity internationalListActivity, int page) {
        internationalListActivity.page = page;
    }

    public static int getPage(InternationalListActivity internationalListActivity) {
        return internationalListActivity.page;
    }

    public static IResponse getListResponse(InternationalListActivity internationalListActivity) {
        return internationalListActivity.listResponse;
    }

    public static String getCityId(InternationalListActivity internationalListActivity) {
        return internationalListActivity.cityId;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.international_list_layout);
        // Runs first because it reads categoryType, which the filter labels and every request
        // depend on.
        initTvRightWord();
        // Location lookup failures are only printed, so the list still loads without a position.
        try {
            LocationHelper.getLocation(this);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Defaults to the app-wide city; a valid "CITYID" extra overrides it.
        cityId = AppData.getCityId();
        String tempCode = getIntent().getStringExtra("CITYID");
        if (StringUtil.valid(tempCode)) {
            cityId = tempCode;
        }
        refreshList = (PullToRefreshListView) findViewById(R.id.lv_category_list);
        // BOTH turns on pulling down and pulling up; the listener receives either gesture.
        refreshList.setMode(Mode.BOTH);
        refreshList.setOnRefreshListener(new InternationalListRefreshListener(this));
        listView = refreshList.getRefreshableView();
        // In a fresh instance the field initializer leaves adapter null, so this branch runs on
        // each create.
        if (adapter == null) {
            adapter = new FIntenrnationalAdapter(this, items);
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(this);
        }
        page = 1;
        // First load: cache allowed and progress dialog shown.
        requestList(listResponse, true, true);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs each time the activity becomes visible, so the city label also updates after
        // returning from city selection.
        SetCity.setCity(cityText, this);
    }
    
    /**
     * Bridge to the private list request.
     */
    public static void loadList(InternationalListActivity internationalListActivity, IResponse response, boolean useCache, boolean showDialog) {
        internationalListActivity.requestList(response, useCache, showDialog);
    }

    /**
     * Sends a short query without page, sub-type or position. For example, category "2" and city
     * "88" give "bean.type=2&bean.cityCode=88&bean.orderby=11".
     */
    private void requestList(IResponse response, boolean useCache, boolean showDialog) {
        RequestInfo requestInfo = new RequestInfo();
        requestInfo.showErrInfo = false;
        String json = "bean.type=" + categoryType;
        json += "&bean.cityCode=" + cityId;
        // 首次排序类型为11默认排序
        orderBy = 11;
        json += "&bean.orderby=" + orderBy;
        requestInfo.url = "http://booking.example/rest/cityCollection/getItems";
        requestInfo.json = json;
        Log.v("TAG", "---->url---->" + requestInfo.url);
        Log.v("TAG", "---->json---->" + json);
        requestInfo.useCache = useCache;
        requestInfo.showDialog = showDialog;
        requestInfo.method = "POST";
        showLoadingLayout();
        RequestManager.newInstance().requestData(this, requestInfo, response);
    }

    private void initTvRightWord() {
        // These extras must be read before initImageRight, which parses categoryType as an
        // integer; a missing or non-numeric "type" makes Integer.valueOf throw.
        categoryType = getIntent().getStringExtra("type");
        title = getIntent().getStringExtra("title");
        initImageRight();
        TextView titleText = (TextView) findViewById(R.id.tv_title);
        titleText.setText(title);
        ImageView titleCityImage = (ImageView) findViewById(R.id.iv_local_city);
        // The city icon is hidden but its text label stays and is kept as cityText for SetCity.
        titleCityImage.setVisibility(View.INVISIBLE);
        TextView locateCityText = (TextView) findViewById(R.id.tv_local_city);
        cityText = locateCityText;
        ImageView backBtnImage = (ImageView) findViewById(R.id.iv_back);
        backBtnImage.setOnClickListener(this);
        TextView mapBtnText = (TextView) findViewById(R.id.tv_right_back_personal);
        mapBtnText.setOnClickListener(this);
        mapBtnText.setVisibility(View.VISIBLE);
        ImageView searchBtnImage = ((ImageView) findViewById(R.id.iv_right_back_category_list));
        searchBtnImage.setOnClickListener(this);
        searchBtnImage.setVisibility(View.VISIBLE);
    }

    /**
     * Bridge to the sub-type request.
     */
    public static void callRequestTypes(InternationalListActivity internationalListActivity) {
        internationalListActivity.initBtnRightWord();
    }

    /**
     * Asks for the sub-types of the current category, cache allowed; the reply goes to
     * listResponse, the same handler as the list.
     */
    private void initBtnRightWord() {
        RequestInfo requestInfo = new RequestInfo();
        requestInfo.showErrInfo = false;
        // 根据栏目大分类请求小分类
        requestInfo.url = "http://booking.example/rest/cityCollection/getItemType";
        Log.i("TAG", "----requestInfo_sceniclist.url--->" + requestInfo.url);
        requestInfo.json = "type=" + categoryType;
        requestInfo.useCache = true;
        requestInfo.method = "POST";
        RequestManager.newInstance().requestData(this, requestInfo, listResponse);
    } 

    // 根据具体条件请求条目列表
    public static void loadItems(InternationalListActivity internationalListActivity, String cityCode, String itemType, int offset, int orderBy, int page, boolean showDialog, boolean useCache, IResponse response) {
        internationalListActivity.requestItems(cityCode, itemType, offset, orderBy, page, showDialog, useCache, response);
    }

    /**
     * Builds the full query: category, city, page sent twice, order, sub-type and the AppData
     * position. For example, category "1", city "88", page 2, order 21 and an empty itemType give
     * "bean.type=1&bean.cityCode=88&pageInfo.toPage=2&pageno=2&bean.orderby=21&bean.itemType=&bean.lat=…&bean.lng=…".
     */
    private void requestItems(String cityCode, String itemType, int offset, int orderBy, int page, boolean showDialog, boolean useCache, IResponse response) {
        RequestInfo requestInfo = new RequestInfo();
        requestInfo.showErrInfo = false;
        String json = "bean.type=" + categoryType + "&bean.cityCode=" + cityCode + "&pageInfo.toPage=" + page + "&pageno=" + page + "&bean.orderby=" + orderBy + "&bean.itemType=" + itemType;
        json += "&bean.lat=" + AppData.lat + "&bean.lng=" + AppData.lng;
        showLoadingLayout();
        requestInfo.url = "http://booking.example/rest/cityCollection/getItems";
        requestInfo.json = json;
        requestInfo.method = "POST";
        requestInfo.useCache = useCache;
        requestInfo.showDialog = showDialog;
        LogUtils.v("httpGetFoodListCondition url=" + requestInfo.url);
        LogUtils.v("httpGetFoodListCondition json=" + json);
        RequestManager.newInstance().requestData(this, requestInfo, response);
    }

    // 访问网络回调监听
    public IResponse moreResponse = new InternationalListLoadMoreResponse(this);

    /**
     * Wires the three filter buttons and labels them by category; categories outside 1 to 4 keep
     * the layout's labels.
     */
    private void initImageRight() {
        typeFilterView = findViewById(R.id.iv_select_date);
        TextView typeText = (TextView) findViewById(R.id.tv_select_date);
        sortFilterView = findViewById(R.id.iv_price);
        TextView sortText = (TextView) findViewById(R.id.tv_price);
        rankFilterView = findViewById(R.id.iv_select_person);
        TextView rankText = (TextView) findViewById(R.id.tv_select_person);
        typeFilterView.setOnClickListener(this);
        sortFilterView.setOnClickListener(this);
        rankFilterView.setOnClickListener(this);
        switch (Integer.valueOf(categoryType)) {
            case 1:
                typeText.setText("景区类型");
                sortText.setText("位置距离");
                rankText.setText("好评排序");
                break;
            case 2:
                typeText.setText("餐馆类型");
                sortText.setText("位置距离");
                rankText.setText("好评排序");
                break;
            case 3:
                typeText.setText("购物类型");
                sortText.setText("位置距离");
                rankText.setText("好评排序");
                break;
            case 4:
                typeText.setText("娱乐类型");
                sortText.setText("位置距离");
                rankText.setText("好评排序");
                break;
        }
        // The rating button starts highlighted, matching the default order 11.
        rankFilterView.setBackgroundColor(0xff0068b7);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning false shows no options menu.
        return false;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(InternationalListActivity.this, InternationalDetailActivity.class);
        // The adapter position is shifted by one, so the list is expected to have one row ahead of
        // the first item.
        IntenrnationalBean bean = items.get(position - 1);
        intent.putExtra("code", bean.itemCode);
        intent.putExtra("type", categoryType);
        intent.putExtra("name", bean.chinesename);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 is city selection, started from onClick.
        switch (requestCode) {
            case 0:
                // Re-reads the city from AppData rather than from the result intent, and reloads
                // whatever the resultCode is.
                cityId = AppData.getCityId();
                page = 1;
                requestList(listResponse, true, true);
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // 选择城市
            case R.id.tv_local_city:
                Intent intent = new Intent(this, CitySelectActivity.class);
                intent.putExtra("tag", "food");
                startActivityForResult(intent, 0);
                break;
            case R.id.tv_right_back_personal:// 地图
                Intent mapIntent = new Intent(InternationalListActivity.this, CommonMapGaoDeActivity.class);
                // Map type is 21 to 24 by category; any other category adds no "type" extra.
                switch (Integer.valueOf(categoryType)) {
                case 1:
                    mapIntent.putExtra("type", 21);
                    break;
                case 2:
                    mapIntent.putExtra("type", 22);
                    break;
                case 3:
                    mapIntent.putExtra("type", 23);
                    break;
                case 4:
                    mapIntent.putExtra("type", 24);
                    break;
                }
                ArrayList<IntenrnationalBean> beans = null;
                if (adapter != null) {
                    beans = adapter.getData();
                }
                // The map needs at least one loaded item; with none it toasts and returns without
                // opening the map.
                if (beans == null || beans.size() == 0) {
                    super.toastShort("当前无数据，地图模式不可用");
                    return;
                }
                mapIntent.putParcelableArrayListExtra("foods", beans);
                startActivity(mapIntent);
                break;
            case R.id.iv_right_back_category_list:// 查询按钮
                Intent intentSearch = new Intent(InternationalListActivity.this, InternationalSearchActivity.class);
                intentSearch.putExtra("type", categoryType);
                startActivity(intentSearch);
                break;
            // "全部" is always first, so dropdown position p corresponds to cityTypes index p-1 in
            // onBottomClick.
            case R.id.iv_select_date:
                List<String> typeNameList = new ArrayList<String>();
                typeNameList.add("全部");
                if (cityTypes != null) {
                    for (int i = 0; i < cityTypes.size(); i++) {
                        typeNameList.add(cityTypes.get(i).itemTypeName);
                    }
                }
                // Closes any open box and highlights the tapped button before showing its
                // dropdown.
                initImageRightSecond();
                setView(1);
                showFilterBox(typeNameList, view, 1, typeBox,typeIndex);
                break;
            case R.id.iv_price:
                List<String> sortNameList = new ArrayList<String>();
                sortNameList.add("默认排序");
                sortNameList.add("距离降序");
                sortNameList.add("距离升序");
                initImageRightSecond();
                setView(2);
                showFilterBox(sortNameList, view, 2, sortBox,sortIndex);
                break;
            case R.id.iv_select_person:
                List<String> rankNameList = new ArrayList<String>();
                rankNameList.add("默认排序");
                rankNameList.add("好评降序");
                rankNameList.add("好评升序");
                initImageRightSecond();
                setView(3);
                showFilterBox(rankNameList, view, 3, rankBox,rankIndex);
                break;
        }
    }

    /**
     * Resets all three buttons to the normal colour, then highlights one; a clickType outside 1 to
     * 3 leaves none highlighted.
     */
    public void setView(int clickType) {
        typeFilterView.setBackgroundColor(0xff0db7da);
        sortFilterView.setBackgroundColor(0xff0db7da);
        rankFilterView.setBackgroundColor(0xff0db7da);
        switch (clickType) {
            case 1:
                typeFilterView.setBackgroundColor(0xff0068b7);
                break;
            case 2:
                sortFilterView.setBackgroundColor(0xff0068b7);
                break;
            case 3:
                rankFilterView.setBackgroundColor(0xff0068b7);
                break;
            default:
                break;
        }
    }

    /**
     * Builds and configures a box when given null; when given one that is already showing, the tap
     * just closes it and returns.
     */
    private void showFilterBox(List<String> typeNameList, View view2, final int type, BombBoxInternational bombBox,int postion) {
        // 检测当前box是否为null
        if (null == bombBox) {
            bombBox = new BombBoxInternational(this, view2, typeNameList, type,postion);
            bombBox.setTouchable(true);
            bombBox.setOutsideTouchable(true);
            bombBox.setFocusable(true);
            bombBox.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            bombBox.setOnBottomItemClickListener(this);
            Log.i("TAG", "-----type---ssaaasa---->");
        } else {
            if (bombBox.isShowing()) {
                bombBox.dismiss();
                return;
            }
        }
        // Anchors the box to the bottom-left, bottom-centre or bottom-right by type, lifted by the
        // clicked view's height.
        switch (type) {
            case 1:
                bombBox.showAtLocation(view2, Gravity.BOTTOM | Gravity.LEFT, 0, view2.getHeight());
                break;
            case 2:
                bombBox.showAtLocation(view2, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, view2.getHeight());
                break;
            case 3:
                bombBox.showAtLocation(view2, Gravity.BOTTOM | Gravity.RIGHT, 0, view2.getHeight());
                break;
        }
    }

    /**
     * Every choice resets page to 1 and clears the adapter at once, so old rows disappear before
     * the new reply arrives.
     */
    @Override
    public void onBottomClick(int postion, int type) {
        switch (type) {
            case 1:
                typeIndex = postion;
                Log.i("TAG", "-----type---left---->" + postion);
                // Position 0 is "全部"; position 2, for example, reads cityTypes.get(1). The type
                // filter keeps the current orderBy.
                if (postion == 0) {
                    itemType = "";
                } else {
                    itemType = cityTypes.get(postion - 1).itemType + "";
                }
                page = 1;
                adapter.clearData();
                adapter.notifyDataSetChanged();

                requestItems(cityId, itemType, 0, orderBy, page, true, true, listResponse);
                break;
            case 2:
                sortIndex = postion;
                Log.i("TAG", "-----type---center---->" + postion);
                page = 1;
                adapter.clearData();
                adapter.notifyDataSetChanged();
                // Maps positions to order codes: 0 and 2 give 22, 1 gives 21. The current itemType
                // is kept.
                orderBy = 22;
               switch (postion) {
                case 0://默认排序
                    orderBy = 22;
                    break;
                case 1://距离降序
                    orderBy = 21;
                    break;
                case 2://距离升序
                    orderBy = 22;
                    break;
                }
                requestItems(cityId, itemType, pageOffset, orderBy, page, true, true, listResponse);
                break;
            case 3:
                rankIndex = postion;
                Log.i("TAG", "-----type---right---->" + postion);
                page = 1;
                adapter.clearData();
                adapter.notifyDataSetChanged();
                // Maps positions to order codes: 0 and 1 give 11, 2 gives 12.
                orderBy = 11;
                switch (postion) {
                case 0://默认排序
                    orderBy = 11;
                    break;
                case 1://好评降序
                    orderBy = 11;
                    break;
                case 2://好评升序
                    orderBy = 12;
                    break;
                }
                requestItems(cityId, itemType, pageOffset, orderBy, page, true, true, listResponse);
                break;
        }
    }

    /**
     * Dismisses whichever dropdowns exist so that only the newly requested one stays open.
     */
    private void initImageRightSecond() {
        if (typeBox != null) {
            typeBox.dismiss();
        }
        if (sortBox != null) {
            sortBox.dismiss();
        }
        if (rankBox != null) {
            rankBox.dismiss();
        }
    }
}
