/*
 * Lets the user pick one to four saved passengers, or with Source "member" only browse them, and
 * returns the choice to the calling screen. onCreate injects the views. initTvRightWord turns the
 * PassengerInfo or AirTraveler lists from the intent into NewAddPassengerBean entries, wires the
 * listeners and adapters, and loads search history from SharedPreferences. initBtnRightWord then
 * posts the traveller search, and PassengerListCallback handles the response. The nested adapter
 * shows displayedPassengers through the static accessors. The confirm button collects rows whose
 * isSelect is set and converts them back to the domestic or international type, depending on
 * sourceName.
 */
package com.zentevio.apps.member.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.ParseException;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zentevio.apps.R;
import com.zentevio.apps.bean.HQTRequestParams;
import com.zentevio.apps.home.activity.BaseActivity;
import com.zentevio.apps.member.bean.NewAddPassengerBean;
import com.zentevio.apps.schedule.bean.AirTraveler;
import com.zentevio.apps.schedule.bean.PassengerInfo;
import com.zentevio.apps.yizhouyou.refreshlist.PullToRefreshBase.Mode;
import com.zentevio.apps.yizhouyou.refreshlist.PullToRefreshListView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.util.LogUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.util.EntityUtils;

import unnamed.PassengerCheckListener;
import unnamed.PassengerDetailClickListener2;
import unnamed.PassengerNameSelectListener;
import unnamed.PassengerSearchWatcher2;
import unnamed.PassengerListCallback;
import unnamed.PassengerListAdapter3;
import unnamed.PassengerViewHolder3;

/**
 * The listener, watcher, callback and adapter classes are built with this activity and reach its
 * private state through the static accessors below. displayedPassengers is what the list shows;
 * the add and search buttons refill it from allPassengers.
 */
@ContentView(R.layout.activity_common_passenger_list)
public class CommonPassengerListActivity extends BaseActivity implements View.OnClickListener{
	@ViewInject(R.id.searchLayout)
	private RelativeLayout searchLayout;
	@ViewInject(R.id.addNewPassenger)
	private LinearLayout addModeLayout;
	@ViewInject(R.id.add_button)
	private TextView searchButton;
	@ViewInject(R.id.searchPanel)
	private RelativeLayout searchPanel;
	@ViewInject(R.id.add)
	private TextView addModeButton;
	@ViewInject(R.id.searchInput)
	private AutoCompleteTextView searchInput;
	@ViewInject(R.id.cancelText)
	private TextView cancelButton;
	@ViewInject(R.id.confirmButton)
	private Button confirmButton;
	@ViewInject(R.id.PassengerPanel)//这是已选乘客
	private LinearLayout selectedLayout;
	@ViewInject(R.id.historyLayout)//这是历史记录布局
	private LinearLayout historyLayout;
	@ViewInject(R.id.historyList)//这是历史纪录列表
	private ListView historyList;
	@ViewInject(R.id.clearHistory)
	private Button clearHistoryButton;
	
	@ViewInject(R.id.addNewLayout)
	private LinearLayout addNewLayout;

	/**
	 * Saved search names: loaded by initImageRight, written back by initImageRightSecond, and null
	 * until initTvRightWord runs.
	 */
	private List<String> historyKeywords;
	private ListView listView;
	private PassengerListAdapter3 historyAdapter;
	/**
	 * Holds the nested passengerAdapter so outside helpers can call notifyDataSetChanged through
	 * getAdapter.
	 */
	private BaseAdapter adapter;
	@ViewInject(R.id.refreshList)
	private PullToRefreshListView refreshList;
	
	private SharedPreferences prefs;
	private SharedPreferences.Editor prefsEditor;
	/**
	 * The adapter reads this field on every call, so a list swapped in by setDisplayedPassengers
	 * shows up on the next refresh.
	 */
	private List<NewAddPassengerBean> displayedPassengers = new ArrayList<NewAddPassengerBean>();
	/**
	 * Intent extra "Source"; the value "member" switches the screen to browse-only mode here, in
	 * initBtnRightWord and in the adapter.
	 */
	String source = "";
	private String sourceName="";
	private String searchKeyword = "";
	/**
	 * Seeded from the intent extras, then rebuilt on confirm from the displayed rows whose
	 * isSelect is true.
	 */
	private ArrayList<NewAddPassengerBean> selectedPassengers = new ArrayList<NewAddPassengerBean>();
	private List<NewAddPassengerBean> allPassengers = new ArrayList<NewAddPassengerBean>();
	private List<NewAddPassengerBean> unusedPassengers = new ArrayList<NewAddPassengerBean>();
	/**
	 * Both request codes lead to a reload of the passenger list in onActivityResult when the
	 * result is RESULT_OK.
	 */
	public static final int AAPASSENG_CODE = 1011;//添加常用乘机人code
	public static final int DETELEPASSENG_CODE = 1012;//删除常用乘客	
	private ArrayList<PassengerInfo> selectedPassengerInfos = new ArrayList<PassengerInfo>();
	private ArrayList<AirTraveler> selectedAirTravelers = new ArrayList<AirTraveler>();
	/**
	 * getView reassigns this per row, so it only describes the row currently being bound.
	 */
	public PassengerViewHolder3 holder= null;  
    /**
     * These accessors let classes that receive this activity as an argument read, and in two cases
     * replace, its private fields.
     */
    public static LayoutInflater getInflater(CommonPassengerListActivity commonPassengerListActivity) {
		return commonPassengerListActivity.mInflater;
	}
	
	public static PullToRefreshListView getRefreshList(
			CommonPassengerListActivity commonPassengerListActivity) {
		return commonPassengerListActivity.refreshList;
	}
	
	public static List<NewAddPassengerBean> getDisplayedPassengers(
			CommonPassengerListActivity commonPassengerListActivity) {
		return commonPassengerListActivity.displayedPassengers;
	}
	
	/**
	 * Swaps the list reference itself, so earlier references held elsewhere no longer point at
	 * what the adapter shows.
	 */
	public static void setDisplayedPassengers(
			CommonPassengerListActivity commonPassengerListActivity,
			List displayedPassengers) {
		commonPassengerListActivity.displayedPassengers = displayedPassengers;
	}	
	
	public static BaseAdapter getAdapter(
			CommonPassengerListActivity commonPassengerListActivity) {
		return commonPassengerListActivity.adapter;
	}
	
	public static AutoCompleteTextView getSearchInput(
			CommonPassengerListActivity commonPassengerListActivity) {
		return commonPassengerListActivity.searchInput;
	}

	public static LinearLayout getHistoryLayout(
			CommonPassengerListActivity commonPassengerListActivity) {
		return commonPassengerListActivity.historyLayout;
	}
	
	public static List<String> getHistoryKeywords(
			CommonPassengerListActivity commonPassengerListActivity) {
		return commonPassengerListActivity.historyKeywords;
	}	
	
	
	public static void setSearchKeyword(
			CommonPassengerListActivity commonPassengerListActivity,
			String searchKeyword) {
		commonPassengerListActivity.searchKeyword = searchKeyword;
	}
	
	public static String getSearchKeyword(
			CommonPassengerListActivity commonPassengerListActivity) {
		return commonPassengerListActivity.searchKeyword;
	}	
	
	public static ArrayList<NewAddPassengerBean> getSelectedPassengers(
			CommonPassengerListActivity commonPassengerListActivity) {
		return commonPassengerListActivity.selectedPassengers;
	}
	
	public static List<NewAddPassengerBean> getAllPassengers(
			CommonPassengerListActivity commonPassengerListActivity) {
		return commonPassengerListActivity.allPassengers;
	}	
	
	/**
	 * Views must be injected before initTvRightWord uses them, and initTvRightWord must run before
	 * the item click listener because it assigns listView.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ViewUtils.inject(this);//注入
		this.setTitle(R.string.common_passenger);
		this.initTitleBackView();
		this.initTvRightWord();
		this.initBtnRightWord();	
		listView.setOnItemClickListener(new PassengerDetailClickListener2(this));//查看详情	
	}
	
	// 读取传入的已选乘客并初始化视图
	private void initTvRightWord() {
	    Intent intent = getIntent();
	    source = intent.getStringExtra("Source");
	    // sourceName falls back to "" so the equals checks below work without the extra.
	    // "Domestic" marks each bean source "1"; anything else marks it "2".
	    sourceName = intent.getStringExtra("SourceN") != null ? intent.getStringExtra("SourceN") : "";
		selectedPassengerInfos = (ArrayList<PassengerInfo>) intent
				.getSerializableExtra("passengerInfosSelected");
		selectedAirTravelers = (ArrayList<AirTraveler>) intent.getSerializableExtra("airTravelersSelected");
	 	if(selectedPassengerInfos != null){
	 		for (int i = 0; i < selectedPassengerInfos.size(); i++) {
	 			PassengerInfo passenger = selectedPassengerInfos.get(i);
	 			NewAddPassengerBean addPassenger = new NewAddPassengerBean();
	 			addPassenger.birthday = passenger.dateOfBirth;
	 			addPassenger.userName = passenger.passengerName;
	 			// passagerType "0" becomes bean type "1" and any other value becomes "2"; the
	 			// confirm branch reverses this mapping for domestic output.
	 			if (passenger.passagerType.equals("0")) {
					addPassenger.type = "1";
				} else {
					addPassenger.type = "2";
				}
	 			if (sourceName.equals("Domestic")) {
	 				addPassenger.source = "1";
	 			}else {
					addPassenger.source = "2";
				}
	 			addPassenger.sex = passenger.gender;
	 			addPassenger.memberId = passenger.MEmberID;
	 			addPassenger.lastName = passenger.lastName;
	 			addPassenger.isSelect = passenger.isSelected;
	 			addPassenger.id = passenger.id;
	 			addPassenger.fristName = passenger.firstName;
	 			addPassenger.createDate = passenger.createDate;
	 			addPassenger.country = passenger.nationality;
	 			addPassenger.certType = passenger.certType;
	 			addPassenger.certNo = passenger.certNo;
	 			addPassenger.certName = passenger.certName;	
	 			addPassenger.birthPlaceName="";
	 			addPassenger.birthPlace="";
	 			addPassenger.updateDate="";
	 			addPassenger.phone="";
	 			addPassenger.integrity="";
	 			addPassenger.countryName="";
	 			addPassenger.certEndDate="";
	 			selectedPassengers.add(addPassenger);
			}
	 	}
	 	// For international travellers, "ADT" maps to type "1" and "CHD" to "2"; other codes leave
	 	// type as constructed. Both extras are appended, so passing both merges them into
	 	// selectedPassengers.
	 	if(selectedAirTravelers != null){
	 		for (int i = 0; i < selectedAirTravelers.size(); i++) {
	 			AirTraveler passenger = selectedAirTravelers.get(i);
	 			NewAddPassengerBean addPassenger = new NewAddPassengerBean();
	 			addPassenger.birthday = passenger.birthDate;
	 			LogUtils.e("国际男女--------"+passenger.passengerTypeCode);
	 			if (passenger.passengerTypeCode.equals("ADT")) {
					addPassenger.type = "1";
				} else if(passenger.passengerTypeCode.equals("CHD")) {
					addPassenger.type = "2";
				}
	 			if (sourceName.equals("Domestic")) {
	 				addPassenger.source = "1";
	 			}else {
					addPassenger.source = "2";
				}
	 			addPassenger.sex = passenger.gender;
	 			addPassenger.userName = passenger.passengerName;
	 			addPassenger.lastName = passenger.surname;
	 			addPassenger.isSelect = passenger.isSelected;
	 			addPassenger.id = passenger.id;
	 			addPassenger.fristName = passenger.givenName;
	 			addPassenger.country = passenger.nationality;
	 			addPassenger.certType = passenger.docType;
	 			addPassenger.certNo = passenger.docID;
	 			addPassenger.certName = passenger.docHolderName;	
	 			addPassenger.birthPlaceName=passenger.nationality;
	 			addPassenger.phone=passenger.phoneNumber;
	 			addPassenger.countryName="";
	 			addPassenger.certEndDate="";
	 			addPassenger.integrity="";
	 			addPassenger.updateDate="";
	 			addPassenger.createDate="";
	 			addPassenger.birthPlace="";
	 			addPassenger.memberId="";
	 			selectedPassengers.add(addPassenger);
			}
	 	}

		// prefs must exist before initImageRight reads it, and prefsEditor is reused by
		// initImageRightSecond for every save.
		prefs = this.getSharedPreferences("sp_search_record", Context.MODE_PRIVATE);
		prefsEditor = prefs.edit();	

		// Fills historyKeywords before the history adapter is created a few lines below.
		initImageRight();
		addModeButton.setOnClickListener(this);
		searchButton.setOnClickListener(this);	
		addModeLayout.setOnClickListener(this);
		
		confirmButton.setOnClickListener(this);
		clearHistoryButton.setOnClickListener(this);
		searchInput.setOnClickListener(this);
		addNewLayout.setOnClickListener(this);
  	    cancelButton.setOnClickListener(this);
  	    // listView is only obtained here, which is why onCreate attaches the detail click listener
  	    // after this method returns.
  	    listView = refreshList.getRefreshableView();
        adapter = new passengerAdapter(this,this);
        listView.setAdapter(adapter);
	    refreshList.setMode(Mode.BOTH);//下拉刷新，上拉加载
	    refreshList.setPullToRefreshEnabled(false);
		// 历史搜索记录
		historyAdapter = new PassengerListAdapter3(this);
		historyList.setAdapter(historyAdapter);
		historyList.setOnItemClickListener(new PassengerNameSelectListener(this));
	    
		// Member mode shows the add-new entry and hides the search, history and selected-passenger
		// panels; the adapter also hides the checkboxes.
		if(source.equals("member")){
			addNewLayout.setVisibility(View.VISIBLE);
			searchPanel.setVisibility(View.GONE);
			searchLayout.setVisibility(View.GONE);
			historyLayout.setVisibility(View.GONE);
			selectedLayout.setVisibility(View.GONE);
		}		
	    searchInput.addTextChangedListener(new PassengerSearchWatcher2(this));
	}
	
	// 请求常用乘客列表
	private void initBtnRightWord() {
		// The loading layout is shown before the request is sent.
		showLoadingLayout();
		HQTRequestParams params = new HQTRequestParams(getApplicationContext());
		params.addBodyParameter("gbsTravelerBean.memberId", memberId);
		// A sourceName of "Domestic" sends source "1" and "International" sends "2"; any other
		// value sends no source parameter.
		if (sourceName!=null&&sourceName!="") {
			if (sourceName.equals("Domestic")) {
				params.addBodyParameter("gbsTravelerBean.source", "1");
			}else if (sourceName.equals("International")) {
				params.addBodyParameter("gbsTravelerBean.source", "2");
			}
		}
		// Member mode adds an empty source parameter. If sourceName also matched above, the body
		// then carries two source entries.
		if(source.equals("member")){
			params.addBodyParameter("gbsTravelerBean.source", "");	
		}
		// The body is rendered only for logging; parse or IO errors are printed, and the request
		// is still sent.
		try {
			LogUtils.e(memberId+"旅客列表url-----" +"https://booking.example/rest/gbsTraveler/searchTraveler"+ "?"+EntityUtils.toString(params.getEntity()));
		} catch (ParseException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// PassengerListCallback receives this activity. onActivityResult calls this method again
		// to reload after a passenger is added or deleted.
		http.send(HttpRequest.HttpMethod.POST, "https://booking.example/rest/gbsTraveler/searchTraveler",
				params, new PassengerListCallback(this));	
		}	
	
	@Override
	public void onClick(View v) {
		Intent i = null;
		switch (v.getId()) {	
		case R.id.addNewLayout://常用乘机人为空时添加乘客期
		    i = new Intent(this,AddCommonPassengerActivity.class);
		    startActivityForResult(i, AAPASSENG_CODE);
			break;
		// Leaves the search panel for the normal header and puts every passenger back into the
		// list.
		case R.id.add:
			LogUtils.e("添加----");
			searchPanel.setVisibility(View.GONE);
			searchLayout.setVisibility(View.VISIBLE);
			displayedPassengers.clear();
			displayedPassengers.addAll(allPassengers);
			adapter.notifyDataSetChanged(); //调用adapter的notifyDataSetChanged方法，刷新列表
			break;

		// Opens the search panel with the full list. Clearing the input also notifies the text
		// watcher added in initTvRightWord.
		case R.id.add_button:
			LogUtils.e("sousuo-----------");
			searchPanel.setVisibility(View.VISIBLE);
			searchLayout.setVisibility(View.GONE);
			displayedPassengers.clear();
			displayedPassengers.addAll(allPassengers);
			adapter.notifyDataSetChanged(); //调用adapter的notifyDataSetChanged方法，刷新列表		
			searchInput.setText("");
			break;
		// The SourceN extra is passed only when sourceName is non-empty, so the add screen can
		// tell domestic from international.
		case R.id.addNewPassenger:
	 		Intent intent =new Intent(this,AddCommonPassengerActivity.class);
	 		if(!sourceName.equals("")){
	 			LogUtils.e("我是国际机票啊------");
	 			intent.putExtra("SourceN", sourceName);
	 		}
			startActivityForResult(intent, AAPASSENG_CODE);
			break;
			
		// Tapping the search box swaps the passenger list for the history panel.
		case R.id.searchInput:
			// 显示历史搜索列表
			refreshList.setVisibility(View.GONE);
			historyLayout.setVisibility(View.VISIBLE);
			break;		

		// Empties the history in memory and then saves it, which writes an empty string to prefs.
		case R.id.clearHistory://清除纪录
			historyKeywords.clear();
			historyAdapter.notifyDataSetChanged();
			initImageRightSecond();
			break;
			
		// Only rows still in displayedPassengers are counted. Zero selected shows a warning, and
		// five or more show a long toast; in both cases nothing is returned.
		case R.id.confirmButton:
			selectedPassengers = new ArrayList<NewAddPassengerBean>();
			for (int j = 0; j < displayedPassengers.size(); j++) {
				LogUtils.e("addPassengerList----"+j+"------"+displayedPassengers.get(j).isSelect);
			}
			for (NewAddPassengerBean passenger : displayedPassengers) {
				if (passenger.isSelect) {
					selectedPassengers.add(passenger);
				}
			}
			if (selectedPassengers.isEmpty()) {
				toastShort(R.string.select_passenger_warning);
				return;
			} else if(selectedPassengers.size()>4){
				toastLong("每张订单最多只能添加4名乘客，如有更多乘客请您在另一张订单中添加");
				return ;
			}			
			// Each selected name containing the trimmed search text is stored in history, unless
			// already there. For example, the keyword "Li" with "Li Lei" selected stores "Li Lei",
			// not "Li".
			String keyword = searchInput.getText().toString().trim();
			for (NewAddPassengerBean passenger : selectedPassengers) {
				if (keyword != null && !keyword.equals("") && passenger.userName.contains(keyword)) {
					boolean not_saved = true;
					for (String key : historyKeywords) {
						if (key.equals(passenger.userName)) {
							not_saved = false;
						}
					}
					if (not_saved) {
						historyKeywords.add(passenger.userName);
					}
				}
			}

			// History is persisted before the result is built, so it survives even though the
			// activity finishes below.
			initImageRightSecond();
			Intent data = new Intent();
			ArrayList<PassengerInfo> passengerInfos = new ArrayList<PassengerInfo>();
			ArrayList<AirTraveler> airTravelers = new ArrayList<AirTraveler>();
			// Domestic returns PassengerInfo objects under "passengerInfosSelected"; every other
			// sourceName returns AirTraveler objects under "airTravelersSelected". These keys
			// match the ones read in initTvRightWord.
			if (sourceName.equals("Domestic")) {
				if(selectedPassengers != null){
					for (int j = 0; j < selectedPassengers.size(); j++) {
						NewAddPassengerBean selectPassanger = selectedPassengers.get(j);
						PassengerInfo passengerInfo = new PassengerInfo();
						passengerInfo.passengerName = selectPassanger.userName;
						if (selectPassanger.type.equals("1")) {
							passengerInfo.passagerType="0";
						}else {
							passengerInfo.passagerType="1";
						}
						LogUtils.e("国家哼11111的"+selectPassanger.country);
						passengerInfo.nationality = selectPassanger.country;
						passengerInfo.MEmberID = selectPassanger.memberId;
						passengerInfo.lastName = selectPassanger.lastName;
						passengerInfo.firstName = selectPassanger.fristName;
						passengerInfo.isSelected = selectPassanger.isSelect;
						passengerInfo.id = selectPassanger.id;
						passengerInfo.gender = selectPassanger.sex;
						passengerInfo.certType = selectPassanger.certType;
						passengerInfo.certNo = selectPassanger.certNo;
						passengerInfo.createDate = selectPassanger.createDate;
						// certName is rebuilt from the certification code rather than copied from
						// the bean.
						passengerInfo.certName = this.getCertTypeName(passengerInfo.certType);
						passengerInfo.dateOfBirth = selectPassanger.birthday;
						passengerInfo.passengerCode="";
						passengerInfo.orderNum="";
						passengerInfo.isInsure="";
						passengerInfos.add(passengerInfo);
					}
				}
				data.putExtra("passengerInfosSelected", passengerInfos);
			}else{
				if(selectedPassengers != null){
					for (int j = 0; j < selectedPassengers.size(); j++) {
						NewAddPassengerBean selectPassanger = selectedPassengers.get(j);
						AirTraveler airTraveler = new AirTraveler();
						airTraveler.id = selectPassanger.id;
						airTraveler.accompaniedByInfant="";
						// Type "1" becomes "ADT" and any other type becomes "CHD".
						if (selectPassanger.type.equals("1")) {
							airTraveler.passengerTypeCode="ADT";
						}else {
							airTraveler.passengerTypeCode="CHD";
						}
						airTraveler.passengerIndex="";
						airTraveler.passengerName = selectPassanger.userName;
						airTraveler.addressLine="";
						airTraveler.emailType="";
						airTraveler.email="";
						airTraveler.areaCityCode="";
						airTraveler.countryAccessCode="";
						airTraveler.phoneNumber="";
						airTraveler.docIssueLocation="";
						airTraveler.docID=selectPassanger.certNo;
						airTraveler.docType=selectPassanger.certType;
						airTraveler.gender=selectPassanger.sex;
						airTraveler.birthDate=selectPassanger.birthday;
						airTraveler.effectiveDate="";
						airTraveler.expireDate=selectPassanger.certEndDate;
						airTraveler.nationality=selectPassanger.country;
						airTraveler.tktNo="";
						airTraveler.annualOrderNum="";
						airTraveler.docGivenName="";
						airTraveler.docNamePrefix="";
						airTraveler.docSurname="";
						airTraveler.docHolderName="";
					    airTraveler.surname = selectPassanger.lastName;
					    // Both namePrefix and givenName receive the first name.
					    airTraveler.namePrefix = airTraveler.givenName = selectPassanger.fristName;
					    airTraveler.passengerName = selectPassanger.userName;					
					    airTraveler.isSelected = selectPassanger.isSelect;
					    airTravelers.add(airTraveler);
					}
				}
				data.putExtra("airTravelersSelected", airTravelers);				
			}
			// RESULT_OK plus the extra built above is what the calling screen receives; finish
			// closes this screen.
			setResult(RESULT_OK,data);
			finish();
			break;	
		default:
			break;
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results that are not RESULT_OK, and any other request code, are ignored.
		if (resultCode == RESULT_OK) {
			if (requestCode == AAPASSENG_CODE) {
				initBtnRightWord();
			}
			if (requestCode == DETELEPASSENG_CODE) {	
				initBtnRightWord();
			}
		}		
	}	
	
	// 读取历史搜索记录
	private void initImageRight() {
			historyKeywords = new ArrayList<String>();
			// Splitting an empty string yields one empty element, hence the check on results[0].
			// For example, a stored "A,B" yields the two keywords A and B.
			String[] results = prefs.getString("newHistorySearchRecord", "").split(",");
			if (!results[0].equals("")) {
				for (String result : results) {
					historyKeywords.add(result);
				}
				LogUtils.e("----没保存过数据哦------"+historyKeywords);
			}
			LogUtils.e("-------有保存过数据哦------");
	}

	// 保存历史搜索记录
	private void initImageRightSecond() {
		// Joins the keywords with commas: ["A","B"] becomes "A,B", and an empty list becomes "",
		// which initImageRight reads back as no history.
		String result = "";
		for (String historyKeyword : historyKeywords) {
			if (result.equals("")) {
				result += historyKeyword;
			} else {
				result += ("," + historyKeyword);
			}
		}
		LogUtils.e("保存过的数据是什么呢？");
		prefsEditor.putString("newHistorySearchRecord", result);
		prefsEditor.commit();
	}

	/**
	 * Maps codes "1" to "9" to localized names; any other code, including an empty one, gives "".
	 * getView repeats the same table with a label prefix.
	 */
	private String getCertTypeName(String ct) {
		String result = "";
		if(ct.equals("1")){
			result = getString(R.string.credential_type_identity_card);
		}else if(ct.equals("2")){
			result = this.getString(R.string.credential_type_passport);
		}else if(ct.equals("3")){
			result = this.getString(R.string.credential_type_home_return_pass);
		}else if(ct.equals("4")){
			result =this.getString(R.string.credential_type_motherland_pass);
		}else if(ct.equals("5")){
			result = getString(R.string.credential_type_taiwan_home_pass);
		}else if(ct.equals("7")){
			result = getString(R.string.credential_type_social_security_card);
		}else if(ct.equals("8")){
			result = getString(R.string.credential_type_military_card);
		}else if(ct.equals("9")){
			result = getString(R.string.credential_type_examination_card_of);
		}else if(ct.equals("6")){
			result = this.getString(R.string.credential_type_other);
		}		
		return result;
	}	

	/**
	 * getItem returns null and getItemId returns 0, so anything reading rows has to index
	 * displayedPassengers by position.
	 */
	public static class passengerAdapter extends BaseAdapter{

		final CommonPassengerListActivity activity;
		
		public static CommonPassengerListActivity getActivity(
				passengerAdapter passengerAdapter) {
			return passengerAdapter.activity;
		}
		private Context context;
		public passengerAdapter(CommonPassengerListActivity activity, Context context) {
			this.activity = activity;
			this.context = context;
		}
	

		@Override
		public int getCount() {
		    LogUtils.e("adaptersize"+activity.getDisplayedPassengers(activity).size());
			return activity.getDisplayedPassengers(activity).size();
		}

		@Override
		public Object getItem(int arg0) {
			return null;
		}

		@Override
		public long getItemId(int arg0) {
			return 0;
		}

		@Override
		public View getView(int arg0, View convertView, ViewGroup arg2) {
			// A new row inflates the layout and stores its holder as the view tag; a recycled row
			// reuses that tag.
			if (convertView == null) {
				activity.holder= new PassengerViewHolder3(activity, null);  
	            convertView=LayoutInflater.from(context).inflate(R.layout.view_history_passenger_widget, null);
	            activity.holder.nameText = (TextView) convertView.findViewById(R.id.userNameText);
	            activity.holder.typeText = (TextView) convertView.findViewById(R.id.enterpriseType);
	            activity.holder.phoneText = (TextView) convertView.findViewById(R.id.PassangerName);
	            activity.holder.numberText = (TextView) convertView.findViewById(R.id.tvIntegrity);
	            activity.holder.selectBox=(CheckBox) convertView.findViewById(R.id.selectBox);
	            activity.holder.container = (LinearLayout) convertView.findViewById(R.id.commonPassengerContainer);
	            convertView.setTag(activity.holder);    
	        }else{
	        	activity.holder=(PassengerViewHolder3) convertView.getTag();  
	        }
			// The checkbox is hidden in member mode, where no selection is returned.
			if (activity.source.equals("member")) {
				activity.holder.selectBox.setVisibility(View.GONE);
			}else {
				activity.holder.selectBox.setVisibility(View.VISIBLE);
			}
			//设置空值
				if (!TextUtils.isEmpty(activity.getDisplayedPassengers(activity).get(arg0).userName)) {
					activity.holder.nameText.setText("姓名："+activity.getDisplayedPassengers(activity).get(arg0).userName);
				}else {
					activity.holder.nameText.setText("姓名：");
				}
				String str="";
				if (activity.getDisplayedPassengers(activity).get(arg0).certType.equals("1")) {
					str="证件："+activity.getString(R.string.credential_type_identity_card);
				}else if (activity.getDisplayedPassengers(activity).get(arg0).certType.equals("2")) {
					str="证件："+activity.getString(R.string.credential_type_passport);
				}else if (activity.getDisplayedPassengers(activity).get(arg0).certType.equals("3")) {
					str="证件："+activity.getString(R.string.credential_type_home_return_pass);
				}else if (activity.getDisplayedPassengers(activity).get(arg0).certType.equals("4")) {
					str="证件："+activity.getString(R.string.credential_type_motherland_pass);
				}else if (activity.getDisplayedPassengers(activity).get(arg0).certType.equals("5")) {
					str="证件："+activity.getString(R.string.credential_type_taiwan_home_pass);
				}else if (activity.getDisplayedPassengers(activity).get(arg0).certType.equals("7")) {
					str="证件："+activity.getString(R.string.credential_type_social_security_card);
				}else if (activity.getDisplayedPassengers(activity).get(arg0).certType.equals("8")) {
					str="证件："+activity.getString(R.string.credential_type_military_card);
				}else if (activity.getDisplayedPassengers(activity).get(arg0).certType.equals("9")) {
					str="证件："+activity.getString(R.string.credential_type_examination_card_of);
				}else if (activity.getDisplayedPassengers(activity).get(arg0).certType.equals("6")) {
					str="证件："+activity.getString(R.string.credential_type_other);
				}
				activity.holder.typeText.setText(str);
				activity.holder.phoneText.setText(activity.getDisplayedPassengers(activity).get(arg0).certNo);
				// Outside member mode, integrity "0" shows the marker text on a grey background,
				// and any other value hides it on white.
				if (!activity.source.equals("member")) {
					if (activity.getDisplayedPassengers(activity).get(arg0).integrity.equals("0")) {
						activity.holder.numberText.setVisibility(View.VISIBLE);
						activity.holder.container.setBackgroundColor(Color.parseColor("#E9E9E9"));
					}else {
						activity.holder.numberText.setVisibility(View.GONE);
						activity.holder.container.setBackgroundColor(Color.WHITE);
					}			
				}
				// The old listener is removed before setChecked so restoring this row's state
				// cannot flip isSelect on the passenger the recycled view showed before. A
				// listener bound to the new position is then attached.
				activity.holder.selectBox.setTag(Integer.valueOf(arg0));
				activity.holder.selectBox.setOnCheckedChangeListener(null);
				activity.holder.selectBox.setChecked(activity.getDisplayedPassengers(activity).get(arg0).isSelect);
				activity.holder.selectBox.setOnCheckedChangeListener(new PassengerCheckListener(this,arg0));	
				LogUtils.e("addPassengerList.get(arg0).isSelect----"+arg0+"-----"+activity.getDisplayedPassengers(activity).get(arg0).isSelect);		
			return convertView;
		}

	}

}
