/*
 * Shows a form for hotel guests that starts with one inflated guest row and adds a row each time
 * the add control is tapped, up to three rows in hotel_checkperson_list_layout. Both title buttons
 * close the screen, and onActivityResult ignores every result.
 */
package com.zentevio.apps.yizhouyou.hotel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zentevio.apps.R;

public class HotelCheckInPersonActivity extends Activity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hotel_checkperson);
		initViews();
		findViewById(R.id.hotel_checkperson_add_tv).setOnClickListener(this);
		// Adds the first row, so the form opens with one guest entry.
		addPersonView();
	}
	
	private void initViews() {
		findViewById(R.id.title_right).setOnClickListener(this);
		View button = findViewById(R.id.title_left);
		button.setOnClickListener(this);
		button.setBackgroundResource(R.drawable.selector_home);
		((TextView) findViewById(R.id.title_center))
				.setText(R.string.hotel_checkperson_title);
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return false;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_left:
		case R.id.title_right:
			finish();
			break;
		case R.id.hotel_checkperson_add_tv:
			addPersonView();
			break;
		case R.id.hotel_search_right:
			finish();
			break;
		default:
			break;
		}
	}

	/**
	 * The limit counts every child of the layout, including any declared in the layout file; e.g.
	 * with 3 children, 3 + 1 = 4 exceeds 3 and a tap adds nothing.
	 */
	private void addPersonView() {
		LinearLayout inputLayout = (LinearLayout) this
				.findViewById(R.id.hotel_checkperson_list_layout);
		int itemCount = inputLayout.getChildCount();
		int limitCount = 3;

		if (itemCount + 1 <= limitCount) {
			LayoutInflater inflater1 = LayoutInflater.from(this);
			View view3 = inflater1.inflate(R.layout.hotel_checkperson_item,
					null);
			inputLayout.addView(view3);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	}
}
