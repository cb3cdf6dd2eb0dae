/*
 * Fragment whose view is the hotel introduction layout, inflated with the container's layout
 * params but not attached, because the fragment manager attaches the returned view.
 */
package com.zentevio.apps.yizhouyou.hotel;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zentevio.apps.R;
import com.zentevio.apps.yizhouyou.entity.Hotel;

public class HotelInternalDetailsIntroductionFragment extends Fragment
{

	Hotel hotel = null;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		return inflater.inflate(R.layout.fragment_hotel_internal_details_introduction, container, false);
	}

}
