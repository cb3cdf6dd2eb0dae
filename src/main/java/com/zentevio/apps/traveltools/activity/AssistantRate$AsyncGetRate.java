package com.zentevio.apps.traveltools.activity;

import android.os.AsyncTask;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.zentevio.apps.R;
import com.zentevio.apps.traveltools.bean.Constants;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * 异步获取汇率信息
 */
public class AssistantRate$AsyncGetRate  extends AsyncTask<Void, Void, Boolean>  {
	
	final AssistantRate host;
	public AssistantRate$AsyncGetRate(AssistantRate activity){
		host = activity;
	}
	
	@Override
	protected void onPreExecute() {
		host.showLoadingLayout();
	}
	@Override
	protected Boolean doInBackground(Void... params) {
		ArrayList<String> rs = host.queryUtil.getRate();
		// A null list means the query failed, and onPostExecute then shows a toast. Element 0 is a
		// timestamp in seconds, so it is multiplied by 1000 for Date: 1400000000 becomes
		// 1400000000000 ms.
		if(rs != null){
			//显示汇率时间
			Date date = new Date(Long.parseLong(rs.get(0)) * 1000);
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy MM-dd HH:mm:ss");
			host.rateDate = sdf.format(date) + "";
			//中国人民币显示在源货币之列
			for (int i = 1; i < rs.size(); i++) {
				// Later elements have the form CODE--rate, e.g. "USD--7.8". An entry without "--"
				// leaves one element, and spec[1] then throws.
				String[] spec = rs.get(i).split("--");
				// This first pass puts CNY at index 0 of the source list and HKD at index 0 of the
				// target list, so both spinners start on that pair.
				if (spec[0].equals("CNY")) {
					// Falls back to the raw code when MONEYCODE has no label for it.
					host.srcCode = Constants.MONEYCODE.get(spec[0]);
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
				// Only these codes join both lists. Any other code is dropped.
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
		host.dismissLoadingLayout();
		// Shown whether or not loading succeeded.
		host.bottomLayout.setVisibility(android.view.View.VISIBLE);
		if(result){
			host.initAdapter();
			host.initViewById();
			host.rateDateView.setText(host.getString(R.string.str_rateupdatetip) + host.rateDate);
			host.amountEdit =  (EditText) host.findViewById(R.id.rate_amount);
			host.resultView = (TextView) host.findViewById(R.id.rate_result);
			AssistantRate.getAmountView(host).setText("1");
			// Index 0 on both sides is the default pair, so amount "1" converts as target rate /
			// source rate. For example, target "1.0" and source "0.8" give 1.25. Throws if either
			// list is empty.
			float result2 = Float.parseFloat(AssistantRate.getTargetRates(host).get(0)) / Float.parseFloat(AssistantRate.getSrcRates(host).get(0));
			DecimalFormat d = new DecimalFormat("#.##");
			String s = d.format(result2);
			AssistantRate.getResultView(host).setText(result2 + "");
		}else{
			Toast.makeText(host, host.getString(R.string.str_query_rate_failed), Toast.LENGTH_SHORT).show();
		}
	}
	
	
	
	
}
