/*
 * Keyword search that lists either scenic spots or food places in a pull-to-refresh list, chosen
 * by the SearchType extra. onCreate fixes the search type, and initTvRightWord then picks the
 * endpoint and backing list for that type, resolves coordinates and attaches the refresh listener.
 * A new search resets pageNo to 1 and uses searchCallback; a next-page load reuses the current
 * pageNo with loadMoreCallback, and each non-empty result advances pageNo. applySearchResponse
 * swaps list contents and adapter, toggles the empty view and ends the refresh, while item clicks
 * open the matching detail screen.
 */
package com.zentevio.apps.yizhouyou.tickets;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.zentevio.apps.R;
import com.zentevio.apps.member.utils.StringUtil;
import com.zentevio.apps.home.activity.BaseActivity;
import com.zentevio.apps.yizhouyou.common.AppData;
import com.zentevio.apps.yizhouyou.entity.Food;
import com.zentevio.apps.yizhouyou.entity.Scenic;
import com.zentevio.apps.yizhouyou.food.FoodDetailActivity;
import com.zentevio.apps.yizhouyou.food.FoodsAdapter;
import com.zentevio.apps.yizhouyou.refreshlist.PullToRefreshBase.Mode;
import com.zentevio.apps.yizhouyou.refreshlist.PullToRefreshListView;
import com.zentevio.apps.yizhouyou.request.IResponse;
import com.zentevio.apps.yizhouyou.request.RequestInfo;
import com.zentevio.apps.yizhouyou.request.RequestManager;
import com.zentevio.apps.yizhouyou.request.ResponseInfo;
import com.zentevio.apps.yizhouyou.scenic.activity.ScenicInfoActivity;
import com.zentevio.apps.yizhouyou.scenic.adapter.ScenicAdapter;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.TicketsSearchLoadResponse;
import unnamed.TicketsSearchRefreshListener;
import unnamed.TicketsSearchResponse;

/**
 * 门票搜索
 */
public class TicketsSearchActivity extends BaseActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener {

	/* 景点数据 */
	public List<Scenic> scenicList;
	/* 景点adapter */
	public ScenicAdapter scenicAdapter;

	private PullToRefreshListView refreshListView;
	private FoodsAdapter foodsAdapter;
	private List<Food> foodList;
	private double latitude;
	private double longitude;
	private RequestInfo requestInfo = new RequestInfo();
	/**
	 * Page to request next: reset to 1 by a new search and advanced after each non-empty result.
	 */
	private int pageNo = 1;// 默认从第一页开始

	/**
	 * Only the scenic and food types are handled by the switches below.
	 */
	public final static int TYPE_SECNIC_SEARCH = 1;
	public final static int TYPE_FOOD_SEARCH = 2;
	public final static int TYPE_CITY_SEARCH = 3;

	/**
	 * Defaults to scenic search when the intent has no SearchType extra.
	 */
	private int searchType = TYPE_SECNIC_SEARCH;
	public static String SEARCHTYPE = "SearchType";

	/**
	 * Static accessors expose the list view, food adapter and list, page number and search type to
	 * code outside the class.
	 */
	public static PullToRefreshListView getRefreshListView(TicketsSearchActivity activity) {
		return activity.refreshListView;
	}

	public static void setFoodsAdapter(TicketsSearchActivity activity, FoodsAdapter foodsAdapter) {
		activity.foodsAdapter = foodsAdapter;
	}

	public static List getFoodList(TicketsSearchActivity activity) {
		return activity.foodList;
	}

	public static void setPageNo(TicketsSearchActivity activity, int pageNo) {
		activity.pageNo = pageNo;
	}

	public static int getPageNo(TicketsSearchActivity activity) {
		return activity.pageNo;
	}

	public static int getSearchType(TicketsSearchActivity activity) {
		return activity.searchType;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.ticket_search_result_layout);

		Intent intent = getIntent();
		// Read before initTvRightWord, which branches on it.
		searchType = intent.getIntExtra(SEARCHTYPE, TYPE_SECNIC_SEARCH);

		findViewById(R.id.action_center_back).setOnClickListener(this);
		findViewById(R.id.tv_tickets_search).setOnClickListener(this);
		findViewById(R.id.bt_tickets_search).setOnClickListener(this);

		initTvRightWord();
	}

	private void initTvRightWord() {

		TextView tvRightWord = (TextView) findViewById(R.id.tv_right_word);
		Intent intent = this.getIntent();
		String tag = intent.getStringExtra("tag");
		if ("scenic".equals(tag)) {// 搜索身边的景区
			tvRightWord.setText("搜索身边的景区");
		}

		// A coordinate of 0 counts as not supplied and falls back to the value stored in AppData.
		latitude = intent.getDoubleExtra("lat", 0);
		longitude = intent.getDoubleExtra("lng", 0);

		if (latitude == 0) {
			latitude = AppData.lat;
		}

		if (longitude == 0) {
			longitude = AppData.lng;
		}

		EditText et = (EditText) findViewById(R.id.et_search_text);

		switch (searchType) {
		case TYPE_SECNIC_SEARCH:

			et.setHint(R.string.tickets_tab_tv_secnic_search_hint);
			searchUrl = "http://api.travel.example/yizhouyou/scenic/list.json";
			scenicList = new ArrayList<Scenic>();
			break;
		case TYPE_FOOD_SEARCH:
			et.setHint(R.string.tickets_tab_tv_food_search_hint);
			searchUrl = "http://api.example/yizhouyou/food/list.json";
			foodList = new ArrayList<Food>();
			break;
		}

		refreshListView = (PullToRefreshListView) findViewById(R.id.tickets_search_list);
		// Mode.BOTH allows pulling from either end; one listener built with this activity is
		// attached for both.
		refreshListView.setMode(Mode.BOTH);

		refreshListView.setOnRefreshListener(new TicketsSearchRefreshListener(this));
		// listView is the inner ListView that receives the adapters and item clicks.
		listView = refreshListView.getRefreshableView();

	}

	String searchUrl;
	ListView listView;
	/**
	 * Last non-empty trimmed text from the search box; only the search button sets it.
	 */
	String keyword = "";
	IResponse loadMoreCallback = new TicketsSearchResponse(this);
	IResponse searchCallback = new TicketsSearchLoadResponse(this);

	public static void startSearch(TicketsSearchActivity activity, boolean isShowDialog) {
		activity.search(isShowDialog);
	}

	/**
	 * Sends a fresh search for page 1. The keyword is URL-encoded as UTF-8, and the raw text is
	 * used if encoding fails. Nothing is sent when StringUtil.valid rejects the keyword.
	 */
	private void search(boolean isShowDialog) {

		String keywd = keyword;
		if (StringUtil.valid(keyword)) {
			try {
				keywd = URLEncoder.encode(keyword, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}

			pageNo = 1;
			String cityid = AppData.getCityId();
			// The query carries coordinates, page, keyword and AppData's city id; every new search
			// sends pageno=1.
			String query = "?lat=" + latitude + "&lng=" + longitude + "&pageno="
					+ pageNo + "&keyword=" + keywd + "&cityid=" + cityid;
			requestInfo.url = searchUrl + query;
			requestInfo.showDialog = isShowDialog;

			RequestManager.newInstance().requestData(this, requestInfo,
					searchCallback);
		}

	}

	public static void loadNextPage(TicketsSearchActivity activity) {
		activity.initBtnRightWord();
	}

	/**
	 * Loads the next page with the same query as search, but with the current pageNo, already
	 * advanced by applySearchResponse, and with loadMoreCallback. showDialog keeps whatever the
	 * previous request set.
	 */
	private void initBtnRightWord() {
		String keywd = keyword;
		if (StringUtil.valid(keyword)) {
			try {
				keywd = URLEncoder.encode(keyword, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}

			String cityid = AppData.getCityId();
			String query = "?lat=" + latitude + "&lng=" + longitude + "&pageno="
					+ pageNo + "&keyword=" + keywd + "&cityid=" + cityid;
			requestInfo.url = searchUrl + query;

			RequestManager.newInstance().requestData(this, requestInfo,
					loadMoreCallback);
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.action_center_back:// 返回
			this.finish();
			break;
		case R.id.tv_tickets_search:// 进行文字搜索

			EditText searchTextEt = (EditText) findViewById(R.id.et_search_text);
			// Empty or blank input is ignored, so keyword keeps its last value.
			String searchtext = searchTextEt.getText().toString().trim();
			if (null != searchtext && !searchtext.isEmpty()) {
				keyword = searchtext;

				// The loading layout is dismissed at the end of applySearchResponse.
				this.showLoadingLayout();
				this.search(true);
			}
			break;

		}

	}

	public static void applySearchResponse(TicketsSearchActivity activity, ResponseInfo response) {
		activity.applySearchResponse(response);
	}

	/**
	 * Applies search results. A non-empty list replaces the current contents and advances pageNo;
	 * an empty or missing one shows the empty view and leaves the list as it was.
	 */
	private void applySearchResponse(ResponseInfo response) {

		View emptyView = findViewById(R.id.results_info_empty);

		switch (searchType) {
		case TYPE_SECNIC_SEARCH:
			List<Scenic> list = response.getScenicList();
			if (null != list && list.size() != 0) {
				emptyView.setVisibility(View.GONE);
				pageNo++;
				// Contents are cleared before adding, so the list holds only the latest result.
				scenicList.clear();
				scenicList.addAll(list);

				// A new adapter is set for every result, and the item click listener is registered
				// again with it.
				scenicAdapter = new ScenicAdapter(this, scenicList);
				listView.setAdapter(scenicAdapter);
				listView.setOnItemClickListener(this);

			} else {
				emptyView.setVisibility(View.VISIBLE);
			}
			break;
		case TYPE_FOOD_SEARCH:
			List<Food> flist = response.getFoodsList();
			if (null != flist && flist.size() != 0) {
				emptyView.setVisibility(View.GONE);
				pageNo++;
				foodList.clear();
				foodList.addAll(flist);

				foodsAdapter = new FoodsAdapter(this, foodList);
				listView.setAdapter(foodsAdapter);
				listView.setOnItemClickListener(this);

			} else {
				emptyView.setVisibility(View.VISIBLE);
			}
			break;
		}

		Date date = new Date();
		// Label for the header refresh, used only for network results; cached results end the
		// refresh without it.
		SimpleDateFormat dateFormat = new SimpleDateFormat("最近更新:yyyy-MM-dd HH:mm:ss");
		String mDateTime = dateFormat.format(date);
		if (!response.isFromCache()) {
			refreshListView.onHeaderRefreshComplete(mDateTime);
		} else {
			refreshListView.onRefreshComplete();
		}

		this.dismissLoadingLayout();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = null;

		switch (searchType) {
		case TYPE_SECNIC_SEARCH:
			intent = new Intent(TicketsSearchActivity.this,
					ScenicInfoActivity.class);
			if (null != scenicList) {
				// The data index is the list position minus one, so position 1 opens the first
				// scenic spot.
				intent.putExtra("scenicId", scenicList.get(position - 1).id);
			} else {
				return;
			}

			break;
		case TYPE_FOOD_SEARCH:
			intent = new Intent(TicketsSearchActivity.this,
					FoodDetailActivity.class);
			if (null != foodList) {
				// Same offset as above: position 1 opens the first food entry.
				intent.putExtra("foodId", foodList.get(position - 1).id);
			} else {
				return;
			}
			break;
		}

		TicketsSearchActivity.this.startActivity(intent);
	}
}
