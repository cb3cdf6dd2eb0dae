/*
 * Shows either the ticket carriage conditions or the booking terms. onCreate sets the layout, then
 * initTvRightWord picks the title from the conditionType extra, finds the content view and starts
 * ConditionsCarriageTask with this page. The static accessors expose conditionType, globalUtils
 * and contentText to that task.
 */
package com.zentevio.apps.member.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.zentevio.apps.R;
import com.zentevio.apps.checkin.utils.GlobalUtils;
import com.zentevio.apps.home.activity.BaseActivity;

import unnamed.ConditionsCarriageTask;

public class ConditionsCarriagePage extends BaseActivity{
	private TextView contentText;
	private GlobalUtils globalUtils;
	private String conditionType;
	    @Override
	    public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);		
		this.setContentView(R.layout.act_carriage_conditions);
		this.initTvRightWord();
	    }

	    private void initTvRightWord() {
		this.conditionType = this.getIntent().getStringExtra("conditionType");
		this.globalUtils = GlobalUtils.getGlobalUtils();
		// Any conditionType other than these two leaves the title unset.
		if(conditionType.equals("TICKET_CONDITIONS_CARRIAGE")){
		    this.setTitle(R.string.ticket_conditions_carriage);
                }else if(conditionType.equals("INTERNET_BOOKING_TERMS_CONDITIONS")){
                    this.setTitle(R.string.internet_booking_terms_conditions);
                }
		
		this.initTitleBackView();
		this.contentText = (TextView) this.getViewById(R.id.tvContent);
		 // The task starts only after contentText is looked up, so the accessor returns the view.
		 new ConditionsCarriageTask(this).execute();
	    }
	    
	  public static GlobalUtils getGlobalUtils(
			ConditionsCarriagePage conditionsCarriagePage) {
	    return conditionsCarriagePage.globalUtils;
	}

	    public static String getConditionType(
			ConditionsCarriagePage conditionsCarriagePage) {
	    return conditionsCarriagePage.conditionType;
	}

	    public static TextView getContentText(
			ConditionsCarriagePage conditionsCarriagePage) {
	    return conditionsCarriagePage.contentText;
	}


}
