/*
 * Fragment that only inflates the hotel introduction layout; the hotel field is never read or
 * written here.
 */
package com.zentevio.apps.yizhouyou.hotel;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zentevio.apps.R;
import com.zentevio.apps.yizhouyou.entity.Hotel;

public class HotelDetailsIntroductionFragment extends Fragment {
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.hotel_detail_introduction,
				container, false);
	}

	Hotel hotel;

}
