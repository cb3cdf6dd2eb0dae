/*
 * Fragment that only inflates the hotel traffic-info layout, without attaching it to the
 * container.
 */
package com.zentevio.apps.yizhouyou.hotel;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zentevio.apps.R;

public class HotelDetailsTrafficInfoFragment extends Fragment  {	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.hotel_detail_traffic_info, container,
				false);
	}		
}
