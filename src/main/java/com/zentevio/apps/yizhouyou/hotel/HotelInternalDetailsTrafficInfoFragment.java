/*
 * Inflates hotel_internal_traffic_info_layout into the given container without attaching it and
 * returns that view as the fragment's whole content; the fragment keeps no state and handles no
 * events.
 */
package com.zentevio.apps.yizhouyou.hotel;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zentevio.apps.R;

public class HotelInternalDetailsTrafficInfoFragment extends Fragment {
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.hotel_internal_traffic_info_layout, container, false);
	}
}
