package com.zentevio.apps.traveltools.activity;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.zentevio.apps.R;
import com.zentevio.apps.home.activity.BaseActivity;
import com.zentevio.apps.traveltools.utils.QueryUtil;

import java.util.ArrayList;

import unnamed.RateBackToHomeListener;
import unnamed.RateClearListener;
import unnamed.RateConvertClickListener;

/**
 * Exchange rate screen built on spinners. Its rate lists are filled by AssistantRate$AsyncGetRate,
 * and the spinners are bound only after that task finishes.
 */
public class AssistantRate extends BaseActivity {

	private ArrayAdapter<String> srcAdapter ;
	private Spinner srcSpinner;
	private ImageView topImage;
	private RelativeLayout topLayout;
	private ImageView bottomImage;
	RelativeLayout bottomLayout;
	/**
	 * srcNames/srcRates and targetNames/targetRates are parallel lists: the same index gives a
	 * currency label and its rate string.
	 */
	ArrayList<String> srcNames = null;
	private ArrayList<String> srcRates =null;
	ArrayList<String> targetNames;
	private ArrayList<String> targetRates;
	QueryUtil queryUtil = null;
	/**
	 * Spinner positions, used as indexes into the parallel rate lists.
	 */
	int srcIndex = 0;
	int targetIndex = 0;
	EditText amountEdit;
	private Spinner targetSpinner;
	private Button convertButton;
	private Button resetButton;
	String srcCode;
	TextView resultView;
	String rateDate;
	TextView rateDateView;
	/**
	 * Stays true until the target spinner reports its first selection, so the preset amount and
	 * result are not wiped on first display.
	 */
	boolean firstLoad = true;
	private ArrayAdapter<String> targetAdapter;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_assistant_rate);
		initTitleBackView();
		setTitle("汇率查询");
		topLayout = (RelativeLayout) findViewById(R.id.trans_toplayout);
		bottomLayout = (RelativeLayout) findViewById(R.id.trans_tobottom);
		
		queryUtil = QueryUtil.getInstance(this);
		srcNames = new ArrayList<String>();
		srcRates = new ArrayList<String>();
		
		targetNames = new ArrayList<String>();
		targetRates = new ArrayList<String>();
		enableRightImage(R.drawable.icon_home, "", new RateBackToHomeListener(AssistantRate.this));
		initButton();
		
		// Rates load off the main thread. The spinners and the date view are set up in the task's
		// onPostExecute.
		AssistantRate$AsyncGetRate task = new AssistantRate$AsyncGetRate(AssistantRate.this) ;
		task.execute();
		
	}

	//加载空间
	public void initButton(){
		amountEdit = (EditText) findViewById(R.id.rate_amount);
		resultView = (TextView) findViewById(R.id.rate_result);
		convertButton = (Button) findViewById(R.id.rate_convet);
		convertButton.setOnClickListener(new RateConvertClickListener(AssistantRate.this));
		resetButton = (Button) findViewById(R.id.rate_reset);
		resetButton.setOnClickListener(new RateClearListener(AssistantRate.this));
		
	}
	
	//加载控件
	public void initViewById(){
		rateDateView = (TextView) findViewById(R.id.rate_update);
		srcSpinner = (Spinner) findViewById(R.id.rate_src);
		targetSpinner = (Spinner) findViewById(R.id.rate_target);
		
		srcSpinner.setAdapter(srcAdapter);
		srcSpinner.setOnItemSelectedListener(new AssistantRate$srcSpinnerSelectedListener(this));
		targetSpinner.setAdapter(targetAdapter);
		targetSpinner.setOnItemSelectedListener(new AssistantRate$targetSpinnerSelectedListener(this));
	}
	//加载数据源
	public void initAdapter(){
		
		// Must run before initViewById, which hands these adapters to the spinners.
		srcAdapter = new ArrayAdapter<String>(this, R.layout.spinner_item_layout, srcNames);
		srcAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		targetAdapter = new ArrayAdapter<String>(this, R.layout.spinner_item_layout, targetNames);
		targetAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	}

	
	/**
	 * Static accessors let listener classes outside this file read the activity's fields.
	 */
	public static ArrayList<String> getSrcRates(AssistantRate activity) {
		return activity.srcRates;
	}

	


	public static int getSrcIndex(AssistantRate activity) {
		return activity.srcIndex;
	}

	public static int getTargetIndex(AssistantRate activity) {
		return activity.targetIndex;
	}

	


	public static EditText getAmountView(AssistantRate activity) {
		return activity.amountEdit;
	}

	


	public static TextView getResultView(AssistantRate activity) {
		return activity.resultView;
	}

	public static ArrayList<String> getTargetRates(AssistantRate activity) {
		return activity.targetRates;
	}
}
