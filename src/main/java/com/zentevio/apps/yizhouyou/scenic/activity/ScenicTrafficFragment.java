/*
 * Shows the traffic details of one scenic spot: driving, bus and railway text, the address, the
 * distance and a static map image. onCreate reads a ScenicDetail from the arguments, onCreateView
 * fills the text sections from it, and onResume requests the map image for its coordinates. Any
 * section whose data is null or empty is hidden. Tapping the map opens MapNavigationActivity with
 * the same coordinates, so every method depends on detail being set first in onCreate.
 */
package com.zentevio.apps.yizhouyou.scenic.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zentevio.apps.R;
import com.zentevio.apps.yizhouyou.entity.ScenicDetail;
import com.zentevio.apps.yizhouyou.map.MapNavigationActivity;
import com.zentevio.apps.yizhouyou.util.ImageUtil;

import unnamed.ScenicTrafficImageCallback;

/*************************************************************
 * @Title: [周边]模块 - 景区详细信息 - 交通信息 - Fragment
 * @Description: 
 * 				  1.展示交通信息(自驾,公交,列车)
 *                2.展示地图定位
 *
 *************************************************************/

public class ScenicTrafficFragment extends  Fragment implements View.OnClickListener {
	/**
	 * Set in bindViews and then used again in onResume; it is both where the map image is shown
	 * and the only click target this fragment handles.
	 */
	private ImageView mapImage;
	/**
	 * Read by bindViews, loadMap and onClick; it is assigned only once, in onCreate.
	 */
	private ScenicDetail detail;
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The fragment must be created with an arguments Bundle that holds a ScenicDetail under
		// the key "detail"; without one, this line and every later use of detail fail.
		detail = (ScenicDetail) getArguments().getSerializable("detail");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		View view = inflater.inflate(R.layout.scenic_traffic_layout, container, false);
		bindViews(view);
		return view;
	}
	@Override
	public void onResume() {
		super.onResume();
		// Runs on every resume, so the map image is requested again each time the fragment comes
		// back to the foreground.
		loadMap(mapImage);
	}
	private void loadMap(ImageView mapImage2) {
		// The center is written as longitude first, then latitude: lng 106.7 and lat 26.6 give
		// center=106.7,26.6 for a 720x280 image at zoom 15.
		String url = "http://api.map.baidu.com/staticimage?center="+detail.lng + "," + detail.lat+"&width=720&height=280&zoom=15";
		Log.d("========", url);
		ImageUtil.setThumbnailView(url, mapImage2, getActivity(), new ScenicTrafficImageCallback(this,mapImage2), false, 0);
		
	}

	private  void bindViews(View root){
		mapImage = (ImageView) root.findViewById(R.id.scenic_traffic_map_image);
		mapImage.setOnClickListener(this);
		/******* 加载自驾交通 ***********/
		TextView writemsg = (TextView) root.findViewById(R.id.scenic_traffic_writemessage_text);
		View writemsgLayout = root.findViewById(R.id.scenic_traffic_writemessage_layout);
		String drive = detail.drive;
		// A null or empty driving text hides both the section container and its text view, leaving
		// no empty block.
		if (drive == null || drive.isEmpty()){
			writemsgLayout.setVisibility(View.GONE);
			writemsg.setVisibility(View.GONE);
		}else {
			writemsgLayout.setVisibility(View.VISIBLE);
			writemsg.setVisibility(View.VISIBLE);
			writemsg.setText(drive);
		}
		/******* 加载公共交通 ***********/
		TextView busView = (TextView) root.findViewById(R.id.scenic_traffic_bus_text);
		View busyLayout = root.findViewById(R.id.scenic_traffic_bus_layout);
		String bus = "";
		if (detail.bus==null || detail.bus.size()==0){
			busView.setVisibility(View.GONE);
			busyLayout.setVisibility(View.GONE);
		}else {
			// Entries are joined with newlines, one per line: ["K1","K2","K3"] becomes
			// "K1\nK2\nK3", and a single entry adds no newline.
			bus = detail.bus.get(0);
			for(int i =1;i<detail.bus.size();i++){
				bus = bus + "\n" + detail.bus.get(i);
			}			
			busyLayout.setVisibility(View.VISIBLE);
			busView.setVisibility(View.VISIBLE);
			busView.setText(bus);
		}
		
		/*************加载列车信息*********/
		TextView trainText = (TextView) root.findViewById(R.id.scenic_traffic_train_text);
		View trainLayout = root.findViewById(R.id.scenic_traffic_train_layout);
		String train= "";
		if (detail.railway==null || detail.railway.size()==0){
			trainLayout.setVisibility(View.GONE);
			trainText.setVisibility(View.GONE);
		}else {
			// Railway entries are joined the same way as bus entries.
			train = detail.railway.get(0);
			for(int i =1;i<detail.railway.size();i++)
			        train = train + "\n" + detail.railway.get(i);		
			trainText.setText(train);
			trainLayout.setVisibility(View.VISIBLE);
			trainText.setVisibility(View.VISIBLE);
			
		}
		/**************加载详细定位地址************/
		TextView addressView = (TextView) root.findViewById(R.id.tv_address);
		String address = detail.address;
		// A null address leaves whatever text the layout already holds.
		if (address!=null){
			addressView.setText(address);
		}
		
		TextView distanceText = (TextView) root.findViewById(R.id.tv_distance);
		// The number is turned into text by concatenation, so a distance of 3.5 shows as 距我3.5km.
		String distance = detail.distance+"";
		if(distance!=null){
			distanceText.setText("距我"+distance +"km");
		}
	}

	@Override
	public void onClick(View v) {
		// Only the map image id is handled; a click on any other view does nothing.
		switch (v.getId()) {
		case R.id.scenic_traffic_map_image:
			Intent intent = new Intent(getActivity(),MapNavigationActivity.class);
			// The coordinates are passed as the extras "lat" and "lng", which the map activity
			// reads.
			intent.putExtra("lat", detail.lat);
			intent.putExtra("lng", detail.lng);
			getActivity().startActivity(intent);
			break;
		}
	}
}
