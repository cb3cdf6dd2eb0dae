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

/**
 * Exchange rate screen where source and target are picked through RateSelectActivity instead of
 * spinners. Rates come from AssistantRatePage$AsyncGetRate.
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
	ArrayList<String> srcNames ;
	ArrayList<String> srcRates;
	ArrayList<String> targetNames;
	ArrayList<String> targetRates;
	ArrayList<String> rawRates;
	QueryUtil queryUtil = null;
	private int srcIndex = 0;
	private int targetIndex = 0;
	private EditText amountEdit;
	private Button convertButton;
	private Button resetButton;
	String currencyCode;
	private TextView resultView;
	String rateDate;
	TextView rateDateView;
	private boolean firstLoad = true;
	private final int requestCode = 1;
	/**
	 * Rates of the currencies currently shown on the two buttons. They start as the CNY and HKD
	 * rates stored during loading.
	 */
	float srcRate;
	float targetRate;
	private Intent pickIntent;
	private RateBean srcBean;
	private RateBean targetBean;
	/**
	 * Request codes for the picker. onActivityResult treats any code other than RATE_SELECT_TAR as
	 * a source pick.
	 */
	protected static final int RATE_SELECT_SRC = 0;
	protected static final int RATE_SELECT_TAR = 2;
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
		// initButton must run first because initViewById writes to amountEdit. initViewById must
		// run before the task, which reads queryUtil and appends to the lists created there.
		initButton();
		initViewById();
		task = new AssistantRatePage$AsyncGetRate(AssistantRatePage.this).execute();
		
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
		queryUtil = QueryUtil.getInstance(this);
		srcNames = new ArrayList<String>();
		srcRates = new ArrayList<String>();
		
		targetNames = new ArrayList<String>();
		targetRates = new ArrayList<String>();
		rateDateView = (TextView) findViewById(R.id.rate_update);
		srcButton = (Button) findViewById(R.id.rate_src);
		targetButton = (Button) findViewById(R.id.rate_target);
		// These labels match the default pair whose rates the loading task stores in srcRate and
		// targetRate.
		srcButton.setText("人民币");
		targetButton.setText("港币");
		amountEdit.setText("0");
		// Places the cursor after the single "0".
		amountEdit.setSelection(1);
		pickIntent = new Intent(this,RateSelectActivity.class);
		
		srcButton.setOnClickListener(new RatePageFromSelectListener(AssistantRatePage.this));
		targetButton.setOnClickListener(new RatePageToSelectListener(AssistantRatePage.this));
	}
	
	/**
	 * 得到名称拼音首字母
	 */
	final String firstSpell(String city) {
		// Only the first character is converted. Null or empty names fall back to "Z".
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
		if(resultCode==RESULT_OK){
			// Both kinds of pick return their choice under the "TARGET" extra.
			targetBean = (RateBean) data.getSerializableExtra("TARGET");
			if(requestCode == RATE_SELECT_TAR){
				// Float.valueOf throws NumberFormatException if the chosen rate is not numeric.
				targetRate=Float.valueOf(targetBean.rate);
				targetButton.setText(targetBean.country);
				resultView = (TextView) findViewById(R.id.rate_result);
				// A new target invalidates the shown result. A new source resets the amount to "0"
				// instead.
				resultView.setText("");
				LogUtils.v("country="+targetBean.country+"rate="+targetBean.rate);
			}else{
				srcRate=Float.valueOf(targetBean.rate);
				srcButton.setText(targetBean.country);
				amountEdit = (EditText) findViewById(R.id.rate_amount);
				amountEdit.setText("0");
				amountEdit.setSelection(1);
			}
			bottomLayout.setVisibility(android.view.View.VISIBLE);
		}
	}

}
