/*
 * Lets the user pick a currency from a list passed in through the Intent. onCreate binds views and
 * listeners in initTvRightWord and then loads the data in initBtnRightWord, which uses those
 * views, so the two calls must keep that order. The incoming "RATES" list is copied into rateList,
 * filteredRates and allRates: three separate lists sharing the same RateBean objects. The
 * listener, watcher and adapter classes get this activity, and the public static getters expose
 * its views and lists.
 */
package com.zentevio.apps.traveltools.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;

import com.zentevio.apps.R;
import com.zentevio.apps.home.activity.BaseActivity;
import com.zentevio.apps.traveltools.bean.RateBean;
import com.zentevio.apps.widget.SideBar;

import java.util.ArrayList;
import java.util.List;

import unnamed.RateLetterChangeListener;
import unnamed.ResetRateListClickListener;
import unnamed.RateItemClickListener;
import unnamed.RateSearchTextWatcher;
import unnamed.ClearSearchClickListener4;
import unnamed.RateListAdapter;
import unnamed.RateViewHolder;

/**
 * 汇率选项界面
 */
public class RateSelectActivity extends BaseActivity
{
	/**
	 * 当前显示的货币列表
	 */
	public List<RateBean> rateList;
	/**
	 * 标题字母
	 */
	private SideBar sideBar;
	/**
	 * 货币列表
	 */
	private ListView listView;
	/**
	 * 货币列表适配器
	 */
	private RateListAdapter rateAdapter;

	/**
	 * Set from outside through setViewHolder and read back through getFilterListener; null until
	 * set.
	 */
	private RateViewHolder filterListener;
	/**
	 * 已选中的货币
	 */
	private String selectedCode;
	private AutoCompleteTextView searchView;
	private ImageView clearView;
	private Button confirmButton;

	/**
	 * 传入的汇率列表
	 */
	private ArrayList<RateBean> passedRates;

	/**
	 * 用于搜索过滤的货币列表
	 */
	private List<RateBean> filteredRates;
	/**
	 * A full copy of the incoming list, so filtering other lists never removes entries from it.
	 */
	public ArrayList<RateBean> allRates;
	

	/**
	 * Returns the inherited mInflater; like the other getters, it hands out the live reference.
	 */
	public static LayoutInflater getInflater(RateSelectActivity rateSelectActivity) {
		return rateSelectActivity.mInflater;
	}
	
	public static SideBar getSideBar(RateSelectActivity rateSelectActivity) {
		return rateSelectActivity.sideBar;
	}
	
	public static ListView getListView(RateSelectActivity rateSelectActivity) {
		return rateSelectActivity.listView;
	}
	
	public static RateListAdapter getRateAdapter(RateSelectActivity rateSelectActivity) {
		return rateSelectActivity.rateAdapter;
	}
	
	public static String getSelectedCode(RateSelectActivity rateSelectActivity) {
		return rateSelectActivity.selectedCode;
	}
	
	public static AutoCompleteTextView getSearchView(RateSelectActivity rateSelectActivity) {
		return rateSelectActivity.searchView;
	}
		
	public static ImageView getClearView(RateSelectActivity rateSelectActivity) {
		return rateSelectActivity.clearView;
	}
	
	public static Button getConfirmButton(RateSelectActivity rateSelectActivity) {
		return rateSelectActivity.confirmButton;
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// ADJUST_PAN pans the window instead of resizing it when the keyboard opens for the search
		// box.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		setContentView(R.layout.activity_airport_select);
		setTitle("切换货币");
		initTitleBackView();
		initTvRightWord();
		initBtnRightWord();
	}

	/**
	 * 初始化控件
	 */
	private void initTvRightWord()
	{
		searchView = (AutoCompleteTextView) findViewById(R.id.et_search);
		confirmButton = (Button) findViewById(R.id.btn_confirm);
		clearView = (ImageView) findViewById(R.id.ib_clear);
		listView = (ListView) findViewById(R.id.list_view);
		sideBar = (SideBar) findViewById(R.id.sidrbar);
		// Letters on the side index; a touched letter goes to RateLetterChangeListener, and
		// indexOfCountry can map such a letter to a row.
		sideBar.setSideList(new String[]
		{ "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N",
				"O", "P", "Q", "R", "S", "T", "W", "X", "Y", "Z" });// 设置右侧触摸监听
		sideBar.setOnTouchingLetterChangedListener(new RateLetterChangeListener(this));
		confirmButton.setOnClickListener(new ResetRateListClickListener(this));
	}

	/**
	 * 初始化数据和列表
	 */
	private void initBtnRightWord()
	{
		// The caller must put the preselected code under this exact key, or the value is null.
		selectedCode = getIntent().getStringExtra("SELECED");
		rateList = new ArrayList<RateBean>();
		// Unchecked cast of the Serializable extra; if "RATES" is absent it is null and addAll
		// throws NullPointerException.
		passedRates = (ArrayList<RateBean>) getIntent().getSerializableExtra("RATES");
		rateList.addAll(passedRates);

		// The adapter is given the activity, not a list; notifyDataSetChanged has the ListView
		// redraw from whatever the adapter reads.
		rateAdapter = new RateListAdapter(RateSelectActivity.this);
		listView.setAdapter(rateAdapter);
		rateAdapter.notifyDataSetChanged();

		listView.setOnItemClickListener(new RateItemClickListener(this));
		

		// Both start equal to rateList but are separate lists, so filtering one does not change
		// the others.
		filteredRates = new ArrayList<RateBean>();
		allRates = new ArrayList<RateBean>();
		filteredRates.addAll(rateList);
		allRates.addAll(rateList);
		// The clear icon starts hidden; the watcher and clear listener are attached only after all
		// three lists exist.
		clearView.setVisibility(View.GONE);
		searchView.addTextChangedListener(new RateSearchTextWatcher(this));
		clearView.setOnClickListener(new ClearSearchClickListener4(this));
	}

	public static int findCountryIndex(RateSelectActivity rateSelectActivity, String keyword) {
		return rateSelectActivity.indexOfCountry(keyword);
	}
	
	/**
	 * 检索字符在列表中所在的位置
	 * 
	 * @param keyword
	 *            待检索的字符
	 * @return 字符前有多少条数据，未找到时为-1
	 */
	private int indexOfCountry(String keyword)
	{
		// Linear scan of rateList, not filteredRates, returning the first index whose
		// countryFirstChar equals keyword. With first chars A, B, B, D, "B" gives 1 and "C" gives
		// -1. A null keyword gives -1, and an entry with a null countryFirstChar throws
		// NullPointerException.
		for (int i = 0; i < rateList.size(); i++)
		{
			if (rateList.get(i).countryFirstChar.equals(keyword))
			{
			    return i;
			}
		}
		return -1;
	}

	public static void setViewHolder(RateSelectActivity rateSelectActivity, RateViewHolder filterbackListener) {
		rateSelectActivity.filterListener=filterbackListener;
		
	}
	

	public static RateViewHolder getFilterListener(RateSelectActivity rateSelectActivity) {
		return rateSelectActivity.filterListener;
	}
	
	/**
	 * Returns the live filteredRates as a raw List, so callers change it in place and must cast
	 * elements to RateBean.
	 */
	public static List getFilteredRates(RateSelectActivity rateSelectActivity) {
		return rateSelectActivity.filteredRates;
	}

}
