/*
 * Shows a paged, pull-to-refresh list of food places for one city. Three drop-down filters cover
 * rating, distance and sort order, and there are links to a map, a city picker and a search
 * screen. onCreate chooses the city, binds the list and adapter to the shared foods list, and
 * requests page 1. Each request is a query string built from the city, page, filters and AppData's
 * coordinates and sent through RequestManager. Outside callbacks reach the private state through
 * the static accessors. Every filter change resets pageNo to 1, empties the adapter and requests
 * the list again.
 */
package com.zentevio.apps.yizhouyou.food;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zentevio.apps.R;
import com.zentevio.apps.home.activity.BaseActivity;
import com.zentevio.apps.member.utils.StringUtil;
import com.zentevio.apps.yizhouyou.city.CitySelectActivity;
import com.zentevio.apps.yizhouyou.common.AppData;
import com.zentevio.apps.yizhouyou.common.LocationHelper;
import com.zentevio.apps.yizhouyou.common.SetCity;
import com.zentevio.apps.yizhouyou.entity.Food;
import com.zentevio.apps.yizhouyou.entity.Type;
import com.zentevio.apps.yizhouyou.hotel.BombBox;
import com.zentevio.apps.yizhouyou.hotel.BombBox.OnBottomItemClickListener;
import com.zentevio.apps.yizhouyou.map.CommonMapActivity;
import com.zentevio.apps.yizhouyou.refreshlist.PullToRefreshBase.Mode;
import com.zentevio.apps.yizhouyou.refreshlist.PullToRefreshListView;
import com.zentevio.apps.yizhouyou.request.IResponse;
import com.zentevio.apps.yizhouyou.request.RequestInfo;
import com.zentevio.apps.yizhouyou.request.RequestManager;
import com.zentevio.apps.yizhouyou.tickets.TicketsSearchActivity;
import com.lidroid.xutils.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

import unnamed.FoodListResponse;
import unnamed.FoodRefreshListener;
import unnamed.FoodTypesResponse;

public class FoodActivity extends BaseActivity implements OnClickListener, OnItemClickListener, OnBottomItemClickListener {

    private PullToRefreshListView refreshableListView;

    private ListView listView;

    private FoodsAdapter adapter = null;

    /**
     * The same list object is given to FoodsAdapter in onCreate and read by onItemClick.
     */
    private List<Food> foods = new ArrayList<Food>();
    
    private TextView cityText;

    /**
     * An empty string means no rating filter. Otherwise it holds the star count 1 to 5 as text,
     * set in onBottomClick.
     */
    private String level = "";

    /**
     * Radius in km: 0, 5, 15 or 35. A value of 0 is sent as an empty distance parameter.
     */
    private int distance = 0;

    /**
     * Sort code: 0 is the default order, 1 is per-person price from high to low, 2 is from low to
     * high.
     */
    private int order = 0;

    /**
     * These are null until created, and dismissAllBoxes skips any that are null.
     */
    BombBox ratingBox = null;

    BombBox distanceBox = null;

    BombBox sortBox = null;

    /**
     * The selected row of each filter, passed to the BombBox constructor as its starting index and
     * updated in onBottomClick.
     */
    private int ratingIndex = 0;

    private int distanceIndex = 0;

    private int sortIndex = 0;

    /**
     * The 1-based page of the next list request. It is reset to 1 for every new query, and outside
     * code reads and changes it through getPageNo and setPageNo.
     */
    private int pageNo = 1;

    private String cityId;

    /**
     * Receives the reply for the first load, for city changes and for every filter change.
     */
    private IResponse typesResponse = new FoodTypesResponse(this);

    public IResponse listResponse = new FoodListResponse(this);

    public List<Type> types;

    /**
     * Found lazily on the first show or dismiss, so either method can be called first.
     */
    LinearLayout noDataLayout;

    public void showNoDataTipLayout() {
        if (noDataLayout == null) {
            noDataLayout = (LinearLayout) findViewById(R.id.no_data_tip_layout);
        }
        noDataLayout.setVisibility(View.VISIBLE);
    }

    public void dismissNoDataLayout() {
        if (noDataLayout == null) {
            noDataLayout = (LinearLayout) findViewById(R.id.no_data_tip_layout);
        }
        noDataLayout.setVisibility(View.GONE);
    }

    /**
     * These static accessors take the activity as an argument and expose its private fields and
     * methods. They add no logic of their own.
     */
    public static List<Food> getFoods(FoodActivity activity) {
        return activity.foods;
    }

    public static FoodsAdapter getAdapter(FoodActivity activity) {
        return activity.adapter;
    }

    public static void setAdapter(FoodActivity activity, FoodsAdapter adapter) {
        activity.adapter = adapter;
    }

    public static PullToRefreshListView getRefreshableListView(FoodActivity activity) {
        return activity.refreshableListView;
    }

    public static IResponse getTypesResponse(FoodActivity activity) {
        return activity.typesResponse;
    }

    public static int getPageNo(FoodActivity activity) {
        return activity.pageNo;
    }

    public static void setPageNo(FoodActivity activity, int pageNo) {
        activity.pageNo = pageNo;
    }

    public static String getCityId(FoodActivity activity) {
        return activity.cityId;
    }

    public static String getLevel(FoodActivity activity) {
        return activity.level;
    }

    public static int getDistance(FoodActivity activity) {
        return activity.distance;
    }

    public static int getOrder(FoodActivity activity) {
        return activity.order;
    }

    /**
     * Forward to the private request methods. requestFoods takes every filter explicitly, while
     * requestFoodList uses the activity's current cityId, pageNo and level.
     */
    public static void requestFoodList(FoodActivity activity, IResponse response, boolean useCache, boolean showDialog) {
        activity.requestFoodList(response, useCache, showDialog);
    }

    public static void requestFoods(FoodActivity activity, String cityId, String level, int distance, int order,
            int pageno, boolean showDialog, boolean cache, IResponse response) {
        activity.requestFilteredFoodList(cityId, level, distance, order, pageno, showDialog, cache, response);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout must be set before initViews and the findViewById calls below, or those
        // lookups return null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_food);
        initViews();
        
        // A location failure is printed rather than thrown, so the screen still opens. Requests
        // then send whatever AppData.lat and AppData.lng currently hold.
        try {
            LocationHelper.getLocation(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        cityId = AppData.getCityId();
        // A valid CITYID extra overrides the stored city for this screen only. AppData keeps its
        // own value, and onActivityResult reads that value back.
        String c = getIntent().getStringExtra("CITYID");
        if (StringUtil.valid(c)) {
        	cityId = c;
        }

        refreshableListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_food);
        // Mode.BOTH allows both pull-down and pull-up gestures. What each one does is decided in
        // FoodRefreshListener.
        refreshableListView.setMode(Mode.BOTH);
        refreshableListView.setOnRefreshListener(new FoodRefreshListener(this));
        listView = refreshableListView.getRefreshableView();

        // adapter is null on a fresh create, so the adapter and the item listener are attached
        // once, both backed by foods.
        if (adapter == null) {
            adapter = new FoodsAdapter(this, foods);
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(this);
        }

        pageNo = 1;

        // The first load asks for page 1 with the cache allowed and a loading dialog, and routes
        // the reply to typesResponse.
        requestFoodList(typesResponse, true, true);
    }

    @Override
    protected void onStart() {
    	super.onStart();
    	// Runs on every start, including returns from other screens, so SetCity refreshes the city
    	// label each time the screen becomes visible.
    	SetCity.setCity(cityText, FoodActivity.this);
    }
    
    /**
     * Builds the list address from cityId, pageNo and level plus AppData's latitude and longitude.
     * With no rating filter the level parameter is sent blank, for example
     * cityid=X&pageno=1&level=.
     */
    private void requestFoodList(IResponse response, boolean useCache, boolean showDialog) {
        RequestInfo requestInfo_sceniclist = new RequestInfo();
        String url = "?" + "cityid=" + cityId + "&pageno=" + pageNo + "&level=" + level;
        String url_long = "http://api.example/yizhouyou/food/list.json" + url + "&lat=" + AppData.lat + "&lng=" + AppData.lng;
        requestInfo_sceniclist.url = url_long;
        Log.i("TAG", "---->url---->" + requestInfo_sceniclist.url);
        requestInfo_sceniclist.useCache = useCache;
        requestInfo_sceniclist.showDialog = showDialog;

        // The loading layout from BaseActivity is shown before the request is sent.
        showLoadingLayout();
        RequestManager.newInstance().requestData(FoodActivity.this, requestInfo_sceniclist, response);
    }

    private void initViews() {
        initFilterBar();
        TextView titlebar_Text = (TextView) findViewById(R.id.titlebar_Text);
        titlebar_Text.setText(getResources().getString(R.string.yizhouyou_food));
        cityText = (TextView) findViewById(R.id.yizhouyou_spots_list_city);
        ImageView yizhouyou_middle_search = (ImageView) findViewById(R.id.yizhouyou_middle_search);
        yizhouyou_middle_search.setVisibility(View.INVISIBLE);

        TextView map = (TextView) findViewById(R.id.yizhouyou_spots_list_map);
        ImageView backImage = (ImageView) findViewById(R.id.titlebar_backImage);
        backImage.setOnClickListener(this);
        map.setOnClickListener(this);
        findViewById(R.id.yizhouyou_spots_list_chooseCityDetail).setOnClickListener(this);
        FrameLayout tickets_search_fl = (FrameLayout) findViewById(R.id.yizhouyou_middle_search_frameLayout);
        tickets_search_fl.setOnClickListener(this);
    }

    private void requestFoodTypes() {

        RequestInfo requestInfo_sceniclist = new RequestInfo();

        requestInfo_sceniclist.url = "http://api.example/yizhouyou/food/types.json";
        Log.i("TAG", "----requestInfo_sceniclist.url--->" + requestInfo_sceniclist.url);
        requestInfo_sceniclist.useCache = true;

        RequestManager.newInstance().requestData(FoodActivity.this, requestInfo_sceniclist, typesResponse);

    }

    /**
     * Uses the same list endpoint as requestFoodList but takes every filter as an argument. A
     * distance of 0 is sent empty: distance 0 with order 2 gives &distance=&order=2, while
     * distance 15 gives &distance=15.
     */
    private void requestFilteredFoodList(String cityId, String level, int distance, int order, int pageno, boolean showDialog, boolean cache,
            IResponse response) {

        RequestInfo requestInfo_sceniclist = new RequestInfo();

        String url = "?" + "cityid=" + cityId + "&level=" + level + "&pageno=" + pageno + "&distance="
                + (distance == 0 ? "" : distance) + "&order=" + order;

        String url_long = "http://api.example/yizhouyou/food/list.json" + url + "&lat=" + AppData.lat + "&lng=" + AppData.lng;// 拼接经纬度
        requestInfo_sceniclist.url = url_long;

        requestInfo_sceniclist.useCache = cache;
        requestInfo_sceniclist.showDialog = showDialog;
        LogUtils.e("连接试试狠么呢？+" + url_long);
        // Any earlier empty-result tip is hidden before the new query starts.
        dismissNoDataLayout();
        showLoadingLayout();
        RequestManager.newInstance().requestData(FoodActivity.this, requestInfo_sceniclist, response);

    }

    /**
     * Labels the three filter tabs for rating, distance and sort, and routes their clicks to
     * onClick.
     */
    private void initFilterBar() {
        View foodEvaluationView = findViewById(R.id.yizhouyou_spots_choose_typ_one);
        TextView foodEvaluationtext = (TextView) findViewById(R.id.yizhouyou_spot_choose_typ_one_text);
        foodEvaluationtext.setText("美食评分");

        View distanceLayout = findViewById(R.id.yizhouyou_spots_choose_typ_two);
        TextView distanceText = (TextView) findViewById(R.id.yizhouyou_spot_choose_typ_two_text);
        distanceText.setText("位置距离");

        View defaultSort = findViewById(R.id.yizhouyou_spots_choose_typ_three);
        TextView defaultSortText = (TextView) findViewById(R.id.yizhouyou_spot_choose_typ_three_text);
        defaultSortText.setText("默认排序");

        foodEvaluationView.setOnClickListener(this);
        distanceLayout.setOnClickListener(this);
        defaultSort.setOnClickListener(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning false stops the options menu from being shown.
        return false;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this, FoodDetailActivity.class);
        // Positions are offset by one, so position 1 opens foods.get(0) and position 0 matches no
        // food.
        intent.putExtra("foodId", foods.get(position - 1).id);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 comes back from CitySelectActivity and reloads page 1 for the city
        // picked there.
        switch (requestCode) {
            // Only requestCode is checked and resultCode is not read, so any return from the
            // picker reloads page 1.
            case 0:
                cityId = AppData.getCityId();
                pageNo = 1;
                requestFoodList(typesResponse, true, true);
                break;

            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.titlebar_backImage:
            finish();
            break;
        // The row order here sets the index that onBottomClick receives: row 0 means all ratings
        // and row n means n stars.
        case R.id.yizhouyou_spots_choose_typ_one: {
            List<String> topListData = new ArrayList<String>();
            topListData.add("全部");
            topListData.add("一星");
            topListData.add("二星");
            topListData.add("三星");
            topListData.add("四星");
            topListData.add("五星");
            // Any open filter box is closed first so that only one shows at a time.
            dismissAllBoxes();
            // The type value 1, 2 or 3 tells showBombBox where to anchor the box and tells
            // onBottomClick which filter changed.
            showBombBox(topListData, v, 1, ratingBox, ratingIndex);
        }
            break;
        // In onBottomClick, rows 0 to 3 become distance 0, 5, 15 and 35.
        case R.id.yizhouyou_spots_choose_typ_two: {
            List<String> centerListData = new ArrayList<String>();
            centerListData.add("全部");
            centerListData.add("5km内");
            centerListData.add("15km内");
            centerListData.add("35km内");
            dismissAllBoxes();
            showBombBox(centerListData, v, 2, distanceBox, distanceIndex);
        }
            break;
        // In onBottomClick, rows 0 to 2 become order 0 to 2.
        case R.id.yizhouyou_spots_choose_typ_three: {
            List<String> bottomListData = new ArrayList<String>();
            bottomListData.add("默认排序");
            bottomListData.add("人均由高到低");
            bottomListData.add("人均由低到高");
            dismissAllBoxes();
            showBombBox(bottomListData, v, 3, sortBox, sortIndex);
        }
            break;
        case R.id.yizhouyou_spots_list_map: {
            Intent intent = new Intent(this, CommonMapActivity.class);
            intent.putExtra("type", 5);

            // The map screen receives type 5 and the adapter's current items as a parcelable list,
            // or null if no adapter exists.
            intent.putParcelableArrayListExtra("foods", adapter != null ? adapter.getData() : null);

            startActivity(intent);
        }
            break;
        case R.id.yizhouyou_spots_list_chooseCityDetail: {
            // Started with request code 0, which onActivityResult handles by reloading for the
            // chosen city.
            Intent intent = new Intent(this, CitySelectActivity.class);
            intent.putExtra("tag", "food");
            startActivityForResult(intent, 0);
        }
            break;
        case R.id.yizhouyou_middle_search_frameLayout: {
            Intent intent = new Intent(this, TicketsSearchActivity.class);
            // Opens the shared search screen in its food search mode.
            intent.putExtra(TicketsSearchActivity.SEARCHTYPE, TicketsSearchActivity.TYPE_FOOD_SEARCH);
            startActivity(intent);
        }
            break;
        default:
            break;
        }
    }

    /**
     * Creates a BombBox when the given one is null. If the given box is already showing, it is
     * dismissed and the method returns without showing it again.
     */
    private void showBombBox(List<String> listData, View parent, int type, BombBox box, int index) {
        if (box == null) {

            box = new BombBox(FoodActivity.this, parent, listData, type, index);

            box.setTouchable(true);

            box.setOutsideTouchable(true);
            box.setFocusable(true);
            box.setBackgroundDrawable(new ColorDrawable(0xff000000));

            box.setOnBottomItemClickListener(this);

            Log.i("TAG", "-----type---ssaaasa---->");
        } else {
            if (box.isShowing()) {
                box.dismiss();
                return;
            }
        }
        // Anchors the box below its tab, offset by the tab's height: type 1 on the left, 2 in the
        // centre and 3 on the right. Any other type is never shown.
        switch (type) {
            case 1:
                box.showAtLocation(parent, Gravity.LEFT | Gravity.BOTTOM, 0, parent.getHeight());
                break;
            case 2:
                box.showAtLocation(parent, Gravity.CENTER | Gravity.BOTTOM, 0, parent.getHeight());
                break;
            case 3:
                box.showAtLocation(parent, Gravity.RIGHT | Gravity.BOTTOM, 0, parent.getHeight());
                break;

            default:
                break;
        }
    }

    @Override
    public void onBottomClick(int leftIndex, int type) {
        switch (type) {
            case 1:
                ratingIndex = leftIndex;
                Log.i("TAG", "-----type---left---->" + leftIndex);

                // Row 0 clears the rating filter, and row n sends level n. For example, row 3
                // sends level=3.
                if (leftIndex == 0) {
                    level = "";
                } else {
                    level = leftIndex + "";
                }
                pageNo = 1;

                adapter.clearData();
                adapter.notifyDataSetChanged();

                requestFilteredFoodList(cityId, level, distance, order, pageNo, true, true, typesResponse);

                break;
            case 2:
                distanceIndex = leftIndex;
                Log.i("TAG", "-----type---center---->" + leftIndex);

                pageNo = 1;

                adapter.clearData();
                adapter.notifyDataSetChanged();

                // distance is reset first, so a row outside 0 to 3 falls back to no distance
                // filter.
                distance = 0;
                switch (leftIndex) {
                    case 0:
                        distance = 0; // 全部
                        break;
                    case 1:
                        distance = 5;
                        break;
                    case 2:
                        distance = 15;
                        break;
                    case 3:
                        distance = 35;
                        break;

                    default:
                        break;
                }

                requestFilteredFoodList(cityId, level, distance, order, pageNo, true, true, typesResponse);

                break;
            case 3:
                sortIndex = leftIndex;
                Log.i("TAG", "-----type---right---->" + leftIndex);

                pageNo = 1;

                adapter.clearData();
                adapter.notifyDataSetChanged();

                // A row beyond 2 leaves order at its previous value.
                switch (leftIndex) {
                    case 0:
                        order = 0;
                        break;
                    case 1:
                        order = 1;// 人均由高到低
                        break;
                    case 2:
                        order = 2;// 人均由低到高
                        break;

                    default:
                        break;
                }
                requestFilteredFoodList(cityId, level, distance, order, pageNo, true, true, typesResponse);
                break;

            default:
                break;
        }
    }

    /**
     * A box that was never created is still null, so each one is checked before dismissing.
     */
    private void dismissAllBoxes() {
        if (ratingBox != null) {
            ratingBox.dismiss();
        }
        if (distanceBox != null) {
            distanceBox.dismiss();
        }
        if (sortBox != null) {
            sortBox.dismiss();
        }
    }
}
