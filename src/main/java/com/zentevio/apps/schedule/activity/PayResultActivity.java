/*
 * An activity that only runs the base onCreate, setting no content view and holding no state.
 */
package com.zentevio.apps.schedule.activity;

import android.app.Activity;
import android.os.Bundle;

public class PayResultActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
}
