/*
 * Static instructions screen: sets the layout, a title and the back control from BaseActivity, and
 * holds no state.
 */
package com.zentevio.apps.checkin.activity;

import android.os.Bundle;

import com.zentevio.apps.R;
import com.zentevio.apps.home.activity.BaseActivity;

public class CheckInInstructionsPage extends BaseActivity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.checkin_instructions);
		setTitle(R.string.ercode_misc_1);
		initTitleBackView();
	}
	
	
}
