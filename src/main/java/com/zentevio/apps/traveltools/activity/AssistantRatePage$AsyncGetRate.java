package com.zentevio.apps.traveltools.activity;

import android.annotation.TargetApi;
import android.os.AsyncTask;
import android.os.Build;

import com.zentevio.apps.R;
import com.zentevio.apps.traveltools.bean.Constants;
import com.zentevio.apps.traveltools.bean.RateBean;
import com.lidroid.xutils.util.LogUtils;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;

import unnamed.RateCountryComparator;
import unnamed.RateCountryComparatorAlt;

/**
 * 异步获取汇率信息
 */
public class AssistantRatePage$AsyncGetRate  extends AsyncTask<Void, Void, Boolean>  {
	
	final AssistantRatePage host;
	public AssistantRatePage$AsyncGetRate(AssistantRatePage activity){
		host = activity;
	}
	
	@Override
	protected void onPreExecute() {
		host.showLoadingLayout();
	}
	@Override
	protected Boolean doInBackground(Void... params) {
		// Element 0 is a timestamp in seconds, and later elements are CODE--rate. The loops start
		// at 1 to skip the timestamp.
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
					// srcRate and targetRate are the defaults for the buttons labelled in
					// initViewById. If a code repeats, its last entry wins.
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
				// Only these codes join both lists. Others are dropped.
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
		host.dismissLoadingLayout();
		// Also runs after a failed load. The lists are then empty and no beans are built.
		for (int i = 0; i < host.srcNames.size(); i++) {
			RateBean rateBean = new RateBean();
			rateBean.country = host.srcNames.get(i);
			// Relies on srcNames and srcRates being filled in step, one rate per name.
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
		
		// The update time is shown only when the timestamp is present. Multiplying by 1000 turns
		// seconds into milliseconds for Date: 1400000000 becomes 1400000000000.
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
		
		// The one-argument onCancelled exists from Honeycomb on, and older versions only have the
		// no-argument form. Either way the loading layout is dismissed.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			super.onCancelled(aBoolean);
		} else {
			super.onCancelled();
		}
		host.dismissLoadingLayout();
	}
	
	
	
	
}
