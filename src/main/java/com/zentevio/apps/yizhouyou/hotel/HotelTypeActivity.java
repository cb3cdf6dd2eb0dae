/*
 * Picks one of six hotel types, stored in AppData.hotelType as 0 to 5. Six check images mark the
 * current choice, and selectType keeps them in step with the stored value. Choosing a type records
 * it and closes the screen at once.
 */
package com.zentevio.apps.yizhouyou.hotel;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Menu;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.zentevio.apps.R;
import com.zentevio.apps.yizhouyou.common.AppData;
import com.zentevio.apps.yizhouyou.entity.Type;
import com.zentevio.apps.yizhouyou.request.IResponse;
import com.zentevio.apps.yizhouyou.request.RequestInfo;

import java.util.List;

import unnamed.TypeResponse;

public class HotelTypeActivity extends FragmentActivity implements
		OnClickListener {

	private RequestInfo request = new RequestInfo();
	List<Type> types;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hotel_type);
		initViews();
		// Marks the type already stored, so the screen opens showing the current choice.
		selectType(AppData.hotelType);
	}

	/**
	 * Hides all six marks, stores the type, then shows the one mark for it. A value outside 0 to 5
	 * is still stored but leaves no mark shown.
	 */
	private void selectType(int type) {
		View categerated = findViewById(R.id.imageView6);
		View economy = findViewById(R.id.imageView7);
		View business = findViewById(R.id.imageView8);
		View theme = findViewById(R.id.imageView9);
		View apartment = findViewById(R.id.imageView10);
		View selfSupport = findViewById(R.id.imageView12);
		categerated.setVisibility(View.GONE);
		economy.setVisibility(View.GONE);
		business.setVisibility(View.GONE);
		theme.setVisibility(View.GONE);
		apartment.setVisibility(View.GONE);
		selfSupport.setVisibility(View.GONE);
		AppData.hotelType = type;
		switch (type) {
		case 0:
			categerated.setVisibility(View.VISIBLE);
			break;
		case 1:
			economy.setVisibility(View.VISIBLE);
			break;
		case 2:
			business.setVisibility(View.VISIBLE);
			break;
		case 3:
			theme.setVisibility(View.VISIBLE);
			break;
		case 4:
			apartment.setVisibility(View.VISIBLE);
			break;
		case 5:
			selfSupport.setVisibility(View.VISIBLE);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	private void initViews() {
		TextView title = (TextView) findViewById(R.id.textView1);
		// The back button is listed here, and onClick closes the screen after any click.
		title.setText(getResources().getString(R.string.screening_hotel));
		findViewById(R.id.back_layout).setOnClickListener(this);
		findViewById(R.id.right_button).setVisibility(View.GONE);
		findViewById(R.id.categeraterLayout).setOnClickListener(this);
		findViewById(R.id.economyLayout).setOnClickListener(this);
		findViewById(R.id.bussinessLayout).setOnClickListener(this);
		findViewById(R.id.themeLayout).setOnClickListener(this);
		findViewById(R.id.apartmentLayout).setOnClickListener(this);
		findViewById(R.id.selfSupportLayout).setOnClickListener(this);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returning false means no options menu is shown.
		return false;
	}

	IResponse response = new TypeResponse(this);

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.categeraterLayout:
			selectType(0);
			break;
		case R.id.economyLayout:
			selectType(1);
			break;
		case R.id.bussinessLayout:
			selectType(2);
			break;
		case R.id.themeLayout:
			selectType(3);
			break;
		case R.id.apartmentLayout:
			selectType(4);
			break;
		case R.id.selfSupportLayout:
			selectType(5);
			break;
		default:
			break;
		}
		// Runs for every click, including back. selectType has already saved the choice, so
		// nothing more is passed back.
		finish();
	}
}
