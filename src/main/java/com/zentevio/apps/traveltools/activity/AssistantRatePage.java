/*
 * Shows a currency converter whose source and target are picked on RateSelectActivity, opened from
 * two buttons. onCreate binds the views, creates the rate lists and starts AsyncGetRate. The task
 * parses the fetched list into parallel name and rate lists and seeds srcRate and targetRate from
 * CNY and HKD. On the UI thread it then turns both lists into sorted RateBean lists and shows the
 * rate time. onActivityResult takes the bean returned by the picker and replaces srcRate or
 * targetRate, which the static getters expose to listener classes outside this class.
 */
package com.zentevio.apps.traveltools.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zentevio.apps.R;
import com.zentevio.apps.home.activity.BaseActivity;
import com.zentevio.apps.traveltools.bean.RateBean;
import com.zentevio.apps.traveltools.utils.QueryUtil;
import com.zentevio.apps.yizhouyou.city.PingYinUtil;
import com.lidroid.xutils.util.LogUtils;

import java.util.ArrayList;

import unnamed.RatePageBackListener;
import unnamed.RatePageClearListener;
import unnamed.RatePageConvertListener;
import unnamed.RatePageFromSelectListener;
import unnamed.RatePageToSelectListener;

import android.annotation.TargetApi;
import android.os.AsyncTask;
import android.os.Build;
import com.zentevio.apps.traveltools.bean.Constants;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import unnamed.RateCountryComparator;
import unnamed.RateCountryComparatorAlt;

/**
 * Exchange rate screen where source and target are picked through RateSelectActivity instead of
 * spinners. Rates come from AssistantRatePage.AsyncGetRate.
 */
public class AssistantRatePage extends BaseActivity{
	private Button srcButton;
	private Button targetButton;
	private ArrayAdapter<String> srcAdapter;
	private ArrayAdapter<String> targetAdapter;
	private ImageView topImage;
	private RelativeLayout topLayout;
	private ImageView bottomImage;
	private RelativeLayout bottomLayout;
	/**
	 * Parallel lists: the name at index i belongs to the rate at index i, and onPostExecute relies
	 * on this when pairing them into beans.
	 */
	ArrayList<String> srcNames ;
	ArrayList<String> srcRates;
	ArrayList<String> targetNames;
	ArrayList<String> targetRates;
	/**
	 * The raw query result, kept so onPostExecute can read the timestamp at index 0 after the
	 * background step.
	 */
	ArrayList<String> rawRates;
	QueryUtil queryUtil = null;
	private int srcIndex = 0;
	private int targetIndex = 0;
	private EditText amountEdit;
	private Button convertButton;
	private Button resetButton;
	/**
	 * Scratch holder for the display name looked up while parsing.
	 */
	String currencyCode;
	private TextView resultView;
	String rateDate;
	TextView rateDateView;
	private boolean firstLoad = true;
	private final int requestCode = 1;
	/**
	 * Rates of the current source and target. The background step seeds them with CNY and HKD, and
	 * onActivityResult replaces them.
	 */
	float srcRate;
	float targetRate;
	private Intent pickIntent;
	private RateBean srcBean;
	private RateBean targetBean;
	/**
	 * Request codes for the picker: RATE_SELECT_TAR selects the target, and onActivityResult
	 * treats every other code as a source pick.
	 */
	protected static final int RATE_SELECT_SRC = 0;
	protected static final int RATE_SELECT_TAR = 2;
	/**
	 * Filled once by onPostExecute from the parallel lists and then sorted.
	 */
	public ArrayList<RateBean> srcBeans = new ArrayList<RateBean>();
	public ArrayList<RateBean> targetBeans = new ArrayList<RateBean>();
	private String srcLabel = "";
	private String targetLabel = "";
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_assistant_rate);
		initTitleBackView();
		setTitle("汇率查询");
		topLayout = (RelativeLayout) findViewById(R.id.trans_toplayout);
		bottomLayout = (RelativeLayout) findViewById(R.id.trans_tobottom);
		enableRightImage(R.drawable.icon_home, "", new RatePageBackListener(AssistantRatePage.this));
		initButton();
		initViewById();
		task = new AssistantRatePage.AsyncGetRate(AssistantRatePage.this).execute();
		
	}
	//加载空间
	public void initButton(){
		amountEdit = (EditText) findViewById(R.id.rate_amount);
		resultView = (TextView) findViewById(R.id.rate_result);
		convertButton = (Button) findViewById(R.id.rate_convet);
		convertButton.setOnClickListener(new RatePageConvertListener(AssistantRatePage.this));
		resetButton = (Button) findViewById(R.id.rate_reset);
		resetButton.setOnClickListener(new RatePageClearListener(AssistantRatePage.this));
		
	}
	
	//加载控件
	public void initViewById(){
		// Creates queryUtil and the lists here, so this must run before AsyncGetRate is started in
		// onCreate.
		queryUtil = QueryUtil.getInstance(this);
		srcNames = new ArrayList<String>();
		srcRates = new ArrayList<String>();
		
		targetNames = new ArrayList<String>();
		targetRates = new ArrayList<String>();
		rateDateView = (TextView) findViewById(R.id.rate_update);
		srcButton = (Button) findViewById(R.id.rate_src);
		targetButton = (Button) findViewById(R.id.rate_target);
		// These default labels match the CNY source and HKD target whose rates the background step
		// seeds.
		srcButton.setText("人民币");
		targetButton.setText("港币");
		// The amount starts at 0, with the cursor placed after that single character.
		amountEdit.setText("0");
		amountEdit.setSelection(1);
		// One intent for RateSelectActivity is built here and handed out by getPickIntent.
		pickIntent = new Intent(this,RateSelectActivity.class);
		
		srcButton.setOnClickListener(new RatePageFromSelectListener(AssistantRatePage.this));
		targetButton.setOnClickListener(new RatePageToSelectListener(AssistantRatePage.this));
	}
	
	/**
	 * 得到名称拼音首字母
	 */
	final String firstSpell(String city) {
		// Only the first character is converted by PingYinUtil; a null or empty name yields "Z".
		if (city != null && city.length() > 0) {
			return PingYinUtil.converterToFirstSpell(city.substring(0,1));
		} else {
			return "Z";
		}
	}
	
	public static float getSrcRate(AssistantRatePage activity) {
		return activity.srcRate;
	}

	public static float getTargetRate(AssistantRatePage activity) {
		return activity.targetRate;
	}
	
	public static Button getSrcButton(AssistantRatePage activity) {
		return activity.srcButton;
	}

	public static Button getTargetButton(AssistantRatePage activity) {
		return activity.targetButton;
	}

	public static EditText getAmountEdit(AssistantRatePage activity) {
		return activity.amountEdit;
	}

	public static TextView getResultView(AssistantRatePage activity) {
		return activity.resultView;
	}

	public static Intent getPickIntent(AssistantRatePage activity) {
		return activity.pickIntent;
	}

	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any other result code leaves the selections untouched. The picked bean arrives under the
		// "TARGET" extra whether the source or the target was being chosen.
		if(resultCode==RESULT_OK){
			targetBean = (RateBean) data.getSerializableExtra("TARGET");
			if(requestCode == RATE_SELECT_TAR){
				// A new target clears the old result but keeps the typed amount.
				targetRate=Float.valueOf(targetBean.rate);
				targetButton.setText(targetBean.country);
				resultView = (TextView) findViewById(R.id.rate_result);
				resultView.setText("");
				LogUtils.v("country="+targetBean.country+"rate="+targetBean.rate);
			}else{
				// A new source resets the amount to 0, with the cursor after it.
				srcRate=Float.valueOf(targetBean.rate);
				srcButton.setText(targetBean.country);
				amountEdit = (EditText) findViewById(R.id.rate_amount);
				amountEdit.setText("0");
				amountEdit.setSelection(1);
			}
			bottomLayout.setVisibility(android.view.View.VISIBLE);
		}
	}

	/**
	 * 异步获取汇率信息
	 */
	public static class AsyncGetRate  extends AsyncTask<Void, Void, Boolean>  {
	
		final AssistantRatePage host;
		public AsyncGetRate(AssistantRatePage activity){
			host = activity;
		}
	
		@Override
		protected void onPreExecute() {
			host.showLoadingLayout();
		}
		@Override
		protected Boolean doInBackground(Void... params) {
			// Index 0 is a timestamp in seconds, and later entries are a code and a rate joined by
			// two dashes. A null result leaves all lists empty.
			host.rawRates = host.queryUtil.getRate();
			LogUtils.v("rs=" + host.rawRates);
			if(host.rawRates != null){
				//中国人民币显示在源货币之列
				for (int i = 1; i < host.rawRates.size(); i++) {
					String[] spec = host.rawRates.get(i).split("--");
					if (spec[0].equals("CNY")) {
						host.currencyCode = Constants.MONEYCODE.get(spec[0]);
						if(host.currencyCode!=null){
							host.srcNames.add(host.currencyCode);
						}else{
							host.srcNames.add(spec[0]);
						}
						host.srcRates.add(spec[1]);
						host.srcRate = Float.valueOf(spec[1]);
					}
					if(spec[0].equals("HKD")){
						host.currencyCode = Constants.MONEYCODE.get(spec[0]);
						if(host.currencyCode!=null){
							host.targetNames.add(host.currencyCode);
						}else{
							host.targetNames.add(spec[0]);
						}
						host.targetRates.add(spec[1]);
						host.targetRate = Float.valueOf(spec[1]);
					}
				}
			
				//人民币再加入目标货币，港币加入源货币，其他币种两边都加
				for (int i = 1; i < host.rawRates.size(); i++) {
					String[] spec = host.rawRates.get(i).split("--");
					if (spec[0].equals("CNY")) {
						host.currencyCode = Constants.MONEYCODE.get(spec[0]);
						if(host.currencyCode!=null){
							host.targetNames.add(host.currencyCode);
						}else{
							host.targetNames.add(spec[0]);
						}
						host.targetRates.add(spec[1]);
					}
					if(spec[0].equals("HKD")){
						host.currencyCode = Constants.MONEYCODE.get(spec[0]);
						if(host.currencyCode!=null){
							host.srcNames.add(host.currencyCode);
						}else{
							host.srcNames.add(spec[0]);
						}
						host.srcRates.add(spec[1]);
					}
					// Besides CNY and HKD, only these twelve codes are kept; others in the
					// response are skipped.
					if(spec[0].equals("USD")||spec[0].equals("TWD")|| spec[0].equals("EUR")
							||spec[0].equals("GBP")||spec[0].equals("AUD")||spec[0].equals("KRW")
							||spec[0].equals("JPY")||spec[0].equals("CAD")||spec[0].equals("SGD")
							||spec[0].equals("CHF")||spec[0].equals("MOP")||spec[0].equals("RUB")){
						host.currencyCode = Constants.MONEYCODE.get(spec[0]);
						if(host.currencyCode!=null){
							host.srcNames.add(host.currencyCode);
							host.targetNames.add(host.currencyCode);
						}else{
							host.srcNames.add(spec[0]);
							host.targetNames.add(spec[0]);
						}
						host.srcRates.add(spec[1]);
						host.targetRates.add(spec[1]);
					}
				}
				return true;
			}
			return false;
		}
	
		@Override
		protected void onPostExecute(Boolean result) {
			// Runs for both outcomes. After a failed query the name lists are empty, so no beans
			// are built and the date text is left as it was.
			host.dismissLoadingLayout();
			// Pairs each name with the rate at the same index, so the sort below keeps names and
			// rates together. firstSpell supplies the letter stored in countryFirstChar.
			for (int i = 0; i < host.srcNames.size(); i++) {
				RateBean rateBean = new RateBean();
				rateBean.country = host.srcNames.get(i);
				rateBean.rate = host.srcRates.get(i);
				rateBean.countryFirstChar = host.firstSpell(host.srcNames.get(i));
				host.srcBeans.add(rateBean);
			}
			// 按又名首字母排序
			Collections.sort(host.srcBeans, new RateCountryComparator(this));
		
			for (int i = 0; i < host.targetNames.size(); i++) {
				RateBean rateBean = new RateBean();
				rateBean.country = host.targetNames.get(i);
				rateBean.rate = host.targetRates.get(i);
				rateBean.countryFirstChar = host.firstSpell(host.targetNames.get(i));
				host.targetBeans.add(rateBean);
			}
			// 按又名首字母排序
			Collections.sort(host.targetBeans, new RateCountryComparatorAlt(this));
		
			// Checks for a null result or a missing first element before parsing the timestamp.
			// The value is in seconds and is multiplied by 1000 for Date.
			if(host.rawRates != null && host.rawRates.size()>0 && host.rawRates.get(0)!= null){
				//显示汇率时间
				Date date = new Date(Long.parseLong(host.rawRates.get(0)) * 1000);
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy MM-dd HH:mm:ss");
				host.rateDate = sdf.format(date) + "";
				host.rateDateView.setText(host.getString(R.string.str_rateupdatetip) + host.rateDate);
			}
		
		
		
		}
	
		@TargetApi(Build.VERSION_CODES.HONEYCOMB) 
		@Override
		protected void onCancelled(Boolean aBoolean) {
		
			// The one-argument onCancelled exists only from HONEYCOMB, so older devices call the
			// no-argument form. Either way the loading view is hidden here, because onPostExecute
			// does not run after cancellation.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				super.onCancelled(aBoolean);
			} else {
				super.onCancelled();
			}
			host.dismissLoadingLayout();
		}
	
	
	
	
	}
}
