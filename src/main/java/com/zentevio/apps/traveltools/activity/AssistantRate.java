/*
 * Shows a currency converter whose source and target are chosen with two spinners. onCreate wires
 * the convert and reset buttons and starts AsyncGetRate. Its background step parses the fetched
 * rate list into parallel name and rate lists. Its UI step then builds the adapters, binds the
 * spinners and shows a first result for the amount 1. The spinner listeners record the chosen
 * positions in srcIndex and targetIndex. The static getters expose those positions, the rate lists
 * and the amount and result views to listener classes outside this class.
 */
package com.zentevio.apps.traveltools.activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.zentevio.apps.R;
import com.zentevio.apps.home.activity.BaseActivity;
import com.zentevio.apps.traveltools.bean.Constants;
import com.zentevio.apps.traveltools.utils.QueryUtil;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import unnamed.RateBackToHomeListener;
import unnamed.RateClearListener;
import unnamed.RateConvertClickListener;

/**
 * Exchange rate screen built on spinners. Its rate lists are filled by AsyncGetRate,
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
	 * srcNames and srcRates are parallel: the name at index i belongs to the rate at index i. The
	 * same holds for targetNames and targetRates, so both lists of a pair are always appended
	 * together.
	 */
	ArrayList<String> srcNames = null;
	private ArrayList<String> srcRates =null;
	ArrayList<String> targetNames;
	private ArrayList<String> targetRates;
	QueryUtil queryUtil = null;
	/**
	 * Spinner positions of the current source and target, used as indexes into the rate lists.
	 */
	int srcIndex = 0;
	int targetIndex = 0;
	EditText amountEdit;
	private Spinner targetSpinner;
	private Button convertButton;
	private Button resetButton;
	/**
	 * Scratch holder for the display name looked up while parsing, not the code of a selected
	 * currency.
	 */
	String srcCode;
	TextView resultView;
	String rateDate;
	TextView rateDateView;
	/**
	 * Only the target listener's first call clears this flag. Selection callbacks that arrive
	 * while it is true leave in place the amount and result set by onPostExecute.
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
		
		// The lists and queryUtil are created before the task starts because doInBackground reads
		// queryUtil and appends into these lists.
		queryUtil = QueryUtil.getInstance(this);
		srcNames = new ArrayList<String>();
		srcRates = new ArrayList<String>();
		
		targetNames = new ArrayList<String>();
		targetRates = new ArrayList<String>();
		enableRightImage(R.drawable.icon_home, "", new RateBackToHomeListener(AssistantRate.this));
		initButton();
		
		AsyncGetRate task = new AsyncGetRate(AssistantRate.this) ;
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
		// Must run after initAdapter, since before that srcAdapter and targetAdapter are still
		// null.
		rateDateView = (TextView) findViewById(R.id.rate_update);
		srcSpinner = (Spinner) findViewById(R.id.rate_src);
		targetSpinner = (Spinner) findViewById(R.id.rate_target);
		
		srcSpinner.setAdapter(srcAdapter);
		srcSpinner.setOnItemSelectedListener(new srcSpinnerSelectedListener(this));
		targetSpinner.setAdapter(targetAdapter);
		targetSpinner.setOnItemSelectedListener(new targetSpinnerSelectedListener(this));
	}
	//加载数据源
	public void initAdapter(){
		
		// The adapters wrap the name lists that doInBackground filled, so the spinners show those
		// entries.
		srcAdapter = new ArrayAdapter<String>(this, R.layout.spinner_item_layout, srcNames);
		srcAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		targetAdapter = new ArrayAdapter<String>(this, R.layout.spinner_item_layout, targetNames);
		targetAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	}

	
	/**
	 * Static accessors let listener classes outside this class read the activity's fields.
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

	/**
	 * 异步获取汇率信息
	 */
	public static class AsyncGetRate  extends AsyncTask<Void, Void, Boolean>  {
	
		final AssistantRate host;
		public AsyncGetRate(AssistantRate activity){
			host = activity;
		}
	
		@Override
		protected void onPreExecute() {
			host.showLoadingLayout();
		}
		@Override
		protected Boolean doInBackground(Void... params) {
			// Index 0 of the returned list is a timestamp in seconds, and each later entry is a
			// code and a rate joined by two dashes. A null list means the query failed.
			ArrayList<String> rs = host.queryUtil.getRate();
			if(rs != null){
				//显示汇率时间
				Date date = new Date(Long.parseLong(rs.get(0)) * 1000);
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy MM-dd HH:mm:ss");
				host.rateDate = sdf.format(date) + "";
				//中国人民币显示在源货币之列
				for (int i = 1; i < rs.size(); i++) {
					String[] spec = rs.get(i).split("--");
					if (spec[0].equals("CNY")) {
						host.srcCode = Constants.MONEYCODE.get(spec[0]);
						// Falls back to the raw code when Constants.MONEYCODE has no display name
						// for it.
						if(host.srcCode!=null){
							host.srcNames.add(host.srcCode);
						}else{
							host.srcNames.add(spec[0]);
						}
						AssistantRate.getSrcRates(host).add(spec[1]);
					}
					if(spec[0].equals("HKD")){
						host.srcCode = Constants.MONEYCODE.get(spec[0]);
						if(host.srcCode!=null){
							host.targetNames.add(host.srcCode);
						}else{
							host.targetNames.add(spec[0]);
						}
						AssistantRate.getTargetRates(host).add(spec[1]);
					}
				}
				//人民币再加入目标货币，港币加入源货币，其他币种两边都加
				for (int i = 1; i < rs.size(); i++) {
					String[] spec = rs.get(i).split("--");
					if (spec[0].equals("CNY")) {
						host.srcCode = Constants.MONEYCODE.get(spec[0]);
						if(host.srcCode!=null){
							host.targetNames.add(host.srcCode);
						}else{
							host.targetNames.add(spec[0]);
						}
						AssistantRate.getTargetRates(host).add(spec[1]);
					}
					if(spec[0].equals("HKD")){
						host.srcCode = Constants.MONEYCODE.get(spec[0]);
						if(host.srcCode!=null){
							host.srcNames.add(host.srcCode);
						}else{
							host.srcNames.add(spec[0]);
						}
						AssistantRate.getSrcRates(host).add(spec[1]);
					}
					// Besides CNY and HKD, only these twelve codes are kept; any other code in the
					// response is skipped.
					if(spec[0].equals("USD")||spec[0].equals("TWD")|| spec[0].equals("EUR")
							||spec[0].equals("GBP")||spec[0].equals("AUD")||spec[0].equals("KRW")
							||spec[0].equals("JPY")||spec[0].equals("CAD")||spec[0].equals("SGD")
							||spec[0].equals("CHF")||spec[0].equals("MOP")||spec[0].equals("RUB")){
						host.srcCode = Constants.MONEYCODE.get(spec[0]);
						if(host.srcCode!=null){
							host.srcNames.add(host.srcCode);
							host.targetNames.add(host.srcCode);
						}else{
							host.srcNames.add(spec[0]);
							host.targetNames.add(spec[0]);
						}
						AssistantRate.getSrcRates(host).add(spec[1]);
						AssistantRate.getTargetRates(host).add(spec[1]);
					}
				}
				return true;
			}
			return false;
		}
	
		@Override
		protected void onPostExecute(Boolean result) {
			// Runs for both outcomes, so the loading view is hidden and the bottom area shown even
			// when the query failed.
			host.dismissLoadingLayout();
			host.bottomLayout.setVisibility(android.view.View.VISIBLE);
			if(result){
				host.initAdapter();
				host.initViewById();
				host.rateDateView.setText(host.getString(R.string.str_rateupdatetip) + host.rateDate);
				host.amountEdit =  (EditText) host.findViewById(R.id.rate_amount);
				host.resultView = (TextView) host.findViewById(R.id.rate_result);
				AssistantRate.getAmountView(host).setText("1");
				// With both defaults at index 0, this is the HKD rate divided by the CNY rate. For
				// example, rates 7.8 and 6.5 give 7.8 / 6.5, about 1.2, for the amount 1 set
				// above.
				float result2 = Float.parseFloat(AssistantRate.getTargetRates(host).get(0)) / Float.parseFloat(AssistantRate.getSrcRates(host).get(0));
				DecimalFormat d = new DecimalFormat("#.##");
				String s = d.format(result2);
				AssistantRate.getResultView(host).setText(result2 + "");
			}else{
				// On failure initAdapter and initViewById never run, so the spinners get no
				// adapter and stay empty.
				Toast.makeText(host, host.getString(R.string.str_query_rate_failed), Toast.LENGTH_SHORT).show();
			}
		}
	
	
	
	
	}

	public static class srcSpinnerSelectedListener implements AdapterView.OnItemSelectedListener {
	    final AssistantRate host;

	    public srcSpinnerSelectedListener(AssistantRate activity) {
	        host = activity;
	    }

	    @Override
	    public void onItemSelected(AdapterView<?> parent, View view, int position, long row_id) {
	        // After the first load, changing the source clears both the result and the typed
	        // amount.
	        host.srcIndex = position;
	        if(!host.firstLoad){
	        	AssistantRate.getResultView(host).setText("");
	        	AssistantRate.getAmountView(host).setText("");
	        }
	    }

	    @Override
	    public void onNothingSelected(AdapterView<?> parent) {

	    }

	}

	public static class targetSpinnerSelectedListener implements AdapterView.OnItemSelectedListener {
	    final AssistantRate host;

	    public targetSpinnerSelectedListener(AssistantRate activity) {
	        host = activity;
	    }

	    @Override
	    public void onItemSelected(AdapterView<?> parent, View view, int position, long row_id) {
	        host.targetIndex = position;
	        // Changing the target clears only the result and keeps the amount. The first call
	        // instead ends the first-load phase.
	        if(!host.firstLoad){
	        	AssistantRate.getResultView(host).setText("");
	        }else{
	        	host.firstLoad = false;
	        }
	    }

	    @Override
	    public void onNothingSelected(AdapterView<?> parent) {

	    }

	}
}
